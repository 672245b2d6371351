/*
 * Singleton that starts or stops the VPN core service according to its current state and remembers
 * the server region the user selected. The selected UUID is kept in a field, a MutableLiveData and
 * a VstoreManager key. updateRegionUUIDSelected writes all three together, and the constructor
 * reads the key back. Starting resolves the UUID against HiManager's region list, falling back to
 * a default region, and hands that region's servers and the fixed value 60 to
 * TahitiCoreServiceUtils.
 */
package com.galvozo.ai.proxy.coreservice;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvozo.ai.proxy.R;
import com.galvozo.ai.proxy.base.utils.LiveDataUtils;
import com.galvozo.ai.proxy.base.utils.ToastUtils;
import com.galvozo.ai.proxy.hi.HiManager;
import com.galvozo.ai.proxy.report.AppReport;
import com.galvozo.ai.proxy.ui.support.SupportUtils;
import com.galvozo.base.vstore.VstoreManager;
import com.galvozo.tahiti.TahitiCoreServiceStateInfoManager;
import com.galvozo.tahiti.TahitiCoreServiceUtils;
import com.galvozo.tahiti.bean.CoreServiceState;
import com.galvozo.tahiti.bean.VPNServer;
import com.galvozo.tahiti.bean.VPNServerRegion;
import com.galvozo.tahiti.constants.CoreServiceErrorConstants;
import com.galvozo.tahiti.constants.CoreServiceStateConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心服务调度管理类
 */

public class CoreServiceManager {

    /**
     * Created lazily under the class lock in getInstance, so the first caller's context fixes the
     * application context used afterwards.
     */
    private static CoreServiceManager sCoreServiceManager;

    private Context mAppContext;
    private String mVPNServerRegionUUIDSelected;
    private MutableLiveData<String> mVPNServerRegionUUIDSelectedAsLiveData;

    private CoreServiceManager(Context context) {
        mAppContext = context.getApplicationContext();
        initVPNServerRegionUUIDSelected();
    }

    public static synchronized CoreServiceManager getInstance(Context context) {
        if (sCoreServiceManager == null) {
            sCoreServiceManager = new CoreServiceManager(context);
        }
        return sCoreServiceManager;
    }

    /**
     * Unlike the no-argument toggle, a connected service is not stopped but started again with the
     * given region, so this acts as a region switch. Busy states only show a toast, and states
     * matching no check are ignored.
     */
    public void toggleCoreService(final String vpnServerRegionUUID) {
        CoreServiceState coreServiceState = TahitiCoreServiceStateInfoManager.getInstance(mAppContext).getCoreServiceState();
        if (CoreServiceStateConstants.isConnecting(coreServiceState.getState())
                || CoreServiceStateConstants.isTesting(coreServiceState.getState())
                || FakeConnectingProgressManager.Companion.getInstance().isWaitingForConnecting()
                || FakeConnectingProgressManager.Companion.getInstance().isProgressingAfterConnected()) {
            ToastUtils.showToast(mAppContext, "Connecting, please try later");
            return;
        }
        if (CoreServiceStateConstants.isDisconnecting(coreServiceState.getState())) {
            ToastUtils.showToast(mAppContext, "Disconnecting, please try later");
            return;
        }
        if (CoreServiceStateConstants.isConnected(coreServiceState.getState())) {
            startCoreService(vpnServerRegionUUID);
            return;
        }
        if (CoreServiceStateConstants.isDisconnected(coreServiceState.getState())) {
            startCoreService(vpnServerRegionUUID);
        }
    }

    /**
     * When connected this stops the service, and when disconnected it starts it with the stored
     * region. Busy states only show a toast.
     */
    public void toggleCoreService() {
        CoreServiceState coreServiceState = TahitiCoreServiceStateInfoManager.getInstance(mAppContext).getCoreServiceState();
        if (CoreServiceStateConstants.isConnecting(coreServiceState.getState())
                || CoreServiceStateConstants.isTesting(coreServiceState.getState())
                || FakeConnectingProgressManager.Companion.getInstance().isWaitingForConnecting()
                || FakeConnectingProgressManager.Companion.getInstance().isProgressingAfterConnected()) {
            ToastUtils.showToast(mAppContext, "Connecting, please try later");
            return;
        }
        if (CoreServiceStateConstants.isDisconnecting(coreServiceState.getState())) {
            ToastUtils.showToast(mAppContext, "Disconnecting, please try later");
            return;
        }
        if (CoreServiceStateConstants.isConnected(coreServiceState.getState())) {
            stopCoreService();
            return;
        }
        if (CoreServiceStateConstants.isDisconnected(coreServiceState.getState())) {
            startCoreService();
        }
    }

