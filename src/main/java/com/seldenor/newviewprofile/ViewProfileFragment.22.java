package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;

import g.n.a.h_2;

import app.glide.e_2;
import java.util.ArrayList;
import java.util.Iterator;

import app.model.DiscoverListResponse;
import app.model.ProfileSummary;
import app.model.ProfileResponse;

import app.api.ResponseListener;
import storage.PreferenceStore;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {
    // Passed on to the next profile screen. 1270 changes where Discover entries go, and 1349 is
    // set once one has been opened.
    public int page_type;

    public String profileMatriId;
    public Activity Ainstance;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public long loadingViewprofileStart = 0L;

    public String LASTCOMMUNICATIONID;

    public Handler eiHandler;
    public int selectdiscoverlist;		//0 - Discover Local List, 1 - Discover Profession List, 2 - Discover Star Matches List, 3 - Discover Educational List,
    //4 - Featured Profiles List
    public Handler eiunHandler;

    public ProfileResponse vp_obj;

    // Used as the insertion point only when no search position has been saved yet.
    public int searchlist_position = 0;



    @Override
    public void onStart() {
        super.onStart();
        // Start time of the profile load, taken each time the fragment starts.
        loadingViewprofileStart = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pending callbacks and messages are dropped so nothing posted to these handlers runs
        // after the fragment stops.
        if (eiHandler != null)
            eiHandler.removeCallbacksAndMessages(null);

        if (eiunHandler != null)
            eiunHandler.removeCallbacksAndMessages(null);

        e_2.a(getActivity().getApplicationContext()).a();
    }

    // Rebuilds the shared list with the opened profile first and the chosen Discover list after
    // it, opens the tapped Discover profile and finishes this activity. vp_obj and its PROFILEDET
    // sections must be loaded before the call.
    public void openViewProfileFromDiscover(final int position_) {

        AppState.getInstance().fromDiscoverSingleVp = true;

        final int position = position_;

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();

        AppState.getInstance().Basiclist_For_Discover_SingleProf = new ArrayList<>();

        // The current list is kept in Basiclist_For_Discover_SingleProf and then emptied, so the
        // rebuilt list starts with the opened profile.
        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_Discover_SingleProf.addAll(AppState.getInstance().Basiclist);
            AppState.getInstance().Basiclist.clear();
        } else
            AppState.getInstance().Basiclist = new ArrayList<>();


        final ProfileSummary oa = new ProfileSummary();

        oa.MATRIID = profileMatriId;
        oa.NAME = vp_obj.PROFILEDET.PERSONALINFO.NAME;
        oa.AGE = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        oa.CITY = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        oa.PROFILESTATUS = 0;
        oa.HEIGHT = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        oa.RELIGION = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION;
        oa.CASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
        oa.SUBCASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.SUBCASTE;
        oa.STAR = vp_obj.PROFILEDET.RELIGIOUSINFO.STAR;
        oa.STATE = vp_obj.PROFILEDET.LOCATIONINFO.STATE;
        oa.COUNTRY = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        oa.EDUCATION = vp_obj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY;
        oa.OCCUPATION = vp_obj.PROFILEDET.PROFESSIONALINFO.OCCUPATION;

        // Without photo details the summary is marked as having no photo, and no thumbnail is set.
        if (vp_obj.PROFILEDET.PHOTOINFO == null) {
            oa.PHOTOAVAILABLE = "N";
        } else {
            oa.PHOTOAVAILABLE = vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE;
            oa.PHOTOPROTECTED = "N";
            // A stored value of 0 reads the thumbnail from the THUMBIMGS array and 1 from the
            // THUMBIMGSDET list. Any other value leaves THUMBNAME unset. Both take the first
            // image.
            if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 0) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    oa.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if ((Integer) new PreferenceStore().get("NodeCallFromApi", 0) == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    oa.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
            }
        }


        oa.PHONEVERIFIED = vp_obj.PROFILEDET.OTHERINFO.PHONEVERIFIED;
        oa.ONLINESTATUS = vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS;
        oa.LASTLOGIN = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN;
        oa.IDEALMATCH = "N";
        oa.HIGHLIGHTTYPE = "";
        oa.PROFILESHORTLISTED = "N";
        oa.LASTCOMMUNICATION = 0;
        oa.LASTCOMMUNICATIONDATE = "0000-00-00";
        oa.LASTCOMMUNICATIONID = "N";
        oa.PROFILEHIGHLIGHTTYPE = 0;
        oa.IGNORED = "N";
        oa.BLOCKED = "N";
        oa.EIPMDET = 1;
        oa.NRITAG = 0;
        // The opened profile carries the Discover list index, while the Discover entries built
        // below carry 0.
        oa.RANDOMDISCOVERID = selectdiscoverlist;

        vpBasiclist.add(oa);

        final int iVSPId;

        ArrayList<DiscoverListResponse.DiscoverProfile> list = new ArrayList<>();
        // Values outside 0 to 4 leave list empty, so only the opened profile gets added.
        switch (selectdiscoverlist) {
            case 0:
                list = AppState.getInstance().DiscoverPreferredLocation;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City";
                break;
            case 1:
                list = AppState.getInstance().DiscoverPreferredProf;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession";
                break;
            case 2:
                list = AppState.getInstance().DiscoverCompatibleStar;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar";
                break;
            case 3:
                list = AppState.getInstance().DiscoverPreferredEduc;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education";
                break;
            case 4:
                list = AppState.getInstance().DiscoverFeaturedProfiles;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured";
                break;
        }

        for (int i = 0; i < list.size(); i++) {
            final ProfileSummary oa_1 = new ProfileSummary();

            oa_1.MATRIID = list.get(i).MATRIID;
            oa_1.NAME = list.get(i).NAME;
            oa_1.AGE = list.get(i).AGE;
            oa_1.CITY = list.get(i).CITY;
            oa_1.THUMBNAME = list.get(i).THUMBNAME;

            oa_1.PROFILESTATUS = 0;
            oa_1.HEIGHT = null;
            oa_1.RELIGION = null;
            oa_1.CASTE = null;
            oa_1.SUBCASTE = null;
            oa_1.STAR = null;
            oa_1.STATE = null;
            oa_1.COUNTRY = null;
            oa_1.EDUCATION = null;
            oa_1.OCCUPATION = null;
            oa_1.PHOTOAVAILABLE = null;
            oa_1.PHOTOPROTECTED = "N";

            oa_1.PHONEVERIFIED = null;
            oa_1.ONLINESTATUS = null;
            oa_1.LASTLOGIN = null;
            oa_1.IDEALMATCH = "N";
            oa_1.HIGHLIGHTTYPE = "";
            oa_1.PROFILESHORTLISTED = "N";
            oa_1.LASTCOMMUNICATION = 0;
            oa_1.LASTCOMMUNICATIONDATE = "0000-00-00";
            oa_1.LASTCOMMUNICATIONID = "N";
            oa_1.PROFILEHIGHLIGHTTYPE = 0;
            oa_1.IGNORED = "N";
            oa_1.BLOCKED = "N";
            oa_1.EIPMDET = 1;
            oa_1.NRITAG = 0;
            oa_1.RANDOMDISCOVERID = 0;

            vpBasiclist.add(oa_1);
        }

        // Index 0 of the new list holds the opened profile, so the tapped Discover entry at
        // position ends up at position + 1.
        iVSPId = position + 1;

        Ainstance.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                if (AppState.getInstance().loadedDiscoverSingleVP != null && AppState.getInstance().loadedDiscoverSingleVP.size() > 0) {

                    try {
                        for (Iterator<String> it = AppState.getInstance().loadedDiscoverSingleVP.iterator(); it.hasNext(); ) {
                            String matri = it.next();

                            // For each tracked ID only the first matching entry is removed.
                            // Duplicates stay.
                            for (int k = 0; k < AppState.getInstance().Basiclist.size(); k++) {
                                if (AppState.getInstance().Basiclist.get(k).MATRIID.equals(matri)) {
                                    AppState.getInstance().Basiclist.remove(k);
                                    break;
                                }
                            }
                        }

                        AppState.getInstance().loadedDiscoverSingleVP.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                // The opened profile goes first, followed by the Discover profiles that get tracked
                for (int j = 0, k = 0; j < vpBasiclist.size(); j++, k++) {
                    AppState.getInstance().Basiclist.add(k, vpBasiclist.get(j));
                    // Only the Discover entries are tracked, not the opened profile, so the next
                    // call removes just those from the list.
                    if (j > 0)
                        AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                }
                ViewProfileIntentData syncVP = new ViewProfileIntentData();
                syncVP.position = iVSPId;
                syncVP.page_type = page_type;
                Constants.callViewProfile(getActivity(),syncVP, false, 1);

                // The tapped entry is removed from its Discover list only after its index has been
                // handed over in syncVP. Positions beyond the list size are skipped.
                switch (selectdiscoverlist) {
                    case 0:
                        if (AppState.getInstance().DiscoverPreferredLocation != null) {
                            if (AppState.getInstance().DiscoverPreferredLocation.size() > position)
                                AppState.getInstance().DiscoverPreferredLocation.remove(position);
                        }
                        break;
                    case 1:
                        if (AppState.getInstance().DiscoverPreferredProf != null) {
                            if (AppState.getInstance().DiscoverPreferredProf.size() > position)
                                AppState.getInstance().DiscoverPreferredProf.remove(position);
                        }
                        break;
                    case 2:
                        if (AppState.getInstance().DiscoverCompatibleStar != null) {
                            if (AppState.getInstance().DiscoverCompatibleStar.size() > position)
                                AppState.getInstance().DiscoverCompatibleStar.remove(position);
                        }
                        break;
                    case 3:
                        if (AppState.getInstance().DiscoverPreferredEduc != null) {
                            if (AppState.getInstance().DiscoverPreferredEduc.size() > position)
                                AppState.getInstance().DiscoverPreferredEduc.remove(position);
                        }
                        break;
                    case 4:
                        if (AppState.getInstance().DiscoverFeaturedProfiles != null) {
                            if (AppState.getInstance().DiscoverFeaturedProfiles.size() > position)
                                AppState.getInstance().DiscoverFeaturedProfiles.remove(position);
                        }
                        break;
                }

                Ainstance.finish();
            }
        });
    }

    // Inserts the chosen Discover list into the shared list right after the saved search position,
    // or at its end for page type 1270. It then opens the tapped profile and finishes this
    // activity.
    public void openViewProfileFromDiscover_ViewPager(final int position_) {


        // Both branches put "DISCOVER" at the front, since add and add(0) do the same on an empty
        // list.
        if(AppState.getInstance().current_vsp_or_msv.size()==0)
            AppState.getInstance().current_vsp_or_msv.add("DISCOVER");
        else
            AppState.getInstance().current_vsp_or_msv.add(0,"DISCOVER");


        final int position = position_;

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();

        ArrayList<DiscoverListResponse.DiscoverProfile> list= new ArrayList<>();
        switch (selectdiscoverlist) {
            case 0:
                list = AppState.getInstance().DiscoverPreferredLocation;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-City";
                break;
            case 1:
                list = AppState.getInstance().DiscoverPreferredProf;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Profession";
                break;
            case 2:
                list = AppState.getInstance().DiscoverCompatibleStar;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Matchesstar";
                break;
            case 3:
                list = AppState.getInstance().DiscoverPreferredEduc;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Education";
                break;
            case 4:
                list = AppState.getInstance().DiscoverFeaturedProfiles;
                GAVariables.EVENT_PRE_ACTION = "DiscoverinVP-Featured";
                break;
        }

        for (int i = 0; i < list.size(); i++) {
            final ProfileSummary oa = new ProfileSummary();

            oa.MATRIID = list.get(i).MATRIID;
            oa.NAME = list.get(i).NAME;
            oa.AGE = list.get(i).AGE;
            oa.CITY = list.get(i).CITY;
            oa.THUMBNAME = list.get(i).THUMBNAME;

            oa.PROFILESTATUS = 0;
            oa.HEIGHT = null;
            oa.RELIGION = null;
            oa.CASTE = null;
            oa.SUBCASTE = null;
            oa.STAR = null;
            oa.CITY = list.get(i).CITY;
            oa.STATE = null;
            oa.COUNTRY = null;
            oa.EDUCATION = null;
            oa.OCCUPATION = null;
            oa.PHOTOAVAILABLE = list.get(i).PHOTOAVAILABLE;
            oa.PHOTOPROTECTED = "N";

            oa.PHONEVERIFIED = null;
            oa.ONLINESTATUS = null;
            oa.LASTLOGIN = null;
            oa.IDEALMATCH = "N";
            oa.HIGHLIGHTTYPE = "";
            oa.PROFILESHORTLISTED = "N";
            oa.LASTCOMMUNICATION = 0;
            oa.LASTCOMMUNICATIONDATE = "0000-00-00";
            oa.LASTCOMMUNICATIONID = "N";
            oa.PROFILEHIGHLIGHTTYPE = 0;
            oa.IGNORED = "N";
            oa.BLOCKED = "N";
            oa.EIPMDET = 1;
            oa.NRITAG = 0;

            vpBasiclist.add(oa);
        }

        final int iVSPId = position + 1;

        Ainstance.runOnUiThread(new Runnable() {

            @Override
            public void run() {


                int posit;

                // A value of -1 means no position has been saved yet. Page type 1270 saves the
                // last index, so later entries go after it. The saved value is kept across calls
                // and is not reset here.
                if(page_type==1270 && AppState.getInstance().save_searchpos_fordiscovervp==-1)
                    AppState.getInstance().save_searchpos_fordiscovervp=AppState.getInstance().Basiclist.size()-1;



                if(AppState.getInstance().save_searchpos_fordiscovervp==-1)
                    AppState.getInstance().save_searchpos_fordiscovervp=searchlist_position;

                posit = AppState.getInstance().save_searchpos_fordiscovervp;

                // IDs inserted by an earlier call are removed first, so repeated opens do not
                // stack the same Discover entries again.
                if (AppState.getInstance().loadedDiscoverProfile != null && AppState.getInstance().loadedDiscoverProfile.size() > 0) {

                    try {
                        for (Iterator<String> it = AppState.getInstance().loadedDiscoverProfile.iterator(); it.hasNext(); ) {
                            String matri = it.next();

                            for (int k = 0; k < AppState.getInstance().Basiclist.size(); k++) {
                                if (AppState.getInstance().Basiclist.get(k).MATRIID.equals(matri)) {
                                    AppState.getInstance().Basiclist.remove(k);
                                    break;
                                }

                            }
                        }

                        AppState.getInstance().loadedDiscoverProfile.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                if (AppState.getInstance().loadedDiscoverSingleVP != null && AppState.getInstance().loadedDiscoverSingleVP.size() > 0) {

                    try {
                        for (Iterator<String> it = AppState.getInstance().loadedDiscoverSingleVP.iterator(); it.hasNext(); ) {
                            String matri = it.next();

                            for (int k = 0; k < AppState.getInstance().Basiclist.size(); k++) {
                                if (AppState.getInstance().Basiclist.get(k).MATRIID.equals(matri)) {
                                    AppState.getInstance().Basiclist.remove(k);
                                    break;
                                }
                            }
                        }

                        AppState.getInstance().loadedDiscoverSingleVP.clear();
                        // Single-profile entries were placed at the head of the list, so once they
                        // are removed the insertion point falls back to the start. This reset is
                        // skipped if the removal throws.
                        posit = 0;
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }


                // Discover profiles are inserted right after the saved list position
                int offset = 1;
                // After a single-profile open the new entries are tracked as single-profile IDs,
                // so the block above removes them on the next call.
                if (AppState.getInstance().fromDiscoverSingleVp) {
                    for (int j = 0; j < vpBasiclist.size(); j++) {
                        int k = posit + offset;
                        AppState.getInstance().Basiclist.add(k, vpBasiclist.get(j));
                        AppState.getInstance().loadedDiscoverSingleVP.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                        offset++;
                    }


                } else {

                    for (int j = 0; j < vpBasiclist.size(); j++) {
                        int k = posit + offset;

                        if(page_type==1270)
                        {
                            // The size read before adding is the index the appended entry takes,
                            // so the tracked ID matches that entry.
                            int size=AppState.getInstance().Basiclist.size();
                            AppState.getInstance().Basiclist.add(vpBasiclist.get(j));
                            AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist.get(size).MATRIID);
                        }
                        else {
                            AppState.getInstance().Basiclist.add(k, vpBasiclist.get(j));
                            AppState.getInstance().loadedDiscoverProfile.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                        }
                        offset++;
                    }
                }
                int syncPos;

                if(page_type==1270 && AppState.getInstance().pending_flag==0)
                {
                    // Only on the first end-append for page type 1270. The offset now equals the
                    // number of appended entries plus one, so this lands on the tapped entry. With
                    // 10 entries before, 5 appended (offset 6) and position 2, it gives 15 - 6 + 3
                    // = 12, which is 10 + 2.
                    syncPos=AppState.getInstance().Basiclist.size()-offset+iVSPId;
                    AppState.getInstance().pending_flag=1;
                }
                else
                    syncPos = posit + iVSPId;

                // The page type is overwritten before it is passed on, so later calls on this
                // fragment see 1349, not 1270.
                page_type=1349;

                ViewProfileIntentData syncVP = new ViewProfileIntentData();
                syncVP.position = syncPos;
                syncVP.page_type = page_type;
                Constants.callViewProfile(getActivity(),syncVP, false, 1);

                switch (selectdiscoverlist) {
                    case 0:
                        if (AppState.getInstance().DiscoverPreferredLocation.size() > position)
                            AppState.getInstance().DiscoverPreferredLocation.remove(position);
                        break;
                    case 1:
                        if (AppState.getInstance().DiscoverPreferredProf.size() > position)
                            AppState.getInstance().DiscoverPreferredProf.remove(position);
                        break;
                    case 2:
                        if (AppState.getInstance().DiscoverCompatibleStar.size() > position)
                            AppState.getInstance().DiscoverCompatibleStar.remove(position);
                        break;
                    case 3:
                        if (AppState.getInstance().DiscoverPreferredEduc.size() > position)
                            AppState.getInstance().DiscoverPreferredEduc.remove(position);
                        break;
                    case 4:
                        if (AppState.getInstance().DiscoverFeaturedProfiles.size() > position)
                            AppState.getInstance().DiscoverFeaturedProfiles.remove(position);
                        break;
                }

                Ainstance.finish();
            }
        });
    }
}
