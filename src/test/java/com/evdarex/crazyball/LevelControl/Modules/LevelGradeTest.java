/*
 * Finishes levels of target 20 with a given number of arrows and reads the stars and the pass flag
 * that finish_level hands to the Desktop subclass's level_finished. Consts, a Controller and a
 * mission are set before any level ends.
 */
package com.evdarex.crazyball.LevelControl.Modules;

import static org.junit.Assert.assertEquals;

import com.evdarex.crazyball.Consts;
import com.evdarex.crazyball.CrossListener;
import com.evdarex.crazyball.Desktop;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Animations.BallRotation.Rotate;
import com.evdarex.crazyball.Objects.Nodes.Arrow;

import org.junit.Test;

/** A level's end: the stars (85, 95 and 100 % of its target) and whether it counts as passed. */
public class LevelGradeTest {
    private boolean won;
    private short stars;

    private final Game_app app = new Game_app(new Desktop() {
        @Override
        public CrossListener.callback<Boolean> level_finished(boolean selected, short prec, int placed) {
            won = selected;
            stars = prec;
            return new CrossListener.callback<>();
        }
    });

    private void finishWith(int placed) {
        Level level = new Level(new LevelProperties((short) 20, (short) -1, false, new Rotate(new float[3], new short[3], null)));
        for (int i = 0; i < placed; i++) level.arrowsList.add(new Arrow());
        level.finish_level(false);
    }

    @Test
    public void starsFollowThePlacedShareOfTheTarget() {
        app.consts = new Consts(360, 520);
        app.controller = new Controller();
        app.controller.levelsCollection = new _Mission(Level.class) {
        };
        // Rows are placed, stars, passed. With target 20, 20 is 100 % and gives three stars, 19 is
        // 95 % for two, 17 is 85 % for one, and 16 at 80 % gives none and does not pass.
        int[][] placedStarsWon = {{20, 3, 1}, {19, 2, 1}, {17, 1, 1}, {16, 0, 0}, {0, 0, 0}};
        for (int[] c : placedStarsWon) {
            finishWith(c[0]);
            assertEquals("stars for " + c[0], c[1], stars);
            assertEquals("passed for " + c[0], c[2] == 1, won);
        }
    }
}
