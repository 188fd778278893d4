package com.seldenor.search;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.modifiedunified.UnifiedHomeFragment;

import g.n.a.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Handles taps in the multi-select list. Each tap flips one entry in the shared adapter held by
 * AppState and applies the rules for the current loadType.
 */
public class MultiSearchSelectList extends h_2 implements View.OnClickListener, app.api.ResponseListener, MultiSelectListAdapter.onItemClickListner {

    /**
     * Brahmin entries cached for loadType 3, rebuilt on every tick.
     */
    public List<ChkBoxArrayClass> brahminAll;
    /**
     * The entry currently acting as "any": key 0, key 998 under loadType 5, or values.get(pos).
     */
    public ChkBoxArrayClass anyobj;
    public boolean anySelectedFlag = false;
    /**
     * Count of ticked entries, excluding the exempt keys, compared against listsize.
     */
    public int ticksize = 0;
    public int pos = 0;
    public int listsize = 0;
    /**
     * Non-zero keys picked under loadType 14.
     */
    public SparseBooleanArray mSelectedFilterIds = new SparseBooleanArray();

    @Override
    public void onItemClick(View view,Integer position) {
        boolean cheked1 = false;
        boolean cheked2 = false;
        boolean part_select = false;
        // The row's current checkbox state decides which branch runs.
        CheckBox checkbox = (CheckBox) view.findViewById(R.id.multi_check_box);

        if (AppState.getInstance().loadType == 11 || AppState.getInstance().loadType == 10) {
            checkMultipleCheckBox(position, AppState.getInstance().Search_multi_List_Adpter.values.get(position).key);
        }
        if (AppState.getInstance().loadType != 10) {
            if (checkbox.isChecked()) {
                if (AppState.getInstance().loadType == 14) {
                    int tempKey = AppState.getInstance().Search_multi_List_Adpter.values.get(position).key;
                    // Unticking any non-zero entry clears the first dumvalues entry, so dumvalues
                    // must not be empty here.
                    if(tempKey != 0){
                        AppState.getInstance().Search_multi_List_Adpter.dumvalues.get(0).isChecked = false;
                    }
                    if (mSelectedFilterIds.get(tempKey)) {
                        mSelectedFilterIds.delete(tempKey);
                    }
                    // Unticking key 0 empties the whole id set.
                    if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  0) {
                        anySelectedFlag = false;
                        mSelectedFilterIds.clear();
                    }
                }
                checkbox.setChecked(false);
                AppState.getInstance().Search_multi_List_Adpter.values.get(position).setIsChecked(false);

                if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  0) {
                    anySelectedFlag = false;
                }

                // Under loadType 8, keys 1001 to 1006 act as groups: unticking one unticks every
                // dumvalues entry whose key clusterkeys returns for it.
                if (AppState.getInstance().loadType == 8 && (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1001 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1002 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1003 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1004 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1005 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1006)) {
                    LinkedHashMap<String, String> index = clusterkeys(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key);
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                        for (String key : index.keySet()) {
                            // The map keys must be numeric strings, because parseInt throws
                            // NumberFormatException otherwise. The cost is the dumvalues size
                            // times the cluster size.
                            if(Integer.parseInt(key) == newobj.key) {
                                newobj.setIsChecked(false);
                            }
                        }
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

                if (AppState.getInstance().loadType == 3) {

                    // The cache is rebuilt from the ticked entries whose Value contains "Brahmin"
                    // only when it is null or empty. The match is a case-sensitive substring test.
                    if (brahminAll == null || (brahminAll != null && brahminAll.size()==0)) {
                        brahminAll = new ArrayList<ChkBoxArrayClass>();
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                            if(newobj.Value.contains("Brahmin")&& newobj.isChecked){
                                brahminAll.add(new ChkBoxArrayClass(newobj.key, newobj.Value,true));
                            }
                        }
                    }
                    if(brahminAll != null && brahminAll.size()>0) {
                        // The outer loop only repeats the work. Unticking key 1000 unticks every
                        // cached Brahmin entry, and unticking any other entry, Brahmin or not,
                        // unticks key 1000.
                        for(int i = 0 ; i < brahminAll.size(); i++){
                            if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1000) {
                                for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                    if (newobj.key == brahminAll.get(i).key) {
                                        newobj.setIsChecked(false);
                                    }
                                }
                            }else{
                                for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                    if (newobj.key == 1000) {
                                        newobj.setIsChecked(false);
                                    }
                                }
                            }
                        }
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                }

                // Under custom filter 2, key 0 is not counted. The count is floored at 0.
                if(UnifiedHomeFragment.Unifiedcustomfilter == 1 || (UnifiedHomeFragment.Unifiedcustomfilter==2 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0)) {
                    if (ticksize > 0) {
                        ticksize = ticksize - 1;
                    } else {
                        ticksize = 0;
                    }
                }
                // Unticking a regular entry also unticks a ticked key-0 first entry. Unticking key
                // 0, or key 998 under loadType 5, clears every entry.
                if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0 && (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 998 || AppState.getInstance().loadType != 5)) {
                    if (AppState.getInstance().Search_multi_List_Adpter.values.size() > 0) {
                        ChkBoxArrayClass newobj = AppState.getInstance().Search_multi_List_Adpter.values.get(0);
                        if (newobj.key == 0) {
                            if (newobj.isChecked) {
                                newobj.setIsChecked(false);
                            }
                        }
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                }else{
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                        newobj.setIsChecked(false);
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

            } else {
                if (AppState.getInstance().loadType == 14) {
                    int tempKey = AppState.getInstance().Search_multi_List_Adpter.values.get(position).key;
                    // Key 0 is never stored, and a key already in the set is not appended again.
                    if (!mSelectedFilterIds.get(tempKey) && tempKey != 0) {
                        mSelectedFilterIds.append(tempKey, true);
                        // Completion check for the id set, which never holds key 0. With 5 entries
                        // in dumvalues, the 4th distinct pick gives 4 + 1 == 5, so the first
                        // entry, if its key is 0, is ticked as the "any" entry. part_select then
                        // stops the block below from unticking it again.
                        if (mSelectedFilterIds.indexOfKey(0) == -1 && (mSelectedFilterIds.size() + 1 == AppState.getInstance().Search_multi_List_Adpter.dumvalues.size())) {
                            if (AppState.getInstance().Search_multi_List_Adpter.values.get(0).key == 0) {
                                AppState.getInstance().Search_multi_List_Adpter.values.get(0).setIsChecked(true);
                                anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(0);
                                anySelectedFlag = true;
                            }
                            part_select = true;
                        }
                    }
                }
                checkbox.setChecked(true);

                // get(position) above already assumes the list is not empty.
                if (AppState.getInstance().Search_multi_List_Adpter.values.size() > 0) {
                    AppState.getInstance().Search_multi_List_Adpter.values.get(position).setIsChecked(true);
                }

                // Ticking one of the group keys 1001 to 1006 ticks every dumvalues entry in its
                // cluster.
                if (AppState.getInstance().loadType == 8 && (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1001 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1002 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1003 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1004 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1005 || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 1006)) {
                    LinkedHashMap<String, String> index = clusterkeys(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key);
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                        for (String key : index.keySet()) {
                            if(Integer.parseInt(key) == newobj.key) {
                                newobj.setIsChecked(true);
                            }
                        }
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

                // Keys 100, 200 and 300 are parents. Ticking a parent unticks its own children
                // (for 100 these are 101 to 103, 1 to 3 and 99), and ticking one of those children
                // unticks its parent. Other groups are left alone.
                if (AppState.getInstance().loadType == 24) {
                    for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 100){
                            if((newobj.key == 101 && newobj.isChecked)|| (newobj.key == 102 && newobj.isChecked)|| (newobj.key == 103 && newobj.isChecked)|| (newobj.key == 1 && newobj.isChecked)|| (newobj.key == 2 && newobj.isChecked)|| (newobj.key == 3 && newobj.isChecked)|| (newobj.key == 99 && newobj.isChecked)){
                                newobj.setIsChecked(false);
                            }
                        }else{
                            if((AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 101 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 103) || (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 1 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 3) || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 99){
                                if(newobj.key == 100 && newobj.isChecked){
                                    newobj.setIsChecked(false);
                                }
                            }
                        }
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 200){
                            if((newobj.key == 201 && newobj.isChecked)|| (newobj.key == 202 && newobj.isChecked)|| (newobj.key == 203 && newobj.isChecked)|| (newobj.key == 4 && newobj.isChecked)|| (newobj.key == 5 && newobj.isChecked)|| (newobj.key == 6 && newobj.isChecked)|| (newobj.key == 199 && newobj.isChecked)){
                                newobj.setIsChecked(false);
                            }
                        }else{
                            if((AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 201 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 203) || (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 4 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 6) || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 199){
                                if(newobj.key == 200 && newobj.isChecked){
                                    newobj.setIsChecked(false);
                                }
                            }
                        }
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 300){
                            if((newobj.key == 301 && newobj.isChecked)|| (newobj.key == 302 && newobj.isChecked)|| (newobj.key == 303 && newobj.isChecked)|| (newobj.key == 7 && newobj.isChecked)|| (newobj.key == 8 && newobj.isChecked)|| (newobj.key == 9 && newobj.isChecked)|| (newobj.key == 299 && newobj.isChecked)){
                                newobj.setIsChecked(false);
                            }
                        }else{
                            if((AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 301 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 303) || (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key >= 7 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key <= 9) || AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 299){
                                if(newobj.key == 300 && newobj.isChecked){
                                    newobj.setIsChecked(false);
                                }
                            }
                        }

                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();

                }

                // Ticking key 1000 ticks every entry whose Value contains "Brahmin". Ticking any
                // other entry ticks key 1000 once all the other Brahmin entries are ticked.
                if (AppState.getInstance().loadType == 3) {
                    if (brahminAll != null && !brahminAll.isEmpty()) {
                        brahminAll.clear();
                    }
                    brahminAll = new ArrayList<ChkBoxArrayClass>();
                    if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  1000) {
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                            if(newobj.Value.contains("Brahmin")) {
                                newobj.setIsChecked(true);
                                brahminAll.add(new ChkBoxArrayClass(newobj.key, newobj.Value, true));
                            }
                        }
                    } else {
                        int count = 0;
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                            if(newobj.Value.contains("Brahmin")&& newobj.key != 1000) {
                                brahminAll.add(new ChkBoxArrayClass(newobj.key, newobj.Value,true));
                                if(newobj.isChecked){
                                    count++;
                                }
                            }
                        }
                        // If there are no Brahmin entries besides key 1000, both counts are 0, so
                        // key 1000 is still ticked.
                        if(brahminAll.size() == count){
                            for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                if (newobj.key ==  1000) {
                                    newobj.setIsChecked(true);
                                }
                            }
                        }
                    }
                    AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                }

                // Clearing the flag here means ticking an entry under loadType 119 never unticks a
                // previous "any" entry.
                if (AppState.getInstance().loadType == 119) {
                    anySelectedFlag = false;
                }

                // Ticking key 0, or key 998 under loadType 5, makes it the "any" entry and
                // restarts the tick count.
                if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key ==  0 || (AppState.getInstance().loadType == 5 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 998)) {
                    cheked1 = true;
                    ticksize = 0;
                    anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(position);
                    anySelectedFlag = true;
                }

                // Ticking a regular entry while "any" is ticked unticks "any". Under custom filter
                // 1, keys 18, 19 and 21 to 24 are exempt; with spinnerSelected 0 and
                // UnifiedFilterCall 1, only 23 and 24 are.
                if(anySelectedFlag && cheked1 == false && part_select==false && AppState.getInstance().loadType != 10){
                    if(UnifiedHomeFragment.Unifiedcustomfilter == 1){
                        if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 18 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 19 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 21 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 22 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 23 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 24) {
                            anyobj.setIsChecked(false);
                        }
                    }
                    else if(UnifiedHomeFragment.spinnerSelected == 0 && AppState.getInstance().UnifiedFilterCall == 1) {
                        if (AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 23 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 24) {
                            anyobj.setIsChecked(false);
                        }
                    }else {
                        anyobj.setIsChecked(false);
                    }
                }
                // When "any" was just ticked, every other dumvalues entry is cleared. The
                // exceptions are key 998 under loadType 5, key 0 otherwise, and the same exempt
                // keys as above.
                for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    if (cheked1 == true) {
                        if(AppState.getInstance().loadType == 5){
                            if(newobj.key != 998){
                                newobj.setIsChecked(false);
                            }
                         }else{
                            if (newobj.key ==  0) {
                            } else {
                                if(UnifiedHomeFragment.Unifiedcustomfilter == 1){
                                    if(newobj.key !=  18 && newobj.key != 19 && newobj.key != 21 && newobj.key !=22 && newobj.key !=23 && newobj.key !=24) {
                                        newobj.setIsChecked(false);
                                    }
                                }
                                else if(UnifiedHomeFragment.spinnerSelected == 0 && AppState.getInstance().UnifiedFilterCall == 1) {
                                    if(newobj.key != 23 && newobj.key !=24) {
                                        newobj.setIsChecked(false);
                                    }
                                }else {
                                    newobj.setIsChecked(false);
                                }
                            }
                        }
                    }
                }
                if(UnifiedHomeFragment.Unifiedcustomfilter == 1 || (UnifiedHomeFragment.Unifiedcustomfilter==2 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0)) {
                    // Only ticked entries outside the exempt keys are counted, so the exempt ones
                    // never push ticksize towards listsize.
                    if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).isChecked && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 18 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 19 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 21 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 22 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 23 && AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 24) {
                        ticksize = ticksize + 1;
                    }
                    // listsize is how many counted ticks trigger the switch to the "any" entry.
                    // For example, 20 entries in dumvalues under custom filter 1 give 20 - 9 = 11.
                    // pos indexes values, not dumvalues.
                    if(UnifiedHomeFragment.Unifiedcustomfilter==1) {
                        pos = 7;
                        listsize = (AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()-9);
                    }
                    else if(AppState.getInstance().UnifiedFilterCall == 1 && UnifiedHomeFragment.spinnerSelected == 0) {
                        pos = 4;
                        listsize = (AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()-5);
                    }
                    else {
                        pos = 0;
                        listsize = (AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()-1);
                    }

                    // Every option is ticked: switch to the "any" entry instead
                    if(ticksize==(listsize)) {
                        for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                            // The exempt keys keep their state while all other entries are
                            // cleared.
                            if(newobj.key !=  18 && newobj.key != 19 && newobj.key != 21 && newobj.key !=22 && newobj.key !=23 && newobj.key !=24) {
                                newobj.setIsChecked(false);
                            }
                        }
                        ticksize = 0;
                        cheked1 = true;
                        anySelectedFlag = true;
                        // The entry at pos becomes the ticked "any" entry, and ticksize restarts
                        // at 0.
                        anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(pos);
                        anyobj.setIsChecked(true);
                    }
                }
                if (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14) {
                    cheked2 = AppState.getInstance().Search_multi_List_Adpter.values.get(position).key == 0;
                    // Ticking key 0 ticks every entry and records every non-zero key, so the id
                    // set matches the list.
                    if (cheked1 || anySelectedFlag || cheked2) {
                        if (cheked2) {
                            for (ChkBoxArrayClass newobj : AppState.getInstance().Search_multi_List_Adpter.values) {
                                newobj.setIsChecked(true);
                                if(newobj.key != 0){
                                    mSelectedFilterIds.append(newobj.key, true);
                                }
                            }
                        }
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                } else {
                    if(cheked1 || anySelectedFlag) {
                        AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
                    }
                }
            }
        }
        if (AppState.getInstance().loadType == 102) {
            // The first entry stays ticked only while every other entry is ticked
            boolean allChecked = true;
            // For a non-zero key, the first dumvalues entry is ticked only when every non-zero
            // entry is ticked.
            if(AppState.getInstance().Search_multi_List_Adpter.values.get(position).key != 0 ) {
                // This loop variable hides the anyobj field.
                for (ChkBoxArrayClass anyobj : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    if (anyobj.key != 0 && !anyobj.isChecked) {
                        allChecked = false;
                        break;
                    }
                }
            }
            else {
                // Tapping key 0 copies its new state to every entry.
                allChecked = AppState.getInstance().Search_multi_List_Adpter.values.get(position).isChecked;
                for (ChkBoxArrayClass temp : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    temp.setIsChecked(allChecked);
                }
            }
            if(AppState.getInstance().Search_multi_List_Adpter.dumvalues.size()>0) {
                AppState.getInstance().Search_multi_List_Adpter.dumvalues.get(0).setIsChecked(allChecked);
                AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();
            }
        }
    }


}
