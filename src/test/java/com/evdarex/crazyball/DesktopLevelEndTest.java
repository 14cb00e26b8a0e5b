/*
 * Plays the starting level through shootUntil until the console reports the last level finished.
 * It then checks the console text, that three tries come back, and that the same Level object is
 * still current when play resumes.
 */
package com.evdarex.crazyball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evdarex.crazyball.LevelControl.Modules.Level;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The fifth failed arrow ends the level; Desktop's answer gives three tries back and play goes on. */
@RunWith(RobolectricTestRunner.class)
public class DesktopLevelEndTest {

    @Test
    public void fifthFailureEndsTheLevelAndDesktopGoesOn() throws Exception {
        Game_app app = DesktopDriver.start();
        Level level = app.controller.currentLevel;
        int last = app.controller.levelsCollection.levelsArrgs.length - 1;
        DesktopDriver.shootUntil("Level " + last + " Finished ...");
        String console = DesktopDriver.console();
        assertTrue(console, console.contains("Level " + last + " Finished ...\nfailed count : 5"));
        DesktopDriver.waitUntil("three tries back", () -> DesktopDriver.triesShown() == 3);
        assertSame(level, app.controller.currentLevel);
        DesktopDriver.waitUntil("play goes on", app::isInLevel);

        // Each report pairs the placed count with an integer percentage of 45; for 10 placed, 10 *
        // 100 / 45 gives 22 with the fraction dropped.
        Matcher report = Pattern.compile("Placed (\\d+) of 45Percentage : (\\d+)").matcher(console);
        while (report.find()) {
            assertEquals(Integer.parseInt(report.group(1)) * 100 / 45, Integer.parseInt(report.group(2)));
        }
    }
}
