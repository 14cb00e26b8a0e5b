package com.evdarex.crazyball;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

import com.jme3.scene.Spatial;
import com.jme3.system.android.OGLESContext;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/**
 * Starts the desktop program as Desktop.main does, on the stand-in context of stubs/ instead of
 * a window: its view, shown by a bare activity, starts the frame loop and takes the keys.
 */
public final class DesktopDriver {
    static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    static GLSurfaceView window;

    private DesktopDriver() {
    }

    static Game_app start() {
        PrintStream both = new PrintStream(console, true);
        System.setOut(both);
        System.setErr(both);
        Desktop.main(new String[0]);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        window = ((OGLESContext) Game_app.game.getContext()).createView(host);
        host.setContentView(window);
        waitUntil("the level", () -> Game_app.game.isInLevel());
        return Game_app.game;
    }

    /** A key pressed and let go on the program's view. */
    static void key(int keyCode) {
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** The tracker's try balls that show: its children after the two circles, frame and bar. */
    public static int triesShown() {
        int shown = 0;
        for (int i = 4; i < Game_app.game.tracker_progress.getQuantity(); i++) {
            if (Game_app.game.tracker_progress.getChild(i).getCullHint() != Spatial.CullHint.Always) shown++;
        }
        return shown;
    }

    /**
     * Shoots pairs of arrows, the second a frame or more after the first, until the console shows what.
     * With one try left a single arrow goes, so that none is still flying when the level ends.
     */
    static void shootUntil(String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!console().contains(what)) {
            if (System.currentTimeMillis() > end) fail("timed out shooting for " + what);
            if (Game_app.game.isInLevel() && Game_app.game.controller.currentLevel.canHit) {
                key(KeyEvent.KEYCODE_D);
                Thread.sleep(40);
                if (triesShown() > 1) key(KeyEvent.KEYCODE_D);
            }
            Thread.sleep(400);
        }
    }

    /** Shoots one arrow at a time until the level counts one more: one that meets an earlier arrow does not count. */
    public static void shootCounted(Runnable shot) {
        int placed = Game_app.game.controller.currentLevel.getPlacedArrowsCount();
        long end = System.currentTimeMillis() + 30_000;
        while (Game_app.game.controller.currentLevel.getPlacedArrowsCount() == placed) {
            if (System.currentTimeMillis() > end) fail("timed out shooting for a counted arrow");
            shot.run();
            try {
                Thread.sleep(600);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static String console() {
        return console.toString();
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
