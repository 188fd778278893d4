/*
 * Shows one privacy category and lets the member pick one of its options. The category is phone,
 * photo, horoscope or profile, chosen by the tab section argument. onCreateView either asks the
 * server for the options or shows an add-photo or add-horoscope prompt. Every request passes this
 * fragment as listener, so all replies arrive in onReceiveResult, which branches on the request
 * code. Option rows are built from the options reply, and a row click or onSaveClick submits that
 * row's key. On the phone tab, key 5 starts a chain: device list (1407), then a device update
 * (1408) that may wait for voice permissions, then a submission of 5 (1278).
 */
package com.seldenor.view.privacy;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.PhonePermissionStepsActivity;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.databinding.PrivacyRowViewBinding;
import com.seldenor.databinding.PrivacyTabFragmentBinding;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.viewmodel.privacy.PrivacyTabViewModel;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.util.UiHelper;

import app.params.ApiUrlBuilder;

import popups.DialogButtonClickListener;
import popups.PopupManager;
import popups.TextColorSpan;
import popups.VoiceCallCallback;

import java.util.Iterator;
import java.util.Map;

import app.model.BaseResponse;
import app.model.DeviceListResponse;
import app.model.GenericResponse;
import app.model.PrivacySettings;

import app.prefs.PreferenceStore;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Three roles meet here: network listener (onReceiveResult), view-model callback (onSaveClick),
 * and the PrivacyTab hook (updatePrivacy), which is reached through the reference stored in
 * AppState by onCreateView.
 */
public class PrivacyTabFragment extends Fragment implements ResponseListener, PrivacyTabViewModel.PrivacyTabCallback, PrivacyTab.updatePrivacyOption {
    /**
     * Static, so all instances share it. It holds the phone option key captured on first load or
     * from the last phone row click other than key 5, and the denied-permission dialog in
     * updatePrivacy submits it again.
     */
    public static int mPreviousSelection;
    public Activity activity;
    public int mTabSection;
    /**
     * Filled from mTabSection in onCreateView and sent as the category in both the get and set
     * requests. If the section is not 1 to 4 it stays empty.
     */
    public String PrivcayPage = "";
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Each enqueue passes this field, so replies to 1277, 1278, 1407 and 1408 all come back to
     * onReceiveResult on this instance.
     */
    public ResponseListener mListener = this;
    public PrivacyTabFragmentBinding mBinding;
    public PrivacyTabViewModel mprivacyModel;
    /**
     * Set by the options reply (1277) and by callSubmitAPiRequest just before it enqueues. The
     * 1278 and 1407 replies read it.
     */
    public int selectedKey;
    public String CATEGORY_ACTION = "";
    /**
     * Set to true by a spinner touch, and by setupVoIpCallDeviceInfo for a one-entry list or the
     * current-device fallback. Cleared after the spinner selection is handled and after a phone
     * row click on a key other than 5.
     */
    public boolean mSpinnerTouchedBool = false;//it is used to identify the click of device list spinner
    /**
     * Set to true in onRequestPermissionsResult when an AUDIO permission was denied, and reset in
     * checkPermission. While it is true, the 131 handler sends no update and updatePrivacy shows
     * no dialog.
     */
    public boolean mAudioPerBool;
    /**
     * Allows the automatic single-device update and the capture of mPreviousSelection on load. A
     * row click sets it back to true; setDeviceInfo and the dialog callback in updatePrivacy clear
     * it.
     */
    public boolean isFirstTimeAskPermissionBool = true;
    public boolean isSingleDeviceBool = false;
    /**
     * Parameters for the device update request. They are filled by setDeviceInfo or the spinner
     * handler and sent later by checkPermission or onRequestPermissionsResult, so the keys of the
     * last fill are what gets sent.
     */
    public ArrayMap<String, String> nameValuePairs = new ArrayMap<>();
    /**
     * Kept so onRequestPermissionsResult can label the chosen device after the permission prompt
     * returns.
     */
    public String mDeviceNameStr = "";
    public boolean mPhonePerBool = false;


