/*
 * Holds the fixed settings of one level: its rotation steps, the arrow target, the tracker size
 * and the illusion flag; target is package-private for Level, and stars starts at zero and can
 * change.
 */
package com.evdarex.crazyball.LevelControl.Modules;

import com.evdarex.crazyball.Objects.Animations.BallRotation.Rotate;

public class LevelProperties {
    public final Rotate[] rotates;
    public final short tracker_size;
    public final boolean illusion_enabled;
    public short stars = 0;
    final short target;


    public LevelProperties(short target, short tracker_size, boolean illusion_enabled, Rotate... rotates) {
        this.target = target;
        this.rotates = rotates;
        this.tracker_size = tracker_size;


        this.illusion_enabled = illusion_enabled;


    }
}
