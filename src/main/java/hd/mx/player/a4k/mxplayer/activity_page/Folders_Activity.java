/*
 * Applies the stored theme before the activity is created, then builds a two-item options menu.
 * Each item carries an intent, so selecting it opens the themes or about screen without a
 * selection handler.
 */
package hd.mx.player.a4k.mxplayer.activity_page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;

import hd.mx.player.a4k.mxplayer.utils.ThemeHelper;

//the app's home; its menu opens the themes and about screens
public class Folders_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        new ThemeHelper(this).applyTheme(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Themes").setIntent(new Intent(this, App_ThemeSelector.class));
        menu.add("About").setIntent(new Intent(this, AboutUs.class));
        return true;
    }
}
