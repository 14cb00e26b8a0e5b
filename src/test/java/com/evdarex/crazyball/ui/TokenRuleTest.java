/*
 * Feeds level results straight to the game's crossListener and reads the stored token total after
 * each one, so the assertions build on each other. Level 1 with 3 stars gives 500, which is 2 ×
 * 125 for stars two and three plus 250 for the third. A repeat with fewer stars adds nothing.
 * Level 2 then climbs from one stored star to three: 625 after the second star, and 1000 after the
 * third, which adds 125 + 250.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tokens for a level's end: 125 a star above the stored ones (the first star is free), 250 more for the third. */
@RunWith(RobolectricTestRunner.class)
public class TokenRuleTest {

    private static int tokensAfter(MainActivity activity, short stars, int level) {
        // A level counts as won only when stars is above 0, so 0 stars reports a failure.
        Game_app.game.crossListener.level_finished(stars > 0, stars, level);
        // Gives the app time to apply the result before the total is read.
        AppDriver.idle(500);
        return TokensView.tokens_val.getIntValue();
    }

    @Test
    public void tokensFollowNewStars() {
        MainActivity activity = AppDriver.started();
        assertEquals(500, tokensAfter(activity, (short) 3, 1));
        assertEquals("no new stars, no tokens", 500, tokensAfter(activity, (short) 2, 1));
        assertEquals("the first star earns nothing", 500, tokensAfter(activity, (short) 1, 2));
        assertEquals(1, LevelsPanel.missions.levelsArrgs[2].stars);
        assertEquals(625, tokensAfter(activity, (short) 2, 2));
        assertEquals(1000, tokensAfter(activity, (short) 3, 2));
        assertEquals(3, LevelsPanel.missions.levelsArrgs[2].stars);
        assertEquals("a failed level earns nothing", 1000, tokensAfter(activity, (short) 0, 3));

        // After these results the result panel is the one shown; its back button must return to
        // the start panel.
        activity.result.panel.findViewById(R.id.back).performClick();
        AppDriver.waitUntil("the start panel", () -> activity.current_panel == activity.start);
    }
}
