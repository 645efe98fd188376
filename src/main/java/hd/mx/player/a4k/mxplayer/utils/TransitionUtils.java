package hd.mx.player.a4k.mxplayer.utils;

import android.app.Activity;

public class TransitionUtils {

    //the back animation, called right after finish()
    public static void applyBackTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
