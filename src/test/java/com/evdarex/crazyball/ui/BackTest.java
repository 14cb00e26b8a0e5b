/*
 * Drives one activity through each kind of back in turn. On the store, the top bar's back button
 * returns to the start panel. In a level with an arrow placed, the top bar's back raises a
 * question, and the back key only closes it. After a restart, the back key goes to the start
 * panel, and one more press from there finishes the activity. The back key is sent through
 * dispatchKeyEvent, while other tests call onKeyUp directly.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.evdarex.crazyball.Game_app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back, by key or top bar, closes the newest dialog, else returns to the start panel, where it exits. */
@RunWith(RobolectricTestRunner.class)
public class BackTest {

    /** The back key pressed and let go, as the system hands it to the activity. */
    private static void backKey(MainActivity activity) {
        // The down event goes before the up, as in a real press, so the activity's whole key
        // dispatch is exercised.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backClosesDialogsThenPanelsThenTheApp() {
        MainActivity activity = AppDriver.started();
        activity.store.swichTo();
        AppDriver.waitUntil("the store", () -> activity.current_panel == activity.store);
        // The back button has to be visible on a panel other than start before it can be clicked.
        assertEquals(View.VISIBLE, activity.topBar.back.getVisibility());
        activity.topBar.back.performClick();
        AppDriver.waitUntil("the start panel", () -> activity.current_panel == activity.start);

        AppDriver.play(activity);
        AppDriver.shootCounted(activity);
        // With an arrow placed the level counts as played, which is what makes the top bar's back
        // ask first.
        AppDriver.waitUntil("the arrow", () -> Game_app.game.controller.currentLevel.getPlacedArrowsCount() > 0);
        activity.topBar.back.performClick();
        AppDriver.waitUntil("the question", MainActivity::there_is_dialog);
        backKey(activity);
        // No wait comes before this check, so the key must close the dialog at once.
        assertEquals(0, DialogController.dialogs.size());
        // The half-second idle gives any panel switch time to happen, so the next assert proves
        // none did.
        AppDriver.idle(500);
        assertSame(activity.game, activity.current_panel);

        // After the restart no arrow is placed, so the single key press below has to reach the
        // start panel with no question to answer.
        Game_app.game.restart_level();
        AppDriver.waitUntil("the restarted level", () -> Game_app.game.isInLevel());
        backKey(activity);
        AppDriver.waitUntil("the start panel", () -> activity.current_panel == activity.start);
        // Back from a panel other than start only switches panels; only the press from the start
        // panel finishes the activity.
        assertFalse("back from a panel leaves the app open", activity.isFinishing());
        backKey(activity);
        assertTrue(activity.isFinishing());
    }
}
