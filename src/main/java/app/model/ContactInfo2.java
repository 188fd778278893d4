package app.model;

/**
 * A dashboard promotion card (the dashboard's LIST_TYPE_PROMOTIONS slot): TYPE picks the card
 * ("PaymentPromo", "Other", "Success", "AwaitingEI"); the payment promo is drawn from TemplateList,
 * the others from NAME, PHOTO ("~" between a success story's two photos), PHONENO (the story's
 * text), COUNT, OFFER and DAYS.
 */
public class ContactInfo2 {
    public String TYPE;
    public String NAME;
    public String PHOTO;
    public String PHONENO;
    public int COUNT;
    public String OFFER;
    public String DAYS;
    public Template TemplateList;

    public static class Template {
        public String BGIMAGE;
        public String HEADING;
        public String HEADINGTEXTCOLOR;
        public String HEADINGTEXTSTYLE;
        public String OFFERCONTENT;
        public String OFFERTEXTCOLOR;
        public String OFFERTEXTSTYLE;
        public String OFFERVALINRS;
        public String OFFERSUBCONTENT;
        public String OFFERSUBCONTENTTEXTCOLOR;
        public String OFFERSUBCONTENTTEXTSTYLE;
        public String CTATEXT;
        public String CTATEXTCOLOR;
        public String CTATEXTSTYLE;
        public String CTABGCOLOR;
    }
}
