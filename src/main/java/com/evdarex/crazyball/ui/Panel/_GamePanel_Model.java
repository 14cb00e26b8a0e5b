/*
 * Base for every screen. It owns the panel's inflated view, which onCreateView builds lazily. It
 * switches screens by fading out the activity's host view, swapping in the new panel and fading
 * back in. Each load resets the top bar and shows or hides the banner ad by applying the
 * subclass's can_show_ads rule to the last selected level. Before any of this, swichTo asks the
 * current panel whether it may be hidden.
 */
package com.evdarex.crazyball.ui.Panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.MainActivity;
import com.evdarex.crazyball.ui.TopBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

abstract public class _GamePanel_Model
{
    /**
     * Duration in milliseconds of each half of the fade, out and in.
     */
    private static final short animate_time=200;
    final MainActivity mainActivity;
    TextView getTextView(int id)
    {
        return panel.findViewById(id);
    }

   <T extends View>  T get_view(int id)
   {
       return  panel.findViewById(id);
   }

  _GamePanel_Model(final MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }

    View inflateView(int resource)
    {
        // Inflated with no parent; the caller adds the view to the host later.
        return mainActivity.getLayoutInflater().inflate(resource,null);
    }


    void setPanel_view(int id)
    {
        panel= (ViewGroup) inflateView(id);
    }

    abstract protected void onCreateView();
    abstract void rest_top_bar(TopBar topBar);
    abstract boolean can_show_ads(int lastSelectedLevel);
    protected abstract void onShow();



    public ViewGroup panel;
    private AdView adView;

    public ViewGroup rest_and_load_panel()
    {

        // Views are built only on the first load; later calls reuse them and only reset the top
        // bar and the ad.
        if(panel==null) {

            onCreateView();


            // For layouts without an adView this stays null and the ad step is skipped.
            adView= get_view(R.id.adView);
        }
            rest_top_bar(mainActivity.topBar);
            int lastSelectedLevel = LevelsPanel.lastSelected_level.getIntValue();
            if (adView != null) {
                if (can_show_ads(lastSelectedLevel)) {
                    AdRequest adRequest = new AdRequest.Builder()
                        .build();
                    adView.setVisibility(View.VISIBLE);
                    adView.loadAd(adRequest);

                }
                else
                    adView.setVisibility(View.GONE);

            }

        return panel;
    }

    boolean is_valid_hide(_GamePanel_Model to)
    {
        return true;
    }

    public final void swichTo()
    {
        // If the current panel refuses, nothing happens here, and that panel has to call swichTo
        // again itself.
        if(mainActivity.current_panel.is_valid_hide(this))
            mainActivity.do_in_ui_thread(new Runnable() {


            @Override
            public void run() {
                mainActivity.current_panel_host.animate().alpha(0f).setDuration(animate_time).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }


                    @Override
                    public void onAnimationEnd(Animator animation) {

                        // The swap runs only after the fade-out ends, so the old panel stays
                        // visible for 200 ms.
                        mainActivity.current_panel_host.removeAllViews();
                        mainActivity.current_panel_host.addView(rest_and_load_panel());
                        _GamePanel_Model.this.onShow();
                        // current_panel changes only after onShow, so during onShow it still
                        // refers to the previous panel.
                        mainActivity.current_panel=_GamePanel_Model.this;
                        mainActivity.current_panel_host.animate().alpha(1.0f).setDuration(animate_time).setListener(null);

                    }

                });

            }


        });


    }





}
