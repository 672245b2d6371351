/*
 * Talks to the backend's update endpoint and keeps the latest VPN server region list as LiveData.
 * update runs each request on a single background thread, so requests go out one at a time in call
 * order. It parses the answer into regions with their servers and publishes the result on the main
 * thread before running the caller's callback. Any failure in sending, in the status or in parsing
 * is logged; the previous list stays and the callback is not run.
 */
package com.galvozo.ai.proxy.hi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galvozo.ai.proxy.R;
import com.galvozo.ai.proxy.base.utils.LogUtils;
import com.galvozo.tahiti.bean.VPNServer;
import com.galvozo.tahiti.bean.VPNServerRegion;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后端通信管理类
 */

public class HiManager {

    private static HiManager sHiManager;

    /**
     * Built once from the backend base URL resource with update appended directly, so the resource
     * needs its own trailing separator.
     */
    private final String mUpdateUrl;
    /**
     * One thread, so concurrent update calls are queued and handled in order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts as an empty list, and only parsed lists replace it, so readers before the first
     * answer see no regions rather than null.
     */
    private final MutableLiveData<List<VPNServerRegion>> mVPNServerRegionListAsLiveData = new MutableLiveData<>(new ArrayList<>());

    private HiManager(Context context) {
        mUpdateUrl = context.getApplicationContext().getString(R.string.hi_backend_url) + "update";
    }

    /**
     * Only the first call's context is used.
     */
    public static synchronized HiManager getInstance(Context context) {
        if (sHiManager == null) {
            sHiManager = new HiManager(context);
        }
        return sHiManager;
    }

    /**
     * Sends type and event to the backend off the main thread. The region list of a successful answer
     * is published on the main thread, then callback (may be null) runs there; a failure keeps the old list.
     */
    public void update(Runnable callback, int type, String event) {
        mExecutor.execute(() -> {
            try {
                // Parsing also runs on the worker, so a malformed answer throws here and is caught
                // below before anything is published.
                List<VPNServerRegion> regions = parseRegions(post(type, event));
                // setValue must run on the main thread, hence the post; the callback runs after
                // the value is set, so it sees the new list.
                mMainHandler.post(() -> {
                    mVPNServerRegionListAsLiveData.setValue(regions);
                    if (callback != null) {
                        callback.run();
                    }
                });
            } catch (Exception e) {
                // Every Exception is caught here, including JSON errors; callers get no sign of
                // failure beyond the callback not running.
                LogUtils.logException(e);
            }
        });
    }

    /**
     * Returns the list last published on the main thread; an update still in flight is not
     * reflected.
     */
    public List<VPNServerRegion> getVPNServerRegionList() {
        return mVPNServerRegionListAsLiveData.getValue();
    }

    public LiveData<List<VPNServerRegion>> getVPNServerRegionListAsLiveData() {
        return mVPNServerRegionListAsLiveData;
    }

    private String post(int type, String event) throws IOException, JSONException {
        // The request body is a JSON object with the two fields, for example
        // {"type":1,"event":"x"}, sent as UTF-8.
        byte[] body = new JSONObject().put("type", type).put("event", event).toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(mUpdateUrl).openConnection();
        try {
            // Ten seconds each for connecting and for reading, so a stalled backend ends the task
            // with a timeout instead of holding up the queued updates.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            // Closing the output stream completes the body before getResponseCode reads the
            // status.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Any status other than 200 is a failure, including other 2xx codes.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("Backend answered " + code);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                // Reads in 4096-byte chunks until the end of the stream. The answer is decoded as
                // UTF-8 only once it is complete, so a character split across chunks stays intact.
                while ((n = in.read(buffer)) != -1) {
                    answer.write(buffer, 0, n);
                }
            }
            return answer.toString("UTF-8");
        } finally {
            // Runs on success and on every thrown error, releasing the connection.
            connection.disconnect();
        }
    }

    private static List<VPNServerRegion> parseRegions(String answer) throws JSONException {
        List<VPNServerRegion> regions = new ArrayList<>();
        // The answer must be an object with a regions array. Each region needs region_uuid,
        // region_code, region_name and a servers array, and each server needs a host and an
        // integer port. A missing key throws and drops the whole answer.
        JSONArray regionArray = new JSONObject(answer).getJSONArray("regions");
        for (int i = 0; i < regionArray.length(); i++) {
            JSONObject regionObject = regionArray.getJSONObject(i);
            VPNServerRegion region = new VPNServerRegion();
            region.setRegionUUID(regionObject.getString("region_uuid"));
            region.setRegionCode(regionObject.getString("region_code"));
            region.setRegionName(regionObject.getString("region_name"));
            List<VPNServer> servers = new ArrayList<>();
            JSONArray serverArray = regionObject.getJSONArray("servers");
            for (int j = 0; j < serverArray.length(); j++) {
                JSONObject serverObject = serverArray.getJSONObject(j);
                VPNServer server = new VPNServer();
                server.setHost(serverObject.getString("host"));
                server.setPort(serverObject.getInt("port"));
                servers.add(server);
            }
            region.setVPNServerList(servers);
            regions.add(region);
        }
        return regions;
    }
}
