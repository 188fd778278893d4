package com.seldenor.upgrade;

/**
 * One entry of a payment pick list (a bank, a state): the code the backend knows and the text
 * shown for it.
 */
public class PaymentArrayClass {
    private final String key;
    private final String value;

    public PaymentArrayClass(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