    /**
     * Stores the section under PRIVACY_TAB_SECTION. onCreateView maps 1 to phone, 2 to photo, 3 to
     * horoscope and 4 to profile.
     */
    public static PrivacyTabFragment newInstance(int mpage) {
        PrivacyTabFragment privacyTabFragment = new PrivacyTabFragment();
        Bundle args = new Bundle();
        args.putInt("PRIVACY_TAB_SECTION", mpage);
        privacyTabFragment.setArguments(args);
        return privacyTabFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mTabSection stays 0. No branch in onCreateView matches, so the
            // options request still goes out with an empty category.
            mTabSection = getArguments().getInt("PRIVACY_TAB_SECTION");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Overwrites any earlier registration, so updatePrivacy reaches the most recently created
        // instance of this fragment.
        AppState.getInstance().mUpdatePrivacyOption = this;
        mBinding = DataBindingUtil.inflate(inflater, R.layout.privacy_tab_fragment, container, false);
        // Filled only when still null. It is used later by click handlers, Toasts and
        // updatePrivacy, which run after the view exists.
        if (activity == null) {
            activity = getActivity();
        }
        mprivacyModel = new PrivacyTabViewModel(this, mBinding);
        mBinding.setViewModel(mprivacyModel);
        mprivacyModel.setPrivacyTabCallback(this);
        // Starts in the loading state. The content layout becomes visible only at the end of a
        // parsed 1277 reply.
        mBinding.progressLayout.setVisibility(View.VISIBLE);
        mBinding.contentLayout.setVisibility(View.GONE);
        mBinding.errorLayout.setVisibility(View.GONE);
        mBinding.privacyHeading.setVisibility(View.VISIBLE);

        // Each section fixes the category sent to the server and the analytics action label. The
        // profile tab hides the heading.
        if (mTabSection == 1) {
            PrivcayPage = "PHONE";
            CATEGORY_ACTION = "MobileTab";
            UiHelper.setFragmentTextResource(this, R.string.show_phone_number_only_to, mBinding.privacyHeading);
        } else if (mTabSection == 2) {
            PrivcayPage = "PHOTO";
            CATEGORY_ACTION = "Photo";
            UiHelper.setFragmentTextResource(this, R.string.show_photo_number_only_to, mBinding.privacyHeading);
        } else if (mTabSection == 3) {
            PrivcayPage = "HORO";
            CATEGORY_ACTION = "Horoscope";
            UiHelper.setFragmentTextResource(this, R.string.show_horo_number_only_to, mBinding.privacyHeading);
        } else if (mTabSection == 4) {
            PrivcayPage = "PROFILE";
            CATEGORY_ACTION = "Profile";
            mBinding.privacyHeading.setVisibility(View.GONE);
        }

        // The horoscope tab reads the integer flag Horoscope_available, which defaults to 0. A
        // value of 0 shows the add-horoscope prompt in place of a server request.
        if (mTabSection == 3) {
            PreferenceStore preferencestore = new PreferenceStore("RememberPassword");
            Integer horo_available = (Integer) preferencestore.getValue("Horoscope_available", 0);
            if (horo_available == 0) {

                mBinding.progressLayout.setVisibility(View.GONE);
                mBinding.contentLayout.setVisibility(View.GONE);
                mBinding.errorLayout.setVisibility(View.GONE);
                mBinding.addLayout.setVisibility(View.VISIBLE);
                UiHelper.setFragmentTextResource(this, R.string.find_horo, mBinding.addContent);
                UiHelper.setFragmentTextResource(this, R.string.add_horo, mBinding.addCta);

                mBinding.addCta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, ActivityEditProfile.class);
                        intent.putExtra("HOROSTATUS", "YES");
                        // Launched from the host activity with request code 1142, so the host, not
                        // this fragment, receives the result.
                        activity.startActivityForResult(intent, 1142);
                        activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    }
                });
            } else {
                callAPiRequest(mTabSection);
            }
        } else if (mTabSection == 2) {
            // The photo tab asks only when the stored Mem_Photo_available value exists and is not
            // "N". Null or "N" shows the add-photo prompt.
            String mPhotoAvailable = (String) UiHelper.buildParamWithKey("RememberPassword", "Mem_Photo_available", null);
            if (mPhotoAvailable != null && !(mPhotoAvailable.equals("N"))) {
                callAPiRequest(mTabSection);
            } else {
                mBinding.progressLayout.setVisibility(View.GONE);
                mBinding.contentLayout.setVisibility(View.GONE);
                mBinding.errorLayout.setVisibility(View.GONE);
                mBinding.addLayout.setVisibility(View.VISIBLE);
                UiHelper.setFragmentTextResource(this, R.string.PCS_PHOTO, mBinding.addContent);
                UiHelper.setFragmentTextResource(this, R.string.lp_addpto, mBinding.addCta);
                mBinding.addCta.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), AddPhotoScreen.class);
                        intent.putExtra("AddPhotoPageSource", "PrivacyTabFragment");
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    }
                });
            }
        } else {
            callAPiRequest(mTabSection);
        }
        return mBinding.getRoot();
    }

    /**
     * Builds the path from member id, "~" and the version code. PrivcayPage, not the int argument,
     * selects which category's options come back under request code 1277.
     */
    private void callAPiRequest(int Position) {
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        // This local map is separate from the field of the same name, so building it leaves the
        // device update parameters untouched.
        ArrayMap<String, String> nameValuePairs = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1277, new String[]{"GETPHONE_PRIVACY", PrivcayPage}));
        Call<PrivacySettings> call = RetroApiCall.getphoneprivacy(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
        ApiClient.getInstance().enqueue(call, mListener, 1277);
    }

    /**
     * Sends the chosen option key for the current category under request code 1278. The key must
     * be numeric text because it is parsed into selectedKey.
     */
    private void callSubmitAPiRequest(String isSelectedString) {
        // On the profile tab, key "2" is sent as "0". For example, picking profile row 2 submits 0
        // and leaves selectedKey at 0.
        if (PrivcayPage.equals("PROFILE") && isSelectedString.equals("2")) {
            isSelectedString = "0";
        }
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        ArrayMap<String, String> SubmitnameValuePairs = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1278, new String[]{"SETPRIVACY", isSelectedString, PrivcayPage}));
        Call<GenericResponse> call2 = RetroApiCall.setphoneprivacy(builder.append(Constants.APPVERSIONCODE).toString(), SubmitnameValuePairs);
        // Set before the enqueue so the 1278 reply handler sees the key it is answering.
        selectedKey = Integer.parseInt(isSelectedString);
        ApiClient.getInstance().enqueue(call2, mListener, 1278);
    }

    @Override
    public void onReceiveResult(int Mode, Response response, String msg) {
        // A null response is ignored, and none of the handlers below run.
        if (response != null) {
            switch (Mode) {
                case 1277:
                    try {
                        // An exception anywhere in this case is only printed. The loading layout
                        // then stays visible, because the visibility switch comes last.
                        PrivacySettings privacySettings = ApiClient.getInstance().parseResponse(response, PrivacySettings.class);
                        // Clears the rows from an earlier load so a reload does not duplicate
                        // them.
                        mBinding.llMyPrivacy.removeAllViews();
                        // Rows follow the iteration order of the options map, and the first entry
                        // gets the recommended badge below.
                        Iterator it = privacySettings.PRIVACYOPTION.entrySet().iterator();
                        boolean isFirstBool = true;
                        while (it.hasNext()) {
                            Map.Entry<Integer, String> pair = (Map.Entry<Integer, String>) it.next();
                            Integer key = pair.getKey();
                            String value = String.valueOf(Constants.fromAppHtml(pair.getValue()));
                            // A zero selection defaults to 1, or to 2 on the profile tab. After
                            // the first pass the value is non-zero, so this changes it once at
                            // most.
                            if (!PrivcayPage.equals("PROFILE")) {
                                if (privacySettings.OPTIONSELECTED == 0) {
                                    privacySettings.OPTIONSELECTED = 1;
                                }
                            } else if (privacySettings.OPTIONSELECTED == 0) {
                                privacySettings.OPTIONSELECTED = 2;
                            }
                            final PrivacyRowViewBinding binder;
                            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                            // Inflating with attachToRoot true adds the row straight into
                            // llMyPrivacy, which is where the click handler and onSaveClick look
                            // for rows.
                            binder = DataBindingUtil.inflate(layoutInflater, R.layout.privacy_row_view, mBinding.llMyPrivacy, true);
                            // Integer compared with int unboxes here, so equal numbers match. The
                            // matching row's Boolean tag true marks it as chosen for onSaveClick.
                            if (privacySettings.OPTIONSELECTED == key) {
                                selectedKey = privacySettings.OPTIONSELECTED;
                                binder.getRoot().setTag(true);
                                binder.ivSelected.setImageResource(R.drawable.icn_radio_btn_selection);
                            } else {
                                binder.getRoot().setTag(false);
                                binder.ivSelected.setImageResource(R.drawable.icn_radio_btn);
                            }
                            // Text of the form "title~description" fills both views. Without "~"
                            // the whole text becomes the title, and str[0] still holds it for
                            // analytics.
                            final String[] str = value.split("~");
                            binder.tvPrivacyTitle.setTag(key);
                            if (str.length > 1) {
                                binder.tvPrivacyTitle.setText(str[0]);
                                binder.tvPrivacyDesc.setText(str[1]);
                                binder.tvPrivacyDesc.setVisibility(View.VISIBLE);
                            } else {

                                // An option whose text contains "receive calls" gets an extra
                                // label line with a badge. When the stored VOIP_TM flag is 1, that
                                // line also carries a resource string coloured black.
                                if ((value.contains("receive calls") || value.contains("Receive calls"))) {
                                    PreferenceStore prefstore = new PreferenceStore("RememberPassword");
                                    Integer is_VOIP_TM = (Integer) prefstore.getValue("VOIP_TM", 0);
                                    if (is_VOIP_TM == 1) {
                                        String tranderName = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
                                        SpannableString ss2 = new SpannableString(tranderName);
                                        ss2.setSpan(new TextColorSpan(Color.BLACK), 0, tranderName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        CharSequence secueStr = "SecureConnect ";
                                        CharSequence con = "";
                                        CharSequence space = " ";
                                        // Joins the fixed prefix, the coloured resource text and a
                                        // trailing space; the empty pieces add nothing.
                                        CharSequence arr = TextUtils.concat(secueStr, con, ss2, space, con);
                                        binder.secureConnect.setText(arr);
                                        binder.tvPrivacyDesc.setVisibility(View.GONE);
                                        binder.tvPrivacyTitle.setText(value);
                                    } else {
                                        binder.tvPrivacyTitle.setText(value);
                                        binder.tvPrivacyDesc.setVisibility(View.GONE);
                                    }
                                    binder.secureConnect.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.new_green, 0);
                                    binder.secureConnect.setVisibility(View.VISIBLE);
                                    // Gives only this row's title a 16sdp side margin so it lines
                                    // up beside the extra label line.
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    int pxival = getResources().getDimensionPixelSize(R.dimen._16sdp);
                                    layoutParams.setMargins(pxival, 0, pxival, 0);
                                    binder.tvPrivacyTitle.setLayoutParams(layoutParams);
                                } else {
                                    binder.tvPrivacyTitle.setText(value);
                                    binder.tvPrivacyDesc.setVisibility(View.GONE);
                                    binder.secureConnect.setVisibility(View.GONE);
                                }
                            }
                            //Mark the first option as recommended
                            if (isFirstBool) {
                                binder.tvPrivacyTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.recommended_green, 0);
                                isFirstBool = false;
                            }
                            // Marks only the clicked row as chosen and re-arms the popup and
                            // device-list flags, so the key 5 flow can run again. What happens
                            // next depends on the key and the page.
                            binder.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Every row is reset to unselected first, so at most one row
                                    // has tag true when onSaveClick runs.
                                    for (int i = 0; i < mBinding.llMyPrivacy.getChildCount(); i++) {
                                        View privacyView = mBinding.llMyPrivacy.getChildAt(i);
                                        privacyView.setTag(false);
                                        ImageView imageView = (ImageView) privacyView.findViewById(R.id.ivSelected);
                                        imageView.setImageResource(R.drawable.icn_radio_btn);
                                    }
                                    binder.ivSelected.setImageResource(R.drawable.icn_radio_btn_selection);
                                    binder.getRoot().setTag(true);
                                    isFirstTimeAskPermissionBool = true;
                                    AppState.getInstance().phonePrivacyPopUp = true;
                                    AppState.getInstance().phonePrivacyDeviceList = true;
                                    AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, str[0] + "-Selected");
                                    // Key 5 is not submitted here. The device list is fetched, and
                                    // 5 is submitted later from the 1407 or 1408 reply.
                                    if (binder.tvPrivacyTitle.getTag().toString().equals("5")) {
                                        getDeviceListRequest();
                                    }
                                    // Remember the last phone option other than device calls so it can be submitted again later
                                    if (!binder.tvPrivacyTitle.getTag().toString().equals("5") && PrivcayPage.equals("PHONE")) {
                                        callSubmitAPiRequest(String.valueOf(binder.tvPrivacyTitle.getTag()));
                                        mPreviousSelection = Integer.parseInt(String.valueOf(binder.tvPrivacyTitle.getTag()));
                                        mSpinnerTouchedBool = false;
                                    }
                                    // Tabs other than phone submit the clicked key right away,
                                    // whatever its value.
                                    if (!PrivcayPage.equals("PHONE")) {
                                        callSubmitAPiRequest(String.valueOf(binder.tvPrivacyTitle.getTag()));
                                    }
                                }
                            });
                        }
                        // When the loaded selection is 5, the device list is fetched as well, so
                        // the device picker and its update flow appear on load.
                        if (selectedKey == 5) {
                            AppState.getInstance().Phone_ProtectedStr = "V";
                            getDeviceListRequest();
                        }
                        // Assumes the host activity is PrivacyTab. On the first phone load from
                        // tab position 0, the loaded key becomes the fallback that updatePrivacy
                        // submits again.
                        if (((PrivacyTab) getActivity()).currentTabPos == 0 && PrivcayPage.equals("PHONE") && isFirstTimeAskPermissionBool) {
                            mPreviousSelection = selectedKey;
                        }
                        mBinding.progressLayout.setVisibility(View.GONE);
                        mBinding.contentLayout.setVisibility(View.VISIBLE);
                        mBinding.errorLayout.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 1278:
                    try {
                        GenericResponse setPrivacyResp = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                        // Success needs RESPONSECODE 1 and ERRCODE 0. Either way the server
                        // message is shown as a Toast.
                        if (setPrivacyResp.RESPONSECODE == 1 && setPrivacyResp.ERRCODE == 0) {
                            // On the photo tab, key 2 stores "Y" for Mem_Photo_protected and any
                            // other key stores "N". This uses the key of the last submission.
                            if (PrivcayPage.equals("PHOTO") && selectedKey == 2) {
                                AppState.getInstance().Photo_protected = "Y";
                                PreferenceStore prefStore = new PreferenceStore("RememberPassword");
                                prefStore.putValue("Mem_Photo_protected", "Y");
                            } else if (PrivcayPage.equals("PHOTO")) {
                                AppState.getInstance().Photo_protected = "N";
                                PreferenceStore prefStore = new PreferenceStore("RememberPassword");
                                prefStore.putValue("Mem_Photo_protected", "N");
                            }
                            // The device layout is hidden after every successful save and shown
                            // again only when key 5 was the last one submitted.
                            mBinding.voipCallLay.setVisibility(View.GONE);
                            if (selectedKey == 5) {
                                AppState.getInstance().Phone_ProtectedStr = "V";
                                mBinding.voipCallLay.setVisibility(View.VISIBLE);
                            } else if (PrivcayPage.equals("PHONE")) {
                                AppState.getInstance().Phone_ProtectedStr = "";
                            }
                            // privacyPageUpdate is set by the dialog callback in updatePrivacy, so
                            // a save made from there also rebuilds the pager's pages.
                            if (AppState.getInstance().privacyPageUpdate && ((PrivacyTab) activity).viewpager.getAdapter() != null) {
                                ((PrivacyTab) activity).viewpager.getAdapter().notifyDataSetChanged();
                            }
                            Toast.makeText(activity, Constants.fromAppHtml(setPrivacyResp.MESSAGE), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, Constants.fromAppHtml(setPrivacyResp.MESSAGE), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // Device list reply: setDeviceInfo lays out the device section first. Then, if any
                // device is marked SELECTED "1" while the row-click flag is armed, the flag is
                // cleared and key 5 is submitted once.
                case 1407:
                    try {
                        final DeviceListResponse deviceListParser = ApiClient.getInstance().parseResponse(response, DeviceListResponse.class);
                        if (deviceListParser.RESPONSECODE == 1 && deviceListParser.ERRCODE == 0) {
                            setDeviceInfo(deviceListParser);
                            if (deviceListParser.DEVICEINFOLIST != null && deviceListParser.DEVICEINFOLIST.size() > 0) {
                                for (int i = 0; i < deviceListParser.DEVICEINFOLIST.size(); i++) {
                                    if (deviceListParser.DEVICEINFOLIST.get(i).SELECTED.equals("1") && AppState.getInstance().phonePrivacyDeviceList) {
                                        AppState.getInstance().phonePrivacyDeviceList = false;
                                        callSubmitAPiRequest("5");
                                        // The return leaves onReceiveResult right after the single
                                        // submission, so the remaining devices are not checked.
                                        return;
                                    }
                                }
                            }
                        }
                        break;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                // A successful device update sets the phone state to "V" and then submits key 5,
                // which ends the chain in the 1278 handler.
                case 1408:
                    try {
                        BaseResponse baseResponse = ApiClient.getInstance().parseResponse(response, BaseResponse.class);
                        if (baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0) {
                            Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                            AppState.getInstance().Phone_ProtectedStr = "V";
                            callSubmitAPiRequest("5");
                        }
                        return;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                default:
                    return;
            }
        }
    }

    /**
     * Builds a fresh local map of id, encoded id, token, app type and version code, and sends it
     * under request code 1407.
     */
    private void getDeviceListRequest() {
        ArrayMap<String, String> nameValuePairs = new ArrayMap<>();
        nameValuePairs.put("ID", AppState.getInstance().getMemberMatriID());
        nameValuePairs.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        nameValuePairs.put("TOKENID", AppState.getInstance().getMemberTokenID());
        nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        StringBuilder builder = new StringBuilder();
        UiHelper.appendMatriIdThenString(builder, "~");
        Call<DeviceListResponse> deviceListCall = RetroApiCall.getDeviceList(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
        ApiClient.getInstance().enqueue(deviceListCall, mListener, 1407);
    }

    /**
     * Shows the device section and branches on the WEBRTC_FLAG preference, parsed as an int.
     * Values 1 and 3 show devices, 2 shows only the patch number, and other values change nothing
     * more.
     */
    private void setDeviceInfo(final DeviceListResponse deviceListParser) {
        mBinding.voipCallLay.setVisibility(View.VISIBLE);
        PreferenceStore prefStore = new PreferenceStore();
        String voIpString = (String) prefStore.getValue(Constants.WEBRTC_FLAG, "");
        if (voIpString != null) {
            switch (Integer.parseInt(voIpString)) {
                case 1:
                    mBinding.callPatchingNumTxt.setVisibility(View.GONE);
                    mBinding.latestVersionTxt.setVisibility(View.VISIBLE);
                    // The text asks for "on this phone" with exactly one device, and for the
                    // device list below otherwise.
                    mBinding.latestVersionTxt.setText(deviceListParser.DEVICEINFOLIST.size() == 1 ? getString(R.string.connect_voip_call_txt, "on this phone") : getString(R.string.connect_voip_call_txt, "on the below device:"));
                    if (deviceListParser.DEVICEINFOLIST.size() == 1) {
                        mBinding.selectDeviceLay.setVisibility(View.GONE);
                        mBinding.spinnerLay.setVisibility(View.GONE);
                        mDeviceNameStr = deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME;
                        // With one device, the update is prepared and checked only on the first
                        // pass. Clearing the flag stops repeated list replies from sending it
                        // again.
                        if (isFirstTimeAskPermissionBool) {
                            isFirstTimeAskPermissionBool = false;
                            UiHelper.putMemberMatriId(nameValuePairs, "ID");
                            nameValuePairs.put("EDIT", "1");
                            UiHelper.putEncodedMatriId(nameValuePairs, "ENCID");
                            UiHelper.putMemberTokenId(nameValuePairs, "TOKENID");
                            nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
                            nameValuePairs.put("REGISTERID", deviceListParser.DEVICEINFOLIST.get(0).REGID);
                            nameValuePairs.put("REQAPPTYPE", deviceListParser.DEVICEINFOLIST.get(0).APPTYPE);
                            nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                            AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, "ReceiveCalls-HideMyPhoneNo-OthersDevice-Selected");
                            // Passing false hides the collapsed device row after the update is
                            // sent, since one device needs no picker.
                            checkPermission(deviceListParser.DEVICEINFOLIST.get(0).REGID, deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME, false);
                        }
                    } else {
                        setupVoIpCallDeviceInfo(deviceListParser);//multiple devices
                    }
                    break;
                // Same as case 1, but the number the call will connect through is also shown.
                case 3:
                    mBinding.callPatchingNumTxt.setVisibility(View.VISIBLE);
                    mBinding.latestVersionTxt.setVisibility(View.VISIBLE);
                    mBinding.callPatchingNumTxt.setText(getString(R.string.will_be_connect, deviceListParser.CALLPATCHINGNO));
                    mBinding.latestVersionTxt.setText(deviceListParser.DEVICEINFOLIST.size() == 1 ? getString(R.string.connect_voip_call_txt, "on this phone.") : getString(R.string.connect_voip_call_txt, "on the below device:"));
                    if (deviceListParser.DEVICEINFOLIST.size() == 1) {
                        mBinding.selectDeviceLay.setVisibility(View.GONE);
                        mBinding.spinnerLay.setVisibility(View.GONE);
                        mDeviceNameStr = deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME;
                        if (isFirstTimeAskPermissionBool) {
                            isFirstTimeAskPermissionBool = false;
                            UiHelper.putMemberMatriId(nameValuePairs, "ID");
                            nameValuePairs.put("EDIT", "1");
                            UiHelper.putEncodedMatriId(nameValuePairs, "ENCID");
                            UiHelper.putMemberTokenId(nameValuePairs, "TOKENID");
                            nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
                            nameValuePairs.put("REGISTERID", deviceListParser.DEVICEINFOLIST.get(0).REGID);
                            nameValuePairs.put("REQAPPTYPE", deviceListParser.DEVICEINFOLIST.get(0).APPTYPE);
                            nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                            AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, "ReceiveCalls-HideMyPhoneNo-OthersDevice-Selected");
                            checkPermission(deviceListParser.DEVICEINFOLIST.get(0).REGID, deviceListParser.DEVICEINFOLIST.get(0).DEVICENAMENAME, false);
                        }
                    } else {
                        setupVoIpCallDeviceInfo(deviceListParser);//multiple devices
                    }
                    break;
                // Shows only the connecting number and hides the picker and instructions. No
                // device update is prepared on this path.
                case 2:
                    mBinding.callPatchingNumTxt.setVisibility(View.VISIBLE);
                    mBinding.latestVersionTxt.setVisibility(View.GONE);
                    mBinding.callPatchingNumTxt.setText(getString(R.string.will_be_connect, deviceListParser.CALLPATCHINGNO));
                    mBinding.spinnerLay.setVisibility(View.GONE);
                    mBinding.instructionTxt.setVisibility(View.GONE);
                    mBinding.knowMore.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Shows the chosen device as a collapsed row; the change link swaps it for the spinner. A
     * one-entry list sets the touched flag so the spinner's first selection counts as a choice.
     */
    private void setupVoIpCallDeviceInfo(final DeviceListResponse deviceListParser) {
        if (deviceListParser.DEVICEINFOLIST.size() == 1) {
            mSpinnerTouchedBool = true;
        }
        mBinding.selectDeviceLay.setVisibility(View.VISIBLE);
        mBinding.spinnerLay.setVisibility(View.INVISIBLE);
        String manufacturer = Build.MANUFACTURER;
        // Only for the two manufacturers named in this check, an instruction line and a know-more
        // link to the permission steps screen are shown.
        if ("oppo".equalsIgnoreCase(manufacturer) || "vivo".equalsIgnoreCase(manufacturer)) {
            mBinding.instructionTxt.setVisibility(View.VISIBLE);
            mBinding.instructionTxt.setText(getString(R.string.dont_miss_comm, getString(R.string.app_name)));
            mBinding.knowMore.setVisibility(View.VISIBLE);
        }
        mBinding.knowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PhonePermissionStepsActivity.class);
                startActivity(intent);
            }
        });
        mBinding.changeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.spinnerLay.setVisibility(View.VISIBLE);
                mBinding.selectDeviceLay.setVisibility(View.GONE);
            }
        });
        //Setting adapter to Spinner
        if (deviceListParser.DEVICEINFOLIST != null && deviceListParser.DEVICEINFOLIST.size() > 0) {
            // Appends the current-device suffix to the entry whose REGID matches this device. The
            // list is changed in place, so the spinner and later reads see the suffixed name.
            for (DeviceListResponse.DeviceInfo dInfo : deviceListParser.DEVICEINFOLIST) {
                String reg_id = AppState.getInstance().getRegId();
                if (dInfo.REGID.equals(reg_id)) {
                    int count = deviceListParser.DEVICEINFOLIST.indexOf(dInfo);
                    deviceListParser.DEVICEINFOLIST.get(count).DEVICENAMENAME = deviceListParser.DEVICEINFOLIST.get(count).DEVICENAMENAME + getString(R.string.current_device);
                    break;
                }
            }
            // Both views set their text to DEVICENAMENAME rather than the item's default text. The
            // drop-down view posts the change so it runs after the view is bound.
            ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, deviceListParser.DEVICEINFOLIST) {
                @Override
                public View getDropDownView(final int position, View convertView, ViewGroup parent) {
                    View view = super.getDropDownView(position, convertView, parent);
                    final TextView mText = (TextView) view;
                    mText.post(new Runnable() {
                        @Override
                        public void run() {
                            mText.setText(deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME);
                        }
                    });
                    return view;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View mView = super.getView(position, convertView, parent);
                    TextView mText = (TextView) mView;
                    mText.setText(deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME);
                    return mView;
                }
            };
            mBinding.deviceSpinner.setAdapter(adapter);

            // A device marked SELECTED "1" is preselected first. Otherwise the current device is
            // picked, and the touched flag is set so the selection listener treats it as a real
            // choice.
            boolean isSelectedDeviceIntBool = false;
            for (DeviceListResponse.DeviceInfo deviceInfo : deviceListParser.DEVICEINFOLIST) {
                if (deviceInfo.SELECTED.equals("1")) {
                    mBinding.deviceSpinner.setSelection(deviceListParser.DEVICEINFOLIST.indexOf(deviceInfo));
                    mBinding.selectDeviceTxt.setText(deviceInfo.DEVICENAMENAME);
                    isSelectedDeviceIntBool = true;
                    break;
                }
            }
            if (!isSelectedDeviceIntBool) {
                for (DeviceListResponse.DeviceInfo deviceInfo : deviceListParser.DEVICEINFOLIST) {
                    String reg_id = AppState.getInstance().getRegId();
                    if (deviceInfo.REGID.equals(reg_id)) {
                        int currentSelection = deviceListParser.DEVICEINFOLIST.indexOf(deviceInfo);
                        deviceListParser.DEVICEINFOLIST.get(currentSelection).DEVICENAMENAME = deviceListParser.DEVICEINFOLIST.get(currentSelection).DEVICENAMENAME;
                        mBinding.deviceSpinner.setSelection(currentSelection);
                        mBinding.selectDeviceTxt.setText(deviceInfo.DEVICENAMENAME);
                        mSpinnerTouchedBool = true;
                        break;
                    }
                }
            }
            // A finger down marks the next selection as the user's and re-arms the popup flag.
            // Returning false lets the spinner still open.
            mBinding.deviceSpinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mSpinnerTouchedBool = true;
                        AppState.getInstance().phonePrivacyPopUp = true;
                    }
                    return false;
                }
            });
            mBinding.deviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                    // Runs only after a touch or a set flag, so selections made by code alone send
                    // nothing. The flag is cleared so one choice sends one update.
                    if (mSpinnerTouchedBool) {
                        mSpinnerTouchedBool = false;
                        mDeviceNameStr = deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME;
                        UiHelper.putMemberMatriId(nameValuePairs, "ID");
                        nameValuePairs.put("EDIT", "1");
                        UiHelper.putEncodedMatriId(nameValuePairs, "ENCID");
                        UiHelper.putMemberTokenId(nameValuePairs, "TOKENID");
                        nameValuePairs.put("APPTYPE", String.valueOf(Constants.APPTYPE));
                        nameValuePairs.put("REGISTERID", deviceListParser.DEVICEINFOLIST.get(position).REGID);
                        nameValuePairs.put("REQAPPTYPE", deviceListParser.DEVICEINFOLIST.get(position).APPTYPE);
                        nameValuePairs.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
                        AnalyticsManager.sendEvent("Privacy Settings", CATEGORY_ACTION, "ReceiveCalls-HideMyPhoneNo-OthersDevice-Selected");
                        // Passing true keeps the collapsed row visible with the chosen name after
                        // the update is sent.
                        checkPermission(deviceListParser.DEVICEINFOLIST.get(position).REGID, deviceListParser.DEVICEINFOLIST.get(position).DEVICENAMENAME, true);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Acts only while phonePrivacyPopUp is armed and disarms it at once, so each arming sends one
     * update at most. For this device on Android M or later, the update goes out only when the
     * voice permission check returns 1.
     */
    private void checkPermission(String regId, final String deviceName, final boolean isSingleDevice) {
        if (AppState.getInstance().phonePrivacyPopUp) {
            AppState.getInstance().phonePrivacyPopUp = false;
            mAudioPerBool = false;
            mPhonePerBool = false;
            isSingleDeviceBool = isSingleDevice;
            // The device being set is this phone, so local voice permissions matter. For another
            // device the update is sent with no permission check.
            if (regId.equals(AppState.getInstance().getRegId())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The shared static permission list is emptied before each check so
                            // entries from an earlier check do not carry over.
                            Constants.permissionsList.clear();
                            if (Constants.checkPermissions(getActivity(), "VOICE") == 1) {
                                StringBuilder builder = new StringBuilder();
                                UiHelper.appendMatriIdThenString(builder, "~");
                                Call<BaseResponse> upDateDeviceVoIpResponse = RetroApiCall.upDateDeviceVoIpCall(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                                ApiClient.getInstance().enqueue(upDateDeviceVoIpResponse, mListener, 1408);
                                mBinding.selectDeviceLay.setVisibility(isSingleDevice ? View.VISIBLE : View.GONE);
                                mBinding.selectDeviceTxt.setText(deviceName);
                                mBinding.spinnerLay.setVisibility(View.GONE);
                            }
                        }
                    });
                } else {
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    Call<BaseResponse> upDateDeviceVoIpResponse = RetroApiCall.upDateDeviceVoIpCall(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(upDateDeviceVoIpResponse, mListener, 1408);
                    mBinding.selectDeviceLay.setVisibility(isSingleDevice ? View.VISIBLE : View.GONE);
                    mBinding.selectDeviceTxt.setText(deviceName);
                    mBinding.spinnerLay.setVisibility(View.GONE);
                }
            } else {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<BaseResponse> upDateDeviceVoIpResponse = RetroApiCall.upDateDeviceVoIpCall(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                ApiClient.getInstance().enqueue(upDateDeviceVoIpResponse, mListener, 1408);
                mBinding.selectDeviceLay.setVisibility(isSingleDevice ? View.VISIBLE : View.GONE);
                mBinding.selectDeviceTxt.setText(deviceName);
                mBinding.spinnerLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onReceiveError(int i, String s) {

    }

    /**
     * Request code 131: each denied permission is matched by name to PHONE or AUDIO. If audio was
     * granted, the pending device update is sent. For example, audio granted and phone denied
     * sends the update, then shows the PHONE settings-path popup.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissionsList[],
                                           int[] grantResults) {
        switch (requestCode) {
            case 131:
                for (int i = 0; i < permissionsList.length; i++) {
                    // grantResults uses the same index order as permissionsList.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (permissionsList[i].contains("PHONE")) {
                            mPhonePerBool = true;
                        }
                        if (permissionsList[i].contains("AUDIO")) {
                            mAudioPerBool = true;
                        }
                    }
                }
                PreferenceStore prefStore = new PreferenceStore();
                // Records that the phone-state prompt has been asked, whatever the user chose.
                prefStore.putValue(Constants.PHONE_STATE_ASKED, 1);
                if (!mAudioPerBool) {
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    Call<BaseResponse> upDateDeviceVoIpResponse = RetroApiCall.upDateDeviceVoIpCall(builder.append(Constants.APPVERSIONCODE).toString(), nameValuePairs);
                    ApiClient.getInstance().enqueue(upDateDeviceVoIpResponse, mListener, 1408);
                    mBinding.selectDeviceLay.setVisibility(isSingleDeviceBool ? View.VISIBLE : View.GONE);
                    mBinding.selectDeviceTxt.setText(mDeviceNameStr);
                    mBinding.spinnerLay.setVisibility(View.GONE);
                    Constants.permissionsList.clear();
                }
                // Audio denial takes priority, so only one settings-path popup is shown.
                if (mAudioPerBool) {
                    Constants.showPermissionpathpopup(getActivity(), "VOICE");
                } else if (mPhonePerBool) {
                    Constants.showPermissionpathpopup(getActivity(), "PHONE");
                }
                break;
        }
    }

    /**
     * Submits the key of each row whose tag is true. After a click that is one row; after a load
     * it is the row whose key matched the selection.
     */
    @Override
    public void onSaveClick() {
        for (int i = 0; i < mBinding.llMyPrivacy.getChildCount(); i++) {
            View privacyView = mBinding.llMyPrivacy.getChildAt(i);
            // The cast holds because rows are built only in the 1277 handler, which tags every row
            // with a Boolean.
            if ((Boolean) privacyView.getTag()) {
                TextView textView = (TextView) privacyView.findViewById(R.id.tvPrivacyTitle);
                callSubmitAPiRequest(String.valueOf(textView.getTag()));
            }
        }
    }

    /**
     * Runs on the UI thread. When audio was not denied, it replaces any open popup with the
     * permission-denied info dialog, whose button submits the fallback phone key again.
     */
    @Override
    public void updatePrivacy() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mAudioPerBool) {
                    PopupManager popupManager = PopupManager.instance;
                    Context context = activity;
                    // Switches this instance to the phone tab and resubmits mPreviousSelection.
                    // privacyPageUpdate makes the 1278 reply refresh the pager, and clearing the
                    // first-time flag stops the next load from changing the fallback.
                    VoiceCallCallback voiceCallCallback = new VoiceCallCallback() {
                        @Override
                        public void voiceCallBack(Dialog dialog) {
                            PrivcayPage = "PHONE";
                            mTabSection = 1;
                            AppState.getInstance().privacyPageUpdate = true;
                            isFirstTimeAskPermissionBool = false;
                            callSubmitAPiRequest(String.valueOf(mPreviousSelection));
                        }
                    };
                    // Replace any open popup with the permission-denied info dialog
                    popupManager.dismissDialog(popupManager.dialog);
                    // Falls back to the application context when no activity is held.
                    popupManager.dialog = popupManager.createDialog(context == null ? BmAppstate.getInstance().getContext() : context, R.layout.permission_deny_info);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    Window window = popupManager.dialog.getWindow();
                    if (window != null) {
                        // Copies the window's current attributes first, so only width, height,
                        // gravity and animation change.
                        layoutParams.copyFrom(window.getAttributes());
                        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        layoutParams.gravity = Gravity.CENTER;
                        layoutParams.windowAnimations = R.style.DialogAnimation;
                        window.setAttributes(layoutParams);
                    }
                    ((Button) popupManager.dialog.findViewById(R.id.got_it_btn)).setOnClickListener(new DialogButtonClickListener(popupManager, voiceCallCallback));
                    Dialog denyDialog = popupManager.dialog;
                    if (denyDialog != null) {
                        try {
                            // A failure to show the dialog is swallowed, and the privacy tab
                            // carries on.
                            denyDialog.show();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
    }
}
