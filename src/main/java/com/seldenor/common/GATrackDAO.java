package com.seldenor.common;

/** One analytics event (category, action, label) queued to be sent with others. */
public class GATrackDAO {
    private final String category;
    private final String action;
    private final String label;

    public GATrackDAO(String category, String action, String label) {
        this.category = category;
        this.action = action;
        this.label = label;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }
}
