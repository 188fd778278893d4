package app.model;

import java.util.ArrayList;

import util.collection.ParamMap;

public class BlockList extends BaseResponse {

	public static class BlockedEntry {
		public String BLOCKEDDATE;
		public BasicProfile PROFILE;
	}

	public static class IgnoredEntry {
		public BasicProfile PROFILE;
	}

	/**
	 * Each map class is itself a ParamMap and also holds a separate inner map, BLOCKID or
	 * IGNOREID. The totals below are set apart from either map.
	 */
	public static class BlockedIdMap extends ParamMap<String, ArrayList<BlockedEntry>> {
		public ParamMap<String, ArrayList<BlockedEntry>> BLOCKID;
	}

	public static class IgnoredIdMap extends ParamMap<String, ArrayList<IgnoredEntry>> {
		public ParamMap<String, ArrayList<IgnoredEntry>> IGNOREID;
	}

	public int TOTALBLOCKLIST;
	public int TOTALIGNORELIST;
	public IgnoredIdMap IGNOREDIDS;
	public BlockedIdMap BLOCKEDIDS;
}
