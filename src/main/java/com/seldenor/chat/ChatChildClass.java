package com.seldenor.chat;

/**
 * One member of the chat buddy list, made from a BuddyListResponse entry: name, member id, photo url,
 * online state ("available", "away", ...), the basic-view line and the member's membership flag. The
 * one-argument form is the group's placeholder row: it shows the text and has no member id.
 */
public class ChatChildClass {
    public String name;
    public String mId;
    public String url;
    public String state;
    public String BasicView;
    public int memberUpgraded;

    public ChatChildClass(String name) {
        this.name = name;
    }

    public ChatChildClass(String name, String mId, String url, String state, String BasicView, int memberUpgraded) {
        this.name = name;
        this.mId = mId;
        this.url = url;
        this.state = state;
        this.BasicView = BasicView;
        this.memberUpgraded = memberUpgraded;
    }
}
