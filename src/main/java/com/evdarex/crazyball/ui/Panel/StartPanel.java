/*
 * Main menu whose four buttons switch to the game, level list or store panel, or hand off to the
 * activity's back handling. The top bar stays visible but has no restart button, back button or
 * title.
 */
package com.evdarex.crazyball.ui.Panel;

import android.view.View;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.MainActivity;
import com.evdarex.crazyball.ui.TopBar;

public class StartPanel extends _GamePanel_Model {
    public StartPanel(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public void onCreateView() {
        setPanel_view(R.layout.panel_start);
        get_view(R.id.start_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.game.swichTo();
            }
        });

        get_view(R.id.levels_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.levels.swichTo();
            }
        });

        get_view(R.id.store_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.store.swichTo();
            }
        });

        get_view(R.id.exit_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exit button reuses the activity's back handling and does not close anything
                // itself.
                mainActivity.handleBack();
            }
        });
    }

    @Override
    void rest_top_bar(TopBar topBar)
    {
        topBar.show();
        topBar.restart.setVisibility(View.GONE);
        topBar.back.setVisibility(View.GONE);
        topBar.setTitle("");

    }

    @Override
    boolean can_show_ads(int lastSelectedLevel) {
        // Banner ads appear here only when the last selected level index is above 5.
        return lastSelectedLevel>5;
    }

    @Override
    public void onShow()
    {

    }
}
