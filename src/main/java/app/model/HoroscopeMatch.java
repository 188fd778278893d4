/*
 * Holds a single int HOROPERCENTAGE, which reads 0 until assigned.
 */
package app.model;

public class HoroscopeMatch extends BaseResponse {
    public int HOROPERCENTAGE;
}
