/*
 * Smoothly turns a quaternion from a copied start to a copied end over about half a unit of summed
 * delta, pausing the level's ball rotation and blocking hits meanwhile. On completion it snaps to
 * the end, restarts the ball rotation, re-enables hits and finishes itself. apply reuses the ball
 * rotation's apply to push the result.
 */
package com.evdarex.crazyball.Objects.Animations.BallRotation;

import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.Treading.Runner;
import com.jme3.math.Quaternion;

public class TurnBall extends Runner {
    private float time = 0;
    private final Quaternion from;
    private final Quaternion to;
    private final Quaternion rotation;
    private final Level level;

    public TurnBall(Quaternion start, Quaternion end, Quaternion rotation, Level level) {
        // Copies are taken because rotation may be the same object as start and is overwritten
        // while turning.
        from = new Quaternion(start);
        to = new Quaternion(end);
        this.rotation = rotation;
        this.level = level;
        this.level.ballRotation.finish();
        level.setCanHit(false);
    }

    @Override
    public void apply() {
        level.ballRotation.apply();
    }

    @Override
    public final void update(float smooth, int frames, float delta) {
        if (time >= 1) {
            rotation.set(to);
            level.ballRotation.start();
            level.setCanHit(true);
            finish();
        } else {
            rotation.slerp(from, to, time);
            // time rises by twice delta, so reaching 1 takes about 0.5 of summed delta.
            time += delta * 2;
        }
    }
}
