/*
 * Holds shared table objects built at class load, so MainActivity.helper must be set first.
 */
package com.evdarex.crazyball.ui.Lib.SQL;

import com.evdarex.crazyball.ui.Lib.SQL.Tables.Levels;
import com.evdarex.crazyball.ui.MainActivity;

public final class DTables {


    public static final Levels LEVELS = new Levels(MainActivity.helper);



}
