/*
 * Robolectric tests drive the themes, home and about screens and check what each shows and starts.
 * Themes tests share one controller and read the screen through state(). click() performs a click
 * and idles the main looper before reading that state. Choices made through ThemeHelper go into
 * the same preferences the screens read, so a test must store them before building its activity.
 */
package hd.mx.player.a4k.mxplayer.activity_page;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.support.v7.view.menu.MenuBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import hd.mx.player.a4k.mxplayer.R;
import hd.mx.player.a4k.mxplayer.utils.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Built on the application context, so it writes the same "theme" preferences file the
     * activities read.
     */
    private ThemeHelper themeHelper = new ThemeHelper(RuntimeEnvironment.getApplication());
    /**
     * Only built here; each test calls setup() to create, start and resume it.
     */
    private ActivityController<App_ThemeSelector> themes = Robolectric.buildActivity(App_ThemeSelector.class);

    /**
     * Resolves colorPrimary through the activity's theme and returns its ARGB value in hex, so an
     * opaque colour reads like "ff212121".
     */
    private static String colour(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return Integer.toHexString(value.data);
    }

    //the themes screen as "switch:checks shown:colour"
    private String state() {
        App_ThemeSelector activity = themes.get();
        String checks = "";
        // Runs 1 to 8, the same count as ThemeHelper's theme styles, and looks up the ids
        // "theme1_check" through "theme8_check" by name.
        for (int n = 1; n <= 8; n++) {
            int id = activity.getResources().getIdentifier("theme" + n + "_check", "id", activity.getPackageName());
            // Appends the number of each visible check, so only theme 3 checked gives "3" and none
            // gives "".
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) checks += n;
        }
        return ((Switch) activity.findViewById(R.id.theme_switch)).isChecked() + ":" + checks + ":" + colour(activity);
    }

    //the state after a click and the recreate that it starts
    private String click(int id) {
        // A click can start a recreate, so idling the looper runs that posted work before state()
        // reads the screen.
        themes.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return state();
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        // A null intent, meaning nothing was started, throws here and fails the test.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static void assertStarted(Activity activity, Class<?> screen) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so successive calls
        // check starts in order.
        assertScreen(screen, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void themesFirstLaunch() {
        App_ThemeSelector activity = themes.setup().get();
        // With no stored preferences, "default_theme" reads as true: the switch is on, no check
        // shows and the manifest theme's colour applies.
        assertEquals("true::ff212121", state());
        assertEquals("Themes", activity.getTitle().toString());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void pickingThemeStoresAndShowsIt() {
        themes.setup();
        // Clicking a label turns the default theme off and moves the only check to the picked
        // number.
        assertEquals("false:3:ff6a1b9a", click(R.id.theme3_label));
        assertEquals("false:7:ff558b2f", click(R.id.theme7_label));
    }

    @Test
    public void switchTogglesDefaultTheme() {
        themes.setup();
        click(R.id.theme3_label);
        assertEquals("true::ff212121", click(R.id.theme_switch));
        // Switching back off shows theme 3 again, because turning the default on leaves
        // "theme_number" stored.
        assertEquals("false:3:ff6a1b9a", click(R.id.theme_switch));
    }

    @Test
    public void backAndUpOpenHome() {
        App_ThemeSelector activity = themes.setup().get();
        activity.onBackPressed();
        assertStarted(activity, Folders_Activity.class);
        assertTrue(activity.isFinishing());
        // A new activity is needed because the first one is already finishing.
        activity = Robolectric.setupActivity(App_ThemeSelector.class);
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertStarted(activity, Folders_Activity.class);
        assertTrue(activity.isFinishing());
    }

    //the start: the launcher opens home with the stored theme, and its menu opens the other screens
    @Test
    public void homeOpensThemesAndAbout() {
        // With no theme number stored, getThemeNumber returns 1, so THEMES[0] applies and the
        // primary colour is ffc62828.
        themeHelper.setDefaultTheme(false);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("hd.mx.player.a4k.mxplayer");
        assertScreen(Folders_Activity.class, launch);
        Folders_Activity home = Robolectric.buildActivity(Folders_Activity.class, launch).setup().get();
        assertEquals("ffc62828", colour(home));
        MenuBuilder menu = new MenuBuilder(home);
        home.onCreateOptionsMenu(menu);
        // Items keep the order they were added: index 0 is "Themes", index 1 is "About".
        menu.performItemAction(menu.getItem(0), 0);
        assertStarted(home, App_ThemeSelector.class);
        menu.performItemAction(menu.getItem(1), 0);
        assertStarted(home, AboutUs.class);
    }

    @Test
    public void aboutShowsLinkedText() {
        themeHelper.setDefaultTheme(false);
        // Theme 7 gives the same colour, ff558b2f, that the picking test saw after clicking theme
        // 7.
        themeHelper.setThemeNumber(7);
        AboutUs about = Robolectric.setupActivity(AboutUs.class);
        assertEquals("ff558b2f", colour(about));
        assertEquals("About App", about.getTitle().toString());
        TextView text = about.findViewById(R.id.abouttext);
        // Exactly one URL span, and LinkMovementMethod is what makes that link respond to taps.
        assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class).length);
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
        assertScreen(Folders_Activity.class, about.getSupportParentActivityIntent());
        about.onBackPressed();
        assertTrue(about.isFinishing());
    }
}
