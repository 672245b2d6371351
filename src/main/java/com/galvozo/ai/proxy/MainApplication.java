/*
 * Application entry point that keeps a static handle to itself, tracks which activity is in front,
 * and starts the update helper and the ad wrapper at startup. sInstance is only set in onCreate.
 * Before that, getInstance returns null and getContext throws a NullPointerException.
 * mFrontActivity is set on every resume and cleared on pause only when the pausing activity is the
 * one stored.
 */
package com.galvozo.ai.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.galvozo.ai.proxy.app.GlobalUpdateHelper;
import com.galvozo.ai.proxy.combo.AdPresenterWrapper;

public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {
    private static MainApplication sInstance;

    /** The activity in front, for dialogs that app-wide code shows; null while none is resumed. */
    private Activity mFrontActivity;

    public static MainApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    public Activity getFrontActivity() {
        return mFrontActivity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the helpers below are created, so code they run can already use getInstance
        // and getContext.
        sInstance = this;
        // Registered before any activity is created, so the first resume is seen.
        registerActivityLifecycleCallbacks(this);
        new GlobalUpdateHelper(this);
        AdPresenterWrapper.getInstance().init(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mFrontActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Only the stored activity clears the field, so a pause that arrives after another
        // activity has resumed leaves the newer one in place.
        if (mFrontActivity == activity) {
            mFrontActivity = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
