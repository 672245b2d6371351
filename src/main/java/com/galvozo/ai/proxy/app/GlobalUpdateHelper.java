/*
 * Requests a HiManager update when the network becomes connected, and again when the core service
 * reports connected while the network is up. Both observers are registered forever on
 * application-scoped LiveData, and nothing here removes the network observer.
 */
package com.galvozo.ai.proxy.app;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.galvozo.ai.proxy.base.net.NetworkManager;
import com.galvozo.ai.proxy.hi.HiManager;
import com.galvozo.tahiti.TahitiCoreServiceStateInfoManager;

/**
 * 全局更新助手
 */

public class GlobalUpdateHelper {


    public GlobalUpdateHelper(Context context) {
        Context appContext = context.getApplicationContext();
        LiveData<Boolean> networkConnectedLiveData = NetworkManager.getInstance(appContext).getConnectedAsLiveData();
        LiveData<Boolean> coreServiceConnectedLiveData = TahitiCoreServiceStateInfoManager.getInstance(appContext).getCoreServiceConnectedAsLiveData();
        Observer<Boolean> coreServiceConnectedObserver = connected -> {
            if (connected != null && connected) {
                HiManager.getInstance(appContext).update(null, 1, "proxy_connected");
            }
        };
        Observer<Boolean> networkConnectedObserver = connected -> {
            // Detaching first keeps the core-service observer from being added twice. Re-attaching
            // delivers the current value, so a service that is already connected triggers an
            // immediate "proxy_connected" update, and a network loss leaves it detached.
            coreServiceConnectedLiveData.removeObserver(coreServiceConnectedObserver);
            if (connected != null && connected) {
                HiManager.getInstance(appContext).update(null, 1, "network_connected");
                coreServiceConnectedLiveData.observeForever(coreServiceConnectedObserver);
            }
        };
        networkConnectedLiveData.observeForever(networkConnectedObserver);
    }
}
