/*
 * Starts the program and checks its last level: auto arrows are already in the arrow list, and the
 * first report reads 0 of 45 at 0 percent.
 */
package com.evdarex.crazyball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts at the last level, whose auto arrows are placed, and reports 0 of 45. */
@RunWith(RobolectricTestRunner.class)
public class DesktopStartTest {

    @Test
    public void startsAtTheLastLevel() {
        Game_app app = DesktopDriver.start();
        DesktopDriver.waitUntil("the first report", () -> DesktopDriver.console().contains("Placed 0 of 45Percentage : 0"));
        assertEquals(app.controller.levelsCollection.levelsArrgs.length - 1, app.controller.levelsCollection.current_level_index);
        // The auto arrows are in arrowsList while getPlacedArrowsCount stays 0, so the count
        // leaves them out.
        assertTrue(app.controller.currentLevel.arrowsList.size() > 0);
        assertEquals(0, app.controller.currentLevel.getPlacedArrowsCount());
    }
}
