/*
 * Lets the user pick one of eight numbered themes or a default theme through ThemeHelper,
 * recreating the activity after every change so the new theme shows at once. On launch the switch
 * is on and no check mark shows when isThemeSelected is false; otherwise the mark for the stored
 * theme number appears. Tapping a label clears the default flag, stores that label's number and
 * recreates. Toggling the switch sets or clears the default flag and recreates. Back and the up
 * arrow both return to Folders_Activity.
 */
package hd.mx.player.a4k.mxplayer.activity_page;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import hd.mx.player.a4k.mxplayer.R;
import hd.mx.player.a4k.mxplayer.utils.ThemeHelper;
import hd.mx.player.a4k.mxplayer.utils.TransitionUtils;

public class App_ThemeSelector extends AppCompatActivity {
    /**
     * Labels and check images pair by their digit, so themeNLabel selects theme N and themeNCheck
     * marks it.
     */
    private TextView theme1Label,theme2Label,theme3Label,
            theme4Label,theme5Label,theme6Label,theme7Label,theme8Label;
    private Switch themeSwitch;
    private ImageView theme1Check,theme2Check,theme3Check,theme4Check,theme5Check,
                    theme6Check,theme7Check,theme8Check;

    /**
     * Shared by onCreate, the label click handlers and the switch listener, which all read or
     * write the stored theme choice through it.
     */
    private ThemeHelper themeHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        themeHelper  =new ThemeHelper(this);
        themeHelper.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_theme_list);

        theme1Label  =(TextView)findViewById(R.id.theme1_label);
        theme2Label  =(TextView)findViewById(R.id.theme2_label);
        theme3Label  =(TextView)findViewById(R.id.theme3_label);
        theme4Label  =(TextView)findViewById(R.id.theme4_label);
        theme5Label  =(TextView)findViewById(R.id.theme5_label);
        theme6Label  =(TextView)findViewById(R.id.theme6_label);
        theme7Label  =(TextView)findViewById(R.id.theme7_label);
        theme8Label  =(TextView)findViewById(R.id.theme8_label);

        theme1Check  =(ImageView)findViewById(R.id.theme1_check);
        theme2Check  =(ImageView)findViewById(R.id.theme2_check);
        theme3Check  =(ImageView)findViewById(R.id.theme3_check);
        theme4Check  =(ImageView)findViewById(R.id.theme4_check);
        theme5Check  =(ImageView)findViewById(R.id.theme5_check);
        theme6Check  =(ImageView)findViewById(R.id.theme6_check);
        theme7Check  =(ImageView)findViewById(R.id.theme7_check);
        theme8Check  =(ImageView)findViewById(R.id.theme8_check);

        themeSwitch = (Switch)findViewById(R.id.theme_switch);

        //checks for values,when activity launches and accordingly sets data
        if(!themeHelper.isThemeSelected()){
            themeSwitch.setChecked(true);
            hideAllChecks();
        }else {
            themeSwitch.setChecked(false);
            showSelectedCheck();
        }


        // The listener is attached only after the initial setChecked call above, so that call
        // cannot run onCheckedChanged and recreate the activity from inside onCreate.
        themeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener());
        // Each call gives one label a click handler bound to its own check image and theme number
        // 1 to 8.
        bindThemeOption(theme1Label,theme1Check,1);
        bindThemeOption(theme2Label,theme2Check,2);
        bindThemeOption(theme3Label,theme3Check,3);
        bindThemeOption(theme4Label,theme4Check,4);
        bindThemeOption(theme5Label,theme5Check,5);
        bindThemeOption(theme6Label,theme6Check,6);
        bindThemeOption(theme7Label,theme7Check,7);
        bindThemeOption(theme8Label,theme8Check,8);


        //setting toolbar
        setTitle("Themes");
        if(getSupportActionBar() !=null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
    }


    //clicking a label shows its check, stores its theme number and recreates the activity
    public void  bindThemeOption(TextView label,final ImageView themeImage,final Integer themeValue){

        // Hiding every mark first keeps at most one check visible.
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAllChecks();
                themeImage.setVisibility(View.VISIBLE);
                // If the switch was on, this fires ThemeSwitchListener, which also clears the
                // default flag and calls recreate before the theme number is stored here.
                themeSwitch.setChecked(false);
                themeHelper.setDefaultTheme(false);
                themeHelper.setThemeNumber(themeValue);
                recreate();

            }
        });
    }


    //to hide all checks
    public void hideAllChecks(){
        theme1Check.setVisibility(View.GONE);
        theme2Check.setVisibility(View.GONE);
        theme3Check.setVisibility(View.GONE);
        theme4Check.setVisibility(View.GONE);
        theme5Check.setVisibility(View.GONE);
        theme6Check.setVisibility(View.GONE);
        theme7Check.setVisibility(View.GONE);
        theme8Check.setVisibility(View.GONE);

    }


    //shows the check of the stored theme number
    public  void  showSelectedCheck(){
        // Any stored number outside 1 to 7 falls through to the final branch, so 0 or 9 both show
        // the theme 8 mark.
        if(themeHelper.getThemeNumber() == 1) theme1Check.setVisibility(View.VISIBLE);
        else if(themeHelper.getThemeNumber() == 2) theme2Check.setVisibility(View.VISIBLE);
        else if(themeHelper.getThemeNumber() == 3) theme3Check.setVisibility(View.VISIBLE);
        else if(themeHelper.getThemeNumber() == 4) theme4Check.setVisibility(View.VISIBLE);
        else if(themeHelper.getThemeNumber() == 5) theme5Check.setVisibility(View.VISIBLE);
        else if(themeHelper.getThemeNumber() == 6) theme6Check.setVisibility(View.VISIBLE);
        else if(themeHelper.getThemeNumber() == 7) theme7Check.setVisibility(View.VISIBLE);
        else theme8Check.setVisibility(View.VISIBLE);


    }

    //checked change listener of the theme switch
    class  ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener{
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Both branches recreate the activity, and they differ only in the default flag they
            // store, so onCreate then redraws the switch and the check marks from the new state.
            if(isChecked){
                themeHelper.setDefaultTheme(true);
                recreate();

            }else {
                themeHelper.setDefaultTheme(false);
                recreate();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The action bar up arrow goes through onBackPressed, so it also opens Folders_Activity.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already started closing this screen, and this explicitly starts
        // Folders_Activity in its place instead of relying on whatever was below it in the back
        // stack.
        startActivity(new Intent(getApplicationContext(),Folders_Activity.class));
        finish();
        TransitionUtils.applyBackTransition(this);
    }
}
