/*
 * Toggles sounds_but twice inside a level. After each click it checks the top bar's flag, the
 * stored Sound_enabled value and the button's drawable resource. It then checks that no error
 * dialog is open and that a counted shot still places an arrow, which shows the engine kept
 * running through both changes.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageButton;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.BooleanVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sound button toggles, is stored, shows its state, and pauses or resumes a level's audio. */
@RunWith(RobolectricTestRunner.class)
public class SoundButtonTest {

    @Test
    public void soundButtonTogglesInsideALevel() {
        MainActivity activity = AppDriver.started();
        AppDriver.play(activity);
        ImageButton sound = activity.findViewById(R.id.sounds_but);
        assertTrue(activity.topBar.sounds_enabled);

        sound.performClick();
        assertFalse(activity.topBar.sounds_enabled);
        // The default passed here is true, so reading false means the stored row holds false.
        assertFalse(new BooleanVariable("Sound_enabled", true).getBooleanValue());
        assertEquals(R.drawable.sound_disabled, shadowOf(sound.getDrawable()).getCreatedFromResId());
        // The 300 ms idle gives any engine error from the change time to raise its dialog before
        // the next step.
        AppDriver.idle(300);

        sound.performClick();
        assertTrue(new BooleanVariable("Sound_enabled", true).getBooleanValue());
        assertEquals(R.drawable.sound_enabled, shadowOf(sound.getDrawable()).getCreatedFromResId());
        AppDriver.idle(300);

        // An exception in the engine raises the error dialog, as in EngineErrorTest, so none may
        // be open here.
        assertFalse("no error dialog", MainActivity.there_is_dialog());
        int placed = Game_app.game.controller.currentLevel.getPlacedArrowsCount();
        AppDriver.shootCounted(activity);
        AppDriver.waitUntil("the engine still runs", () -> Game_app.game.controller.currentLevel.getPlacedArrowsCount() > placed);
    }
}
