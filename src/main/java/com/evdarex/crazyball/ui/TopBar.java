/*
 * Drives the shared top bar: a title, back and restart buttons, and a sound toggle whose state is
 * saved in a BooleanVariable named "Sound_enabled" that defaults to true. The constructor finds
 * the views inside the activity's top_bar layout, wires the buttons and loads the saved sound
 * flag. sounds_enabled is the in-memory copy that the bridge's is_audio_Enabled reads. Toggling
 * flips the flag, saves it and refreshes the icon. While a level is running, it also queues an
 * OnNextApply task that pauses or resumes the game's audio.
 */
package com.evdarex.crazyball.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.Treading.OnNextApply;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.BooleanVariable;

public class TopBar {
    private final  MainActivity mainActivity;
    private final  View top_bar_view;
    public final TextView title;
    public final ImageButton back, restart;
    private final ImageButton sounds_but;
    /**
     * In-memory copy of the saved flag, read elsewhere without touching storage.
     */
    public boolean sounds_enabled;
    private final BooleanVariable Sound_enabled = new BooleanVariable("Sound_enabled", true);

    public TopBar(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        this.top_bar_view = this.mainActivity.findViewById(R.id.top_bar);
        title = top_bar_view.findViewById(R.id.top_bar_title);
        back = top_bar_view.findViewById(R.id.back);
        restart = top_bar_view.findViewById(R.id.restart);
        sounds_but = top_bar_view.findViewById(R.id.sounds_but);
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart reruns the running level only when the game panel is current; from any
                // other panel it switches to the game panel instead.
                if (TopBar.this.mainActivity.current_panel == TopBar.this.mainActivity.game)
                    Game_app.game.restart_level();
                else
                    TopBar.this.mainActivity.game.swichTo();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopBar.this.mainActivity.handleBack();
            }
        });
        sounds_but.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before saving, so if UpdateValue throws, the in-memory value
                // stays flipped while the icon stays as it was.
                sounds_enabled = !sounds_enabled;
                try {
                    Sound_enabled.UpdateValue(sounds_enabled);
                    update_sound_but();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // If reading fails, sounds_enabled keeps Java's default of false and the icon is not set.
        try {
            sounds_enabled = Sound_enabled.getBooleanValue();
            update_sound_but();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    public void hide() {
        top_bar_view.setVisibility(View.GONE);
    }

    public void show() {
        top_bar_view.setVisibility(View.VISIBLE);
        // show always makes the back button visible again along with the bar.
        back.setVisibility(View.VISIBLE);
    }

    private void update_sound_but() {
        if (sounds_enabled)
            sounds_but.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.sound_enabled));
        else {
            sounds_but.setImageDrawable(mainActivity.getResources().getDrawable(R.drawable.sound_disabled));
        }
        try {
            // Audio is changed only while a level is running; Game_app.game is null-checked before
            // use.
            if (Game_app.game != null && Game_app.game.isInLevel()) {
                // The pause or resume is wrapped in an OnNextApply task instead of running
                // directly in the click handler.
                new OnNextApply() {
                    @Override
                    public void do_this() {
                        if (sounds_enabled) {
                            Game_app.game.getAudioRenderer().resumeAll();
                            Game_app.game.scene_audio.play();
                        } else {
                            Game_app.game.getAudioRenderer().pauseAll();
                            Game_app.game.scene_audio.stop();
                        }
                    }
                };
            }
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Overload that takes a string resource id instead of text.
     */
    public void setTitle(int StrId) {
        title.setText(StrId);
    }
}
