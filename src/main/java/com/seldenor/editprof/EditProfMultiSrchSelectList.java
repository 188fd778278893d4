package com.seldenor.editprof;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;

import java.util.ArrayList;

/**
 * The multiple-choice picker of the edit forms, shown in the host's right-hand drawer: the list
 * is the adapter the form put in AppState.Search_multi_List_Adpter (null while the form still
 * loads it: a progress row shows until the host calls removeEditProfileProgress(1)). A tap ticks
 * or unticks a row; "Any" (key 0) and the other rows exclude each other. Done hands the ticked
 * rows to the host, back hands none.
 */
public class EditProfMultiSrchSelectList extends Fragment implements MultiSelectListAdapter.onItemClickListner {

    /** What the host receives: the ticked rows, or that nothing was chosen. */
    public interface EditMultiSrchListInterface {
        void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> selected);
        void emptyUserSelVal();
    }

    public Activity activity;
    public EditMultiSrchListInterface listInterface;
    public RecyclerView listView;
    public LinearLayout progressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        listInterface = (EditMultiSrchListInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.form_multi_option_list_textinputlyt, container, false);
        listView = view.findViewById(R.id.multi_list_view);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        progressBar = view.findViewById(R.id.multiselcet_progressbar);
        EditText filter = view.findViewById(R.id.cmn_list_edit_txt);
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ImageView done = view.findViewById(R.id.multi_search_button);
        done.setOnClickListener(v -> deliver());
        ImageView back = view.findViewById(R.id.multi_search_back_button);
        back.setOnClickListener(v -> listInterface.emptyUserSelVal());
        bindList();
        return view;
    }

    /** 1: the list has arrived, bind it; 2: the load failed, only the progress row goes. */
    public void removeEditProfileProgress(int val) {
        switch (val) {
            case 1:
                progressBar.setVisibility(View.GONE);
                bindList();
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                break;
        }
    }

    private void bindList() {
        MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
        if (adapter == null) {
            progressBar.setVisibility(View.VISIBLE);
            return;
        }
        progressBar.setVisibility(View.GONE);
        adapter.setOnclicklistner(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View mainView, Integer position) {
        MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
        if (adapter == null || position < 0 || position >= adapter.values.size()) {
            return;
        }
        ChkBoxArrayClass row = adapter.values.get(position);
        row.isChecked = !row.isChecked;
        if (row.isChecked) {
            for (ChkBoxArrayClass other : adapter.dumvalues) {
                if (other != row && (row.key == 0 || other.key == 0)) {
                    other.isChecked = false;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The ticked rows of the whole list (not only those the filter shows). */
    public void deliver() {
        MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
        ArrayList<ChkBoxArrayClass> selected = new ArrayList<>();
        if (adapter != null) {
            for (ChkBoxArrayClass row : adapter.dumvalues) {
                if (row.isChecked) {
                    selected.add(row);
                }
            }
        }
        if (selected.isEmpty()) {
            listInterface.emptyUserSelVal();
        } else {
            listInterface.getUserSelectedMultiVal(selected);
        }
    }
}
