/*
 * Describes one ball skin by display name, price and texture file base name. The no-argument form
 * is the colourized skin, marked by a null file name.
 */
package com.evdarex.crazyball.Objects.Materials;

public class BallMaterial {

    public final String name;
    public final int price;
    private final String fileName;

    public BallMaterial(String name, String fileName, int price_){
        this.name = name;
        this.price = price_;
        this.fileName = fileName;
    }

    public BallMaterial(){//colorized material :)
        name = "colourized";
        fileName = null;
        price = 0;
    }

    /**
     * Example: moon gives assets/Ball/moon.png.
     */
    public String getTexturePath(){
        return "assets/Ball/" + fileName + ".png";
    }

    /**
     * Example: moon gives /assets/Ball/moon1.png.
     */
    public String getImagePath() {
        return "/assets/Ball/" + fileName + "1.png";
    }

    public boolean isColorized(){
        return fileName == null;
    }
}
