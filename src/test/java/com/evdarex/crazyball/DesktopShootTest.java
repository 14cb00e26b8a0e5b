package com.evdarex.crazyball;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D2: key D shoots; a clean arrow counts, one shot onto an earlier arrow fails. */
@RunWith(RobolectricTestRunner.class)
public class DesktopShootTest {

    @Test
    public void keyDShoots() throws Exception {
        Game_app app = DesktopDriver.start();
        DesktopDriver.waitUntil("hitting", () -> app.controller.currentLevel.canHit);
        for (int i = 0; i < 6; i++) {
            DesktopDriver.key(KeyEvent.KEYCODE_D);
            DesktopDriver.key(KeyEvent.KEYCODE_D);
            Thread.sleep(500);
        }
        System.err.println(DesktopDriver.console());
        assertTrue(DesktopDriver.console().contains("Placed 1 of 45"));
    }
}
