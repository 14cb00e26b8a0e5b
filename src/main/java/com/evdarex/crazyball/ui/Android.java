/*
 * Bridges the game engine's CrossListener callbacks to the Android activity and its panels. The
 * engine calls init to give its controller the mission list and the level last picked on the
 * levels panel. It then reports progress, level changes and results back through these callbacks.
 * Text and progress updates are posted through the activity to the UI thread, while star
 * bookkeeping and saving happen on the calling thread. level_finished returns a callback object at
 * once and hands the same object to the result panel.
 */
package com.evdarex.crazyball.ui;

import com.evdarex.crazyball.CrossListener;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.Controller;
import com.evdarex.crazyball.Objects.Materials.Materials;
import com.evdarex.crazyball.ui.Lib.SQL.DTables;
import com.evdarex.crazyball.ui.Panel.LevelsPanel;

public class Android implements CrossListener {
    private final MainActivity mainActivity;

    public Android(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }




    @Override
    public void init(Game_app game, Controller controller) {
        controller.init(LevelsPanel.missions);
        // The next level comes from the level last selected on the levels panel, narrowed to
        // short.
        game.controller.levelsCollection.levelSwichData.setNext_level((short) LevelsPanel.lastSelected_level.getIntValue());
    }

    @Override
    public boolean is_audio_Enabled() {
        return mainActivity.topBar.sounds_enabled;
    }
    @Override
    public void runtime_Change(final short percentage, final int placed, final short arrows_count) {
        // Posted through the activity so the text and progress views are changed on the UI thread.
        mainActivity.do_in_ui_thread(new Runnable() {
            @Override
            public void run() {
                mainActivity.game.target.setText("Placed " + placed + " of " + arrows_count);
                mainActivity.game.progress_bar.setProgress(percentage, Materials.based_color);
            }// end run method
        });
    }

    @Override
    public boolean out_game() {
        // The player counts as outside the game whenever another panel is current or any dialog is
        // open.
        return mainActivity.current_panel != mainActivity.game || MainActivity.there_is_dialog();
    }

    @Override
    public void levelChanged() {
        mainActivity.game.levelChanged();
    }

    @Override
    public void handle_failed_arrow(int number) {
    }

    @Override
    public CrossListener.callback<Boolean> level_finished(boolean won, final short stars, final int passing_level) {
        // Tokens reward only improvement over the stored stars, with a stored 0 treated as 1. For
        // example, stored 0 and new 3 gives (3-1)*125+250 = 500, stored 2 and new 3 gives 125+250
        // = 375, and stored 3 and new 3 gives 0.
        short prev_stars = LevelsPanel.missions.levelsArrgs[passing_level].stars;
        if (prev_stars == 0) prev_stars = 1;
        int tokens = 0;
        if (stars > prev_stars) {
            int factor = stars - prev_stars;
            tokens += factor * 125;
            if (stars == 3) tokens += 250;
        }
        // This compares against the raw stored value, not the adjusted prev_stars, so a first pass
        // with 1 star is still saved even though it earns no tokens.
        if (stars > LevelsPanel.missions.levelsArrgs[passing_level].stars) {
            LevelsPanel.missions.levelsArrgs[passing_level].stars = stars;
            DTables.LEVELS.record_levelPassed(passing_level, stars);
        }
        // The callback starts as (false, false) and is returned before the UI-thread runnable
        // hands it to the result panel.
        final callback<Boolean> show = new callback<>(false, false);
        final int finalTokens = tokens;
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mainActivity.result.reset_and_show(show,won,stars,passing_level, finalTokens);
            }
        });
        return show;
    }

    @Override
    public int getSelectedBallMaterial() {
        return mainActivity.store.selectedMaterial.cachedValue;
    }

    @Override
    public void app_started() {
        mainActivity.start.swichTo();
    }


}
