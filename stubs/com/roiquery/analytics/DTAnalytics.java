// Stand-in for the event reporting service, which can't be had here: keeps each named event with its values.
package com.roiquery.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DTAnalytics {
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private static final List<Event> sEvents = new ArrayList<>();

    public static synchronized void track(String eventName, Map<String, Object> properties) {
        sEvents.add(new Event(eventName, new HashMap<>(properties)));
    }

    public static synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(sEvents);
    }

    public static synchronized void clear() {
        sEvents.clear();
    }
}
