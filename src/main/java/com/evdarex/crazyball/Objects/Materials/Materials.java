/*
 * Holds the game's shared materials and recolours them from one base hue. Each reset advances the
 * hue, derives every static colour from it with its own saturation and lightness, applies those
 * colours, picks the ball's texture or tint, and sets the gray level that tracker_update later
 * blends from. The colours and hue are static, so all Materials instances share them.
 */
package com.evdarex.crazyball.Objects.Materials;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.jme3.math.ColorRGBA;

public class Materials {

    public static final ColorRGBA based_color = new ColorRGBA();
    private static final ColorRGBA ball_color = new ColorRGBA();
    private static final ColorRGBA auto_arrows_color = new ColorRGBA();
    private static final ColorRGBA player_arrows_color = new ColorRGBA();
    private static final ColorRGBA success_arrows_color = new ColorRGBA();
    private static final ColorRGBA tracker_arrow_color = new ColorRGBA();

    private static float based_color_h = .5f;

    public final DefaultMaterial guid_mat = new DefaultMaterial(240, 60, 200);
    public final DefaultMaterial player_arrow_mat = new DefaultMaterial();
    public final DefaultMaterial arrow_auto_mat = new DefaultMaterial();
    public final DefaultMaterial arrow_faild_mat = new DefaultMaterial();
    public final DefaultMaterial skiped_success_arrow_mat = new DefaultMaterial();
    public final DefaultMaterial skiped_failed_arrow_mat = new DefaultMaterial();
    public final DefaultMaterial tracker_mat = new DefaultMaterial();
    public final DefaultMaterial tracker_layout_mat = new DefaultMaterial();
    public final DefaultMaterial tracker_layout_down_circle_mat = new DefaultMaterial();
    public final DefaultMaterial tries_mat = new DefaultMaterial();

    public final DefaultMaterial ball_mat = new DefaultMaterial();
    private final ColorRGBA guid_mat_non_Hitable_color = new ColorRGBA(.3f, .3f, .3f, 1);

    public final BallMaterial[] Ball_mats = new BallMaterial[]{
            new BallMaterial(),
            new BallMaterial("The Moon", "moon", 4750),
            new BallMaterial("The Earth", "earth", 8000),
            new BallMaterial("A tennis ball", "ball", 11000),
            new BallMaterial("Turbulence", "turbulence", 15000),
            new BallMaterial("The Sun", "sun", 19000),
            new BallMaterial("A billiard 9 ball", "billiard", 21000),
            new BallMaterial("a beach Ball", "BeachBall", 24000),
            new BallMaterial("Mars", "mars", 26500),
            new BallMaterial("Venus", "venus", 30000)
    };

    /**
     * Stays at this starting value until reset sets it to 1 or 0.4 from the level's illusion flag.
     */
    private float based_color_light = .5f;


    public strictfp void reset(Level level) {
        // Example: from the starting 0.5, the first reset uses hue 0.6; the subtraction keeps the
        // hue in [0, 1).
        based_color_h += .1F;//changes the base color hue

        if (based_color_h >= 1)
            based_color_h -= 1;

        // All colours share the hue and differ only in saturation and lightness; for example,
        // ball_color is a near-white tint at 0.01 and 0.92.
        mod(based_color, 1, .5f);

        mod(ball_color, 0.01f, .92f);

        mod(auto_arrows_color, 0.5f, .6f);


        mod(player_arrows_color, 1f, .5f);

        mod(success_arrows_color, 1f, .6f);

        mod(tracker_arrow_color, .5f, .3f);

        // Index 0 of Ball_mats is the colourized entry, which has no texture file.
        BallMaterial selected = Ball_mats[Game_app.game.crossListener.getSelectedBallMaterial()];


        // Each branch clears the other parameter, so a tint or texture left from an earlier reset
        // does not stay on the ball.
        if(selected.isColorized()){
            ball_mat.setColor(ball_color);

            ball_mat.clearParam("ColorMap");
        }else {
            ball_mat.setTexture("ColorMap" , Game_app.game.getAssetManager()
                    .loadTexture(selected.getTexturePath()));

            ball_mat.clearParam("Color");
        }

        arrow_auto_mat.setColor(auto_arrows_color);

        player_arrow_mat.setColor(player_arrows_color);

        skiped_success_arrow_mat.setColor(success_arrows_color);

        skiped_failed_arrow_mat.setColor(ColorRGBA.Black);

        tracker_layout_mat.setColor(ball_color);

        tracker_layout_down_circle_mat.setColor(ball_color);

        tries_mat.setColor(tracker_arrow_color);


        Game_app.game.getViewPort().setBackgroundColor(ColorRGBA.White.setAsSrgb(1,1,1,1));

        if (level.propertise.illusion_enabled)
            based_color_light = 1;
        else
            based_color_light = .4f;


    }

    /**
     * When hittable, the guide gets a fresh copy of the base colour; otherwise it gets a fixed
     * dark gray.
     */
    public void hitability_updated(boolean isHitable) {
        if (isHitable) {
            Game_app.game.materials.guid_mat.setColor("Color",new ColorRGBA(based_color));
        } else {
            Game_app.game.materials.guid_mat.setColor("Color",guid_mat_non_Hitable_color);
        }
    }

    /**
     * Alpha 0 leaves the player colour at the gray level, and alpha 1 gives the base colour.
     * Example: with light 0.4, base red 1 and alpha 0.5, red is 0.4 + 0.6 * 0.5 = 0.7.
     */
    public void tracker_update(float alpha) {
        player_arrows_color.r = based_color_light - (based_color_light - based_color.r) * alpha;
        player_arrows_color.g = based_color_light - (based_color_light - based_color.g) * alpha;
        player_arrows_color.b = based_color_light - (based_color_light - based_color.b) * alpha;

        // This adds the base colour scaled by alpha to the gray level; the same example gives 0.4
        // + 1 * 0.5 = 0.9.
        tracker_arrow_color.r = based_color_light - (0 - based_color.r) * alpha;
        tracker_arrow_color.g = based_color_light - (0 - based_color.g) * alpha;
        tracker_arrow_color.b = based_color_light - (0 - based_color.b) * alpha;

        tries_mat.setColor(tracker_arrow_color);
        player_arrow_mat.setColor(player_arrows_color);
        tracker_mat.setColor(player_arrows_color);


    }

    /**
     * Writes in place, so the static colour objects are reused rather than replaced.
     */
    private void mod(ColorRGBA ref, float sat, float light) {
        ColorHSL.hsl2rgb(based_color_h, sat, light, ref);
    }

}
