/*
 * Holds a list of UpdateTime strings and an int unread count.
 */
package app.model;

import java.util.ArrayList;

public class UpdateInfo extends BaseResponse {
    public ArrayList<String> UpdateTime;
    public int NOTIFICATIONUNREADCOUNT;
}
