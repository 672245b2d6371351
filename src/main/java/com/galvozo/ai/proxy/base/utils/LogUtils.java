/*
 * Logging wrappers that print to Logcat only when sPrintSwitch is true. Exceptions go to Firebase
 * Crashlytics whatever the switch says.
 */
package com.galvozo.ai.proxy.base.utils;

import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * 日志工具类
 */

public class LogUtils {

    /**
     * Defaults to false; volatile makes a change written from another thread visible to the
     * logging calls.
     */
    private static volatile boolean sPrintSwitch;

    public static void i(String tag, String content) {
        if (TextUtils.isEmpty(tag)
                || TextUtils.isEmpty(content)) {
            return;
        }
        if (sPrintSwitch) {
            Log.i(tag, content);
        }
    }

    public static void e(String tag, String content) {
        if (TextUtils.isEmpty(tag)
                || TextUtils.isEmpty(content)) {
            return;
        }
        if (sPrintSwitch) {
            Log.e(tag, content);
        }
    }

    public static void logException(Throwable throwable) {
        if (sPrintSwitch) {
            throwable.printStackTrace();
        }
        // Any error thrown by Crashlytics, for example when it is not initialised, is swallowed so
        // the recording step never reaches the caller.
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        } catch (Throwable ignore) {
        }
    }

}
