/*
 * Holds the ordered level settings and builds Level objects from them. next() asks levelSwichData
 * for the target index, and toLevel constructs that level reflectively through its constructor
 * taking Object, updating current_level_index only when construction succeeds.
 */
package com.evdarex.crazyball.LevelControl.Modules;

public class _Mission {
    public final LevelProperties[] levelsArrgs;
    public final LevelSwichData levelSwichData = new LevelSwichData();

    public short current_level_index = 0;

    private final String level_name_pre = "Level";
    private final Class<Level> level_type;
    private Level current_lvl;

    protected _Mission(Class<Level> Level_type, final LevelProperties... args) {
        this.levelsArrgs = args;
        this.level_type = Level_type;
    }

    public String getCurrentLevelName() {
        // Names are one-based: index 0 gives "Level 1".
        return level_name_pre + " " + (current_level_index + 1);
    }

    private Level toLevel(short index) {
        // An index past the end, or a failed construction, leaves the index unchanged and returns
        // the previously built level, which is null before the first success.
        if (index < this.levelsArrgs.length) {
            try {
                current_lvl = this.level_type.getConstructor(Object.class).newInstance(this.levelsArrgs[index]);
                this.current_level_index = index;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return current_lvl;
    }

    public Level next() {

        return this.toLevel(levelSwichData.getNextLevel(current_level_index));
    }
}
