/*
 * Walks SimpleMission's level table by choosing each index as next and calling next, checking that
 * the built Level holds that same LevelProperties object and index. It then checks that an index
 * past the end gives the last level, and spot-checks targets, tracker sizes, illusion and auto
 * arrows of some entries.
 */
package com.evdarex.crazyball.LevelControl.Modules;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evdarex.crazyball.LevelControl.SimpleMission;

import org.junit.Test;

/** The level table: every level builds as the one asked for, with the targets and auto arrows written in it. */
public class SimpleMissionTest {

    @Test
    public void everyLevelBuildsAsTheTableSays() {
        SimpleMission mission = new SimpleMission();
        for (short i = 0; i < mission.levelsArrgs.length; i++) {
            // A chosen next level wins, so each call lands on index i.
            mission.levelSwichData.setNext_level(i);
            Level level = mission.next();
            assertSame(mission.levelsArrgs[i], level.propertise);
            assertEquals(i, mission.current_level_index);
            assertTrue(level.propertise.rotates.length > 0);
        }
        // One past the end, next keeps the last level, and its name counts from 1, so it is Level
        // followed by the table length.
        mission.levelSwichData.setNext_level((short) mission.levelsArrgs.length);
        assertSame("past the table the last level stays", mission.levelsArrgs[mission.levelsArrgs.length - 1], mission.next().propertise);
        assertEquals("Level " + mission.levelsArrgs.length, mission.getCurrentLevelName());

        LevelProperties first = mission.levelsArrgs[0];
        assertEquals(6, first.target);
        assertEquals(-1, first.tracker_size);
        assertArrayEquals(new short[]{1130, 1130, 1130, 1130}, first.rotates[0].autoArrows);
        LevelProperties fifth = mission.levelsArrgs[4];
        assertEquals("two numbers: the pick-up first, then the target", 4, fifth.tracker_size);
        assertEquals(25, fifth.target);
        // The arrays are compared whole, so their length is checked along with the repeated pairs
        // of values.
        assertArrayEquals(new short[]{825, 220, 825, 220, 825, 220, 825, 220, 825, 220}, mission.levelsArrgs[10].rotates[0].autoArrows);
        assertArrayEquals(new short[]{700, 250, 700, 250, 700, 250, 700, 250, 700, 250, 700, 250}, mission.levelsArrgs[20].rotates[0].autoArrows);
        assertTrue(mission.levelsArrgs[18].illusion_enabled);
        assertEquals(19, mission.levelsArrgs[18].target);
        LevelProperties last = mission.levelsArrgs[mission.levelsArrgs.length - 1];
        assertEquals(45, last.target);
        assertEquals(2, last.tracker_size);
        assertArrayEquals(new short[]{990, 500, 990, 500, 990, 500}, last.rotates[0].autoArrows);
    }
}
