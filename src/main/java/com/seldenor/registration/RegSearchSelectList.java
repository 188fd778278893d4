/*
 * Lets a host activity pick one row from a list it prepared earlier. The adapter is read from
 * AppState.Search_Array_List_Adpter both when the view is built and again on each click, so the
 * host must store it before this fragment is shown. Text typed into the filter field narrows the
 * same adapter, and a tapped position is mapped back to its ArrayClass row and passed to the host.
 */
package com.seldenor.registration;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;

/**
 * A single-choice picker shown in a host's drawer: the list is the adapter the host put in
 * AppState.Search_Array_List_Adpter, a text field filters it, and a tapped row goes to the host.
 */
public class RegSearchSelectList extends Fragment implements ListAdapter.OnItemCLiCk {

    /** What the host receives: the chosen row. */
    public interface RegSearchListInterface {
        void getUserSelectedVal(ArrayClass selected);
    }

    public Activity activity;
    public RegSearchListInterface listInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // The host activity must implement RegSearchListInterface; any other host fails here with
        // a ClassCastException on attach.
        listInterface = (RegSearchListInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reg_search_select_list, container, false);
        RecyclerView list = view.findViewById(R.id.reg_select_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Setting this fragment as the click listener replaces any listener the shared adapter had
        // before. With no adapter stored, the list stays empty and the filter does nothing.
        final ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        if (adapter != null) {
            adapter.setonitmclick(this);
            list.setAdapter(adapter);
        }
        EditText filter = view.findViewById(R.id.reg_select_filter);
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    // Each keystroke passes the whole current text to the adapter's filter, so
                    // deleting characters widens the list again.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return view;
    }

    @Override
    public void onitemclick(int pos) {
        ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        // A position outside the adapter's values, for example one from a stale click, is ignored
        // and the host is not called.
        if (adapter != null && pos >= 0 && pos < adapter.values.size()) {
            listInterface.getUserSelectedVal(adapter.values.get(pos));
        }
    }
}
