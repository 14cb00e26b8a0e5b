/*
 * Runs the in-level screen. It inflates the game layout and restarts the current level each time
 * it is shown, unless told to skip once. Through levelChanged it keeps the top bar title and the
 * next-rotation button in step with the current level. Leaving is guarded by is_valid_hide, which
 * asks for confirmation when an unfinished level has placed arrows and only then lets the chosen
 * target panel show. A stored flag makes the multi-rotation hint dialog appear until it has been
 * answered once.
 */
package com.evdarex.crazyball.ui.Panel;

import android.view.View;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.DialogController;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.BooleanVariable;
import com.evdarex.crazyball.ui.Lib.Ui.CustomProgressBar;
import com.evdarex.crazyball.ui.MainActivity;
import com.evdarex.crazyball.ui.TopBar;

public class GamePanel extends _GamePanel_Model
{
    public TextView target;
    public CustomProgressBar progress_bar;
    private View next_rotate_but;
    /**
     * Persisted flag that stays true until the multi-rotation hint dialog has been answered;
     * onCreateView reads it once into first_multi_rotate.
     */
    private final BooleanVariable first_multi_rotate_experience=new BooleanVariable("first__multi_rotate_exp", true);
    /**
     * Set this false before switching here and onShow skips one restart, then sets it back to
     * true.
     */
    public boolean restartLevelOnShowNextTime=true;

    private boolean first_multi_rotate=true;
    public GamePanel(MainActivity mainActivity)
    {
        super(mainActivity);
    }

    @Override
    public void onCreateView()
    {

        setPanel_view(R.layout.panel_game);

        target= getTextView(R.id.target);
        progress_bar= get_view(R.id.progressbar);
        next_rotate_but=get_view(R.id.rotete_next);
        // Hidden by default; levelChanged reveals it only for levels with more than one rotation.
        next_rotate_but.setVisibility(View.GONE);
        next_rotate_but.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
               Game_app.game.controller.currentLevel.next_rotation();
            }
        });

        first_multi_rotate=first_multi_rotate_experience.getBooleanValue();
    }

    @Override
    public void onShow()
    {
        if(restartLevelOnShowNextTime)
            Game_app.game.restart_level();
        else
            restartLevelOnShowNextTime=true;
    }

    @Override
    protected boolean is_valid_hide(_GamePanel_Model to)
    {
        boolean isvalid=true;

        if(Game_app.game.isInLevel())
        {
            // Only a running level with at least one placed arrow needs confirmation; with zero
            // arrows the panel is left at once.
            if (!Game_app.game.controller.currentLevel.finished && Game_app.game.controller.currentLevel.getPlacedArrowsCount() != 0)
            {
                isvalid=false;
                // The dialog answers later, so this call returns false now and the switch happens
                // from the yes branch instead.
                new DialogController(mainActivity, R.string.exit_level_progress_msg, new DialogController.DialogActions()
                {
                    @Override
                    public void act(boolean yes, boolean no, boolean cancel)
                    {
                        if(yes)
                        {

                            // Ending the level first makes the check above pass when swichTo asks
                            // this panel again, so the switch goes through.
                            Game_app.game.controller.currentLevel.finish_level(true);
                            to.swichTo();
                            return;
                        }

                    }},
                        DialogController.dialog_type.yes_no);
            }
            // The rotate button is hidden only when the panel really leaves, so a cancelled exit
            // keeps it in place.
            if(isvalid) {
                get_view(R.id.rotete_next).setVisibility(View.GONE);
            }
        }
        return isvalid;
    }

    @Override
    void rest_top_bar(TopBar topBar)
    {
        topBar.show();
        // With no controller yet there is no level name or rotation list to read.
        if(Game_app.game.controller!=null)
            levelChanged();

        topBar. restart.setVisibility(View.VISIBLE);
    }

    public void levelChanged()
    {
        // Updates are skipped while another panel is on screen.
        if(mainActivity.current_panel == this)
        {
            mainActivity.runOnUiThread(new Runnable()
            {
                @Override
                public void run() {
                    mainActivity.topBar.setTitle(Game_app.game.controller.levelsCollection.getCurrentLevelName());
                    // Example: a level whose rotates array has 3 entries shows the button; one
                    // with a single entry hides it.
                    if(Game_app.game.controller.currentLevel.propertise.rotates.length > 1)
                    {

                        next_rotate_but.setVisibility(View.VISIBLE);
                        if(first_multi_rotate)
                        {

                            new DialogController(mainActivity, mainActivity.str(R.string.first_multi_rotate_msg), new DialogController.DialogActions() {
                                @Override
                                public void act(boolean yes, boolean no, boolean cancel) {
                                    // Any answer clears the flag in storage and in the cached
                                    // field, so the hint shows once. If the update throws, the
                                    // cached field also stays true and the hint can come back.
                                    try {
                                        first_multi_rotate_experience.UpdateValue(false);
                                        first_multi_rotate=false;
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, DialogController.dialog_type.ok).yes_but.setText("Continue");
                        }
                    }
                    else
                        next_rotate_but.setVisibility(View.GONE);
                }

            });
        }
    }

    @Override
    boolean can_show_ads(int lastSelectedLevel)
    {
        // Ads appear only when the last selected level index is above 2, that is from index 3 on.
        return lastSelectedLevel>2;
    }
}
