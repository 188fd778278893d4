/*
 * Maps string keys to testimonial entries, each holding CONTENT, IMAGE and NAME strings, and the
 * ArrayMap does not keep insertion order.
 */
package app.model;

import androidx.collection.ArrayMap;

public class AssistedTestimonials extends BaseResponse {
    public ArrayMap<String, TestimonialItem> ASSISTEDTESTMONIAL;

    public static class TestimonialItem {
        public String CONTENT;
        public String IMAGE;
        public String NAME;
    }
}
