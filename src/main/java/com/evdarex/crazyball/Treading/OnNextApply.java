/*
 * Registers only as an applier when constructed, runs do_this() on the next applier pass, then
 * unregisters itself.
 */
package com.evdarex.crazyball.Treading;

public abstract class OnNextApply extends Runner {

    public OnNextApply() {
        super(false);
        continue_apply();
    }

    @Override
    public final void update(float five_tpf, int time_units_per_frame, float tpf) {
    }

    @Override
    public void apply() {
        do_this();
        pause_apply();
    }

    protected abstract void do_this();

}
