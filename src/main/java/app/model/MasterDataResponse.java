/*
 * Bundles many reference lists, each wrapped in its own small holder class that carries one or two
 * insertion-ordered maps. The outer class and every nested class implement Serializable, and
 * LinkedHashMap and ArrayList are serializable too, so the whole tree can go through Java
 * serialization. Flat lists use string-to-string maps; grouped ones, such as MOTHERTONGUE,
 * COUNTRY, STATE, EDUCATION and OCCUPATION, nest a second map under each key.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MasterDataResponse extends BaseResponse implements Serializable {

    /**
     * Each outer field starts as null, and so does the map inside each holder, so both levels need
     * a check before use.
     */
    public Religion RELIGIONLIST;

    public static class Religion implements Serializable {
        public LinkedHashMap<String, String> RELIGION;
    }

    public CasteList CASTELIST;

    /**
     * CASTESET is a list rather than a map. Each CasteEntry pairs a CATEGORY string with its own
     * caste map, and entries keep list order.
     */
    public static class CasteList implements Serializable {
        public ArrayList<CasteEntry> CASTESET;

        public static class CasteEntry implements Serializable {
            public String CATEGORY;
            public LinkedHashMap<String, String> CASTE;
        }
    }

    public AltCaste ALTERNATIVECASTELIST;

    public static class AltCaste implements Serializable {
        public LinkedHashMap<String, String> ALTCASTE;
    }

    public MotherTongue MOTHERTONGUELIST;

    public static class MotherTongue implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> MOTHERTONGUE;
    }

    public Star COMMONSTARLIST;

    public static class Star implements Serializable {
        public LinkedHashMap<String, String> STAR;
    }

    public Countries COUNTRYLIST;

    public static class Countries implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> COUNTRY;
    }

    public TopCountry TOPCOUNTRY;

    public static class TopCountry implements Serializable {
        public LinkedHashMap<String, String> TOPCOUNTRY;
    }

    public States STATELIST;

    public static class States implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> STATE;
    }

    public StateClustering STATECLUSTERING;

    /**
     * The only top-level holder with two maps: STATECLUSTER nests a map under each key, while
     * CLUSTERNAMES is flat.
     */
    public static class StateClustering implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> STATECLUSTER;
        public LinkedHashMap<String, String> CLUSTERNAMES;
    }

    public Education EDUCATIONLIST;

    public static class Education implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> EDUCATION;
    }

    public Occupation OCCUPATIONLIST;

    public static class Occupation implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> OCCUPATION;
    }

    /**
     * Outer field names often differ from the name of the map inside: ANNUALINCOMEARRAY holds
     * ANNUALINCOME, and INCOMECURRENCYHASH holds CURRENCY.
     */
    public AnnualIncome ANNUALINCOMEARRAY;

    public static class AnnualIncome implements Serializable {
        public LinkedHashMap<String, String> ANNUALINCOME;
    }

    public TopProfessions TOPPROFESSIONSARRAY;

    public static class TopProfessions implements Serializable {
        public LinkedHashMap<String, LinkedHashMap<String, String>> TOPPROFESSIONS;

    }

    public Currency INCOMECURRENCYHASH;

    public static class Currency implements Serializable {
        public LinkedHashMap<String, String> CURRENCY;
    }


}
