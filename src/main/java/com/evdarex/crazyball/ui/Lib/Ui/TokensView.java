/*
 * Shows the player's token count next to a heart icon and opens the store when tapped. Inside an
 * activity, each view registers in MainActivity.createdTOKENS_VIEWS and shows the count held by
 * the static TokensVariabel. That variable is a persisted Variable named Tokens that starts at
 * "0". translate adds to the stored count and pushes the new total to every registered view.
 */
package com.evdarex.crazyball.ui.Lib.Ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.SQL.Variables.Variable;
import com.evdarex.crazyball.ui.MainActivity;

public class TokensView extends LinearLayout {

    public static TokensVariabel tokens_val;
    private TextView textView;
    private MainActivity mainActivity;

    public TokensView(Context context) {
        super(context);
        init(context);
    }

    public TokensView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TokensView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        textView = new TextView(context);
        ImageView imageView = new ImageView(context);
        this.addView(imageView);
        this.addView(textView);

        textView.setPadding(10, 0, 10, 0);
        textView.setTextSize(17);
        imageView.setLayoutParams(new LayoutParams(40, 40));
        imageView.setImageResource(R.drawable.heart);

        setGravity(Gravity.CENTER);
        setPadding(10, 5, 10, 5);
        setOrientation(HORIZONTAL);

        // outside an activity (layout preview) show a sample value
        if (context instanceof Activity) {
            // One TokensVariabel is shared by all views and is created by the first view built
            // inside each activity, so translate refreshes that activity's views.
            if (tokens_val == null || ((MainActivity) context).createdTOKENS_VIEWS.isEmpty())
                tokens_val = new TokensVariabel();
            // The cast requires the hosting activity to be a MainActivity; any other activity
            // throws ClassCastException.
            mainActivity = (MainActivity) context;
            mainActivity.createdTOKENS_VIEWS.add(this);
            update();
        } else {
            textView.setText("24500");
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mainActivity, which is set only when the view was created inside an
                // activity.
                mainActivity.store.swichTo();
            }
        });
    }

    public class TokensVariabel extends Variable {

        TokensVariabel() {
            super("Tokens", "0");
        }

        /**
         * it will translate(add or subtract) the amount the value under this variable name.
         *
         * @param amount number to be added to the value
         */
        public void translate(int amount) {
            try {
                // Reads the stored count, adds the signed amount, and saves the result before
                // refreshing the views. For example, 120 plus -20 stores 100.
                amount = getIntValue() + amount;
                UpdateValue(amount);
                // Only views registered in the activity that built this view are refreshed.
                for (TokensView view : mainActivity.createdTOKENS_VIEWS) {
                    view.setTokens(amount);
                }
            } catch (Exception e) {
                // A non-numeric stored value ends up here; nothing is saved and the views keep
                // their old text.
                e.printStackTrace();
            }
        }
    }

    private void setTokens(int tokens) {
        textView.setText(tokens + "");
    }

    private void update() {
        // Shows the stored text as it is; later translate calls replace it with the computed
        // total.
        textView.setText("" + tokens_val.getValue());
    }
}
