package hd.mx.player.a4k.mxplayer.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import hd.mx.player.a4k.mxplayer.R;

//keeps in the app's preferences whether the default theme is on and which numbered theme was picked
public class ThemeHelper {
    private static final int[] THEMES = {R.style.AppTheme_1, R.style.AppTheme_2, R.style.AppTheme_3,
            R.style.AppTheme_4, R.style.AppTheme_5, R.style.AppTheme_6, R.style.AppTheme_7, R.style.AppTheme_8};
    private SharedPreferences preferences;

    public ThemeHelper(Context context) {
        preferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
    }

    public void setDefaultTheme(boolean isDefault) {
        preferences.edit().putBoolean("default_theme", isDefault).apply();
    }

    public void setThemeNumber(Integer themeNumber) {
        preferences.edit().putInt("theme_number", themeNumber).apply();
    }

    public int getThemeNumber() {
        return preferences.getInt("theme_number", 1);
    }

    //a numbered theme is in use while the default theme is off
    public boolean isThemeSelected() {
        return !preferences.getBoolean("default_theme", true);
    }

    //called before super.onCreate; with the default theme the manifest's AppTheme stays
    public void applyTheme(Activity activity) {
        if (isThemeSelected()) activity.setTheme(THEMES[getThemeNumber() - 1]);
    }
}
