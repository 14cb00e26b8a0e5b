/*
 * Desktop entry point and a minimal host for the game. It opens a 360 by 520 window and starts the
 * game. It loads SimpleMission and jumps straight to the last level, reports progress on the
 * console, keeps audio off and never marks the game as paused.
 */
package com.evdarex.crazyball;

import com.evdarex.crazyball.LevelControl.Modules.Controller;
import com.evdarex.crazyball.LevelControl.SimpleMission;
import com.jme3.system.AppSettings;

public class Desktop implements CrossListener {
    public static void main(String[] args) {
        Game_app app = new Game_app(new Desktop());
        AppSettings settings = new AppSettings(true);
        settings.setWidth(360);
        settings.setHeight(520);
        // setAppSettings returns the same object, so the call can sit inside setSettings.
        app.setSettings(Game_app.setAppSettings(settings));
        app.start();
    }

    @Override
    public void runtime_Change(short prec, int placed, short total) {
        System.out.println("Placed " + placed + " of " + total + "Percentage : " + prec);
    }

    @Override
    public void init(Game_app app, Controller controller) {
        controller.init(new SimpleMission());
        // Next level is set to the last index of levelsArrgs, e.g. 4 when there are five levels.
        controller.levelsCollection.levelSwichData.setNext_level((short)(controller.levelsCollection.levelsArrgs.length-1));

    }

    @Override
    public void handle_failed_arrow(int arrows_count) {
        System.err.println("failed count : " + arrows_count);
    }

    @Override
    public CrossListener.callback<Boolean> level_finished(boolean selected, short prec, int placed) {
        System.out.println("\nLevel " + placed + " Finished ...");
        // Replays the level when the host passes selected as true.
        if (selected) Game_app.game.restart_level();
        // Both the flag and the result are true, so the game treats every finish as acknowledged.
        return new CrossListener.callback<>(true, true);
    }

    @Override
    public void app_started() {

    }

    @Override
    public boolean is_audio_Enabled() {
        return false;
    }

    @Override
    public void levelChanged() {

    }

    @Override
    public boolean out_game() {
        // Returning false lets every key and mouse action reach the game.
        return false;
    }

    @Override
    public int getSelectedBallMaterial() {
        return 0;
    }
}
