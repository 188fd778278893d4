package app.model;

import app.collection.ParamMap;

public class ProfileContent extends BaseResponse {

    public String CONTENT;
    /**
     * Keyed by Integer, unlike the String-keyed maps elsewhere.
     */
    public ParamMap<Integer, String> TAGS;
    public ParamMap<Integer, String> HOBBIES;
    public String TAGSTITLE;
    public String HOBBIESTITLE;

}
