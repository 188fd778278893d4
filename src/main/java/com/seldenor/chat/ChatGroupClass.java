package com.seldenor.chat;

/**
 * One group of the chat buddy list (shortlisted, already contacted, preferred matches): its title and
 * its category number, the CataType the group's "more" screen is opened with.
 */
public class ChatGroupClass {
    public String name;
    public int id;

    public ChatGroupClass(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
