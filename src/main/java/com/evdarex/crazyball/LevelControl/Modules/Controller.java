/*
 * Drives level changes: an end animation tears down the current level, asks the mission for the
 * next one and restarts the scene with it, and the following start animation recenters the ball
 * and starts that level.
 */
package com.evdarex.crazyball.LevelControl.Modules;

import com.evdarex.crazyball.Game_app;

public class Controller {

    public _Mission levelsCollection;
    public Level currentLevel;

    public void init(_Mission level) {
        this.levelsCollection = level;
        this.levelsCollection.next();
    }

    public void end_animation_done() {

        if (currentLevel != null) {
            currentLevel.after_finish();
        }

        currentLevel = levelsCollection.next();
        Game_app.game.restartScene(currentLevel);
        Game_app.game.ballSwitchAnimation.StartAnimation();
    }

    public void start_animation_done() {
        Game_app.game.ball.setLocalTranslation(0F, 0F, 0F);
        currentLevel.start();
        Game_app.game.crossListener.levelChanged();

    }
}
