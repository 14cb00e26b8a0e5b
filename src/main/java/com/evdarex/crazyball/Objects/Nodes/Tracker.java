/*
 * Lays out a vertical progress tracker: a background quad, a bar quad that setProgress stretches
 * upward, two end-cap discs and five try markers owned by the inner Tries object. All sizes come
 * from screen height and width ratio in static fields, computed once when the class loads. Tries
 * must be built in the constructor because it fills the balls array that rest() and
 * setBallsCount() read. rest() and Tries.update() write marker y values straight into local
 * translation vectors, so a setTransformRefresh call (in rest or Tries.apply) is needed for the
 * move to show.
 */
package com.evdarex.crazyball.Objects.Nodes;

import com.evdarex.crazyball.Game_app;
import com.jme3.material.Material;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.shape.Quad;
import com.jme3.scene.shape.Sphere;

public class Tracker extends Node {

    private static final float tracker_max_Height = Game_app.game.consts.screen_height / 1.8f;
    private static final float tracker_width = Game_app.game.consts.w_ratio * 32;
    private static final float padding = Game_app.game.consts.w_ratio * 4;
    private static final float layout_width = tracker_width + padding * 2;
    private static final float layout_height = tracker_max_Height + padding * 2;
    /**
     * The layout height is split into six steps and the markers start one step below the top. With
     * layout_height 600, the markers sit at 500, 400, 300, 200 and 100.
     */
    private static final float space_between_balls = layout_height / 6;
    private static final float start_from = layout_height - space_between_balls;
    public Tracker.Tries tries_;
    private final Tracker.ball_Geo[] balls = new Tracker.ball_Geo[5];
    private final Geometry trackerGeo; // progress bar, scaled vertically

    public Tracker() {
        // distance & align
        setLocalTranslation(padding * 5, (Game_app.game.consts.screen_height - layout_height) / 2, 0);

        Geometry layout = new Geometry("tracker", new Quad(layout_width, layout_height));
        layout.setLocalTranslation(0, 0, 0);
        layout.setMaterial(Game_app.game.materials.tracker_layout_mat);

        trackerGeo = new Geometry("tracker", new Quad(tracker_width, tracker_width));
        trackerGeo.setLocalTranslation(padding, padding, 0); // for centering
        trackerGeo.setMaterial(Game_app.game.materials.tracker_mat);

        // The bar starts with zero height.
        setProgress(0);

        // The caps pass -1 to keep the template size, and they sit at y 0 and at the top edge of
        // the layout.
        attachChild(ball_Geo.clone(Game_app.game.materials.tracker_layout_down_circle_mat, -1, 0));
        attachChild(ball_Geo.clone(Game_app.game.materials.tracker_layout_down_circle_mat, -1, layout_height));

        attachChild(layout);

        attachChild(trackerGeo);

        tries_ = new Tracker.Tries();

    }

    public void rest(boolean visible) {
        if (visible) {
            trackerGeo.setCullHint(CullHint.Never);
        } else {
            trackerGeo.setCullHint(CullHint.Always);
        }
        for (int i = 0; i < balls.length; i++) {
            balls[i].setCullHint(CullHint.Never);
            // Writing y into the returned vector skips the spatial's change tracking, so the
            // refresh call below is required.
            balls[i].getLocalTranslation().y = tries_.y_poss[i];
            balls[i].setTransformRefresh();
        }
    }

    public void setProgress(float v) {
        // The quad is tracker_width tall, so scaling y by v * max/width makes it v *
        // tracker_max_Height tall. For example, v = 0.5 fills half the bar.
        trackerGeo.setLocalScale(1, v * (tracker_max_Height / tracker_width), 1);
    }

    public void setBallsCount(short count) {
        tries_.setCount(count);
    }

    public class Tries {

        /**
         * Resting y of each marker, reused by rest() and update().
         */
        final float[] y_poss = new float[balls.length];

        Tries() {
            for (int i = 0; i < balls.length; i++) {
                y_poss[i] = start_from - i * space_between_balls;
                // Fills the outer array, so any code that reads balls needs Tries built first.
                Tracker.this.balls[i] = ball_Geo.clone(Game_app.game.materials.tries_mat,
                        layout_width * 2 / 3, y_poss[i]
                );
                attachChild(balls[i]);
            }
        }

        public void apply() {
            for (Tracker.ball_Geo geo : balls) {
                geo.setTransformRefresh();
            }
        }

        public void update(float progress) {
            for (int i = 0; i < balls.length; i++) {
                // At progress 1 a marker sits at its resting height, and at progress 0 it sits one
                // full step lower (500 becomes 400 with a step of 100). The refresh only happens
                // in apply().
                balls[i].getLocalTranslation().y = y_poss[i] - (1 - progress) * space_between_balls;
            }
        }

        void setCount(short amount) {
            for (int i = 0; i < balls.length; i++) {
                // Markers at index amount or beyond are hidden. A count of 0 hides all five, and
                // any count above 5 shows all.
                if (i >= amount) {
                    balls[i].setCullHint(CullHint.Always);
                } else {
                    balls[i].setCullHint(CullHint.Never);
                }
            }
        }
    }

    static class ball_Geo extends Geometry {

        /**
         * Template that clone() copies, built when ball_Geo loads.
         */
        static final ball_Geo cloneable = new ball_Geo();

        ball_Geo() {
            super("", new Sphere(3, 8, 0.5f));
            setLocalTranslation(layout_width / 2, 0, 0);
            // A z scale of 0 flattens the radius-0.5 sphere into a disc whose diameter is
            // layout_width.
            setLocalScale(layout_width, layout_width, 0);
        }

        // a negative scale keeps the template's scale
        static ball_Geo clone(Material mat, float scale, float y) {
            Geometry geo = cloneable.clone();
            geo.setMaterial(mat);
            geo.setLocalTranslation(layout_width / 2, y, 0);
            if (!(scale < 0)) {
                // A non-negative scale is uniform, so it also replaces the template's flat z
                // scale.
                geo.setLocalScale(scale);
            }
            return (ball_Geo) geo;
        }

        @Override
        public void setTransformRefresh() {
            super.setTransformRefresh();
        }
    }


}
