package com.seldenor.search;

import android.annotation.SuppressLint;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.home.HomeScreen;
import model.BasicProfile;

import java.util.ArrayList;

public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<BasicProfile> data;
    public int ReqType;
    public Fragment fragment;

    public final ArrayList<Integer> selectedArray;

    @SuppressLint("UseSparseArrays")
    public void clearSelection() {
        // A full refresh redraws every row, including header and banner rows.
        selectedArray.clear();
        notifyDataSetChanged();
    }

    // Profile rows plus one extra row for each header, banner or suggestion block shown in the list.
    // Request types 1263 and 1311 never get these extra rows.
    @Override
    public int getItemCount()
    {
        int get_item_count = data.size();

        // The header row is counted only when there is at least one profile.
        if (get_item_count > 0 && AppState.getInstance().HEADER_FOR_MATCHES != 0 && ReqType != 1263 && ReqType != 1311) {
            get_item_count = get_item_count + 1;
        }

        if( ReqType != 1263 && ReqType != 1311 && SearchResultFragment.NoProfileNearYou && HomeScreen.tab_selected == 7) {
            get_item_count = get_item_count + 1;
        }

        // The wedding banner and the awareness row are counted only when the match-of-the-day row
        // is not.
        if ((AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1)){
            if (HomeScreen.tab_selected == 0 && AppState.getInstance().WEDDING_BANNER == 1 && ReqType != 1263 && ReqType != 1311) {
                get_item_count = get_item_count + 1;
            }
        }

        if ((AppState.getInstance().MATCH_OF_THE_DAY_ITEM != 1)){
            if (HomeScreen.tab_selected == 0 && AppState.getInstance().PP_AWARENESS == 1 && ReqType != 1263 && ReqType != 1311) {
                get_item_count = get_item_count + 1;
            }
        }

        // The cast requires fragment to be a SearchResultFragment, but it runs only after the
        // earlier checks pass, so other fragments work on other tabs.
        if (ReqType != 1263 && ReqType != 1311 && HomeScreen.tab_selected == 7 && SearchResultFragment.near_you_banner && ((SearchResultFragment) fragment).near_you_state_loaded){
            get_item_count = get_item_count + 1;
        }

        // This tests the running count, not data.size(), so an earlier banner row can enable it.
        // For example, with no profiles, a wedding banner on tab 0 and suggestions on, the count
        // is 2.
        if (get_item_count > 0 && AppState.getInstance().POST_EI_SUGGESTIONS > 0 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;


        if (AppState.getInstance().TODAYS_NEWMATCHES_ITEM == 1 && HomeScreen.tab_selected == 1 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().MATCH_OF_THE_DAY_ITEM == 1 && HomeScreen.tab_selected == 0 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().RECENTLY_JOINED_ITEM == 1 && HomeScreen.tab_selected == 1 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;


        if (AppState.getInstance().RECENTLY_JOINED_ITEM == 1 && HomeScreen.tab_selected == 1 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().SIXETH_BANNER == 1 && HomeScreen.tab_selected == 0&& ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().TWELVETH_BANNER == 1 && (HomeScreen.tab_selected == 0 || HomeScreen.tab_selected == 1) && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (SearchResultFragment.extendedmatches != 0 && ReqType == 1017 && !SearchResultFragment.from_noprofile)
            get_item_count = get_item_count + 1;

        // These three banners are counted on every tab.
        if (AppState.getInstance().BANNER_SIX == 1 && ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;

        if (AppState.getInstance().BANNER_SIXTEEN == 1 &&  ReqType != 1263 && ReqType != 1311)
            get_item_count = get_item_count + 1;
        if (AppState.getInstance().BANNER_TWENTYSIX == 1 && ReqType != 1263 && ReqType!= 1311)
            get_item_count = get_item_count + 1;
        return get_item_count;
    }

}
