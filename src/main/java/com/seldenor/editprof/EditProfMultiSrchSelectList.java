package com.seldenor.editprof;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;

import java.util.ArrayList;

/**
 * Multi-select picker shown in the right-hand drawer of the profile / partner-preference edit
 * screens. It lists AppState.Search_multi_List_Adpter; ticking the "any" row (key 0) clears the
 * other rows and ticking any other row clears "any". Done hands the ticked rows to the host
 * (EditMultiSrchListInterface); back, or done with nothing ticked, tells the host nothing was chosen.
 * A host that still loads its list opens the drawer first and calls removeEditProfileProgress(1)
 * once the adapter is set.
 */
public class EditProfMultiSrchSelectList extends Fragment implements View.OnClickListener, MultiSelectListAdapter.onItemClickListner {

    public interface EditMultiSrchListInterface {
        void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> selected);

        void emptyUserSelVal();
    }

    public Activity activity;
    public EditMultiSrchListInterface host;
    public RecyclerView listview;
    public LinearLayout progressbar;
    public TextView noResultView;
    public EditText filterList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.form_multi_option_list_textinputlyt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        host = (EditMultiSrchListInterface) activity;
        view.findViewById(R.id.multi_search_back_button).setOnClickListener(this);
        ImageView done = view.findViewById(R.id.multi_search_button);
        done.setOnClickListener(this);
        view.findViewById(R.id.search_submit).setOnClickListener(this);
        view.findViewById(R.id.ApplyFilter).setVisibility(View.GONE);
        progressbar = view.findViewById(R.id.multiselcet_progressbar);
        noResultView = view.findViewById(R.id.no_multi_found_view);
        noResultView.setVisibility(View.GONE);
        listview = view.findViewById(R.id.multi_list_view);
        listview.setLayoutManager(new LinearLayoutManager(activity));
        filterList = view.findViewById(R.id.cmn_list_edit_txt);
        filterList.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        if (AppState.getInstance().Search_multi_List_Adpter != null) {
            bindList();
        } else {
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    private void bindList() {
        progressbar.setVisibility(View.GONE);
        MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
        if (adapter == null || adapter.getItemCount() == 0) {
            noResultView.setVisibility(View.VISIBLE);
            listview.setAdapter(null);
            return;
        }
        noResultView.setVisibility(View.GONE);
        adapter.setOnclicklistner(this);
        listview.setAdapter(adapter);
    }

    /** 1: the host's list has arrived: hide the progress and show it. 2: loading failed: hide the progress. */
    public void removeEditProfileProgress(int val) {
        if (progressbar == null) return;
        switch (val) {
            case 1:
                bindList();
                break;
            case 2:
                progressbar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(View view, Integer position) {
        MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
        if (adapter == null || position == null || position < 0 || position >= adapter.values.size()) return;
        ChkBoxArrayClass row = adapter.values.get(position);
        row.isChecked = !row.isChecked;
        if (row.isChecked) {
            for (ChkBoxArrayClass other : adapter.dumvalues) {
                if (other != row && (row.key == 0 ? other.key != 0 : other.key == 0)) other.isChecked = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Config.getInstance().hideSoftKeyboard(activity);
        if (v.getId() == R.id.multi_search_back_button) {
            host.emptyUserSelVal();
            return;
        }
        ArrayList<ChkBoxArrayClass> selected = new ArrayList<>();
        MultiSelectListAdapter adapter = AppState.getInstance().Search_multi_List_Adpter;
        if (adapter != null) {
            for (ChkBoxArrayClass row : adapter.dumvalues) {
                if (row.isChecked && row.key < 505050) selected.add(row);
            }
        }
        if (selected.isEmpty()) host.emptyUserSelVal();
        else host.getUserSelectedMultiVal(selected);
    }
}
