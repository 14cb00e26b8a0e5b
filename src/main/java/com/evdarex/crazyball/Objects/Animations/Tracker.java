/*
 * Tracks a booster gauge that arrow placements fill and that drains after a pause. Each placement
 * raises the target by 400, capped at max. After more than 400 frames without a placement, the
 * target falls by one per frame down to zero. Update eases the shown value toward the target and
 * stores value/max as the percentage for apply and the materials. It keeps isGaining true only
 * while the target stays at max with boosters enabled, and finish zeroes the gauge on the next
 * apply.
 */
package com.evdarex.crazyball.Objects.Animations;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Treading.OnNextApply;
import com.evdarex.crazyball.Treading.Runner;

public class Tracker extends Runner {
    private static final short quarter_time_block = 0, time_block = 400;
    private final Runner.SmoothFloatUpdater booster_progress = new Runner.SmoothFloatUpdater();
    public final boolean booster_enabled;
    private final short max;

    public boolean isGaining = false;
    private float booster_percentage;


    public Tracker(int boosters) {
        super(false);
        booster_enabled = boosters > 0;
        if (booster_enabled) {
            // Example: 2 boosters give a max of 800, so two placements fill the gauge; without
            // boosters max is fixed at 1200.
            max = (short) (boosters * time_block);
            start();
        } else {
            max = 1200;
            continue_update();
        }
        new OnNextApply() {
            @Override
            public void do_this() {
                Game_app.game.tracker_progress.rest(booster_enabled);
            }
        };
    }

    private short time_after_last_hit = 0;

    public void arrow_placing() {
        booster_progress.must_be += time_block;
        if (booster_progress.must_be >= max) {
            booster_progress.must_be = max;
            // isGaining is only raised when boosters exist; update clears it as soon as the target
            // dips below max.
            isGaining = booster_enabled;
        }

        time_after_last_hit = 0;
    }


    @Override
    public void apply() {
        Game_app.game.tracker_progress.setProgress(booster_percentage);
    }

    @Override
    public void finish() {
        super.finish();
        new OnNextApply() {
            @Override
            public void do_this() {
                booster_progress.must_be = 0;
                booster_progress.value = 0;
                booster_percentage = 0;
                Tracker.this.apply();
            }
        };
    }

    @Override
    public final void update(float smooth, int frames, float delta) {
        time_after_last_hit += frames;
        if (time_after_last_hit > time_block) {
            booster_progress.must_be -= frames;
            if (booster_progress.must_be < 0) {
                booster_progress.must_be = 0;
                // The pause counter is reset only here and in arrow_placing, so draining continues
                // until the target reaches zero or another placement arrives.
                time_after_last_hit = 0;
            }
        }
        booster_progress.update(smooth);
        if (booster_enabled) {
            if (isGaining) {
                if (booster_progress.must_be < max) {
                    isGaining = false;
                }
            }
        }
        booster_percentage = booster_progress.value / max;
        if (booster_percentage < 0) {
            booster_percentage = 0;
        }
        Game_app.game.materials.tracker_update(booster_percentage);
    }

    public float get_progress_percentage() {
        // Reports the target rather than the eased value, so it runs ahead of what apply displays.
        return booster_progress.must_be / max;
    }
}
