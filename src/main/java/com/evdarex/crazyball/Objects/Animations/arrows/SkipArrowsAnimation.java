/*
 * Flies a batch of arrows outward while spinning them, then removes them from the ball. The
 * constructor passes the setup to an OnNextApply block, which marks each arrow skipped, gives it a
 * material from the DefaultMaterial pool and then starts this runner. Update raises time and spins
 * the arrows, and apply writes time as each arrow's distance. Past 7.95 the runner finishes, and a
 * second OnNextApply block detaches the arrows from the ball node.
 */
package com.evdarex.crazyball.Objects.Animations.arrows;

import com.evdarex.crazyball.Consts;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Materials.DefaultMaterial;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.evdarex.crazyball.Treading.OnNextApply;
import com.evdarex.crazyball.Treading.Runner;

public class SkipArrowsAnimation extends Runner {
    private final Arrow[] arrows;
    /**
     * One random index is shared by the whole batch, so every arrow in it gets the same rotation
     * step each frame.
     */
    private final short rotation_index = Consts.getRandomRotationIndex();
    private float time = 1;

    public SkipArrowsAnimation(Arrow... arrows) {
        super(false);

        this.arrows = arrows;

        new OnNextApply() {
            @Override
            public void do_this() {
                for (Arrow arrow : arrows) {
                    arrow.skip();
                    arrow.setMaterial(DefaultMaterial.random_material());
                }
                SkipArrowsAnimation.this.start();
            }
        };
    }


    @Override
    public void apply() {
        for (Arrow arrow : arrows) {
            arrow.setDistance(time);
            arrow.setTransformRefresh();
        }
    }

    @Override
    public final void update(float five_tpf, int time_units_per_frame, float tpf) {
        time += tpf * 2;

        for (Arrow arrow : arrows){
            // One rotation step per time unit of the frame, so the spin rate follows the time units
            // rather than the frame count.
            for (int i = 0 ; i < time_units_per_frame; i++){
                arrow.getLocalRotation().multLocal(Consts.rotates[rotation_index]);
            }
        }

        // time starts at 1 and grows by 2 * tpf, so the run ends once tpf totals about 3.5.
        if (time > 7.95f) {
            finish();


            new OnNextApply() {
                @Override
                public void do_this() {
                    for (Arrow arrow : SkipArrowsAnimation.this.arrows) {
                        Game_app.game.ball.detachChild(arrow);
                    }
                }
            };
        }
    }
}
