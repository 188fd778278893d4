/*
 * Carries the birth date both as DOB and as separate int day, month, year, hour and minute parts,
 * along with birth place ids and names, chart options and a COUNTRY map kept in insertion order.
 */
package app.model;

import java.util.LinkedHashMap;

public class HoroscopeFormData extends  BaseResponse{
    public String DOB;
    public int DOBDAY;
    public int DOBYEAR;
    public int DOBMONTH;
    public int DOBHOUR;
    public String DOBSESSION;

    public int DOBMINUTE;
    public String DOBCITY;
    public int DOBCOUNTRY;
    public int DOBSTATE;
    public String DOBSTATENAME;
    public String DOBCITYNAME;

    public int TIMECORRECTION;
    public int CHARTSTYLE;
    public String LANGUAGE;
    public int DOBAGEHIDDEN;
    /**
     * Starts at 1 on every new instance, while the other int fields here start at 0.
     */
    public int CRITICALFIELDDOB = 1;
    public LinkedHashMap<String,String> COUNTRY;

    public String DOBCOUNTRYNAME;
    public String ERRORMSG;

}
