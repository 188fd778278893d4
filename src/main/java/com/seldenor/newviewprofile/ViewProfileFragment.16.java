package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.BMThread;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.photo.AddPhotoScreen;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.ProfileResponse;
import app.params.ApiUrlBuilder;
import app.storage.PreferenceStore;
import app.util.UiHelper;

import retrofit2.Call;

/**
 * Shows one profile. On activity creation it works out prev/next navigation from the shared lists
 * in AppState. It then loads the profile, either from the pager activity's stored copy or by a
 * delayed request. Any exception in the setup falls to the catch, which shows the retry screen
 * instead.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener, VPRequestListener,
        View.OnClickListener, ViewProfileActivity.moveVoiceInterface,FragmentCommunicator {

    public View view;
    public Activity Ainstance;
    public String PreHeight = "", PreAge = "";
    public BmAppstate appstate;
    public TextView prof_name, tv_prof_location,  tv_prof_notifystatus, vp_shortlist;
    public ProfileResponse vp_obj;
    public int temp_position,confirm_ei_flg=0,page_type,displayDiscover,photo_view_type;
    public ImageView next, previous,profimage,pref_prof_img,pref_part_img,daily_action_Interest,daily_action_Skip,iv_vp_no;
    public Handler eiHandler,eiunHandler;
    public boolean fromDaily6;

    public String profileName, Photo_protected ,LASTCOMMUNICATIONID;
    public TextView daily_action_title;
    public LinearLayout vp_error_screen,vp_ProgressBar,vp_daily6,vp_daily6_no_btn,vp_daily6_yes_btn,vp_daily6_swipe,vp_border_Layout;
    public TextView vp_err_msg;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public String photourl = "" ;

    public int searchlist_position = 0;
    public Handler requestunHandler,pmunHandler;
    public LinearLayout toastRoot;


    public ResponseListener mListener = this;
    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);

    public String profileMatriId;

    public boolean fromNotesMenu = false;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getString with a default of "" keeps a missing FROMPAGE key from throwing. Only this
        // read checks getArguments for null; later reads rely on arguments being present.
        if (getArguments() != null && getArguments().getString("FROMPAGE", "").equals("NOTESMENU")) {
            fromNotesMenu = true;
        }
        try

        {
            eiHandler = new Handler();
            eiunHandler = new Handler();
            requestunHandler = new Handler();
            pmunHandler = new Handler();

            // Ainstance and appstate are only filled when still null, so values assigned before
            // this callback are kept.
            if (Ainstance == null)
                Ainstance = getActivity();

            if (appstate == null)
                appstate = (BmAppstate) Ainstance.getApplicationContext();

            initializeViews();

            // The toast and its tag are reset each time, so toast state from an earlier use does
            // not carry over.
            toastRoot.setVisibility(View.GONE);
            toastRoot.setTag(null);

            // These values are cast to Integer and String. A stored value of another type throws
            // ClassCastException and lands in the catch.
            confirm_ei_flg = (Integer) PreferenceStore.getDefault().get("confirm_EI_falg", 0);
            Photo_protected =  (String) PreferenceStore.getNamed("RememberPassword").get("Mem_Photo_protected", null);
            displayDiscover = (Integer) PreferenceStore.getDefault().get("displaydiscoversection", 0);

            // The size check guards the index. Page type 1270 browses unified_matriId_list, so
            // Basiclist's LASTCOMMUNICATION does not apply there.
            if (getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null
                    && AppState.getInstance().Basiclist.size() > searchlist_position) {
                if (page_type != 1270) {
                    LASTCOMMUNICATIONID = String.valueOf(AppState.getInstance().Basiclist.get(searchlist_position).LASTCOMMUNICATION);
                }
            }

            // Prefetch happens only while paging with prev/next through a plain list. None of the
            // single-VP lists may be loaded and POST_EI_VP must be off.
            if (getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null
                    && AppState.getInstance().unified_matriId_list != null
                    && (AppState.getInstance().loadedMemberAlsoViewedSingleVP == null ||
                    AppState.getInstance().loadedMemberAlsoViewedSingleVP.size() == 0)
                    && (AppState.getInstance().loadedViewSimilarSingleVP == null ||
                    AppState.getInstance().loadedViewSimilarSingleVP.size() == 0)
                    && (AppState.getInstance().loadedDiscoverSingleVP == null ||
                    AppState.getInstance().loadedDiscoverSingleVP.size() == 0) && !AppState.getInstance().POST_EI_VP) {
                if (page_type == 1270) {/* check for unified view profile pre and post list*/
                    // Reaching the second-to-last loaded entry fetches the next page from the
                    // current limit. For example, with 20 loaded, position 18 fetches from
                    // unified_start_limit when TOTALREC is larger. The lock is this fragment
                    // instance, so it only orders calls made through the same fragment.
                    if (searchlist_position == AppState.getInstance().unified_matriId_list.size() - 2) {
                    /*
                    * Need to FetchNext set of Profiles
                    * */
                        synchronized (ViewProfileFragment.this) {
                            // position < limit means the current page has not yet been extended
                            // past this point.
                            if (AppState.getInstance().TOTALREC > AppState.getInstance().unified_start_limit && searchlist_position < AppState.getInstance().unified_start_limit) {
                                FetchNextSetProfiles(AppState.getInstance().unified_start_limit);
                            }
                        }
                    }
                } else {
                    if (searchlist_position == AppState.getInstance().Basiclist.size() - 2) {
                    /*
                    * Need to FetchNext set of Profiles
                    * */
                        synchronized (ViewProfileFragment.this) {
                            if (AppState.getInstance().SEARCH_TOTAL_CNT > AppState.getInstance().ST_LIMIT && searchlist_position < AppState.getInstance().ST_LIMIT) {
                                FetchNextSetProfiles(AppState.getInstance().ST_LIMIT);
                            }
                        }
                    }
                }
            }
            // setMargins takes pixels, so this bottom margin is 10 px, not 10 dp.
            if (AppState.getInstance().getMemberType().equals("P")) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vp_border_Layout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 10);
                vp_border_Layout.setLayoutParams(layoutParams);
            }

            if (getArguments().getString("PREV_NEXT") != null) {
                // Position 0 equal to the list size means the list is empty, so both arrows are
                // hidden. Basiclist is read here without a null check.
                if (searchlist_position == 0 && (searchlist_position == AppState.getInstance().Basiclist.size() || (searchlist_position == AppState.getInstance().unified_matriId_list.size() && page_type == 1270))) {
                    previous.setVisibility(View.GONE);
                    next.setVisibility(View.GONE);
                } else {
                    if (searchlist_position == 0) {
                        previous.setVisibility(View.GONE);
                    } else {
                        previous.setVisibility(View.VISIBLE);
                        previous.setOnClickListener(this);
                    }

                    // Only the first matching end-of-list test applies, and only the final else
                    // shows the next arrow. This first branch hides next without attaching a
                    // listener to iv_vp_no.
                    if (searchlist_position == AppState.getInstance().Basiclist.size() - 1) {
                        next.setVisibility(View.GONE);
                    } else if (page_type == 1270 && searchlist_position == AppState.getInstance().unified_matriId_list.size() - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);

                    } else if (searchlist_position == AppState.getInstance().SEARCH_TOTAL_CNT - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);
                    } else if (AppState.getInstance().POST_EI_VP && searchlist_position == (AppState.getInstance().Basiclist.size()) - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);
                    } else if (AppState.getInstance().fromVSPForSingleVP && searchlist_position == (AppState.getInstance().Basiclist.size()) - 1
                            || AppState.getInstance().fromDiscoverSingleVp && searchlist_position == (AppState.getInstance().Basiclist.size()) - 1) {
                        next.setVisibility(View.GONE);
                        iv_vp_no.setOnClickListener(this);
                    } else {
                        next.setVisibility(View.VISIBLE);
                        next.setOnClickListener(this);
                        iv_vp_no.setOnClickListener(this);
                    }
                }
            } else
                iv_vp_no.setOnClickListener(null);


            // The title defaults to the "his" string and switches to "her" when the member is
            // male. Both branches hide the daily6 and swipe sections; only the daily6 branch
            // attaches their listeners.
            if (fromDaily6) {
                temp_position = getArguments().getInt("position", 0);

                daily_action_title.setText(Ainstance.getResources().getString(R.string.like_his_profile));
                if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                    daily_action_title.setText(Ainstance.getResources().getString(R.string.like_her_profile));
                }

                vp_daily6_no_btn.setOnClickListener(this);
                vp_daily6_yes_btn.setOnClickListener(this);
                daily_action_Interest.setOnClickListener(this);
                daily_action_Skip.setOnClickListener(this);

                vp_daily6.setVisibility(View.GONE); // setting no daily6 section
                vp_daily6_swipe.setVisibility(View.GONE); // setting no swipe section
            } else {
                vp_daily6.setVisibility(View.GONE); // setting no daily6 section
                vp_daily6_swipe.setVisibility(View.GONE); // setting no swipe section
            }


            if (Config.getInstance().isNetworkAvailable()) {
                vp_ProgressBar.setVisibility(View.VISIBLE);
                // The pager's stored profile is reused instead of a new request only when all of
                // these hold: the single-page-load preference is 1, the adapter is past its first
                // call, and the stored MatriId matches this profile case-insensitively.
                if (Ainstance instanceof ViewProfilePagerActivity && ((Integer) PreferenceStore.getNamed("RememberPassword").getValue("viewProfileSinglePageLoad", 0)).intValue() == 1
                        && !((ViewProfilePagerActivity) Ainstance).mPagerAdapter.firstcall && ((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid != null &&
                        ((ViewProfilePagerActivity) Ainstance).store_extra_obj_matriid.equalsIgnoreCase(profileMatriId) && ((ViewProfilePagerActivity) Ainstance).store_extra_obj != null) {
                    vp_obj = ((ViewProfilePagerActivity) Ainstance).store_extra_obj;
                    instantiateViewProfileFragment();
                } else if (page_type == 0 || page_type == 1048 || page_type == 1213 || page_type == 1390 || page_type == 1016 || page_type == 1300 || page_type == 1024 || page_type == 1386 || page_type == 1015 || page_type == 1270 || page_type == 1342 || page_type == 1389 || page_type == 1387 || page_type == 1388
                        || page_type == 1500 || page_type == 1501) {
                    // The request runs 1000 ms later on this thread's Handler. The arguments are
                    // read when it runs, not when it is posted.
                    new Handler().postDelayed(new BMThread() {
                        @Override
                        public void run() {
                            Call<ProfileResponse> call;
                            // A NodeCallFromApi value of 1 sends the request to the node endpoint
                            // instead of the default one. Both paths build the same version string
                            // and URL map.
                            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                                StringBuilder versionBuilder = new StringBuilder();
                                UiHelper.appendPrefix(versionBuilder, "~");
                                call = RetroApiCallNode.appviewprofilefromVPNode(versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1030,
                                                new String[]{getArguments().getString("MatriId"), getArguments().getString("viewprof")})));
                            } else {
                                StringBuilder versionBuilder = new StringBuilder();
                                UiHelper.appendPrefix(versionBuilder, "~");
                                call = RetroApiCall.appviewprofilefromVP(versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1030,
                                                new String[]{getArguments().getString("MatriId"), getArguments().getString("viewprof")})));
                            }
                            // The request id 1030 matches the one passed to buildUrl, so the
                            // response reaches mListener (this fragment) tagged 1030.
                            ApiClient.getInstance().enqueue(call, mListener, 1030);
                            // The call is also kept in the shared pendingCalls list.
                            ApiClient.pendingCalls.add(call);
                        }
                    }, 1000);

                }
                // Without a photo URL a default avatar is shown. Another member's profile gets the
                // opposite-gender avatar; the member's own profile gets their own.
                if (photourl != null && !photourl.equalsIgnoreCase("")) {/* to load photo */
                    Constants.loadGlideImage(Ainstance, photourl, profimage, -1, -1,1);/* to add photo of view profile in actionbar */
                    Constants.loadGlideImage(Ainstance, photourl, pref_part_img, -1, -1,1);
                } else if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) { /* Gender check for Male */
                    if (!AppState.getInstance().getMemberMatriID().equals(profileMatriId)) { /* Dissimilar - opposite gender */
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                    } else {
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                    }
                } else { /* Gender check for Female */
                    if (!AppState.getInstance().getMemberMatriID().equals(profileMatriId)) { /* Dissimilar - opposite gender */
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_m_75x75_avatar));
                    } else {
                        profimage.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));/* to add default photo of view profile in actionbar */
                        pref_part_img.setImageDrawable(ContextCompat.getDrawable(Ainstance, R.drawable.add_photo_f_75x75_avatar));
                    }
                }

                // A missing PHOTOAVAILABLE key yields null and throws here, landing in the catch.
                // Without a photo, the member's own thumbnail opens AddPhotoScreen with this
                // fragment as the source.
                if (AppState.getInstance().getMemberStats() != null && !((String) AppState.getInstance().getMemberStats().get("PHOTOAVAILABLE")).equals("Y")) {
                    int defaultimg;
                    if (!AppState.getInstance().getMemberGender().equals("M"))
                        defaultimg = R.drawable.add_photo_f_75x75_avatar;
                    else
                        defaultimg = R.drawable.add_photo_m_75x75_avatar;
                    pref_prof_img.setImageResource(defaultimg);
                    pref_prof_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent addPhotoIntent = new Intent(getActivity().getApplicationContext(), AddPhotoScreen.class);
                            addPhotoIntent.putExtra("AddPhotoPageSource", "ViewProfileFragment");
                            startActivity(addPhotoIntent);
                        }
                    });
                } else {
                    // Passed to loadGlideImage in place of -1, the value given for the other
                    // images.
                    int networkErrorDrawable = AppState.getInstance().getMemberGender().equals("M") ?
                            R.drawable.male_under_val : R.drawable.female_under_val;
                    if (AppState.getInstance().getMemberStats() != null && !((String) AppState.getInstance().getMemberStats().get("PHOTOTHUMB")).isEmpty()) {
                        Constants.loadGlideImage(getActivity().getApplicationContext(), (String) AppState.getInstance().getMemberStats().get("PHOTOTHUMB"), pref_prof_img, networkErrorDrawable, -1,1);
                    } else {
                        Constants.loadGlideImage(getActivity().getApplicationContext(), "", pref_prof_img, networkErrorDrawable, -1,1);
                    }
                }

                pref_part_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GAVariables.EVENT_PRE_ACTION = "ViewprofilePPSec";
                        callEnlargePhoto();
                    }
                });

                // Viewing one's own profile hides shortlist, sets CURRENT_PAGE_TYPE to 1048 and
                // uses photo view type 1079 instead of 1078.
                if (AppState.getInstance().getMemberMatriID().equals(profileMatriId)) {/* To hide shortlist button for similar profile */
                    vp_shortlist.setVisibility(View.GONE);
                    AppState.getInstance().CURRENT_PAGE_TYPE = 1048;
                    photo_view_type = 1079;
                } else
                    photo_view_type = 1078;/* Normal Photo view Request*/


                /* for the unified view profile*/
                if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {

                    /* for the unified view profile*/
                    PreAge = (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.AGE != null) ? (AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.AGE + " Yrs, ") : PreAge;
                    // Falls back to the earlier PreHeight when the entry is out of range or has no
                    // height.
                    PreHeight = (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.HEIGHT != null) ?
                            AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.HEIGHT : PreHeight;

                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.HEIGHT != null) {/* View specification */
                        // Keeps the part before '/', then turns units into marks and drops spaces.
                        // For example, "5 Ft 6 In / 167 Cms" gives "5'6\", ". A HEIGHT without '/'
                        // makes indexOf return -1, substring throws, and the catch runs.
                        PreHeight = PreHeight.substring(0, PreHeight.indexOf('/')).toLowerCase();
                        PreHeight = PreHeight.replace("ft", "'");
                        PreHeight = PreHeight.replace("in", "\"");
                        PreHeight = PreHeight.replace(" ", "");
                        PreHeight = PreHeight + ", ";
                    }

                    prof_name.setText(Constants.fromAppHtml(profileName));
                }
                /* for view profile for basic list*/
                if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                    PreAge = (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).AGE != null) ? (AppState.getInstance().Basiclist.get(searchlist_position).AGE + " Yrs, ") : PreAge;
                    PreHeight = (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).HEIGHT != null) ?
                            AppState.getInstance().Basiclist.get(searchlist_position).HEIGHT : PreHeight;
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).HEIGHT != null) {/* View specification */
                        PreHeight = PreHeight.substring(0, PreHeight.indexOf('/')).toLowerCase();
                        PreHeight = PreHeight.replace("ft", "'");
                        PreHeight = PreHeight.replace("in", "\"");
                        PreHeight = PreHeight.replace(" ", "");
                        PreHeight = PreHeight + ", ";
                    }
                    prof_name.setText(Constants.fromAppHtml(profileName));
                }

                /*if block for Unified View Profile post and pre fetch list*/
                if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {

                    String Location = "";
                    // City and state get ", " and country gets ". "; values that are "" or "-" are
                    // skipped. For example, "Chennai, Tamil Nadu, India. ".
                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.CITY != null) {
                        String cityName = AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.CITY;
                        Location = Location + ((cityName.equals("") || cityName.equals("-")) ? "" : (cityName + ", "));
                    }
                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.STATE != null) {
                        String stateName = AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.STATE;
                        Location = Location + ((stateName.equals("") || stateName.equals("-")) ? "" : (stateName + ", "));
                    }
                    if (AppState.getInstance().unified_matriId_list.size() > searchlist_position && AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.COUNTRY != null) {
                        String countryName = AppState.getInstance().unified_matriId_list.get(searchlist_position).PROFILE.COUNTRY;
                        Location = Location + ((countryName.equals("") || countryName.equals("-")) ? "" : (countryName + ". "));
                    }
                    tv_prof_location.setVisibility(View.VISIBLE);
                    // Unlike the basic-list branch, this inserts another ", " after PreHeight,
                    // which already ends in ", " when a height was parsed.
                    tv_prof_location.setText(Constants.fromAppHtml((PreAge + PreHeight) + ", " + Location));
                }



                /* else part for unified view profile*/
                if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                    String Location = "";
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).CITY != null) {
                        String cityName = AppState.getInstance().Basiclist.get(searchlist_position).CITY;
                        Location = Location + ((cityName.equals("") || cityName.equals("-")) ? "" : (cityName + ", "));
                    }
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).STATE != null) {
                        String stateName = AppState.getInstance().Basiclist.get(searchlist_position).STATE;
                        Location = Location + ((stateName.equals("") || stateName.equals("-")) ? "" : (stateName + ", "));
                    }
                    if (AppState.getInstance().Basiclist.size() > searchlist_position && AppState.getInstance().Basiclist.get(searchlist_position).COUNTRY != null) {
                        String countryName = AppState.getInstance().Basiclist.get(searchlist_position).COUNTRY;
                        Location = Location + ((countryName.equals("") || countryName.equals("-")) ? "" : (countryName + ". "));
                    }
                    tv_prof_location.setVisibility(View.VISIBLE);
                    tv_prof_location.setText(Constants.fromAppHtml((PreAge + PreHeight) + Location));
                    // The notify status is hidden only on this basic-list path.
                    tv_prof_notifystatus.setVisibility(View.GONE);
                }
            } else {

                vp_ProgressBar.setVisibility(View.GONE);
                vp_error_screen.setVisibility(View.VISIBLE);
                Config.getInstance().reportNetworkProblem();
                // getIdentifier looks up "error70" by name. If it is absent the id is 0 and
                // setText throws Resources.NotFoundException.
                vp_err_msg.setText(getResources().getIdentifier("error70", "string", Ainstance.getPackageName()));
                reloadViewProfile();
                // This flag is set on both failure paths, offline and exception.
                AppState.getInstance().VIEW_PROFILE_FLAG = true;
            }
        } catch (Exception exc) {
            // The progress bar is looked up again from view in case the failure happened before it
            // was assigned. The inner try keeps a second failure from escaping, and both
            // exceptions are logged.
            try {
                vp_ProgressBar = (LinearLayout) this.view.findViewById(R.id.vp_ProgressBar);
                vp_ProgressBar.setVisibility(View.GONE);
                vp_error_screen.setVisibility(View.VISIBLE);
                vp_err_msg.setText(getResources().getString(R.string.try_ltr));
                reloadViewProfile();
                AppState.getInstance().VIEW_PROFILE_FLAG = true;
            } catch (Exception ex) {
                exe_track.TrackLog(ex);
            }
            exe_track.TrackLog(exc);
        }
    }

}
