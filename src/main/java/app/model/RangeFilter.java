/*
 * Holds TO and FROM bounds as strings, unlike the int-based IntRange.
 */
package app.model;

public class RangeFilter extends BaseResponse{

    public String TO;
    public String FROM;
}
