package com.seldenor.search;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import app.util.UiHelper;
import g.n.a.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,RefineAnnualFragment.MultiSearchSpinnerInterface,app.api.ResponseListener, SearchSelectList.SearchListInterface {
    public FrameLayout right_menu_frame_multisel;
    public int sortrefinefor;
    /**
     * This is static and shared by every instance. Its arrays are indexed by sortrefinefor.
     */
    public static SortRefineDataStore sortRefineDataStore;
    public DrawerLayout refinefilter_drawer_layout;
    public LinkedHashMap<Integer, String> height_list_map;

    private void createMultiselectfragment(int type, String strCommon)
    {
        // Earlier results are cleared so the new selection list starts empty.
        if(null != sortRefineDataStore.ReceiveCommonResult) sortRefineDataStore.ReceiveCommonResult.clear();
        refinefilter_drawer_layout.l(right_menu_frame_multisel);

        SearchSelectList searchSelectDialogFrag = new MultiSearchSelectList();
        Bundle searchDialogBundle = new Bundle();
        searchDialogBundle.putInt("refineType",type);
        searchDialogBundle.putBoolean("sortrefine",true);
        searchDialogBundle.putString("url",strCommon);
        searchDialogBundle.putInt("reqtype", type);
        searchDialogBundle.putInt("SearchResultActivity", sortrefinefor);

        if(null != sortRefineDataStore.ReceiveCommonResult ) sortRefineDataStore.ReceiveCommonResult.clear();

        searchSelectDialogFrag.setArguments(searchDialogBundle);
        a_2 transaction = (a_2) getSupportFragmentManager().a();
        transaction.a(R.id.right_menu_frame_abuse, searchSelectDialogFrag, null);
        transaction.a();
    }

    private String genPPUrl(int searchType)
    {
        StringBuilder strPPUrl = new StringBuilder();
        ArrayList<Integer> list = new ArrayList<Integer>();
        switch(searchType)
        {
            case 2:
                list.addAll(sortRefineDataStore.STARLIST[sortrefinefor]);
                break;

            case 3:

                list.addAll(sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]);
                break;

            case 4:

                list.addAll(sortRefineDataStore.CITYLIST[sortrefinefor]);
                break;

            case 6:

                list.addAll(sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]);
                break;

            case 8:

                list.addAll(sortRefineDataStore.MARITALSTATUS[sortrefinefor]);
                break;

            case 7:

                // A 0 anywhere in the gothra list returns an empty string, even if other ids are
                // selected.
                if(sortRefineDataStore.GOTHRALIST[sortrefinefor].contains(0)){
                    return strPPUrl.toString();
                }
                list.addAll(sortRefineDataStore.GOTHRALIST[sortrefinefor]);
                break;

            case 10:

                list.addAll(sortRefineDataStore.MANGALIK[sortrefinefor]);
                break;
        }

        // Ids are joined with "~" and no trailing separator, so [3,5,7] gives "3~5~7". An empty
        // list, or a type with no case, gives "".
        if(list.size() > 0) {
            strPPUrl = new StringBuilder();
            int iCtr = 0;
            for (int temp : list) {
                // Value 20 is replaced by a gender-specific id
                if(searchType == 9 && temp == 20) {
                    if(UiHelper.isMemberGender("M"))
                        temp = 9;
                    else
                        temp = 8;
                }
                strPPUrl.append(temp);
                if (iCtr < list.size() - 1) {
                    strPPUrl.append("~");
                }
                iCtr++;
            }
        }
        list.clear();
        return strPPUrl.toString();
    }

    private String genStateUrl() {
        StringBuilder strState = new StringBuilder();
        int iCtr = 0;
        // When country 98 is the only country selected, state ids 1001 to 1006 are left out of the
        // string; every other state id is joined as usual.
        if(sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) && sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1)
        {
            // State ids left out of the URL when country 98 is the only one selected
            Integer[] riders = new Integer[]{1001, 1002, 1003, 1004, 1005, 1006};

            // STATELIST must not be empty, or get(0) throws. A leading -1 is turned into a
            // trailing 0 in the shared store itself, so [-1,4,7] becomes [4,7,0] and gives
            // "4~7~0".
            if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
                sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }
            for (int temp : sortRefineDataStore.STATELIST[sortrefinefor]) {
                if (!Arrays.asList(riders).contains(temp))
                    strState.append(temp);

                if (iCtr < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1 && !
                        Arrays.asList(riders).contains(temp)) {
                    strState.append("~");
                }
                iCtr++;
            }
            return strState.toString();
        }

        if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
            sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
            sortRefineDataStore.STATELIST[sortrefinefor].add(0);
        }
        for (int temp : sortRefineDataStore.STATELIST[sortrefinefor]) {
            strState.append(temp);
            if (iCtr < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1) {
                strState.append("~");
            }
            iCtr++;
        }
        return strState.toString();
    }


    private ArrayList<Integer> convertStringtoList(String data) {

        // An empty string returns null, not an empty list. A piece that is not a number, such as
        // the blank piece in "3~~5", makes Integer.valueOf throw.
        if (data.isEmpty()){
            return null;
        }

        ArrayList<Integer> list = new ArrayList<Integer>();
        String[] splitedString = data.split("~");
        for (String temp : splitedString) {
            list.add(Integer.valueOf(temp));
        }
        return list;
    }

    private Integer getKeyWithValue(String value) {

        Integer key_result = null;

        height_list_map = Constants.getEditProfileHeightArr();
        // containsValue matches case exactly, but the loop compares ignoring case. A value that
        // differs from a map value only in case therefore returns null.
        boolean keyexit = height_list_map.containsValue(value);
        if (keyexit) {
            Iterator<Map.Entry<Integer, String>> iter = height_list_map.entrySet().iterator();
            // There is no break, so if several values match, the last key in map order wins.
            while (iter.hasNext()) {
                Map.Entry<Integer, String> entry = iter.next();
                if (entry.getValue().toString().equalsIgnoreCase(value)) {
                    key_result = entry.getKey();
                }
            }
        }

        return  key_result;
    }
}
