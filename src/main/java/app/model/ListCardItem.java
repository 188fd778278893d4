/*
 * Holds one list card, built either around a promo template or around a member's contact details
 * and counts.
 */
package app.model;

public class ListCardItem {
    public int COUNT;
    public String COMTYPE;
    public String DAYS;

    public String MATRIID;
    public String NAME;
    public String OFFER;
    public String PHONENO;
    public String PHOTO;
    public PromoResponse.PaymentPromoOffer TemplateList;
    public String TYPE;

    /**
     * Sets only TYPE and TemplateList, so every member field stays null and COUNT stays 0.
     */
    public ListCardItem(String type, PromoResponse.PaymentPromoOffer templateList) {
        this.TYPE = type;
        this.TemplateList = templateList;
    }

    /**
     * Leaves TemplateList null; the argument order differs from the field order, so check
     * positions when calling.
     */
    public ListCardItem(String name, String matriId, String photo, String phoneNo, String comType, String type, int count, String days, String offer) {
        this.NAME = name;
        this.MATRIID = matriId;
        this.PHOTO = photo;
        this.PHONENO = phoneNo;
        this.COMTYPE = comType;
        this.TYPE = type;
        this.COUNT = count;
        this.DAYS = days;
        this.OFFER = offer;
    }
}
