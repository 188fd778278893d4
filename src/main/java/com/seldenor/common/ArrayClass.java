package com.seldenor.common;

/**
 * One entry of a pick list: the id the backend knows and the text shown for it.
 */
public class ArrayClass {
    private final int key;
    private final String value;

    public ArrayClass(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
