package com.galvozo.ai.proxy.combo.network;

import com.galvozo.ai.proxy.MainApplication;
import com.galvozo.tahiti.TahitiCoreServiceStateInfoManager;
import com.galvozo.tahiti.bean.VPNServer;

public class IpUtil {
    /** The address of the server the core service is connected to, "" when none. */
    public static String getConnectedIdAddress() {
        VPNServer server = TahitiCoreServiceStateInfoManager.getInstance(MainApplication.getContext()).getConnectedVPNServer();
        return server == null || server.getHost() == null ? "" : server.getHost();
    }
}
