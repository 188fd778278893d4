/*
 * Wraps one ProfileDescription that holds several free-text description strings.
 */
package app.model;

public class DescriptionResponse extends BaseResponse {
    public ProfileDescription DESCRIPTION;

    /**
     * Each field is a separate String; any field left unset stays null, so readers check before
     * use.
     */
    public static class ProfileDescription {
        public String A_FEW_WORDS_ABOUT_HER;
        public String A_FEW_WORDS_ABOUT_HIM;
        public String A_FEW_WORDS_ABOUT_MY_BROTHER;
        public String A_FEW_WORDS_ABOUT_MY_DAUGHTER;
        public String A_FEW_WORDS_ABOUT_MY_SISTER;
        public String A_FEW_WORDS_ABOUT_MY_SON;
        public String IN_MY_OWN_WORDS;
    }
}
