/*
 * Keeps the registration screens' state in two kinds of holders: ObservableField<String> values,
 * which notify their own observers when set, and plain public booleans and Strings, which change
 * only through the setters below. Each setter writes its field or fields and then calls
 * notifyChange, so anything bound to the plain fields re-reads them. Assigning a plain field
 * directly skips that notification, so bound views keep showing the old value until some later
 * setter call.
 */
package com.seldenor.registration;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * View model of the registration steps, bound by the Registration*Binding layouts: the values the
 * member enters (observable, two-way bound to the fields) and the flags that show or hide the
 * dependent fields (caste free text, sub-caste, gothra, dosham, children, location, income...).
 * Each flag setter notifies the whole object, which is what the bindings observe (field id 0).
 */
public class RegisterController extends BaseObservable {

    /**
     * Every value holder is final and starts at "", so get() returns an empty string rather than
     * null until something sets it; set() notifies only that field's observers, not the whole
     * object.
     */
    public final ObservableField<String> MemAncestrial = new ObservableField<>("");
    public final ObservableField<String> MemAncestrialTxt = new ObservableField<>("");
    public final ObservableField<String> MemCaste = new ObservableField<>("");
    public final ObservableField<String> MemCasteTxt = new ObservableField<>("");
    public final ObservableField<String> MemCcode = new ObservableField<>("");
    public final ObservableField<String> MemCitizen = new ObservableField<>("");
    public final ObservableField<String> MemCity = new ObservableField<>("");
    public final ObservableField<String> MemCityTxt = new ObservableField<>("");
    public final ObservableField<String> MemCountry = new ObservableField<>("");
    public final ObservableField<String> MemCurrency = new ObservableField<>("");
    public final ObservableField<String> MemDescription = new ObservableField<>("");
    public final ObservableField<String> MemDob = new ObservableField<>("");
    public final ObservableField<String> MemDosham = new ObservableField<>("");
    public final ObservableField<String> MemEducation = new ObservableField<>("");
    public final ObservableField<String> MemEducationTxt = new ObservableField<>("");
    public final ObservableField<String> MemEmail = new ObservableField<>("");
    public final ObservableField<String> MemEmployedin = new ObservableField<>("");
    public final ObservableField<String> MemGothram = new ObservableField<>("");
    public final ObservableField<String> MemGothramTxt = new ObservableField<>("");
    public final ObservableField<String> MemHeight = new ObservableField<>("");
    public final ObservableField<String> MemIncome = new ObservableField<>("");
    public final ObservableField<String> MemIncomeRI = new ObservableField<>("");
    public final ObservableField<String> MemMobile = new ObservableField<>("");
    public final ObservableField<String> MemMotherTongue = new ObservableField<>("");
    public final ObservableField<String> MemName = new ObservableField<>("");
    public final ObservableField<String> MemOccupation = new ObservableField<>("");
    public final ObservableField<String> MemPassword = new ObservableField<>("");
    public final ObservableField<String> MemProfileFor = new ObservableField<>("");
    public final ObservableField<String> MemReligion = new ObservableField<>("");
    public final ObservableField<String> MemState = new ObservableField<>("");
    public final ObservableField<String> MemStateTxt = new ObservableField<>("");
    public final ObservableField<String> MemSubCaste = new ObservableField<>("");
    public final ObservableField<String> MemSubcasteTxt = new ObservableField<>("");
    public final ObservableField<String> aboutmelabel = new ObservableField<>("");

    /**
     * These flags default to false and carry no notification of their own; only the matching
     * setter, which also calls notifyChange, makes bound views re-read them.
     */
    public boolean castefreetxt;
    public boolean subcastefreetxt;
    public boolean subcasteet;
    public boolean childrenvis;
    public boolean childrenlivingvis;
    public boolean doshamdet;
    public boolean setdosam_vis;
    public boolean gothramet;
    public boolean gothramtxt;
    public boolean ancestrialvis;
    public boolean ancestxtvis;
    public boolean eduothers;
    public boolean unemployed;
    public boolean citizenvis;
    public boolean cityselvis;
    public boolean citytxtvis;
    public boolean resistatvis;
    public boolean stateselvis;
    public boolean statetxtvis;

    /**
     * The labels and texts start as "" and are replaced only by the three String setters at the
     * end; a null passed to those setters is stored as is.
     */
    public String castelabel = "", subcastelabel = "", regNameHint = "", currencyConvert = "";

    /**
     * notifyChange reports every property as changed, so each call makes all bindings on this
     * object re-evaluate, not only the one that reads this flag.
     */
    public void castefreetxtvisibility(boolean visible) {
        castefreetxt = visible;
        notifyChange();
    }

    public void subcastfreetxtvisibility(boolean visible) {
        subcastefreetxt = visible;
        notifyChange();
    }

    public void subcastvisibility(boolean visible) {
        subcasteet = visible;
        notifyChange();
    }

    public void setChildrenvis(boolean visible) {
        childrenvis = visible;
        notifyChange();
    }

    public void setChildrenlivingvis(boolean visible) {
        childrenlivingvis = visible;
        notifyChange();
    }

    /**
     * seDoshamdetvis drives doshamdet, while setdosam below drives setdosam_vis; the two flags are
     * separate, and setting one leaves the other unchanged.
     */
    public void seDoshamdetvis(boolean visible) {
        doshamdet = visible;
        notifyChange();
    }

    public void setdosam(boolean visible) {
        setdosam_vis = visible;
        notifyChange();
    }

    public void setGothravis(boolean visible) {
        gothramet = visible;
        notifyChange();
    }

    public void setGothratxtvis(boolean visible) {
        gothramtxt = visible;
        notifyChange();
    }

    /**
     * setAncesVis and setAncestxtVis write independent flags; nothing here keeps them exclusive,
     * so a caller that wants one shown and the other hidden must call both.
     */
    public void setAncesVis(boolean visible) {
        ancestrialvis = visible;
        notifyChange();
    }

    public void setAncestxtVis(boolean visible) {
        ancestxtvis = visible;
        notifyChange();
    }

    public void setEduOthersVis(boolean visible) {
        eduothers = visible;
        notifyChange();
    }

    public void setUnemployedvis(boolean visible) {
        unemployed = visible;
        notifyChange();
    }

    public void setCitizenvis(boolean visible) {
        citizenvis = visible;
        notifyChange();
    }

    public void setCityselvis(boolean visible) {
        cityselvis = visible;
        notifyChange();
    }

    public void setCitytxtvis(boolean visible) {
        citytxtvis = visible;
        notifyChange();
    }

    public void setResistatvis(boolean visible) {
        resistatvis = visible;
        notifyChange();
    }

    /**
     * As with the city pair above, setStateselvis and setStatetxtvis are independent, and each
     * call triggers its own notifyChange, so switching both costs two full refreshes.
     */
    public void setStateselvis(boolean visible) {
        stateselvis = visible;
        notifyChange();
    }

    public void setStatetxtvis(boolean visible) {
        statetxtvis = visible;
        notifyChange();
    }

    /**
     * Both labels are written before the single notifyChange, so bindings see the caste and
     * sub-caste labels change together in one refresh.
     */
    public void setcastesubcasteHint(String casteLabel, String subcasteLabel) {
        castelabel = casteLabel;
        subcastelabel = subcasteLabel;
        notifyChange();
    }

    public void setRegNameHint(String hint) {
        regNameHint = hint;
        notifyChange();
    }

    /**
     * The text is stored exactly as passed; no formatting or conversion happens here.
     */
    public void setcurrencyConvert(String text) {
        currencyConvert = text;
        notifyChange();
    }
}
