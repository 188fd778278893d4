package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import app.api.ResponseListener;
import g.n.a.h_2;
import java.util.ArrayList;

import app.model.ProfileSummary;
import app.model.ProfileResponse;
import app.model.WhoViewedResponse;
import prefs.PreferenceStore;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements
        ResponseListener, VPRequestListener,
        View.OnClickListener, ViewProfileActivity.moveVoiceInterface,
        FragmentCommunicator {
    public int page_type;
    public String LASTCOMMUNICATIONID;
    public Activity Ainstance;
    public int selectdiscoverlist;
    public ProfileResponse vp_obj;
    public String profileMatriId;

    public ArrayList<WhoViewedResponse.ViewedProfile> memberAlsoViewedProfileList = new ArrayList<>();

    public ExceptionTrack exe_track = ExceptionTrack.getInstance();

    public int searchlist_position = 0;

    /**
     * Open VP from clicking Member also viewed profile and open in singleVP format
     * @param position selected id
     */
    public void openViewProfileFromMemberAlsoViewed(int position) {

        // The ViewPager variant reads this flag to pick its insertion mode.
        AppState.getInstance().fromMAVForSingleVP = true;

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<ProfileSummary>();

        // Basiclist is backed up before it is cleared. Afterwards it holds only the current
        // profile and its also-viewed list.
        AppState.getInstance().Basiclist_For_MAV_SingleProf = new ArrayList<>();

        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_MAV_SingleProf.addAll(AppState.getInstance().Basiclist);
            AppState.getInstance().Basiclist.clear();
        } else {
            AppState.getInstance().Basiclist = new ArrayList<>();
        }

        final ProfileSummary pro = new ProfileSummary();
        pro.MATRIID = profileMatriId;
        // vp_obj and each PROFILEDET section read here must be non-null; only PHOTOINFO is
        // checked.
        pro.NAME = vp_obj.PROFILEDET.PERSONALINFO.NAME;
        pro.AGE = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        pro.CITY = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        pro.PROFILESTATUS = 0;
        pro.HEIGHT = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        pro.RELIGION = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION;
        pro.CASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
        pro.SUBCASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.SUBCASTE;
        pro.STAR = vp_obj.PROFILEDET.RELIGIOUSINFO.STAR;
        pro.STATE = vp_obj.PROFILEDET.LOCATIONINFO.STATE;
        pro.COUNTRY = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        pro.EDUCATION = vp_obj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY;
        pro.OCCUPATION = vp_obj.PROFILEDET.PROFESSIONALINFO.OCCUPATION;
        if (vp_obj.PROFILEDET.PHOTOINFO == null) {
            pro.PHOTOAVAILABLE = "N";
        } else {
            pro.PHOTOAVAILABLE = vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE;
            pro.PHOTOPROTECTED = "N";
            // The thumbnail source depends on the stored NodeCallFromApi value: 0 reads the
            // THUMBIMGS array, 1 reads the THUMBIMGSDET list. Any other value leaves THUMBNAME
            // unset.
            if (((Integer) new PreferenceStore().get("NodeCallFromApi", Integer.valueOf(0))).intValue() == 0
                    && vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null) {
                // Index 0 is read without a length check, so a non-null THUMBIMGS must hold at
                // least one entry.
                pro.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            } else if (((Integer) new PreferenceStore().get("NodeCallFromApi", Integer.valueOf(0))).intValue() == 1) {
                if (vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null) {
                    pro.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET.get(0);
                }
            }
        }
        pro.PHONEVERIFIED = vp_obj.PROFILEDET.OTHERINFO.PHONEVERIFIED;
        pro.ONLINESTATUS = vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS;
        pro.LASTLOGIN = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN;
        pro.IDEALMATCH = "N";
        pro.HIGHLIGHTTYPE = "";
        pro.PROFILESHORTLISTED = "N";
        pro.LASTCOMMUNICATION = 0;
        pro.LASTCOMMUNICATIONDATE = "0000-00-00";
        pro.LASTCOMMUNICATIONID = "N";
        pro.PROFILEHIGHLIGHTTYPE = 0;
        pro.IGNORED = "N";
        pro.BLOCKED = "N";
        pro.EIPMDET = 1;
        pro.NRITAG = 0;
        // Only the current profile carries the discover id; the also-viewed entries keep the
        // default.
        pro.RANDOMDISCOVERID = selectdiscoverlist;

        vpBasiclist.add(pro);

        for (int i = 0; i < memberAlsoViewedProfileList.size(); i++) {
            final ProfileSummary vp = new ProfileSummary();
            vp.MATRIID = memberAlsoViewedProfileList.get(i).ID;

            vp.NAME = memberAlsoViewedProfileList.get(i).NAME;
            vp.AGE = memberAlsoViewedProfileList.get(i).AGE;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            if (memberAlsoViewedProfileList.get(i).PHOTOURL != null && memberAlsoViewedProfileList.get(i).PHOTOURL.length > 0) {
                vp.THUMBNAME = memberAlsoViewedProfileList.get(i).PHOTOURL[0];
            }
            vp.PROFILESTATUS = 0;
            vp.HEIGHT = memberAlsoViewedProfileList.get(i).HEIGHT;
            vp.RELIGION = memberAlsoViewedProfileList.get(i).RELIGION;
            vp.CASTE = memberAlsoViewedProfileList.get(i).CASTE;
            vp.SUBCASTE = memberAlsoViewedProfileList.get(i).SUBCASTE;
            vp.STAR = memberAlsoViewedProfileList.get(i).STAR;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            vp.STATE = memberAlsoViewedProfileList.get(i).STATE;
            vp.COUNTRY = memberAlsoViewedProfileList.get(i).COUNTRY;
            vp.EDUCATION = memberAlsoViewedProfileList.get(i).EDUCATION;
            vp.OCCUPATION = memberAlsoViewedProfileList.get(i).OCCUPATION;
            vp.PHOTOAVAILABLE = memberAlsoViewedProfileList.get(i).PHOTOAVAILABLE;
            vp.PHOTOPROTECTED = "N";
            vp.PHONEVERIFIED = memberAlsoViewedProfileList.get(i).PHONEVERIFIED;
            vp.ONLINESTATUS = memberAlsoViewedProfileList.get(i).ONLINESTATUS;
            vp.LASTLOGIN = memberAlsoViewedProfileList.get(i).LASTLOGIN;
            vp.IDEALMATCH = "N";
            vp.HIGHLIGHTTYPE = "";
            vp.PROFILESHORTLISTED = "N";
            vp.LASTCOMMUNICATION = 0;
            vp.LASTCOMMUNICATIONDATE = "0000-00-00";
            vp.LASTCOMMUNICATIONID = "N";
            vp.PROFILEHIGHLIGHTTYPE = 0;
            vp.IGNORED = "N";
            vp.BLOCKED = "N";
            vp.EIPMDET = 1;
            vp.NRITAG = 0;

            vpBasiclist.add(vp);
        }

        // Index 0 of the new list is the current profile, so also-viewed position 0 maps to list
        // index 1.
        final int iVSPId = position + 1;

        // All Basiclist changes and the launch happen on the UI thread. The summaries are built on
        // the calling thread beforehand.
        Ainstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (AppState.getInstance().loadedMemberAlsoViewedSingleVP != null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size() > 0) {
                    try {
                        for (String data : AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                            for (int z = 0; z < AppState.getInstance().Basiclist.size(); z++) {
                                if (AppState.getInstance().Basiclist.get(z).MATRIID.equals(data)) {
                                    AppState.getInstance().Basiclist.remove(z);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                int i = 0;
                int k = 0;
                for (ProfileSummary data : vpBasiclist) {
                    AppState.getInstance().Basiclist.add(i, data);
                    // The first entry is the current profile. It is left out of the recorded IDs
                    // so the next cleanup keeps it.
                    if (k > 0) {
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist.get(i).MATRIID);
                    }
                    i++;
                    k++;
                }

                int passpos = iVSPId;
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = passpos;
                viewProfileIntentData.page_type = page_type;
                final ViewProfileIntentData vpdata = viewProfileIntentData;

                Constants.callViewProfile(getActivity(), vpdata, false, 1);
                // The host activity is finished after the launch, so the new view-profile screen
                // replaces it.
                Ainstance.finish();

            }

        });
    }


    /**
     * Open VP from clicking Member also viewed profile and open in viewPageFormat
     * @param position selected id
     */
    public void openViewProfileFromMemberAlsoViewed_ViewPager(int position) {

        // Both branches put "MSV" at index 0, so the newest marker always comes first.
        if (AppState.getInstance().current_vsp_or_msv.size() == 0) {
            AppState.getInstance().current_vsp_or_msv.add("MSV");
        } else {
            AppState.getInstance().current_vsp_or_msv.add(0, "MSV");
        }

        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<ProfileSummary>();

        for (int i = 0; i < memberAlsoViewedProfileList.size(); i++) {
            final ProfileSummary vp = new ProfileSummary();
            vp.MATRIID = memberAlsoViewedProfileList.get(i).ID;
            vp.NAME = memberAlsoViewedProfileList.get(i).NAME;
            vp.AGE = memberAlsoViewedProfileList.get(i).AGE;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            if (memberAlsoViewedProfileList.get(i).PHOTOURL != null && memberAlsoViewedProfileList.get(i).PHOTOURL.length > 0) {
                vp.THUMBNAME = memberAlsoViewedProfileList.get(i).PHOTOURL[0];
            }
            vp.PROFILESTATUS = 0;
            vp.HEIGHT = memberAlsoViewedProfileList.get(i).HEIGHT;
            vp.RELIGION = memberAlsoViewedProfileList.get(i).RELIGION;
            vp.CASTE = memberAlsoViewedProfileList.get(i).CASTE;
            vp.SUBCASTE = memberAlsoViewedProfileList.get(i).SUBCASTE;
            vp.STAR = memberAlsoViewedProfileList.get(i).STAR;
            vp.CITY = memberAlsoViewedProfileList.get(i).CITY;
            vp.STATE = memberAlsoViewedProfileList.get(i).STATE;
            vp.COUNTRY = memberAlsoViewedProfileList.get(i).COUNTRY;
            vp.EDUCATION = memberAlsoViewedProfileList.get(i).EDUCATION;
            vp.OCCUPATION = memberAlsoViewedProfileList.get(i).OCCUPATION;
            vp.PHOTOAVAILABLE = memberAlsoViewedProfileList.get(i).PHOTOAVAILABLE;
            vp.PHOTOPROTECTED = "N";
            vp.PHONEVERIFIED = memberAlsoViewedProfileList.get(i).PHONEVERIFIED;
            vp.ONLINESTATUS = memberAlsoViewedProfileList.get(i).ONLINESTATUS;
            vp.LASTLOGIN = memberAlsoViewedProfileList.get(i).LASTLOGIN;
            vp.IDEALMATCH = "N";
            vp.HIGHLIGHTTYPE = "";
            vp.PROFILESHORTLISTED = "N";
            vp.LASTCOMMUNICATION = 0;
            vp.LASTCOMMUNICATIONDATE = "0000-00-00";
            vp.LASTCOMMUNICATIONID = "N";
            vp.PROFILEHIGHLIGHTTYPE = 0;
            vp.IGNORED = "N";
            vp.BLOCKED = "N";
            vp.EIPMDET = 1;
            vp.NRITAG = 0;
            vpBasiclist.add(vp);
        }
        final int iVSPId = position + 1;
        Ainstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int basic_list_pos_value = 0;
                // The anchor is set only while it is -1 and is kept across calls, so repeated taps
                // insert after the same profile. For 1270 it is the last entry of the list.
                if (page_type == 1270 && AppState.getInstance().save_searchpos_foralsoviewed==-1){
                    AppState.getInstance().save_searchpos_foralsoviewed = AppState.getInstance().Basiclist.size() - 1;
                }
                if (AppState.getInstance().save_searchpos_foralsoviewed == -1) {
                    AppState.getInstance().save_searchpos_foralsoviewed = searchlist_position;
                }

                basic_list_pos_value = AppState.getInstance().save_searchpos_foralsoviewed;
                // Entries inserted by an earlier tap are removed by ID before new ones go in, so
                // the list holds one set of also-viewed profiles at a time. Only the first match
                // for each ID is removed.
                if (AppState.getInstance().loadedMemberAlsoViewed != null && AppState.getInstance().loadedMemberAlsoViewed.size() > 0) {
                    try {
                        for (String data : AppState.getInstance().loadedMemberAlsoViewed) {
                            for (int z = 0; z < AppState.getInstance().Basiclist.size(); z++) {
                                if (AppState.getInstance().Basiclist.get(z).MATRIID.equals(data)) {
                                    AppState.getInstance().Basiclist.remove(z);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedMemberAlsoViewed.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }

                if (AppState.getInstance().loadedMemberAlsoViewedSingleVP != null && AppState.getInstance().loadedMemberAlsoViewedSingleVP.size() > 0) {
                    try {
                        for (String data : AppState.getInstance().loadedMemberAlsoViewedSingleVP) {
                            for (int z = 0; z < AppState.getInstance().Basiclist.size(); z++) {
                                if (AppState.getInstance().Basiclist.get(z).MATRIID.equals(data)) {
                                    AppState.getInstance().Basiclist.remove(z);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.clear();
                        // After a single-VP round the current profile sits at index 0 of
                        // Basiclist, so inserts restart right after it.
                        basic_list_pos_value = 0;
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                int j = 1;
                if(AppState.getInstance().fromMAVForSingleVP) {
                    for (ProfileSummary data : vpBasiclist) {
                        int k = basic_list_pos_value + j;

                        AppState.getInstance().Basiclist.add(k, data);
                        // This records the ID at k - 1, the entry just before the one inserted;
                        // for j = 1 that is the anchor entry.
                        AppState.getInstance().loadedMemberAlsoViewedSingleVP.add(AppState.getInstance().Basiclist.get(k - 1).MATRIID);
                        j++;
                    }
                }
                else{
                    for (ProfileSummary data : vpBasiclist) {
                        int k = basic_list_pos_value + j;
                        if (page_type == 1270) {
                            AppState.getInstance().Basiclist.add(data);
                            int size = AppState.getInstance().Basiclist.size();
                            if (size != 0) {
                                AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist.get(size - 1).MATRIID);
                            }
                        } else {
                            // add(k) accepts k only up to size. When anchor plus offset runs past
                            // the end, the entry goes to the front and is not recorded for later
                            // removal.
                            if (AppState.getInstance().Basiclist.size() != 0 && AppState.getInstance().Basiclist.size() >= k) {
                                AppState.getInstance().Basiclist.add(k, data);
                                AppState.getInstance().loadedMemberAlsoViewed.add(AppState.getInstance().Basiclist.get(k).MATRIID);
                            } else {
                                AppState.getInstance().Basiclist.add(0, data);
                            }
                        }
                        j++;
                    }
                }

                int passpos;
                if (page_type == 1270) {
                    if (AppState.getInstance().pending_flag == 0) {
                        if (AppState.getInstance().Basiclist.size() != 0) {
                            // With the also-viewed entries appended at the end, size - j is the
                            // index of the last original entry, so adding position + 1 lands on
                            // the tapped one. Example: 10 original entries and 3 appended give
                            // size 13 and j 4; tap position 1 gives 9 + 2 = 11, the second
                            // appended entry.
                            passpos = (AppState.getInstance().Basiclist.size() - j) + iVSPId;
                            // Once set, later calls take the anchor + position + 1 branch instead
                            // of working from the list size.
                            AppState.getInstance().pending_flag = 1;
                        } else {
                            passpos = iVSPId + j;
                        }
                    } else {
                        passpos = basic_list_pos_value + iVSPId;
                    }
                } else {
                    // Entries were inserted from anchor + 1 onward, so anchor + position + 1 is
                    // the tapped one. Example: anchor 4 and position 0 give 5.
                    passpos = basic_list_pos_value + iVSPId;
                }

                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = passpos;
                // The field itself is overwritten, so any later call on this fragment no longer
                // takes the 1270 paths.
                page_type = 1334;
                viewProfileIntentData.page_type = page_type;
                final ViewProfileIntentData vpdata = viewProfileIntentData;
                if (Ainstance instanceof ViewProfilePagerActivity) {
                    ((ViewProfilePagerActivity) Ainstance).getViewSimilar();
                }
                Constants.callViewProfile(getActivity(), vpdata, false, 1);
                Ainstance.finish();
            }

        });
    }

}
