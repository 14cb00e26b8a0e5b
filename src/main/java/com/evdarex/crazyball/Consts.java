/*
 * Keeps the game's shared tuning values and a small pool of random rotations. The constructor
 * derives the width ratio and screen height from the window size. getRandomRotationIndex walks the
 * static pool in a cycle and sometimes rerolls the chosen entry, so callers get an index into
 * rotates, not a Quaternion.
 */
package com.evdarex.crazyball;

import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;

public class Consts {
    /**
     * Seven rotations built from small random Euler angles when the class loads;
     * getRandomRotationIndex may later change entries in place.
     */
    public final static Quaternion[] rotates
        = new Quaternion[]{
        new Quaternion().fromAngles(random(), random(), random()),
        new Quaternion().fromAngles(random(), random(), random()),
        new Quaternion().fromAngles(random(), random(), random()),
        new Quaternion().fromAngles(random(), random(), random()),
        new Quaternion().fromAngles(random(), random(), random()),
        new Quaternion().fromAngles(random(), random(), random()),
        new Quaternion().fromAngles(random(), random(), random())
    };
    public final short max_valid_collide = 45;
    public final short arrow_sphere_samples = 12;
    public final float arrow_ball_size = 0.075f;
    public final short screen_height;
    public final float w_ratio;

    public Consts(float width, float height) {
        screen_height = (short) height;
        // Scale factor against a 720-unit reference width, e.g. the 360-wide desktop window gives
        // 0.5.
        w_ratio = width / 720;
    }

    private static float random(){
        // Either branch gives an integer that is divided by 1000, so fromAngles gets a small angle
        // in radians.
        return  (FastMath.rand.nextBoolean()
            ? FastMath.nextRandomInt(2, 1)
            : FastMath.nextRandomInt(-1, 2)) / 1000f;
    }

    /**
     * Starts at -1 so the first call returns 0; shared by all callers because it is static.
     */
    private static short index = -1;

    public static short getRandomRotationIndex(){
        index++;
        // Wraps after the last entry, so seven calls in a row return 0 through 6 and the eighth
        // returns 0 again.
        if(index >= rotates.length) index = 0;
        if(FastMath.rand.nextBoolean())
            rotates[index] = rotates[index].fromAngles(random(),random(),random());
        return index;
    }
}
