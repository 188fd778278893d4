/*
 * Holds one push notification payload: sender, receiver, title, message, images, links,
 * daily-recommendation settings and the call-signalling fields rtcId and rtcSDP. It extends
 * BaseResponse and is Serializable.
 */
package app.model;

import java.io.Serializable;

public class  PushNotificationMessage extends BaseResponse implements Serializable{
    public String AppsURL;
    public String Password;
    public String Regid;
    public String dailyrec_content;
    public int dailyrec_enable;
    public String dailyrec_time;
    public String images;
    public int landing;
    public String lastcommunicationid;

    public String message;
    /**
     * messagetype, landing, productid and dailyrec_enable are ints and read 0 when unset.
     */
    public int messagetype;
    public String mtongue;
    public int productid;
    public String receivedate;
    public String receiverid;
    public String rtcId;
    public String rtcSDP;
    public String savedsearchid;
    public String senderid;
    public String senderimage;
    public String sendername;
    public String timestamp;
    public String title;
    public String webURL;
}
