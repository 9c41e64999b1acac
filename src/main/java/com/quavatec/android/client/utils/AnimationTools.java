package com.quavatec.android.client.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Entrance and exit animation of the custom dialogs.
 */
public class AnimationTools {

    private static final long DURATION = 200;

    /**
     * Scales and fades the view in (show) or out.
     */
    public static void ScaleAndAlpha(View view, boolean show) {
        if (view == null) {
            return;
        }
        float from = show ? 0.8f : 1f;
        float to = show ? 1f : 0.8f;
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(from, to, from, to,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f));
        set.setDuration(DURATION);
        set.setFillAfter(!show);
        view.startAnimation(set);
    }
}
