/*
 * Holds the sub-entry list it was given by reference and binds it in place, so the owner must call
 * a notify method after changing that list. Each row shows a label and a left-hand icon, both
 * resolved from the entry's resource ids.
 */
package com.seldenor.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.home.HomeScreen;

import java.util.List;

/**
 * Binds the sub-entries of an expanded left-menu group. A tap hands the entry to HomeScreen,
 * which starts its screen.
 */
public class DashBoardSubMenuAdapter extends RecyclerView.Adapter<DashBoardSubMenuAdapter.SubMenuHolder> {
    public Activity activity;
    public List<DashBoradGroupClass> subgroupList;

    public DashBoardSubMenuAdapter(Activity activity, List<DashBoradGroupClass> subgroupList) {
        this.activity = activity;
        this.subgroupList = subgroupList;
    }

    class SubMenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView menuName;

        public SubMenuHolder(View view) {
            super(view);
            this.menuName = (TextView) view.findViewById(R.id.left_submenu_item_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps inside any other activity do nothing. The entry is looked up by its layout
            // position at tap time, and what is passed on is its label's string resource id.
            if (activity instanceof HomeScreen) {
                ((HomeScreen) activity).onLeftMenuSelected(subgroupList.get(getLayoutPosition()).menuName);
            }
        }
    }

    @Override
    public SubMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_submenu_layout, parent, false);
        return new SubMenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SubMenuHolder holder, int position) {
        DashBoradGroupClass item = subgroupList.get(position);
        holder.menuName.setText(item.menuName);
        // The icon sits on the left; the zeros leave the other three sides without a drawable.
        holder.menuName.setCompoundDrawablesWithIntrinsicBounds(item.menuImgId, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows rather than an exception.
        return subgroupList == null ? 0 : subgroupList.size();
    }
}