    public void startCoreService(String vpnServerRegionUUID) {
        // The region is stored first because the no-argument start reads
        // mVPNServerRegionUUIDSelected. The choice is persisted even if the privacy check then
        // stops the start.
        updateRegionUUIDSelected(vpnServerRegionUUID);
        startCoreService();
    }

    public void startCoreService() {
        // When the privacy-policy confirmation must be shown, nothing is reported and the service
        // is not started.
        if (SupportUtils.checkToShowPrivacyPolicyConfirm(mAppContext)) {
            return;
        }
        VPNServerRegion region = getVPNServerRegionByRegionUUID(mVPNServerRegionUUIDSelected);
        // Copying into a new list turns a null server list into an empty one.
        ArrayList<VPNServer> vpnServerList = new ArrayList<>();
        if (region.getVPNServerList() != null) {
            vpnServerList.addAll(region.getVPNServerList());
        }
        AppReport.reportConnectionStart();
        // The resolved region's UUID is passed, which is "region_uuid_default" whenever the lookup
        // fell back, even if a different UUID was stored.
        TahitiCoreServiceUtils.startCoreService(mAppContext, vpnServerList, region.getRegionUUID(), 60);
    }

    public void stopCoreService() {
        TahitiCoreServiceUtils.stopCoreService(mAppContext, CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE);
    }

    /**
     * Returns the first region whose UUID matches. Otherwise it builds a default region holding
     * every listed server: with regions A (2 servers) and B (3) and an unknown UUID, the fallback
     * gets all 5. A null or empty list gives a default region with no servers.
     */
    private VPNServerRegion getVPNServerRegionByRegionUUID(String vpnServerRegionUUID) {
        List<VPNServer> allVPNServerList = new ArrayList<>();

        List<VPNServerRegion> vpnServerRegions = HiManager.getInstance(mAppContext).getVPNServerRegionList();
        if (vpnServerRegions != null && !vpnServerRegions.isEmpty()) {
            for (int i = 0; i < vpnServerRegions.size(); ++i) {
                VPNServerRegion vpnServerRegion = vpnServerRegions.get(i);
                if (TextUtils.equals(vpnServerRegion.getRegionUUID(), vpnServerRegionUUID)) {
                    return vpnServerRegion;
                }
                if (vpnServerRegion.getVPNServerList() != null) {
                    allVPNServerList.addAll(vpnServerRegion.getVPNServerList());
                }
            }
        }
        VPNServerRegion region = new VPNServerRegion();
        region.setRegionUUID("region_uuid_default");
        region.setRegionCode("default");
        region.setRegionName(mAppContext.getString(R.string.vs_region_default_desc));
        region.setVPNServerList(allVPNServerList);
        return region;
    }

    private void initVPNServerRegionUUIDSelected() {
        // With nothing stored, "region_uuid_default" is used, which normally leads the lookup to
        // the combined fallback region.
        mVPNServerRegionUUIDSelected = VstoreManager.getInstance(mAppContext).decode(true, "key_core_service_region_uuid_selected", "region_uuid_default");
        mVPNServerRegionUUIDSelectedAsLiveData = new MutableLiveData<>(mVPNServerRegionUUIDSelected);
    }

    public void updateRegionUUIDSelected(final String vpnServerRegionUUID) {
        mVPNServerRegionUUIDSelected = vpnServerRegionUUID;
        // LiveData.setValue must run on the main thread, so this method and the start paths
        // calling it must be called there.
        mVPNServerRegionUUIDSelectedAsLiveData.setValue(mVPNServerRegionUUIDSelected);
        VstoreManager.getInstance(mAppContext).encode(true, "key_core_service_region_uuid_selected", mVPNServerRegionUUIDSelected);
    }

    public LiveData<String> getRegionUUIDSelectedAsLiveData() {
        // Each call returns a fresh mirror, so observers cannot push values into the stored
        // selection.
        return LiveDataUtils.copy(mVPNServerRegionUUIDSelectedAsLiveData);
    }

    /**
     * An unknown UUID, a null region list or an empty code all give "default", which matches the
     * fallback region's code.
     */
    public String getRegionCode(String vpnServerRegionUUID) {
        String ret = null;
        List<VPNServerRegion> vpnServerRegions = HiManager.getInstance(mAppContext).getVPNServerRegionList();
        if (vpnServerRegions != null && !vpnServerRegions.isEmpty()) {
            for (int i = 0; i < vpnServerRegions.size(); ++i) {
                VPNServerRegion vpnServerRegion = vpnServerRegions.get(i);
                if (TextUtils.equals(vpnServerRegion.getRegionUUID(), vpnServerRegionUUID)) {
                    ret = vpnServerRegion.getRegionCode();
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(ret)) {
            ret = "default";
        }
        return ret;
    }
}
