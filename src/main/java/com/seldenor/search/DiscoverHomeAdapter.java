/*
 * Binds each discover section into a row inflated from fragment_discover_list: a title, a category
 * icon chosen by LABEL, and up to three member thumbnails with short names. onBindViewHolder first
 * resets all three thumbnail slots and then fills one slot for each entry of the section's
 * PROFILEDET list. Tapping a thumbnail opens that member's profile through DiscoverViewprofile.
 * Tapping the profile container opens SearchResultActivity through DiscoverViewMore, passing the
 * section's LABEL parsed as an int. The section list given to the constructor is kept by
 * reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.seldenor.search;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.util.UiHelper;
import app.model.DiscoverListResponse;

import java.util.ArrayList;

public class DiscoverHomeAdapter extends RecyclerView.Adapter<DiscoverHomeAdapter.ViewHolder> {

    /**
     * Sections in display order; getItemCount returns its size and onBindViewHolder reads it by
     * adapter position.
     */
    public final ArrayList<DiscoverListResponse.DiscoverSection> mValues;
    public Activity activity;

    public String fromsec= "";

    /**
     * Click handler for the profile container. Here position holds the parsed section LABEL, not
     * the adapter position, so a section with LABEL "2" sends FROM_SEC_DISCOVER = 2 to the search
     * screen.
     */
    private class DiscoverViewMore implements View.OnClickListener {

        public final int position;

        public DiscoverViewMore(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            // The search URL is read from the shared AppState singleton at click time rather than
            // at bind time, so the listener uses whatever Member_PP_Url holds when tapped.
            Intent intent = new Intent(activity, SearchResultActivity.class);
            intent.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
            intent.putExtra("FROM_SEC_DISCOVER", position);
            intent.putExtra("FROM_DISCOVER", true);
            activity.startActivity(intent);
            // Called after startActivity so the custom enter and exit animations apply to this
            // transition.
            activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        }
    }

    /**
     * Click handler for one thumbnail slot; it holds the member id captured when the slot was
     * bound.
     */
    private class DiscoverViewprofile implements View.OnClickListener {
        public final String MatriId;

        public DiscoverViewprofile(String matriId) {
            this.MatriId = matriId;

        }

        @Override
        public void onClick(View view) {
            ViewProfileIntentData intentData = new ViewProfileIntentData();
            // A null id leaves intentData.MatriId unset; otherwise the id is upper-cased, so
            // "ab123" is sent as "AB123".
            if (MatriId != null)
                intentData.MatriId = MatriId.toUpperCase();
            intentData.inbox_photoviewer = "inbox_photoviewer";
            intentData.FromPage = "FROMDISCOVER";
            Constants.callViewProfile(activity, intentData, false, 2);
        }

    }

    public DiscoverHomeAdapter(Activity activity, ArrayList<DiscoverListResponse.DiscoverSection> items) {
        mValues = items;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiHelper.inflateLayout(parent, R.layout.fragment_discover_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Keeps the bound section on the holder.
        holder.mItem = mValues.get(position);

        holder.discover_title.setText(Constants.fromAppHtml(mValues.get(position).TITLE));


        // LABEL selects the category icon: "0" city, "1" profession, "2" star, "3" education. Any
        // other value leaves whatever icon the recycled row showed before. LABEL must be non-null,
        // because equals is called on it.
        if (mValues.get(position).LABEL.equals("0")) {
            // city
            holder.discover_logo.setImageResource(R.drawable.city);
        }
        if (mValues.get(position).LABEL.equals("1")) {
            //profession
            holder.discover_logo.setImageResource(R.drawable.profession);
        }
        if (mValues.get(position).LABEL.equals("2")) {
            //star
            holder.discover_logo.setImageResource(R.drawable.star_dis);
        }
        if (mValues.get(position).LABEL.equals("3")) {
            //education
            holder.discover_logo.setImageResource(R.drawable.education);
        }


        // A recycled row may still show images, pending Glide loads, listeners and names from an
        // earlier section. Clearing all three slots first makes a section with fewer than three
        // profiles show empty slots instead of stale ones.
        CircleImageView[] slots = {holder.discover_profile1, holder.discover_profile2, holder.discover_profile3};
        TextView[] names = {holder.Name_1, holder.Name_2, holder.Name_3};
        for (int s = 0; s < slots.length; s++) {
            Glide.with(activity.getApplicationContext()).clear(slots[s]);
            slots[s].setImageDrawable(null);
            slots[s].setOnClickListener(null);
            names[s].setText("");
        }
        // Entries map to slots by index: entries 0, 1 and 2 fill the first, second and third slot,
        // and any entry after index 2 is ignored. An empty THUMBNAME shows the avatar drawable
        // chosen by member gender (add_photo_f when the member is "M"). A null or non-empty
        // THUMBNAME is loaded as an image, with that avatar as the error image and bm_gray as the
        // placeholder.
        if (mValues.get(position).PROFILEDET.size() > 0) {
            for(int i = 0;i<mValues.get(position).PROFILEDET.size();i++) {
                if (i==0) {
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null && mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals("")) {
                        if (UiHelper.isMemberGender("M"))
                            holder.discover_profile1.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        else
                            holder.discover_profile1.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                    } else {

                        int errorimgage = 0;
                        if (UiHelper.isMemberGender("M"))
                            errorimgage = R.drawable.add_photo_f_75x75_avatar;
                        else
                            errorimgage = R.drawable.add_photo_m_75x75_avatar;

                        // The first slot loads through Glide directly with dontAnimate. The second
                        // and third slots go through Constants.loadGlideImage with the same error
                        // image and placeholder.
                        Glide.with(activity.getApplicationContext()).load(mValues.get(position).PROFILEDET.get(i).THUMBNAME).apply(new RequestOptions().error(errorimgage).placeholder(R.color.bm_gray).dontAnimate()).into(holder.discover_profile1);
                    }
                    // NAME must be non-null here. A name longer than seven characters, for example
                    // a 12-character name, goes to UiHelper.appendSubstring with bounds 0 and 7
                    // and the suffix "..". A name of seven characters or fewer is shown unchanged.
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_1.setText(UiHelper.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else
                        holder.Name_1.setText(mValues.get(position).PROFILEDET.get(i).NAME);

                    // The listener captures this entry's MATRIID at bind time; rebinding the row
                    // replaces it.
                    holder.discover_profile1.setOnClickListener(new DiscoverHomeAdapter.DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));

                }
                if (i==1){
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null && mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals("")) {
                        if (UiHelper.isMemberGender("M"))
                            holder.discover_profile2.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        else
                            holder.discover_profile2.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                    } else {

                        int errorimage = 0;
                        if (UiHelper.isMemberGender("M"))
                            errorimage = R.drawable.add_photo_f_75x75_avatar;
                        else
                            errorimage = R.drawable.add_photo_m_75x75_avatar;

                        Constants.loadGlideImage(activity.getApplicationContext(), mValues.get(position).PROFILEDET.get(i).THUMBNAME, holder.discover_profile2, errorimage, R.color.bm_gray, 1);
                    }
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_2.setText(UiHelper.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else
                        holder.Name_2.setText(mValues.get(position).PROFILEDET.get(i).NAME);


                    holder.discover_profile2.setOnClickListener(new DiscoverHomeAdapter.DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));
                }

                if (i==2) {
                    if (mValues.get(position).PROFILEDET.get(i).THUMBNAME != null && mValues.get(position).PROFILEDET.get(i).THUMBNAME.equals("")) {
                        if (UiHelper.isMemberGender("M"))
                            holder.discover_profile3.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                        else
                            holder.discover_profile3.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                    } else {
                        int errorimage = 0;
                        if (UiHelper.isMemberGender("M"))
                            errorimage = R.drawable.add_photo_f_75x75_avatar;
                        else
                            errorimage = R.drawable.add_photo_m_75x75_avatar;
                        Constants.loadGlideImage(activity.getApplicationContext(), mValues.get(position).PROFILEDET.get(i).THUMBNAME, holder.discover_profile3, errorimage, R.color.bm_gray, 1);
                    }
                    if (mValues.get(position).PROFILEDET.get(i).NAME.length() > 7) {
                        holder.Name_3.setText(UiHelper.appendSubstring(mValues.get(position).PROFILEDET.get(i).NAME, 0, 7, new StringBuilder(), ".."));
                    } else
                        holder.Name_3.setText(mValues.get(position).PROFILEDET.get(i).NAME);

                    holder.discover_profile3.setOnClickListener(new DiscoverHomeAdapter.DiscoverViewprofile(mValues.get(position).PROFILEDET.get(i).MATRIID));
                }
            }
        }

        // Integer.parseInt throws NumberFormatException for a non-numeric LABEL, so every
        // section's LABEL must be an integer string for binding to finish.
        holder.profile_container.setOnClickListener(new DiscoverViewMore(Integer.parseInt(mValues.get(position).LABEL)));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Caches the view lookups from fragment_discover_list once per inflated row, so binding does
     * not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        public final CircleImageView discover_profile1;
        public final CircleImageView discover_profile2;
        public final CircleImageView discover_profile3;
        public final TextView Name_1;
        public final TextView Name_2;
        public final TextView Name_3;
        public final TextView Name_4;
        public final TextView discover_title;
        public final LinearLayout profile_container;
        public final TextView discover_view_more;
        public final ImageView discover_logo;

        public DiscoverListResponse.DiscoverSection mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            discover_profile1 = (CircleImageView) view.findViewById(R.id.discover_profile1);
            discover_profile2 = (CircleImageView) view.findViewById(R.id.discover_profile2);
            discover_profile3 = (CircleImageView) view.findViewById(R.id.discover_profile3);
            Name_1 = (TextView) view.findViewById(R.id.Name_1);
            Name_2 = (TextView) view.findViewById(R.id.Name_2);
            Name_3 = (TextView) view.findViewById(R.id.Name_3);
            Name_4 = (TextView) view.findViewById(R.id.Name_4);
            discover_title = (TextView) view.findViewById(R.id.discover_title);
            profile_container = (LinearLayout) view.findViewById(R.id.profile_container);
            discover_view_more = (TextView) view.findViewById(R.id.discover_view_more);
            discover_logo = (ImageView) view.findViewById(R.id.discover_logo);
        }

        @Override
        public String toString() {
            return UiHelper.appendTwoStrings(new StringBuilder(), super.toString(), "");
        }
    }
}
