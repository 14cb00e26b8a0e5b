/*
 * Shows the outcome of a finished level. reset_and_show loads the panel, records progress and
 * switches to it, then fills in the status text, background, stars, earned tokens and the
 * reward-ad button. The callback passed in is shared by the reward-ad button and by every exit
 * path, and each of them sets its come flag. Restarting a level counts down failds and shows an
 * interstitial ad when the count reaches zero.
 */
package com.evdarex.crazyball.ui.Panel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.crazyball.CrossListener;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.Ui.RatingBar.RotationRatingBar;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;
import com.evdarex.crazyball.ui.MainActivity;
import com.evdarex.crazyball.ui.TopBar;

public class LevelResultPanel extends _GamePanel_Model
{
    private RotationRatingBar ratingBar;
    private TextView status,Tokens;
    private View next;
    View rewordAdButton;
    private CrossListener.callback<Boolean> adShownHasMoreLive;

    private int level_index=-1;
    /**
     * Restarts left before the next interstitial ad; it starts at 1, so the first restart always
     * shows one.
     */
    private short failds=1;

    private boolean passed;
    private LinearLayout new_score_content;

    public LevelResultPanel(MainActivity mainActivity)
    {
        super(mainActivity);

    }

    @Override
    boolean is_valid_hide(_GamePanel_Model to)
    {
        boolean ok_to_hide=super.is_valid_hide(to);
        // Runs on every exit, including back presses, so the callback is marked even when no
        // button of this panel was used.
        adShownHasMoreLive.come=true;
        return ok_to_hide;
    }

    @Override
    public void onCreateView()
    {
        setPanel_view(R.layout.panel_level_result);

        status= getTextView(R.id.status);
        ratingBar = get_view(R.id.ratingBar);
        new_score_content=get_view(R.id.new_score_content);
        Tokens=getTextView(R.id.tokens);

        rewordAdButton=get_view(R.id.rewordAdButton);

        rewordAdButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
               mainActivity.showRewordedAd.accept(adShownHasMoreLive);
            }
        });
        get_view(R.id.restart).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                adShownHasMoreLive.come=true;
                // Example with level_index 3: failds goes from 1 to 0, the ad shows and failds
                // becomes 2. The next restart drops it to 1 with no ad, and the one after shows
                // the ad again. Above index 6 the counter resets to 1, so every restart shows the
                // ad.
                failds--;
                if(failds <=0) {
                    mainActivity.level_failed_interstitial_ad.show();
                    if(level_index>6)
                        failds =1;
                    else
                        failds =2;

                }

              // Queues the same level index so that switching to the game panel replays it.
              Game_app.game.controller.levelsCollection.levelSwichData.setNext_level((short) level_index);
                mainActivity.game.swichTo();

            }
        });

        get_view(R.id.back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                mainActivity.handleBack();
                adShownHasMoreLive.come=true;
            }
        });
        next= get_view(R.id.next);
        next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                mainActivity.game.swichTo();

                adShownHasMoreLive.come=true;
            }
        });
    }

    @Override
    void rest_top_bar(TopBar topBar)
    {
        topBar.hide();
    }

    /**
     * level_index is zero-based; the status text shows it plus one.
     */
    public void reset_and_show(CrossListener.callback<Boolean> adShownHasMoreLive,boolean passed,short stars_num, final int level_index, int tokensEarn)
    {
        this.adShownHasMoreLive=adShownHasMoreLive;
        if(passed) {

                try
                    {
                        // A pass moves the stored last-selected level to the following index,
                        // which the panels' ad rules read.
                        LevelsPanel.lastSelected_level.UpdateValue(level_index+1);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

        }
        this.passed=passed;
        // The panel is inflated lazily, and swichTo only swaps it in after the fade animation.
        // Loading it here first makes the view fields below non-null before they are set.
        rest_and_load_panel();
        this.level_index=level_index;
        swichTo();

        new_score_content.setVisibility(View.GONE);
        // With all three stars the callback is settled at once with a false result and the reward
        // button is hidden.
        if(stars_num==3)
        {
            adShownHasMoreLive.come=true;
            adShownHasMoreLive.result=false;
            rewordAdButton.setVisibility(View.GONE);
        }
        else
            rewordAdButton.setVisibility(View.VISIBLE);

        if(passed)
        {
            get_view(R.id.result_content).setBackgroundResource(R.drawable.level_result_passed_bg);
            status.setText( mainActivity.str(R.string.level)+(level_index+1)+mainActivity.str(R.string.passed));

            next.setVisibility(View.VISIBLE);

            // The tokens block stays hidden unless the pass earned more than zero tokens.
            if(tokensEarn >0)
            {

                new_score_content.setVisibility(View.VISIBLE);

                Tokens.setText(mainActivity.str(R.string.earned)+ tokensEarn);
                TokensView.tokens_val.translate(tokensEarn);

            }





        }
        else{
            get_view(R.id.result_content).setBackgroundResource(R.drawable.level_result_failed_bg);
            status.setText( mainActivity.str(R.string.level)+(level_index+1)+mainActivity.str(R.string.faild));

            next.setVisibility(View.GONE);

        }
        ratingBar.setRating(stars_num);
        // setRating fixes the final value, and do_animate plays the star animation for the same
        // count.
        ratingBar.do_animate(stars_num);

    }

    @Override
    boolean can_show_ads(int lastSelectedLevel)
    {
        return lastSelectedLevel>2;
    }

    @Override
    public void onShow() {

    }
}
