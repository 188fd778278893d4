package com.seldenor.upgrade;

/** Card number checks for the card forms. */
public class CheckValidation {

    /** True when the card number has 12 to 19 digits and passes the Luhn check digit test. */
    public static boolean isValid(long cardNumber) {
        String digits = String.valueOf(cardNumber);
        if (cardNumber <= 0 || digits.length() < 12 || digits.length() > 19) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int digit = digits.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }
}
