/*
 * Holds a CONTENT string plus TAGS and HOBBIES, each an androidx ArrayMap from Integer keys to
 * strings, with a title string for each.
 */
package app.model;

import androidx.collection.ArrayMap;

public class ProfileContent extends BaseResponse {

    public String CONTENT;
    public ArrayMap<Integer, String> TAGS;
    public ArrayMap<Integer, String> HOBBIES;
    public String TAGSTITLE;
    public String HOBBIESTITLE;

}
