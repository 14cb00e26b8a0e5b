/*
 * Creates an OnNextApply whose body throws, then checks that the failure reaches the screen. The
 * first dialog's text must contain the exception message, and its yes button must finish the
 * activity.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evdarex.crazyball.R;
import com.evdarex.crazyball.Treading.OnNextApply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An exception inside the engine shows the error dialog, whose button closes the activity. */
@RunWith(RobolectricTestRunner.class)
public class EngineErrorTest {

    @Test
    public void engineErrorShowsDialogThatClosesTheActivity() {
        MainActivity activity = AppDriver.started();
        // Nothing in the test keeps or calls this object, yet the dialog is awaited, so
        // constructing it is enough to get do_this run.
        new OnNextApply() {
            @Override
            protected void do_this() {
                throw new IllegalStateException("broken frame");
            }
        };
        AppDriver.waitUntil("the error dialog", MainActivity::there_is_dialog);
        DialogController dialog = DialogController.dialogs.get(0);
        // The dialog text holds the exception's own message, "broken frame", and not only a
        // generic notice.
        assertTrue(((TextView) dialog.findViewById(R.id.text)).getText().toString().contains("broken frame"));
        dialog.yes_but.performClick();
        assertTrue(activity.isFinishing());
    }
}
