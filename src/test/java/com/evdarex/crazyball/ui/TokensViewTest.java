/*
 * Takes the first TokensView the activity created and checks that its second child's text follows
 * the stored token value, then that a tap on the view switches the activity to the store panel.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.evdarex.crazyball.ui.Lib.Ui.TokensView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every TokensView shows the stored tokens; a tap on one opens the store. */
@RunWith(RobolectricTestRunner.class)
public class TokensViewTest {

    @Test
    public void showsStoredTokensAndOpensTheStore() {
        MainActivity activity = AppDriver.started();
        TokensView shown = activity.createdTOKENS_VIEWS.get(0);
        // Child 1 holds the count text, and a new store starts at 0.
        assertEquals("0", ((TextView) shown.getChildAt(1)).getText().toString());
        // Translating to 1250 updates this view's text at once, as well as the stored integer.
        TokensView.tokens_val.translate(1250);
        assertEquals("1250", ((TextView) shown.getChildAt(1)).getText().toString());
        assertEquals(1250, TokensView.tokens_val.getIntValue());

        shown.performClick();
        AppDriver.waitUntil("the store", () -> activity.current_panel == activity.store);
    }
}
