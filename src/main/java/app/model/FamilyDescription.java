/*
 * Wraps four family description strings in FAMILYDESC, which is null until assigned, so callers
 * check it before reading any text.
 */
package app.model;

public class FamilyDescription extends BaseResponse {
    public FamilyDescriptionText FAMILYDESC;

    public static class FamilyDescriptionText {
        public String ABOUT_MY_FAMILY;
        public String ABOUT_OUR_FAMILY;
        public String ABOUT_HIS_FAMILY;
        public String ABOUT_HER_FAMILY;
    }
}
