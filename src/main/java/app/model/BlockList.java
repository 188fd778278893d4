package app.model;

import java.util.ArrayList;

import androidx.collection.ArrayMap;

public class BlockList extends BaseResponse {

	public static class BlockedEntry {
		public String BLOCKEDDATE;
		public ProfileSummary PROFILE;
	}

	public static class IgnoredEntry {
		public ProfileSummary PROFILE;
	}

	/**
	 * Each map class is itself an ArrayMap and also holds a separate inner map, BLOCKID or
	 * IGNOREID. The totals below are set apart from either map.
	 */
	public static class BlockedIdMap extends ArrayMap<String, ArrayList<BlockedEntry>> {
		public ArrayMap<String, ArrayList<BlockedEntry>> BLOCKID;
	}

	public static class IgnoredIdMap extends ArrayMap<String, ArrayList<IgnoredEntry>> {
		public ArrayMap<String, ArrayList<IgnoredEntry>> IGNOREID;
	}

	public int TOTALBLOCKLIST;
	public int TOTALIGNORELIST;
	public IgnoredIdMap IGNOREDIDS;
	public BlockedIdMap BLOCKEDIDS;
}
