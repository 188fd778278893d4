/*
 * Wraps two insertion-ordered string maps. Each sits inside a one-field holder class whose field
 * repeats the outer field's name.
 */
package app.model;

import java.util.LinkedHashMap;

public class DynamicOptionsResponse extends BaseResponse {

    public SubcasteOptions SUBCASTE_DYNAMIC;
    public GothraOptions GOTHRA_DYNAMIC;

    public static class SubcasteOptions {

        public LinkedHashMap<String, String> SUBCASTE_DYNAMIC;

    }

    public static class GothraOptions {

        public LinkedHashMap<String, String> GOTHRA_DYNAMIC;

    }

}
