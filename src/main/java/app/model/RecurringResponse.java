/*
 * Holds one int, SHOWRECURRING, on top of BaseResponse.
 */
package app.model;

public class RecurringResponse extends BaseResponse {
    public int SHOWRECURRING;
}
