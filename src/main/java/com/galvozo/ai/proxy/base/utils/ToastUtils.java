/*
 * Shows a long toast on the main thread, quietly skipping a null context or an empty message.
 */
package com.galvozo.ai.proxy.base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toast 提示工具类
 */

public class ToastUtils {
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context is used so the posted toast holds no Activity that may be gone
        // by the time it runs.
        final Context appContext = context.getApplicationContext();
        showToast(appContext, msg, Toast.LENGTH_LONG);
    }

    private static void showToast(Context context, String msg, int duration) {
        ThreadUtils.runOnMainThread(() -> Toast.makeText(context, msg, duration).show());
    }
}
