/*
 * Launches the desktop program and presses Escape, then checks that the game is destroyed, its
 * context is no longer created, and no live thread still runs Runners or a jME NullContext frame.
 */
package com.evdarex.crazyball;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.evdarex.crazyball.Treading.Runners;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Esc stops the engine and its update thread, so nothing keeps the program alive. */
@RunWith(RobolectricTestRunner.class)
public class DesktopExitTest {

    private static boolean gameThreadsRun() {
        // A thread counts while any frame of its stack is in Runners or in a class whose name
        // starts with NullContext's, which also matches that class's inner classes.
        return Thread.getAllStackTraces().entrySet().stream().anyMatch(thread -> thread.getKey().isAlive()
                && Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getClassName().equals(Runners.class.getName())
                || frame.getClassName().startsWith("com.jme3.system.NullContext")));
    }

    @Test
    public void escapeEndsTheProgram() {
        Game_app app = DesktopDriver.start();
        assertTrue(gameThreadsRun());
        DesktopDriver.key(KeyEvent.KEYCODE_ESCAPE);
        DesktopDriver.waitUntil("the engine's end", () -> app.destroyed && !app.getContext().isCreated());
        DesktopDriver.waitUntil("no game thread", () -> !gameThreadsRun());
    }
}
