package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.prefs.PreferenceStore;
import g.n.a.h_2;

import java.util.ArrayList;

import app.model.ProfileSummary;
import app.model.ProfileResponse;
import app.model.SimilarProfilesResponse2;
import app.model.WhoViewedResponse;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import retrofit2.Call;

/**
 * Fragment for a single profile view. It also rebuilds the shared AppState.Basiclist with "similar
 * profiles", so the next profile screen can page through them.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2
        implements ResponseListener, VPRequestListener, View.OnClickListener, ViewProfileActivity.moveVoiceInterface, FragmentCommunicator {

    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    // API responses for calls made here are delivered back to this fragment.
    public ResponseListener mListener = this;
    public OnFragmentInteractionListener mListner;
    public ArrayList<SimilarProfilesResponse2.MatchProfile> viewSimilarProfileList = new ArrayList<>();

    public ProfileResponse vp_obj;
    public String profileMatriId, LASTCOMMUNICATIONID;
    public Activity Ainstance;
    public int page_type;
    public int searchlist_position = 0, selectdiscoverlist;

    public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class);

    // Offset and page size for the people-also-viewed request.
    public int WVStartLimit = 0, WVEndLimit = 20;

    // Puts the viewed profile first and its similar profiles after it in Basiclist, then opens the
    // chosen one and closes this screen.
    public void openViewProfileFromSimilar(final int SPosition) {
        // The newest "VSP" marker always goes to index 0. On an empty list, add and add(0, ...) do
        // the same thing.
        if(AppState.getInstance().current_vsp_or_msv.size() == 0) {
            AppState.getInstance().current_vsp_or_msv.add("VSP");
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0,"VSP");
        }
        AppState.getInstance().fromVSPForSingleVP = true;
        final ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();
        // The old Basiclist is copied aside and then cleared, so the single-profile list starts
        // empty. If Basiclist was null, a new list is made and nothing is copied.
        AppState.getInstance().Basiclist_For_ViewSimilar_SingleProf = new ArrayList<>();
        if (AppState.getInstance().Basiclist != null) {
            AppState.getInstance().Basiclist_For_ViewSimilar_SingleProf.addAll(AppState.getInstance().Basiclist);
            AppState.getInstance().Basiclist.clear();
        } else AppState.getInstance().Basiclist = new ArrayList<>();
        final ProfileSummary obj = new ProfileSummary();
        obj.MATRIID = profileMatriId;
        obj.NAME = vp_obj.PROFILEDET.PERSONALINFO.NAME;
        obj.AGE = vp_obj.PROFILEDET.PERSONALINFO.AGE;
        obj.CITY = vp_obj.PROFILEDET.LOCATIONINFO.CITY;
        obj.PROFILESTATUS = 0;
        obj.HEIGHT = vp_obj.PROFILEDET.PERSONALINFO.HEIGHT;
        obj.RELIGION = vp_obj.PROFILEDET.RELIGIOUSINFO.RELIGION;
        obj.CASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.CASTE;
        obj.SUBCASTE = vp_obj.PROFILEDET.RELIGIOUSINFO.SUBCASTE;
        obj.STAR = vp_obj.PROFILEDET.RELIGIOUSINFO.STAR;
        obj.STATE = vp_obj.PROFILEDET.LOCATIONINFO.STATE;
        obj.COUNTRY = vp_obj.PROFILEDET.LOCATIONINFO.COUNTRY;
        obj.EDUCATION = vp_obj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY;
        obj.OCCUPATION = vp_obj.PROFILEDET.PROFESSIONALINFO.OCCUPATION;
        // Without photo info, the profile is marked as having no photo and gets no thumbnail.
        if (vp_obj.PROFILEDET.PHOTOINFO == null) {
            obj.PHOTOAVAILABLE = "N";
        } else {
            obj.PHOTOAVAILABLE = vp_obj.PROFILEDET.PHOTOINFO.PHOTOAVAILABLE;
            obj.PHOTOPROTECTED = "N";
            /*PhotoRequest details save*/
            if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 0) {
                if(vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS != null)
                    obj.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGS.THUMBIMG[0];
            }
            else if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 1) {
                if(vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET != null)
                    obj.THUMBNAME = vp_obj.PROFILEDET.PHOTOINFO.THUMBIMGSDET .get(0);
            }
        }
        obj.PHONEVERIFIED = vp_obj.PROFILEDET.OTHERINFO.PHONEVERIFIED;
        obj.ONLINESTATUS = vp_obj.PROFILEDET.OTHERINFO.ONLINESTATUS;
        obj.LASTLOGIN = vp_obj.PROFILEDET.OTHERINFO.LASTLOGIN;
        obj.IDEALMATCH = "N";
        obj.HIGHLIGHTTYPE = "";
        obj.PROFILESHORTLISTED = "N";
        obj.LASTCOMMUNICATION = 0;
        obj.LASTCOMMUNICATIONDATE = "0000-00-00";
        obj.LASTCOMMUNICATIONID = "N";
        obj.PROFILEHIGHLIGHTTYPE = 0;
        obj.IGNORED = "N";
        obj.BLOCKED = "N";
        obj.EIPMDET = 1; // Initially Display the EIPM
        obj.NRITAG = 0;// No NRI_TAG appear
        // Only the viewed profile carries the discover-list id.
        obj.RANDOMDISCOVERID = selectdiscoverlist;
        vpBasiclist.add(obj);
        // Each similar profile is mapped with fixed defaults for the fields the similar response
        // does not supply.
        for (int i = 0; i<viewSimilarProfileList.size(); i++){
            ProfileSummary obj1 = new ProfileSummary();
            obj1.MATRIID = viewSimilarProfileList.get(i).ID;
            obj1.NAME = viewSimilarProfileList.get(i).NAME;
            obj1.AGE = viewSimilarProfileList.get(i).AGE;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.THUMBNAME = viewSimilarProfileList.get(i).PHOTOURL[0];
            obj1.PROFILESTATUS = 0;
            obj1.HEIGHT = viewSimilarProfileList.get(i).HEIGHT;
            obj1.RELIGION = viewSimilarProfileList.get(i).RELIGION;
            obj1.CASTE = viewSimilarProfileList.get(i).CASTE;
            obj1.SUBCASTE = viewSimilarProfileList.get(i).SUBCASTE;
            obj1.STAR = viewSimilarProfileList.get(i).STAR;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.STATE = viewSimilarProfileList.get(i).STATE;
            obj1.COUNTRY = viewSimilarProfileList.get(i).COUNTRY;
            obj1.EDUCATION = viewSimilarProfileList.get(i).EDUCATION;
            obj1.OCCUPATION = viewSimilarProfileList.get(i).OCCUPATION;
            obj1.PHOTOAVAILABLE = viewSimilarProfileList.get(i).PHOTOAVAILABLE;
            obj1.PHOTOPROTECTED = "N";
            obj1.PHONEVERIFIED = viewSimilarProfileList.get(i).PHONEVERIFIED;
            obj1.ONLINESTATUS = viewSimilarProfileList.get(i).ONLINESTATUS;
            obj1.LASTLOGIN = viewSimilarProfileList.get(i).LASTLOGIN;
            obj1.IDEALMATCH = "N";
            obj1.HIGHLIGHTTYPE = "";
            obj1.PROFILESHORTLISTED = "N";
            obj1.LASTCOMMUNICATION = 0;
            obj1.LASTCOMMUNICATIONDATE = "0000-00-00";
            obj1.LASTCOMMUNICATIONID = "N";
            obj1.PROFILEHIGHLIGHTTYPE = 0;
            obj1.IGNORED = "N";
            obj1.BLOCKED = "N";
            obj1.EIPMDET = 1; // Initially Display the EIPM
            obj1.NRITAG = 0;
            vpBasiclist.add(obj1);
        }
        // Index 0 of the rebuilt list is the profile being viewed, so similar profile SPosition
        // sits at SPosition + 1. For example, SPosition 2 opens index 3.
        final int screenPosition = SPosition + 1;
        // Basiclist is changed and the next screen launched on the UI thread. finish() then
        // replaces this screen with the new one.
        Ainstance.runOnUiThread(new Runnable() {
            public void run() {
                // Similar profiles added by an earlier call are removed by MATRIID, one match per
                // ID, before the new batch goes in. The tracking list is then cleared. Failures
                // are logged and the rebuild goes on.
                if (AppState.getInstance().loadedViewSimilarSingleVP != null && AppState.getInstance().loadedViewSimilarSingleVP.size() > 0) {
                    try {
                        for (String viewSimilarProf : AppState.getInstance().loadedViewSimilarSingleVP) {
                            for (int i = 0; i < AppState.getInstance().Basiclist.size(); i++) {
                                if (AppState.getInstance().Basiclist.get(i).MATRIID.equals(viewSimilarProf)) {
                                    AppState.getInstance().Basiclist.remove(i);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedViewSimilarSingleVP.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                // The batch is inserted at the front in order, so the current profile stays at
                // index 0. Only the similar entries (i > 0) are recorded, so a later call can
                // strip them again.
                int i = 0;
                for (ProfileSummary obj : vpBasiclist) {
                    AppState.getInstance().Basiclist.add(i,obj);
                    if (i > 0)
                        AppState.getInstance().loadedViewSimilarSingleVP.add(AppState.getInstance().Basiclist.get(i).MATRIID);
                    i++;
                }
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = screenPosition;
                viewProfileIntentData.page_type = ViewProfileFragment.this.page_type;
                Constants.callViewProfile(ViewProfileFragment.this.getActivity(), viewProfileIntentData, false, 1);
                Ainstance.finish();
            }
        });
    }

    // Pager variant. It inserts the similar profiles next to the saved list position instead of
    // rebuilding the list around the viewed profile.
    public void openViewProfileFromSimilar_ViewPager(final int SPosition) {
        if(AppState.getInstance().current_vsp_or_msv.size() == 0) {
            AppState.getInstance().current_vsp_or_msv.add("VSP");
        }else{
            AppState.getInstance().current_vsp_or_msv.add(0,"VSP");
        }
        ArrayList<ProfileSummary> vpBasiclist = new ArrayList<>();
        for (int i = 0; i<viewSimilarProfileList.size(); i++){
            ProfileSummary obj1 = new ProfileSummary();
            obj1.MATRIID = viewSimilarProfileList.get(i).ID;
            obj1.NAME = viewSimilarProfileList.get(i).NAME;
            obj1.AGE = viewSimilarProfileList.get(i).AGE;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.THUMBNAME = viewSimilarProfileList.get(i).PHOTOURL[0];
            obj1.PROFILESTATUS = 0;
            obj1.HEIGHT = viewSimilarProfileList.get(i).HEIGHT;
            obj1.RELIGION = viewSimilarProfileList.get(i).RELIGION;
            obj1.CASTE = viewSimilarProfileList.get(i).CASTE;
            obj1.SUBCASTE = viewSimilarProfileList.get(i).SUBCASTE;
            obj1.STAR = viewSimilarProfileList.get(i).STAR;
            obj1.CITY = viewSimilarProfileList.get(i).CITY;
            obj1.STATE = viewSimilarProfileList.get(i).STATE;
            obj1.COUNTRY = viewSimilarProfileList.get(i).COUNTRY;
            obj1.EDUCATION = viewSimilarProfileList.get(i).EDUCATION;
            obj1.OCCUPATION = viewSimilarProfileList.get(i).OCCUPATION;
            obj1.PHOTOAVAILABLE = viewSimilarProfileList.get(i).PHOTOAVAILABLE;
            obj1.PHOTOPROTECTED = "N";
            obj1.PHONEVERIFIED = viewSimilarProfileList.get(i).PHONEVERIFIED;
            obj1.ONLINESTATUS = viewSimilarProfileList.get(i).ONLINESTATUS;
            obj1.LASTLOGIN = viewSimilarProfileList.get(i).LASTLOGIN;
            obj1.IDEALMATCH = "N";
            obj1.HIGHLIGHTTYPE = "";
            obj1.PROFILESHORTLISTED = "N";
            obj1.LASTCOMMUNICATION = 0;
            obj1.LASTCOMMUNICATIONDATE = "0000-00-00";
            obj1.LASTCOMMUNICATIONID = "N";
            obj1.PROFILEHIGHLIGHTTYPE = 0;
            obj1.IGNORED = "N";
            obj1.BLOCKED = "N";
            obj1.EIPMDET = 1; // Initially Display the EIPM
            obj1.NRITAG = 0;
            vpBasiclist.add(obj1);
        }
        final int screenPosition = SPosition + 1;
        Ainstance.runOnUiThread(new Runnable() {
            public void run() {

                // For page type 1270 with no saved position, the anchor is the last entry of
                // Basiclist.
                if (page_type == 1270 && AppState.getInstance().save_searchpostion == -1) {
                    AppState.getInstance().save_searchpostion = AppState.getInstance().Basiclist.size() - 1;
                }
                // Otherwise the position falls back to the search list position this fragment was
                // given.
                if (AppState.getInstance().save_searchpostion == -1) {
                    AppState.getInstance().save_searchpostion = searchlist_position;
                }
                int currentPosition = AppState.getInstance().save_searchpostion;
                // Similar profiles added by an earlier pager call are removed by MATRIID before
                // the new ones are inserted.
                if (AppState.getInstance().loadedVSPProfile != null && AppState.getInstance().loadedVSPProfile.size() > 0) {
                    try {
                        for (String vspProfile : AppState.getInstance().loadedVSPProfile) {
                            for (int i = 0; i < AppState.getInstance().Basiclist.size(); i++) {
                                if (AppState.getInstance().Basiclist.get(i).MATRIID.equals(vspProfile)) {
                                    AppState.getInstance().Basiclist.remove(i);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedVSPProfile.clear();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                if (AppState.getInstance().loadedViewSimilarSingleVP != null && AppState.getInstance().loadedViewSimilarSingleVP.size() > 0) {
                    try {
                        for (String viewSimilarProf : AppState.getInstance().loadedViewSimilarSingleVP) {
                            for (int i = 0; i < AppState.getInstance().Basiclist.size(); i++) {
                                if (AppState.getInstance().Basiclist.get(i).MATRIID.equals(viewSimilarProf)) {
                                    AppState.getInstance().Basiclist.remove(i);
                                    break;
                                }
                            }
                        }
                        AppState.getInstance().loadedViewSimilarSingleVP.clear();
                        // After single-profile similar entries are removed, new entries are
                        // inserted from the start of the list.
                        currentPosition = 0;
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                // i starts at 1 so that inserts land after currentPosition. After the loop, i
                // equals the number of inserted profiles plus one.
                int i = 1;
                // currentPosition + i must not exceed Basiclist's size here, or
                // ArrayList.add(index, ...) throws.
                if(AppState.getInstance().fromVSPForSingleVP){
                    for (ProfileSummary obj : vpBasiclist) {
                        AppState.getInstance().Basiclist.add(currentPosition + i,obj);
                        AppState.getInstance().loadedViewSimilarSingleVP.add(AppState.getInstance().Basiclist.get(currentPosition + i).MATRIID);
                        i++;
                    }
                } else {
                    for (ProfileSummary obj : vpBasiclist) {
                        // For page type 1270, profiles are appended at the end, and each appended
                        // MATRIID is recorded.
                        if (page_type == 1270) {
                            AppState.getInstance().Basiclist.add(obj);
                            if (AppState.getInstance().Basiclist.size() != 0) {
                                AppState.getInstance().loadedVSPProfile.add(AppState.getInstance().Basiclist.get(AppState.getInstance().Basiclist.size() - 1).MATRIID);
                            }
                        } else {
                            // Entries go in after the anchor only while that index is within
                            // bounds. Otherwise they go to the front without being recorded, and
                            // successive ones end up in reverse order.
                            if (AppState.getInstance().Basiclist.size() != 0 && AppState.getInstance().Basiclist.size() >= (currentPosition + i)) {
                                AppState.getInstance().Basiclist.add(currentPosition + i, obj);
                                AppState.getInstance().loadedVSPProfile.add(AppState.getInstance().Basiclist.get(currentPosition + i).MATRIID);
                            } else {
                                AppState.getInstance().Basiclist.add(0, obj);
                            }
                        }
                        i++;
                    }
                }
                int getPosition = 0;
                if (page_type == 1270 && AppState.getInstance().pending_flag == 0) {

                    if (AppState.getInstance().Basiclist.size() != 0) {
                        // The appended block starts at size - (i - 1), so this gives the block
                        // start plus SPosition. For example, size 10 with 3 appended (i = 4) and
                        // SPosition 1 gives 10 - 4 + 2 = 8, the second appended profile.
                        // pending_flag makes this apply only once.
                        getPosition = ((AppState.getInstance().Basiclist.size() - i) + (screenPosition));
                        AppState.getInstance().pending_flag = 1;
                    } else {
                        getPosition = screenPosition + i;
                    }
                } else {
                    // Similar entries begin at currentPosition + 1, so SPosition 0 maps to
                    // currentPosition + 1.
                    getPosition = currentPosition + screenPosition;
                }
                ViewProfileIntentData viewProfileIntentData = new ViewProfileIntentData();
                viewProfileIntentData.position = getPosition;
                // The fragment's own page_type changes to 1280 as well as the intent's.
                ViewProfileFragment.this.page_type = 1280;
                viewProfileIntentData.page_type = ViewProfileFragment.this.page_type;
                // The pager activity is told before the next profile screen is launched.
                if(ViewProfileFragment.this.Ainstance instanceof ViewProfilePagerActivity)
                    ((ViewProfilePagerActivity) ViewProfileFragment.this.Ainstance).getViewSimilar();
                Constants.callViewProfile(ViewProfileFragment.this.getActivity(), viewProfileIntentData, false, 1);
                Ainstance.finish();
            }
        });
    }


    // Requests one page of people-also-viewed profiles, under request id 1334.
    public void peopleAlsoViewedRequest() {
        Call<WhoViewedResponse> listCall;
        // A preference value of 1 sends the request through the node Retrofit client. Any other
        // value uses the default client. The arguments are the same either way.
        if (((Integer) new PreferenceStore().getValue("NodeCallFromApi", 0)).intValue() == 1) {
            StringBuilder builder = new StringBuilder();
            // The first argument is built by appendMatriIdThenString with "~", followed by the app
            // version code.
            UiHelper.appendMatriIdThenString(builder, "~");
            listCall = RetroApiCallNode.apppeoplealsoviewedNode(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                    .buildUrl(1334, new String[]{getArguments()
                            .getString("MatriId"), Integer.toString(WVStartLimit), Integer.toString(WVEndLimit),vp_obj.PROFILEDET.PERSONALINFO.MOTHERTONGUEVAL})));
        } else {
            StringBuilder builder = new StringBuilder();
            UiHelper.appendMatriIdThenString(builder, "~");
            listCall = RetroApiCall.apppeoplealsoviewed(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder()
                    .buildUrl(1334, new String[]{getArguments()
                            .getString("MatriId"), Integer.toString(WVStartLimit), Integer.toString(WVEndLimit),vp_obj.PROFILEDET.PERSONALINFO.MOTHERTONGUEVAL})));
        }
        ApiClient.getInstance().enqueue(listCall, mListener, 1334);
        // The call is kept in ApiClient.pendingCalls along with the others issued.
        ApiClient.pendingCalls.add(listCall);
        // The offset moves on by one page as soon as the request is sent, not when it answers: 0,
        // 20, 40 and so on.
        WVStartLimit = WVStartLimit + WVEndLimit;
    }

    public void removeExtraProfilesfromList() {
        // This only forwards the request when hosted by ViewProfilePagerActivity.
        if (Ainstance instanceof ViewProfilePagerActivity && mListener != null) {
            mListner.removeExtraProfilesfromList();
        }
    }
}
