/*
 * Base for tasks driven by the shared update thread. A runner can join the updaters list, whose
 * update gets frame timings, and the appliers list, whose apply runs from Runners.apply(). The
 * applying and updating flags record membership so pausing removes only what was added.
 * UpdatableArray stages adds and removes until its update() commits them.
 */
package com.evdarex.crazyball.Treading;

import com.evdarex.crazyball.Game_app;

public abstract class Runner {

    private boolean applying, updating;

    protected Runner() {
        this(true);
    }

    /**
     * With start_now false, subclasses pick which list to join, as OnNextApply and Updater do.
     */
    public Runner(boolean start_now) {
        if (start_now) start();
    }

    public abstract void update(float five_tpf, int time_units_per_frame, float tpf);

    public abstract void apply();

    public void finish() {
        pause_apply();
        pause_update();
    }

    public void start() {
        continue_apply();
        continue_update();
    }

    protected void continue_update() {
        Game_app.game.update_thread.updaters.Add(this);
        updating = true;
    }

    void continue_apply() {
        Game_app.game.update_thread.appliers.Add(this);
        applying = true;
    }

    protected void pause_update() {
        if (updating) {
            Game_app.game.update_thread.updaters.Remove(this);
            updating = false;
        }
    }

    void pause_apply() {
        if (applying) {
            Game_app.game.update_thread.appliers.Remove(this);
            applying = false;
        }
    }

    public class SmoothFloatUpdater {
        public float must_be, value;

        public void update(float mul) {
            // Moves value a fraction mul toward must_be. With value 0, must_be 10 and mul 0.2,
            // value becomes 2, then 3.6.
            value += (must_be - value) * mul;
        }
    }
}
