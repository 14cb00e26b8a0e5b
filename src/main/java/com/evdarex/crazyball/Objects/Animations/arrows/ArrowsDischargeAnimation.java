package com.evdarex.crazyball.Objects.Animations.arrows;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.evdarex.crazyball.Treading.Updater;

import java.util.ArrayList;

public class ArrowsDischargeAnimation extends Updater {

    private final ArrayList<Arrow> arrows;
    private final short skipped_arrows_count;

    private int arrows_time = 0;


    public ArrowsDischargeAnimation(){
        // Copied so that removing arrows here leaves the level's own list untouched.
        arrows = new ArrayList<>(Game_app.game.controller.currentLevel.arrowsList);//copied;

        // Batch size is ceil(size / 20), so the arrows leave in about 20 batches; e.g. 45 arrows
        // gives 3 per batch.
        skipped_arrows_count = (short) Math.ceil(arrows.size() / 20f);
    }

    @Override
    public final void update(float five_tpf, int time_units_per_frame, float tpf) {

        arrows_time +=time_units_per_frame;

        // Each 100 accumulated time units release one batch, and the remainder is kept for the next
        // one.
        if(arrows_time >= 100)
        {
            arrows_time -=100;

            if(!arrows.isEmpty() && arrows.size() >= skipped_arrows_count) {
                //something like here the number of arrows will be remove on this one tick

                Arrow[] skipped = new Arrow[skipped_arrows_count];

                for (short index= 0 ; index < skipped_arrows_count; index++){
                    skipped[index] = arrows.remove(0);
                }

                new SkipArrowsAnimation(skipped);

            }else if (arrows.isEmpty()){
                finish();
            }else {//most probably when the arrows.size() == 1
                Arrow arrow = arrows.remove(0);

                new SkipArrowsAnimation(arrow);
            }
        }
    }
}
