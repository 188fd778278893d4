package app.model;

import java.util.ArrayList;

public class WeddingResultResponse extends BaseResponse {
    public int TOTALLIST;
    public WeddingResultMap WEDDINGRESULT;

    public static class WeddingResultItem {
        public String DESC;
        public String PARTNERNAME;
        public String URL;
    }

    public static class WeddingResultGroup {
        public String NAME;
        public ArrayList<WeddingResultItem> SUBLIST;
        public String SUBLISTCOUNT;
    }

    /**
     * This class extends g.f.b_2 and also holds a MAINLIST of the same type, so data may sit on
     * either and both may need checking.
     */
    public static class WeddingResultMap extends g.f.b_2<String, ArrayList<WeddingResultGroup>> {
        public g.f.b_2<String, ArrayList<WeddingResultGroup>> MAINLIST;
    }
}
