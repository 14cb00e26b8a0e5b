/*
 * Builds a fixed table of level settings for a mission and hands it to the _Mission superclass
 * together with Level.class. Each table entry comes from one of three level overloads, which fill
 * in the limit, pickUp and animation values of a LevelProperties around one or more Rotate
 * objects. The Rotate arguments are assembled by the shorts helpers, which fill or repeat short
 * arrays, and by Tptrn, which turns an empty float list into null. The whole table is built during
 * static initialisation, before any constructor runs. The constructor then drops the class's own
 * reference to the table.
 */
package com.evdarex.crazyball.LevelControl;

import com.evdarex.crazyball.LevelControl.Modules.Level;
import com.evdarex.crazyball.LevelControl.Modules.LevelProperties;
import com.evdarex.crazyball.LevelControl.Modules._Mission;
import com.evdarex.crazyball.Objects.Animations.BallRotation.Rotate;

/**
 * Holds no instance state of its own; everything it supplies comes from the static table passed up
 * in the constructor.
 */
public class SimpleMission extends _Mission {
    /**
     * Two constant float triples that many entries reuse as their first Rotate argument: zero is
     * all zeros, and z_half has π/2 in its last slot. The same two array objects are passed to
     * every Rotate constructor that names them, so writing into either array here would change
     * every entry that uses it.
     */
    private static final float[] zero = new float[]{0F,0F,0F},z_half = new float[]{0F,0F,(float)Math.PI*0.5F};
    /**
     * Built during class initialisation, so every nested helper call below runs once, before the
     * first constructor. A lone leading int is the limit, a leading boolean sets animation, and
     * two leading ints are pickUp then limit. For example, level(4, 25, …) yields limit 25 and
     * pickUp 4, while level(6, …) yields limit 6 and pickUp -1. Entries with several Rotate
     * arguments pass them all, in order, as one array.
     */
    private static LevelProperties[] data = new LevelProperties[]{
            level(6, new Rotate(z_half, new short[]{5,10,10},null, shorts(4,1130))),
            level(8, new Rotate(zero, new short[]{10,3,8},null, shorts(5,1050))),
            level(12, new Rotate(zero, new short[]{10,3,8},null, shorts(6,870))),
            level(9, new Rotate(zero, new short[]{5,8,7},null, shorts(10,586))),
            level(4,25, new Rotate(zero, new short[]{8,-6,-8},null, shorts(7,760))),
            level(12, new Rotate(zero, new short[]{8,-8,8},null, shorts(8,620))),
            level(12, new Rotate(zero, new short[]{8,-8,8},null, shorts(5,new short[]{800,200}))),
            level(30,
                    new Rotate(zero, new short[]{6,-6,6},null,  shorts(9,735)),
                    new Rotate(new float[]{0F,(float)Math.PI*0.5F,0F}, new short[]{6,-6,6},null,  shorts(9,735))),
            level(15, new Rotate(zero, new short[]{5,8,8}, Tptrn(1.0F,  0.5F, 1.0F, 1.0F), shorts(5, 830))),
            level(15, new Rotate(zero, new short[]{6,10,8}, Tptrn(0.5F,  1.0F, 1.0F, 2.0F), shorts(6, 800))),
            level(3,25, new Rotate(zero, new short[]{10, 3, 8},null,  shorts(5, shorts(2, 220, 825)))),
            level(36,
                    new Rotate(zero, new short[]{6,-6,6},null,  shorts(7,950)),
                    new Rotate(new float[]{(float) Math.PI*0.5F, (float)Math.PI*0.25F, (float)Math.PI*0.5F}, new short[]{6,-6,6},null,  shorts(8,825))),
            level(32,
                    new Rotate(zero, new short[]{5,5,8}, Tptrn(1.0F, 1.0F, 0.5F, 0.5F), shorts(8,800)),
                    new Rotate(new float[]{0F,2.0F,2.0F}, new short[]{5,5,8}, Tptrn(1.0F, 1.0F, 0.5F, 0.5F), shorts(8,800))),
            level(2, 53, new Rotate(z_half, new short[]{10,10,6}, Tptrn(0.5F, 1.0F), shorts(3, new short[]{0,300,900}))),
            level(16, new Rotate(zero, new short[]{15,3,8}, new float[]{1.2F},  shorts(3, shorts(3, 160, 1100)))),
            level(19, new Rotate(zero, new short[]{5,-12,7}, new float[]{1.1F},  shorts(10, 470))),
            level(20, new Rotate(zero, new short[]{10,8,8}, Tptrn(0.5F, 0.5F, -1.0F, -1.5F, -1.0F),  shorts(5, 830))),
            level(4,33, new Rotate(zero, new short[]{7, 6, 8},null,  shorts(3, shorts(3, 230, 1420)))),
            level(true , 19, new Rotate(zero, new short[]{8,-6,-8},null, shorts(6,820))),
            level(true, 17, new Rotate(zero, new short[]{10,3,8}, Tptrn(1.0F, 1.5F), shorts(3, shorts(3, 210, 1200)))),
            level(true, 32,
                    new Rotate(zero, new short[]{6,-6,-6},null,  shorts(2,250,700,6)),
                    new Rotate(new float[]{1.0F, 2.0F, 2.0F}, new short[]{6,-6,-6},null,  shorts(8,830))),
            level(15, new Rotate(zero, new short[]{8,13,10}, Tptrn(1F,
                    1.5F,  0.5F, 0.5F), shorts(8, 470))),
            level(5,45,  new Rotate(z_half, new short[]{8, -8, 5},null,shorts(2 , new short[]{2000, 180, 420, 180}))),
            level(5, 18, new Rotate(zero, new short[]{8,-8,7}, Tptrn(1.0F, -3.0F, -2.0F, 1.0F),  shorts(2, 180, 1120, 4))),
            level(48,
                    new Rotate(zero, new short[]{0,-6,6},null,  shorts(10,740)),
                    new Rotate(new float[]{(float)Math.PI/2F, 0F,0F}, new short[]{0,-6,6},null,  shorts(10,740)),
                    new Rotate(new float[]{0.5707964F, 0F, 0F}, new short[]{0, -6, 6},null,  shorts(10, 740))),
            level(2, 63, new Rotate(z_half, new short[]{10,10,6}, null, shorts(3, new short[]{0,300,900}))),
            level(60,
                    new Rotate(zero, new short[]{0,-6,6}, new float[]{1.1F},  shorts(2, shorts(4, 370, 2925))),
                    new Rotate(new float[]{0.5F, 0F, 0F}, new short[]{0, -6, 6}, new float[]{1.3F, 1.0F},  shorts(2, shorts(4, 370,  2925))),
                    new Rotate(new float[]{1.0F, 0F, 0F}, new short[]{0, -6, 6}, new float[]{1.5F, 1.0F},  shorts(2, shorts(4, 370,  2925)))),
            level(16, new Rotate(zero, new short[]{10,10,8}, Tptrn(0.7F, 1.5F), shorts(2, new short[]{600,600,250,600}))),
            level(19, new Rotate(zero, new short[]{12,10,7},null,  shorts(9,450))),
            level(25,
                    new Rotate(zero, new short[]{6,-6,6}, Tptrn(1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F),  shorts(8,810)),
                    new Rotate(new float[]{0F,(float)Math.PI*0.25F,0F}, new short[]{6,-6,-7}, Tptrn(1.0F, 1.0F, 0.5F, 0.5F),  shorts(8, 800))),
            level(3, 55,
                    new Rotate(new float[]{1.0F, 0F, 0F}, new short[]{15,10,3}, Tptrn(1.0F, 2.0F),  shorts(2, 300, 1300, 2)),
                    new Rotate(new float[]{1.0F, 0F, 0F}, new short[]{15,5,10}, Tptrn(1.0F, 2.0F), shorts(2, 300, 1300, 2))),
            level(31,
                    new Rotate(zero, new short[]{0, -6, 6}, Tptrn(1.0F, -2.0F, 1.0F, 1.0F), shorts(5, shorts(3, 330, 1000))),
                    new Rotate(new float[]{0.5F, 1.0F, 0F}, new short[]{0, -6, 6}, Tptrn(1.0F, 1.0F, 2.0F, 2.0F), shorts(2, shorts(5, 370,  2220))),
                    new Rotate(new float[]{1.0F, 1.0F, 1.0F}, new short[]{0, -6, 6}, null,  shorts(2, shorts(5, 370,  2220)))),
            level(4, 53, new Rotate(zero, new short[]{12,5,10},null,  shorts(1,1500))),
            level(16, new Rotate(zero, new short[]{10,12,8},null,  shorts(6,new short[]{500,150}))),
            level(4, 55, new Rotate(z_half, new short[]{6,-6,-6},null,  shorts(8,830)),
                    new Rotate(new float[]{1.0F, 2.0F, 2.0F}, new short[]{6,-6,-6},  new float[]{1.5F}, shorts(8, 830))),
            level(true, 17, new Rotate(z_half, new short[]{8, 8, 5},null, shorts(9, 500))),
            level(40,
                    new Rotate(zero, new short[]{0,-6,6}, Tptrn(1.0F,  2.0F, 2.0F, 1.0F, 1.0F), shorts(10,820)),
                    new Rotate(new float[]{(float)Math.PI/2F, 0F,0F}, new short[]{0, -6, 6}, null, shorts(10, 820)),
                    new Rotate(new float[]{0.5707964F, 0F, 0F}, new short[]{0, -6, 6}, Tptrn(1.0F, 2.0F, 2.0F, 1.0F, 1.0F), shorts(10, 820))),
            level(true, 57, new Rotate(z_half, new short[]{0, -8, 8}, null,  shorts(3,  shorts(2, 330, 1700))),
                    new Rotate(new float[]{0.5F, 0F, 0F}, new short[]{0, -8, 8}, null,  shorts(3,  shorts(2, 330,  1700))),
                    new Rotate(new float[]{-0.3F, 0F, 1.0F}, new short[]{0, -8, 8}, null,  shorts(3,  shorts(2, 330,  1700)))),
            level(true, 19, new Rotate(z_half, new short[]{10,10,8}, null, shorts(6,710))),
            level(true, 14, new Rotate(z_half, new short[]{8,-12,12}, null, shorts(3, shorts(3, 172, 900)))),
            level(2, 21, new Rotate(zero, new short[]{8,-8,7}, Tptrn(1.0F, -3.0F, -2.0F, 1.0F),  shorts(2, 200, 800, 5))),
            level(22, new Rotate(zero, new short[]{5, 10, 10}, Tptrn(2.12F, 1F, 1F, 0.5F), (shorts(2, 1800)))),
            level(true, 20,
                    new Rotate(new float[]{2F, 1F, 5F}, new short[]{10,-10,6}, Tptrn(1.0F, 1.0F, 0.5F, 0.5F), shorts(3, shorts(2, 500, 990)))),
            level(16, new Rotate(z_half, new short[]{8,-12,10}, Tptrn(-1.0F, -1.0F, 0.5F, 0.5F),  shorts(4, new short[]{800, 180}))),
            level(true, 43,
                    new Rotate(z_half, new short[]{0, -6, 6}, null,  shorts(11,740)),
                    new Rotate(new float[]{(float)Math.PI/2F, 0F,0F}, new short[]{0, -6, 6}, new float[]{1.5F, 1.0F },  shorts(11, 740)),
                    new Rotate(new float[]{0.5707964F, 0F, 0F}, new short[]{0, -6, 6}, null,  shorts(2, shorts(5, 320, 2800)))),
            level(6, 90,
                    new Rotate(z_half, new short[]{6, -6, 6},null,  shorts(4,1650)),
                    new Rotate(new float[]{1.0F, -1.0F, -1.0F}, new short[]{6, -6, 6}, null, shorts(5, new short[]{1130, 210}))),
            level(4, 60,
                    new Rotate(zero, new short[]{0, -6, 6},null,  shorts(2, shorts(5, 370, 2590))),
                    new Rotate(new float[]{0.5F, 1.0F, 0F}, new short[]{0, -6, 6},null,  shorts(4, shorts(3, 330, 1350))),
                    new Rotate(new float[]{1.0F, 1.0F, 1.0F}, new short[]{0, -6, 6},null,  shorts(2, shorts(5, 370, 2590)))),
            level(3, 40,  new Rotate(z_half, new short[]{8,-15,12},null ,  shorts(3, shorts(2, 160, 1000)))),
            level(51,
                    new Rotate(zero, new short[]{0, -6, 6}, Tptrn(3.0F,  1.0F), shorts(7, 1180)),
                    new Rotate(new float[]{1.7707964F, 0F,0F}, new short[]{0, -6, 6}, null, shorts(7, 1200)),
                    new Rotate(new float[]{0.5707964F, 0F, 0F}, new short[]{0, -6, 6}, Tptrn(0.4F, 0.5F, 1.0F, 1.0F, 2.0F, 2.0F), shorts(7, 1200))),
            level(14, new Rotate(z_half, new short[]{15,3,8}, Tptrn(1F, -1F, -2F, 0.5F, 0.5F), shorts(4, shorts(3, 160, 800)))),
            level(4, 38, new Rotate(zero, new short[]{-10,15,6}, Tptrn(1.0F,  1.0F, -0.5F, -0.5F), shorts(3, shorts(2, 400, 800)))),
            level(true, 31,
                    new Rotate(z_half, new short[]{6,-6,6},null, shorts(8,750)),
                    new Rotate(new float[]{0F,0F,(float)Math.PI*0.25F}, new short[]{6,-6,-6},null, shorts(8,710))),
            level(5, 100, new Rotate(z_half, new short[]{10, 10, 6}, Tptrn(0.5F, 2.2F), (short) 0),
                    new Rotate(new float[]{0F, (float)Math.PI/2F, 0F}, new short[]{10, 10, 6}, Tptrn(0.5F, 2.2F), shorts(3, new short[]{0}))),
            level(75,
                    new Rotate(zero, new short[]{0, -6, 6}, Tptrn(1.0F, 1.5F, 1.5F, 1.5F),  shorts(4, 630,  2275,2)),
                    new Rotate(new float[]{0.5F, 0F, 0F}, new short[]{0, -6, 6}, Tptrn(2.0F, 1.0F, 1.0F, 1.0F),  shorts(4,  630, 2275, 2)),
                    new Rotate(new float[]{1.0F, 0F, 0F}, new short[]{0, -6, 6}, Tptrn(2.0F, 1.0F, 1.0F, 1.0F),  shorts(4,  630, 2275, 2)),
                    new Rotate(new float[]{1.5F, 0F, 0F}, new short[]{0, -6, 6}, Tptrn(1.0F, 1.5F, 1.5F, 1.5F),  shorts(4,  630, 2275, 2))),
            level(24,
                    new Rotate(z_half, new short[]{5, 10, 5}, Tptrn(1.0F, 2.0F, -1.0F, 1.0F), shorts(5, 1130))),
            level(4, 42,
                    new Rotate(zero, new short[]{12,6,8},null,  shorts(4,shorts(2, 190, 915)))),
            level(true, 22,
                    new Rotate(new float[]{0F, 1F, 5F}, new short[]{-10,15,6}, Tptrn(1.0F,  1.0F, -0.5F, -0.5F), shorts(3, shorts(2, 400, 800)))),
            level(22,
                    new Rotate(new float[]{1.0F, 0.5F, 0F}, new short[]{0, 15, 15}, Tptrn(0.5F, 0.5F, 1.0F, 1.0F, 1.0F),  shorts(2, 200, 800, 3)),
                    new Rotate(new float[]{1.0F, 2.6415927F, 0F}, new short[]{0, 15, 15}, Tptrn(0.5F, 0.5F, -1.0F,  -1.0F, -1.0F ),  shorts(2, 200, 800, 3))),
            level(3, 62,
                    new Rotate(zero, new short[]{6,15,8}, Tptrn(1.0F, 1.0F, 0.5F),  shorts(2, 250, 700, 4)),
                    new Rotate(new float[]{0F, (float)Math.PI*0.5F, 0F}, new short[]{6,15,8}, Tptrn(1.0F, 1.0F, 0.5F, 0.5F),  shorts(2, 700, 250, 4))),
            level(18, new Rotate(zero, new short[]{5,8,7}, Tptrn( 1.0F,  -2.0F),  shorts(10, 586))),
            level(2, 33, new Rotate(z_half, new short[]{8,-10,10}, null, shorts(8, 500))),
            level(20, new Rotate(zero, new short[]{10,3,8}, Tptrn(1.0F, -3.0F, -3.0F, 1.0F),  shorts(5, 1050))),
            level(80,
                    new Rotate(new float[]{1.0F, 0.5F, 0F}, new short[]{0, 15, 15}, Tptrn(0.5F, 0.5F, 1.0F, 1.0F, 1.0F), (short) 0, (short) 200),
                    new Rotate(new float[]{1.0F, 1.0F, 0F}, new short[]{0, 15, 15}, null, (short) 0, (short) 200),
                    new Rotate(new float[]{1.0F, 2.1415927F, 0F}, new short[]{0, 15, 15}, null, (short) 0, (short) 200),
                    new Rotate(new float[]{1.0F, 2.6415927F, 0F}, new short[]{0, 15, 15}, Tptrn(0.5F, 0.5F, -1.0F,  -1.0F, -1.0F ), (short) 0, (short) 200)),
            level(3, 20, new Rotate(zero, new short[]{10,10,8}, Tptrn(),  shorts(5, 310, 920, 2))),
            level(true, 20, new Rotate(zero, new short[]{12,6,8},Tptrn(3.0F, 0.5F),  shorts(4, shorts(2, 190, 915)))),
            level(true, 37,
                    new Rotate(z_half, new short[]{6,15,8}, Tptrn(1.0F, -1.0F, -1.0F, 0.5F), shorts(2, 180, 800, 4)),
                    new Rotate(z_half, new short[]{6,-15,8}, Tptrn(2.0F, -1.0F, -1.0F, 0.5F), shorts(2, 180, 800, 4))),
            level(4, 43,
                    new Rotate(z_half, new short[]{6,6,10}, Tptrn(1.0F, -1.0F, -1.0F, -1.0F),  shorts(4, 1300)),
                    new Rotate(z_half, new short[]{6,6,-10}, Tptrn(1.0F, -1.0F, -1.0F, -1.0F),  shorts(4, 1300))),
            level(true, 18,
                    new Rotate(zero, new short[]{10,10,8}, Tptrn(1.0F, 0.5F),  shorts(5, 310, 920, 2))),
            level(20, new Rotate(zero, new short[]{10,3,8}, Tptrn(1.0F, 1.0F, 0.3F),  shorts(6, 870))),
            level(18, new Rotate(zero, new short[]{8,-8,7}, Tptrn(1.0F, -4.0F, -2.0F, 1.0F),  shorts(2, 200, 800, 5))),
            level(2, 60, new Rotate(new float[]{0F, (float)Math.PI*0.5F, 0F}, new short[]{6,-6,6}, Tptrn(1.0F, -1.0F, -1.0F, -1.0F),  shorts(2, 250, 1400, 4)),
                    new Rotate(zero, new short[]{6,-6,6}, Tptrn(1.0F, -1.0F, -1.0F, -1.0F),  shorts(3, 250, 1700, 3))),
            level(20, new Rotate(zero, new short[]{10,3,8}, Tptrn(2.0F, 2.0F, 0.3F),  shorts(6, 870))),
            level(3, 48, new Rotate(zero, new short[]{10, 12, 8}, null,  shorts(7, 330))),
            level(28,
                    new Rotate(new float[]{(float) Math.PI * 0.5F, (float) Math.PI * 0.25F, 0F}, new short[]{15, -6, 6}, Tptrn(1.0F, 1.0F, 0.3F),  shorts(5, 825)),
                    new Rotate(zero, new short[]{6, -6, 6}, Tptrn(1.0F, -3.0F, -1.0F, 2.0F),  shorts(6, 950))),
            level(4, 63,
                    new Rotate(z_half, new short[]{0, -8, 8}, null,  shorts(3, shorts(3, 270, 1500))),
                    new Rotate(new float[]{0.5F, 0F, 0F}, new short[]{0, -8, 8}, null,  shorts(4, shorts(3, 270, 1000))),
                    new Rotate(new float[]{-0.3F, 0F, 1.0F}, new short[]{0, -8, 8}, null,  shorts(5, 1200))),
            level(true, 36, new Rotate(zero, new short[]{6,15,8}, Tptrn(1.0F, -1.0F, -3.0F, 0.5F), shorts(2, 250, 700, 4)),
                    new Rotate(new float[]{0F, (float)Math.PI*0.5F, 0F}, new short[]{6,15,8}, Tptrn(1.0F, -3.0F, -2.0F, 0.5F), shorts(2, 700, 250, 4))),
            level(2,45, new Rotate(new float[]{2F, 1F, 5F}, new short[]{10,-10,6}, Tptrn(1.0F,  1.0F, 0.5F, 0.5F), shorts(3, shorts(2, 500, 990))))
    };


