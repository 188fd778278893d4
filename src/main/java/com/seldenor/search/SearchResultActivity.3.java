package com.seldenor.search;

import Util.LinearlayoutManager;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivity;
import com.seldenor.registration.LocalData;

import app.api.ResponseListener;
import app.model.ProfileSummary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener, SwipeRefreshLayout.OnRefreshListener
        , View.OnClickListener {

    /**
     * Static, so the location labels are shared by every instance of this activity.
     */
    public static LinkedHashMap<String, String> Discoverppinfo = null;

    public int frm_sec_discover = 0;
    public boolean fromdiscover = false;
    public Handler mHandler;
    public LinearLayout Search_ProgressBar;
    public boolean hide_discover_lay;
    public int mav_pos;
    public PopupMenu mav_popup;
    public String mav_viewed_ids;
    public LinearlayoutManager mLayoutManger;
    public int total_count;
    public HorizontalScrollView discover_pp_container;
    public LinearLayout linear;
    public ArrayList<String> Discover_loc_array = new ArrayList<>();
    public ArrayList<Integer> Discover_occu_array = new ArrayList<>();
    public ArrayList<String> Discover_star_array = new ArrayList<>();

    public SearchActivityAdapter SearchResAdapter;
    public static boolean tap_to_retry = false;
    public boolean fromSavedSearch_notify = false;
    public boolean frominapp_notify = false;
    public boolean fromdashboard = false;
    public boolean fromMutualMatches = false;
    public boolean fromOnlineMatches = false;
    public boolean fromMLFM = false;
    public LinearLayout TryAgain;
    public RelativeLayout refinesearch_layout;
    public TextView editprofile_tab;
    public int adapterClickPosition_PM = 0;
    /**
     * Static. It holds the positions of rows being ignored, set from the popup menu.
     */
    public static ArrayList<Integer> ignorearrayList = new ArrayList<>();
    public Menu mav_actionMenu;
    public MenuInflater mav_inflater;
    public ShortlistProfileRecyclerviewAdapter ShortlistProfileAdapter;
    public LinearLayout tryagain_button_search;

    /* discover pp */
    final void loaddiscoverpp() {

        try {
            if (Discoverppinfo != null && Discoverppinfo.size() > 0) {
                linear = findViewById(R.id.button_list);
                linear.removeAllViews();
                // The row is scrolled back to its first button after it is rebuilt.
                discover_pp_container.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                LinearLayout.LayoutParams btnTag = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btnTag.setMargins(7, 5, 7, 5);
                btnTag.gravity = Gravity.CENTER;
                int btnClick = 0;
                // Sized by Discoverppinfo alone, not by the merged map.
                TextView[] btnT1 = new TextView[Discoverppinfo.size()];
                LinkedHashMap<String, String> discoverpploclist = new LinkedHashMap<>();
                if (Discover_loc_array.size() > 0) {
                    // A leading "0" is removed from the field itself, not from a copy, so later
                    // calls see the shorter list.
                    if(Discover_loc_array.get(0).equals("0")){
                        Discover_loc_array.remove(0);
                    }
                    for (int i = 0; i < Discover_loc_array.size(); i++) {
                        // The index is only a placeholder value. A selected id missing from
                        // Discoverppinfo keeps it, and at index 0 that is "0", which the loop
                        // below skips.
                        discoverpploclist.put(Discover_loc_array.get(i), Integer.toString(i));
                    }
                }

                LinkedHashMap<String, String> discoverppinfolist = new LinkedHashMap<>();
                discoverppinfolist.putAll(discoverpploclist);
                // putAll keeps each key where it was first inserted but replaces its value, so
                // selected location ids stay at the front of the row and take their labels from
                // Discoverppinfo. For example, Discover_loc_array ["12","5"] and Discoverppinfo
                // {3:"A", 5:"B", 12:"C"} give the order 12:"C", 5:"B", 3:"A".
                discoverppinfolist.putAll(Discoverppinfo);

                for (LinkedHashMap.Entry<String, String> entLT : discoverppinfolist.entrySet()) {
                    // Keys must parse as integers. Any exception in this block ends the build
                    // silently, keeping the buttons already added.
                    int loc_id = Integer.parseInt(entLT.getKey());
                    // A label of "0" gets no button and does not advance btnClick, so the button
                    // indexes stay packed.
                    if (!entLT.getValue().equals("0")) {
                        btnT1[btnClick] = new TextView(getApplicationContext());
                        btnT1[btnClick].setText(Constants.fromAppHtml(entLT.getValue()));
                        btnT1[btnClick].setAllCaps(true);
                        btnT1[btnClick].setHeight((int) getResources().getDimension(R.dimen._36sdp));

                        btnT1[btnClick].setLayoutParams(btnTag);
                        btnT1[btnClick].setGravity(Gravity.CENTER);
                        if (Discover_loc_array.size() > 0) {
                            // The first Discover_loc_array.size() buttons are drawn as selected.
                            // This relies on the selected ids coming first in the merged map.
                            if (btnClick < Discover_loc_array.size()) {
                                btnT1[btnClick].setTextColor(Color.parseColor("#ffffff"));
                                btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                            } else {
                                btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));
                                btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                            }
                        } else {
                            btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));
                            btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                        }
                        linear.addView(btnT1[btnClick]);
                        // the section flag is taken as it is when the button is built
                        final int discoverSection = frm_sec_discover;
                        final String locId = Integer.toString(loc_id);
                        btnT1[btnClick].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // In section 0 the AppState location list is replaced by this
                                // single id, and the row is emptied.
                                if(discoverSection == 0){
                                    AppState.getInstance().Discover_LocPP_list.clear();
                                    AppState.getInstance().Discover_LocPP_list.add(locId);
                                    linear.removeAllViews();
                                } else {
                                    FilterSectionFunction.filterById(v);
                                    if(FilterSectionFunction.location_filter == 1){
                                        FilterSectionFunction.loadfilterlocRadio();
                                    }else {
                                        FilterSectionFunction.loadfilterloc("1");
                                    }
                                }
                            }
                        });
                        btnClick++;
                    }
                }
            } else{
                // With no location info the discover row is hidden and the progress bar is shown
                // instead.
                mHandler = new Handler();
                Search_ProgressBar = findViewById(R.id.ProgressBar);
                discover_pp_container = findViewById(R.id.discover_pp_container);
                Search_ProgressBar.setVisibility(View.VISIBLE);
                discover_pp_container.setVisibility(View.GONE);
                hide_discover_lay = true;
                discover_pp_container.setVisibility(View.GONE);
            }
        }catch (Exception e){
        }

    }

    final void loaddiscoveroccuupp() {
        linear = findViewById(R.id.button_list);
        linear.removeAllViews();
        discover_pp_container.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        LinearLayout.LayoutParams btnTag = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnTag.setMargins(7, 5, 7, 5);
        btnTag.gravity = Gravity.CENTER;
        Set<Map.Entry<String, LinkedHashMap<String, String>>> secList = LocalData.getDynamicArray(getApplicationContext(), 12, null, false);
        String[] SectionIdSet;
        int btnClick = 0;
        Iterator iterator = secList.iterator();
        String[] discover_pp_id_list = new String[secList.size()];
        TextView[] btnT1 = new TextView[secList.size()];
        TextView[] selected_discoverpp = new TextView[secList.size()];
        int selectedclick = 0;
        while (iterator.hasNext()) {
            Map.Entry mapElement = (Map.Entry) iterator.next();
            // Keys are split on "/" and only the first part is shown as the label.
            SectionIdSet = ((String) mapElement.getKey()).split("/");
            LinkedHashMap<String, String> groupInfo = (LinkedHashMap<String, String>) mapElement.getValue();
            btnT1[btnClick] = new TextView(getApplicationContext());
            btnT1[btnClick].setText(Constants.fromAppHtml(SectionIdSet[0]));
            btnT1[btnClick].setAllCaps(true);
            btnT1[btnClick].setHeight((int) getResources().getDimension(R.dimen._36sdp));

            btnT1[btnClick].setLayoutParams(btnTag);
            btnT1[btnClick].setGravity(Gravity.CENTER);
            btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
            btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));

            boolean discover_loc_selected = false;
            Iterator iterator1 = groupInfo.entrySet().iterator();
            String disoccu = "";
            String discover_all_ids_pp_list = "";
            while (iterator1.hasNext()) {
                Map.Entry mapElement1 = (Map.Entry) iterator1.next();
                int secid = Integer.parseInt((String) mapElement1.getKey());
                // Every id of the group is collected, each followed by "~", e.g. "4~9~". The click
                // handler uses this to clear the group.
                discover_all_ids_pp_list = discover_all_ids_pp_list + secid + "~";
            }
            discover_pp_id_list[btnClick] = discover_all_ids_pp_list;
            Iterator iterator2 = groupInfo.entrySet().iterator();
            while (iterator2.hasNext()) {
                Map.Entry mapElement2 = (Map.Entry) iterator2.next();
                int sectionid = Integer.parseInt((String) mapElement2.getKey());
                if (Discover_occu_array.contains(sectionid)) {
                    disoccu = disoccu + sectionid + "~";

                    btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                    btnT1[btnClick].setTextColor(Color.parseColor("#ffffff"));
                    discover_loc_selected = true;

                }

            }
            // This overwrites the full id list from above with only the ids already in
            // Discover_occu_array. For example, group ids 4~9~ with the selection [9] leave "9~".
            discover_pp_id_list[btnClick] = disoccu;
            linear.addView(btnT1[btnClick]);
            if (discover_loc_selected) {
                selected_discoverpp[selectedclick] = btnT1[btnClick];
                selectedclick++;
                // Selected groups leave the row here and are reinserted at the front in their
                // original order below.
                linear.removeView(btnT1[btnClick]);
            }
            final String discoverlocpp = discover_pp_id_list[btnClick];
            final String all_disc_loc = discover_all_ids_pp_list;
            btnT1[btnClick].setOnClickListener(new SearchResultActivity.discover_occu_with_profile_suggestion(btnT1[btnClick], discoverlocpp, all_disc_loc));
            btnClick++;
        }
        // selected groups are moved to the front of the row
        if (selected_discoverpp.length > 0) {
            for (int c = 0; c < selected_discoverpp.length; c++) {
                if (selected_discoverpp[c] != null) {
                    // Index c keeps the selected groups in the order they were found. Slots from
                    // selectedclick on stay null.
                    linear.addView(selected_discoverpp[c], c);
                }
            }
        }
    }

    final void loaddiscoverstarpp() {
        linear = findViewById(R.id.button_list);
        linear.removeAllViews();
        discover_pp_container.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        LinearLayout.LayoutParams btnTag = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnTag.setMargins(7, 5, 7, 5);
        btnTag.gravity = Gravity.CENTER;
        Set<Map.Entry<String, String>> discover_Star_list = LocalData.getDynamicArray(getApplicationContext(), 14, null, false);
        LinkedHashMap<String, String> starppinfo = new LinkedHashMap<>();
        for (LinkedHashMap.Entry<String, String> elem : discover_Star_list) {
            starppinfo.put(elem.getKey(), elem.getValue());
        }
        LinkedHashMap<String, String> discoverstarlist = new LinkedHashMap<>();
        for (int i = 0; i < Discover_star_array.size(); i++) {
            discoverstarlist.put(Discover_star_array.get(i), Integer.toString(i));
        }
        LinkedHashMap<String, String> discoverstarinfolist = new LinkedHashMap<>();
        discoverstarinfolist.putAll(discoverstarlist);
        // This uses the same merge as the location row: selected star ids first, each taking its
        // label from the full star list.
        discoverstarinfolist.putAll(starppinfo);
        int btnClick = 0;
        TextView[] btnT1 = new TextView[discover_Star_list.size()];

        for (LinkedHashMap.Entry<String, String> entLST : discoverstarinfolist.entrySet()) {
            final String key = entLST.getKey();
            // Only keys listed in AppState's Discover_Star_array_pp get a button.
            if (AppState.getInstance().Discover_Star_array_pp.contains(key)) {
                btnT1[btnClick] = new TextView(getApplicationContext());
                btnT1[btnClick].setText(Constants.fromAppHtml(entLST.getValue()));
                btnT1[btnClick].setAllCaps(true);
                btnT1[btnClick].setHeight((int) getResources().getDimension(R.dimen._36sdp));
                btnT1[btnClick].setLayoutParams(btnTag);
                btnT1[btnClick].setGravity(Gravity.CENTER);
                if (btnClick < Discover_star_array.size()) {
                    btnT1[btnClick].setTextColor(Color.parseColor("#ffffff"));
                    btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_select));
                } else {
                    btnT1[btnClick].setTextColor(Color.parseColor("#FF9800"));
                    btnT1[btnClick].setBackground(ContextCompat.getDrawable(SearchResultActivity.this, R.drawable.discover_default));
                }
                linear.addView(btnT1[btnClick]);

                btnT1[btnClick].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the location row, the flag is read when the button is tapped, not
                        // when it is built.
                        if (frm_sec_discover == 0) {
                            AppState.getInstance().Discover_Star_IDPP_Handling = key;
                            linear.removeAllViews();
                        } else {
                            FilterSectionFunction.filterById(v);
                            FilterSectionFunction.load_filterstarpp(GAVariables.VALUE_DISCOVER);
                        }
                    }
                });
                btnClick++;
            }
        }
        // starppinfo already holds the labels, so clearing the set does not affect the buttons.
        discover_Star_list.clear();
    }


    /* Click handler for an occupation group button */
    class discover_occu_with_profile_suggestion implements View.OnClickListener {
        String discoverpp_list;
        TextView discoverclick;
        String all_loc;

        discover_occu_with_profile_suggestion(TextView discover_click, String discover_id_pp, String all_discover_loc) {
            this.discoverpp_list = discover_id_pp;
            this.discoverclick = discover_click;
            this.all_loc = all_discover_loc;
        }

        @Override
        public void onClick(View view) {
            AppState.getInstance().Discover_PP_Occu_List_CleverTap = new ArrayList<>();
            linear.removeAllViews();
            // Every id of the tapped group is removed first, so a group never appears twice in the
            // selection.
            String[] occuppids = Constants.split("" + all_loc, "~");
            for (String occuid1 : occuppids) {
                if (Discover_occu_array.contains(Integer.parseInt(occuid1))) {
                    // Integer.valueOf makes this remove(Object), which removes the id by value. A
                    // plain int would call remove(int) and treat the id as a list index.
                    Discover_occu_array.remove(Integer.valueOf(Integer.parseInt(occuid1)));
                }
            }
            // White text marks a group that was drawn as selected. Tapping it drops the whole
            // selection before its own selected ids are added back.
            if(discoverclick.getCurrentTextColor() == Color.parseColor("#FFFFFF")){
                Discover_occu_array = new ArrayList<>();
            }

            // discoverpp_list holds only the ids of this group that were already selected when the
            // row was built, not all of its ids.
            String[] discid = Constants.split(discoverpp_list, "~");
            for (String dissid : discid) {
                Discover_occu_array.add(Integer.parseInt(dissid));
                AppState.getInstance().Discover_PP_Occu_List_CleverTap.add(dissid);
            }
            if(frm_sec_discover != 0) {
                FilterSectionFunction.filterById(view);
                FilterSectionFunction.loadfilterOccuRadio();
            }
        }
    }

    private void openPopup(String viewed_ids, int pos, PopupMenu mav_popup, MenuInflater inflater, Menu mav_actionMenu,
            String menuType) {
        // "0" only keeps the popup state; any other type fills and shows the menu
        if (menuType.equals("0")) {
            mav_inflater = mav_popup.getMenuInflater();
        }
        mav_viewed_ids = viewed_ids;
        mav_pos = pos;
        this.mav_popup = mav_popup;
        this.mav_actionMenu = mav_actionMenu;
        if (!menuType.equals("0")) {
            // "N" selects the matches menu. Every other type except "0" selects the viewed menu.
            if (!menuType.equals("") && menuType.equals("N")) {
                inflater.inflate(R.menu.action_matches, mav_popup.getMenu());
            } else {
                inflater.inflate(R.menu.action_viewed, mav_popup.getMenu());
            }
            Menu menu = mav_popup.getMenu();
            for (int menuItemId : new int[]{R.id.action_ignore, R.id.action_mav}) {
                // Both menus must contain action_ignore and action_mav. findItem returns null for
                // a missing item, and this loop would then throw.
                SpannableString title = new SpannableString(menu.findItem(menuItemId).getTitle());
                menu.findItem(menuItemId).setTitle(title);
            }
            mav_popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    int itemId = item.getItemId();
                    if (itemId != R.id.action_ignore) {
                        if (itemId == R.id.action_mav) {
                            markAsViewed(viewed_ids, pos);
                            GAVariables.ignore_markasviewed = 1;
                        }
                    } else {
                        // Only one position is kept: the list is cleared before the ignored row is
                        // added.
                        SearchResultActivity.ignorearrayList.clear();
                        SearchResultActivity.ignorearrayList.add(Integer.valueOf(pos));
                        CallIgnoreProfile(viewed_ids);
                        GAVariables.ignore_markasviewed = 1;
                    }
                    // Every item click is reported as handled, including items other than these
                    // two.
                    return true;
                }
            });
            mav_popup.show();
        }
    }

    private void popup_PM_photoprotect(final ArrayList<ProfileSummary> Basiclist, final int position) {
        // The row is flagged in AppState.Basiclist and the list is refreshed before the undo bar
        // appears.
        AppState.getInstance().Basiclist.get(position).EIPMDET = 5;
        if (SearchResAdapter != null) {
            SearchResAdapter.notifyDataSetChanged();
        }
        showPMUndo(position);

        boolean emptysugarray = false;
        if (!AppState.getInstance().ViewType) {
            // A similar-profiles request runs only in list view and only when no post-EI call was
            // made yet or the last one was for a different profile. A repeat tap on the same
            // profile is skipped.
            if (!AppState.getInstance().ViewType && (AppState.getInstance().POST_EI_APICALL_FOR.isEmpty() || !AppState.getInstance().POST_EI_APICALL_FOR.equalsIgnoreCase(AppState.getInstance().Basiclist.get(position).MATRIID))) {
                viewSimilarRequest(AppState.getInstance().Basiclist.get(position).MATRIID);
                emptysugarray = true;
                AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
            }

        }

        // emptysugarray is set only when the request above was sent, so a skipped request leaves
        // the suggestion state alone.
        if (emptysugarray) {
            if (!AppState.getInstance().ViewType)
                setPostEiShortList(position, adapterClickPosition_PM);
        }
    }


    private void removecountonscroll(int scrollState) {
        try {
            if (scrollState == 1) {//Stop on finger down
                // The refine bar shows only on a plain search with results. Each from* flag marks
                // another entry point and hides it.
                if (total_count > 0 && !fromdiscover && !fromSavedSearch_notify && !frominapp_notify && !fromdashboard && !fromMutualMatches && !fromOnlineMatches && !fromMLFM) {
                    refinesearch_layout.setVisibility(View.VISIBLE);
                    editprofile_tab.setText(Constants.fromAppHtml(getResources().getString(R.string.go_to_edit_scroll)));
                }
            }
        } catch (Exception e) { }
    }

    /**
     * This clears every post-EI suggestion field and redraws whichever adapter exists.
     */
    private void removepost_ei() {
        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
        AppState.getInstance().POST_EI_APICALL_FOR = "";
        AppState.getInstance().POST_EI_SUGGESTIONS = 0;
        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
        AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
        if (SearchResAdapter != null)
            SearchResAdapter.notifyDataSetChanged();

        if (ShortlistProfileAdapter != null) {
            ShortlistProfileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This resets POST_EI_VP as well, recreates a null suggestion list, and leaves the adapters
     * unrefreshed, unlike removepost_ei.
     */
    private void removeposteishortlist() {
        AppState.getInstance().POST_EI_APICALL_FOR = "";
        AppState.getInstance().POST_EI_SUGGESTIONS = 0;
        AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0;
        AppState.getInstance().POST_EI_VP = false;
        if (AppState.getInstance().POST_EI_SUGGESTIONS_LIST != null)
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
        else
            AppState.getInstance().POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
    }

    private void searchTapToRetry(String msg) {
        Search_ProgressBar.setVisibility(View.GONE);
        cancelPullToRefresh();
        ReloadScreen();
        // Static, so the retry state outlives this activity instance.
        tap_to_retry = true;
        TryAgain.setVisibility(View.VISIBLE);
        TryAgain.setEnabled(true);
        TextView header = tryagain_button_search.findViewById(R.id.try_again_text_view2);
        // The caller's message is appended to the retry text.
        header.setText(getResources().getString(R.string.TAP_TO_RETRY_NEW)+msg);
        if(TryAgain != null) {
            tryagain_button_search.setOnClickListener(this);
        }
    }

    /**
     * pos_list indexes AppState.Basiclist; pos is the clicked adapter position.
     */
    private void setPostEiShortList(int pos_list, int pos) {

        if (SearchResAdapter != null) {
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().Basiclist.get(pos_list).NAME;
            // Names longer than 15 characters are cut to 13 plus "..". A 20-character name becomes
            // 15 characters, and a 15-character name is kept whole.
            if (AppState.getInstance().POST_EI_SIMILARTOPROFILE.length() > 15)
                AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.substring(0, 13) + "..";

            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.toUpperCase();
            // A nonzero value that is at or below pos becomes pos. Otherwise the value becomes pos
            // + 1. For example, 0 with pos 4 gives 5, 3 with pos 4 gives 4, and 6 with pos 4 gives
            // 5.
            if (AppState.getInstance().POST_EI_SUGGESTIONS <= pos && AppState.getInstance().POST_EI_SUGGESTIONS != 0)
                AppState.getInstance().POST_EI_SUGGESTIONS = pos;
            else
                AppState.getInstance().POST_EI_SUGGESTIONS = pos + 1;

            SearchResAdapter.notifyDataSetChanged();
        } else if (ShortlistProfileAdapter != null) {
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().Basiclist.get(pos_list).NAME;
            if (AppState.getInstance().POST_EI_SIMILARTOPROFILE.length() > 15)
                AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.substring(0, 13) + "..";

            AppState.getInstance().POST_EI_SIMILARTOPROFILE = AppState.getInstance().POST_EI_SIMILARTOPROFILE.toUpperCase();
            if (AppState.getInstance().POST_EI_SUGGESTIONS <= pos && AppState.getInstance().POST_EI_SUGGESTIONS != 0)
                AppState.getInstance().POST_EI_SUGGESTIONS = pos;
            else
                AppState.getInstance().POST_EI_SUGGESTIONS = pos + 1;
            ShortlistProfileAdapter.notifyDataSetChanged();
        } else {
            // With neither adapter present the post-EI state is cleared instead.
            AppState.getInstance().POST_EI_APICALL_FOR = "";
            AppState.getInstance().POST_EI_SIMILARTOPROFILE = "";
            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
        }
        // A position at or past the end of the list is scrolled to directly. Otherwise the row
        // just before it is placed at the top.
        if (AppState.getInstance().POST_EI_SUGGESTIONS >= AppState.getInstance().Basiclist.size()) {
            mLayoutManger.scrollToPosition(AppState.getInstance().POST_EI_SUGGESTIONS);
        } else {
            mLayoutManger.scrollToPositionWithOffset(AppState.getInstance().POST_EI_SUGGESTIONS - 1, 0);
        }

    }

}
