/*
 * open clicks one of the start panel's buttons, waits for the panel it should show, then switches
 * back to start and waits for that. Each button is therefore pressed from the start panel. Exit
 * must finish the activity, set the game's destroyed flag and leave its context no longer created.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start panel's buttons open their panels; Exit finishes the activity and stops the engine. */
@RunWith(RobolectricTestRunner.class)
public class StartPanelTest {

    /**
     * The expected panel is typed as Object because it is only compared by identity with
     * current_panel.
     */
    private static void open(MainActivity activity, int button, Object panel) {
        activity.findViewById(button).performClick();
        AppDriver.waitUntil("its panel", () -> activity.current_panel == panel);
        activity.start.swichTo();
        AppDriver.waitUntil("the start panel", () -> activity.current_panel == activity.start);
    }

    @Test
    public void buttonsOpenPanelsAndExitStops() {
        MainActivity activity = AppDriver.started();
        open(activity, R.id.levels_but, activity.levels);
        open(activity, R.id.store_but, activity.store);
        open(activity, R.id.start_but, activity.game);

        activity.findViewById(R.id.exit_but).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(Game_app.game.destroyed);
        // The destroyed flag and the context are both checked, so the engine itself is stopped and
        // not only the activity.
        assertFalse(Game_app.game.getContext().isCreated());
    }
}
