package com.evdarex.crazyball.ui.Lib.SQL.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * this gives a way to format the DateTime to a format recognized by SQLite
 */
public class JDateTime {

    /**
     * SSS prints milliseconds padded to three digits, e.g. 7 ms gives "...:05.007".
     */
    private static final String Format = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final SimpleDateFormat DateTimeFormater = new SimpleDateFormat(Format);

    public static String FormattedNow() {
       return DateTimeFormater.format(new Date());
    }
}
