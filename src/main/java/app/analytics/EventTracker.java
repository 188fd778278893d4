package app.analytics;

import android.content.Context;

import com.seldenor.common.AnalyticsManager;

import java.util.Map;

/**
 * Named events with properties (the registration steps' milestones). Each property is sent as an
 * analytics event of the event's category; the member id, once known, tags the events.
 */
public class EventTracker {

    private static final EventTracker INSTANCE = new EventTracker();

    private String userId = "";

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getUserId() {
        return userId;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> properties) {
        if (properties == null || properties.isEmpty()) {
            AnalyticsManager.sendEvent(eventName, "event", userId);
            return;
        }
        for (Map.Entry<String, Object> property : properties.entrySet()) {
            AnalyticsManager.sendEvent(eventName, property.getKey(), String.valueOf(property.getValue()));
        }
    }
}
