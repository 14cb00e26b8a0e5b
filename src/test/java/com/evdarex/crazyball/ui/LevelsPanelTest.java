/*
 * Records index 0 with 3 stars and index 1 with 2, then opens the levels panel from the start
 * panel's button. The grid has to list three items: the two played levels and the next one. Each
 * item shows its one-based number and its stored stars. The again button on the second item stores
 * index 1 as the last selected level and plays "Level 2" on the game panel.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.DTables;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The levels played and the next one, with their stored stars; a level's button plays it. */
@RunWith(RobolectricTestRunner.class)
public class LevelsPanelTest {

    @Test
    public void listsPlayedLevelsAndPlaysTheChosenOne() {
        MainActivity activity = AppDriver.started();
        DTables.LEVELS.record_levelPassed(0, 3);
        DTables.LEVELS.record_levelPassed(1, 2);
        activity.findViewById(R.id.levels_but).performClick();
        AppDriver.waitUntil("the levels panel", () -> activity.current_panel == activity.levels);
        assertEquals("Levels", activity.topBar.title.getText().toString());

        GridView grid = activity.levels.panel.findViewById(R.id.list);
        ListAdapter levels = grid.getAdapter();
        // Two passed levels plus the next one give 3.
        assertEquals(3, levels.getCount());
        // getView with a null convertView builds a fresh item view for position 1; positions are
        // zero-based and labels one-based, so it reads "2".
        View second = levels.getView(1, null, grid);
        assertEquals("2", ((TextView) second.findViewById(R.id.level_text)).getText().toString());
        assertEquals(2f, ((RatingBar) second.findViewById(R.id.ratingBar)).getRating(), 0f);
        // Position 2 is the unplayed next level, so its rating is 0.
        assertEquals(0f, ((RatingBar) levels.getView(2, null, grid).findViewById(R.id.ratingBar)).getRating(), 0f);

        // The item view came straight from the adapter rather than from the grid's children, and
        // its again button still carries the listener.
        second.findViewById(R.id.again).performClick();
        // The selected index is stored right after the click, before the wait for the game panel.
        assertEquals(1, LevelsPanel.lastSelected_level.getIntValue());
        AppDriver.waitUntil("level 2", () -> activity.current_panel == activity.game
                && "Level 2".contentEquals(activity.topBar.title.getText()) && Game_app.game.isInLevel());
    }
}
