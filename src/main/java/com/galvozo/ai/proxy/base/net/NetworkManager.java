/*
 * Keeps a LiveData of whether the system has a default network. It is seeded from the active
 * network at creation and then updated by a default-network callback. The single instance is
 * created on the first getInstance call. The callback object is not kept in a field, so it stays
 * registered for the life of the process.
 */
package com.galvozo.ai.proxy.base.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * 网络状态管理，跟随系统默认网络
 */
public class NetworkManager {
    private static NetworkManager sInstance;

    private final MutableLiveData<Boolean> mConnectedAsLiveData;

    private NetworkManager(Context context) {
        // The application context is used, so the singleton holds no activity.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        mConnectedAsLiveData = new MutableLiveData<>(connectivityManager.getActiveNetwork() != null);
        // The callbacks arrive off the main thread, hence postValue. onAvailable gives true for
        // any new default network, and onLost gives false when it goes.
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                mConnectedAsLiveData.postValue(true);
            }

            @Override
            public void onLost(Network network) {
                mConnectedAsLiveData.postValue(false);
            }
        });
    }

    /**
     * The context only matters on the first call; later calls return the existing instance
     * whatever they pass.
     */
    public static synchronized NetworkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkManager(context);
        }
        return sInstance;
    }

    public LiveData<Boolean> getConnectedAsLiveData() {
        return mConnectedAsLiveData;
    }
}
