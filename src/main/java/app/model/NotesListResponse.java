/*
 * Holds message and error strings, a TOTALRESULTS int and a list of NoteProfile records with
 * fifteen string fields each.
 */
package app.model;

import java.util.ArrayList;

public class NotesListResponse extends BaseResponse{

    public String MESSAGE;
    public String ERR_MESSAGE;
    public String ERRORMSG;
    /**
     * TOTALRESULTS is an independent int, so it can differ from the size of NOTESLIST.
     */
    public int TOTALRESULTS;
    public ArrayList<NoteProfile> NOTESLIST;

    public static class NoteProfile {

        public String MATRIID;
        public String NAME;
        public String THUMBNAME;
        public String HEIGHT;
        public String AGE;
        public String COMMENTS;
        public String SAVEDTIME;
        public String COUNTRY;
        public String STATE;
        public String CITY;
        public String PROFILESTATUS;
        /**
         * Flags such as PHOTOAVAILABLE, IGNORED and BLOCKED are strings, not booleans, so checks
         * on them compare text.
         */
        public String PHOTOAVAILABLE;
        public String PHOTOPROTECTED;
        public String IGNORED;
        public String BLOCKED;

    }
}
