/*
 * Wraps the engine's Unshaded material definition, built from a plain colour, from 0-255 channels
 * or from a texture path. A static pool of eleven randomly coloured materials is handed out in
 * turn by random_material. Every constructor reads Game_app.game's asset manager, so the game
 * object must exist before this class is first used, the pool included.
 */
package com.evdarex.crazyball.Objects.Materials;

import com.evdarex.crazyball.Game_app;
import com.jme3.material.Material;
import com.jme3.math.ColorRGBA;
import com.jme3.math.FastMath;

public class DefaultMaterial extends Material {

    private final static DefaultMaterial[] Rand = {
            new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random()),
            new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random()),
            new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random()), new DefaultMaterial(ColorHSL.random())
    };

    /**
     * Starts at -1 so the first call returns the first pool entry.
     */
    private static short index = -1;

    public DefaultMaterial(){
        super(Game_app.game.getAssetManager(),"Common/MatDefs/Misc/Unshaded.j3md");
    }

    public DefaultMaterial(int R,int G ,int B){
        super(Game_app.game.getAssetManager(),"Common/MatDefs/Misc/Unshaded.j3md");

        this.setColor("Color" , new ColorRGBA(R/255f,G/255f,B/255f,1));
    }

    private DefaultMaterial(ColorRGBA color){
        super(Game_app.game.getAssetManager(),"Common/MatDefs/Misc/Unshaded.j3md");

        this.setColor("Color" , color);
    }

    public DefaultMaterial(String texture_path){
        super(Game_app.game.getAssetManager(),"Common/MatDefs/Misc/Unshaded.j3md");

        this.setTexture("ColorMap" , Game_app.game.getAssetManager().loadTexture(texture_path));

    }

    public static DefaultMaterial random_material(){
        index++;
        if(index >= Rand.length){
            index = 0;
        }

        // About half the calls recolour the chosen entry. Pool entries are shared, so anything
        // already using that instance changes colour too.
        if (FastMath.rand.nextBoolean()) {
            Rand[index].setColor("Color", ColorHSL.random());
        }

        return Rand[index];
    }

    public void setColor(ColorRGBA color){
        setColor("Color", color);
    }
}
