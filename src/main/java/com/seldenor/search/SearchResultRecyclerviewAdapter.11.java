package com.seldenor.search;
import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.MultiSelectionSpinner;
import com.seldenor.home.HomeScreen;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.newviewprofile.VpCommonDet;
import app.state.LoginState;
import app.util.UiHelper;
import app.ui.base.BaseFragment2;
import app.model.ProfileSummary;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Adapter for search result rows. ReqType 1263 and 1311 send clicks to BlockListActivity and
 * IgnoreListActivity, so in those modes activity must be that type or the casts below throw
 * ClassCastException.
 */
public class SearchResultRecyclerviewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ProfileSummary> data;
    public final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public final Activity activity;
    public BaseFragment2 fragment;
    public int ReqType;

    /**
     * Click handler for the match-of-the-day card. adaptercliclpos is -1 unless the three-argument
     * constructor with a click position is used. items is set only by the constructor that takes
     * it, so the chat action gets null items when any other constructor built this listener.
     */
    private class MatchOftheDayAdapterClick implements View.OnClickListener {
        public View v;
        public final int position;
        public int adaptercliclpos;
        public ImageView imageview;
        public ProfileSummary items;

        public MatchOftheDayAdapterClick(int position) {
            this.position = position;
            adaptercliclpos = -1;
        }

        public MatchOftheDayAdapterClick(int position, ImageView imageview, int adaptercliclpos) {
            this.position = position;
            this.imageview = imageview;
            this.adaptercliclpos = adaptercliclpos;
        }

        public MatchOftheDayAdapterClick(int position, ImageView imageview) {
            this.position = position;
            this.imageview = imageview;
            adaptercliclpos = -1;
        }

        public MatchOftheDayAdapterClick(int position, ProfileSummary items, ImageView imageview) {
            this.items = items;
            this.imageview = imageview;
            this.position = position;
            adaptercliclpos = -1;
        }

        @Override
        public void onClick(View view) {
            // Set before the guards, so it changes even when the click is then dropped.
            GAVariables.EVENT_PRE_ACTION = "Matchoftheday";
            // An empty result from preventDoubleClick means a repeated tap; the click is ignored.
            if (Constants.preventDoubleClick().equals(""))
                return;
            if (!Config.getInstance().isNetworkAvailable())
                return;
            // Clicks only go through while IGNORE_PROFILE_FLAG is true.
            if (!AppState.getInstance().IGNORE_PROFILE_FLAG)
                return;

            switch (view.getId()) {
                case R.id.SingleProfile_mod:
                case R.id.srch_basicview_action_linear_mod:
                    // 1263: block list, 1311: ignore list
                    if (ReqType == 1263) {
                        ((BlockListActivity) activity).ViewProfileCall(position);
                    } else if (ReqType == 1311) {
                        ((IgnoreListActivity) activity).ViewProfileCall(position);
                    } else if (Config.getInstance().isNetworkAvailable()) {
                        // Always opens the first entry of MATCHOFTHEDAYLIST, whatever position was
                        // tapped, so that list must not be empty here.
                        ViewProfileIntentData intentData = new ViewProfileIntentData();
                        intentData.MatriId = HomeScreen.MATCHOFTHEDAYLIST.get(0).MATRIID;
                        intentData.Member_Name = HomeScreen.MATCHOFTHEDAYLIST.get(0).NAME;
                        intentData.FromPage = "MATCHOFTHEDAY";
                        intentData.inbox_photoviewer = "inbox_photoviewer";
                        Constants.callViewProfile(activity, intentData, false, 2);
                    }
                    // Runs for all three branches above: the card is marked viewed and no longer
                    // available.
                    LoginState.lastActionSource = "";
                    LoginState.lastActionTarget = "";
                    HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
                    HomeScreen.MATCHOFTHEDAYAVAILABLE = 0;
                    AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0;
                    break;

                case R.id.action_compose_mod:
                case R.id.singleclick_mod:
                    GAVariables.MATCHOFTHEDAY = "MATCHOFTHEDAY";
                    // Set before the long-press check, so it is set even when the compose action
                    // is skipped.
                    HomeScreen.MATCHOFTHEDAY_SENDMAIL = 1;
                    // While a long press is active, actions are skipped. The casts below need
                    // fragment to be a SearchResultFragment.
                    if (!SearchResultFragment.IsLongPressListener) {
                        AnalyticsManager.sendEvent("PM", "Matchoftheday", "Compose Mail-Click");
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST);
                    }
                    break;

                case R.id.action_singleclick_mod:
                    HomeScreen.MATCHOFTHEDAY_SENDMAIL = 1;
                    if (!SearchResultFragment.IsLongPressListener) {
                        GAVariables.MATCHOFTHEDAY = "MATCHOFTHEDAY";
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST, 1);
                    }
                    break;

                case R.id.list_action_Interest_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_INTEREST = 1;
                        ((SearchResultFragment) fragment).ExpressInterestInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST);
                    }
                    break;

                case R.id.list_action_Skip_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_SKIP = 1;
                        ((SearchResultFragment) fragment).ViewPopupInvoke(position, 1, adaptercliclpos);
                    }
                    break;

                case R.id.srch_basic_shrt_delete_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_SHORTLISTED = 1;
                        GAVariables.MATCHOFTHEDAY = "MATCHOFTHEDAY";
                        ((SearchResultFragment) fragment).ShortListProfileInvoke(position, imageview,
                                adaptercliclpos, HomeScreen.MATCHOFTHEDAYLIST);
                    }
                    break;

                case R.id.srch_res_mem_online_txt_id_matchingprofile_mod:
                    if (!SearchResultFragment.IsLongPressListener) {
                        SearchResultFragment.invokechat_mod = true;
                        ((SearchResultFragment) fragment).InvokeChat(items, imageview, position);
                    }
                    break;

                case R.id.srch_res_mem_photo_img_id_mod:
                    // Checked in this order: profile view mode wins unless in block or ignore list
                    // mode. Those two modes open the photo without looking at the long-press flag.
                    if (AppState.getInstance().ViewType && ReqType != 1263 && ReqType != 1311) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                        HomeScreen.MATCHOFTHEDAY_VIEWED = 1;
                        break;
                    }
                    if (ReqType == 1263) {
                        HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 1;
                        ((BlockListActivity) activity).PhotoInvoke(position, imageview);
                        break;
                    }
                    if (ReqType == 1311) {
                        HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 1;
                        ((IgnoreListActivity) activity).PhotoInvoke(position, imageview);
                        break;
                    }
                    if (!SearchResultFragment.IsLongPressListener) {
                        HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 1;
                        ((SearchResultFragment) fragment).Matchoftheday_PhotoInvoke(position, imageview);
                        VpCommonDet.mfromEnlargeEi_pos = position;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    private class ViewHolderFirstPOsitionElite extends RecyclerView.ViewHolder {
        public ImageView img_promo, img_close;
        public FrameLayout img_promo_layout;

        public ViewHolderFirstPOsitionElite(View v) {
            super(v);
            img_close = (ImageView) v.findViewById(R.id.img_close);
            img_promo = (ImageView) v.findViewById(R.id.img_promo);
            img_promo_layout = (FrameLayout) v.findViewById(R.id.img_promo_layout);
        }
    }

    /**
     * First-position prompt for narrowing partner preferences. HEADER_FOR_MATCHES picks which
     * controls are set up; for any value other than 10, 11 or 12 nothing is bound and the adapters
     * stay null.
     */
    private class ViewholderFirstPositionNarrowPP extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener, View.OnClickListener {
        public AppCompatSpinner age_from, age_to, height_from, height_to;
        public LinearLayout add_height, add_age, add_location;
        public ImageView icn_tick_promo, save_height, save_location;
        public LinkedHashMap<Integer, String> height_list_map;
        public MultiSelectionSpinner location_pref, location_us_pref;
        public ArrayList<String> stateArrayList, usstateArrayList, statekeyArrayList, usstatekeyArrayList;
        public String indiaselectedstate = "0", h_frm, h_to, h_frm1, h_to1, usselectedstate = "0", h_frm2, h_to2;
        public int minAge, stAge, endAge, st_ht, endHeight, stHeight;
        public ArrayList<String> stAgeList, endAgList, stHeightList, endHeightList;
        public boolean firstTimeToListen = false;
        public boolean firstTimeFromListen = false;
        public ArrayList<Integer> MATCHINDIANSTATES;
        public ArrayAdapter<String> adapter_loc_pref, adapter_us_loc_pref, ageFromAdapter, ageToAdapter, heightToAdapter;

        public MultiSelectionSpinner.MultiSpinnerListener onSelectedListener = new MultiSelectionSpinner.MultiSpinnerListener() {

            @Override
            public void onItemsSelected(boolean[] selected) {
                // Rebuilds the joined key string from scratch on every selection change.
                indiaselectedstate = "";
                // Arrays.toString gives "[true, false, true]"; after splitting on "," the pieces
                // still hold "[" or "]" and spaces, so contains() is used instead of equals().
                // Piece i matches statekeyArrayList entry i.
                String selectedState = Arrays.toString(selected);
                String[] state = selectedState.split(",");
                for (int i = 0; i < state.length; i++) {
                    if (state[i].contains("true")) {
                        indiaselectedstate = UiHelper.appendTwoStrings(new StringBuilder().append(indiaselectedstate), statekeyArrayList.get(i), "~");
                    }
                }

                // Drops the last character, the trailing separator. With nothing selected the
                // string stays empty.
                indiaselectedstate = indiaselectedstate.replaceFirst(".$", "");
                if (indiaselectedstate.length() > 0) {
                    String selected_firstvalue = indiaselectedstate.substring(0, 1);
                    // When the first key is "0" and more keys follow, it is removed with its
                    // separator, e.g. "0~12~15" becomes "12~15". A lone "0" is kept.
                    if (indiaselectedstate.length() > 2) {
                        if (selected_firstvalue.equals("0")) {
                            indiaselectedstate = indiaselectedstate.substring(2);
                        }
                    }
                }
            }
        };

        public MultiSelectionSpinner.MultiSpinnerListener onUSSelectedListener = new MultiSelectionSpinner.MultiSpinnerListener() {

            @Override
            public void onItemsSelected(boolean[] selected) {
                // Same rules as the India listener, using usstatekeyArrayList.
                usselectedstate = "";
                String selectedState = Arrays.toString(selected);
                String[] state = selectedState.split(",");
                for (int i = 0; i < state.length; i++) {
                    if (state[i].contains("true")) {
                        usselectedstate = UiHelper.appendTwoStrings(new StringBuilder().append(usselectedstate), usstatekeyArrayList.get(i), "~");
                    }
                }

                usselectedstate = usselectedstate.replaceFirst(".$", "");
                if (usselectedstate.length() > 0) {
                    String selected_firstvalue = usselectedstate.substring(0, 1);
                    if (usselectedstate.length() > 2) {
                        if (selected_firstvalue.equals("0")) {
                            usselectedstate = usselectedstate.substring(2);
                        }
                    }
                }
            }
        };

        public ViewholderFirstPositionNarrowPP(View v) {
            super(v);

            add_height = (LinearLayout) v.findViewById(R.id.add_height);
            add_age = (LinearLayout) v.findViewById(R.id.add_age);
            add_location = (LinearLayout) v.findViewById(R.id.add_location);

            age_from = (AppCompatSpinner) v.findViewById(R.id.age_from);
            age_to = (AppCompatSpinner) v.findViewById(R.id.age_to);
            icn_tick_promo = (ImageView) v.findViewById(R.id.icn_tick_promo);

            height_from = (AppCompatSpinner) v.findViewById(R.id.height_from);
            height_to = (AppCompatSpinner) v.findViewById(R.id.height_to);

            location_pref = (MultiSelectionSpinner) v.findViewById(R.id.location_pref);
            location_us_pref = (MultiSelectionSpinner) v.findViewById(R.id.location_us_pref);

            save_height = (ImageView) v.findViewById(R.id.save_height);
            save_location = (ImageView) v.findViewById(R.id.save_location);

            switch (AppState.getInstance().HEADER_FOR_MATCHES) {
                case 10:// Age
                    // minAge has to be set before loadStartAgeList, which reads it.
                    if (UiHelper.isMemberGender("M")) {
                        minAge = 18;
                    } else {
                        minAge = 21;
                    }

                    loadStartAgeList();
                    loadEndAgeList();

                    ageFromAdapter = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            stAgeList);
                    age_from.setAdapter(ageFromAdapter);

                    ageToAdapter = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            endAgList);
                    age_to.setAdapter(ageToAdapter);

                    // For "M" the start list begins at minAge, so the index is the offset, e.g.
                    // SysFromAge 25 with minAge 18 gives index 7, "25". Otherwise the list begins
                    // at SysFromAge itself, so index 0.
                    if(AppState.getInstance().getMemberGender().equals("M"))
                        age_from.setSelection(AppState.getInstance().SysFromAge -minAge);
                    else
                        age_from.setSelection(0);
                    // The end list begins at SysFromAge, e.g. from 25 to 30 gives index 5, "30".
                    age_to.setSelection(AppState.getInstance().SysToAge - AppState.getInstance().SysFromAge);

                    stAge = AppState.getInstance().SysFromAge;
                    endAge = AppState.getInstance().SysToAge;

                    age_from.setOnItemSelectedListener(this);
                    age_to.setOnItemSelectedListener(this);
                    icn_tick_promo.setOnClickListener(this);

                    break;

                case 11:// Height
                    // Clamps the stored heights before they are looked up in height_list_map.
                    loadHeight();
                    height_list_map = Constants.getEditProfileHeightArr();

                    // Both the start list and height_list_map must be filled before
                    // loadEndHeightList, which reads them.
                    loadStHeightList();
                    loadEndHeightList();

                    ArrayAdapter stHeightAdapter = new ArrayAdapter(activity,
                            R.layout.refine_spinner,   stHeightList);
                    height_from.setAdapter(stHeightAdapter);

                    heightToAdapter = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            endHeightList);

                    height_to.setAdapter(heightToAdapter);

                    // -1 when the stored height's label is not in the list.
                    st_ht = getPosition(height_list_map.get(AppState.getInstance().SysFromHeight), stHeightList);

                    // Slot 1 holds the start height when refining from new matches, slot 0
                    // otherwise; end_height below follows the same rule.
                    if(AppState.getInstance().isRefinedFromNewMatches)
                        Constants.st_height[1] = height_list_map.get(AppState.getInstance().SysFromHeight);
                    else
                        Constants.st_height[0] = height_list_map.get(AppState.getInstance().SysFromHeight);

                    height_from.setSelection(st_ht);
                    int endposition = getPosition(height_list_map.get(AppState.getInstance().SysToHeight), endHeightList);

                    if(AppState.getInstance().isRefinedFromNewMatches)
                        Constants.end_height[1] = height_list_map.get(AppState.getInstance().SysToHeight);
                    else
                        Constants.end_height[0] = height_list_map.get(AppState.getInstance().SysToHeight);

                    // A label missing from the end list falls back to its first entry.
                    if (endposition == -1) {
                        endposition = 0;
                    }
                    height_to.setSelection(endposition);

                    stHeight = AppState.getInstance().SysFromHeight;
                    endHeight = AppState.getInstance().SysToHeight;

                    height_from.setOnItemSelectedListener(this);
                    height_to.setOnItemSelectedListener(this);
                    save_height.setOnClickListener(this);

                    break;

                case 12:// Location
                    loadStateList();
                    loadUSStateList();

                    adapter_loc_pref = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            stateArrayList);

                    adapter_us_loc_pref = new
                            ArrayAdapter(
                            activity,
                            R.layout.refine_spinner,
                            usstateArrayList);

                    location_pref.setAdapter(adapter_loc_pref, false, onSelectedListener);
                    location_us_pref.setAdapter(adapter_us_loc_pref, false, onUSSelectedListener);

                    // Only the first entry starts selected in each location spinner.
                    boolean[] defalut_selectd_location = new boolean[adapter_loc_pref.getCount()];
                    defalut_selectd_location[0] = true;
                    location_pref.setSelected(defalut_selectd_location);

                    boolean[] defalut_selectd_location_usa = new boolean[adapter_us_loc_pref.getCount()];
                    defalut_selectd_location_usa[0] = true;
                    location_us_pref.setSelected(defalut_selectd_location_usa);

                    save_location.setOnClickListener(this);

                    break;
            }
        }


        /**
         * A start height below 7 becomes 7; an end height below 7 becomes 37.
         */
        private void loadHeight() {
            if (AppState.getInstance().SysFromHeight < 7)
                AppState.getInstance().SysFromHeight = 7;

            if (AppState.getInstance().SysToHeight < 7)
                AppState.getInstance().SysToHeight = 37;
        }

        /**
         * Start ages run up to 67. The first entry is minAge for "M", SysFromAge otherwise.
         */
        private void loadStartAgeList() {
            stAgeList = new ArrayList<>();
            int minus_age = 67;
            int start_age = UiHelper.isMemberGender("M") ? minAge : AppState.getInstance().SysFromAge;

            for (int iage = start_age; iage <= minus_age; iage++) {
                stAgeList.add(iage + "");
            }
        }

        /**
         * End ages run from SysFromAge up to 70, one entry per year.
         */
        private void loadEndAgeList() {
            endAgList = new ArrayList<>();
            int start_age = AppState.getInstance().SysFromAge;
            int minus_age = 70;

            for (int iage = start_age; iage <= minus_age; iage++) {
                endAgList.add(iage + "");
            }
        }

        private void loadSecEndAgeList() {
            if(endAgList!=null)
                endAgList.clear();
            endAgList = new ArrayList<>();
            int start_age = stAge + 3;
            int minus_age = 70;

            for (int iage = start_age; iage <= minus_age; iage++) {
                endAgList.add(iage + "");
            }
        }


        private void loadStHeightList() {
            stHeightList = new ArrayList<>();
            String[] stHeightArray = Constants.getHeightArray();
            Collections.addAll(stHeightList, stHeightArray);
        }

        /**
         * The end list starts three positions after the start height's position, e.g. start at
         * position 4 gives an end list from position 7 to the last. For stHeight 28, 29 or 30 it
         * holds only the entry at position 30.
         */
        private void loadEndHeightList() {
            st_ht = getPosition(height_list_map.get(AppState.getInstance().SysFromHeight), stHeightList);

            endHeightList = new ArrayList<>();

            if (stHeight == 30 || stHeight==28 || stHeight==29) {
                endHeightList.add(stHeightList.get(30));
            } else {
                st_ht = st_ht + 3;
                for (int i = st_ht; i < stHeightList.size(); i++) {
                    endHeightList.add(stHeightList.get(i));
                }
            }
        }

        private void loadSecEndHeightList() {
            if(endHeightList!=null)
                endHeightList.clear();
            endHeightList = new ArrayList<>();

            if (stHeight == 30 || stHeight==28 || stHeight==29) {
                endHeightList.add(stHeightList.get(30));
            } else {
                stHeight = stHeight + 3;
                for (int i = stHeight; i < stHeightList.size(); i++) {
                    endHeightList.add(stHeightList.get(i));
                }
            }
        }


        /**
         * Returns the index of the first case-insensitive match, or -1 when value is not in the
         * list. The contains() check is case-sensitive, so an entry that differs only in case
         * still gives -1. Any exception is logged and also gives -1.
         */
        private int getPosition(String value, ArrayList<String> array) {
            try {
                if (array.contains(value)) {
                    for (int i = 0; i < array.size(); i++) {
                        if (array.get(i).equalsIgnoreCase(value))
                            return i;
                    }
                }

            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
            return -1;
        }
    }
}
