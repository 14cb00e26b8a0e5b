/*
 * Lists the levels the player can pick. Each time it is shown it builds a grid adapter over the
 * shared mission list, sized from the stored level data, and scrolls to the last entry. Tapping an
 * entry queues that level, stores it as the last selected one and switches to the game panel.
 * lastSelected_level is static, and the other panels read it to decide on ads.
 */
package com.evdarex.crazyball.ui.Panel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.LevelControl.Modules.LevelProperties;
import com.evdarex.crazyball.LevelControl.Modules._Mission;
import com.evdarex.crazyball.LevelControl.SimpleMission;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.DTables;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.Variable;
import com.evdarex.crazyball.ui.MainActivity;
import com.evdarex.crazyball.ui.TopBar;

public class LevelsPanel extends _GamePanel_Model {
    public final static _Mission missions=new SimpleMission();
    /**
     * Persisted zero-based index of the last level chosen or reached; it starts at "0".
     */
    public static final Variable lastSelected_level=new Variable("lastSelected_level", "0");

    private GridView listView;

    public LevelsPanel(MainActivity mainActivity)
    {
       super(mainActivity);

    }

    @Override
    public void onCreateView() {

        setPanel_view(R.layout.panel_levels);
        listView =get_view(R.id.list);

    }



    @Override
    public void onShow() {
        // The count is the value returned by updateAllData plus two, capped at the number of
        // missions; for example, a return of 4 gives min(6, length).
        final int count =Math.min(((short) (DTables.LEVELS.updateAllData() +1))+1,missions.levelsArrgs.length);

        listView.setAdapter(new BaseAdapter()
        {
            @Override
            public int getCount()
            {
                return count;
            }

            @Override
            public Object getItem(int position)
            {
                return missions.levelsArrgs[position];
            }

            @Override
            public long getItemId(int position)
            {
                return position;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup)
            {
                LevelProperties levelProperties= (LevelProperties) getItem(i);
                // Each row is inflated fresh and the recycled view is ignored, so a reused row
                // keeps no old listener.
                view=inflateView(R.layout.level_passed_list_item);
                TextView text= view.findViewById(R.id.level_text);
                text.setText((i + 1) +"");
                ((RatingBar) view.findViewById(R.id.ratingBar)).setRating(levelProperties.stars);
                view.findViewById(R.id.again).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position i is the zero-based level index handed to the controller.
                        Game_app.game.controller.levelsCollection.levelSwichData.setNext_level((short) i);
                        try {
                            // A storage failure is only printed; the switch to the game still
                            // happens.
                            lastSelected_level.UpdateValue(i);
                        } catch ( Exception e) {
                            e.printStackTrace();
                        }
                        mainActivity.game.swichTo();

                    }
                });
                return view;

            }
        });

        // Posted so the selection runs after the grid has laid out the new adapter, which brings
        // the last listed level into view.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(count-1);

            }
        });
    }



    @Override
    void rest_top_bar(TopBar topBar)
    {
        topBar.show();
        topBar.restart.setVisibility(View.GONE);
        topBar.title.setText(R.string.levels);
    }

    @Override
    boolean can_show_ads(int lastSelectedLevel) {
        return true;
    }
}
