// Stand-in for Freshchat's FreshchatCallbackStatus (Freshchat is not served by any registry).
package com.freshchat.consumer.sdk;

public enum FreshchatCallbackStatus {
    STATUS_SUCCESS,
    STATUS_ERROR
}
