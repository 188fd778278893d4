package com.seldenor.search;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.List;

/**
 * Holds the callback of a search form hosted in HomeScreen's tabs (Search_Fragment). The pickers
 * (SearchSelectList, MultiSearchSelectList, RefineAnnualFragment) report to their host activity;
 * HomeScreen closes its right drawer and hands the result to the form on screen through this.
 */
public final class SearchProfileContainerFarg {

    private SearchProfileContainerFarg() {
    }

    public interface ChangeFilterValue {
        void getuserselectedval_interface(ArrayClass spnrVal);

        void emptyselected_interface();

        void getUserSelectedMultiVal_interface(List<ChkBoxArrayClass> selectedVal);

        void emptyMultiselected_interface();

        void doneselected_interface();

        void emptySpinnerselected_interface();
    }
}
