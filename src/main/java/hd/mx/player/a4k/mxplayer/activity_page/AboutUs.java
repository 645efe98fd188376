/*
 * Shows the about screen in the app's theme, with tappable links in its text and an up arrow in
 * the action bar. Leaving it closes the activity and plays a back transition.
 */
package hd.mx.player.a4k.mxplayer.activity_page;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import hd.mx.player.a4k.mxplayer.R;
import hd.mx.player.a4k.mxplayer.utils.ThemeHelper;
import hd.mx.player.a4k.mxplayer.utils.TransitionUtils;

public class AboutUs extends AppCompatActivity {

   private ThemeHelper themeHelper;
    private TextView aboutText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // applyTheme runs before super.onCreate and setContentView, so whatever it sets on the
        // activity is in place before the layout is inflated.
        themeHelper  =new ThemeHelper(this);
        themeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        aboutText  = (TextView) findViewById(R.id.abouttext);
        // Without this movement method, link spans in the about text would not respond to taps.
        aboutText.setMovementMethod(LinkMovementMethod.getInstance());

        //setting toolbar
        setTitle("About App");
        if(getSupportActionBar() !=null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        TransitionUtils.applyBackTransition(this);
    }

}
