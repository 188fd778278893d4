/*
 * Groups bank details: a single AdcbDetails record under ADCBDET and a NEFTLIST of NeftBank
 * entries, each a set of public fields added to what BaseResponse holds.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class BankDetailsResponse extends BaseResponse {

    public AdcbDetails ADCBDET;

    public ArrayList<NeftBank> NEFTLIST;

    /**
     * Only NeftBank implements Serializable; AdcbDetails does not.
     */
    public static class NeftBank implements Serializable {
        public String BANKNAME;
        public String BRANCHLINK;
        public int BANKID;
        public String ACCOUNTNO;
        public String IFSCCODE;
        public String ACCOUNTNAME;
    }

    public static class AdcbDetails {
        public String TOLLFREENO;
        public String BANKNAME;
        public String BRANCH;
        public String ACCOUNTNO;
        public String IBAN;
        public String SWIFTCODE;
        public String EMAIL;
    }
}
