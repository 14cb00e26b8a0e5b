/*
 * Plays the first level and checks the title "Level 1". One counted shot must change the target
 * text from "Placed 0 of 6" to "Placed 1 of 6". Restart from the top bar then makes a new
 * currentLevel object at index 0, and the text returns to "Placed 0 of 6".
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Start opens the level, a tap on the game view shoots, the top bar's restart restarts. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {

    @Test
    public void tapShootsAndRestartRestarts() {
        MainActivity activity = AppDriver.started();
        AppDriver.play(activity);
        AppDriver.waitUntil("the title", () -> "Level 1".contentEquals(activity.topBar.title.getText()));

        AppDriver.shootCounted(activity);
        // The target text reads "Placed N of 6" for the first level, so one arrow gives N = 1.
        AppDriver.waitUntil("the arrow", () -> activity.game.target.getText().toString().equals("Placed 1 of 6"));

        // The old Level reference is kept because restart builds a new Level rather than resetting
        // this one, which the wait and assertNotSame check.
        Level played = Game_app.game.controller.currentLevel;
        activity.topBar.restart.performClick();
        AppDriver.waitUntil("the new level", () -> Game_app.game.controller.currentLevel != played && Game_app.game.isInLevel());
        AppDriver.waitUntil("the count", () -> activity.game.target.getText().toString().equals("Placed 0 of 6"));
        assertEquals(0, Game_app.game.controller.levelsCollection.current_level_index);
        assertNotSame(played, Game_app.game.controller.currentLevel);
    }
}
