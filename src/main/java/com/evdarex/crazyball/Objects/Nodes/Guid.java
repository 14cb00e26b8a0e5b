/*
 * A tiny sphere geometry placed half a unit along z with the guide material.
 */
package com.evdarex.crazyball.Objects.Nodes;

import com.evdarex.crazyball.Game_app;
import com.jme3.scene.Geometry;
import com.jme3.scene.shape.Sphere;

public class Guid extends Geometry {

    public Guid() {
        super("Guid", new Sphere(3, 6, 0.03f));
        setLocalTranslation(0, 0, 0.5f);
        setMaterial(Game_app.game.materials.guid_mat);
    }
}
