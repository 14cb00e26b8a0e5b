/*
 * Moves the ball along z to bring it into or out of view. StartAnimation drops it from z 10 toward
 * -5 and stops once below 0.01. EndAnimation first runs an arrows discharge, then detaches the
 * guid node from the ball and sends the ball from 0 toward 15, stopping above 7. On finish it
 * attaches guid to rootNode, snaps z to 0 or 6 and tells the controller which animation completed.
 */
package com.evdarex.crazyball.Objects.Animations;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Animations.arrows.ArrowsDischargeAnimation;
import com.evdarex.crazyball.Treading.OnNextApply;
import com.evdarex.crazyball.Treading.Runner;
import com.jme3.math.Vector3f;

public class BallSwitchAnimation extends Runner {
    private boolean type_start;
    private final Vector3f loc = new Vector3f();
    /**
     * Guards against starting a second discharge while one is still running.
     */
    private float toz;
    private boolean discharging = false;

    public BallSwitchAnimation() {
        super(false);
    }

    @Override
    public void apply() {
        Game_app.game.ball.setLocalTranslation(loc);
    }

    @Override
    public final void update(float smooth, int frames, float delta) {
        // Covers a fraction delta of the remaining gap each update, so motion slows near the
        // target; each target lies beyond its stop threshold so the threshold is actually crossed.
        loc.z += (toz - loc.z) * delta;
        if (type_start) {
            if (loc.z < 0.01f)
                finish();
        } else {
            if (loc.z > 7)
                finish();
        }
    }

    public void StartAnimation() {
        loc.set(0, 0, 10);
        toz = -5;
        type_start = true;
        start();
    }

    public void EndAnimation() {
        // Repeated calls during a discharge are ignored until its finish clears the flag.
        if (!discharging) {
            discharging = true;
            new ArrowsDischargeAnimation() {
                @Override
                public void finish() {
                    super.finish();
                    new OnNextApply() {
                        @Override
                        public void do_this() {
                            Game_app.game.ball.detachChild(Game_app.game.guid);
                        }
                    };
                    BallSwitchAnimation.this.discharging = false;
                    BallSwitchAnimation.this.start();
                    BallSwitchAnimation.this.loc.set(0, 0, 0);
                    BallSwitchAnimation.this.toz = 15;
                    BallSwitchAnimation.this.type_start = false;
                }
            };
        }
    }

    @Override
    public void finish() {
        super.finish();
        new OnNextApply() {
            @Override
            public void do_this() {
                Game_app.game.rootNode.attachChild(Game_app.game.guid);
                // type_start tells which animation ended; it is read when the deferred code runs.
                if (type_start) {
                    loc.z = 0;
                    Game_app.game.ball.setLocalTranslation(loc);
                    Game_app.game.controller.start_animation_done();
                } else {
                    loc.z = 6;
                    Game_app.game.ball.setLocalTranslation(loc);
                    Game_app.game.controller.end_animation_done();
                }
            }
        };
    }
}
