// Stand-in for the VPN core service (a tunnel engine that can't be had here): one server.
package com.galvozo.tahiti.bean;

public class VPNServer {
    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
