/*
 * Runs one play of a level. start() places the preset auto arrows by stepping each rotation, then
 * sets up the ball rotation and the turn into its start pose. Each hit() creates an arrow whose
 * sound and hit animation run on later applies, after which validate_arrow tests it for collisions
 * against arrowsList. Successful and failed arrows update shared counters, and updateRemaining
 * reports progress and calls finish_level when the target is met or five arrows have failed.
 * finish_level then waits frame by frame for the listener's answer before either granting extra
 * tries or closing the level.
 */
package com.evdarex.crazyball.LevelControl.Modules;

import com.evdarex.crazyball.CrossListener;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Animations.BallRotation.BallRotation;
import com.evdarex.crazyball.Objects.Animations.BallRotation.BallRotation_one_dir;
import com.evdarex.crazyball.Objects.Animations.BallRotation.Rotate;
import com.evdarex.crazyball.Objects.Animations.BallRotation.TurnBall;
import com.evdarex.crazyball.Objects.Animations.Tracker;
import com.evdarex.crazyball.Objects.Animations.arrows.ArrowHitAnimation;
import com.evdarex.crazyball.Objects.Animations.arrows.AutoArrowsShowAnimation;
import com.evdarex.crazyball.Objects.Animations.arrows.SkipBoosterArrow;
import com.evdarex.crazyball.Objects.Animations.arrows.SkipFailedArrow;
import com.evdarex.crazyball.Objects.Nodes.Arrow;
import com.evdarex.crazyball.Treading.OnNextApply;
import com.evdarex.crazyball.Treading.Runner;
import com.evdarex.crazyball.Treading.Updater;
import com.jme3.bounding.BoundingVolume;
import com.jme3.collision.CollisionResults;
import com.jme3.math.Quaternion;

import java.util.ArrayList;

public class Level {
    /**
     * Arrows stuck in the ball that later arrows are tested against; it holds auto arrows and the
     * player arrows that landed.
     */
    public final ArrayList<Arrow> arrowsList = new ArrayList<Arrow>();
    public final LevelProperties propertise;
    public Runner ballRotation;
    public boolean finished;
    /**
     * Gates hit() and validate_arrow; setCanHit also updates materials, but finish_level writes
     * this field directly.
     */
    public boolean canHit = false;
    private Tracker tracker;
    /**
     * Counted as placed even though these arrows are not kept in arrowsList.
     */
    private short gainedArrows;
    /**
     * Number of auto arrows in arrowsList, subtracted so that only player arrows count toward the
     * target.
     */
    private int autoArrows;
    /**
     * Failures in this run; five or more ends the level, and the ball display shows 5 minus this.
     */
    private int failed_arrows_count = 0;


    /**
     * The argument must be a LevelProperties, otherwise the cast throws ClassCastException; the
     * Object parameter matches the constructor _Mission looks up reflectively.
     */
    public Level(Object propertise) {
        this.propertise = (LevelProperties) propertise;
    }

    public void start() {
        autoArrows = 0;
        gainedArrows = 0;
        failed_arrows_count = 0;

        tracker = new Tracker(propertise.tracker_size);

        ArrayList<Arrow> auto_arrows = new ArrayList<Arrow>();


        // One start pose per rotation; rotates[0] is the pose the ball turns to before play.
        Quaternion[] rotates = new Quaternion[propertise.rotates.length];
        Quaternion last_state = new Quaternion();


        Rotate rotate;
        Arrow arrow;


        // Within one rotation, each auto arrow value k means k more steps of rotate_speed from the
        // previous auto arrow, not from start_from; for example, values 3 then 2 put arrows at 3
        // and 5 steps.
        for (int j = 0; j < propertise.rotates.length; j++) {
            rotate = propertise.rotates[j];
            rotates[j] = new Quaternion(rotate.start_from);
            last_state.set(rotates[j]);
            for (short index : rotate.autoArrows) {
                for (int i = 0; i < index; i++) {
                    last_state.multLocal(rotate.rotate_speed);
                }
                arrow = Game_app.game.arrow.new_auto();
                // The inverse pose makes the arrow's world rotation identity when the ball reaches
                // that pose.
                arrow.setLocalRotation(last_state.inverse());
                auto_arrows.add(arrow);
                arrow.setLocalTranslation(0, 0, 0);
                arrow.setDistance(0F);


                arrow.placed();
                Game_app.game.ball.attachChild(arrow);
            }
        }

        // These arrows are not yet in arrowsList; auto_arrows_animation_finished adds such a list
        // and counts it in autoArrows.
        new AutoArrowsShowAnimation(auto_arrows, this);


        // One rotation uses the one-direction runner, and several use BallRotation with all start
        // poses; both share the ball's own rotation quaternion, which TurnBall turns toward
        // rotates[0].
        if (propertise.rotates.length == 1) {
            ballRotation = new BallRotation_one_dir(propertise.rotates[0]);
            ((BallRotation_one_dir) ballRotation).ballRotate = Game_app.game.ball.getLocalRotation();

            new TurnBall(((BallRotation_one_dir) ballRotation).ballRotate, rotates[0], ((BallRotation_one_dir) ballRotation).ballRotate, this);
        } else {
            ballRotation = new BallRotation(propertise.rotates, this, rotates);
            ((BallRotation) ballRotation).ballRotate = Game_app.game.ball.getLocalRotation();

            new TurnBall(((BallRotation) ballRotation).ballRotate, rotates[0], ((BallRotation) ballRotation).ballRotate, this);
        }

        // Reports the initial count of zero and resets the ball display to five.
        updateRemaining();
    }


