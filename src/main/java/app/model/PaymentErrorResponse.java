/*
 * Holds a payment error's title and content plus FROMREWARDS and PAYMODE strings.
 */
package app.model;

public class PaymentErrorResponse extends BaseResponse {
    public String ERRORCONTENT;
    public String ERRORTITLE;
    public String FROMREWARDS;
    public String PAYMODE;
}
