/*
 * Shared static session, device, refresh and push tokens, all starting as empty strings.
 */
package app.state;

public class AuthState {
    public static String sessionToken = "";
    public static String deviceToken = "";
    public static int lastLoginTime;
    public static String refreshToken = "";
    public static String pushToken = "";
}
