/*
 * Two unit checks on a Game_app built without a platform: a Tracker with cap 3 gains after three
 * placements, and a discharge animation updated on a level with no arrows calls finish at once.
 */
package com.evdarex.crazyball.Objects.Animations;

import static org.junit.Assert.assertTrue;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.Controller;
import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.LevelControl.Modules.LevelProperties;
import com.evdarex.crazyball.Objects.Animations.arrows.ArrowsDischargeAnimation;

import org.junit.Test;

/** The booster fills at its cap; a discharge with no arrows ends. */
public class AnimationRulesTest {

    @Test
    public void boosterGainsWhenPlacementsReachTheCap() {
        // Built for its side effect: the code under test reaches the app through the static
        // Game_app.game.
        new Game_app(null);
        Tracker tracker = new Tracker(3);
        for (int i = 0; i < 3; i++) tracker.arrow_placing();
        assertTrue(tracker.isGaining);
    }

    @Test
    public void dischargeOfNoArrowsFinishes() {
        Game_app game = new Game_app(null);
        game.controller = new Controller();
        game.controller.currentLevel = new Level(new LevelProperties((short) 10, (short) -1, false));
        boolean[] finished = {false};
        new ArrowsDischargeAnimation() {
            @Override
            public void finish() {
                // super.finish still runs so the animation ends as usual; the flag only records
                // the call.
                super.finish();
                finished[0] = true;
            }
        }.update(0, 100, 0);
        assertTrue(finished[0]);
    }
}
