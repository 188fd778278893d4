/*
 * Holds one profile from a search list as flat fields, plus a local int, liked.
 */
package app.model;

/**
 * Single profile entry with flat fields.
 */
public class ProfileSearchItem extends BaseResponse {
    /**
     * ACT, AGE and PHOTOCOUNT are ints; the other values, including HEIGHT and flags such as
     * PHOTOAVAILABLE, are Strings.
     */
    public int ACT;
    public String ACTION;
    public int AGE;
    public String CASTE;
    public String CITY;
    public String COUNTRY;
    public String EDUCATION;
    public String EXPRESS_SENMAIL_CHCEK;
    public String HEIGHT;
    public String HIGHLIGHTTYPE;
    public String ID;
    public String LASTLOGIN;
    public String NAME;
    public String NO_ACTION;
    public String NRITAG;
    public String OCCUPATION;
    public String ONLINESTATUS;
    public String PHONEVERIFIED;
    public String PHOTOAVAILABLE;
    public int PHOTOCOUNT;
    public String PHOTOPROTECTED;
    public String PHOTOURL;
    public String PROFILESHORTLISTED;
    public String RELIGION;
    public String STATE;
    public String SUBCASTE;
    public String THUMBIMGL;

    /**
     * liked is initialised to 0 here; any other value comes from code that sets it.
     */
    public int liked = 0;
}
