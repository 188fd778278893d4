/*
 * Holds one shared error message string, which starts empty.
 */
package app.state;

public class ErrorState {
    public static String errorMessage = "";
}
