/*
 * Offers ball materials. Each show reads the token balance and limits the grid to the materials up
 * to and including the first one the player cannot afford. Each entry is drawn with its image and
 * name, plus its price when it is out of reach. Tapping an affordable entry stores its index in
 * selectedMaterial, whose UpdateValue also caches the index and switches to the game panel.
 */
package com.evdarex.crazyball.ui.Panel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.Objects.Materials.BallMaterial;
import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.Variable;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;
import com.evdarex.crazyball.ui.MainActivity;
import com.evdarex.crazyball.ui.TopBar;

import java.io.InputStream;

public class StorePanel extends _GamePanel_Model
{
    private GridView listView;

    public StorePanel(MainActivity mainActivity) {
        super(mainActivity);
    }

    @Override
    public void onCreateView() {
        setPanel_view(R.layout.panel_store);
        listView =get_view(R.id.list);
    }

    @Override
    public void onShow() {
        // Read once per show; the count and each row's affordability use this same snapshot.
        final int value=TokensView.tokens_val.getIntValue();
        int c=0;
        // affordable materials plus the first one that is not affordable yet
        for (final BallMaterial ball_mat : Game_app.game.materials.Ball_mats)
        {
            c++;
            // Example: 50 tokens and prices 0, 20, 100, 200 give c = 3, so the third entry is
            // shown locked. If every price is affordable, all materials are listed.
            if(value<ball_mat.price)
                break;
        }


        final int count=c;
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
                return Game_app.game.materials.Ball_mats[position];
            }

            @Override
            public long getItemId(int position)
            {
                return position;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup)
            {
                BallMaterial item= (BallMaterial) getItem(i);
                view=inflateView(R.layout.store_item);
                ImageView imageView= view.findViewById(R.id.imageView);
                try
                {
                    // Colourized materials get a fixed drawable; the others load their image from
                    // a classpath resource, which try-with-resources closes.
                    if(!item.isColorized())
                    try (InputStream image = MainActivity.class.getResourceAsStream(item.getImagePath()))
                    {
                        imageView.setImageDrawable(Drawable.createFromStream(image, null));
                    }
                    else
                        imageView.setImageResource(R.drawable.red_rounded_bg);
                }
                catch (Exception e)
                {
                    // A failed image load leaves the image view empty, but the row is still shown.
                    e.printStackTrace();
                }

                ((TextView) view.findViewById(R.id.name)).setText(item.name);
                // Only affordable rows get a click listener; locked rows show their price and
                // ignore taps.
                if (value >= item.price)
                {
                    view.findViewById(R.id.price_content).setVisibility(View.GONE);
                    view.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // The stored value is the material's position in Ball_mats.
                            selectedMaterial.UpdateValue(i);

                        }
                    });
                }
                else
                    ((TextView)view.findViewById(R.id.price)).setText(mainActivity.str(R.string.required)+" "+item.price);
                return view;

            }
        });
    }

    @Override
    void rest_top_bar(TopBar topBar)
    {
        topBar.show();
        topBar.restart.setVisibility(View.GONE);
        topBar.title.setText(R.string.materials);
    }

    @Override
    boolean can_show_ads(int lastSelectedLevel) {
        return true;
    }

    public final matVar selectedMaterial=new matVar();
    /**
     * Persisted selection that also keeps the last value in memory, so reading it needs no storage
     * access.
     */
    public class matVar extends  Variable
    {
        public int cachedValue;

        matVar()
        {
            super("selectedMaterial","0");
            cachedValue=getIntValue();
        }

        @Override
        public void UpdateValue(Object value)
        {
            super.UpdateValue(value);
            // The cast needs an Integer; any other type throws ClassCastException after super has
            // already received the value.
            cachedValue=(Integer)value;
            // Selecting a material takes the player straight back to the game.
            mainActivity.game.swichTo();

        }
    }


}
