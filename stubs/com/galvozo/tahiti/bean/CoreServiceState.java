// Stand-in for the VPN core service (a tunnel engine that can't be had here): one state with its error code.
package com.galvozo.tahiti.bean;

public class CoreServiceState {
    private final int state;
    private final int errCode;

    public CoreServiceState(int state, int errCode) {
        this.state = state;
        this.errCode = errCode;
    }

    public int getState() {
        return state;
    }

    public int getErrCode() {
        return errCode;
    }
}
