/*
 * RecyclerView adapter that lists ArrayClass key/value entries and supports prefix search.
 * dumvalues keeps the list given to the constructor, and the filter replaces values with its
 * matches. publishResults also shows or hides the activity's no_found_view. Binding styles rows by
 * key 505050, by pageFrom 99, and by whether the key equals SelectedValue. Row clicks report their
 * adapter position to the listener passed to setonitmclick.
 */
package com.seldenor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public List<ArrayClass> values;
    public final List<ArrayClass> dumvalues;
    public final Activity activity;
    public OnItemCLiCk mlistner;
    public int SelectedValue = 0;
    public int pageFrom = 0;

    /**
     * The first optional value sets SelectedValue unless it is -99, and the second sets pageFrom.
     * For example, (activity, list, -99, 99) leaves SelectedValue at 0 and sets pageFrom to 99.
     */
    public ListAdapter(Activity activity, List<ArrayClass> values, int ... pagefrom) {
        this.values = values;
        // Both fields start as the same list reference; filtering later reassigns values and only
        // ever reads dumvalues.
        this.dumvalues = values;
        this.activity = activity;
        if (pagefrom.length > 0) {
            if (pagefrom[0] != -99) {
                SelectedValue = pagefrom[0];
            }
            if(pagefrom.length > 1)
            {
                pageFrom = pagefrom[1];
            }

        }
    }

    // Filtering Values for preloaded Values
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<ArrayClass> DupList = new ArrayList<>();
                List<ArrayClass> FilList = new ArrayList<>();
                // A null or empty query restores the full list.
                if (constraint == null || constraint.equals("")) {
                    results.values = dumvalues;
                } else {
                    String ab = constraint.toString().trim();
                    int chkLen = ab.length();

                    //Filtering the Values based on constraint
                    for (ArrayClass list_view_values : dumvalues) {
                        String distName = list_view_values.getValue();
                        String District = distName;
                        // Each value is split on whitespace, hyphen or slash and matched when any
                        // word starts with the trimmed query, ignoring case. For example, "del"
                        // matches "New Delhi" through "Delhi". A word shorter than the query is
                        // instead checked against the start of the whole value: "new de" is longer
                        // than both words, yet matches "New Delhi" as a whole.
                        String str[] = District.split("\\s+|-|/");
                        for (String part : str) {
                            if (chkLen <= part.length()) {
                                if (part.substring(0, chkLen).equalsIgnoreCase(ab)) {
                                    DupList.add(list_view_values);
                                    break;
                                }
                            } else if (chkLen <= District.length()) {
                                if (District.substring(0, chkLen).equalsIgnoreCase(ab)) {
                                    DupList.add(list_view_values);
                                    break;
                                }
                            }
                        }
                    }

                    // Adding Filtered values to results
                    List<Integer> lcities = new ArrayList<>();
                    // Keeps only the first matching entry for each key, so duplicate keys show
                    // once.
                    for (ArrayClass Updudata : DupList) {
                        if (!lcities.contains(Updudata.getKey())) {
                            FilList.add(Updudata);
                            lcities.add(Updudata.getKey());
                        }
                    }
                    results.values = FilList;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                try {
                    values = (List<ArrayClass>) results.values;
                    // display no results found view for empty values
                    if (activity != null && values != null) {
                        // Hidden first and shown again only when the filtered list is empty.
                        activity.findViewById(R.id.no_found_view).setVisibility(View.GONE);
                        if (values.size() == 0) {
                            activity.findViewById(R.id.no_found_view).setVisibility(View.VISIBLE);
                        }
                    }


                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    // initializing Item count in List
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return values == null ? 0 : values.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolderitem viewHolderitem = (ViewHolderitem) holder;
        viewHolderitem.txt.setText(Constants.fromAppHtml(values.get(position).getValue()));
        // Rows keyed 505050 are bold black when pageFrom is 99, and plain black on a transparent
        // background otherwise.
        if (values.get(position).getKey() == 505050) {
            if(pageFrom == 99) {
                UiHelper.setTextColorRes(activity, R.color.bm_black, viewHolderitem.txt);
                // The typeface is reset first, so the bold style is applied to the default face.
                viewHolderitem.txt.setTypeface(null);
                viewHolderitem.txt.setTypeface(viewHolderitem.txt.getTypeface(), Typeface.BOLD);
            }else if (values.get(position).getKey() == 505050) {
                UiHelper.setTextColorRes(activity, R.color.bm_black, viewHolderitem.txt);
                viewHolderitem.txt.setBackgroundColor(Color.TRANSPARENT);
            } else {
                UiHelper.setTextColorRes(activity,R.color.mat_font_subtitle,viewHolderitem.txt);
            }

            // Title-cases each word and skips the empty pieces that repeated spaces produce; "NEW
            // DELHI" becomes "New Delhi " with a trailing space. The result replaces the text only
            // when pageFrom is 99.
            String Country[] = values.get(position).getValue().split(" ");
            StringBuilder names = new StringBuilder();
            for (String S : Country) {
                if (S.isEmpty()) continue;
                names.append(S.substring(0, 1).toUpperCase()).append(S.substring(1).toLowerCase()).append(" ");
            }

            if(pageFrom == 99){
                viewHolderitem.txt.setText(Constants.fromAppHtml(names.toString()));
            }

        } else {
            if(pageFrom == 99) {
                UiHelper.setTextColorRes(activity, R.color.bm_black, viewHolderitem.txt);
                viewHolderitem.txt.setTypeface(null);
                viewHolderitem.txt.setTypeface(viewHolderitem.txt.getTypeface(), Typeface.NORMAL);
            }else {
                UiHelper.setTextColorRes(activity,R.color.mat_font_subtitle,viewHolderitem.txt);
            }

            // A row is highlighted when its key equals SelectedValue, and either loadType is 111,
            // 55 or 48 or SelectedValue is non-zero.
            if((AppState.getInstance().loadType == 111 || AppState.getInstance().loadType == 55 || AppState.getInstance().loadType == 48 || SelectedValue != 0) && values.get(position).getKey() == SelectedValue){
                viewHolderitem.txt.setBackgroundColor(activity.getResources().getColor(R.color.green_border));
            } else {
                // Explicitly cleared because holders are recycled and may still carry an earlier
                // highlight.
                viewHolderitem.txt.setBackgroundColor(Color.TRANSPARENT);

            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = UiHelper.inflateLayout(parent, R.layout.matriidview, parent, false);
        final ViewHolderitem item = new ViewHolderitem(itemLayoutView);
        item.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition gives the row's current position, and setonitmclick must have
                // been called before any row is clicked.
                mlistner.onitemclick(item.getAdapterPosition());
            }
        });
        return item;
    }

    // Click listener for list items
    public interface OnItemCLiCk {
        void onitemclick(int pos);
    }

    public void setonitmclick(OnItemCLiCk listner) {
        mlistner = listner;
    }

    //Initializing Custom View Holder for the List
    class ViewHolderitem extends RecyclerView.ViewHolder {
        public TextView txt;

        public ViewHolderitem(View itemView) {
            super(itemView);
            txt = itemView.findViewById(R.id.MultipleMatriId);
        }

    }
}
