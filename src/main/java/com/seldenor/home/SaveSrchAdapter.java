/*
 * Adapter that lists saved-search names, each with a delete icon and a radio mark showing one
 * selected row. It keeps two lists: dumvalues is the full list given at construction, and values
 * is the list on screen, which the prefix filter can replace. checkedstate holds one flag per
 * full-list entry and starts with the first row checked. Row clicks go to the registered
 * OnItemClickListner, and delete clicks go to SaveSearchFragment.InvokeSavedSearchDelete.
 */
package com.seldenor.home;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.BmAppstate;
import com.seldenor.R;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class SaveSrchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public final BmAppstate astate;
    /**
     * Starts as the same object as values and is never reassigned, so the filter always searches
     * the full list.
     */
    public final List<SaveSrchChild> dumvalues;
    public final Context context;
    public boolean[] checkedstate;
    public List<SaveSrchChild> values;
    public interface OnItemClickListner{
        public void onItemClick(int position);
    }
    public OnItemClickListner mlistner;
    /**
     * Full-list index of the checked row, updated by SelectSearch.
     */
    public int selected_position;
    public final SaveSearchFragment fragment;

    public SaveSrchAdapter(SaveSearchFragment savedSearchFarg, Context context, List<SaveSrchChild> values) {
        this.fragment = savedSearchFarg;
        this.context = context;
        this.values = values;
        this.dumvalues = values;
        astate = (BmAppstate) context.getApplicationContext();
        // Sized once from the initial list, so values must never grow past that size. Index 0 is
        // written only when the list is not empty.
        checkedstate = new boolean[values.size()];
        if (values.size() > 0) {
            checkedstate[0] = true;
        }
        for (int i = 1; i < values.size(); i++) {
            checkedstate[i] = false;
        }
        selected_position = 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<SaveSrchChild> filteredData = new ArrayList<SaveSrchChild>();
                    // A null constraint restores the full list. Otherwise a name is kept when it
                    // starts with the constraint, ignoring case: "ch" keeps "Chennai" but not
                    // "Rich". Names shorter than the constraint are skipped before substring is
                    // called.
                    if (constraint != null) {
                    String filterString = constraint.toString();
                    int strlen = filterString.length();

                    for (int i = 0; i < dumvalues.size(); i++) {
                        final SaveSrchChild text = dumvalues.get(i);
                        if (strlen <= text.childMenuName.length()) {
                            String temp = text.childMenuName.substring(0, strlen);
                            if (temp.equalsIgnoreCase(filterString)) {
                                filteredData.add(text);
                            }
                        }
                    }
                    results.values = filteredData;
                } else {
                    results.values = dumvalues;
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is replaced, and a full redraw rebinds every row with its new
                // index.
                values = (List<SaveSrchChild>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v =
                UiHelper.inflateLayout(viewGroup, R.layout.save_search_view, viewGroup, false);
        final ViewHolder item = new ViewHolder(v);
        // Set once per holder, so getAdapterPosition gives the holder's row at click time.
        // setListner must be called before the first click.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mlistner.onItemClick(item.getAdapterPosition());
            }
        });
        return item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt;
        public ImageView delete;
        public RadioButton searchselect;
        public RelativeLayout select_search;
        public ViewHolder(View itemView) {
            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.save_search_txt);
            delete = (ImageView) itemView.findViewById(R.id.saved_srch_delete);
            searchselect = (RadioButton)itemView.findViewById(R.id.searchselect);
            select_search = (RelativeLayout)itemView.findViewById(R.id.select_search);
            // Hides the radio circle graphic while keeping its checked state.
            searchselect.setButtonDrawable(android.R.color.transparent);
        }
    }

    public void setListner(OnItemClickListner listner){
        mlistner=listner;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        SaveSrchChild srchChild = values.get(i);
        holder.txt.setText(srchChild.childMenuName);
        // Both click handlers capture the bound index i, and each notifyDataSetChanged rebinds
        // rows so the index stays current.
        holder.delete.setOnClickListener(new DeleteClick(i));
        holder.txt.setTypeface(null, Typeface.NORMAL);
        // checkedstate is indexed by position in the full list, so the row is looked up there.
        holder.searchselect.setChecked(checkedstate[dumvalues.indexOf(srchChild)]);
        holder.select_search.setOnClickListener(new SelectSearch(i));;
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    /**
     * Passes the bound row index to the fragment, which asks for confirmation and sends the
     * delete.
     */
    class DeleteClick implements View.OnClickListener {
        public final int position;

        public DeleteClick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            fragment.InvokeSavedSearchDelete(position);
        }
    }
    /**
     * Converts the shown position to a full-list index, clears every flag, sets that one and
     * redraws. For example, when a filter shows only full-list entry 3, tapping it sets
     * checkedstate[3] alone.
     */
    private class SelectSearch implements View.OnClickListener {

        public int pos;
        public SelectSearch(int position) {
            pos = position;
        }

        @Override
        public void onClick(View v) {
            int full = dumvalues.indexOf(values.get(pos));
            selected_position = full;
            for(int i=0;i<checkedstate.length;i++){
                checkedstate[i]= false;
            }
            checkedstate[full] = true;
            notifyDataSetChanged();
        }
    }
}
