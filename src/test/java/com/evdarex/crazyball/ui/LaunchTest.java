/*
 * Launches without waiting for the start panel and checks the panel host at both ends of startup.
 * The host holds a single child before the start panel comes up and holds the start panel's view
 * after. The engine also has to be running on jME's Android OpenGL ES context.
 */
package com.evdarex.crazyball.ui;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evdarex.crazyball.Game_app;
import com.jme3.system.android.OGLESContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The splash panel shows until the engine starts its first level scene, then the start panel. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashThenStartPanel() {
        MainActivity activity = AppDriver.launch();
        // Exactly one child exists before the start panel appears, so panels replace each other in
        // the host rather than stack.
        assertTrue(activity.current_panel_host.getChildCount() == 1);
        AppDriver.waitUntil("start panel", () -> activity.current_panel == activity.start);
        assertSame(activity.start.panel, activity.current_panel_host.getChildAt(0));
        assertTrue(Game_app.game.getContext() instanceof OGLESContext);
    }
}
