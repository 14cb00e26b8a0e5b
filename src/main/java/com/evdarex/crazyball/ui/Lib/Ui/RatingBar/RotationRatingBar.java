/*
 * Plays a one-off animation on a rating bar: a view rotation to 360 degrees and a ValueAnimator
 * that sets the rating from 0 up to the given stars. Both last animate_time milliseconds, so the
 * spin and the fill end together.
 */
package com.evdarex.crazyball.ui.Lib.Ui.RatingBar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A rating bar that spins once while its stars fill up to the given count.
 */
public class RotationRatingBar extends RatingBar {
    private static final int animate_time = 800;

    public RotationRatingBar(Context context) {
        super(context);
    }

    public RotationRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void do_animate(final float stars) {
        // Resetting to 0 first makes a repeated call spin a full turn again, since rotation(360)
        // animates to an absolute angle and not by an amount.
        setRotation(0);
        animate().rotation(360).setDuration(animate_time);
        ValueAnimator filling = ValueAnimator.ofFloat(0, stars).setDuration(animate_time);
        filling.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRating((Float) animation.getAnimatedValue());
            }
        });
        filling.start();
    }
}
