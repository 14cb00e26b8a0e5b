/*
 * Reads the adView TextView on each panel against the value stored in
 * LevelsPanel.lastSelected_level. At launch the start panel's banner is gone, the levels panel's
 * shows "Ad", and the game panel's is gone. Once 3 is stored, rest_and_load_panel is called again,
 * so the game and result panels apply their rule to the new value and their banners become
 * visible.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each panel loads its banner only when its rule allows it for the last selected level. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdsTest {

    private static TextView banner(View panel) {
        return panel.findViewById(R.id.adView);
    }

    @Test
    public void bannersFollowTheLastSelectedLevel() {
        MainActivity activity = AppDriver.started();
        // The check runs right after startup, with the stored level still at its first value.
        assertEquals(View.GONE, banner(activity.start.panel).getVisibility());

        activity.levels.swichTo();
        AppDriver.waitUntil("the levels", () -> activity.current_panel == activity.levels);
        assertEquals("Ad", banner(activity.levels.panel).getText().toString());

        activity.game.swichTo();
        AppDriver.waitUntil("the game", () -> activity.current_panel == activity.game);
        assertEquals(View.GONE, banner(activity.game.panel).getVisibility());

        // Only the stored value changes before the reload, yet the game panel's banner goes from
        // gone to visible, so its rule follows that value.
        LevelsPanel.lastSelected_level.UpdateValue(3);
        activity.game.rest_and_load_panel();
        assertEquals("shown once the level allows it", View.VISIBLE, banner(activity.game.panel).getVisibility());
        activity.result.rest_and_load_panel();
        assertEquals(View.VISIBLE, banner(activity.result.panel).getVisibility());
        assertEquals("Ad", banner(activity.result.panel).getText().toString());
    }
}
