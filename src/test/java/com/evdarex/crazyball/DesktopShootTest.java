/*
 * Places one arrow with key D and one with a mouse press and release, each retried until the level
 * counts it. It then shoots pairs until a failure is logged and a try ball disappears.
 */
package com.evdarex.crazyball;

import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Key D and the mouse shoot; a clean arrow counts, one shot onto an earlier arrow fails and takes a try. */
@RunWith(RobolectricTestRunner.class)
public class DesktopShootTest {

    @Test
    public void keyAndMouseShoot() throws Exception {
        Game_app app = DesktopDriver.start();
        DesktopDriver.waitUntil("hitting", () -> app.controller.currentLevel.canHit);
        DesktopDriver.shootCounted(() -> DesktopDriver.key(KeyEvent.KEYCODE_D));
        DesktopDriver.waitUntil("a counted arrow", () -> DesktopDriver.console().contains("Placed 1 of 45"));
        Thread.sleep(400);
        DesktopDriver.shootCounted(() -> {
            // Down at time 0 and up at 10 ms, both at (5, 5), form a single click on the view.
            DesktopDriver.window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            DesktopDriver.window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        });
        DesktopDriver.waitUntil("a clicked arrow", () -> DesktopDriver.console().contains("Placed 2 of 45"));

        // shootUntil fires pairs a frame or more apart, so the second arrow can meet the first and
        // fail.
        DesktopDriver.shootUntil("failed count : 1");
        DesktopDriver.waitUntil("a try gone", () -> DesktopDriver.triesShown() < 5);
    }
}
