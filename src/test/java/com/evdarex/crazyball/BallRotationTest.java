/*
 * Checks BallRotation.next on a level built by hand. rotationOf wires a BallRotation to the level
 * with an array of start quaternions and a current turn, and the test then reads that array to see
 * which slot next wrote. Between switches it waits for canHit to come back before calling finish,
 * because an accepted switch starts a turn that clears canHit.
 */
package com.evdarex.crazyball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.LevelControl.Modules.LevelProperties;
import com.evdarex.crazyball.Objects.Animations.BallRotation.BallRotation;
import com.evdarex.crazyball.Objects.Animations.BallRotation.Rotate;
import com.jme3.math.Quaternion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The switch to the next rotation: asked by the player only while the level takes arrows and has
 * several; it keeps the turn reached under the old rotation and goes round the rotations in order.
 */
@RunWith(RobolectricTestRunner.class)
public class BallRotationTest {

    /**
     * Turns by the angle in radians about the first axis only, so equal angles give equal
     * quaternions, which is what the assertions compare.
     */
    private static Quaternion turned(float angle) {
        return new Quaternion().fromAngles(angle, 0, 0);
    }

    private static BallRotation rotationOf(Level level, Quaternion[] starts) {
        Rotate[] rotates = level.propertise.rotates;
        BallRotation rotation = new BallRotation(rotates, level, starts);
        level.ballRotation = rotation;
        // The turn that the first accepted switch should store in starts[0]; 0.3 differs from both
        // start values, so the write shows.
        rotation.ballRotate = turned(0.3f);
        return rotation;
    }

    private static void turnDone(Level level) {
        // The turn's end gives canHit back; only after that is finish called on the rotation.
        DesktopDriver.waitUntil("the turn's end", () -> level.canHit);
        level.ballRotation.finish();
    }

    @Test
    public void nextKeepsTheTurnAndGoesRound() {
        // Brings up the running program first, so that a turn started by next can run to its end.
        DesktopDriver.start();
        Rotate rotate = new Rotate(new float[3], new short[]{6, -6, 6}, null);
        // Two rotates, so the level has two rotations to go round.
        Level level = new Level(new LevelProperties((short) 10, (short) -1, false, rotate, rotate));
        Quaternion[] starts = {turned(1), turned(2)};
        BallRotation rotation = rotationOf(level, starts);

        // canHit is still false on the new level here, so this call must leave starts untouched.
        rotation.next(true);
        assertEquals("no switch while the level takes no arrows", turned(1), starts[0]);
        level.canHit = true;
        rotation.next(true);
        assertEquals(turned(0.3f), starts[0]);
        assertFalse("the ball turns", level.canHit);
        turnDone(level);

        rotation.ballRotate.set(turned(0.7f));
        // Each later switch writes the turn reached into the next slot in order, 1 and then 0,
        // wrapping round after the last.
        rotation.next(false);
        assertEquals("the second rotation's turn is kept", turned(0.7f), starts[1]);
        turnDone(level);
        rotation.ballRotate.set(turned(0.9f));
        rotation.next(false);
        assertEquals("and round to the first again", turned(0.9f), starts[0]);
        turnDone(level);

        // A level with one rotation only: next must change nothing even while canHit allows it.
        Level single = new Level(new LevelProperties((short) 10, (short) -1, false, rotate));
        Quaternion[] only = {turned(1)};
        BallRotation one = rotationOf(single, only);
        single.canHit = true;
        one.next(true);
        assertEquals("one rotation: nothing to switch to", turned(1), only[0]);
    }
}
