/*
 * Calls Level's private check_Collide by reflection with the head bound of a new arrow, set at
 * several x offsets from one placed arrow at the origin, and compares the result with the raw
 * triangle count from collideWith. A Game_app with Consts is set up before any Arrow or Level is
 * built.
 */
package com.evdarex.crazyball.LevelControl.Modules;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdarex.crazyball.Consts;
import com.evdarex.crazyball.Desktop;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Animations.BallRotation.Rotate;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.jme3.bounding.BoundingVolume;
import com.jme3.collision.CollisionResults;

import org.junit.Test;

import java.lang.reflect.Method;

/** A new arrow fails only when its head meets more than 45 triangles of an earlier arrow's head. */
public class CollideLimitTest {

    private static Arrow arrowAt(float x) {
        Arrow arrow = new Arrow();
        arrow.setLocalTranslation(x, 0, 0);
        // Recomputes world bounds from the new translation; without it getWorldBound would not
        // reflect x.
        arrow.updateGeometricState();
        return arrow;
    }

    private static int touched(Arrow placed, Arrow shot) {
        // The number of triangles of the placed arrow's head hit by the shot arrow's head bound,
        // with no limit applied.
        return placed.getChild(0).collideWith(shot.getChild(0).getWorldBound(), new CollisionResults());
    }

    @Test
    public void onlyADeepTouchFails() throws Exception {
        new Game_app(new Desktop()).consts = new Consts(360, 520);
        Level level = new Level(new LevelProperties((short) 10, (short) -1, false, new Rotate(new float[3], new short[3], null)));
        Arrow placed = arrowAt(0);
        level.arrowsList.add(placed);
        Method collides = Level.class.getDeclaredMethod("check_Collide", BoundingVolume.class);
        collides.setAccessible(true);

        assertTrue((Boolean) collides.invoke(level, arrowAt(0).getChild(0).getWorldBound()));
        assertFalse((Boolean) collides.invoke(level, arrowAt(0.5f).getChild(0).getWorldBound()));
        // At 0.12 the overlap is still over the limit; at 0.13 the heads touch but stay under it,
        // so the boundary lies between the two.
        assertTrue((Boolean) collides.invoke(level, arrowAt(0.12f).getChild(0).getWorldBound()));
        Arrow grazing = arrowAt(0.13f);
        assertTrue(touched(placed, grazing) > 0);
        assertFalse("a graze under the limit passes", (Boolean) collides.invoke(level, grazing.getChild(0).getWorldBound()));
    }
}
