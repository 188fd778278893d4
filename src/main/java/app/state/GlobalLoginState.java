package app.state;

/**
 * The login in progress: the user id and password typed or received, and the member id and
 * login value once registration or the profile screen has them.
 */
public class GlobalLoginState {
    public static String username;
    public static String password;
    public static String matriId;
    public static String loginValue;
}
