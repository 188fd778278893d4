package app.collection;

import androidx.collection.ArrayMap;

/**
 * The request parameters of a call: an ArrayMap, handed to Retrofit as a field or part map.
 */
public class ParamMap<K, V> extends ArrayMap<K, V> {

    public ParamMap() {
        super();
    }

    public ParamMap(int capacity) {
        super(capacity);
    }
}
