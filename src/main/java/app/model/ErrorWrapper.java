/*
 * Stands apart from BaseResponse and nests one description string under error.
 */
package app.model;

public class ErrorWrapper {
    public ErrorDescription error;

    public static class ErrorDescription {
        public String description;
    }
}
