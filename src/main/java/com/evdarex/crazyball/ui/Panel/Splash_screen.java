/*
 * Shows the splash layout with the top bar hidden and ads always off; showing it needs no further
 * work.
 */
package com.evdarex.crazyball.ui.Panel;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.MainActivity;
import com.evdarex.crazyball.ui.TopBar;

public class Splash_screen extends _GamePanel_Model
{
    public Splash_screen(MainActivity mainActivity)
    {
        super(mainActivity);

    }

    @Override
    public void onCreateView() {
        setPanel_view(R.layout.panel_splash_screen);
    }

    @Override
    void rest_top_bar(TopBar topBar) {
        topBar.hide();
    }

    @Override
    boolean can_show_ads(int lastSelectedLevel) {
        return false;
    }

    @Override
    public void onShow() {

    }
}
