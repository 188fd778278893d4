package com.seldenor.search;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.editprof.EditUpdatePP;
import com.seldenor.home.HomeScreen;
import com.seldenor.registration.LocalData;

import g.n.a.h_2;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * fragment is cast to SearchResultFragment wherever its methods are called, so it must be one when
 * those paths run.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int height;
    public int lastPage;
    public final Activity activity;
    public float scale;
    public h_2 fragment;

    /**
     * This is an inline form for narrowing age, location and height. Each save passes the values
     * to the fragment, which must be a SearchResultFragment, and then hides its own section.
     */
    private class ViewholderFirstPositionNarrowPP extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener, View.OnClickListener {

        public ArrayList<String> endAgList, stHeightList, endHeightList, stateArrayList, statekeyArrayList, usstateArrayList, usstatekeyArrayList;
        public int stAge, endAge, stHeight, endHeight, minAge;
        public String h_frm, h_to, h_to2, h_frm2;
        public String indiaselectedstate = "0", usselectedstate = "0";
        public boolean firstTimeFromListen = false, firstTimeToListen = false;
        public ArrayAdapter<String> ageToAdapter, heightToAdapter;
        public LinearLayout add_location, add_age, add_height;
        public ImageView icn_tick_promo, save_location, save_height;
        public AppCompatSpinner age_from, age_to, height_from, height_to;

        public ViewholderFirstPositionNarrowPP(View view) {
            super(view);
            add_age = view.findViewById(R.id.add_age);
            add_location = view.findViewById(R.id.add_location);
            add_height = view.findViewById(R.id.add_height);
            icn_tick_promo = view.findViewById(R.id.icn_tick_promo);
            age_from = view.findViewById(R.id.age_from);
            age_to = view.findViewById(R.id.age_to);
            height_from = view.findViewById(R.id.height_from);
            height_to = view.findViewById(R.id.height_to);
            icn_tick_promo.setOnClickListener(this);
            save_location = view.findViewById(R.id.save_location);
            save_location.setOnClickListener(this);
            save_height = view.findViewById(R.id.save_height);
            save_height.setOnClickListener(this);
            Config.getInstance().refineAgeRange();
            ArrayAdapter<String> ageSpinner_From = new ArrayAdapter<String>(activity, R.layout.refine_spinner, Config.getInstance().refineAgeList);
            age_from.setAdapter(ageSpinner_From);
            int pos = ageSpinner_From.getPosition("" + Constants.st_age);
            int pos1 = ageSpinner_From.getPosition("" + Constants.end_age);
            loadSecEndAgeList();
            ageToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endAgList);
            age_to.setAdapter(ageToAdapter);
            try {
                if(AppState.getInstance().isRefinedFromNewMatches)
                {
                    // On the new-matches path, age_from is preselected with end_age, not st_age.
                    // getPosition returns -1 for an age missing from the list.
                    age_from.setSelection(pos1);
                }
                else
                {
                    if(Constants.st_age > 0){
                        age_from.setSelection(pos);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Config.getInstance().refineHeightRange();
            ArrayAdapter<String> heightSpinner_From = new ArrayAdapter<String>(activity, R.layout.refine_spinner, Config.HeightList);
            height_from.setAdapter(heightSpinner_From);
            loadSecEndHeightList();
            heightToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endHeightList);
            height_to.setAdapter(heightToAdapter);

            // Preselect the stored height range
            try {
                // Only parts 0 and 2 of the stored value are used (feet and inches). Part 1 is
                // ignored.
                String[] fr = Constants.st_height[0].split("-");
                String[] toH = Constants.end_height[0].split("-");
                LinkedHashMap heightMap = Constants.getHeightByKey();
                String fId = "0", toId = "0";
                // Keys below 7 ft end with a trailing space and 7 ft keys do not, so the lookup
                // must add the space only for shorter heights. A missed key throws on toString and
                // is caught below, which leaves both height spinners at their default.
                if (fr[0].equals("7")) { //Checking that is 7 Foot or other one
                    fId = heightMap.get(fr[0] + " " + Constants.ft + " " + fr[2] + " " + Constants.in).toString();
                } else {
                    fId = heightMap.get(fr[0] + " " + Constants.ft + " " + fr[2] + " " + Constants.in + " ").toString();
                }

                if (toH[0].equals("7")) {
                    toId = heightMap.get(toH[0] + " " + Constants.ft + " " + toH[2] + " " + Constants.in).toString();
                } else {
                    toId = heightMap.get(toH[0] + " " + Constants.ft + " " + toH[2] + " " + Constants.in + " ").toString();
                }

                if(AppState.getInstance().isRefinedFromNewMatches)
                {
                    // On the new-matches path, the selected index is max(fId - 1, 0) + 1. For
                    // example, fId 10 selects index 10, and fId 0 or 1 selects index 1.
                    int fHeight = Integer.parseInt(fId) - 1 <= 0 ? 0 : Integer.parseInt(fId) - 1;
                    int tHeight = fHeight + 1 < 0 ? 0 : fHeight + 1;
                    height_from.setSelection(tHeight);
                }
                else
                {
                    // Map ids start at 1 while spinner indexes start at 0. For example, id 10
                    // selects index 9, and anything below 1 is clamped to 0.
                    height_from.setSelection(Integer.parseInt(fId) - 1 < 0 ? 0 : Integer.parseInt(fId) - 1);
                }
                // Uses the same id-to-index shift as height_from, clamped at 0.
                height_to.setSelection(Integer.parseInt(toId) - 1 > 0 ? Integer.parseInt(toId) - 1 : 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Listeners are attached only after the initial selections, so those selections are
            // reported through the first-time flags rather than the normal branches.
            height_from.setOnItemSelectedListener(this);
            height_to.setOnItemSelectedListener(this);
            age_from.setOnItemSelectedListener(this);
            age_to.setOnItemSelectedListener(this);
            loadStateList();
            loadUSStateList();
        }

        private void loadStateList() {
            Iterator it = LocalData.getDynamicArray(activity.getApplicationContext(), 7, "98", false).iterator();
            stateArrayList = new ArrayList<String>();
            statekeyArrayList = new ArrayList<String>();
            stateArrayList.clear();
            statekeyArrayList = new ArrayList<String>();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                stateArrayList.add((String) pair.getValue());
                statekeyArrayList.add((String) pair.getKey());
            }
            // Index 0 is "Any" with key "0". Labels and keys stay aligned by index, and the "0"
            // defaults of the selected-state fields match this entry.
            stateArrayList.add(0, "Any");
            statekeyArrayList.add(0, "0");
        }

        private void loadUSStateList() {
            Iterator it = LocalData.getDynamicArray(activity.getApplicationContext(), 7, "222", false).iterator();
            usstateArrayList = new ArrayList<String>();
            usstatekeyArrayList = new ArrayList<String>();
            usstateArrayList.clear();
            usstatekeyArrayList = new ArrayList<String>();
            while (it.hasNext()) {
                Map.Entry pair = (Map.Entry) it.next();
                usstateArrayList.add((String) pair.getValue());
                usstatekeyArrayList.add((String) pair.getKey());
            }
            usstateArrayList.add(0, "Any");
            usstatekeyArrayList.add(0, "0");
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.icn_tick_promo:
                    // Rejects ranges wider than 22 years. For example, 21 to 44 (a difference of
                    // 23) shows age_vali, while 21 to 43 passes. A reversed range gets its own
                    // toast.
                    if (endAge > stAge && (endAge - stAge > 22)) {
                        Config.getInstance().showToast(activity.getApplicationContext(), R.string.age_vali);
                    } else if (stAge > endAge) {
                        Config.getInstance().showToast(activity.getApplicationContext(), "Invalid Age Range");
                    } else {
                        // When offline, nothing is sent and the age section stays visible so the
                        // user can retry. When online, the range goes to the fragment and to
                        // EditUpdatePP before the section is hidden.
                        if (Config.getInstance().isNetworkAvailable()) {
                            ((SearchResultFragment) fragment).callNarrowPPAge(Integer.toString(stAge), Integer.toString(endAge));

                            EditUpdatePP eupp = new EditUpdatePP();
                            eupp.setppStAge(stAge);
                            eupp.setppEndAge(endAge);
                            eupp.onEditUpdatePP();
                            add_age.setVisibility(View.GONE);
                        }
                        break;
                    }
                    break;
                case R.id.save_location:
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((SearchResultFragment) fragment).callNarrowPPLocation(indiaselectedstate, usselectedstate);
                        add_location.setVisibility(View.GONE);
                    }
                    break;
                case R.id.save_height:
                    if (Config.getInstance().isNetworkAvailable()) {
                        ((SearchResultFragment) fragment).callNarrowPPHeight(h_frm2, h_to2);
                        EditUpdatePP eu = new EditUpdatePP();
                        LinkedHashMap hmap = Constants.getHeightByKey();
                        String fromIndLBLString = height_from.getSelectedItem().toString().trim();
                        // Labels are trimmed, so the trailing space is added back for every label
                        // except "7 ft" to match the map keys. The cast unboxes, so a missed key
                        // fails here.
                        int ht = fromIndLBLString.equals("7 ft") ? (Integer) hmap.get(fromIndLBLString) : (Integer) hmap.get(fromIndLBLString + " ");
                        String fromLbl = height_to.getSelectedItem().toString().trim();
                        int ht2 = fromLbl.equals("7 ft") ? (Integer) hmap.get(fromLbl) : (Integer) hmap.get(fromLbl + " ");
                        eu.setppStHeight(ht);
                        eu.setppEndHeight(ht2);
                        eu.onEditUpdatePP();
                        add_height.setVisibility(View.GONE);
                    }
                    break;
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String heightTo;
            switch (parent.getId()) {
                case R.id.age_from:
                    // A spinner reports its initial selection once after the listener is attached.
                    // The first callback only sets the flag, so the preselection done in the
                    // constructor does not overwrite stAge or the stored heights. The flag is
                    // shared with height_from, so whichever of the two spinners reports first
                    // consumes it.
                    if (firstTimeFromListen) {
                        if (UiHelper.isMemberGender("M")) {
                            // The spinner index is an offset from the first age in the list. For
                            // example, with a first age of 21, position 3 gives stAge 24.
                            stAge = position + minAge;
                        } else {
                            stAge = position + AppState.getInstance().SysFromAge;
                        }
                        loadSecEndAgeList();
                        ageToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endAgList);
                        age_to.setAdapter(ageToAdapter);
                        if (endAge > stAge) {
                            // The end-age list starts at stAge. This keeps the previous end age
                            // selected, e.g. stAge 25 and endAge 30 select index 5. If the old end
                            // age is not above the new start, the list falls back to its first
                            // entry.
                            age_to.setSelection(endAge - stAge);
                        }else
                            age_to.setSelection(0);
                    } else {
                        firstTimeFromListen = true;
                    }
                    break;
                case R.id.age_to:
                    if (firstTimeToListen)
                        endAge = position + stAge;
                    else
                        firstTimeToListen = true;
                    break;

                case R.id.height_from:
                    heightTo = height_to.getSelectedItem().toString();
                    if (firstTimeFromListen) {
                        stHeight = position;
                        if(AppState.getInstance().isRefinedFromNewMatches)
                        {
                            // The new-matches refine writes slot 1 and the regular flow writes
                            // slot 0. The constructor preselects from slot 0 only.
                            Constants.st_height[1] = stHeightList.get(position);
                        }
                        else
                        {
                            Constants.st_height[0] = stHeightList.get(position);
                        }
                        loadSecEndHeightList();
                        heightToAdapter = new ArrayAdapter<String>(activity, R.layout.refine_spinner, endHeightList);
                        height_to.setAdapter(heightToAdapter);
                        // The end height chosen before the list is rebuilt is kept if it is still
                        // in the new list. Otherwise the first entry is selected.
                        if (heightTo != null) {
                            int heightIndex = heightToAdapter.getPosition(heightTo);
                            if (heightIndex == -1) {
                                heightIndex = 0;
                            }
                            height_to.setSelection(heightIndex);
                        }
                    } else firstTimeFromListen = true;

                    // This runs on the first callback too, so h_frm2 is set from the initial
                    // selection. A label like "5 ft 4 in " becomes "5-4-" and then "5-4" once the
                    // last character is dropped. An empty label would throw in substring.
                    h_frm = height_from.getSelectedItem().toString().replace(" ft ", "-");
                    h_frm = h_frm.replace(" in ", "-");
                    h_frm2 = h_frm.substring(0, h_frm.length() - 1);
                    break;

                case R.id.height_to:
                    if (firstTimeToListen) {
                        if(AppState.getInstance().isRefinedFromNewMatches)
                        {
                            Constants.end_height[1] = endHeightList.get(position);
                        }
                        else
                        {
                            Constants.end_height[0] = endHeightList.get(position);
                        }
                        // This assumes the end-height list begins at the start height's index.
                        endHeight = stHeight + position;
                    } else
                        firstTimeToListen = true;
                    // Uses the same label-to-"feet-inches" conversion as h_frm2. This value is
                    // what save_height sends.
                    h_to = height_to.getSelectedItem().toString().replaceAll(" ft ", "-");
                    h_to = h_to.replaceAll(" in ", "-");
                    h_to2 = h_to.substring(0, h_to.length() - 1);
                    break;


            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ViewholderFirstPositionAddPhoto extends RecyclerView.ViewHolder {
        public TextView add_button, hobbies, addtext, addphoto_btn, today_matches_content, newmatchcontent, tvNoProfileLbl;
        public ImageView close_photos, image_add, add_photo_onboard, banner_close, paid_ic_close, new_close_btn;
        public LinearLayout addpho, promo_hobbiesinterest, profile, lin_add_photo_onboard;
        public FrameLayout banner_promo_layout, paid_banner_promo_layout;
        public RelativeLayout todays_matches, newmatchonboard;

        public ViewholderFirstPositionAddPhoto(View itemView) {
            super(itemView);

            addpho = itemView.findViewById(R.id.add_photo_banners);
            close_photos = itemView.findViewById(R.id.close_photo);
            add_button = itemView.findViewById(R.id.add_button);
            image_add = itemView.findViewById(R.id.image_add);
            add_photo_onboard = (ImageView) itemView.findViewById(R.id.add_photo_onboard);
            profile = itemView.findViewById(R.id.profile_complete_logic_banner);
            promo_hobbiesinterest = itemView.findViewById(R.id.promo_hobbiesinterest);
            hobbies = itemView.findViewById(R.id.hobbies);
            lin_add_photo_onboard = itemView.findViewById(R.id.lin_add_photo_onboard);
            banner_promo_layout = itemView.findViewById(R.id.banner_promo_layout);
            paid_banner_promo_layout = itemView.findViewById(R.id.paid_banner_promo_layout);
            banner_close = itemView.findViewById(R.id.banner_close);
            paid_ic_close = itemView.findViewById(R.id.paid_ic_close);

            newmatchonboard = itemView.findViewById(R.id.newmatchonboard);
            todays_matches = itemView.findViewById(R.id.todaysmatches);
            new_close_btn = (ImageView) itemView.findViewById(R.id.new_close_btn);
            addtext = (TextView) itemView.findViewById(R.id.addtext);
            addphoto_btn = (TextView) itemView.findViewById(R.id.addphoto_btn);
            today_matches_content = (TextView) itemView.findViewById(R.id.today_matches_content);
            newmatchcontent = (TextView) itemView.findViewById(R.id.newmatchcontent);
            tvNoProfileLbl = itemView.findViewById(R.id.tvNoProfileLbl);

        }


    }

    // VOIP Privacy Banner
    private class VoipPrivacyBanner extends RecyclerView.ViewHolder {
        public TextView knowmoreTxt;

        public VoipPrivacyBanner(View itemView) {
            super(itemView);

            knowmoreTxt = itemView.findViewById(R.id.know_more);
        }
    }

    private class ViewholderFirstPositionpayment extends RecyclerView.ViewHolder {
        public LinearLayout payment_fail_banner;
        public TextView pay_fail_txt;

        public ViewholderFirstPositionpayment(View itemView) {
            super(itemView);
            payment_fail_banner = itemView.findViewById(R.id.payment_fail_banner);
            pay_fail_txt = itemView.findViewById(R.id.pay_fail_txt);
            String packageName = (String) UiHelper.buildParam("getpkgname", "");
            String packageDuration = (String) UiHelper.buildParam("getpkgduration", "0");
            UiHelper.setFragmentTextResource(fragment, R.string.pay_fail_sec_login, pay_fail_txt);
            payment_fail_banner.setVisibility(View.VISIBLE);
        }
    }
    private class ViewholderFirstPositionNearyou extends RecyclerView.ViewHolder {
        public LinearLayout near_matches;
        public TextView near_text_view;

        public ViewholderFirstPositionNearyou(View itemView) {
            super(itemView);
            near_matches = itemView.findViewById(R.id.near_matches);
            near_text_view = itemView.findViewById(R.id.near_text_view);
        }
    }

    private class ViewholderFirstPositionTimer extends RecyclerView.ViewHolder {
        public TextView stpUpgrade;
        public TextView stpHour, stpMinute, stpSecond, promo_content1, promo_content2;
        public LinearLayout lin_timer_promo;

        public ViewholderFirstPositionTimer(View itemView) {
            super(itemView);
            lin_timer_promo = itemView.findViewById(R.id.lin_timer_promo);
            stpHour = itemView.findViewById(R.id.stphour);
            stpMinute = itemView.findViewById(R.id.stpminute);
            stpSecond = itemView.findViewById(R.id.stpsecond);
            // The Button is stored in a TextView field, which works because Button extends
            // TextView.
            stpUpgrade = (Button) itemView.findViewById(R.id.stp_upgrade);
            promo_content1 = itemView.findViewById(R.id.promo_content1);
            promo_content2 = itemView.findViewById(R.id.promo_content2);

        }
    }

    private class ViewHolderCardBanner extends RecyclerView.ViewHolder {
        public ImageView search_img_promo;
        public CardView search_card_container;
        public LinearLayout linear_search_img_promocard;
        public ViewHolderCardBanner(View itemView) {
            super(itemView);
            linear_search_img_promocard = itemView.findViewById(R.id.linear_search_img_promocard);
            search_img_promo = itemView.findViewById(R.id.search_img_promo);
            search_card_container = itemView.findViewById(R.id.search_card_container);
        }
    }

    public class ViewHolderEIHorzontalSuggestion extends RecyclerView.ViewHolder {
        public LinearLayout horizontalView, ProgressBar;
        public RecyclerView memberlist;
        public WrapContentViewPager memCard;
        public TextView titleTxt, progress_msg;
        public ImageView closeView;
        public RelativeLayout title_layout;
        public float height;

        public ViewHolderEIHorzontalSuggestion(View itemView, int viewType) {
            super(itemView);

            title_layout = itemView.findViewById(R.id.title_layout);
            closeView = itemView.findViewById(R.id.closeView);
            horizontalView = itemView.findViewById(R.id.horizontalView);
            titleTxt = itemView.findViewById(R.id.titleTxt);
            memberlist = itemView.findViewById(R.id.memberlist);
            memCard = itemView.findViewById(R.id.pending_card);
            ProgressBar = itemView.findViewById(R.id.ProgressBar);
            progress_msg = (TextView) itemView.findViewById(R.id.progress_msg);
            ProgressBar.setVisibility(View.GONE);
            PreferenceStore ps = new PreferenceStore();
            int epanlentry = (int) ps.get("editppbanner", 0);
            // viewType 4 shows the horizontal member list, and viewType 3 shows the card pager
            // instead.
            if (viewType == 4) {
                memberlist.setVisibility(View.VISIBLE);
                horizontalView.setVisibility(View.VISIBLE);
                memCard.setVisibility(View.GONE);
            }

            if (viewType == 3) {
                horizontalView.setVisibility(View.VISIBLE);
                memberlist.setVisibility(View.GONE);
                memCard.setVisibility(View.VISIBLE);

                memCard.setClipToPadding(false);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) memCard.getLayoutParams();
                // Picks a card height in dp from the font scale. Scales that match none of the
                // branches get 260.
                if (scale == Constants.font_scale_small) {
                    height = 220;
                } else if (scale == Constants.font_scale_normal) {
                    height = 230;
                } else if (scale == Constants.font_scale_large) {
                    height = 260;
                } else if(AppState.getInstance().HEADER_FOR_MATCHES == 18 && scale == Constants.font_scale_large) {
                    height = 330;
                } else if (scale == Constants.font_scale_huge) {
                    height = 320;
                } else if(AppState.getInstance().HEADER_FOR_MATCHES == 18 && scale == Constants.font_scale_huge) {
                    height = 350;
                }  else {
                    height = 260;
                }
                if( AppState.getInstance().HEADER_FOR_MATCHES == 15 ) {
                    // For example, 170 dp at density 1.5 gives 255.5, which becomes 255 px.
                    params.height = (int) ((170 * activity.getResources().getDisplayMetrics().density) + 0.5);
                } else {
                    params.height = (int) ((height * activity.getResources().getDisplayMetrics().density) + 0.5F);
                }
                // With at most one item in each source, the pager gets no padding, touch handling
                // or page listener.
                if(HomeScreen.EIPENDINGTOTALCOUNT <= 1  && HomeScreen.profileComp.size() <= 1 && HomeScreen.SHORTLISTTOEILIST.size() <= 1)
                {
                    memCard.setPadding(0, 0, 0, 0);
                }
                else {
                    memCard.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            switch (event.getAction()) {
                                case MotionEvent.ACTION_MOVE:
                                    ((SearchResultFragment) fragment).swipeLayout.setEnabled(false);
                                    break;
                                case MotionEvent.ACTION_UP:
                                case MotionEvent.ACTION_CANCEL:
                                    ((SearchResultFragment) fragment).swipeLayout.setEnabled(true);
                                    break;
                            }
                            return false;
                        }
                    });
                    memCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // lastPage is an adapter field, so it is shared by every card pager
                            // this adapter binds. An equal position sends no analytics event.
                            memCard.reMeasureCurrentPage(memCard.getCurrentItem());
                            if (lastPage > position) {
                                AnalyticsManager.sendEvent("Cards", "Previous", "Click");
                            } else if (lastPage < position) {
                                AnalyticsManager.sendEvent("Cards", "Next", "Click");
                            }
                            lastPage = position;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                    // Paddings are dp converted to px with +0.5 rounding. For example, at density
                    // 2.0, 10 dp gives 20.5 and then 20 px.
                    memCard.setPadding(Math.round((int) (3 * activity.getResources().getDisplayMetrics().density + 0.5)), Math.round((int) (10 * activity.getResources().getDisplayMetrics().density + 0.5)), Math.round((int) (10 * activity.getResources().getDisplayMetrics().density + 0.5)), 0);
                }
                // The negative margin lets neighbouring cards overlap. For example, 15 dp at
                // density 2.0 gives -30 px.
                memCard.setPageMargin(-Math.round((int) (15 * activity.getResources().getDisplayMetrics().density + 0.5)));
            }
        }
    }
    class ViewHolderDailyrecommendationPromotion extends RecyclerView.ViewHolder {
        public RecyclerView dailyrecommendRecycler;
        public ViewHolderDailyrecommendationPromotion(View itemView) {
            super(itemView);
            dailyrecommendRecycler = itemView.findViewById(R.id.dailyrecommend_promo_recycler);
        }
    }

}
