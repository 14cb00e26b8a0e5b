/*
 * Stages start, finish, pause and continue calls on a runner that does nothing. It then runs one
 * pass of the update thread's updaters and appliers and checks whether the runner is in the
 * updaters list.
 */
package com.evdarex.crazyball.Treading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdarex.crazyball.Game_app;

import org.junit.Test;

/** Staged starts and stops of a runner land on the next pass as the last call asked. */
public class UpdatableArrayTest {

    private static Runner runner() {
        return new Runner(false) {
            @Override
            public void update(float five_tpf, int time_units_per_frame, float tpf) {
            }

            @Override
            public void apply() {
            }
        };
    }

    private static boolean updatingAfterPass(Runner runner) {
        UpdatableArray updaters = Game_app.game.update_thread.updaters;
        // One pass runs both arrays, updaters first; contains is read only after both, so it shows
        // what the staged calls left.
        updaters.update();
        Game_app.game.update_thread.appliers.update();
        return updaters.contains(runner);
    }

    @Test
    public void theLastCallBeforeAPassCounts() {
        new Game_app(null);
        Runner fresh = runner();
        fresh.start();
        // Started and finished before any pass: the later call wins, so the runner is never added.
        fresh.finish();
        assertFalse("finished before its first pass", updatingAfterPass(fresh));
        fresh.start();
        assertTrue(updatingAfterPass(fresh));

        fresh.pause_update();
        fresh.continue_update();
        assertTrue("paused and continued in one pass", updatingAfterPass(fresh));
        fresh.finish();
        assertFalse(updatingAfterPass(fresh));
    }
}
