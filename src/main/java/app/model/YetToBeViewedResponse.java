/*
 * Holds two int counts, a long CURRENT_DATE and a YETTOBEVIEWED wrapper whose list holds
 * ProfileSearchItem entries.
 */
package app.model;

import java.util.ArrayList;

public class YetToBeViewedResponse extends BaseResponse {

    public int YETTOBEVIEWED_COUNT;

    public int YETTOBEVIEWED_ONLINE_COUNT;

    public long CURRENT_DATE;

    public YetToBeViewed YETTOBEVIEWED;

    public static class YetToBeViewed {

        public ArrayList<ProfileSearchItem> YETTOBEVIEWED_IDS;
    }
}
