// Stand-in for the VPN core service (a tunnel engine that can't be had here): its state values.
package com.galvozo.tahiti.constants;

public class CoreServiceStateConstants {
    public static final int CORE_SERVICE_STATE_DISCONNECTED = 0;
    public static final int CORE_SERVICE_STATE_CONNECTING = 1;
    public static final int CORE_SERVICE_STATE_TESTING = 2;
    public static final int CORE_SERVICE_STATE_CONNECTED = 3;
    public static final int CORE_SERVICE_STATE_DISCONNECTING = 4;

    public static boolean isDisconnected(int state) {
        return state == CORE_SERVICE_STATE_DISCONNECTED;
    }

    public static boolean isConnecting(int state) {
        return state == CORE_SERVICE_STATE_CONNECTING;
    }

    public static boolean isTesting(int state) {
        return state == CORE_SERVICE_STATE_TESTING;
    }

    public static boolean isConnected(int state) {
        return state == CORE_SERVICE_STATE_CONNECTED;
    }

    public static boolean isDisconnecting(int state) {
        return state == CORE_SERVICE_STATE_DISCONNECTING;
    }
}
