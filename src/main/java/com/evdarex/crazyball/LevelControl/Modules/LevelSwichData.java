/*
 * Picks the next level index. A choice made through setNext_level wins and is used once; otherwise
 * a passed level advances by one, and anything else repeats the current index.
 */
package com.evdarex.crazyball.LevelControl.Modules;

public class LevelSwichData {
    private boolean next_level_selected = false;
    private short next_level = 0;
    private boolean current_passed;

    public short getNextLevel(short currentIndex) {

        if (next_level_selected) {
            next_level_selected = false;
            // Clearing the pass flag here keeps an earlier pass from also advancing past the
            // chosen level.
            current_passed = false;
            return next_level;
        }

        if (current_passed) {
            current_passed = false;
            return (short) (currentIndex + 1);
        }

        return currentIndex;
    }


    public void setCurrent_passed(boolean current_passed) {

        this.current_passed = current_passed;
    }

    public void setNext_level(short next_level) {
        this.next_level = next_level;
        next_level_selected = true;
    }
}
