/*
 * Spins the ball around one Rotate preset without end, with no time limit or preset switching.
 * Each update steps through the preset's speed pattern every 1000 frames and eases the current
 * speed toward that pattern value by smooth. It turns ballRotate by one rotate_speed, or its
 * inverse when the speed is negative, per whole unit of speed times frames, and apply copies
 * ballRotate onto the ball. ballRotate must be assigned before the first update or apply, as both
 * use it.
 */
package com.evdarex.crazyball.Objects.Animations.BallRotation;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Treading.Runner;
import com.jme3.math.Quaternion;

public class BallRotation_one_dir extends Runner {
    private static final short MAX_FRAMES_CURRENT_SPEED = 1000;
    private final Rotate current;
    private float consumer = 0;
    private short frames_from_current_speed_update, current_speed_index = 0;
    private float must_be_current_speed, current_speed;
    public Quaternion ballRotate;

    public BallRotation_one_dir(Rotate rotate) {
        super(false);
        current = rotate;
        must_be_current_speed = current.speed_pattern[0];
    }

    @Override
    public void apply() {
        Game_app.game.ball.setLocalRotation(ballRotate);
    }

    @Override
    public final void update(float smooth, int frames, float delta) {
        frames_from_current_speed_update += frames;
        if (frames_from_current_speed_update >= MAX_FRAMES_CURRENT_SPEED) {
            frames_from_current_speed_update -= MAX_FRAMES_CURRENT_SPEED;
            // As in the timed rotation, frames past the 1000 boundary are dropped from this
            // update's rotation rather than carried over.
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
}
