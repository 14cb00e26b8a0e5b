/*
 * Callbacks the game uses to hand level progress, failures, audio settings and ball choice to the
 * host platform, plus a small holder for results.
 */
package com.evdarex.crazyball;

import com.evdarex.crazyball.LevelControl.Modules.Controller;

public interface CrossListener {
    void init(Game_app app, Controller controller);

    void handle_failed_arrow(int arrows_count);

    void runtime_Change(short prec,int placed,short total);

    CrossListener.callback<Boolean> level_finished(boolean selected,short prec,int placed);
    void app_started();
    boolean is_audio_Enabled();
    void  levelChanged();
    boolean out_game();
    int  getSelectedBallMaterial();

    /**
     * Pairs a flag, come, with an optional result; level_finished returns one of these.
     */
    class callback<Result> {
        public boolean  come = false;
        public Result result = null;

        public callback(boolean come, Result result) {
            this.come = come;
            this.result = result;
        }

        public callback() { }
    }
}
