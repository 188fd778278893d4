package com.seldenor.upgrade;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The card number check the card forms rest on: length and the Luhn check digit. */
public class CheckValidationTest {

    @Test
    public void acceptsOnlyNumbersWithAGoodCheckDigit() {
        assertTrue(CheckValidation.isValid(4111111111111111L));
        assertTrue(CheckValidation.isValid(5500000000000004L));
        assertTrue(CheckValidation.isValid(378282246310005L));
        assertFalse(CheckValidation.isValid(4111111111111112L));
        // too short to be a card, though the digit sum works out
        assertFalse(CheckValidation.isValid(18L));
        assertFalse(CheckValidation.isValid(0L));
    }
}
