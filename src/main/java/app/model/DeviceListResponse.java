/*
 * Holds DEVICECOUNT, MOBILENO, CALLPATCHINGNO and a list of DeviceInfo records of string fields.
 * DEVICECOUNT is a separate string, so nothing ties it to the size of DEVICEINFOLIST.
 */
package app.model;

import java.util.ArrayList;

public class DeviceListResponse extends BaseResponse {

    public String DEVICECOUNT;
    public ArrayList<DeviceInfo> DEVICEINFOLIST;
    public String MOBILENO;
    public String CALLPATCHINGNO;

    public static class DeviceInfo {

        public String DEVICEID;
        public String DEVICENAMENAME;
        public String APPTYPE;
        public String SELECTED;
        public String VOIPTOKEN;
        public String REGID;
    }

}
