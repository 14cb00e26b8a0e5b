/*
 * Builds the ball node from a sphere geometry kept in a field and an "Axis" node of three
 * cylinders. The cylinders share one mesh and a grey material and are rotated to point along z, y
 * and x. reset(level) detaches every child and reattaches only the sphere, gives the ball a random
 * orientation, resets materials for the level, and puts the ball at z = 10 with unit scale.
 */
package com.evdarex.crazyball.Objects.Nodes;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.Objects.Materials.DefaultMaterial;
import com.jme3.math.FastMath;
import com.jme3.math.Quaternion;
import com.jme3.math.Vector3f;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Cylinder;
import com.jme3.scene.shape.Sphere;

public class Ball extends Node {

    private final Geometry geometry;

    public Ball() {
        geometry = new Geometry("Sphere", new Sphere(24, 24, 0.32f));

        geometry.setMaterial(Game_app.game.materials.ball_mat);
        Node node = new Node("Axis");
        Cylinder cylinder = new Cylinder(3, 5, .05f, .83f, true);
        node.attachChild(new Geometry("AxisArrowZ ", cylinder));
        Geometry axisY = new Geometry("AxisArrowY", cylinder);
        node.attachChild(axisY);
        axisY.setLocalRotation(new Quaternion().fromAngleAxis(FastMath.HALF_PI, Vector3f.UNIT_X));
        Geometry axisX = new Geometry("AxisArrowX", cylinder);
        node.attachChild(axisX);
        axisX.setLocalRotation(new Quaternion().fromAngleAxis(FastMath.HALF_PI, Vector3f.UNIT_Y));
        node.setMaterial(new DefaultMaterial(125, 125, 125));
        attachChild(node);

    }

    public Ball reset(Level level) {
        // Clearing first keeps repeated resets from stacking spheres. The axis node is dropped on
        // the first reset and is not re-added here.
        detachAllChildren();
        attachChild(geometry);

        // Each angle falls in [0, PI), so a random draw of 0.5 gives about 1.57 radians on that
        // axis.
        setLocalRotation(new Quaternion().fromAngles(
                FastMath.nextRandomFloat() * FastMath.PI,
                FastMath.nextRandomFloat() * FastMath.PI,
                FastMath.nextRandomFloat() * FastMath.PI
        ));
        Game_app.game.materials.reset(level);
        setLocalTranslation(0, 0, 10);
        setLocalScale(new Vector3f(1, 1, 1));
        // Returning this lets callers chain the reset with further setup.
        return this;
    }

}
