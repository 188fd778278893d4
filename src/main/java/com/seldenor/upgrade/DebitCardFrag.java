package com.seldenor.upgrade;

/**
 * The debit card tab of PaymentCardMain: the card form of CreditCardFrag (number, expiry, CVV,
 * the same checks and gateway), opened with the debit tab's arguments.
 */
public class DebitCardFrag extends CreditCardFrag {
}
