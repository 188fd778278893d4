/*
 * Shared static login fields; loginToken starts empty, the other strings start null and rememberMe
 * false.
 */
package app.state;

public class LoginState {
    public static String loginId;
    public static String loginPassword;
    public static String loginToken = "";
    public static boolean rememberMe;
    public static String lastActionSource;
    public static String lastActionTarget;
}
