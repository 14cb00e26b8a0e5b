package com.evdarex.crazyball.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.evdarex.crazyball.DesktopDriver;
import com.evdarex.crazyball.Game_app;
import com.evdarex.crazyball.R;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Launches MainActivity as the launcher does and runs its main looper while the engine's own
 * threads work, until a condition holds.
 */
final class AppDriver {

    private AppDriver() {
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches and waits for the start panel, which shows once the first level scene runs, and its level. */
    static MainActivity started() {
        MainActivity activity = launch();
        waitUntil("start panel", () -> activity.current_panel == activity.start && Game_app.game.isInLevel());
        return activity;
    }

    /** From the start panel, Start, then waits until the level takes arrows. */
    static void play(MainActivity activity) {
        activity.findViewById(R.id.start_but).performClick();
        waitUntil("the game panel", () -> activity.current_panel == activity.game);
        waitUntil("the level", () -> Game_app.game.isInLevel() && Game_app.game.controller.currentLevel.canHit);
    }

    /**
     * Shoots until the level ends and its result panel shows. To fail, a second arrow follows each
     * one closely enough to meet it, a frame or more later, so that failures come one at a time.
     */
    static void finishLevel(MainActivity activity, boolean failing) {
        while (activity.current_panel != activity.result) {
            if (Game_app.game.isInLevel() && Game_app.game.controller.currentLevel.canHit) {
                tap(activity.gameView.getView());
                if (failing) {
                    idle(40);
                    tap(activity.gameView.getView());
                }
            }
            long end = System.currentTimeMillis() + 400;
            while (System.currentTimeMillis() < end && activity.current_panel != activity.result) idle(20);
        }
    }

    /** Taps on the game view until the level counts one more arrow. */
    static void shootCounted(MainActivity activity) {
        DesktopDriver.shootCounted(() -> tap(activity.gameView.getView()));
    }

    static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            idle(20);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** A finger down and up on the view. */
    static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }
}
