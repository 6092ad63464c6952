/*
 * Sends LiveEventBus log messages to the app's Log helper under one tag, mapping each
 * java.util.logging level to a Log method. Both overloads map levels the same way, and the second
 * one also passes the throwable on.
 */
package com.nordetra.filecloud.common.custom;

import com.jeremyliao.liveeventbus.logger.Logger;
import com.nordetra.filecloud.common.tools.Log;

import java.util.logging.Level;

public class LiveEventLogger implements Logger {
    private static final String TAG = "LiveEventLogger";
    @Override
    public void log(Level level, String msg) {
        if (level == Level.SEVERE) {
            Log.e(TAG, msg);
        } else if (level == Level.WARNING) {
            Log.w(TAG, msg);
        } else if (level == Level.INFO || level == Level.CONFIG) {
            Log.d(TAG, msg);
        } else if (level != Level.OFF) {
            Log.v(TAG, msg);
        }
    }
    @Override
    public void log(Level level, String msg, Throwable th) {
        if (level == Level.SEVERE) {
            Log.e(TAG, msg, th);
        } else if (level == Level.WARNING) {
            Log.w(TAG, msg, th);
        } else if (level == Level.INFO || level == Level.CONFIG) {
            Log.d(TAG, msg, th);
        } else if (level != Level.OFF) {
            Log.v(TAG, msg, th);
        }
    }
}
