/*
 * The first launch changes five stored values: 6000 tokens from 0, 2 stars on level index 0, sound
 * off, material 1 and last selected level 1. It then goes back to start and sends back. The cached
 * stars are set to 0 before a second launch on the same database. That launch must show sound off,
 * material 1, 6000 tokens, level index 1 being played, the moon texture and 2 stars, all read from
 * storage.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.DTables;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tokens, stars, sound, material and the last selected level survive a new launch on the same database. */
@RunWith(RobolectricTestRunner.class)
public class RelaunchTest {

    @Test
    public void storedStateSurvivesANewLaunch() {
        MainActivity first = AppDriver.started();
        // translate adds to the current value, which is 0 at this point, so the stored tokens
        // become 6000.
        TokensView.tokens_val.translate(6000);
        DTables.LEVELS.record_levelPassed(0, 2);
        first.findViewById(R.id.sounds_but).performClick();
        first.store.selectedMaterial.UpdateValue(1);
        LevelsPanel.lastSelected_level.UpdateValue(1);
        AppDriver.waitUntil("the game", () -> first.current_panel == first.game);
        first.start.swichTo();
        AppDriver.waitUntil("the start panel", () -> first.current_panel == first.start);
        // Back from the start panel finishes the first activity before the second launch.
        first.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The star count is cleared in the shared static list, so the 2 stars read later must come
        // from the database.
        LevelsPanel.missions.levelsArrgs[0].stars = 0;

        MainActivity second = AppDriver.started();
        assertFalse(second.topBar.sounds_enabled);
        assertEquals(1, second.store.selectedMaterial.cachedValue);
        // The newest tokens view belongs to the second activity; after translate(1) it shows 6001,
        // so the shared value still updates views made by the new launch.
        TextView shown = (TextView) second.createdTOKENS_VIEWS.get(second.createdTOKENS_VIEWS.size() - 1).getChildAt(1);
        assertEquals("6000", shown.getText().toString());
        TokensView.tokens_val.translate(1);
        assertEquals("the new launch's views follow", "6001", shown.getText().toString());
        assertEquals("the last selected level is played", 1, Game_app.game.controller.levelsCollection.current_level_index);
        // Material 1 shows as the moon.png texture on the ColorMap of the ball material.
        assertEquals("assets/Ball/moon.png", Game_app.game.materials.ball_mat.getTextureParam("ColorMap").getTextureValue().getKey().getName());
        second.levels.swichTo();
        AppDriver.waitUntil("the levels", () -> second.current_panel == second.levels);
        GridView grid = second.levels.panel.findViewById(R.id.list);
        assertEquals(2f, ((RatingBar) grid.getAdapter().getView(0, null, grid).findViewById(R.id.ratingBar)).getRating(), 0f);
    }
}
