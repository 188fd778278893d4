package com.seldenor.search;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.RecyclerviewItenDecorator;

import g.n.a.h_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultiSearchSelectList extends h_2 implements View.OnClickListener, app.api.ResponseListener, MultiSelectListAdapter.onItemClickListner {
    public Activity activity ;
    public int sortrefinefor;
    public RecyclerView listview ;
    public List<ChkBoxArrayClass> brahminAll;
    public boolean anySelectedFlag = false;
    /**
     * Index of the any row in the adapter lists, shared by setlistadapter and
     * performEducationSelection.
     */
    public int anypos = 0 ;
    public ChkBoxArrayClass anyobj ;
    public SparseBooleanArray mSelectedFilterIds = new SparseBooleanArray();

    /**
     * Builds habit rows only when selectedid is 6. Any other id leaves SelectHobbies and the
     * adapter untouched. Each group gives a header, an any row, then its values, where 99, 199 and
     * 299 stand for not specified.
     */
    private void makeArrayListnew(LinkedHashMap<String,LinkedHashMap<String,String>> temparrayList , int selectedid) {
        ArrayList<ChkBoxArrayClass> arrayList = new ArrayList<>();
        LinkedHashMap<String,String> dummyLabelMap = new LinkedHashMap<String,String>();
        if (selectedid == 6) {
            LinkedHashMap<String,LinkedHashMap<String,String>> HabitsIdcol_map = new  LinkedHashMap<String,LinkedHashMap<String,String>>() {{

                put(getResources().getString(R.string.srch_frm_lbl_eating).toUpperCase(), new  LinkedHashMap<String,String>() {{

                    put("99",getResources().getString(R.string.refine_srch_dosham_not_spec));
                    put("1",getResources().getString(R.string.srch_frm_lbl_eating_veg));
                    put("2",getResources().getString(R.string.srch_frm_lbl_eating_nonveg));
                    put("3",getResources().getString(R.string.srch_frm_lbl_eating_egg));
                }});

                put(getResources().getString(R.string.drinkinghabits).toUpperCase(), new  LinkedHashMap<String,String>() {{
                    put("199",getResources().getString(R.string.refine_srch_dosham_not_spec));
                    put("4",getResources().getString(R.string.drinkinghabits_non));
                    put("5",getResources().getString(R.string.drinkinghabits_light));
                    put("6",getResources().getString(R.string.drinkinghabits_regular));
                }});

                put(getResources().getString(R.string.smokinghabits).toUpperCase(),new  LinkedHashMap<String,String>() {{
                    put("299",getResources().getString(R.string.refine_srch_dosham_not_spec));
                    put("7",getResources().getString(R.string.smokinghabits_non));
                    put("8",getResources().getString(R.string.smokinghabits_light));
                    put("9",getResources().getString(R.string.smokinghabits_regular));
                }});
            }};

            for (Map.Entry<String,LinkedHashMap<String,String>> entrychild : HabitsIdcol_map.entrySet()) {
                // Group titles map to "" and value ids map to their labels, so child labels are
                // found by id string below.
                dummyLabelMap.put(entrychild.getKey(),"");
                if (entrychild.getValue().size() > 0)
                    for (Map.Entry<String,String> nextitem : entrychild.getValue().entrySet()) {
                        Integer.parseInt(nextitem.getKey());
                        dummyLabelMap.put(nextitem.getKey(), nextitem.getValue());
                    }
            }
            String lable = "";
            // The any-row key starts at 100 and grows by 100 per group in iteration order. It
            // matches the 100, 200 and 300 codes tested below only when temparrayList lists
            // 505050, 505051 and 505052 in that order.
            int anykey = 100;
            for (Map.Entry<String,LinkedHashMap<String,String>> entryparent : temparrayList.entrySet()) {
                final int keyparent = Integer.parseInt(entryparent.getKey());
                if (keyparent == 505050) {
                    lable = getResources().getString(R.string.srch_frm_lbl_eating).toUpperCase();
                }else if (keyparent == 505051) {
                    lable = getResources().getString(R.string.drinkinghabits).toUpperCase();
                }else if (keyparent == 505052) {
                    lable = getResources().getString(R.string.smokinghabits).toUpperCase();
                }

                // Each group opens with a header row keyed by its group code and always checked. A
                // code other than the three keeps the previous group's label, or "" for the first.
                arrayList.add(new ChkBoxArrayClass(keyparent, lable, true));

                // The "any" entry of a habit group is unchecked when a value of that group is selected
                if ((((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(1) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(2) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(3) ||
                        ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(99)) && keyparent == 505050) {
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }else if ((((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(4) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(5) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(6) ||
                        ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(199)) && keyparent == 505051) {
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }else if ((((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(7) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(8) || ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(9) ||
                        ((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(299)) && keyparent == 505052) {
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }
                else if (!(((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(100) && keyparent == 505050) &&
                        !(((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(200) && keyparent == 505051) &&
                        !(((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(300) && keyparent == 505052))
                {
                    // No value of this group is selected, and its any code (100 eating, 200
                    // drinking, 300 smoking) is not stored, so the any row stays unchecked.
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, false));
                }
                else {
                    // The group's any code is stored and none of its values are, so the any row
                    // starts checked.
                    String label = activity.getResources().getString(R.string.any);
                    arrayList.add(new ChkBoxArrayClass(anykey, label, true));
                }

                if (entryparent.getValue().size() > 0) {
                    for (Map.Entry<String,String> entry : entryparent.getValue().entrySet()) {
                        int key = Integer.parseInt(entry.getKey());
                        String DummyCounts = "";
                        // A count is appended only when present, non-empty and not "0". For
                        // example, "12" adds " (12)" to the label.
                        if (entry.getValue() != null && !entry.getValue().equalsIgnoreCase("0") && !entry.getValue().isEmpty())
                            DummyCounts = " (" + entry.getValue() + ")";

                        if (((RefineNewActivity)activity).sortRefineDataStore.HabbitsList[sortrefinefor].contains(key)) {
                            String label = dummyLabelMap.get(entry.getKey()) + DummyCounts;
                            arrayList.add(new ChkBoxArrayClass(key, label, true));
                        }
                        else {
                            String label = dummyLabelMap.get(entry.getKey()) + DummyCounts;
                            arrayList.add(new ChkBoxArrayClass(key, label, false));

                        }
                    }
                }

                anykey += 100;
            }
            HabitsIdcol_map.clear();

            // The previous list is emptied before being replaced, so any other holder of it sees
            // it empty.
            if (((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor] != null)
                ((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor].clear();

            ((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor] = new ArrayList<>(arrayList);

           // The adapter is rebuilt on the fresh copy and kept in AppState, where setlistadapter
           // and performEducationSelection read it.
           AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity)activity).sortRefineDataStore.SelectHobbies[sortrefinefor], new int[0]);

        }
    }

    /**
     * Acts only for load type 10.
     */
    private void performEducationSelection(int ScrollKey, int position) {
        if (AppState.getInstance().loadType == 10)  {
            // The row index in values is position minus one, so position must be at least 1. The
            // flipped state decides the any row below.
            boolean correctedFlag = !AppState.getInstance().Search_multi_List_Adpter.values.get(position - 1).isChecked;
            AppState.getInstance().Search_multi_List_Adpter.values.get(position - 1).setIsChecked(correctedFlag);

            // A ScrollKey of 0 is the any row itself, and every item in dumvalues follows its new
            // state.
            if(ScrollKey == 0)  {
                for (ChkBoxArrayClass item : AppState.getInstance().Search_multi_List_Adpter.dumvalues)  {
                    item.setIsChecked(correctedFlag);
                }
            } else if(correctedFlag || ScrollKey >= 505050) {
                correctedFlag = true;
                for (ChkBoxArrayClass item : AppState.getInstance().Search_multi_List_Adpter.dumvalues) {
                    if (!item.isChecked && (item.key != 0 && item.key < 505050)) {
                        correctedFlag = false;
                        break;
                    }
                }
            } else  {
                // Unchecking a regular item always clears the any row.
                correctedFlag = false;

            }
            // The result goes to the row at anypos and is mirrored in anySelectedFlag.
            AppState.getInstance().Search_multi_List_Adpter.dumvalues.get(anypos).setIsChecked(correctedFlag);
            anySelectedFlag = correctedFlag;

            AppState.getInstance().Search_multi_List_Adpter.notifyDataSetChanged();

        }
    }

    private void setlistadapter() {
        LinearlayoutManager layoutManager = new LinearlayoutManager(activity);
        listview.setLayoutManager(layoutManager);
        RecyclerviewItenDecorator mDividerItemDecoration = new RecyclerviewItenDecorator(g.i.b.a_2.c(activity.getApplication(),R.drawable.list_divider_no_padding));
        listview.addItemDecoration(mDividerItemDecoration);
        AppState.getInstance().Search_multi_List_Adpter.setOnclicklistner(this);

        listview.setAdapter(AppState.getInstance().Search_multi_List_Adpter);
        listview.setVisibility(View.VISIBLE);

        // When the row at anypos is checked, every row is forced checked below for load types 10,
        // 14 and 102.
        if(AppState.getInstance().Search_multi_List_Adpter != null && AppState.getInstance().Search_multi_List_Adpter.values != null)
            anySelectedFlag = AppState.getInstance().Search_multi_List_Adpter.values.get(anypos).isChecked;
        if (anySelectedFlag) {
            anyobj = AppState.getInstance().Search_multi_List_Adpter.values.get(anypos);
        }
        if (brahminAll != null && !brahminAll.isEmpty()) {
            // The old list is emptied before a new one replaces it, so other holders of it see it
            // empty.
            brahminAll.clear();
        }
        brahminAll = new ArrayList<ChkBoxArrayClass>();
        if (AppState.getInstance().loadType == 10 || AppState.getInstance().loadType == 14 || AppState.getInstance().loadType == 102) {
            for (ChkBoxArrayClass next : AppState.getInstance().Search_multi_List_Adpter.values) {
                if (anySelectedFlag) {
                    next.setIsChecked(true);
                }
                // Only load type 14 records checked keys.
                if (next.isChecked && AppState.getInstance().loadType == 14)
                    mSelectedFilterIds.append(next.key, true);
            }
            // Key 0 is dropped, so a row keyed 0 is never kept as a selected filter.
            mSelectedFilterIds.delete(0);
        }

    }

}
