/*
 * Builds one in-memory list of education rows, shows it in a RecyclerView and returns it whole.
 * The three fixed rows come first, then the app's degree data, and each row is ticked when its key
 * is among the incoming keys. The inner adapter reads the same `educations` list that toggle and
 * the submit button change, so that list is the only state shared by the activity and the adapter.
 * It must be filled before the adapter is set. A tap runs toggle, which changes the list and then
 * rebinds every row.
 */
package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.EducationFilterDAO;
import com.seldenor.databinding.ActivityEducationFilterBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The contact filter's education picker: "Any", the two grouped degrees and every education of
 * the app's list, ticked as "SelectedEducationsKeys" says. "Any" and the others exclude each
 * other. Submit returns every row with its tick ("SelectedEducationsList"); the filter screen
 * keeps the ticked ones.
 */
public class EducationFilterActivity extends BaseActivity {

    public ActivityEducationFilterBinding binding;
    /**
     * Adapter positions index straight into this list, and submit puts it into the result intent
     * as it stands, unticked rows included.
     */
    public final ArrayList<EducationFilterDAO> educations = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_education_filter);
        binding.toolbarTitle.setText(getString(R.string.contact_education));
        // With no "SelectedEducationsKeys" extra the list is empty, so every row starts unticked.
        ArrayList<Integer> selected = getIntent().getIntegerArrayListExtra("SelectedEducationsKeys");
        if (selected == null) {
            selected = new ArrayList<>();
        }
        // The fixed rows are added first, so "Any" is always position 0, followed by the rows
        // keyed 555 and 666.
        educations.add(new EducationFilterDAO(0, getString(R.string.srch_frm_any_txt), false, 2));
        educations.add(new EducationFilterDAO(555, getString(R.string.any_bach_degree), false, 2));
        educations.add(new EducationFilterDAO(666, getString(R.string.any_master_degree), false, 2));
        // Each entry is a degree group whose value maps branch keys to labels; a null result
        // leaves only the three fixed rows.
        Set<Map.Entry<String, LinkedHashMap<String, String>>> degrees = LocalData.getDynamicArray(getApplicationContext(), 8, null, false);
        if (degrees != null) {
            for (Map.Entry<String, LinkedHashMap<String, String>> degree : degrees) {
                for (Map.Entry<String, String> branch : degree.getValue().entrySet()) {
                    // The branch keys must be numeric: a non-numeric key throws
                    // NumberFormatException and onCreate fails.
                    int key = Integer.parseInt(branch.getKey());
                    // the rows the filter screen leaves out of its list (contactfilter.loadEducation)
                    if (key != 4 && key != 1 && key != 2 && key != 34 && key != 41 && key != 40 && key != 42) {
                        educations.add(new EducationFilterDAO(key, branch.getValue(), false, 3));
                    }
                }
            }
        }
        // Matching is by integer value, so incoming keys [0, 555] tick "Any" and the 555 row, and
        // the incoming ticks are not checked for exclusion.
        for (EducationFilterDAO education : educations) {
            education.isChecked = selected.contains(education.key);
        }
        // The list is built synchronously above, so the loader is hidden at once.
        binding.pbLoader.setVisibility(View.GONE);
        binding.rvEducations.setLayoutManager(new LinearLayoutManager(this));
        binding.rvEducations.setAdapter(new EducationAdapter());
        // No result is set on back, so the caller then gets the default RESULT_CANCELED and no
        // list.
        binding.tvSubmit.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putParcelableArrayListExtra("SelectedEducationsList", educations);
            setResult(RESULT_OK, result);
            finish();
        });
    }

    /** Ticks or unticks a row; "Any" (key 0) and the other rows exclude each other. */
    public void toggle(int position) {
        EducationFilterDAO row = educations.get(position);
        row.isChecked = !row.isChecked;
        // Only ticking clears other rows; unticking a row leaves the rest alone. Ticking "Any"
        // unticks every other row, and ticking 555 while "Any" is ticked unticks "Any" only.
        if (row.isChecked) {
            for (EducationFilterDAO other : educations) {
                if (other != row && (row.key == 0 || other.key == 0)) {
                    other.isChecked = false;
                }
            }
        }
        // The whole list is rebound because one tap can change any number of rows.
        binding.rvEducations.getAdapter().notifyDataSetChanged();
    }

    class EducationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.vh_education_filter, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox box = holder.itemView.findViewById(R.id.cbEducation);
            EducationFilterDAO education = educations.get(position);
            box.setText(education.value);
            box.setChecked(education.isChecked);
            // The position is read when the click happens rather than captured at bind time, so a
            // recycled or moved holder toggles the row it currently shows.
            box.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return educations.size();
        }
    }
}
