package com.seldenor.registration;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;

/**
 * Single-choice picker of the registration and contact-edit screens, shown in their right-hand
 * drawer. It lists AppState.Search_Array_List_Adpter, filters it by the typed text and hands the
 * tapped row to the host (RegSearchListInterface).
 */
public class RegSearchSelectList extends Fragment implements ListAdapter.OnItemCLiCk {

    public interface RegSearchListInterface {
        void getUserSelectedVal(ArrayClass selected);
    }

    public RegSearchListInterface host;
    public RecyclerView listview;
    public TextView noResultView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.form_option_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        host = (RegSearchListInterface) getActivity();
        view.findViewById(R.id.vp_ProgressBar).setVisibility(View.GONE);
        view.findViewById(R.id.edit_progressbar).setVisibility(View.GONE);
        view.findViewById(R.id.multi_search_back_button).setOnClickListener(v -> {
            Config.getInstance().hideSoftKeyboard(getActivity());
            closeDrawer();
        });
        noResultView = view.findViewById(R.id.no_found_view);
        listview = view.findViewById(R.id.single_recyclerview);
        listview.setLayoutManager(new LinearLayoutManager(getActivity()));
        final ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        if (adapter == null || adapter.getItemCount() == 0) {
            noResultView.setVisibility(View.VISIBLE);
            return;
        }
        noResultView.setVisibility(View.GONE);
        adapter.setonitmclick(this);
        listview.setAdapter(adapter);
        EditText filter = view.findViewById(R.id.cmn_list_edit_txt_single);
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** Closes the drawer that holds this picker. */
    private void closeDrawer() {
        View frame = (View) getView().getParent();
        for (android.view.ViewParent p = frame.getParent(); p != null; p = p.getParent()) {
            if (p instanceof DrawerLayout) {
                ((DrawerLayout) p).closeDrawer(frame);
                return;
            }
        }
    }

    @Override
    public void onitemclick(int pos) {
        ListAdapter adapter = AppState.getInstance().Search_Array_List_Adpter;
        if (adapter == null || pos < 0 || pos >= adapter.values.size()) return;
        Config.getInstance().hideSoftKeyboard(getActivity());
        host.getUserSelectedVal(adapter.values.get(pos));
    }
}
