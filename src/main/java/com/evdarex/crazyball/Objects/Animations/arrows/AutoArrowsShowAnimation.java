/*
 * Grows a level's auto arrows from distance 0 to 1. Update advances time by twice tpf, and apply
 * writes that time to every arrow as its distance. At 1 the runner finishes and hands the same
 * list back to the level.
 */
package com.evdarex.crazyball.Objects.Animations.arrows;

import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.evdarex.crazyball.Treading.Runner;

import java.util.ArrayList;

public class AutoArrowsShowAnimation extends Runner {
    private final ArrayList<Arrow> arrows;
    private float time = 0;
    private final Level level;

    public AutoArrowsShowAnimation(ArrayList<Arrow> arrows, Level level) {
        super(true);

        // The list is kept by reference, not copied.
        this.arrows = arrows;
        this.level = level;
    }

    @Override
    public void apply() {
        for (Arrow arrow : arrows) {
            arrow.setDistance(time);
        }
    }

    @Override
    public final void update(float five_tpf, int time_units_per_frame, float tpf) {
        // time reaches 1 once tpf totals 0.5, and apply() then sees the clamped 1, so the arrows
        // end at distance 1.
        time += tpf * 2;

        if (time >= 1) {
            time = 1;

            finish();

            level.auto_arrows_animation_finished(arrows);
        }
    }
}
