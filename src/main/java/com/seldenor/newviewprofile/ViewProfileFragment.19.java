package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.Show_Common_Alert_Dialog;
import com.seldenor.safematrimony.SafeMatrimonyActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.glide.ImageCacheManager;
import app.model.ProfileResponse;
import app.util.UiHelper;
import g.b.a.n_2;
import storage.PreferenceStore;
import java.lang.reflect.Field;

@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends Fragment implements ResponseListener,VPRequestListener,View.OnClickListener,ViewProfileActivity.moveVoiceInterface,FragmentCommunicator {
    public BmAppstate appstate;
    public Activity Ainstance;
    public TextView vp_err_msg;
    public Intent returnIntent;
    public boolean fromDaily6;
    public String CATEGORY;
    public boolean menu_visible = false;
    public OnFragmentInteractionListener mListner;
    public boolean chk = true;
    public String Father_Status ="0";
    public String Mother_Status ="0";
    public String Sibling_Details ="0";
    public String Hobbieinterest = "N";
    public String Smoking ="0";
    public String Drinking ="0";
    public String eating ="0";
    public String Photo_available ="N";
    public int Horoscope_available;
    public int horo_id;
    public int uploadHoroscope_available;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public String profileMatriId,profileName;
    public TextView vp_err_tap_msg;
    public boolean fromparentcontact = false;
    public boolean fromownprofile;
    public NestedScrollView customScroll;
    public ImageView pref_part_img;
    public ImageView profimage;
    public String Block_Check = "N";
    public String Ignore_Check ="N";
    public View view;
    public Menu menu;
    public ProfileResponse vp_obj;
    public LinearLayout vp_error_screen;
    public LinearLayout vp_ProgressBar;
    public int screenWidth;
    public boolean horo_payment = false;
    public boolean similarApiCall;
    public boolean peoplealsoViewedcall = false;
    public LinearLayout view_similar_loading;
    public ResponseListener mListener = this;
    public n_2 alertDialog_notes = null;
    public boolean notes_comm_flag = true;
    public String COMM_MSG = "";
    public String vp_phone_number = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        similarApiCall = true;
        // The clicked flag is reset on both create and destroy.
        Constants.clicked = false;

        // A flag value of exactly 1 enables the "also viewed" call.
        if(AppState.getInstance().WHOVIEWEDALSOVIEWEDFLAG == 1){
            peoplealsoViewedcall = true;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu eng_menu,MenuInflater inflater) {
        menu = eng_menu;
        // Clearing before inflating keeps repeated calls from stacking duplicate items.
        menu.clear();

        // Your own profile gets its own menu resource. Every other profile gets the shared one.
        if (fromownprofile)
            inflater.inflate(R.menu.ownviewprofile, menu);
        else
            inflater.inflate(R.menu.viewprofile, menu);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        AppState.getInstance().mMoveVoiceCallActivity = this;

        hide_menu();
        // Per-view shared state is reset here so values left by a previous profile do not leak
        // into this one.
        Constants.viewnoalreadyviewed = 0;
        AppState.getInstance().paypromoblur =  false;
        AppState.getInstance().returnIntent = null;
        returnIntent = new Intent();

        view = inflater.inflate(R.layout.fragment_view_profile, container, false);
        // The status is 1 while the view exists. onDestroy sets it back to 0.
        AppState.getInstance().Viewprofile_Status = 1;

        // Each value falls back to its default when absent. The int casts require the stored value
        // to be an Integer, or they throw ClassCastException.
        Father_Status = (String)UiHelper.buildParamWithKey("RememberPassword", "FatherOccupation",(Object)"0");
        Mother_Status = (String)UiHelper.buildParamWithKey("RememberPassword","MotherOccupation",(Object)"0");
        Sibling_Details = (String)UiHelper.buildParamWithKey("RememberPassword","Sibling_Details",(Object)"0");
        Hobbieinterest = (String)UiHelper.buildParam("HOBBIESINTEREST",(Object) "N");
        Smoking = (String)UiHelper.buildParamWithKey("RememberPassword","Smoking",(Object)"0");
        Drinking = (String)UiHelper.buildParamWithKey("RememberPassword","Drinking",(Object)"0");
        eating = (String)UiHelper.buildParamWithKey("RememberPassword","Eating",(Object)"0");
        Photo_available = (String)UiHelper.buildParamWithKey("RememberPassword","Photo_available",(Object)"0");
        Horoscope_available = (int)UiHelper.buildParamWithKey("RememberPassword","Horoscope_available",(Object)0);
        uploadHoroscope_available = (int)UiHelper.buildParamWithKey("RememberPassword","UploadHoroScope_available",(Object)0);

        Constants.reset_preference(Photo_available,Hobbieinterest,Horoscope_available,uploadHoroscope_available,eating,Drinking,Smoking,Father_Status,Mother_Status,Sibling_Details);


        // The width is taken in physical pixels of the default display.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;

        // Members of type "F" use category "EI". All others use "PM".
        if( UiHelper.isMemberType((Object)"F"))
            CATEGORY = "EI";
        else CATEGORY = "PM";

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppState.getInstance().Viewprofile_Status = 0;
        // getActivity() must still be non-null here to reach the application context.
        ImageCacheManager.getInstance(getActivity().getApplicationContext()).clearCache();
        Constants.clicked = false;
        if (customScroll != null && customScroll.isShown())
            customScroll.removeAllViews();

        // appstate is filled lazily from Ainstance, so Ainstance must already be set when the
        // fragment is destroyed.
        if (appstate == null)
            appstate = (BmAppstate) Ainstance.getApplicationContext();

        AppState.getInstance().VIEW_PROFILE_FLAG = true;
        COMM_MSG = "";
        ApiClient.reset();
        menu_visible = false;
        // The subtrees are unbound only when the view was inflated.
        if (view!=null) {
            Config.getInstance().unbindDrawables(view.findViewById(R.id.view_similar_single_layout));
            Config.getInstance().unbindDrawables(view.findViewById(R.id.FullProfDetails));
            Config.getInstance().unbindDrawables(view.findViewById(R.id.vp_mainheader));
        }
        // This is only a hint to the runtime and does not force collection.
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (profimage != null) profimage.setImageDrawable(null);


        // The counter grows on every view teardown and is saved, so it carries over between
        // profile views.
        AppState.getInstance().Viewprofile_count_rateus++;
        new PreferenceStore().save(UiHelper.getMemberStat(UiHelper.newBuilder("ViewProfileRateusCount")),AppState.getInstance().Viewprofile_count_rateus, new int[0]);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        mListner = null;

        // Clear the fragment's private child fragment manager through reflection
        try {
            // The private child fragment manager is cleared by field name through reflection. If
            // that name is not found in the Fragment class in use, the exception is logged and
            // rethrown unchecked, so detach fails with a crash.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {

            exe_track.TrackLog(e);
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {

            exe_track.TrackLog(e);
            throw new RuntimeException(e);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case R.id.vp_share:
                VpCommonDet vpcallapi32 = new VpCommonDet();
                vpcallapi32.vpshareProfile(getActivity(), vp_obj);
                break;
            case R.id.vp_edit:
                Ainstance.finish();
                break;
            case R.id.vp_block_unblock:
                // Only "N" takes the block path. Null or any other value is treated as already
                // blocked and goes to unblock.
                if(Block_Check!=null && Block_Check.equals("N")) {

                Show_Common_Alert_Dialog.setBlockAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.block_confirm_txt_lang,
                        new StringBuilder(Ainstance.getResources().getString(R.string.block_confirm_txt)).append("<Font color='#4ab883'> ").append(profileName).append(" </Font>")),mListener,profileMatriId);
                } else{

                        // Coming from refine search asks for confirmation first. Otherwise the
                        // unblock is sent straight away with no dialog.
                        if(AppState.getInstance().profileFromRefineSearch) {

                            Show_Common_Alert_Dialog.setUnBlockAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.block_confirm_txt_lang,
                                new StringBuilder(Ainstance.getResources().getString(R.string.unblk_mem_confrm)).append("<Font color='#4ab883'> ").append(profileName).append(" </Font>")),mListener,profileMatriId);
                        } else {

                            // A new Handler() binds to the calling thread's looper. Menu callbacks
                            // run on the main thread, so the unblock request (service 1262) runs
                            // there after this callback returns.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {

                                    Bundle bundle = UiHelper.createBundle("urlConstant", "unblock_profile");
                                    bundle.putString("UnBlockMatriId", profileMatriId);
                                    VpCommonDet mVpCommDet = new VpCommonDet();
                                    mVpCommDet.callVPService(bundle, 1262, mListener);
                                }
                            });
                        }


                }
                return true;
            case R.id.vp_ignore:
                // "Y" means already ignored. The last argument picks the action: 1 removes from
                // the ignore list, 0 adds to it.
                if(Ignore_Check!=null && Ignore_Check.equals("Y"))
                    Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.rem_frm_ignore_confirm_txt,
                            new StringBuilder(Ainstance.getResources().getString(R.string.rem_ignore_confirm_txt)).append("<Font color='#4ab883'> ").append(profileMatriId).append(" </Font>")),mListener,profileMatriId,1);
                else
                    Show_Common_Alert_Dialog.setIgnoreAlert(Ainstance,UiHelper.appendResourceString(Ainstance, R.string.ignore_confirm_txt_lang,
                            new StringBuilder(Ainstance.getResources().getString(R.string.ignore_confirm_txt)).append("<Font color='#4ab883'> ").append(profileMatriId).append(" </Font>")),mListener,profileMatriId,0);
                return true;
            case R.id.vp_report:
                VpCommonDet vpReport = new VpCommonDet();
                vpReport.vpReportAbuse(getActivity(),profileMatriId);
                return true;
            case R.id.vp_notes:
                notesDialog_init();
                return true;
            case R.id.vp_safe_matrimony: {
                AnalyticsManager.sendEvent("ViewProfile","SafeMatrimony","Click");
                Intent intent = new Intent(BmAppstate.getInstance().getContext(), SafeMatrimonyActivity.class);
                // Concatenating with "" turns a null id into the text "null" rather than passing
                // null.
                intent.putExtra("FRM_VIEWPROFILE_MATRIID",""+profileMatriId);
                startActivity(intent);
                return true;
            }
            case R.id.vp_horoscope:
                // Members not of type "P" with horo_payment set go through the add-horoscope flow.
                // horo_id keeps the menu id for that flow.
                if (!UiHelper.isMemberType((Object)"P") && horo_payment) {
                    horo_id = id;
                    callAddhoroscopetoViewHoroscope();
                } else {

                    callViewHoroscope();
                }
                return true;
            case R.id.vp_sms:
                // SMS is sent only for members of type "P". Others see an upgrade dialog, which is
                // passed "92".
                if (UiHelper.isMemberType((Object)"P")) {
                    callSMSActivity();
                } else {

                    CharSequence text = getString(R.string.to_send_an_sms, profileName) + " " + getString(R.string.upgrade_membership);
                    InvokeCommonDialog(vp_phone_number, profileMatriId, profileName, pref_part_img, (String) text, false
                            , fromparentcontact, "92");
                }
                return true;
            default:
                return false;
        }

        return false;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu_vp) {

        // The full menu needs all four conditions. Your own profile shows only the edit item.
        // Every other case hides the menu.
        if (menu_visible && !fromDaily6 && chk && !fromownprofile) {
            show_menu();
        } else if(fromownprofile) {
            MenuItem item = menu_vp.findItem(R.id.vp_edit);
            item.setVisible(true);
            item.setEnabled(true);
        } else{
            hide_menu();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Set on every pause, so whatever reads DAILY6BACK sees 1 after this screen has been left.
        AppState.getInstance().DAILY6BACK = 1;
    }

    @Override
    public void onReceiveError(int serviceId, String ResponseJson) {
        FragmentActivity activity = getActivity();
        // Responses can arrive after the fragment is detached, so bail out before touching any
        // view or the activity.
        if(!isAdded() || activity == null){
            return;
        }

        vp_ProgressBar.setVisibility(View.GONE);

        // Services 17 and 30 also show a retry toast.
        if(serviceId == 17 || serviceId == 30)
            Config.getInstance().showToast(activity, "Please try again later,We are unable to process the request now");

        // Any error re-enables notes and closes an open notes dialog, whatever the service id.
        notes_comm_flag = true;
        if (alertDialog_notes != null) alertDialog_notes.cancel();

        // Service 1030 shows the full error screen, makes the action bar opaque (alpha 255) unless
        // opened from daily6, and then reloads the profile.
        if (serviceId == 1030) {
            vp_error_screen.setVisibility(View.VISIBLE);
            if (!fromDaily6) {
                if (Ainstance instanceof ViewProfileActivity) {
                    ((ViewProfileActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                } else if (Ainstance instanceof ViewProfilePagerActivity) {
                    ((ViewProfilePagerActivity) Ainstance).changeABTransparant(profileMatriId, 255);
                }
            }
            AppState.getInstance().VIEWPROFILE_TAB_TO_MATCHINGPROFILE = true;

            UiHelper.setTextFromActivityResource(Ainstance, R.string.please_try_again_later,vp_err_tap_msg);
            UiHelper.setTextFromActivityResource(Ainstance, R.string.err_msg,vp_err_msg);


            vp_err_msg.setVisibility(View.VISIBLE);
            vp_err_tap_msg.setVisibility(View.VISIBLE);
            reloadViewProfile();
        }

        // Service 1280 only hides the similar-profiles loader.
        if (serviceId == 1280) {
            view_similar_loading.setVisibility(View.GONE);
        }
    }

}
