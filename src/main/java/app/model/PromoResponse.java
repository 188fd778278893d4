package app.model;

/**
 * Promotion cards shown in lists (ListCardItem.TemplateList): the offer's texts, colours and
 * styles as the server sends them.
 */
public class PromoResponse extends BaseResponse {

    public static class PaymentPromoOffer {
        public String BGIMAGE;
        public String HEADING;
        public String HEADINGTEXTCOLOR;
        public String HEADINGTEXTSTYLE;
        public String OFFERCONTENT;
        public String OFFERSUBCONTENT;
        public String OFFERSUBCONTENTTEXTCOLOR;
        public String OFFERSUBCONTENTTEXTSTYLE;
        public String CTATEXT;
        public String CTATEXTCOLOR;
        public String CTATEXTSTYLE;
        public String CTABGCOLOR;
        public String OFFERTEXTCOLOR;
        public String OFFERTEXTSTYLE;
        public String OFFERVALINRS;
    }
}
