/*
 * Adds order, amount, checksum and callback strings for a payment request to GenericResponse, so
 * every generic reply field is present too.
 */
package app.model;

public class PaytmPaymentParams extends GenericResponse {
    public String CALLBACK_URL;
    public String CHANNEL_ID;
    public String CHECKSUMHASH;
    public String CURRENCY;
    public String CUST_ID;
    public String IMAGE;
    public String INDUSTRY_TYPE_ID;
    public String MID;
    public String ORDER_ID;
    public String TXN_AMOUNT;
    public String WEBSITE;
}
