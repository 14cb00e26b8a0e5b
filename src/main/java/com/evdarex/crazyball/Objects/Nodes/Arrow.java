/*
 * Builds an arrow marker as a scene node with two children: a sphere head at index 0 and a thin
 * cylinder shaft at index 1. The shaft stays hidden until placed() shows it, and skip() hides it
 * again. Copies come from new_auto() or new_one(), which clone the node and then set the material
 * and the auto_arrow flag.
 */
package com.evdarex.crazyball.Objects.Nodes;

import com.evdarex.crazyball.Game_app;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Cylinder;
import com.jme3.scene.shape.Sphere;

public class Arrow extends Node {

    public boolean auto_arrow = false;

    public Arrow() {
        super("A");

        Sphere sphere = new Sphere(Game_app.game.consts.arrow_sphere_samples, Game_app.game.consts.arrow_sphere_samples, Game_app.game.consts.arrow_ball_size);
        attachChild(new Geometry("0", sphere));

        Cylinder cylinder = new Cylinder(3, 3, 0.004f, 0.4f, true);
        Geometry geometry = new Geometry("0", cylinder);
        attachChild(geometry);
        geometry.setCullHint(CullHint.Always);
        // Puts the head 1 unit along z and the shaft at 0.62 units. getChild(0) and getChild(1)
        // depend on the attach order above.
        setDistance(1.f);
    }

    public void setDistance(float v) {
        getChild(0).setLocalTranslation(0, 0, v);
        getChild(1).setLocalTranslation(0, 0, v * 0.62f);
    }

    public Arrow new_auto() {
        // Materials are not cloned because setMaterial replaces them on every child right after.
        Arrow arrow = (Arrow) clone(false);
        arrow.setMaterial(Game_app.game.materials.arrow_auto_mat);
        arrow.auto_arrow = true;
        return arrow;
    }

    public Arrow new_one() {
        Arrow arrow = (Arrow) clone(false);
        arrow.setMaterial(Game_app.game.materials.player_arrow_mat);
        arrow.auto_arrow = false;
        return arrow;
    }

    public void placed() {
        getChild(1).setCullHint(CullHint.Never);
    }

    public void skip() {
        getChild(1).setCullHint(CullHint.Always);
    }

    @Override
    public void setTransformRefresh() {
        super.setTransformRefresh();
    }

}
