/*
 * Stand-in for jme3-android's AndroidLogHandler (jme3-android is not served): hands
 * java.util.logging records on to android.util.Log.
 */
package com.jme3.util;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public class AndroidLogHandler extends Handler {

    public AndroidLogHandler() {
        setFormatter(new SimpleFormatter());
    }

    @Override
    public void publish(LogRecord record) {
        if (!isLoggable(record)) return;
        int level = record.getLevel().intValue();
        int priority = level >= Level.SEVERE.intValue() ? Log.ERROR
                : level >= Level.WARNING.intValue() ? Log.WARN
                : level >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
        String tag = record.getLoggerName() == null ? "jME3" : record.getLoggerName();
        Log.println(priority, tag, getFormatter().formatMessage(record));
        if (record.getThrown() != null) Log.println(priority, tag, Log.getStackTraceString(record.getThrown()));
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
