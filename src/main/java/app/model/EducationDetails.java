/*
 * Pairs an ADDITIONALDEGREESTATUS string with a wrapper whose ADDTIONALDEGREE map keeps insertion
 * order, and the wrapper field is null until assigned.
 */
package app.model;

import java.util.LinkedHashMap;

public class EducationDetails extends BaseResponse {

    public String ADDITIONALDEGREESTATUS;
    public AdditionalDegreeList ADDTIONALDEGREELIST;

    public static class AdditionalDegreeList{

        public LinkedHashMap<String,String> ADDTIONALDEGREE;
    }
}
