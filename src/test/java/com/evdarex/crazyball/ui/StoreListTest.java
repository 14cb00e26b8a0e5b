/*
 * listed sets the tokens to an exact amount, calls onShow and reads the grid adapter's count. At 0
 * and at 4749 tokens the store lists 2 materials. At 4750 it lists 3, so 4750 is the boundary
 * where one more becomes affordable. At 30000 it lists 10.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.ui.Lib.Ui.TokensView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store lists the materials the tokens afford and the first one they do not, or all. */
@RunWith(RobolectricTestRunner.class)
public class StoreListTest {

    private static int listed(MainActivity activity, int tokens) {
        // translate adds to the current value, so passing the difference from the current count
        // sets the amount exactly.
        TokensView.tokens_val.translate(tokens - TokensView.tokens_val.getIntValue());
        activity.store.onShow();
        return ((GridView) activity.store.panel.findViewById(R.id.list)).getAdapter().getCount();
    }

    @Test
    public void listFollowsTheTokens() {
        MainActivity activity = AppDriver.started();
        activity.store.rest_and_load_panel();
        assertEquals(2, listed(activity, 0));
        assertEquals(2, listed(activity, 4749));
        assertEquals(3, listed(activity, 4750));
        assertEquals(10, listed(activity, 30000));
    }
}
