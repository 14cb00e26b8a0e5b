/*
 * Plays the first level and fails it through finishLevel with true. The result panel must show
 * "Level 1 failed" and a visible rewordAdButton. Clicking that button returns to the game panel
 * with the same Level object and three tries shown. A tap on the game view then still lands in
 * that level.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.evdarex.crazyball.DesktopDriver;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level failed on its fifth failed arrow goes on, after the rewarded ad, with three tries back. */
@RunWith(RobolectricTestRunner.class)
public class RewardedTriesTest {

    @Test
    public void rewardGivesThreeTriesInTheSameLevel() {
        MainActivity activity = AppDriver.started();
        AppDriver.play(activity);
        Level level = Game_app.game.controller.currentLevel;
        AppDriver.finishLevel(activity, true);
        View result = activity.result.panel;
        assertEquals("Level 1 failed", ((TextView) result.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, result.findViewById(R.id.rewordAdButton).getVisibility());

        result.findViewById(R.id.rewordAdButton).performClick();
        AppDriver.waitUntil("the game panel", () -> activity.current_panel == activity.game && Game_app.game.isInLevel());
        // The same Level object is resumed, unlike the top bar's restart, which builds a new one.
        assertSame(level, Game_app.game.controller.currentLevel);
        AppDriver.waitUntil("three tries back", () -> DesktopDriver.triesShown() == 3);
        // The placed count is read before the tap, so the wait can tell whether the tap did
        // anything.
        int placed = level.getPlacedArrowsCount();
        AppDriver.tap(activity.gameView.getView());
        // The tap counts if it places an arrow or uses up one of the three tries; either proves it
        // reached this level.
        AppDriver.waitUntil("one more arrow", () -> level.getPlacedArrowsCount() > placed || DesktopDriver.triesShown() < 3);
        // The level is still the current one after the shot.
        assertSame(level, Game_app.game.controller.currentLevel);
    }
}
