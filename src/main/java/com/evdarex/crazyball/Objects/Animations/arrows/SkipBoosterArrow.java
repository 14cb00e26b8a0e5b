/*
 * Plays the booster skip of one arrow. A block given to OnNextApply plays the booster sound when
 * sounds are allowed, marks the arrow skipped, sets the success material and starts the runner.
 * Each update raises time by twice tpf and spins the arrow one step per time unit, and apply
 * writes time as its distance. Past 4 the runner finishes, and another OnNextApply block detaches
 * the arrow from the ball.
 */
package com.evdarex.crazyball.Objects.Animations.arrows;

import com.evdarex.crazyball.Consts;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.evdarex.crazyball.Treading.OnNextApply;
import com.evdarex.crazyball.Treading.Runner;

public class SkipBoosterArrow extends Runner {
    private final Arrow arrow;
    private float time = 1;
    /**
     * Drawn once per instance, so every frame applies the same rotation step.
     */
    private final short rotation_index = Consts.getRandomRotationIndex();

    public SkipBoosterArrow(Arrow arrow) {
        super(false);

        this.arrow = arrow;

        new OnNextApply() {
            @Override
            public void do_this() {
                if (Game_app.game.can_run_sounds())
                    Game_app.game.booster_audio.playInstance();

                arrow.skip();
                arrow.setMaterial(Game_app.game.materials.skiped_success_arrow_mat);
                SkipBoosterArrow.this.start();
            }
        };
    }

    @Override
    public void apply() {
        arrow.setDistance(time);
        arrow.setTransformRefresh();
    }

    @Override
    public final void update(float five_tpf, int time_units_per_frame, float tpf) {
        time += tpf * 2;

        for (int i = 0 ; i < time_units_per_frame; i++){
            arrow.getLocalRotation().multLocal(Consts.rotates[rotation_index]);
        }

        // time runs from 1 past 4 at 2 * tpf, which is once tpf totals more than 1.5.
        if (time > 4) {
            finish();

            new OnNextApply() {
                @Override
                public void do_this() {
                    Game_app.game.ball.detachChild(SkipBoosterArrow.this.arrow);
                }
            };
        }
    }
}
