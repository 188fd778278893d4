package com.seldenor.home;

import java.util.HashMap;
import java.util.Map;

/**
 * Actions on listed profiles that are still to be sent (member id to list position), and whether
 * the app was closed (1) before they went.
 */
public class OnAppDestroy {
    public static int onAppdestroyed;
    public static Map<String, Integer> EISentMatriids = new HashMap<>();
    public static Map<String, Integer> AViewedMatriids = new HashMap<>();
    public static Map<String, Integer> MailSentMatriids = new HashMap<>();
}
