/*
 * Shared static redirect URLs, result code and message; the strings start null.
 */
package app.state;

public class RedirectState {
    public static String returnUrl;
    public static String callbackUrl;
    public static int resultCode;
    public static String resultMessage;
}
