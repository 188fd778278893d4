/*
 * Holds choices under HOBBIESINFO, where each of nine categories has one SELECTED string and one
 * matching OTHERS string.
 */
package app.model;

public class HobbiesDetails extends BaseResponse{

    public HobbiesOptions HOBBIESINFO;

    public static class HobbiesOptions{

        public String HOBBIESSELECTED;
        public String MOVIESSELECTED;
        public String SPORTSSELECTED;
        public String INTERESTSSELECTED;
        public String LANGUAGESSELECTED;
        public String MUSICSELECTED;
        public String BOOKSSELECTED;
        public String DRESSSTYLESELECTED;
        public String FOODSELECTED;

        /**
         * These are the free-text counterparts of the SELECTED fields, one per category, listed in
         * a different order from them, so code should pair them by name and not by position.
         */
        public String  FOODOTHERS;
        public String  HOBBIESOTHERS;
        public String  MOVIESOTHERS;
        public String  SPORTSOTHERS;
        public String  INTERESTSOTHERS;
        public String  LANGUAGESOTHERS;
        public String  MUSICOTHERS;
        public String  BOOKSOTHERS;
        public String  DRESSSTYLEOTHERS;
    }
}
