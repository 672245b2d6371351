// Stand-in for the VPN core service (a tunnel engine that can't be had here): its error codes.
package com.galvozo.tahiti.constants;

public class CoreServiceErrorConstants {
    public static final int CORE_SERVICE_ERROR_IDLE = 0;
    public static final int CORE_SERVICE_ERROR_CODE_CONNECT_VPN_SERVICE_NOT_PREPARED = 101;
    public static final int CORE_SERVICE_ERROR_CODE_CONNECT_VPN_SERVER_BUSY_EXCEPTION = 102;
    public static final int CORE_SERVICE_ERROR_CODE_CONNECT_USED_UP = 103;
}
