package com.evdarex.crazyball.LevelControl.Modules;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The next level: a chosen one first, else the following one after a pass, else the same. */
public class LevelSwichDataTest {

    @Test
    public void choosesTheNextLevel() {
        LevelSwichData data = new LevelSwichData();
        assertEquals(4, data.getNextLevel((short) 4));

        data.setCurrent_passed(true);
        assertEquals(5, data.getNextLevel((short) 4));
        assertEquals("a pass counts once", 4, data.getNextLevel((short) 4));

        data.setCurrent_passed(true);
        data.setNext_level((short) 9);
        assertEquals(9, data.getNextLevel((short) 4));
        assertEquals("the choice clears the pass too", 4, data.getNextLevel((short) 4));
    }
}
