// Stand-in for the VPN core service (a tunnel engine that can't be had here): a region and its servers.
package com.galvozo.tahiti.bean;

import java.util.ArrayList;
import java.util.List;

public class VPNServerRegion {
    private String regionUUID;
    private String regionCode;
    private String regionName;
    private List<VPNServer> vpnServerList = new ArrayList<>();

    public String getRegionUUID() {
        return regionUUID;
    }

    public void setRegionUUID(String regionUUID) {
        this.regionUUID = regionUUID;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public List<VPNServer> getVPNServerList() {
        return vpnServerList;
    }

    public void setVPNServerList(List<VPNServer> vpnServerList) {
        this.vpnServerList = vpnServerList;
    }
}
