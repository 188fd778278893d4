/*
 * Lists notification items that use lowercase field names. TOTAL is a separate int, so nothing
 * here keeps it equal to DETAILS.size().
 */
package app.model;

import java.util.ArrayList;

public class NotificationList extends BaseResponse {

	public static class NotificationItem {
		public long dateadded;
		public String ngrpid;
		public int readstatus;
		public int secondaryaction;
		public String notifyids;
		public int clubbedstatus;
		public String senderid;
		public String notificationdetails;
		public int primaryaction;
		public String receiverid;
		public int notificationtype;
	}
	public int TOTAL;
	public ArrayList<NotificationItem> DETAILS;
}
