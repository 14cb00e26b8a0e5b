/*
 * Counts interstitials through onAdClosed on level_failed_interstitial_ad. Each close adds one to
 * shown and starts loading another ad. The result panel is shown for a failed level at index 2,
 * then at index 7, and restartAndCount checks the total after each click on restart. Once the
 * restarts at index 7 are over, the game panel has to be playing index 7 again.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.evdarex.crazyball.CrossListener;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Restart on the result panel: an interstitial on the first, then every second one; past the seventh level, once the count runs out, every one. */
@RunWith(RobolectricTestRunner.class)
public class RestartCountingTest {
    /**
     * The anonymous listener increments this field, so it has to be a field rather than a local.
     */
    private int shown;

    @Test
    public void interstitialFollowsTheRestarts() {
        MainActivity activity = AppDriver.started();
        activity.level_failed_interstitial_ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                shown++;
                // Each closed ad starts loading the next one, so later restarts have an ad to
                // show.
                activity.level_failed_interstitial_ad.loadAd(new AdRequest.Builder().build());
            }
        });
        // The fourth argument is the level index: 2 here and 7 below, which the final wait matches
        // against current_level_index.
        activity.result.reset_and_show(new CrossListener.callback<>(), false, (short) 0, 2, 0);
        View restart = activity.result.panel.findViewById(R.id.restart);
        // At index 2, five restarts give the totals 1, 1, 2, 2, 3: the first restart shows an ad,
        // then the third and the fifth.
        restartAndCount(restart, 1, 1, 2, 2, 3);
        activity.result.reset_and_show(new CrossListener.callback<>(), false, (short) 0, 7, 0);
        // At index 7 the total goes from 3 to 4, 5 and 6, one more on each click.
        restartAndCount(restart, 3, 4, 5, 6);
        AppDriver.waitUntil("the same level again", () -> activity.current_panel == activity.game
                && Game_app.game.controller.levelsCollection.current_level_index == 7 && Game_app.game.isInLevel());
    }

    private void restartAndCount(View restart, int... shownAfterEach) {
        for (int expected : shownAfterEach) {
            restart.performClick();
            assertEquals(expected, shown);
        }
    }
}
