/*
 * Holds search facets as a list of ordered String maps, plus hobby facets as a two-level ordered
 * map keyed by String.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class FacetResponse extends BaseResponse {
    public HobbiesOutput FACET_HOBB_OUTPUT;
    public ArrayList<LinkedHashMap<String, String>> FACET_OUTPUT;
    public int SHOWALLVAUES;

    public static class HobbiesOutput implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> HOBB_OUTPUT;
    }
}
