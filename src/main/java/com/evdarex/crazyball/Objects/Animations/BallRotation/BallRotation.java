/*
 * Spins the ball through a cycle of Rotate presets, each running for a fixed time before the next
 * takes over. Each update eases the current speed toward a value from the preset's speed pattern
 * and turns the shared ballRotate quaternion by whole rotate_speed steps, which apply copies onto
 * the ball. When the time is used up, hits are disabled and the speed decays. Then next saves the
 * orientation into starts and launches a TurnBall that slerps ballRotate to the next preset's
 * saved start.
 */
package com.evdarex.crazyball.Objects.Animations.BallRotation;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.Treading.Runner;
import com.jme3.math.Quaternion;

public class BallRotation extends Runner {
    /**
     * max_time is compared against summed delta; MAX_FRAMES_CURRENT_SPEED is the frame count
     * between speed-pattern steps.
     */
    private static final short max_time = 15, MAX_FRAMES_CURRENT_SPEED = 1000;
    /**
     * Fractional rotation steps carried between updates; each whole unit applies one rotate_speed
     * multiplication.
     */
    private float consumer = 0;
    private final Quaternion[] starts;
    private float time = 0, time_to_next = 0;
    private final Rotate[] rotates;
    private short frames_from_current_speed_update = 0;
    private short current_speed_index = 0, index;
    private float must_be_current_speed = 0, current_speed = 0;
    private final Level level;
    private Rotate current;
    public Quaternion ballRotate;

    public BallRotation(Rotate[] rotates, Level level, Quaternion[] starts) {
        super(false);
        this.level = level;
        this.rotates = rotates;
        this.starts = starts;
        restData();
    }

    @Override
    public void apply() {
        Game_app.game.ball.setLocalRotation(ballRotate);
    }

    @Override
    public final void update(float smooth, int frames, float delta) {
        // Wind-down phase: once time reaches 15, the speed decays toward zero for one further unit
        // of summed delta while rotation continues, then next(false) switches preset
        // unconditionally.
        if (time >= max_time) {
            time_to_next += delta;
            level.setCanHit(false);
            if (time_to_next < 1) {
                current_speed += (0 - current_speed) * delta;
                if (current_speed > 0) {
                    consumer += current_speed * frames;
                    while (consumer > 1) {
                        consumer -= 1;
                        ballRotate.multLocal(current.rotate_speed);
                    }
                } else {
                    consumer += -current_speed * frames;
                    while (consumer > 1) {
                        consumer -= 1;
                        ballRotate.multLocal(current.rotate_speed.inverse());
                    }
                }
            } else {
                next(false);
            }
            return;
        }
        time += delta;
        frames_from_current_speed_update += frames;
        if (frames_from_current_speed_update >= MAX_FRAMES_CURRENT_SPEED) {
            frames_from_current_speed_update -= MAX_FRAMES_CURRENT_SPEED;
            // Only the frames up to the pattern boundary drive this update's rotation, and the
            // overflow is dropped: a counter of 990 plus 20 frames gives 1010, so frames becomes
            // 10 and the counter restarts at 0.
            frames -= frames_from_current_speed_update;
            frames_from_current_speed_update = 0;
            current_speed_index++;
            if (current_speed_index >= current.speed_pattern.length) {
                current_speed_index = 0;
            }
            must_be_current_speed = current.speed_pattern[current_speed_index];
        }
        current_speed += (must_be_current_speed - current_speed) * smooth;
        if (current_speed > 0) {
            // Example: speed 0.5 over 3 frames adds 1.5, giving one step and leaving 0.5; a
            // consumer of exactly 1 waits for the next update because the test is strict.
            consumer += current_speed * frames;
            while (consumer > 1) {
                consumer -= 1;
                ballRotate.multLocal(current.rotate_speed);
            }
        } else {
            consumer += -current_speed * frames;
            while (consumer > 1) {
                consumer -= 1;
                ballRotate.multLocal(current.rotate_speed.inverse());
            }
        }
    }

    private void restData() {
        current = rotates[index];
        time = 0;
        time_to_next = 0;
        frames_from_current_speed_update = 0;
        current_speed_index = 0;
        must_be_current_speed = current.speed_pattern[current_speed_index];
        current_speed = 0;
    }

    public void next(boolean hit_check) {
        // Skips the switch only when hit_check is set and the game is not in a level, hits are
        // blocked, or there is just one preset; next(false) always switches.
        if (!(hit_check && (!Game_app.game.isInLevel() || !level.canHit || rotates.length == 1))) {
            if (current != null) {
                // Stores where the ball ended, so returning to this preset later resumes from that
                // orientation.
                starts[index].set(ballRotate);
            }
            if (index >= rotates.length - 1) {
                index = 0;
            } else {
                index++;
            }
            restData();
            // ballRotate is passed as both the source and the quaternion TurnBall writes into, so
            // the turn starts from the present orientation.
            new TurnBall(ballRotate, starts[index], ballRotate, level);
        }
    }
}