    public void hit() {

        // Ignored unless a level is active and hitting is enabled; the arrow is created at once,
        // but its sound and animation wait for the next apply.
        if (Game_app.game.isInLevel()) {
            if (canHit) {
                final Arrow arrow = Game_app.game.arrow.new_one();

                new OnNextApply() {


                    @Override
                    public void do_this() {
                        /**set up sound*/


                        if (Game_app.game.can_run_sounds()) {
                            // With the booster on, the clip follows progress: for example,
                            // progress 0.5 with 10 clips gives floor(0.5 × 9) = 4. Otherwise the
                            // third clip from the end is used.
                            short index = (short) ((tracker.booster_enabled) ? Math.floor(tracker.get_progress_percentage() * (Game_app.game.arrow_audios.length - 1)) : (Game_app.game.arrow_audios.length - 3));
                            Game_app.game.arrow_audios[index].playInstance();
                        }
                        /**Validate arrow, called within animation*/
                        new ArrowHitAnimation(arrow) {

                            @Override
                            protected void finish_update() {

                                // Validation is deferred again so that it runs on a later apply,
                                // after the animation has finished.
                                new OnNextApply() {
                                    @Override
                                    public void do_this() {
                                        validate_arrow(arrow);
                                    }
                                };
                            }
                        };
                    }
                };

            }
        }
    }


    /**
     * Reattaches the arrow to the ball at the center with the inverse of the ball's current
     * rotation, so it keeps the spot it hit as the ball turns.
     */
    private void validate_arrow(Arrow arrow) {

        Game_app.game.ball.attachChild(arrow);
        arrow.setLocalTranslation(0, 0, 0);

        arrow.rotate(Game_app.game.ball.getLocalRotation().inverse());


        arrow.placed();

        // Checked again because the level may have ended or been blocked while the arrow was
        // flying.
        if (Game_app.game.isInLevel() && canHit) {


            // Runs the collision test on one update and then pauses itself.
            new Updater() {
                @Override
                public final void update(float five_tpf, int time_units_per_frame, float tpf) {
                    // Only the bound of the arrow's first child is tested.
                    if (check_Collide(arrow.getChild(0).getWorldBound())) {
                        arrow.setMaterial(Game_app.game.materials.arrow_faild_mat);
                        handle_failed_arrow(arrow);

                    } else {

                        handle_success_arrow(arrow);

                    }

                    pause_update();
                }
            };
        } else {
            // Can not hit outside a level or after it was won/lost
            new SkipFailedArrow(arrow);
        }

    }

    private void handle_failed_arrow(Arrow arrow) {
        // While the booster is on, a failure does not advance the tracker.
        if (!tracker.booster_enabled) {
            tracker.arrow_placing();
        }

        failed_arrows_count++;

        new SkipFailedArrow(arrow);
        updateRemaining();
        Game_app.game.crossListener.handle_failed_arrow(failed_arrows_count);
    }

    /**
     * Reports placed arrows against the target, so 17 of 20 gives 85, and ends the level at 100
     * percent or after five failures.
     */
    private void updateRemaining() {

        short count = getPlacedArrowsCount();

        short percentage = getPercentage(count, propertise.target);
        Game_app.game.crossListener.runtime_Change(percentage, count, propertise.target);

        if (percentage >= 100) {
            finish_level(false);
        }

        if (failed_arrows_count >= 5) {
            finish_level(false);
        }

        Game_app.game.tracker_progress.setBallsCount((short) (5 - failed_arrows_count));

    }


    /**
     * Reports a hit as soon as any stuck arrow gives more than max_valid_collide collisions with
     * the bound.
     */
    private boolean check_Collide(BoundingVolume spatial) {
        CollisionResults res = new CollisionResults();
        for (Arrow arrow : arrowsList) {
            int result = arrow.getChild(0).collideWith(spatial, res);
            // more collisions than allowed means the arrow hit another one
            if (result > Game_app.game.consts.max_valid_collide) {
                return true;
            }
        }
        return false;
    }