    /**
     * Passes the table to the superclass, then sets the static field to null and requests a
     * collection. After the first construction this class therefore no longer holds the table, so
     * only the first instance receives it; a second instance would pass null to the superclass
     * constructor.
     */
    public SimpleMission() {
        super(Level.class, data);
        // Must come after the super call, because clearing the field first would hand null to the
        // superclass.
        data = null;
        // This is only a request that the runtime may ignore, and it does not touch what the
        // superclass already received.
        System.gc();
    }

    /**
     * Default form: pickUp becomes -1 and animation false. The int-to-short casts keep only the
     * low 16 bits, so a limit above 32767 would wrap; every limit in the table fits well inside
     * that range.
     */
    private static LevelProperties level(int limit, Rotate... rotate){
        return new LevelProperties((short)limit,(short)-1,false,rotate);
    }
    /**
     * Same as the first overload, except animation comes from the caller; pickUp is still -1. The
     * leading boolean is what lets the compiler tell this overload apart from the two int-led
     * ones.
     */
    private static LevelProperties level(boolean animation,int limit, Rotate... rotate){
        return new LevelProperties((short)limit,(short)-1,animation, rotate);
    }
    /**
     * The caller gives pickUp first and limit second, but LevelProperties receives limit first, so
     * swapping the arguments at a call site silently changes both values. With two leading ints
     * the compiler picks this overload over level(int, Rotate...), since an int cannot be a
     * Rotate.
     */
    private static LevelProperties level(int pickUp, int limit, Rotate... rotate){
        return new LevelProperties((short)limit, (short)pickUp,false,rotate);
    }


