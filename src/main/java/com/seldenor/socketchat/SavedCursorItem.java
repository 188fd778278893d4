/*
 * Holds one record of fifteen values, all set through a single constructor and exposed both as
 * public fields and as getter and setter pairs. The setters only assign; they neither check nor
 * convert, so any value, null included, is stored as given. Reading a field directly and calling
 * its getter give the same value.
 */
package com.seldenor.socketchat;

public class SavedCursorItem {
    public int MSGID;
    public String MATRIID;
    public String MESSAGE;
    public String IMAGE;
    public String NOTIFY_IDS;
    public int READSTATUS;
    public int NOTIFY_TYPE;
    public int PRIMARY_CTA;
    public int SECONDARY_CTA;
    /**
     * This is a boxed Long, so it can hold null, and unboxing it into a long, for example in
     * arithmetic, throws NullPointerException when it is null.
     */
    public Long NOTIFY_TIME;
    public String OPP_MATRIID;
    public String UNIQUE_ID;
    public String PRIMARY_CONTENT;
    public String SECONDARY_CONTENT;
    public String OPP_NAME;



    /**
     * The arguments are positional and many share a type: five ints (MSGID, READSTATUS,
     * NOTIFY_TYPE, PRIMARY_CTA, SECONDARY_CTA) and nine Strings. Swapping two arguments of the
     * same type still compiles and stores each value in the wrong field.
     */
    public SavedCursorItem(int MSGID, String MATRIID, String MESSAGE, String IMAGE, String NOTIFY_IDS, int READSTATUS,
                           int NOTIFY_TYPE, int PRIMARY_CTA, int SECONDARY_CTA, Long NOTIFY_TIME,
                           String OPP_MATRIID, String UNIQUE_ID, String PRIMARY_CONTENT, String SECONDARY_CONTENT,
                           String OPP_NAME) {
        this.MSGID = MSGID;
        this.MATRIID = MATRIID;
        this.MESSAGE = MESSAGE;
        this.IMAGE = IMAGE;
        this.NOTIFY_IDS = NOTIFY_IDS;
        this.READSTATUS = READSTATUS;
        this.NOTIFY_TYPE = NOTIFY_TYPE;
        this.PRIMARY_CTA = PRIMARY_CTA;
        this.SECONDARY_CTA = SECONDARY_CTA;
        this.NOTIFY_TIME = NOTIFY_TIME;
        this.OPP_MATRIID = OPP_MATRIID;
        this.UNIQUE_ID = UNIQUE_ID;
        this.PRIMARY_CONTENT = PRIMARY_CONTENT;
        this.SECONDARY_CONTENT = SECONDARY_CONTENT;
        this.OPP_NAME = OPP_NAME;
    }
    /**
     * Each getter and setter below only reads or writes its matching public field, so callers may
     * use either the accessor or the field itself.
     */
    public String getOPP_NAME() {
        return OPP_NAME;
    }

    public void setOPP_NAME(String OPP_NAME) {
        this.OPP_NAME = OPP_NAME;
    }
    public String getPRIMARY_CONTENT() {
        return PRIMARY_CONTENT;
    }

    public void setPRIMARY_CONTENT(String PRIMARY_CONTENT) {
        this.PRIMARY_CONTENT = PRIMARY_CONTENT;
    }

    public String getSECONDARY_CONTENT() {
        return SECONDARY_CONTENT;
    }

    public void setSECONDARY_CONTENT(String SECONDARY_CONTENT) {
        this.SECONDARY_CONTENT = SECONDARY_CONTENT;
    }

    public String getUNIQUE_ID() {
        return UNIQUE_ID;
    }

    public void setUNIQUE_ID(String UNIQUE_ID) {
        this.UNIQUE_ID = UNIQUE_ID;
    }

    public int getMSGID() {
        return MSGID;
    }

    public void setMSGID(int MSGID) {
        this.MSGID = MSGID;
    }

    public String getMATRIID() {
        return MATRIID;
    }

    public void setMATRIID(String MATRIID) {
        this.MATRIID = MATRIID;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getNOTIFY_IDS() {
        return NOTIFY_IDS;
    }

    public void setNOTIFY_IDS(String NOTIFY_IDS) {
        this.NOTIFY_IDS = NOTIFY_IDS;
    }

    public int getREADSTATUS() {
        return READSTATUS;
    }

    public void setREADSTATUS(int READSTATUS) {
        this.READSTATUS = READSTATUS;
    }

    public int getNOTIFY_TYPE() {
        return NOTIFY_TYPE;
    }

    public void setNOTIFY_TYPE(int NOTIFY_TYPE) {
        this.NOTIFY_TYPE = NOTIFY_TYPE;
    }

    public int getPRIMARY_CTA() {
        return PRIMARY_CTA;
    }

    public void setPRIMARY_CTA(int PRIMARY_CTA) {
        this.PRIMARY_CTA = PRIMARY_CTA;
    }

    public int getSECONDARY_CTA() {
        return SECONDARY_CTA;
    }

    public void setSECONDARY_CTA(int SECONDARY_CTA) {
        this.SECONDARY_CTA = SECONDARY_CTA;
    }

    /**
     * Returns the boxed value unchanged, so callers must handle null before unboxing.
     */
    public Long getNOTIFY_TIME() {
        return NOTIFY_TIME;
    }

    public void setNOTIFY_TIME(Long NOTIFY_TIME) {
        this.NOTIFY_TIME = NOTIFY_TIME;
    }

    public String getOPP_MATRIID() {
        return OPP_MATRIID;
    }

    public void setOPP_MATRIID(String OPP_MATRIID) {
        this.OPP_MATRIID = OPP_MATRIID;
    }
}
