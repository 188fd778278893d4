package app.model;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

public class MessageList extends BaseResponse {

	public static class MessageItem {
		public String IGNORED;
		public String BLOCKED;
		public String MESSAGE;
		public String AGE;
		public String RESIDINGSTATE;
		public String NAME;
		public String MATRIID;
		public String PHOTOURL;
		public int MSGFLAG;
		public int READSTATUS;
		public int STATUSICON;
		/**
		 * TIMESTAMP and TIME are independent fields. Neither is derived from the other.
		 */
		public long TIMESTAMP;
		public int POWERPACKSTATUS;
		public int MSGUNREADCOUNT;
		public String TIME;
	}

	/**
	 * This class is itself an ArrayMap and also holds a separate RECORDDET map of the same type, so
	 * readers must pick which one holds the items.
	 */
	public static class MessageRecords extends ArrayMap<String, ArrayList<MessageItem>> {
		public ArrayMap<String, ArrayList<MessageItem>> RECORDDET;
	}

	public MessageRecords RECORDLIST;
	public int TOTALREC;
	public int TOTALUNREADCOUNT;
	public String PAYMENTPROMO;
	public String OUTPUTMESSAGE;
}
