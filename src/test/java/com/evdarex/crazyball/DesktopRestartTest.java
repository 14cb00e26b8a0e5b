/*
 * Presses R on the started program, waits for a new Level object on the same last index, and
 * checks that the old level's arrow list is empty.
 */
package com.evdarex.crazyball;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.evdarex.crazyball.LevelControl.Modules.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Key R sends the arrows off and the ball out, and the same level starts again. */
@RunWith(RobolectricTestRunner.class)
public class DesktopRestartTest {

    @Test
    public void keyRRestartsTheLevel() {
        Game_app app = DesktopDriver.start();
        Level first = app.controller.currentLevel;
        DesktopDriver.key(KeyEvent.KEYCODE_R);
        // Waiting for isInLevel to go false first proves the restart began, since the old level
        // was running before the key.
        DesktopDriver.waitUntil("the ball out", () -> !app.isInLevel());
        DesktopDriver.waitUntil("the level again", () -> app.controller.currentLevel != first && app.isInLevel());
        assertEquals(app.controller.levelsCollection.levelsArrgs.length - 1, app.controller.levelsCollection.current_level_index);
        assertEquals(0, first.arrowsList.size());
    }
}
