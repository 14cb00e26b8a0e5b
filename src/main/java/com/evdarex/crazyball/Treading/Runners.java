/*
 * Runs a background loop that sleeps about 10 ms per pass, measures elapsed milliseconds, and
 * calls update on every registered updater. Each updater receives the tick in seconds, that tick
 * times 5, and the raw millisecond count. Appliers are driven separately: outside callers invoke
 * apply(), which runs each applier once. After each pass a list commits its staged adds and
 * removes, so runners can register or leave during iteration.
 */
package com.evdarex.crazyball.Treading;

import com.evdarex.crazyball.Game_app;

public class Runners implements Runnable {
    public final UpdatableArray appliers = new UpdatableArray();
    public final UpdatableArray updaters = new UpdatableArray();
    private final static float speed = 5f;
    private final static short frame = 10;
    private final static short max_time_per_frame = 4095;
    private final static float millis_per_second = 1000f;
    private Thread thread;
    private float five_tpf, tpf;
    private int time_units_per_frame;
    private volatile boolean running;
    private long last_time = 0;

    /**
     * Elapsed time includes the sleep, so a 12 ms pass gives tpf 0.012 and five_tpf 0.06.
     */
    private void updateTimer() throws InterruptedException {
        Thread.sleep(frame);
        final long current_time = System.currentTimeMillis();
        time_units_per_frame = (int) (current_time - last_time);
        last_time = current_time;
        tpf = time_units_per_frame / millis_per_second;
        five_tpf = tpf * speed;
    }

    public void apply() {
        for (Runner runner : appliers) {
            runner.apply();
        }
        appliers.update();
    }

    @Override
    public void run() {
        try {
            // Primes last_time before the loop starts.
            updateTimer();
            while (running) {

                updateTimer();
                // Gaps over 4095 ms, such as after a stall, are skipped instead of being passed to
                // updaters.
                if (time_units_per_frame > max_time_per_frame) {
                    continue;
                }
                for (Runner runner : updaters) {
                    runner.update(five_tpf, time_units_per_frame, tpf);
                }
                updaters.update();
            }
        } catch (final Exception e) {
            Game_app.game.handleError("", e);
        }
    }

    public void Start() {
        if (Game_app.game.destroyed) return;

        // A new thread is made only when none exists or the previous one has ended. A live thread
        // keeps running.
        if (thread != null) {
            if (!thread.isAlive()) {
                thread = new Thread(this);
                running = true;
                thread.start();
            }
        } else {
            thread = new Thread(this);
            running = true;
            thread.start();
        }
    }

    public void updateStatus(boolean paused) {
        // Pausing clears running, so the loop ends after its current pass. Resuming starts a new
        // thread if the old one has stopped.
        running = !paused;
        if (running) Start();
    }

}
