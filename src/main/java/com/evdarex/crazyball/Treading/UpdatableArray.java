package com.evdarex.crazyball.Treading;

import java.util.ArrayList;

/**
 * Changes are staged and applied in update(), with removals before additions, so the list is never
 * changed during iteration.
 */
public class UpdatableArray extends ArrayList<Runner> {

    private final ArrayList<Runner> toAdd = new ArrayList<>();
    private final ArrayList<Runner> toRemove = new ArrayList<>();

    public final void update() {
        if (!toRemove.isEmpty()) {
            this.removeAll(toRemove);
            toRemove.clear();
        }
        if (!toAdd.isEmpty()) {
            this.addAll(toAdd);
            toAdd.clear();
        }
    }

    public final void Remove(Runner runner) {
        // A runner that is not yet in the list has its staged addition cancelled instead.
        if (indexOf(runner) == -1) {
            toAdd.remove(runner);
            return;
        }
        if (toRemove.indexOf(runner) == -1) {
            toRemove.add(runner);
        }
    }

    public final void Add(Runner runner) {
        // Duplicates are ignored both in the list and in the staged additions; a runner still in
        // the list has its staged removal cancelled.
        if (indexOf(runner) == -1) {
            if (toAdd.indexOf(runner) == -1) {
                toAdd.add(runner);
            }
        } else {
            toRemove.remove(runner);
        }
    }

}
