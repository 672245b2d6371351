package com.galvozo.base.vstore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键值存储，保存在 SharedPreferences 中，重启后仍在
 */
public class VstoreManager {
    private static VstoreManager sInstance;

    private final Context mAppContext;

    private VstoreManager(Context context) {
        mAppContext = context.getApplicationContext();
    }

    public static synchronized VstoreManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VstoreManager(context);
        }
        return sInstance;
    }

    /** shared picks the store that every part of the app shares; otherwise a store of its own is used. */
    private SharedPreferences preferences(boolean shared) {
        return mAppContext.getSharedPreferences(shared ? "vstore_shared" : "vstore", Context.MODE_PRIVATE);
    }

    public String decode(boolean shared, String key, String defaultValue) {
        return preferences(shared).getString(key, defaultValue);
    }

    public void encode(boolean shared, String key, String value) {
        preferences(shared).edit().putString(key, value).apply();
    }
}
