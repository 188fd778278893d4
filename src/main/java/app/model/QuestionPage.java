/*
 * Describes one page with header and content text, an image path, two per-page pick counts and a
 * list of QuestionItem key-value pairs.
 */
package app.model;

import java.util.List;

public class QuestionPage extends BaseResponse {
    public String PAGEHEADER;
    public String PAGESUBCONTENT;
    public String PAGECONTENT;
    public String IMAGEPATH;
    public String FINALMSG;
    public int PICKCOUNTPAGE1;
    public int PICKCOUNTPAGE2;
    public List<QuestionItem> QUESTIONS;

    // Nested class for questions
    public static class QuestionItem {
        public String KEY;
        public String VALUE;
        /**
         * Starts false on each new item, and nothing in this class limits how many items are
         * checked against PICKCOUNTPAGE1 or PICKCOUNTPAGE2.
         */
        public boolean isChecked;
    }
}
