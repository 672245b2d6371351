// Stand-in for the VPN core service (a tunnel engine that can't be had here): holds its state for the app.
package com.galvozo.tahiti;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvozo.tahiti.bean.CoreServiceState;
import com.galvozo.tahiti.bean.VPNServer;
import com.galvozo.tahiti.constants.CoreServiceErrorConstants;
import com.galvozo.tahiti.constants.CoreServiceStateConstants;

public class TahitiCoreServiceStateInfoManager {
    private static TahitiCoreServiceStateInfoManager sInstance;

    private final MutableLiveData<CoreServiceState> mState = new MutableLiveData<>(new CoreServiceState(
            CoreServiceStateConstants.CORE_SERVICE_STATE_DISCONNECTED, CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE));
    private final MutableLiveData<Boolean> mConnected = new MutableLiveData<>(false);
    private VPNServer mConnectedServer;

    public static synchronized TahitiCoreServiceStateInfoManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TahitiCoreServiceStateInfoManager();
        }
        return sInstance;
    }

    public CoreServiceState getCoreServiceState() {
        return mState.getValue();
    }

    public LiveData<CoreServiceState> getCoreServiceStateAsLiveData() {
        return mState;
    }

    public boolean getCoreServiceConnected() {
        return Boolean.TRUE.equals(mConnected.getValue());
    }

    public LiveData<Boolean> getCoreServiceConnectedAsLiveData() {
        return mConnected;
    }

    /** The server of the current connection, null while not connected. */
    public VPNServer getConnectedVPNServer() {
        return mConnectedServer;
    }

    void setState(int state, int errCode, VPNServer server) {
        mConnectedServer = server;
        mState.setValue(new CoreServiceState(state, errCode));
        boolean connected = CoreServiceStateConstants.isConnected(state);
        if (getCoreServiceConnected() != connected) {
            mConnected.setValue(connected);
        }
    }
}
