/*
 * Shows a list of ChkBoxArrayClass entries as rows with a text label and a checkbox, and narrows
 * that list by typed text. The constructor stores one list in two fields: values is what the rows
 * show, and dumvalues keeps the full list. getFilter rebuilds values from dumvalues, then
 * publishResults swaps it in and redraws. onBindViewHolder styles each row from its key, pageFrom,
 * AppState loadType and Constants.filtersearch. Row clicks go to the listener set through
 * setOnclicklistner, which must be set before any row is tapped.
 */
package com.seldenor;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;

import app.util.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectListAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Full list that the filter always searches; it stays the list passed to the constructor.
     */
    public final List<ChkBoxArrayClass>   dumvalues;
    /**
     * Rows shown now; it starts as the same list as dumvalues and publishResults replaces it with
     * each filter result.
     */
    public List<ChkBoxArrayClass>    values;
    public final Activity activity;
    /**
     * Chooses the row style; 99 selects the black bold or normal text branches in
     * onBindViewHolder, and it stays 0 when the constructor gets no extra argument.
     */
    public int pageFrom = 0;


    public onItemClickListner mlistner;

    /**
     * Only the first pageFrom argument is used; any more are ignored.
     */
    public MultiSelectListAdapter(Activity activity, List<ChkBoxArrayClass> values, int... pageFrom) {
        this.values = values;
        this.dumvalues = values;
        this.activity = activity;
        if(pageFrom.length>0)
            this.pageFrom=pageFrom[0];
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = UiHelper.inflateLayout(parent, R.layout.multi_select_single_view, parent, false);
        final    ViewHolder item=new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads getAdapterPosition at click time, not the bind position, so the reported
                // index follows rows that moved after binding.
                mlistner.onItemClick(v,item.getAdapterPosition());
            }
        });
        return item;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder item = (ViewHolder) holder;

        // Keys at or above 505050 get the header style; every branch sets typeface, colour and
        // checkbox visibility, because recycled holders keep the previous row's settings.
        if (values.get(position).key >= 505050) {
            if(pageFrom == 99){
                UiHelper.setTextColorRes(activity, R.color.bm_black, item.txt);
                // Clearing the typeface first makes the bold style apply to the default family,
                // not to a font left from an earlier bind.
                item.txt.setTypeface(null);
                item.txt.setTypeface(item.txt.getTypeface(), Typeface.BOLD);
            }
            else {
                item.txt.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                UiHelper.setTextColorRes(activity, R.color.mat_font_title, item.txt);

            }
            // Header rows show a checkbox only when loadType is 90; all other rows always show
            // one.
            if(AppState.getInstance().loadType==90)
            {
                item.cb.setVisibility(View.VISIBLE);
                item.cb.setChecked(values.get(position).isChecked);
            }
            else {
                item.cb.setVisibility(View.GONE);
            }

        } else {
            if(pageFrom == 99) {
                UiHelper.setTextColorRes(activity, R.color.bm_black, item.txt);
                item.txt.setTypeface(null);
                item.txt.setTypeface(item.txt.getTypeface(), Typeface.NORMAL);
            }
            else {
                UiHelper.setTextColorRes(activity, R.color.mat_font_subtitle, item.txt);
                item.txt.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }
            item.cb.setVisibility(View.VISIBLE);
            item.cb.setChecked(values.get(position).isChecked);
        }

        // && binds tighter than ||, so a row is hidden when filtersearch is on and either the key
        // is at least 505050, or loadType is 90 and the key is 555 or 666.
        if (values.get(position).key >= 505050 && Constants.filtersearch || (Constants.filtersearch && (AppState.getInstance().loadType==90) && (
                values.get(position).key == 555 || values.get(position).key== 666) ))
        {
            if(AppState.getInstance().loadType==90)
                item.cb.setVisibility(View.GONE);

            // Hidden rows keep their old text and background; only visibility changes.
            item.txt.setVisibility(View.GONE);
        } else {


            if(AppState.getInstance().loadType==8 || AppState.getInstance().loadType==81){

                // With loadType 8 or 81, keys 1001 to 1006 get the cluster background; others are
                // reset to transparent so a recycled row does not keep it.
                if(values.get(position).key>1000 && values.get(position).key<1007) {
                    item.layout.setBackgroundColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.cluster_bck));
                }else{
                    item.layout.setBackgroundColor(Color.TRANSPARENT);
                }

            }else{
                item.layout.setBackgroundColor(Color.TRANSPARENT);
            }

            item.txt.setText(Constants.fromAppHtml(values.get(position).Value));

            // Set back to visible explicitly, because this holder may last have been bound to a
            // hidden row.
            item.txt.setVisibility(View.VISIBLE);
        }



    }

    @Override
    public int getItemCount() {
        // Returns 0 while values is null, so the adapter can exist before data or a filter result
        // arrives.
        if (values != null) {
            return (values.size());
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();

                ArrayList<ChkBoxArrayClass> filtervalues = new ArrayList<>();
                if (charSequence != null) {
                    // The trimmed query matches when it is a case-insensitive prefix of any word
                    // in the value, and words are split on whitespace, hyphens and slashes.
                    String strCharSquence = charSequence.toString().trim();
                    int length = strCharSquence.length();
                    for (final ChkBoxArrayClass t : dumvalues) {
                        String value = t.Value;
                        String[] nameStr = value.split("\\s+|-|/");
                        for (final String name : nameStr) {
                            // A query longer than the word is checked against the whole value
                            // instead. Example: for "san j" against "San Jose/CA", the word "San"
                            // is too short, but the value starts with "San J", so the entry is
                            // added.
                            if (length <= name.length()) {
                                if (name.substring(0, length).equalsIgnoreCase(strCharSquence)) {
                                    filtervalues.add(t);
                                    // break stops after the first matching word, so an entry is
                                    // added at most once.
                                    break;
                                }
                            } else {
                                int clen = value.length();

                                if (length <= clen && value.substring(0, length).equalsIgnoreCase(strCharSquence)) { //starts with the typed characters
                                    filtervalues.add(t);
                                    break;
                                }
                            }
                        }
                    }
                    filterResults.values = filtervalues;
                } else {
                    filterResults.values = dumvalues;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Runs on the UI thread, so the shared values reference is swapped here and not in
                // performFiltering.
                values = (List<ChkBoxArrayClass>) filterResults.values;

                if(activity!=null && (values !=null)){
                    final TextView no_zero_record_textview = activity.findViewById(R.id.no_multi_found_view);
                    if(no_zero_record_textview!=null){
                        // The activity's no-results view is hidden first, then shown again only
                        // for an empty result.
                        no_zero_record_textview.setVisibility(View.GONE);
                        if(values.size() == 0){
                            no_zero_record_textview.setVisibility(View.VISIBLE);
                        }
                    }
                }

                notifyDataSetChanged();

            }
        };
    }

    public interface  onItemClickListner {
        void onItemClick(View mainView,Integer position);
    }

    public void setOnclicklistner(final onItemClickListner  listner){
        mlistner=listner;
    }

    /**
     * Looks up the label, checkbox and background layout once per inflated row so binding avoids
     * repeated findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt;
        public CheckBox cb;
        public LinearLayout layout;
        public ViewHolder(View itemView) {

            super(itemView);
            txt = (TextView) itemView.findViewById(R.id.multi_select_list_txt);
            cb = itemView.findViewById(R.id.multi_check_box);
            layout = itemView.findViewById(R.id.layout_listitem);
        }


    }
}
