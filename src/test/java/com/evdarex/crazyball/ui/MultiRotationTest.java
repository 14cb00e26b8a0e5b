/*
 * Sets the next level to index 7, which has two rotations, and plays it. The game waits until the
 * hint dialog is up and the rotate button is visible. Closing the hint stores
 * first__multi_rotate_exp as false. A click on rotate clears canHit until the turn is over. After
 * a restart no hint comes back, and the button stays visible.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.BooleanVariable;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level with two rotations shows the rotate button and, the first time only, its hint. */
@RunWith(RobolectricTestRunner.class)
public class MultiRotationTest {

    @Test
    public void rotateButtonTurnsTheBallAndTheHintShowsOnce() {
        MainActivity activity = AppDriver.started();
        // The length check on index 7's rotations runs first, so a changed level table fails here
        // rather than later in the test.
        int twoRotations = 7;
        assertEquals(2, LevelsPanel.missions.levelsArrgs[twoRotations].rotates.length);
        // The next level is set before play, so play opens index 7 instead of the first level.
        Game_app.game.controller.levelsCollection.levelSwichData.setNext_level((short) twoRotations);
        AppDriver.play(activity);
        View rotate = activity.game.panel.findViewById(R.id.rotete_next);
        AppDriver.waitUntil("the hint", () -> MainActivity.there_is_dialog() && rotate.getVisibility() == View.VISIBLE);
        DialogController hint = DialogController.dialogs.get(0);
        assertEquals(activity.getString(R.string.first_multi_rotate_msg), ((TextView) hint.findViewById(R.id.text)).getText().toString());
        hint.yes_but.performClick();
        assertFalse(MainActivity.there_is_dialog());
        // A new BooleanVariable with default true reads false, so dismissing the hint stored the
        // flag.
        assertFalse(new BooleanVariable("first__multi_rotate_exp", true).getBooleanValue());

        // Waiting for canHit first means its false after the click comes from the turn itself.
        AppDriver.waitUntil("hitting", () -> Game_app.game.controller.currentLevel.canHit);
        rotate.performClick();
        assertFalse("the ball turns, and takes no arrow meanwhile", Game_app.game.controller.currentLevel.canHit);
        AppDriver.waitUntil("the turn's end", () -> Game_app.game.controller.currentLevel.canHit);

        activity.topBar.restart.performClick();
        AppDriver.waitUntil("the restarted level", () -> Game_app.game.isInLevel() && Game_app.game.controller.currentLevel.canHit);
        // The idle gives a hint time to open after the restart, so the check below proves none
        // did.
        AppDriver.idle(500);
        assertFalse(MainActivity.there_is_dialog());
        assertEquals(View.VISIBLE, rotate.getVisibility());
    }
}
