// Stand-in for the VPN core service (a tunnel engine that can't be had here): starts and stops it on the main thread,
// going connecting, testing, then connected to the first server, or disconnected when there is no server.
package com.galvozo.tahiti;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galvozo.tahiti.bean.VPNServer;
import com.galvozo.tahiti.constants.CoreServiceErrorConstants;
import com.galvozo.tahiti.constants.CoreServiceStateConstants;

import java.util.ArrayList;

public class TahitiCoreServiceUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void startCoreService(Context context, ArrayList<VPNServer> vpnServerList, String regionUUID, int timeoutSeconds) {
        TahitiCoreServiceStateInfoManager info = TahitiCoreServiceStateInfoManager.getInstance(context);
        sHandler.removeCallbacksAndMessages(null);
        info.setState(CoreServiceStateConstants.CORE_SERVICE_STATE_CONNECTING, CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE, null);
        sHandler.postDelayed(() -> info.setState(CoreServiceStateConstants.CORE_SERVICE_STATE_TESTING,
                CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE, null), 1000);
        sHandler.postDelayed(() -> {
            if (vpnServerList.isEmpty()) {
                info.setState(CoreServiceStateConstants.CORE_SERVICE_STATE_DISCONNECTED,
                        CoreServiceErrorConstants.CORE_SERVICE_ERROR_CODE_CONNECT_VPN_SERVER_BUSY_EXCEPTION, null);
            } else {
                info.setState(CoreServiceStateConstants.CORE_SERVICE_STATE_CONNECTED,
                        CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE, vpnServerList.get(0));
            }
        }, 3000);
    }

    public static void stopCoreService(Context context, int errCode) {
        TahitiCoreServiceStateInfoManager info = TahitiCoreServiceStateInfoManager.getInstance(context);
        sHandler.removeCallbacksAndMessages(null);
        info.setState(CoreServiceStateConstants.CORE_SERVICE_STATE_DISCONNECTING, errCode, null);
        sHandler.post(() -> info.setState(CoreServiceStateConstants.CORE_SERVICE_STATE_DISCONNECTED, errCode, null));
    }
}
