package app.model;

import androidx.collection.ArrayMap;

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
     * This class extends ArrayMap and also holds a MAINLIST of the same type, so data may sit on
     * either and both may need checking.
     */
    public static class WeddingResultMap extends ArrayMap<String, ArrayList<WeddingResultGroup>> {
        public ArrayMap<String, ArrayList<WeddingResultGroup>> MAINLIST;
    }
}
