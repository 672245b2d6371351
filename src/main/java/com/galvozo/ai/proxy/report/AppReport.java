/*
 * Sends analytics events through the analytics library's track call, each with a new property map.
 * The connection source lives in one static field set by setConnectionSource. Start and failure
 * reports both carry whatever source was set last, and the source is empty until the first set.
 */
package com.galvozo.ai.proxy.report;

import com.roiquery.analytics.DTAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点上报
 */
public class AppReport {
    /**
     * Volatile, so a source set on one thread is seen by reports made on another.
     */
    private static volatile String sConnectionSource = "";

    /** The source that the next connection reports carry. */
    public static void setConnectionSource(String source) {
        sConnectionSource = source;
    }

    public static void reportConnectionStart() {
        Map<String, Object> properties = new HashMap<>();
        properties.put("source", sConnectionSource);
        DTAnalytics.track("connection_start", properties);
    }

    public static void reportClickTest(String page, boolean connected) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("page", page);
        properties.put("connected", connected);
        DTAnalytics.track("click_test", properties);
    }

    public static void reportConnectionFail(String code, String message) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("source", sConnectionSource);
        properties.put("code", code);
        properties.put("message", message);
        DTAnalytics.track("connection_fail", properties);
    }
}