    // array of the given size: first element set to "first", the rest to "value"
    private static short[] shorts(int size, int value, int first){
        // Size must be at least 1. Size 0 makes the next line throw
        // ArrayIndexOutOfBoundsException, and a negative size throws NegativeArraySizeException
        // here.
        short[] temp = new short[size];
        temp[0] = (short)first;
        // Starts at index 1 so the first slot keeps its own value. For example, shorts(2, 250,
        // 700) gives {700, 250}, and shorts(5, 310, 920) gives {920, 310, 310, 310, 310}.
        for(int i = 1; i<temp.length; i+=1){
            temp[i] = (short)value;
        }
        return temp;
    }
    /**
     * Builds the first/value array and then repeats it n times via shorts(int, short[]). For
     * example, shorts(2, 250, 700, 6) makes {700, 250} and repeats it six times, giving 12
     * elements alternating 700 and 250. An n of 0 yields an empty array, but size must still be at
     * least 1 for the inner call.
     */
    private static short[] shorts(int size, int value, int first,int n){
        return shorts(n, shorts(size, value, first));
    }
    /**
     * Every slot gets the same value, and size 0 gives an empty array rather than an error. For
     * example, shorts(4, 1130) yields four copies of 1130. The cast wraps values outside
     * -32768..32767; the table's values stay within that range.
     */
    private static short[] shorts(int size, int value){
        short[] temp = new short[size];
        for(int i = 0; i<temp.length; i++){
            temp[i] = (short)value;
        }
        return  temp;
    }
    // repeats the pattern n times
    private static short[] shorts(int n, short[] patteren){
        // The output length is the pattern length times n, so an n of 0 or an empty pattern gives
        // an empty array, and a null pattern throws NullPointerException here. For example,
        // shorts(2, shorts(4, 370, 2925)) repeats {2925, 370, 370, 370} twice, giving eight
        // elements.
        short[] temp = new short[patteren.length*n];
        // h is the write position. It keeps counting across repetitions instead of resetting, so
        // each copy lands right after the previous one and h ends equal to temp.length.
        int h = 0;
        for(int p = 0; p<n; p++){
            for(short shortt : patteren){
                temp[h] = shortt;h++;
            }
        }
        return temp;
    }
    // an empty pattern means no pattern
    private static float[] Tptrn(float... pattern){
        // With one or more floats, the array Java builds for the arguments is returned as is, not
        // copied. Only the zero-argument call Tptrn() reaches the null branch, which lets a call
        // site write Tptrn() where it would otherwise pass null. An explicit null array argument
        // would throw NullPointerException on length.
        return pattern.length==0?null:pattern;
    }
}
