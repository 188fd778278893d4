/*
 * Holds a COUNTRY string, a second contact string and PHONENO, a list that can carry several
 * numbers.
 */
package app.model;

import java.util.ArrayList;

public class ContactInfo extends BaseResponse {

    public String COUNTRY;
    public String WHATSAPP;
    public ArrayList<String> PHONENO;
}
