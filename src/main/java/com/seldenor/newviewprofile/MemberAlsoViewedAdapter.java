/*
 * Feeds a RecyclerView with a list of viewed profiles and, optionally, one trailing "view more"
 * row. Profile rows and the footer are inflated from the same layout, and binding switches parts
 * of it on or off by view type. A profile tap sends its position back to the hosting
 * ViewProfileFragment, which method depending on the fragment's activity. A footer tap asks the
 * same fragment for more data and shows a spinner until the list is rebound.
 */
package com.seldenor.newviewprofile;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.WhoViewedResponse;
import app.util.UiHelper;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class MemberAlsoViewedAdapter extends RecyclerView.Adapter<MemberAlsoViewedAdapter.MemberAlsoViewedHolder> {

    public Context mContext;
    public ArrayList<WhoViewedResponse.ViewedProfile> MAVList;
    public Fragment fragment;

    /**
     * View type codes returned by getItemViewType and compared against the holder's type in
     * onBindViewHolder.
     */
    public final int ITEMVIEW = 1;
    public final int FOOTERVIEW = 2;
    /**
     * When true, getItemCount reports one extra row past the list, which getItemViewType turns
     * into the footer; with an empty list and this true, the only row is the footer.
     */
    public boolean VIEWMOREAVAILABLE = true;
    /**
     * Raised by one on each view-more tap in this adapter.
     */
    public int view_more_count = 0;

    public MemberAlsoViewedAdapter(Context context, ArrayList<WhoViewedResponse.ViewedProfile> MAVList, Fragment fragment) {
        mContext = context;
        this.MAVList = MAVList;
        this.fragment = fragment;
    }

    @Override
    public MemberAlsoViewedHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types share this layout, so one holder class serves the footer as well as
        // profile rows.
        View view = UiHelper.inflateLayout(parent, R.layout.member_also_viewed_item, parent, false);
        MemberAlsoViewedHolder holder = new MemberAlsoViewedHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MemberAlsoViewedHolder holder, final int position) {
        if (holder.getItemViewType() == ITEMVIEW) {
            holder.member_name.setText(Constants.fromAppHtml(MAVList.get(position).NAME + ", " + MAVList.get(position).AGE));
            holder.member_height.setText(Constants.fromAppHtml(MAVList.get(position).HEIGHT));
            holder.member_religion.setText(Constants.fromAppHtml(MAVList.get(position).RELIGION + " : " + MAVList.get(position).CASTE));
            // A remote photo is loaded only when the URL array has an entry and the availability
            // flag is "Y" in any case; otherwise a bundled avatar is shown.
            if (MAVList.get(position).PHOTOURL != null && MAVList.get(position).PHOTOURL.length > 0 && MAVList.get(position).PHOTOAVAILABLE.equalsIgnoreCase("Y")) {
                String imgUrl = MAVList.get(position).PHOTOURL[0];
                Constants.loadGlideImage(mContext, imgUrl, holder.member_img, -1, -1,1);
            } else {
                // A member who passes the "M" gender check gets the f avatar, and anyone else gets
                // the m avatar.
                if (UiHelper.isMemberGender("M"))
                    holder.member_img.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                else
                    holder.member_img.setImageResource(R.drawable.add_photo_m_75x75_avatar);
            }
            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same fragment is hosted in two activities, so the activity type picks
                    // which open method receives the tapped position; under any other activity the
                    // tap only sets the event marker.
                    if(fragment.getActivity() instanceof ViewProfilePagerActivity)
                        ((ViewProfileFragment)fragment).openViewProfileFromMemberAlsoViewed_ViewPager(position);
                    else if(fragment.getActivity() instanceof ViewProfileActivity)
                        ((ViewProfileFragment)fragment).openViewProfileFromMemberAlsoViewed(position);
                    GAVariables.EVENT_PRE_ACTION = "MAV";

                }
            });
            // Only the last profile row hides its divider; rows are recycled, so every other
            // position must set the divider back to visible.
            if(position == MAVList.size()-1)
                holder.itemdivider.setVisibility(View.GONE);
            else
                holder.itemdivider.setVisibility(View.VISIBLE);
        }
        else
            if(holder.getItemViewType() == FOOTERVIEW){
                // Footer binding resets the row each time: profile area and divider hidden, button
                // shown, spinner hidden, so a rebind after loading clears the spinner.
                holder.linearhorizontal.setVisibility(View.GONE);
                holder.itemdivider.setVisibility(View.GONE);
                holder.viewmorebtn.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                holder.viewmorebtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button is swapped for the spinner after the request, and the
                        // fragment handles the request result.
                        view_more_count++;
                        if(fragment instanceof ViewProfileFragment)
                            ((ViewProfileFragment)fragment).peopleAlsoViewedRequest();
                        holder.viewmorebtn.setVisibility(View.GONE);
                        holder.progressBar.setVisibility(View.VISIBLE);

                    }
                });
            }

    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType;
        // A position equal to the list size is the extra row; with size 5, positions 0 to 4 are
        // profiles and 5 is the footer.
        if(MAVList.size() != position)
            itemViewType = ITEMVIEW;
        else
            itemViewType = FOOTERVIEW;

        return itemViewType;
    }

    @Override
    public int getItemCount() {
        if (VIEWMOREAVAILABLE)
            return MAVList.size() + 1;
        else
            return MAVList.size();
    }

    class MemberAlsoViewedHolder extends RecyclerView.ViewHolder {

        public CircleImageView member_img;
        public TextView member_name, member_height, member_religion;
        public View parentView, itemdivider;
        public LinearLayout viewmorebtn, linearhorizontal;
        public ProgressBar progressBar;

        public MemberAlsoViewedHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            member_img = (CircleImageView) itemView.findViewById(R.id.member_img);
            member_name = (TextView) itemView.findViewById(R.id.member_name);
            member_height = (TextView) itemView.findViewById(R.id.member_height);
            member_religion = (TextView) itemView.findViewById(R.id.member_religion);
            viewmorebtn = (LinearLayout) itemView.findViewById(R.id.viewmorebtn);
            itemdivider = itemView.findViewById(R.id.itemdivider);
            linearhorizontal = (LinearLayout) itemView.findViewById(R.id.linearhorizontal);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
