/*
 * Holds one rotation preset: a start orientation, a per-step rotation built from angles scaled
 * down by 11000, optional arrow values, and a speed pattern that falls back to a constant 1 when
 * null.
 */
package com.evdarex.crazyball.Objects.Animations.BallRotation;

import com.jme3.math.Quaternion;

public class Rotate {
    public final Quaternion rotate_speed, start_from;
    public final short[] autoArrows;
    final float[] speed_pattern;

    private Rotate(float[] start_angles, short[] rotate_angles, short[] autoArrows, float[] speed_pattern) {
        start_from = new Quaternion().fromAngles(start_angles);
        // Example: angles of 110 become 0.01 radians per step about each axis, passed to
        // fromAngles in x, y, z order.
        rotate_speed = new Quaternion().fromAngles(new float[]{rotate_angles[0] / 11000f, rotate_angles[1] / 11000f, rotate_angles[2] / 11000f});
        this.autoArrows = autoArrows;
        if (speed_pattern == null) {
            this.speed_pattern = new float[]{1};
        } else {
            this.speed_pattern = speed_pattern;
        }
    }

    public Rotate(float[] start_angles, short[] rotate_angles, float[] speed_pattern, short... autoArrows) {
        this(start_angles, rotate_angles, autoArrows, speed_pattern);
    }
}
