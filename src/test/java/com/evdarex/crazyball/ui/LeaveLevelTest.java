/*
 * Places one arrow in the first level, then sends back twice through onKeyUp. The first question
 * is answered no: after a half-second idle the game panel is still shown and the dialog list is
 * empty. The second question is answered yes, which leads to the start panel.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back from a level with arrows placed asks first: no stays, yes leaves. */
@RunWith(RobolectricTestRunner.class)
public class LeaveLevelTest {

    @Test
    public void leavingAPlayedLevelAsksFirst() {
        MainActivity activity = AppDriver.started();
        AppDriver.play(activity);
        AppDriver.shootCounted(activity);
        AppDriver.waitUntil("the arrow", () -> Game_app.game.controller.currentLevel.getPlacedArrowsCount() > 0);

        // Calling onKeyUp directly skips dispatchKeyEvent, so only the activity's own back
        // handling is under test.
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.waitUntil("the question", MainActivity::there_is_dialog);
        DialogController dialog = DialogController.dialogs.get(0);
        // The no button has no field on DialogController, so it is found by its id.
        dialog.findViewById(R.id.no_but).performClick();
        // The idle lets a wrong panel switch show up before the panel is checked.
        AppDriver.idle(500);
        assertSame(activity.game, activity.current_panel);
        assertEquals(0, DialogController.dialogs.size());

        activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppDriver.waitUntil("the question", MainActivity::there_is_dialog);
        DialogController.dialogs.get(0).yes_but.performClick();
        AppDriver.waitUntil("the start panel", () -> activity.current_panel == activity.start);
    }
}
