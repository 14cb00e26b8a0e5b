package com.evdarex.crazyball.ui.Lib.SQL.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * this gives a way to format the DateTime to a format recognized by SQLite
 */
public class JDateTime {

    /**
     * A single S prints milliseconds unpadded, e.g. 7 ms gives "...:05.7".
     */
    private static final String Format = "yyyy-MM-dd HH:mm:ss.S";
    private static final SimpleDateFormat DateTimeFormater = new SimpleDateFormat(Format);

    public static String FormattedNow() {
       return DateTimeFormater.format(new Date());
    }
}
