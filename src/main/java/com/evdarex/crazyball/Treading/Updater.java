/*
 * Registers only in the updaters list when constructed, and its apply() does nothing.
 */
package com.evdarex.crazyball.Treading;

public abstract class Updater extends Runner {

    public Updater() {
        super(false);
        continue_update();
    }

    @Override
    public void apply() {
    }

}
