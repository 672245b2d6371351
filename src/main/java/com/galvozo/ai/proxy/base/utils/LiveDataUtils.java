/*
 * Mirrors a LiveData through a MediatorLiveData, giving callers a view without the source's
 * setters. Values flow only while the copy has active observers.
 */
package com.galvozo.ai.proxy.base.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public class LiveDataUtils {
    public static <X> LiveData<X> copy(LiveData<X> liveData) {
        MediatorLiveData<X> ret = new MediatorLiveData<>();
        ret.addSource(liveData, new Observer<X>() {
            @Override
            public void onChanged(X x) {
                ret.setValue(x);
            }
        });
        return ret;
    }
}
