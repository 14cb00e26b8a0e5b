/*
 * Animates an arrow sliding in along z from 4.5 to 0. The constructor attaches the arrow to the
 * root node, and update advances time by ten times tpf and passes the same progress to the tries
 * tracker. At time 1, update calls finish and the subclass hook finish_update.
 */
package com.evdarex.crazyball.Objects.Animations.arrows;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.evdarex.crazyball.Treading.Runner;

public abstract class ArrowHitAnimation extends Runner {
    private final Arrow arrowNode;
    private final float first_pos_z = 4.5f;
    private float time = 0f;
    public ArrowHitAnimation(Arrow arrowNode) {
        this.arrowNode = arrowNode;

        Game_app.game.getRootNode().attachChild(this.arrowNode);
    }

    @Override
    public void apply() {
        arrowNode.setTransformRefresh();

        Game_app.game.tracker_progress.tries_.apply();
    }

    @Override
    public final void update(float five_tpf, int time_units_per_frame, float tpf) {
        time += tpf * 10;

        if(time >= 1){
            finish();

            finish_update();

            // Clamping puts the arrow at exactly z 0 on this final frame.
            time = 1;//time limits
        }

        arrowNode.getLocalTranslation().z = (1f - time) * first_pos_z;

        Game_app.game.tracker_progress.tries_.update(time);
    }


    protected abstract void finish_update();

}
