package com.seldenor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.regionalmatchapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "regionalmatchapp";
    public static final int VERSION_CODE = 190;
    public static final String VERSION_NAME = "6.6";
    public static final String ApiURL = "apps.matchapp.example";
    public static final String ApiUserName = "YOUR_API_USERNAME";
    public static final String ApiPassword = "YOUR_API_PASSWORD";
    public static final String NodeURL = "ng.matchapp.example";
    public static final String NodeUserName = "YOUR_NODE_USERNAME";
    public static final String NodePassword = "YOUR_NODE_PASSWORD";
    public static final String ChatUserName = "YOUR_CHAT_USERNAME";
    public static final String ChatPassword = "YOUR_CHAT_PASSWORD";
    public static final String SearchNodeURL = "mg.matchapp.example";
    public static final String SearchNodeUserName = "YOUR_SEARCH_NODE_USERNAME";
    public static final String SearchNodePassword = "YOUR_SEARCH_NODE_PASSWORD";
    public static final int appType = 135;
    public static final String PaymentURl = "https://matchapp.example";
}
