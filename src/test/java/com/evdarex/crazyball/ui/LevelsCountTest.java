/*
 * listed calls onShow before reading the grid adapter's count, so each row written to
 * DTables.LEVELS is picked up. With nothing recorded the count is 1. A pass at index 4 gives 6:
 * indices 0 through 4 and one more. A pass at the last index gives last + 1 rather than last + 2,
 * which caps the list at the table's length.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.DTables;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The levels panel lists the levels up to the last one played, and one more, within the table. */
@RunWith(RobolectricTestRunner.class)
public class LevelsCountTest {

    private static int listed(MainActivity activity) {
        activity.levels.onShow();
        return ((GridView) activity.levels.panel.findViewById(R.id.list)).getAdapter().getCount();
    }

    @Test
    public void countFollowsTheLastLevelPlayed() {
        MainActivity activity = AppDriver.started();
        activity.levels.rest_and_load_panel();
        assertEquals("none played: the first", 1, listed(activity));
        // Index 4 passed: five played levels, indices 0 through 4, plus the next one make 6.
        DTables.LEVELS.record_levelPassed(4, 1);
        assertEquals(6, listed(activity));
        int last = LevelsPanel.missions.levelsArrgs.length - 1;
        // The last index is the length minus one, so no next level exists and the count stops at
        // the table length.
        DTables.LEVELS.record_levelPassed(last, 1);
        assertEquals(last + 1, listed(activity));
    }
}
