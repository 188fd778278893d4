/*
 * Binds a list of DashBoradGroupClass groups into RecyclerView rows, each inflated from
 * dash_menu_layout and held by a LeftMenuHolder. Every row except the last shows a menu name and
 * icon, plus a badge, divider, arrow and optional nested submenu list, driven by the group and by
 * stored preferences. The last row shows only the app version text. Row taps go to the
 * OnclickListener set through setOnItemClickListener, along with the row's layout position.
 */
package com.seldenor.dashboard;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import java.util.List;

import app.prefs.PreferenceStore;

public class DashBoardMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<DashBoradGroupClass> groupList;
    public OnclickListener onclickListener;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public DashBoardMenuAdapter(Activity activity, List<DashBoradGroupClass> groupList) {
        this.activity = activity;
        this.groupList = groupList;
    }

    /**
     * Looks up the row's child views once per inflated row and makes the whole row the click
     * target.
     */
    class LeftMenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View end_divider;
        public TextView menuName;
        public TextView versionTxt;
        public ImageView new_txt_img;
        public ImageView moreArrow;
        public RecyclerView submenuRecycleView;
        public RelativeLayout linear_detail;

        public LeftMenuHolder(View view) {
            super(view);
            this.end_divider = view.findViewById(R.id.end_divider);
            this.menuName = (TextView) view.findViewById(R.id.left_menu_item_name);
            this.versionTxt = (TextView) view.findViewById(R.id.versionTxt);
            this.new_txt_img = (ImageView) view.findViewById(R.id.new_txt_img);
            this.moreArrow = (ImageView) view.findViewById(R.id.Left_menu_item_more_arrow);
            this.submenuRecycleView = (RecyclerView) view.findViewById(R.id.submenuRecycleView);
            this.linear_detail = (RelativeLayout) view.findViewById(R.id.linear_detail);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // onclickListener must be set before a row is tapped, since it is called without a
            // null check.
            onclickListener.onClick(getLayoutPosition(), v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dash_menu_layout, parent, false);
        return new LeftMenuHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            LeftMenuHolder itemHolder = (LeftMenuHolder) holder;
            DashBoradGroupClass dashBoradGroupClass = groupList.get(position);

            // The last position is reserved for the version footer and all others are menu rows;
            // because rows are recycled, each branch sets the visibilities it touches both ways.
            if (position != groupList.size() - 1) {
                itemHolder.linear_detail.setVisibility(View.VISIBLE);
                itemHolder.versionTxt.setVisibility(View.GONE);
                itemHolder.menuName.setText(dashBoradGroupClass.menuName);
                itemHolder.menuName.setCompoundDrawablesWithIntrinsicBounds(dashBoradGroupClass.menuImgId, 0, 0, 0);

                // Both new-tag flags are read from the RememberPassword preference file on every
                // bind; a value of 1 shows the badge on the matching rows, and the trust flag is
                // checked first.
                int trust_badge_value = (int) new PreferenceStore("RememberPassword").getFileValue("DashMenuNewTagTrust", 0);
                int get_reward_value = (int) new PreferenceStore("RememberPassword").getFileValue("DashMenuNewTagReward", 0);
                if ((trust_badge_value == 1 && (dashBoradGroupClass.menuName == R.string.view_trust_badge || dashBoradGroupClass.menuName == R.string.get_trust_badge))) {
                    itemHolder.new_txt_img.setVisibility(View.VISIBLE);
                } else if (get_reward_value == 1 && dashBoradGroupClass.menuName == R.string.lp_getrewards) {
                    itemHolder.new_txt_img.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.new_txt_img.setVisibility(View.GONE);
                }

                // The divider shows after the logout, edit preference and success story rows and
                // is hidden on every other row.
                if (dashBoradGroupClass.menuName == R.string.lp_lgout || dashBoradGroupClass.menuName == R.string.lp_edit_preference ||
                        dashBoradGroupClass.menuName == R.string.lp_sucstry) {
                    itemHolder.end_divider.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.end_divider.setVisibility(View.GONE);
                }

                if (dashBoradGroupClass.menuName == R.string.lp_support || dashBoradGroupClass.menuName == R.string.lp_weddingservice_partner) {
                    itemHolder.moreArrow.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.moreArrow.setVisibility(View.GONE);
                }

                // divider marks an expanded group: the arrow points up and a fresh submenu adapter
                // and layout manager are attached on each bind; otherwise the submenu list is
                // hidden.
                if (dashBoradGroupClass.divider) {
                    itemHolder.moreArrow.setBackgroundResource(R.drawable.arrow_up);
                    DashBoardSubMenuAdapter subMenuAdapter = new DashBoardSubMenuAdapter(activity, dashBoradGroupClass.subgroupList);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                    itemHolder.submenuRecycleView.setLayoutManager(layoutManager);
                    itemHolder.submenuRecycleView.setAdapter(subMenuAdapter);
                    itemHolder.submenuRecycleView.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.moreArrow.setBackgroundResource(R.drawable.arrow_down);
                    itemHolder.submenuRecycleView.setVisibility(View.GONE);
                }

                // For the calls row, visibility changes only when CALLENABLE_STATUS is exactly
                // "1": the row shows for gender F, or for M with a positive call count, and is
                // hidden otherwise; any other status leaves it visible as set above.
                if (dashBoradGroupClass.menuName == R.string.calls) {
                    String callbutton_status = (String) new PreferenceStore().getValue("CALLENABLE_STATUS", "");
                    int callCount = (int) new PreferenceStore().getValue("CallCount", 0);
                    if (null != callbutton_status && !callbutton_status.equals("") && callbutton_status.equals("1")) {
                        if ((callCount > 0 && AppState.getInstance().getMemberGender().equals("M")) ||
                                AppState.getInstance().getMemberGender().equals("F")) {
                            itemHolder.linear_detail.setVisibility(View.VISIBLE);
                        } else {
                            itemHolder.linear_detail.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                itemHolder.linear_detail.setVisibility(View.GONE);
                itemHolder.versionTxt.setVisibility(View.VISIBLE);
                itemHolder.end_divider.setVisibility(View.GONE);

                // For the footer, the version resource is a format string filled with
                // APPVERSION.APPVERSIONCODE; when update content exists and either upgrade flag is
                // set, the update label is appended and the text is rendered as HTML, otherwise it
                // is shown as plain text.
                if (AppState.getInstance().update_content != null && AppState.getInstance().update_content.size() > 0 &&
                        ((boolean) new PreferenceStore().getValue("UPGRADE", false) || (boolean) new PreferenceStore().getValue("FORCEUPGRADE", false))) {
                    String updated_sub_cont = activity.getResources().getString(R.string.version);
                    String updatedupgrade = Constants.APPVERSION + "." + Constants.APPVERSIONCODE +
                            " - " + activity.getResources().getString(R.string.update);
                    String updatedHtmlTxt = String.format(updated_sub_cont, updatedupgrade);
                    itemHolder.versionTxt.setText(Constants.fromAppHtml(updatedHtmlTxt));
                } else {
                    String updated_sub_cont = activity.getResources().getString(R.string.version);
                    String updatedupgrade = Constants.APPVERSION + "." + Constants.APPVERSIONCODE;
                    String updatedHtmlTxt = String.format(updated_sub_cont, updatedupgrade);
                    itemHolder.versionTxt.setText(updatedHtmlTxt);
                }
            }
        } catch (Exception e) {
            // Any failure during binding is only printed, leaving the row bound as far as it got.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return groupList.size();
    }

    /**
     * Callback for row taps, receiving the layout position and the tapped view.
     */
    public interface OnclickListener {
        void onClick(int pos, View v);
    }

    public void setOnItemClickListener(OnclickListener onclickListener1) {
        this.onclickListener = onclickListener1;

    }
}
