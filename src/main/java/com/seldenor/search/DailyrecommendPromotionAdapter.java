/*
 * Feeds a horizontal RecyclerView strip of recommended profiles from a list of ProfileSearchItem.
 * Each bound cell loads the first thumbnail through Glide, shows the name shortened past seven
 * characters and an "age yrs, height" line built from the HEIGHT text. A per-cell click listener
 * clears two shared counters and opens DailySwipe with the profile id, the cell position, the
 * current date and a promotion marker. The list is kept by reference, so getItemCount and binding
 * read whatever it holds at that moment.
 */
package com.seldenor.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.dailyswipe.DailySwipe;
import com.seldenor.home.HomeScreen;

import app.util.UiHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.model.ProfileSearchItem;

import java.util.ArrayList;

public class DailyrecommendPromotionAdapter extends RecyclerView.Adapter<DailyrecommendPromotionAdapter.ViewHolderHorizontalItem>{
    /**
     * The caller's list is stored, not copied.
     */
    public ArrayList<ProfileSearchItem> mValues ;
    public Context mcontext;

    class ViewHolderHorizontalItem extends RecyclerView.ViewHolder {
        public LinearLayout dailyrecommend_recycler_item;
        public TextView dailyrecommend_name, dailyrecommend_id;

        public ImageView dailyrecommend_img;

        public ViewHolderHorizontalItem(View itemView) {
            super(itemView);
            dailyrecommend_recycler_item = (LinearLayout) itemView.findViewById(R.id.dailyrecommend_recycler_item);
            dailyrecommend_name = (TextView) itemView.findViewById(R.id.dailyrecommend_name);
            dailyrecommend_id = (TextView) itemView.findViewById(R.id.dailyrecommend_id);
            dailyrecommend_img = (ImageView) itemView.findViewById(R.id.dailyrecommend_img);
        }
    }
    public DailyrecommendPromotionAdapter(Context context, ArrayList<ProfileSearchItem>valueList) {
        mcontext=context;
        mValues=valueList;
    }

    @Override
    public DailyrecommendPromotionAdapter.ViewHolderHorizontalItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiHelper.inflateLayout(parent,R.layout.dailyrecommend_single_item, parent, false);
        return new ViewHolderHorizontalItem(view);
    }

    @Override
    public void onBindViewHolder(DailyrecommendPromotionAdapter.ViewHolderHorizontalItem holder, int position) {

        // The drawable picked here is shown only when the image load fails, and is chosen from the
        // member gender check.
        final int noimage = UiHelper.isMemberGender("M")
                ? R.drawable.add_photo_f_75x75_avatar
                : R.drawable.add_photo_m_75x75_avatar;

        String shareThumbImgL = mValues.get(position).THUMBIMGL;
        // THUMBIMGL is split on commas and only the first entry is loaded, e.g. "a.jpg,b.jpg"
        // loads a.jpg; an empty string yields one empty entry, which falls back to the error
        // drawable.
        String[] shareThumbImgList = shareThumbImgL.split(",");

        Glide.with(mcontext).load(shareThumbImgList[0]).apply(new RequestOptions()
                .error(noimage)
                .placeholder(R.color.bm_gray)
                .dontAnimate())
                .into(holder.dailyrecommend_img);

        // Names longer than seven characters are shortened through UiHelper.appendSubstring with
        // range 0 to 7 and the suffix "..", e.g. "Abcdefghij" is passed in for its first seven
        // characters.
        if((mValues.get(position).NAME.length()>7)){
            StringBuilder result = new StringBuilder();
            String name = UiHelper.appendSubstring(mValues.get(position).NAME, 0, 7, result, "..");
            holder.dailyrecommend_name.setText(name);
        }
        else{
            holder.dailyrecommend_name.setText(mValues.get(position).NAME);
        }

        String replaceheight = mValues.get(position).HEIGHT;
        // HEIGHT must contain '/', since the text before it is kept and indexOf returns -1
        // otherwise, which makes substring throw; e.g. "5 ft 6 in/167 cm" gives "5 ft 6 in", and
        // the replacements turn it into "5' 6''".
        String heightValue = replaceheight.substring(0, replaceheight.indexOf('/'));
        heightValue = heightValue.toLowerCase().replace(" ft", "'").replace(" in", "''");


        String profileHelper = mValues.get(position).AGE + " yrs, " + heightValue;
        holder.dailyrecommend_id.setText(profileHelper);
        // A new listener is made on each bind, capturing this item's id and position.
        holder.dailyrecommend_recycler_item.setOnClickListener(new DiscoverViewprofile(mValues.get(position).ID, position,mcontext));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Launches the daily swipe screen for one profile, holding the id, position and context
     * captured when the cell was bound.
     */
    private class DiscoverViewprofile implements View.OnClickListener {
        public final String MatriId;
        public final int Idpos;
        public Context actcontext;
        public DiscoverViewprofile(String MatriIdval, int Idpositionval,Context discovcontext) {
            MatriId = MatriIdval;
            Idpos = Idpositionval;
            actcontext = discovcontext;
        }
        @Override
        public void onClick(View view) {
            // Both shared values are reset to 0 before the launch, so the next screen starts from
            // them.
            HomeScreen.DAILY6AVAILABLE =0;
            AppState.getInstance().HEADER_FOR_MATCHES = 0;
            Intent intent = new Intent(actcontext, DailySwipe.class);
            intent.putExtra("Matriid", MatriId);
            intent.putExtra("Position", Idpos);
            intent.putExtra("Cdate", AppState.getInstance().current_date);
            intent.putExtra("FROMPROMO","1");
            // NEW_TASK lets the adapter's context start the screen even when it is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            actcontext.startActivity(intent);
            AnalyticsManager.sendEvent("DailyRecommendations", "DailyRecStrip-Matches", "Click");
        }
    }
}
