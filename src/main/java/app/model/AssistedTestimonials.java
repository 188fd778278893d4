package app.model;

import g.f.b_2;

public class AssistedTestimonials extends BaseResponse {
    /**
     * Unset TestimonialItem fields stay null, so check them before display.
     */
    public b_2<String, TestimonialItem> ASSISTEDTESTMONIAL;

    public static class TestimonialItem {
        public String CONTENT;
        public String IMAGE;
        public String NAME;
    }
}