    /**
     * Makes the level playable and moves the auto arrows to the ball center before they join
     * arrowsList.
     */
    public void auto_arrows_animation_finished(ArrayList<Arrow> auto) {
        Game_app.game.setInLevel(true);

        for (Arrow arrow : auto) {
            arrow.placed();
            arrow.getLocalTranslation().x = 0;
            arrow.getLocalTranslation().y = 0;
            arrow.getLocalTranslation().z = 0;
        }
        autoArrows += auto.size();
        arrowsList.addAll(auto);
        updateRemaining();
    }


    private void handle_success_arrow(Arrow arrow) {
        // Auto arrows skip the tracker. When the tracker is gaining, the arrow counts through
        // gainedArrows but is left out of arrowsList, so later arrows cannot collide with it.
        if (!arrow.auto_arrow) {
            tracker.arrow_placing();

            if (tracker.isGaining) {
                gainedArrows++;
                new SkipBoosterArrow(arrow);
                updateRemaining();

                return;
            }
        }
        /** Adding the new Arrow to list*/
        arrowsList.add(arrow);

        arrow.placed();
        updateRemaining();
    }

    public void setCanHit(boolean can) {
        this.canHit = can;
        Game_app.game.materials.hitability_updated(this.canHit);
    }

    /**
     * Stops the tracker and rotation runner and clears the arrows; gainedArrows is reset only by
     * start.
     */
    public void after_finish() {
        if (tracker != null) {
            tracker.finish();
        }

        if (ballRotation != null) {
            ballRotation.finish();
        }

        arrowsList.clear();
        autoArrows = 0;
        failed_arrows_count = 0;
    }


    /**
     * Example: 12 listed arrows with 4 auto and 2 gained gives 12 - 4 + 2 = 10.
     */
    public short getPlacedArrowsCount() {
        return (short) (arrowsList.size() - autoArrows + gainedArrows);
    }


    /**
     * With a target of 20: 20 placed gives 3, 19 (0.95) gives 2, 17 (0.85) gives 1, and fewer
     * gives 0.
     */
    private short percent_to_grade() {
        float r = getPlacedArrowsCount() / (float) propertise.target;

        if (r >= 1F) {
            return 3;
        }

        if (r >= 0.95F) {
            return 2;
        }

        if (r >= 0.85F) {
            return 1;
        }
        return 0;
    }

    /**
     * With true, it only blocks hitting and marks the level finished. With false, it grades the
     * run, reports it with the current index, and keeps the level inactive until the listener
     * answers.
     */
    public void finish_level(boolean stop_updating) {
        boolean success = true;
        if (stop_updating) {
            this.canHit = false;
            this.finished = true;
        }

        if (!stop_updating) {
            short grade = percent_to_grade();
            success = grade >= 1;
            final CrossListener.callback<Boolean> levelCallback = Game_app.game.crossListener.level_finished(success, grade, Game_app.game.controller.levelsCollection.current_level_index);
            Game_app.game.setInLevel(false);

            final boolean passed_minimum = success;
            new Updater() {
                @Override
                public void update(float five_tpf, int time_units_per_frame, float tpf) {
                    // Polled each frame until the callback arrives. A true result gives back three
                    // failures and play goes on; otherwise the pass flag picks the next index, the
                    // result sound plays and hitting stops.
                    if (levelCallback.come) {

                        if (levelCallback.result) {


                            // Example: 5 failures drop to 2, so the display shows 3 balls.
                            failed_arrows_count -= 3;
                            Game_app.game.tracker_progress.setBallsCount((short) (5 - failed_arrows_count));
                        } else {

                            Game_app.game.controller.levelsCollection.levelSwichData.setCurrent_passed(passed_minimum);
                            if (Game_app.game.can_run_sounds()) {
                                if (passed_minimum) {

                                    new OnNextApply() {
                                        @Override
                                        public void do_this() {
                                            Game_app.game.level_success_audio.play();
                                        }
                                    };
                                } else {

                                    new OnNextApply() {
                                        @Override
                                        public void do_this() {
                                            Game_app.game.level_failed.play();
                                        }
                                    };
                                }
                            }


                            Level.this.canHit = false;
                            finished = true;
                        }
                        pause_update();
                        // Runs after both results; after a false one, canHit and finished still
                        // keep play stopped.
                        Game_app.game.setInLevel(true);
                    }
                }
            };

        }


    }

    public void next_rotation() {
        if (ballRotation != null) {
            if (ballRotation instanceof BallRotation)
                ((BallRotation) ballRotation).next(true);
        }
    }

    /**
     * Truncates toward zero: 7 of 9 gives 77.7, returned as 77.
     */
    private strictfp short getPercentage(int count, short target) {
        return (short) (count * 100F / target);
    }


}
