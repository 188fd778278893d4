// Stand-in for Freshchat's FreshchatUser (Freshchat is not served by any registry): the chat
// user's name, the app's id for them and the restore id.
package com.freshchat.consumer.sdk;

public class FreshchatUser {
    private String firstName;
    private String externalId;
    private String restoreId;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public String getRestoreId() {
        return restoreId;
    }

    void identify(String externalId, String restoreId) {
        this.externalId = externalId;
        this.restoreId = restoreId;
    }
}
