package com.seldenor.upgrade;

import app.model.BankDetailsResponse;

import com.seldenor.R;

/**
 * Pay by bank transfer from abroad: the overseas account (bank, branch, account, IBAN, SWIFT) and
 * whom to tell, from the backend's bank details (ADCBDET).
 */
public class Bank_transfer extends Rtgs_Neft_list {

    @Override
    protected int titleRes() {
        return R.string.bank_transfer_title;
    }

    @Override
    protected String describe(BankDetailsResponse details) {
        BankDetailsResponse.AdcbDetails bank = details.ADCBDET;
        if (bank == null) {
            return "";
        }
        return bank.BANKNAME + "\n" + bank.BRANCH + "\nA/c " + bank.ACCOUNTNO + "\nIBAN " + bank.IBAN
                + "\nSWIFT " + bank.SWIFTCODE + "\n" + bank.EMAIL + "\n" + bank.TOLLFREENO;
    }
}
