/*
 * Shows a fixed strip of discover shortcuts (location, profession, education, and star when a star
 * URL is stored), each of which opens SearchResultActivity in discover mode. getItemCount reads
 * the Discover_PP_Star_Url preference on every call to choose between three and four items.
 * onBindViewHolder chooses the icon, title and target section code from the adapter position. Each
 * click goes through OnclickAction, which logs an analytics event and then starts the search
 * screen.
 */
package com.seldenor.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;

import app.util.UiHelper;
import app.prefs.PreferenceStore;

public class DiscoverPromotionAdapter extends RecyclerView.Adapter<DiscoverPromotionAdapter.ViewHolderHorizontalItem> {

    /**
     * Used for drawables, strings and starting the search activity.
     */
    public Context mcontext;

    public DiscoverPromotionAdapter(Context context){
        mcontext=context;
    }


    @Override
    public DiscoverPromotionAdapter.ViewHolderHorizontalItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = UiHelper.inflateLayout(parent, R.layout.discover_single_item, parent, false);
        return new DiscoverPromotionAdapter.ViewHolderHorizontalItem(view);
    }

    @Override
    public int getItemCount() {
        // The preference is read on every call, so the count follows the stored value. Any
        // non-empty value other than "0" gives 4 items, with star shown last. An empty value, "0",
        // or a missing key (which defaults to "") gives 3 items.
        PreferenceStore mdiscoverpref = new PreferenceStore("RememberPassword");
        String Star_Url = mdiscoverpref.getString("Discover_PP_Star_Url", "");
        if (!Star_Url.isEmpty() && !Star_Url.equalsIgnoreCase("0"))
            return 4;
        else
            return 3;
    }

    @Override
    public void onBindViewHolder(ViewHolderHorizontalItem holder, int position) {

        // Position and section code differ for the last two items: position 2 is education with
        // code 3, and position 3 is star with code 2. These match the LABEL codes that
        // DiscoverHomeAdapter maps to icons. Positions outside 0 to 3 bind nothing.
        switch (position) {
            case 0:

                holder.discovericon.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.location_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_location));
                holder.discover_recycler_item.setOnClickListener(new DiscoverPromotionAdapter.OnclickAction(0,"-Location-Click"));

                break;
            case 1:
                holder.discovericon.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.profession_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_profession));
                holder.discover_recycler_item.setOnClickListener(new DiscoverPromotionAdapter.OnclickAction(1,"-Profession-Click"));
                break;

            case 2:
                holder.discovericon.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.education_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_education));
                holder.discover_recycler_item.setOnClickListener(new DiscoverPromotionAdapter.OnclickAction(3,"-Education-Click"));
                break;

            case 3:
                holder.discovericon.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.star_promo));
                holder.discovertitle.setText(mcontext.getResources().getString(R.string.discover_star_));
                holder.discover_recycler_item.setOnClickListener(new DiscoverPromotionAdapter.OnclickAction(2,"-Star-Click"));
                break;

        }

    }


    class OnclickAction implements View.OnClickListener{

        public int mpos;

        public String eventName;

        public OnclickAction(int pos, String eventName){
            this.mpos=pos;
            this.eventName=eventName;
        }

        @Override
        public void onClick(View v) {

            // The event label is "Matches-List" followed by the click suffix, for example
            // "Matches-List-Star-Click".
            AnalyticsManager.sendEvent("Scenario-Block-view", "DiscoverMatches", UiHelper.newStringBuilder("Matches-List").append(eventName).toString());

            Intent intent = new Intent(mcontext, SearchResultActivity.class);
            intent.putExtra("SEARCH_RESULT_URL", AppState.getInstance().Member_PP_Url);
            intent.putExtra("FROM_SEC_DISCOVER", mpos);
            intent.putExtra("FROM_DISCOVER", true);
            intent.putExtra("FROM_MATCHES_PROMOTION", true);
            // FLAG_ACTIVITY_NEW_TASK is needed because mcontext may not be an Activity, and
            // Android requires this flag when an activity is started from a non-Activity context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mcontext.startActivity(intent);
        }
    }

    class ViewHolderHorizontalItem extends RecyclerView.ViewHolder{

        public LinearLayout discover_recycler_item;
        public TextView discovertitle;
        public ImageView discovericon;


        public ViewHolderHorizontalItem(View itemView) {
            super(itemView);

            discover_recycler_item=(LinearLayout)itemView.findViewById(R.id.discover_recycler_item);
            discovertitle=(TextView)itemView.findViewById(R.id.discover_text);
            discovericon=(ImageView)itemView.findViewById(R.id.discover_img);

        }
    }

}
