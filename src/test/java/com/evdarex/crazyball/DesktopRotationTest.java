/*
 * Reaches level 7 by choosing it as next and restarting with R, then presses S and waits for
 * canHit to fall and rise again, which marks a turn begun and ended.
 */
package com.evdarex.crazyball;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On a level with several rotations, key S turns the ball to the next one. */
@RunWith(RobolectricTestRunner.class)
public class DesktopRotationTest {

    @Test
    public void keySTurnsTheBall() {
        Game_app app = DesktopDriver.start();
        // A chosen next level takes priority over a pass or a repeat, so the restart lands on
        // index 7.
        app.controller.levelsCollection.levelSwichData.setNext_level((short) 7);
        DesktopDriver.key(KeyEvent.KEYCODE_R);
        DesktopDriver.waitUntil("the level with two rotations", () -> app.controller.levelsCollection.current_level_index == 7
                && app.isInLevel() && app.controller.currentLevel.canHit);
        assertEquals(2, app.controller.currentLevel.propertise.rotates.length);
        DesktopDriver.key(KeyEvent.KEYCODE_S);
        DesktopDriver.waitUntil("the turn", () -> !app.controller.currentLevel.canHit);
        DesktopDriver.waitUntil("the turn's end", () -> app.controller.currentLevel.canHit);
    }
}
