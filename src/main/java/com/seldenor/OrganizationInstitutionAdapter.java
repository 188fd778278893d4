/*
 * Shows a list of search results as rows of their NAME text and reports taps back to the caller.
 * The constructor takes the context, the result list and the click listener; each row's index goes
 * to ItemClickListener.onItemClick.
 */
package com.seldenor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.UiHelper;
import app.model.SearchResponse2;

import java.util.ArrayList;

public class OrganizationInstitutionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context mContext;
    public OrganizationInstitutionAdapter.ItemClickListener onItemClickListener;
    public ArrayList<SearchResponse2.SearchResultItem> searchList;

    public OrganizationInstitutionAdapter(Context ctx, ArrayList<SearchResponse2.SearchResultItem> searchResultItems, OrganizationInstitutionAdapter.ItemClickListener itemClickListener) {
        mContext = ctx;
        searchList = searchResultItems;
        onItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = UiHelper.inflateLayout(viewGroup, R.layout.adap_organization_name, viewGroup, false);
        return new ItemHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.searchNameTxt.setText(searchList.get(pos).NAME);


        // A new listener is set on each bind, so a recycled row reports the index it was last
        // bound to.
        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bind-time position, so the caller must index the same searchList the
                // adapter shows.
                onItemClickListener.onItemClick(pos);
            }
        });
    }


    @Override
    public int getItemCount() {
        // searchList must not be null, because its size is read directly.
        return searchList.size();
    }


    private class ItemHolder extends RecyclerView.ViewHolder {
        public TextView searchNameTxt;

        private ItemHolder(View view) {
            super(view);
            searchNameTxt = view.findViewById(R.id.search_name_txt);
        }
    }

  public interface ItemClickListener {
        void onItemClick(int pos);
    }
}
