// Stand-in for the crash reporting service, which can't be had here: keeps what it is sent, for a test to read.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();
    private final List<Throwable> mRecorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public synchronized void recordException(Throwable throwable) {
        mRecorded.add(throwable);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(mRecorded);
    }
}
