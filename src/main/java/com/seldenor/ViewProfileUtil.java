/*
 * Renders one section of a profile into a TableLayout, one TableRow per field, and wires taps on
 * those rows to request dialogs, edit popups and analytics events. A caller gets the shared
 * instance from getInstance and calls constructViewProfile with a tab number. That method stores
 * the profile, the preview flag and the gender comparison in instance fields, then calls
 * constructView or ConstructHobbiesField once for each field that passes its filter. constructView
 * reads those fields to decide what the value cell shows and which click handler it gets.
 * loadstrictfilterHash fills the static maps that constructView reads to mark strict filters.
 */
package com.seldenor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.newviewprofile.VPRequestListener;
import com.seldenor.newviewprofile.ViewProfileActivity;
import com.seldenor.newviewprofile.ViewProfilePagerActivity;
import com.seldenor.view.AddDetail.AddDetailPopup;
import com.seldenor.view.AddDetail.AddHobbiesPopup;

import popups.PopupManager;

import androidx.core.content.ContextCompat;

import app.util.UiHelper;

import app.model.ProfileResponse;

import app.state.SearchFilters;

import app.prefs.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * All render state lives in public fields of one shared instance. A second constructViewProfile
 * call therefore replaces the profile and gender flags for every later caller. The tap handlers
 * write requestvalue, SendRequestContent and requestType on this same instance, so those fields
 * hold the values of the most recent tap, not of any particular row.
 */
public class ViewProfileUtil {
    /**
     * Profile being rendered, assigned by constructViewProfile before any row is built.
     * constructView dereferences its PROFILEDET whenever isSamegender is false, so it must be set
     * before constructView runs; constructView is private and only reached through
     * constructViewProfile.
     */
    public ProfileResponse vpNewObj;
    /**
     * Code chosen by the add-detail tap handler. 0 opens no AddRequestPopup, 15 and 18 open the
     * organization dialog, 17 opens AddDetailPopup with ADDDETAIL "4", and any other non-zero
     * value is passed to AddRequestPopup as ADDREQUEST.
     */
    public int requestvalue;
    /**
     * Message text and type string of the last send-request tap, written just before they are
     * handed to VPRequestListener.InvokeRequestDialog. Type strings run from "1" to "10" depending
     * on the row code, for example "8" for code 5005.
     */
    public String SendRequestContent, requestType;
    /**
     * Created on the first getInstance call and kept for the life of the process, since nothing
     * here resets it.
     */
    public static ViewProfileUtil instance = null;
    /**
     * Strict filter state per row code, keyed by the code as a string such as "7001" and holding
     * the matching part of the "~"-separated filter string. constructView reacts only to the
     * values "0" and "1" when it picks the icon beside the label.
     */
    public static HashMap<String, String> Strict_filter_on_off = new HashMap<>();
    /**
     * Same keys as Strict_filter_on_off, each mapped to the entry at the same position in the
     * Strict_filters_array string resource.
     */
    public static HashMap<String, String> Strict_filter_def_array = new HashMap<>();
    /**
     * Set by constructViewProfile when the profile gender matches the member gender that UiHelper
     * reports. When true and not in preview, constructView shows add-detail links that open
     * EditProfile popups. When false, constructView may show send-request text, sent-request text
     * or blurred placeholders instead of the value.
     */
    public boolean isSamegender = false;
    /**
     * First letter of the profile's GENDER, or empty when the gender is unknown. It is compared,
     * trimmed and ignoring case, with the member gender to decide the strict-filter icon and the
     * tick column, and it picks the groom or bride age label on tab 7.
     */
    public String checkGender = "";
    /**
     * Copied from OwnProfileEdit.frompreview at the start of each constructViewProfile call. When
     * it is true, rows whose genders match show their values as given, with no add-detail link, no
     * request text and no blurring.
     */
    public boolean from_preview = false;

    /**
     * Synchronized so that two threads cannot both see null and create separate instances; every
     * caller then shares the state fields above.
     */
    public synchronized static ViewProfileUtil getInstance() {
        if (instance == null)
            instance = new ViewProfileUtil();
        return instance;
    }

    /**
     * Adds two rows for one hobbies category: an icon with the title, then the content on its own
     * row, indented under the title. Unlike constructView it attaches no click handler and ignores
     * the gender and preview flags, so tab 11 stays read-only.
     */
    private void ConstructHobbiesField(final Activity activity, TableLayout InfoTable, int hobbiesType, String hobbiesTitle, String hobbiesContent) {
        TableRow hobbiesTableRow = new TableRow(activity);
        TableRow hobbiesContentRow = new TableRow(activity);
        // One LayoutParams object is shared by both rows; each row fills the table width and wraps
        // its height.
        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        hobbiesTableRow.setLayoutParams(tableRowParams);
        hobbiesContentRow.setLayoutParams(tableRowParams);
        int gravity = Gravity.START;
        hobbiesTableRow.setGravity(gravity);
        hobbiesContentRow.setGravity(gravity);
        ImageView hobbiesImage = new ImageView(activity);
        TextView hobbiesTitleView = new TextView(activity);
        TextView hobbiesContentView = new TextView(activity);
        // Weights 0.1 for the icon and 0.6 for the title share the first row's width. The content
        // row holds a single view with weight 0.8, so that view takes the whole row.
        TableRow.LayoutParams   contentRowParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.1f);
        contentRowParams.setMargins(8, 4, 7, 4);
        hobbiesImage.setLayoutParams(contentRowParams);
        TableRow.LayoutParams contentRowParams1 = new TableRow.LayoutParams(8, TableRow.LayoutParams.WRAP_CONTENT, 0.6f);
        hobbiesTitleView.setLayoutParams(contentRowParams1);
        TableRow.LayoutParams contentRowParams2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.8f);
        hobbiesContentView.setLayoutParams(contentRowParams2);
        // getDimension already returns pixels scaled for the device, so the size is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        hobbiesTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
        hobbiesContentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
        // These small paddings are raw pixel values, not dp, so they look thinner on dense
        // screens; only the content's left padding is converted from dp below.
        hobbiesTitleView.setPadding(4, 4, 7, 4);
        hobbiesContentView.setPadding(4, 4, 7, 4);
        hobbiesImage.setPadding(4, 4, 7, 0);
        hobbiesTitleView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.Printout_Text));
        hobbiesContentView.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_font_title));
        hobbiesTitleView.setText(hobbiesTitle);
        hobbiesContentView.setText(hobbiesContent);
        // Converts 32 dp to pixels with rounding, which replaces the 4 px left padding set above.
        // At density 2.0 this gives (int)(64.0 + 0.5) = 64 px; at density 1.5 it gives 48 px. The
        // 40 px in the catch is used only if reading the display metrics throws.
        try {
            int padding = (int) ((activity.getResources().getDisplayMetrics().density * 32) + 0.5f);
            hobbiesContentView.setPadding(padding, 4, 7, 4);
        } catch (Exception e) {
            hobbiesContentView.setPadding(40, 4, 7, 4);
        }
        // Picks the icon from the 11001–11009 code that tab 11 of constructViewProfile passes. Any
        // other code leaves the ImageView without a drawable, but the view is still added to the
        // row.
        if (hobbiesType == 11001) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ep_hobbies));
        } else if (hobbiesType == 11002) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_interest));
        } else if (hobbiesType == 11003) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.music));
        } else if (hobbiesType == 11004) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_fvrtt_reads));
        } else if (hobbiesType == 11005) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_movie));
        } else if (hobbiesType == 11006) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_sports));
        } else if (hobbiesType == 11007) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_habits));
        } else if (hobbiesType == 11008) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_dress_style));
        } else if (hobbiesType == 11009) {
            hobbiesImage.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_language));

        }
        // The icon and title go in the first row and the content in the second; InfoTable receives
        // the title row first, so the content sits below its title.
        hobbiesTableRow.addView(hobbiesImage);
        hobbiesTableRow.addView(hobbiesTitleView);
        hobbiesContentRow.addView(hobbiesContentView);
        hobbiesTableRow.postInvalidate();
        hobbiesContentRow.postInvalidate();
        InfoTable.addView(hobbiesTableRow);
        InfoTable.addView(hobbiesContentRow);

    }


    /**
     * Builds one "label : value" row for the field that checkType identifies and appends it to
     * InfoTable. The thousands group of checkType follows the calling tab (1xxx personal, 2xxx
     * lifestyle, 3xxx religious, 4xxx location, 5xxx professional, 6xxx family, 7xxx to 10xxx
     * partner preferences, 11xxx hobbies) and selects the special cases below. objects is
     * optional. objects[0] is a match flag whose value "true" draws the tick. A second element
     * holds a stored request flag that can replace the value with a blurred placeholder.
     */
    private void constructView(final Activity activity, TableLayout InfoTable, int checkType, String Label, final String Value, VPRequestListener mVPListener, String... objects) {
        TableRow mTblRow = new TableRow(activity);
        TableLayout.LayoutParams tblParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        mTblRow.setLayoutParams(tblParams);
        final TextView blur_text = new TextView(activity);
        final TextView mLabelText = new TextView(activity);
        final TextView mValueText = new TextView(activity);
        final TextView mColonText = new TextView(activity);
        ImageView matching_tick = new ImageView(activity);
        // Column weights are 0.5 for the label, 0.2 for the colon, 0.6 for the value or blur text
        // and 0.2 for the tick. blur_text and mValueText can share one LayoutParams because only
        // one of them is ever added to the row.
        TableRow.LayoutParams contentRowParams = new TableRow.LayoutParams(5, TableRow.LayoutParams.WRAP_CONTENT, 0.5f);
        mLabelText.setLayoutParams(contentRowParams);
        TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.2f);
        mColonText.setLayoutParams(layoutParams);
        TableRow.LayoutParams contentRowParams1 = new TableRow.LayoutParams(5, TableRow.LayoutParams.WRAP_CONTENT, 0.6f);
        mValueText.setLayoutParams(contentRowParams1);
        blur_text.setLayoutParams(contentRowParams1);
        TableRow.LayoutParams contentRowParams2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.2f);
        matching_tick.setLayoutParams(contentRowParams2);
        mLabelText.setPadding(7, 4, 7, 4);
        mValueText.setPadding(7, 4, 7, 4);
        blur_text.setPadding(7, 4, 7, 4);
        // The tick gets its own padding so that the icon lines up with the text baseline of the
        // neighbouring cells.
        matching_tick.setPadding(2, 8, 4, 2);
        // All four text cells use the same pixel size taken from one dimension resource, applied
        // as raw pixels like the hobbies rows.
        mLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
        mValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
        blur_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
        mColonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._13sp));
        mLabelText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.Printout_Text));
        mValueText.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_font_title));
        blur_text.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.mat_font_title));
        // moreview and changecolor_text are never attached to the row. They only hold
        // HTML-rendered text that is then copied into mValueText.
        ViewGroup.LayoutParams moreparams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView moreview = new TextView(activity);
        moreview.setLayoutParams(moreparams);
        moreview.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.more_vp)));
        ViewGroup.LayoutParams tv_params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final TextView changecolor_text = new TextView(activity);
        changecolor_text.setLayoutParams(tv_params);
        // Set when send-request text replaces the value. It also blocks the blurred placeholder
        // further down, so a row never gets both.
        boolean sendRequest = false;

        // The tick image is set only for codes above 7000 when the caller passed "true" as the
        // first extra; for example, a preference row built with a PARTPREFMATCH value of "true".
        // Tabs 2 and 6 pass "0" there, so those rows never get a tick. Whether the tick view is
        // added to the row is decided separately at the end.
        if (checkType > 7000 && objects.length > 0 && objects[0] != null && objects[0].equals("true")) {
            matching_tick.setImageResource(R.drawable.vp_matching_tick);
        }
        // The label goes through Constants.fromAppHtml like the values, so label resources may
        // contain markup.
        mLabelText.setText(Constants.fromAppHtml(Label));


        // For matching genders outside preview, an empty value, "-" or the not-specified text
        // counts as missing and shows the add-detail text, which the tap handler further down
        // looks for. Every other case shows the value as given and prepares the add-your-details
        // blur text. That blur text is only displayed if the blurred placeholder is chosen at the
        // end of the method.
        if (isSamegender && !from_preview) {
            if (!Constants.fromAppHtml(Value).toString().equalsIgnoreCase("") && !Constants.fromAppHtml(Value).toString().equalsIgnoreCase("-") && !UiHelper.equalsResourceIgnoreCase(activity, R.string.tv_vp_not_specified, Constants.fromAppHtml(Value).toString())) {
                mValueText.setText(Constants.fromAppHtml(Value));
            } else {
                mValueText.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.add_detail)));
            }
        } else {

            mValueText.setText(Constants.fromAppHtml(Value));
            // getGenderText fills the placeholder with the her string when the member gender is
            // "M" and the his string otherwise.
            String content3 = activity.getResources().getString(R.string.add_your_details, getInstance().getGenderText(activity));
            blur_text.setText(Constants.fromAppHtml(content3));
        }

        // The strict-filter icon is drawn left of the label only while SearchFilters.keywordText
        // is non-empty, checkGender equals the member gender and OwnProfileEdit.frompreview is
        // false. The map is keyed by the row code, so for row 7001 the value under "7001" picks
        // the transparent icon for "0" or the filled one for "1". Any other value, or a missing
        // key, leaves the label without an icon.
        if (!SearchFilters.keywordText.equals("")) {
            if (!checkGender.equals("") && checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim()) && !OwnProfileEdit.frompreview) {
                for (Map.Entry<String, String> entry : Strict_filter_on_off.entrySet()) {
                    if (entry.getKey().equals(checkType + "")) {
                        if (entry.getValue().equals("0"))
                            mLabelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.strict_filter_draw_trans, 0, 0, 0);
                        else if (entry.getValue().equals("1"))
                            mLabelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.strict_filter_draw, 0, 0, 0);
                    }
                }
            }

        }

        // Long values for codes 8001 to 10999 are cut to their first 40 characters, followed by
        // "... " and the more text; a tap restores the full value. For a 55-character value the
        // row shows characters 0 to 39 and then the suffix. The length is measured on the raw
        // string before HTML conversion. 7xxx and hobby codes are never shortened.
        if (checkType > 8000 && checkType < 11000) {
            if (Value.length() > 40) {
                mValueText.setText(Constants.fromAppHtml(Value.substring(0, 40) + "... "));
                mValueText.append(moreview.getText());
                mValueText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Restoring the full value on each tap is idempotent: once expanded,
                        // further taps set the same text again.
                        moreview.setVisibility(View.GONE);
                        mValueText.setText(Constants.fromAppHtml(Value));
                    }
                });
            }
        }

        // When genders differ, seven codes can be hidden behind a request: eating 2001, drinking
        // 2002, smoking 2003, education detail 5003, occupation detail 5005, annual income 5007
        // and ancestral origin 6002. Each code has its own REQUESTINFO flag. "0" turns the cell
        // into a send-request link and "1" shows the sent text; null or any other value keeps the
        // real value. Nothing changes when REQUESTINFO is null.
        if (!isSamegender && (checkType == 5005 || checkType == 5003 || checkType == 6002 || checkType == 5007 || checkType == 2002 || checkType == 2003 || checkType == 2001)) {
            if (vpNewObj.PROFILEDET.REQUESTINFO != null) {
                if (checkType == 5005 && vpNewObj.PROFILEDET.REQUESTINFO.OCCUPATIONDETAILREQUEST != null
                        && vpNewObj.PROFILEDET.REQUESTINFO.OCCUPATIONDETAILREQUEST.equals("0") ) { // Send request
                    sendRequest = true;
                }
                if (checkType == 5003 && vpNewObj.PROFILEDET.REQUESTINFO.EDUCATIONDETAILREQUEST != null
                        && vpNewObj.PROFILEDET.REQUESTINFO.EDUCATIONDETAILREQUEST.equals("0") ) { // Send request
                    sendRequest = true;
                }
                if (checkType == 6002 && vpNewObj.PROFILEDET.REQUESTINFO.ANCESTRALORIGINREQUEST != null
                        && vpNewObj.PROFILEDET.REQUESTINFO.ANCESTRALORIGINREQUEST.equals("0")) { // Send request
                    sendRequest = true;
                }
                if (checkType == 5007 && vpNewObj.PROFILEDET.REQUESTINFO.ANNUALINCOMEREQUEST != null
                        && vpNewObj.PROFILEDET.REQUESTINFO.ANNUALINCOMEREQUEST.equals("0") ) { // Send request
                    sendRequest = true;
                }
                if (checkType == 2002 && vpNewObj.PROFILEDET.REQUESTINFO.DRINKINGHABITSREQUEST != null
                        && vpNewObj.PROFILEDET.REQUESTINFO.DRINKINGHABITSREQUEST.equals("0") ) { // Send request
                    sendRequest = true;
                }
                if (checkType == 2003 && vpNewObj.PROFILEDET.REQUESTINFO.SMOKINGHABITSREQUEST != null
                        && vpNewObj.PROFILEDET.REQUESTINFO.SMOKINGHABITSREQUEST.equals("0")) { // Send request
                    sendRequest = true;
                }
                if (checkType == 2001 && vpNewObj.PROFILEDET.REQUESTINFO.EATINGHABITSREQUEST != null
                        && vpNewObj.PROFILEDET.REQUESTINFO.EATINGHABITSREQUEST.equals("0")) { // Send request
                    sendRequest = true;
                }

                // Both branches set a typeface explicitly: sans-serif-regular for the link and
                // plain sans-serif otherwise.
                if (sendRequest) {
                    changecolor_text.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.send_request_vp)));
                    mValueText.setText(changecolor_text.getText());
                    mValueText.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
                    mValueText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap acts only while the cell still reads the send-request text.
                            // InvokeRequestDialog receives mValueText itself, so once that cell's
                            // text changes, further taps do nothing. Each code maps to its own
                            // message resource and type string: 2001 to "1", 2002 to "2", 2003 to
                            // "3", 5003 to "7", 5005 to "8", 5007 to "9" and 6002 to "10".
                            if (mValueText.getText().toString().equalsIgnoreCase(String.valueOf(Constants.fromAppHtml(activity.getResources().getString(R.string.send_request_vp))))) {
                                if (checkType == 5005) {
                                    SendRequestContent = activity
                                            .getResources()
                                            .getString(
                                                    R.string.vp_profile_occupation_req);
                                    requestType = "8";
                                } else if (checkType == 5003) {
                                    SendRequestContent = activity
                                            .getResources()
                                            .getString(
                                                    R.string.vp_profile_education_req);
                                    requestType = "7";
                                } else if (checkType == 6002) {
                                    SendRequestContent = activity
                                            .getResources()
                                            .getString(
                                                    R.string.vp_profile_ancesorigin_req);
                                    requestType = "10";
                                } else if (checkType == 5007) {
                                    SendRequestContent = activity
                                            .getResources()
                                            .getString(
                                                    R.string.vp_profile_annual_req);
                                    requestType = "9";
                                } else if (checkType == 2002) {
                                    SendRequestContent = activity
                                            .getResources()
                                            .getString(
                                                    R.string.vp_profile_drinking_req);
                                    requestType = "2";
                                }else if (checkType == 2003) {
                                    SendRequestContent = activity
                                            .getResources()
                                            .getString(
                                                    R.string.vp_profile_smoking_req);
                                    requestType = "3";
                                }else if (checkType == 2001) {
                                    SendRequestContent = activity
                                            .getResources()
                                            .getString(
                                                    R.string.vp_profile_eating_req);
                                    requestType = "1";
                                }
                                // The message and type are stored on the shared instance before
                                // the call, so they remain readable there after the dialog is
                                // shown.
                                mVPListener.InvokeRequestDialog(SendRequestContent, requestType, mValueText);
                            }
                        }
                    });
                } else {
                    mValueText.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                }


                // The sent-request check runs after the send-request branch. With flag "1",
                // sendRequest stays false, so the row ends with the sent text, plain typeface and
                // no tap handler from this block.
                if (vpNewObj.PROFILEDET.REQUESTINFO != null) {
                    if (checkType == 5005 && vpNewObj.PROFILEDET.REQUESTINFO.OCCUPATIONDETAILREQUEST != null
                            && vpNewObj.PROFILEDET.REQUESTINFO.OCCUPATIONDETAILREQUEST.equals("1")) {
                        changecolor_text.setText(R.string.sent_request_vp);
                        mValueText.setText(changecolor_text.getText());
                    } else if (checkType == 5003 && vpNewObj.PROFILEDET.REQUESTINFO.EDUCATIONDETAILREQUEST != null
                            && vpNewObj.PROFILEDET.REQUESTINFO.EDUCATIONDETAILREQUEST.equals("1")) {
                        changecolor_text.setText(R.string.sent_request_vp);
                        mValueText.setText(changecolor_text.getText());
                    } else if (checkType == 6002 && vpNewObj.PROFILEDET.REQUESTINFO.ANCESTRALORIGINREQUEST != null
                            && vpNewObj.PROFILEDET.REQUESTINFO.ANCESTRALORIGINREQUEST.equals("1")) {
                        changecolor_text.setText(R.string.sent_request_vp);
                        mValueText.setText(changecolor_text.getText());
                    } else if (checkType == 5007 && vpNewObj.PROFILEDET.REQUESTINFO.ANNUALINCOMEREQUEST != null
                            && vpNewObj.PROFILEDET.REQUESTINFO.ANNUALINCOMEREQUEST.equals("1")) {
                        changecolor_text.setText(R.string.sent_request_vp);
                        mValueText.setText(changecolor_text.getText());
                    } else if (checkType == 2002 && vpNewObj.PROFILEDET.REQUESTINFO.DRINKINGHABITSREQUEST != null
                            && vpNewObj.PROFILEDET.REQUESTINFO.DRINKINGHABITSREQUEST.equals("1")) {
                        changecolor_text.setText(R.string.sent_request_vp);
                        mValueText.setText(changecolor_text.getText());
                    } else if (checkType == 2003 && vpNewObj.PROFILEDET.REQUESTINFO.SMOKINGHABITSREQUEST != null
                            && vpNewObj.PROFILEDET.REQUESTINFO.SMOKINGHABITSREQUEST.equals("1")) {
                        changecolor_text.setText(R.string.sent_request_vp);
                        mValueText.setText(changecolor_text.getText());
                    }else if (checkType == 2001 && vpNewObj.PROFILEDET.REQUESTINFO.EATINGHABITSREQUEST != null
                            && vpNewObj.PROFILEDET.REQUESTINFO.EATINGHABITSREQUEST.equals("1")) {
                        changecolor_text.setText(R.string.sent_request_vp);
                        mValueText.setText(changecolor_text.getText());
                    }
                }
            }
        }

        // Rows with matching genders that ended up showing the add-detail text get a handler that
        // opens the matching edit popup; rows with a real value get none. The handler checks the
        // text again at tap time, so it stops acting once the text has changed.
        if (isSamegender && !from_preview && mValueText.getText().toString().equalsIgnoreCase(String.valueOf(Constants.fromAppHtml(activity.getResources().getString(R.string.add_detail))))) {
            mValueText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mValueText.getText().toString().equalsIgnoreCase(String.valueOf(Constants.fromAppHtml(activity.getResources().getString(R.string.add_detail))))) {
                        // requestvalue is reset on each tap so that a code left from an earlier
                        // tap cannot open a popup for this row.
                        requestvalue = 0;
                        String str = "";
                        // Lifestyle codes open AddDetailPopup directly with ADDDETAIL "1" and
                        // leave requestvalue at 0, so the second dispatch below opens nothing
                        // more. Results return to the host activity with request code 111, the
                        // code used by every popup started here.
                        if (checkType == 2001 || checkType == 2002 || checkType == 2003) {
                            Intent intent = new Intent(activity, AddDetailPopup.class);
                            intent.putExtra("ADDDETAIL", "1");
                            intent.putExtra("From", "EditProfile");
                            activity.startActivityForResult(intent, 111);
                        } else if (checkType == 3006 || checkType == 3007) {
                            requestvalue = 4;
                        } else if (checkType == 3005) {
                            requestvalue = 16;
                        } else if (checkType == 6002) {
                            requestvalue = 6;
                        } else if (checkType == 5003) {
                            requestvalue = 7;
                        } else if (checkType == 5005) {
                            requestvalue = 8;
                        } else if (checkType == 5007) {
                            requestvalue = 9;
                        } else if (checkType == 3004) {
                            requestvalue = 10;
                        } else if (checkType == 1004) {
                            requestvalue = 12;
                        } else if (checkType == 1010) {
                            requestvalue = 13;
                        } else if (checkType == 1011) {
                            requestvalue = 14;
                        } else if (checkType == 5002) {
                            requestvalue = 15;
                        } else if (checkType == 5009) {
                            requestvalue = 18;
                        } else if (checkType == 6003) {
                            // Several family rows share code 6003, so the label text decides the
                            // action. Father and mother occupation open AddDetailPopup with
                            // ADDDETAIL "2" or "3". The four brother and sister labels set 17.
                            // Other 6003 labels, such as family type or family status, open
                            // nothing.
                            if (UiHelper.equalsResourceIgnoreCase(activity, R.string.vp_profile_father_occupation, Label) || UiHelper.equalsResourceIgnoreCase(activity, R.string.vp_profile_mother_occupation, Label)) {
                                Intent intent = new Intent(activity, AddDetailPopup.class);
                                if (UiHelper.equalsResourceIgnoreCase(activity, R.string.vp_profile_father_occupation, Label)) {
                                    intent.putExtra("ADDDETAIL", "2");
                                } else
                                    intent.putExtra("ADDDETAIL", "3");
                                intent.putExtra("From", "EditProfile");
                                activity.startActivityForResult(intent, 111);
                            } else if (UiHelper.equalsResourceIgnoreCase(activity, R.string.vp_profile_brother, Label) || UiHelper.equalsResourceIgnoreCase(activity, R.string.vp_profile_brother_married, Label) || UiHelper.equalsResourceIgnoreCase(activity, R.string.vp_profile_sister, Label) || UiHelper.equalsResourceIgnoreCase(activity, R.string.vp_profile_sister_married, Label)) {
                                requestvalue = 17;
                            }
                        } else if (checkType >= 11001 && checkType <= 11009) {
                            // Hobby codes open AddHobbiesPopup with the row's label as HobbiesType
                            // and set the analytics action here. None of the ranges below cover
                            // 11xxx, so this action is not overwritten.
                            Intent intent = new Intent(activity, AddHobbiesPopup.class);
                            intent.putExtra("From", "EditProfile");
                            intent.putExtra("HobbiesType", Label);
                            activity.startActivityForResult(intent, 111);
                            str = "Update Hobbies Info";
                        }

                        // Second dispatch on requestvalue. 17 opens AddDetailPopup with ADDDETAIL
                        // "4". 15 opens the organization dialog in mode 1 and 18 in mode 0. Any
                        // other non-zero value goes to AddRequestPopup as ADDREQUEST.
                        if (requestvalue == 17) {
                            Intent intent = new Intent(activity, AddDetailPopup.class);
                            intent.putExtra("ADDDETAIL", "4");
                            intent.putExtra("From", "EditProfile");
                            activity.startActivityForResult(intent, 111);
                        } else if (requestvalue == 15 || requestvalue == 18) {
                            // The selection callback forwards the chosen id and name to
                            // OwnProfileEdit.updateField only when the host activity is an
                            // OwnProfileEdit. It passes 1 when requestvalue is 15 and 0 otherwise,
                            // reading requestvalue at the moment the callback runs.
                            PopupManager.instance.showOrganizationDialog(activity, (requestvalue == 15) ? 1 : 0, new PopupManager.OrganizationSelectListener() {
                                @Override
                                public void getSelectedValue(String id, String name) {
                                    if (activity instanceof OwnProfileEdit) {
                                        ((OwnProfileEdit) activity).updateField((requestvalue == 15) ? 1 : 0, id, name);
                                    }
                                }
                            });
                        } else {
                            if (requestvalue != 0) {
                                Intent intent = new Intent(activity, AddRequestPopup.class);
                                intent.putExtra("ADDREQUEST", requestvalue);
                                activity.startActivityForResult(intent, 111);
                            }
                        }

                        // Picks the analytics action by code range. A code in none of these
                        // ranges, such as 5009 or any 4xxx code, keeps an empty action unless the
                        // hobby branch set one. The event is sent on every add-detail tap,
                        // including taps that open no popup, with the row label as the last
                        // argument.
                        if (checkType >= 1000 && checkType <= 1013) {
                            str = "Update Basic Details";
                        } else if (checkType >= 2001 && checkType <= 2003) {
                            str = "Update Basic Details";
                        } else if (checkType >= 3000 && checkType <= 3008) {
                            str = "Update Religious Info";
                        } else if (checkType >= 5000 && checkType <= 5008) {
                            str = "Update Professional Info";
                        } else if (checkType >= 6000 && checkType <= 6003) {
                            str = "Update Family Info";
                        }
                        AnalyticsManager.sendEvent(str, "EditProfile", Label);

                    }
                }
            });
        }
            // Star (3006) gets the same send-request and sent-request handling when genders differ
            // and RELIGION equals "Hindu" exactly, using request type "5" and the star message.
            // Any other religion keeps the plain star value. The generic block above does not
            // include 3006, so this block alone decides the text and listener for star rows.
            if(!isSamegender) {
                // RELIGIOUSINFO may be null; Religion is then null and the whole block is skipped.
                String Religion = vpNewObj.PROFILEDET.RELIGIOUSINFO != null ? vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION : null;
                if (Religion != null && Religion.equals("Hindu") && checkType == 3006) {
                    if (vpNewObj.PROFILEDET.REQUESTINFO != null) {
                        if (checkType == 3006 && vpNewObj.PROFILEDET.REQUESTINFO.STARRAASIREQUEST != null
                                && vpNewObj.PROFILEDET.REQUESTINFO.STARRAASIREQUEST.equals("0")) { // Send request
                            changecolor_text.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.send_request_vp)));
                            mValueText.setText(changecolor_text.getText());
                            mValueText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mValueText.getText().toString().equalsIgnoreCase(String.valueOf(Constants.fromAppHtml(activity.getResources().getString(R.string.send_request_vp))))) {
                                        SendRequestContent = activity
                                                .getResources()
                                                .getString(
                                                        R.string.vp_profile_star_req);
                                        requestType = "5";
                                        // Same guard as the generic handler: this fires only while
                                        // the cell still shows the send-request text.
                                        mVPListener.InvokeRequestDialog(SendRequestContent, requestType, mValueText);
                                    }
                                }
                            });
                        }
                    }

                    if (vpNewObj.PROFILEDET.REQUESTINFO != null) {
                        if (checkType == 3006 && vpNewObj.PROFILEDET.REQUESTINFO.STARRAASIREQUEST != null
                                && vpNewObj.PROFILEDET.REQUESTINFO.STARRAASIREQUEST.equals("1")) {
                            changecolor_text.setText(R.string.sent_request_vp);
                            mValueText.setText(changecolor_text.getText());
                        }
                    }
                }
            }


        // Gothra (3004) follows the same pattern with request type "4" and the gothram message,
        // again only for "Hindu". Here the sent-request check sits in the else branch, so flags
        // "0" and "1" are handled exclusively, and a null flag leaves the value untouched.
        if(!isSamegender) {
            String Religion = vpNewObj.PROFILEDET.RELIGIOUSINFO != null ? vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION : null;
            if (Religion != null && Religion.equals("Hindu") && checkType == 3004) {
                if (vpNewObj.PROFILEDET.REQUESTINFO != null) {
                    if (vpNewObj.PROFILEDET.REQUESTINFO.GOTHRAREQUEST != null) {
                        if (vpNewObj.PROFILEDET.REQUESTINFO.GOTHRAREQUEST.equals("0")) { // Send Request
                            changecolor_text.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.send_request_vp)));
                            mValueText.setText(changecolor_text.getText());
                            mValueText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mValueText.getText().toString().equalsIgnoreCase(String.valueOf(Constants.fromAppHtml(activity.getResources().getString(R.string.send_request_vp))))) {
                                        SendRequestContent = activity
                                                .getResources()
                                                .getString(
                                                        R.string.vp_profile_gothram_req);
                                        requestType = "4";
                                        mVPListener.InvokeRequestDialog(SendRequestContent, requestType, mValueText);
                                    }
                                }
                            });
                        } else {
                            if (vpNewObj.PROFILEDET.REQUESTINFO != null) {
                                if (checkType == 3004 && vpNewObj.PROFILEDET.REQUESTINFO.GOTHRAREQUEST != null
                                        && vpNewObj.PROFILEDET.REQUESTINFO.GOTHRAREQUEST.equals("1")) {
                                    changecolor_text.setText(R.string.sent_request_vp);
                                    mValueText.setText(changecolor_text.getText());
                                }
                            }
                        }
                    }
                }
            }
        }
        // The row is assembled left to right: label, colon, then either the blurred placeholder or
        // the value, and finally the tick column if it applies.
        mColonText.setText(":");
        mColonText.setGravity(Gravity.CENTER);
        mColonText.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_title));
        mTblRow.addView(mLabelText);
        mTblRow.addView(mColonText);
        if(objects.length > 0) {
            // The blurred placeholder replaces the value only when genders differ, outside
            // preview, with exactly two extras and no send-request text, and when objects[1] is
            // "0", empty or the not-specified text. Only tabs 2 and 6 pass two extras, with flags
            // read from PreferenceStore that default to "0". By default, therefore, eating,
            // drinking, smoking and ancestral origin appear blurred.
            if(!sendRequest && !isSamegender && !from_preview && objects.length == 2 && objects[1] != null && (objects[1].equals("0") || objects[1].equalsIgnoreCase("") || UiHelper.equalsResourceIgnoreCase(activity, R.string.tv_vp_not_specified, objects[1]))){
                // The blur_small drawable becomes the background behind the add-your-details text
                // that was set earlier.
                Drawable drawable = activity.getResources().getDrawable(R.drawable.blur_small);
                blur_text.setBackground(drawable);
                mTblRow.addView(blur_text);

                // One Intent is created per row and reused on each tap; its extras are put again
                // each time, so repeated taps send the same values.
                final Intent intent = new Intent(activity, AddRequestPopup.class);
                blur_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ADDREQUEST here is 3 for eating, 2 for drinking, 1 for smoking and 6 for
                        // ancestral origin. These differ from the type strings used by the
                        // send-request dialog above. Other codes start the popup without an
                        // ADDREQUEST extra.
                        if (checkType == 2001) {
                            intent.putExtra("ADDREQUEST", 3);
                        } else if (checkType == 2002) {
                            intent.putExtra("ADDREQUEST", 2);
                        } else if (checkType == 2003) {
                            intent.putExtra("ADDREQUEST", 1);
                        } else if (checkType == 6002) {
                            intent.putExtra("ADDREQUEST", 6);
                        }
                        // The hidden value travels as ActualTextValue. The tapped view is handed
                        // to the host through setTextView when the host is a
                        // ViewProfilePagerActivity or ViewProfileActivity; other hosts get no
                        // view.
                        intent.putExtra("ActualTextValue", Value);
                        intent.putExtra("FromPage", "ViewProfile");
                        if(activity instanceof ViewProfilePagerActivity){
                            ((ViewProfilePagerActivity) activity).setTextView(blur_text);
                        } else if (activity instanceof ViewProfileActivity) {
                            ((ViewProfileActivity) activity).setTextView(blur_text);
                        }
                        activity.startActivityForResult(intent, 111);
                    }
                });
            }else
                mTblRow.addView(mValueText);
        }else
            mTblRow.addView(mValueText);

        // The tick column is added only when checkGender differs from the member gender, compared
        // trimmed and ignoring case. An empty checkGender also differs, so the column is added
        // then too. Rows without a match flag still get an empty tick view that takes its 0.2
        // weight.
        if (!checkGender.trim().equalsIgnoreCase(AppState.getInstance().getMemberGender().trim())) {
            mTblRow.addView(matching_tick);
        }

        // postInvalidate only queues a redraw; the row becomes visible once it is added to
        // InfoTable on the next line.
        mTblRow.postInvalidate();
        InfoTable.addView(mTblRow);
    }

    /**
     * Adds one plain text line with the not-specified string. Most tabs use it when their whole
     * section object is missing.
     */
    public void ConstructNotSpecified(Activity activity, TableLayout InfoTable) {
        TextView notSpecT = new TextView(activity);
        // The two-argument setTextAppearance applies the VP_PageInfoText style to this single line
        // instead of the sizes and colours that constructView sets by hand.
        notSpecT.setTextAppearance(activity, R.style.VP_PageInfoText);
        notSpecT.setPadding(30, 2, 7, 4);
        notSpecT.setText(activity.getResources().getString(R.string.tv_vp_not_specified));
        InfoTable.addView(notSpecT);
    }
    /**
     * Variant for a missing hobbies section when genders match. It shows the add-detail text and,
     * on tap, logs the hobbies analytics event and opens AddHobbiesPopup for the general hobbies
     * label with request code 111.
     */
    public void ConstructHobbiesNotSpecified(final Activity activity, TableLayout InfoTable) {
        TextView hobbiesSpecT = new TextView(activity);
        hobbiesSpecT.setTextAppearance(activity, R.style.VP_PageInfoText);
        hobbiesSpecT.setPadding(30, 2, 7, 4);
        hobbiesSpecT.setText(Constants.fromAppHtml(activity.getResources().getString(R.string.add_detail)));
        InfoTable.addView(hobbiesSpecT);
        hobbiesSpecT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendEvent("Update Hobbies Info", "EditProfile", "Hobbies");
                Intent intent = new Intent(activity, AddHobbiesPopup.class);
                intent.putExtra("From", "EditProfile");
                intent.putExtra("HobbiesType", activity.getResources().getString(R.string.vp_profile_hobbies));
                activity.startActivityForResult(intent, 111);
            }
        });
    }

    /**
     * Renders the section chosen by tab into InfoTable, appending to whatever rows it already
     * holds. Tabs are 1 personal, 2 lifestyle, 3 religious, 4 location, 5 professional, 6 family,
     * 7 to 10 partner preferences, and 11 and 12 hobbies. Any other tab value only updates the
     * instance state. Most tabs add one not-specified line when their section object is missing;
     * tab 6 adds nothing then.
     */
    public void constructViewProfile(Activity activity, int tab, ProfileResponse obj, final TableLayout InfoTable, VPRequestListener mVPListener, String... objects) {
        // The preview flag and the profile are stored first because constructView reads them from
        // the instance rather than from its parameters.
        from_preview = OwnProfileEdit.frompreview;
        vpNewObj = obj;

        if (vpNewObj.PROFILEDET != null && vpNewObj.PROFILEDET.PERSONALINFO != null) {
            if (vpNewObj.PROFILEDET.PERSONALINFO.GENDER != null) {
                // Keeps the first letter of GENDER, so "Female" gives "F". GENDER must not be
                // empty, since substring(0, 1) throws on an empty string.
                checkGender = vpNewObj.PROFILEDET.PERSONALINFO.GENDER.substring(0, 1);
                // isSamegender is true only for "Female" with member gender F or "Male" with
                // member gender M, each compared ignoring case. Any other spelling, or a null
                // GENDER, counts as different.
                if ((vpNewObj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Female") && UiHelper.isMemberGenderIgnoreCase("F")) ||
                        (vpNewObj.PROFILEDET.PERSONALINFO.GENDER.equalsIgnoreCase("Male") && UiHelper.isMemberGenderIgnoreCase("M")))
                    isSamegender = true;
                else
                    isSamegender = false;
            } else {
                isSamegender = false;
                checkGender = "";
            }
        } else {
            isSamegender = false;
            checkGender = "";
        }

        // A first extra of "2" marks the preference page. Preference rows are then built without
        // match flags, PARTPREFMATCH may be null, and a few rows are shown or hidden differently.
        // A null or empty objects means false.
        boolean isPreferencesPage = (objects != null && objects.length > 0 && objects[0] != null && objects[0].equals("2")) ? true : false;


        switch (tab) {
            case 1:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.PERSONALINFO != null) {
                        // Most fields use one filter: non-null, not blank after trimming and not
                        // "-". A field that fails it gets no row at all.
                        if (vpNewObj.PROFILEDET.PERSONALINFO.NAME != null && vpNewObj.PROFILEDET.PERSONALINFO.NAME.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.NAME.trim().equals("-")) {
                            constructView(activity, InfoTable, 1000, activity.getResources().getString(R.string.vp_profile_name), vpNewObj.PROFILEDET.PERSONALINFO.NAME, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.VERNGENDER != null && vpNewObj.PROFILEDET.PERSONALINFO.VERNGENDER.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.VERNGENDER.trim().equals("-")) {
                            constructView(activity, InfoTable, 1001, activity.getResources().getString(R.string.vp_profile_gender), vpNewObj.PROFILEDET.PERSONALINFO.VERNGENDER, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.AGE != null && vpNewObj.PROFILEDET.PERSONALINFO.AGE.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.AGE.trim().equals("-")) {
                            // A null AGEINMONTHS is replaced by an empty string on the profile
                            // object itself. The age value is then AGE, the yrs text, a space and
                            // nothing more; for AGE "27" it reads "27", then the yrs text, then "
                            // ".
                            if (vpNewObj.PROFILEDET.PERSONALINFO.AGEINMONTHS == null || vpNewObj.PROFILEDET.PERSONALINFO.AGEINMONTHS.equalsIgnoreCase(null)) {
                                vpNewObj.PROFILEDET.PERSONALINFO.AGEINMONTHS = "";
                            }
                            constructView(activity, InfoTable, 1002, activity.getResources().getString(R.string.vp_profile_age), vpNewObj.PROFILEDET.PERSONALINFO.AGE + activity.getResources().getString(R.string.yrs1) + " " + vpNewObj.PROFILEDET.PERSONALINFO.AGEINMONTHS, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.HEIGHT != null && vpNewObj.PROFILEDET.PERSONALINFO.HEIGHT.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.HEIGHT.trim().equals("-")) {
                            constructView(activity, InfoTable, 1003, activity.getResources().getString(R.string.vp_profile_height), vpNewObj.PROFILEDET.PERSONALINFO.HEIGHT, mVPListener);
                        }
                        // When genders match outside preview, weight is shown whenever it is
                        // non-null, even blank, so constructView can turn a blank into the
                        // add-detail link. Otherwise the usual filter applies. Body type,
                        // complexion, zodiac, college and the sibling rows use the same split.
                        if (vpNewObj.PROFILEDET.PERSONALINFO.WEIGHT != null && isSamegender && !from_preview) {
                            constructView(activity, InfoTable, 1004, activity.getResources().getString(R.string.vp_profile_weight), vpNewObj.PROFILEDET.PERSONALINFO.WEIGHT, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.PERSONALINFO.WEIGHT != null && vpNewObj.PROFILEDET.PERSONALINFO.WEIGHT.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.WEIGHT.trim().equals("-")) {
                                constructView(activity, InfoTable, 1004, activity.getResources().getString(R.string.vp_profile_weight), vpNewObj.PROFILEDET.PERSONALINFO.WEIGHT, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.PERSONALINFO.MARITALSTATUS != null && vpNewObj.PROFILEDET.PERSONALINFO.MARITALSTATUS.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.MARITALSTATUS.trim().equals("-")) {
                            constructView(activity, InfoTable, 1005, activity.getResources().getString(R.string.vp_profile_marital_status),
                                    vpNewObj.PROFILEDET.PERSONALINFO.MARITALSTATUS, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN != null && vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN.trim().equals("-")) {
                            constructView(activity, InfoTable, 1006, activity.getResources().getString(R.string.vp_profile_no_of_children), vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN, mVPListener);
                        }

                        // Children living status is shown whenever the children count passes the
                        // filter and is not "None"; the status value itself is not checked.
                        if (vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN != null && vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN.trim().equals("-") && !vpNewObj.PROFILEDET.PERSONALINFO.NOOFCHILDREN.equalsIgnoreCase("None")) {
                            constructView(activity, InfoTable, 1007, activity.getResources().getString(R.string.vp_profile_children_living), vpNewObj.PROFILEDET.PERSONALINFO.CHILDRENLIVINGSTATUS, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.MOTHERTONGUE != null && vpNewObj.PROFILEDET.PERSONALINFO.MOTHERTONGUE.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.MOTHERTONGUE.trim().equals("-")) {
                            constructView(activity, InfoTable, 1008, activity.getResources().getString(R.string.vp_profile_mothertongue), vpNewObj.PROFILEDET.PERSONALINFO.MOTHERTONGUE, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.PHYSICALSTATUS != null && vpNewObj.PROFILEDET.PERSONALINFO.PHYSICALSTATUS.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.PHYSICALSTATUS.trim().equals("-")) {
                            constructView(activity, InfoTable, 1009, activity.getResources().getString(R.string.vp_profile_physicalstatus), vpNewObj.PROFILEDET.PERSONALINFO.PHYSICALSTATUS, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.BODYTYPE != null && isSamegender && !from_preview) {
                            constructView(activity, InfoTable, 1010, activity.getResources().getString(R.string.vp_profile_bodytype), vpNewObj.PROFILEDET.PERSONALINFO.BODYTYPE, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.PERSONALINFO.BODYTYPE != null && vpNewObj.PROFILEDET.PERSONALINFO.BODYTYPE.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.BODYTYPE.trim().equals("-")) {
                                constructView(activity, InfoTable, 1010, activity.getResources().getString(R.string.vp_profile_bodytype), vpNewObj.PROFILEDET.PERSONALINFO.BODYTYPE, mVPListener);
                            }
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.COMPLEXION != null && isSamegender && !from_preview) {
                            constructView(activity, InfoTable, 1011, activity.getResources().getString(R.string.vp_profile_complexion), vpNewObj.PROFILEDET.PERSONALINFO.COMPLEXION, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.PERSONALINFO.COMPLEXION != null && vpNewObj.PROFILEDET.PERSONALINFO.COMPLEXION.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.COMPLEXION.trim().equals("-")) {
                                constructView(activity, InfoTable, 1011, activity.getResources().getString(R.string.vp_profile_complexion), vpNewObj.PROFILEDET.PERSONALINFO.COMPLEXION, mVPListener);
                            }
                        }

                        // Blood group and profile-created-for use the plain filter only, with no
                        // add-detail variant for matching genders.
                        if (vpNewObj.PROFILEDET.PERSONALINFO.BLOODGROUP != null && vpNewObj.PROFILEDET.PERSONALINFO.BLOODGROUP.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.BLOODGROUP.trim().equals("-")) {
                            constructView(activity, InfoTable, 1012, activity.getResources().getString(R.string.vp_profile_blood_group), vpNewObj.PROFILEDET.PERSONALINFO.BLOODGROUP, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR != null && vpNewObj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.trim().length() > 0 && !vpNewObj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR.trim().equals("-")) {
                            constructView(activity, InfoTable, 1013, activity.getResources().getString(R.string.vp_profile_profile_created), vpNewObj.PROFILEDET.PERSONALINFO.PROFILECREATEDFOR, mVPListener);
                        }

                    } else {
                        // Personal info missing inside an existing PROFILEDET gives the same
                        // single not-specified line as a missing PROFILEDET.
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 2:
                // Stored request flags for the three habits, each defaulting to "0" when absent.
                // Each flag is passed as the second extra so that constructView can blur the
                // value.
                String eating_request = (String) PreferenceStore.getStore("RememberPassword").getValue("Eating", "0");
                String drinking_request = (String) PreferenceStore.getStore("RememberPassword").getValue("Drinking", "0");
                String smoking_request = (String) PreferenceStore.getStore("RememberPassword").getValue("Smoking", "0");

                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.LIFESTYLEINFO != null) {
                        if (vpNewObj.PROFILEDET.LIFESTYLEINFO.EATINGHABITS != null && vpNewObj.PROFILEDET.LIFESTYLEINFO.EATINGHABITS.trim().length() > 0 && !vpNewObj.PROFILEDET.LIFESTYLEINFO.EATINGHABITS.trim().equals("-")) {
                            // The first extra is "0", which never equals "true", so these rows get
                            // no tick; the second extra is the stored flag.
                            constructView(activity, InfoTable, 2001, activity.getResources().getString(R.string.vp_profile_eating_habits), vpNewObj.PROFILEDET.LIFESTYLEINFO.EATINGHABITS, mVPListener, "0", eating_request);
                        }
                        if (vpNewObj.PROFILEDET.LIFESTYLEINFO.DRINKINGHABITS != null && vpNewObj.PROFILEDET.LIFESTYLEINFO.DRINKINGHABITS.trim().length() > 0 && !vpNewObj.PROFILEDET.LIFESTYLEINFO.DRINKINGHABITS.trim().equals("-")) {
                            constructView(activity, InfoTable, 2002, activity.getResources().getString(R.string.vp_profile_drinking_habits), vpNewObj.PROFILEDET.LIFESTYLEINFO.DRINKINGHABITS, mVPListener, "0", drinking_request);
                        }
                        if (vpNewObj.PROFILEDET.LIFESTYLEINFO.SMOKINGHABITS != null && vpNewObj.PROFILEDET.LIFESTYLEINFO.SMOKINGHABITS.trim().length() > 0 && !vpNewObj.PROFILEDET.LIFESTYLEINFO.SMOKINGHABITS.trim().equals("-")) {
                            constructView(activity, InfoTable, 2003, activity.getResources().getString(R.string.vp_profile_smoking_habits), vpNewObj.PROFILEDET.LIFESTYLEINFO.SMOKINGHABITS, mVPListener, "0", smoking_request);
                        }
                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 3:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.RELIGIOUSINFO != null) {
                        // Caste and subcaste rows are built only when RELIGION itself passes the
                        // filter.
                        if (vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().equals("-")) {
                            constructView(activity, InfoTable, 3001, activity.getResources().getString(R.string.vp_profile_religion), vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION, mVPListener);
                            // For religions containing "Christian", CASTE is labelled as division
                            // and SUBCASTE as caste; otherwise they keep the caste and subcaste
                            // labels. Both labels use codes 3002 and 3003 either way. A SUBCASTE
                            // equal to the not-specified text is hidden in both cases.
                            if (vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.contains("Christian")) {
                                if (vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE.trim().equals("-")) {
                                    constructView(activity, InfoTable, 3002, activity.getResources().getString(R.string.vp_profile_division), vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE, mVPListener);
                                }

                                if (vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE.trim().equals("-") && !vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE.trim().equals(activity.getResources().getString(R.string.tv_vp_not_specified))) {
                                    constructView(activity, InfoTable, 3003, activity.getResources().getString(R.string.vp_profile_caste), vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE, mVPListener);
                                }

                            } else {
                                if (vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE.trim().equals("-")) {
                                    constructView(activity, InfoTable, 3002, activity.getResources().getString(R.string.vp_profile_caste), vpNewObj.PROFILEDET.RELIGIOUSINFO.CASTE, mVPListener);
                                }
                                if (vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE.trim().equals("-") && !vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE.trim().equals(activity.getResources().getString(R.string.tv_vp_not_specified))) {
                                    constructView(activity, InfoTable, 3003, activity.getResources().getString(R.string.vp_profile_subcaste), vpNewObj.PROFILEDET.RELIGIOUSINFO.SUBCASTE, mVPListener);
                                }
                            }
                        }
                        // Gothra and star rows do not require a religion. Their send-request
                        // handling in constructView additionally needs RELIGION to equal "Hindu".
                        if (vpNewObj.PROFILEDET.RELIGIOUSINFO.GOTHRA != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.GOTHRA.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.GOTHRA.trim().equals("-")) {
                            constructView(activity, InfoTable, 3004, activity.getResources().getString(R.string.vp_profile_gothram), vpNewObj.PROFILEDET.RELIGIOUSINFO.GOTHRA, mVPListener);
                        }

                        // This condition reads OwnProfileEdit.frompreview directly, which at this
                        // point equals from_preview because it was copied at the top of the
                        // method.
                        if (vpNewObj.PROFILEDET.RELIGIOUSINFO.ZODIAC != null && isSamegender && !OwnProfileEdit.frompreview) {
                            constructView(activity, InfoTable, 3005, activity.getResources().getString(R.string.vp_profile_zodiac), vpNewObj.PROFILEDET.RELIGIOUSINFO.ZODIAC, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.RELIGIOUSINFO.ZODIAC != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.ZODIAC.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.ZODIAC.trim().equals("-")) {
                                constructView(activity, InfoTable, 3005, activity.getResources().getString(R.string.vp_profile_zodiac), vpNewObj.PROFILEDET.RELIGIOUSINFO.ZODIAC, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.RELIGIOUSINFO.STAR != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.STAR.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.STAR.trim().equals("-")) {
                            // Star is hidden only when RELIGION contains "Christian" and STAR
                            // equals the not-specified text. A missing or blank religion, any
                            // other religion or any other star value shows it. Raasi below uses
                            // the same test.
                            if (vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION == null || vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().length() <= 0 || vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().equals("-")
                                    || !vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.contains("Christian") || !vpNewObj.PROFILEDET.RELIGIOUSINFO.STAR.trim().equals(activity.getResources().getString(R.string.tv_vp_not_specified)))
                                constructView(activity, InfoTable, 3006, activity.getResources().getString(R.string.vp_profile_star), vpNewObj.PROFILEDET.RELIGIOUSINFO.STAR, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.RELIGIOUSINFO.RAASI != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.RAASI.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.RAASI.trim().equals("-")) {
                            if (vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION == null || vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().length() <= 0 || vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.trim().equals("-")
                                    || !vpNewObj.PROFILEDET.RELIGIOUSINFO.RELIGION.contains("Christian") || !vpNewObj.PROFILEDET.RELIGIOUSINFO.RAASI.trim().equals(activity.getResources().getString(R.string.tv_vp_not_specified)))
                                constructView(activity, InfoTable, 3007, activity.getResources().getString(R.string.vp_profile_raasi), vpNewObj.PROFILEDET.RELIGIOUSINFO.RAASI, mVPListener);
                        }
                        // The label comes from MANGLIKLABEL in the data rather than from a string
                        // resource, so the row needs both the label and the value.
                        if (vpNewObj.PROFILEDET.RELIGIOUSINFO.MANGLIKLABEL != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.MANGLIK != null && vpNewObj.PROFILEDET.RELIGIOUSINFO.MANGLIK.trim().length() > 0 && !vpNewObj.PROFILEDET.RELIGIOUSINFO.MANGLIK.trim().equals("-")) {
                            constructView(activity, InfoTable, 3008, vpNewObj.PROFILEDET.RELIGIOUSINFO.MANGLIKLABEL, vpNewObj.PROFILEDET.RELIGIOUSINFO.MANGLIK, mVPListener);
                        }
                    }else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                }else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 4:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.LOCATIONINFO != null) {
                        // Location rows use codes 4001 to 4005. No branch of the add-detail
                        // handler maps them, so tapping an add-detail link on them only sends an
                        // analytics event with an empty action.
                        if (vpNewObj.PROFILEDET.LOCATIONINFO.COUNTRY != null && vpNewObj.PROFILEDET.LOCATIONINFO.COUNTRY.trim().length() > 0 && !vpNewObj.PROFILEDET.LOCATIONINFO.COUNTRY.trim().equals("-")) {
                            constructView(activity, InfoTable, 4001, activity.getResources().getString(R.string.vp_profile_country), vpNewObj.PROFILEDET.LOCATIONINFO.COUNTRY, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.LOCATIONINFO.STATE != null && vpNewObj.PROFILEDET.LOCATIONINFO.STATE.trim().length() > 0 && !vpNewObj.PROFILEDET.LOCATIONINFO.STATE.trim().equals("-")) {
                            constructView(activity, InfoTable, 4002, activity.getResources().getString(R.string.vp_profile_state), vpNewObj.PROFILEDET.LOCATIONINFO.STATE, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.LOCATIONINFO.CITY != null && vpNewObj.PROFILEDET.LOCATIONINFO.CITY.trim().length() > 0 && !vpNewObj.PROFILEDET.LOCATIONINFO.CITY.trim().equals("-")) {
                            constructView(activity, InfoTable, 4003, activity.getResources().getString(R.string.vp_profile_city), vpNewObj.PROFILEDET.LOCATIONINFO.CITY, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.LOCATIONINFO.CITIZENSHIP != null && vpNewObj.PROFILEDET.LOCATIONINFO.CITIZENSHIP.trim().length() > 0 && !vpNewObj.PROFILEDET.LOCATIONINFO.CITIZENSHIP.trim().equals("-")) {
                            constructView(activity, InfoTable, 4004, activity.getResources().getString(R.string.vp_profile_citizenship), vpNewObj.PROFILEDET.LOCATIONINFO.CITIZENSHIP, mVPListener);
                        }
                        // Resident status needs COUNTRY, RESIDENTSTATUS and CITIZENSHIP to be
                        // non-null. It is hidden only when the trimmed country and the trimmed
                        // citizenship both equal "India". Country "USA" with citizenship "India"
                        // shows it; "India" with "India" does not. The value itself is not checked
                        // for blank or "-".
                        if (vpNewObj.PROFILEDET.LOCATIONINFO.COUNTRY != null && vpNewObj.PROFILEDET.LOCATIONINFO.RESIDENTSTATUS != null) {
                            if (vpNewObj.PROFILEDET.LOCATIONINFO.CITIZENSHIP != null && (!vpNewObj.PROFILEDET.LOCATIONINFO.COUNTRY.trim().equals("India") || !vpNewObj.PROFILEDET.LOCATIONINFO.CITIZENSHIP.trim().equals("India"))) {
                                constructView(activity, InfoTable, 4005, activity.getResources().getString(R.string.vp_profile_residentstatus), vpNewObj.PROFILEDET.LOCATIONINFO.RESIDENTSTATUS, mVPListener);
                            }
                        }
                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 5:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.PROFESSIONALINFO != null) {
                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY.trim().equals("-")) {
                            constructView(activity, InfoTable, 5001, activity.getResources().getString(R.string.vp_profile_education_category), vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONCATEGORY, mVPListener);
                        }
                        // When genders match outside preview, college is shown even blank so that
                        // the add-detail link can open the organization dialog in mode 1.
                        // Otherwise a value equal to the not-specified text is hidden as well.
                        if(vpNewObj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME != null && isSamegender && !from_preview){
                            constructView(activity, InfoTable, 5002, activity.getResources().getString(R.string.vp_profile_college), vpNewObj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME.trim().equals("-") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME.trim().equals(activity.getResources().getString(R.string.tv_vp_not_specified))) {
                                constructView(activity, InfoTable, 5002, activity.getResources().getString(R.string.vp_profile_college), vpNewObj.PROFILEDET.PROFESSIONALINFO.INSTITUTIONNAME, mVPListener);
                            }
                        }


                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONDETAIL != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONDETAIL.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONDETAIL.trim().equals("-") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONDETAIL.trim().equals(activity.getResources().getString(R.string.tv_vp_not_specified))) {
                            constructView(activity, InfoTable, 5003, activity.getResources().getString(R.string.vp_profile_educationindetail), vpNewObj.PROFILEDET.PROFESSIONALINFO.EDUCATIONDETAIL, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("-")) {
                            constructView(activity, InfoTable, 5004, activity.getResources().getString(R.string.vp_profile_occupation), vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATIONDETAIL != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATIONDETAIL.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATIONDETAIL.trim().equals("-")) {
                            // Occupation detail is dropped when the occupation is null, blank,
                            // "Not working" or "Student", or when the detail equals the
                            // not-specified text.
                            if (vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("Not working") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("Student") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATIONDETAIL.trim().equals(activity.getResources().getString(R.string.tv_vp_not_specified)))
                                constructView(activity, InfoTable, 5005, activity.getResources().getString(R.string.vp_profile_occupationindetail), vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATIONDETAIL, mVPListener);
                        }
                        // Organization appears only when genders match outside preview, with a
                        // non-blank name and an occupation other than "Not working", "Student" or
                        // "Retired". It uses code 5009, which the add-detail handler sends to the
                        // organization dialog in mode 0.
                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONNAME != null && isSamegender && !from_preview) {
                            if (vpNewObj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONNAME.trim().length() > 0) {
                                if (vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("Not working") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("Student") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("Retired"))
                                    constructView(activity, InfoTable, 5009, activity.getResources().getString(R.string.vp_profile_organization), vpNewObj.PROFILEDET.PROFESSIONALINFO.ORGANISATIONNAME, mVPListener);
                            }
                        }
                        // Employed-in is skipped when OCCUPATION is null, equals "Not working"
                        // ignoring case, or equals the not-specified text. The employed-in value
                        // then goes through the usual filter and must also not be the
                        // not-specified text.
                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION != null && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.equalsIgnoreCase("Not working") && !UiHelper.equalsResourceIgnoreCase(activity, R.string.tv_vp_not_specified, vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION)) {
                            if (vpNewObj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN.trim().equals("-") && !UiHelper.equalsResourceIgnoreCase(activity, R.string.tv_vp_not_specified, vpNewObj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN)) {
                                constructView(activity, InfoTable, 5006, activity.getResources().getString(R.string.vp_profile_employedin), vpNewObj.PROFILEDET.PROFESSIONALINFO.EMPLOYEDIN, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.ANNUALINCOME != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.ANNUALINCOME.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.ANNUALINCOME.trim().equals("-")) {
                            // Annual income needs a non-blank OCCUPATION that is neither "Not
                            // working" nor "Student", and a non-null OCCUPATIONVAL that is not
                            // "Retired".
                            if (vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().length() > 0 && vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATIONVAL != null && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("Not working") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATION.trim().equals("Student") && !vpNewObj.PROFILEDET.PROFESSIONALINFO.OCCUPATIONVAL.trim().equals("Retired"))
                                constructView(activity, InfoTable, 5007, activity.getResources().getString(R.string.vp_profile_annualincome), vpNewObj.PROFILEDET.PROFESSIONALINFO.ANNUALINCOME, mVPListener);
                        }


                        if (vpNewObj.PROFILEDET.PROFESSIONALINFO.ADDITIONALDEGREE != null && vpNewObj.PROFILEDET.PROFESSIONALINFO.ADDITIONALDEGREE.trim().length() > 0 && !vpNewObj.PROFILEDET.PROFESSIONALINFO.ADDITIONALDEGREE.trim().equals("-")) {
                            constructView(activity, InfoTable, 5008, activity.getResources().getString(R.string.vp_profile_additional_degree), vpNewObj.PROFILEDET.PROFESSIONALINFO.ADDITIONALDEGREE, mVPListener);
                        }

                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 6:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.FAMILYINFO != null) {
                        if (vpNewObj.PROFILEDET.FAMILYINFO.FAMILYVALUES != null && vpNewObj.PROFILEDET.FAMILYINFO.FAMILYVALUES.trim().length() > 0 && !vpNewObj.PROFILEDET.FAMILYINFO.FAMILYVALUES.trim().equals("-")) {
                            constructView(activity, InfoTable, 6001, activity.getResources().getString(R.string.vp_profile_family_value), vpNewObj.PROFILEDET.FAMILYINFO.FAMILYVALUES, mVPListener);
                        }

                        if (vpNewObj.PROFILEDET.FAMILYINFO.FAMILYTYPE != null && vpNewObj.PROFILEDET.FAMILYINFO.FAMILYTYPE.trim().length() > 0 && !vpNewObj.PROFILEDET.FAMILYINFO.FAMILYTYPE.trim().equals("-")) {
                            // Family type, family status, parent occupations and all sibling rows
                            // share code 6003. constructView tells them apart only through their
                            // label text when the add-detail link is tapped.
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_family_type), vpNewObj.PROFILEDET.FAMILYINFO.FAMILYTYPE, mVPListener);
                        }

                        if (vpNewObj.PROFILEDET.FAMILYINFO.FAMILYSTATUS != null && vpNewObj.PROFILEDET.FAMILYINFO.FAMILYSTATUS.trim().length() > 0 && !vpNewObj.PROFILEDET.FAMILYINFO.FAMILYSTATUS.trim().equals("-")) {
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_family_status), vpNewObj.PROFILEDET.FAMILYINFO.FAMILYSTATUS, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.FAMILYINFO.FATHEROCCUPATION != null && vpNewObj.PROFILEDET.FAMILYINFO.FATHEROCCUPATION.trim().length() > 0 && !vpNewObj.PROFILEDET.FAMILYINFO.FATHEROCCUPATION.trim().equals("-")) {
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_father_occupation), vpNewObj.PROFILEDET.FAMILYINFO.FATHEROCCUPATION, mVPListener);
                        }
                        if (vpNewObj.PROFILEDET.FAMILYINFO.MOTHEROCCUPATION != null && vpNewObj.PROFILEDET.FAMILYINFO.MOTHEROCCUPATION.trim().length() > 0 && !vpNewObj.PROFILEDET.FAMILYINFO.MOTHEROCCUPATION.trim().equals("-")) {
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_mother_occupation), vpNewObj.PROFILEDET.FAMILYINFO.MOTHEROCCUPATION, mVPListener);
                        }

                        // A sibling count of "None" hides both the count row and the married row.
                        // The married value is passed as given, without a filter of its own.
                        if (vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS != null && vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS != null && isSamegender && !from_preview && !vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS.trim().equals("None")) {
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_brother), vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS, mVPListener);
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_brother_married), vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.BROTHERSMARRIED, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS != null && vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS != null && !vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS.trim().equals("-") && !vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS.trim().equals("None")) {
                                constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_brother), vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS, mVPListener);
                                constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_brother_married), vpNewObj.PROFILEDET.FAMILYINFO.BROTHERS.BROTHERSMARRIED, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.FAMILYINFO.SISTERS != null && vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS != null && isSamegender && !from_preview && !vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS.trim().equals("None")) {
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_sister), vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS, mVPListener);
                            constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_sister_married), vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.SISTERMARRIED, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.FAMILYINFO.SISTERS != null && vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS != null && !vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS.trim().equals("-") && !vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS.trim().equals("None")) {
                                constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_sister), vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS, mVPListener);
                                constructView(activity, InfoTable, 6003, activity.getResources().getString(R.string.vp_profile_sister_married), vpNewObj.PROFILEDET.FAMILYINFO.SISTERS.SISTERMARRIED, mVPListener);
                            }
                        }

                        String ancestral_request = (String) PreferenceStore.getStore("RememberPassword").getValue("AncestralOrigin", "0");

                        // Ancestral origin passes the stored AncestralOrigin flag as its second
                        // extra, like the lifestyle rows. When AppState's MotherTongueValue is 17
                        // and ANCESTRALSTATE is non-null and not "-", the state is shown.
                        // Otherwise ANCESTRALORIGIN is shown under the usual filter.
                        if (AppState.getInstance().MotherTongueValue == 17 && vpNewObj.PROFILEDET.FAMILYINFO.ANCESTRALSTATE != null && !vpNewObj.PROFILEDET.FAMILYINFO.ANCESTRALSTATE.equalsIgnoreCase("-")) {
                            constructView(activity, InfoTable, 6002, activity.getResources().getString(R.string.vp_profile_ancestral_origin), vpNewObj.PROFILEDET.FAMILYINFO.ANCESTRALSTATE, mVPListener, "0", ancestral_request);
                        }else if (vpNewObj.PROFILEDET.FAMILYINFO.ANCESTRALORIGIN != null && vpNewObj.PROFILEDET.FAMILYINFO.ANCESTRALORIGIN.trim().length() > 0 && !vpNewObj.PROFILEDET.FAMILYINFO.ANCESTRALORIGIN.trim().equals("-")) {
                            constructView(activity, InfoTable, 6002, activity.getResources().getString(R.string.vp_profile_ancestral_origin), vpNewObj.PROFILEDET.FAMILYINFO.ANCESTRALORIGIN, mVPListener, "0", ancestral_request);
                        }

                    }
                }
                break;
            case 7:
                if (vpNewObj.PROFILEDET != null) {
                    // Preference tabs 7 to 10 need MEMBERPREF and, outside the preference page,
                    // PARTPREFMATCH. The matching PARTPREFMATCH field is passed as the match flag,
                    // for example PARTPREFMATCH.HEIGHT for the height row, and a value of "true"
                    // draws the tick.
                    if (vpNewObj.PROFILEDET.MEMBERPREF != null && (vpNewObj.PROFILEDET.PARTPREFMATCH != null || isPreferencesPage)) {
                        if (vpNewObj.PROFILEDET.MEMBERPREF.AGE != null) {
                            // Age needs both bounds above zero. The groom label is used when
                            // checkGender is set and is not "M", the bride label when it is "M";
                            // with no gender no age row is added. The value joins FROM, " - ", TO
                            // and "Yrs" through UiHelper.appendIntAndString.
                            if (vpNewObj.PROFILEDET.MEMBERPREF.AGE.FROM > 0 && vpNewObj.PROFILEDET.MEMBERPREF.AGE.TO > 0) {
                                if (!checkGender.equals("") && !checkGender.trim().equalsIgnoreCase("M")) {
                                    if (isPreferencesPage) {
                                        constructView(activity, InfoTable, 7001, activity.getResources().getString(R.string.vp_profile_pp_groom_age), UiHelper.appendIntAndString(new StringBuilder().append(vpNewObj.PROFILEDET.MEMBERPREF.AGE.FROM).append(" - "), vpNewObj.PROFILEDET.MEMBERPREF.AGE.TO, "Yrs"), mVPListener);
                                    } else {
                                        constructView(activity, InfoTable, 7001, activity.getResources().getString(R.string.vp_profile_pp_groom_age), UiHelper.appendIntAndString(new StringBuilder().append(vpNewObj.PROFILEDET.MEMBERPREF.AGE.FROM).append(" - "), vpNewObj.PROFILEDET.MEMBERPREF.AGE.TO, "Yrs"), mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.AGE);
                                    }
                                } else if (!checkGender.equals("")) {
                                    if (isPreferencesPage) {
                                        constructView(activity, InfoTable, 7001, activity.getResources().getString(R.string.vp_profile_pp_bride_age), UiHelper.appendIntAndString(new StringBuilder().append(vpNewObj.PROFILEDET.MEMBERPREF.AGE.FROM).append(" - "), vpNewObj.PROFILEDET.MEMBERPREF.AGE.TO, "Yrs"), mVPListener);
                                    } else {
                                        constructView(activity, InfoTable, 7001, activity.getResources().getString(R.string.vp_profile_pp_bride_age), UiHelper.appendIntAndString(new StringBuilder().append(vpNewObj.PROFILEDET.MEMBERPREF.AGE.FROM).append(" - "), vpNewObj.PROFILEDET.MEMBERPREF.AGE.TO, "Yrs"), mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.AGE);
                                    }
                                }
                            }
                        }
                        // Height needs both bounds non-blank and is shown as FROM, " - ", TO with
                        // no unit added.
                        if (vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT != null && vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.FROM != null && vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.FROM.trim().length() > 0 && vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.TO != null && vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.TO.trim().length() > 0) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 7002, activity.getResources().getString(R.string.vp_profile_height), vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.FROM + " - " + vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.TO, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 7002, activity.getResources().getString(R.string.vp_profile_height), vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.FROM + " - " + vpNewObj.PROFILEDET.MEMBERPREF.HEIGHT.TO, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.HEIGHT);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.MARITALSTATUS != null && vpNewObj.PROFILEDET.MEMBERPREF.MARITALSTATUS.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.MARITALSTATUS.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 7003, activity.getResources().getString(R.string.vp_profile_marital_status), vpNewObj.PROFILEDET.MEMBERPREF.MARITALSTATUS, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 7003, activity.getResources().getString(R.string.vp_profile_marital_status), vpNewObj.PROFILEDET.MEMBERPREF.MARITALSTATUS, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.MARITALSTATUS);
                            }
                        }

                        if (vpNewObj.PROFILEDET.MEMBERPREF.HAVECHILD != null && vpNewObj.PROFILEDET.MEMBERPREF.HAVECHILD.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.HAVECHILD.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 7004, activity.getResources().getString(R.string.vp_profile_pp_have_children), vpNewObj.PROFILEDET.MEMBERPREF.HAVECHILD, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 7004, activity.getResources().getString(R.string.vp_profile_pp_have_children), vpNewObj.PROFILEDET.MEMBERPREF.HAVECHILD, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.HAVECHILD);
                            }
                        }

                        // Mother tongue appears here as 7005 only outside the preference page,
                        // while tab 8 shows it as 8001 only on the preference page, so it is
                        // listed once in either view.
                        if (vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE != null && vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE.trim().equals("-")) {
                            if (!isPreferencesPage) {
                                constructView(activity, InfoTable, 7005, activity.getResources().getString(R.string.vp_profile_mothertongue), vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.MOTHERTONGUE);
                            }
                        }

                        if (vpNewObj.PROFILEDET.MEMBERPREF.PHYSICALSTATUS != null && vpNewObj.PROFILEDET.MEMBERPREF.PHYSICALSTATUS.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.PHYSICALSTATUS.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 7006, activity.getResources().getString(R.string.vp_profile_physicalstatus), vpNewObj.PROFILEDET.MEMBERPREF.PHYSICALSTATUS, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 7006, activity.getResources().getString(R.string.vp_profile_physicalstatus), vpNewObj.PROFILEDET.MEMBERPREF.PHYSICALSTATUS, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.PHYSICALSTATUS);
                            }
                        }
                        // Habit preferences also drop the literal "Not Specified", compared as a
                        // fixed English string rather than through the not-specified resource.
                        if (vpNewObj.PROFILEDET.MEMBERPREF.EATINGHABITS != null && vpNewObj.PROFILEDET.MEMBERPREF.EATINGHABITS.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.EATINGHABITS.trim().equals("-") && !vpNewObj.PROFILEDET.MEMBERPREF.EATINGHABITS.trim().equals("") && !vpNewObj.PROFILEDET.MEMBERPREF.EATINGHABITS.trim().equals("Not Specified")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 7007, activity.getResources().getString(R.string.vp_profile_eating_habits), vpNewObj.PROFILEDET.MEMBERPREF.EATINGHABITS, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 7007, activity.getResources().getString(R.string.vp_profile_eating_habits), vpNewObj.PROFILEDET.MEMBERPREF.EATINGHABITS, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.EATINGHABITS);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.SMOKINGHABITS != null && vpNewObj.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim().equals("-") && !vpNewObj.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim().equals("") && !vpNewObj.PROFILEDET.MEMBERPREF.SMOKINGHABITS.trim().equals("Not Specified")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 7008, activity.getResources().getString(R.string.vp_profile_smoking_habits), vpNewObj.PROFILEDET.MEMBERPREF.SMOKINGHABITS, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 7008, activity.getResources().getString(R.string.vp_profile_smoking_habits), vpNewObj.PROFILEDET.MEMBERPREF.SMOKINGHABITS, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.SMOKINGHABITS);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.DRINKINGHABITS != null && vpNewObj.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim().equals("-") && !vpNewObj.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim().equals("") && !vpNewObj.PROFILEDET.MEMBERPREF.DRINKINGHABITS.trim().equals("Not Specified")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 7009, activity.getResources().getString(R.string.vp_profile_drinking_habits), vpNewObj.PROFILEDET.MEMBERPREF.DRINKINGHABITS, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 7009, activity.getResources().getString(R.string.vp_profile_drinking_habits), vpNewObj.PROFILEDET.MEMBERPREF.DRINKINGHABITS, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.DRINKINGHABITS);
                            }
                        }
                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 8:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.MEMBERPREF != null && (vpNewObj.PROFILEDET.PARTPREFMATCH != null || isPreferencesPage)) {
                        if (vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE != null && vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 8001, activity.getResources().getString(R.string.vp_profile_mothertongue), vpNewObj.PROFILEDET.MEMBERPREF.MOTHERTONGUE, mVPListener);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.RELIGION != null && vpNewObj.PROFILEDET.MEMBERPREF.RELIGION.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.RELIGION.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 8002, activity.getResources().getString(R.string.vp_profile_religion), vpNewObj.PROFILEDET.MEMBERPREF.RELIGION, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 8002, activity.getResources().getString(R.string.vp_profile_religion), vpNewObj.PROFILEDET.MEMBERPREF.RELIGION, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.RELIGION);
                            }
                            // As in tab 3, a religion containing "Christian" shows CASTE labelled
                            // as division and no subcaste row; other religions show both caste and
                            // subcaste.
                            if (vpNewObj.PROFILEDET.MEMBERPREF.RELIGION != null && vpNewObj.PROFILEDET.MEMBERPREF.RELIGION.contains("Christian")) {
                                if (vpNewObj.PROFILEDET.MEMBERPREF.CASTE != null && vpNewObj.PROFILEDET.MEMBERPREF.CASTE.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.CASTE.trim().equals("-")) {
                                    if (isPreferencesPage) {
                                        constructView(activity, InfoTable, 8003, activity.getResources().getString(R.string.vp_profile_division), vpNewObj.PROFILEDET.MEMBERPREF.CASTE, mVPListener);
                                    } else {
                                        constructView(activity, InfoTable, 8003, activity.getResources().getString(R.string.vp_profile_division), vpNewObj.PROFILEDET.MEMBERPREF.CASTE, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.CASTE);
                                    }
                                }
                            }else{
                                if (vpNewObj.PROFILEDET.MEMBERPREF.CASTE != null && vpNewObj.PROFILEDET.MEMBERPREF.CASTE.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.CASTE.trim().equals("-")) {
                                    if (isPreferencesPage) {
                                        constructView(activity, InfoTable, 8003, activity.getResources().getString(R.string.vp_profile_caste), vpNewObj.PROFILEDET.MEMBERPREF.CASTE, mVPListener);
                                    } else {
                                        constructView(activity, InfoTable, 8003, activity.getResources().getString(R.string.vp_profile_caste), vpNewObj.PROFILEDET.MEMBERPREF.CASTE, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.CASTE);
                                    }
                                }
                                if (vpNewObj.PROFILEDET.MEMBERPREF.SUBCASTE != null && vpNewObj.PROFILEDET.MEMBERPREF.SUBCASTE.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.SUBCASTE.trim().equals("-")) {
                                    if (isPreferencesPage) {
                                        constructView(activity, InfoTable, 8004, activity.getResources().getString(R.string.vp_profile_subcaste), vpNewObj.PROFILEDET.MEMBERPREF.SUBCASTE, mVPListener);
                                    } else {
                                        constructView(activity, InfoTable, 8004, activity.getResources().getString(R.string.vp_profile_subcaste), vpNewObj.PROFILEDET.MEMBERPREF.SUBCASTE, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.SUBCASTE);
                                    }
                                }
                            }
                        }

                        if (vpNewObj.PROFILEDET.MEMBERPREF.STAR != null && vpNewObj.PROFILEDET.MEMBERPREF.STAR.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.STAR.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 8005, activity.getResources().getString(R.string.vp_profile_star), vpNewObj.PROFILEDET.MEMBERPREF.STAR, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 8005, activity.getResources().getString(R.string.vp_profile_star), vpNewObj.PROFILEDET.MEMBERPREF.STAR, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.STAR);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.GOTHRA != null && vpNewObj.PROFILEDET.MEMBERPREF.GOTHRA.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.GOTHRA.trim().equals("-")) {
                            if (isPreferencesPage) {
                                // On the preference page a gothra of "Any" is hidden; elsewhere it
                                // is shown with its match flag, including "Any".
                                if (!vpNewObj.PROFILEDET.MEMBERPREF.GOTHRA.trim().equals("Any"))
                                    constructView(activity, InfoTable, 8006, activity.getResources().getString(R.string.vp_profile_gothram), vpNewObj.PROFILEDET.MEMBERPREF.GOTHRA, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 8006, activity.getResources().getString(R.string.vp_profile_gothram), vpNewObj.PROFILEDET.MEMBERPREF.GOTHRA, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.GOTHRA);
                            }
                        }

                        // Both the manglik label and value must be present, because the label
                        // comes from the data.
                        if (vpNewObj.PROFILEDET.MEMBERPREF.MANGLIKLABEL != null && vpNewObj.PROFILEDET.MEMBERPREF.MANGLIK != null) {
                            if (vpNewObj.PROFILEDET.MEMBERPREF.MANGLIK.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.MANGLIK.trim().equals("-")) {
                                if (isPreferencesPage) {
                                    constructView(activity, InfoTable, 8007, vpNewObj.PROFILEDET.MEMBERPREF.MANGLIKLABEL, vpNewObj.PROFILEDET.MEMBERPREF.MANGLIK, mVPListener);
                                } else {
                                    constructView(activity, InfoTable, 8007, vpNewObj.PROFILEDET.MEMBERPREF.MANGLIKLABEL, vpNewObj.PROFILEDET.MEMBERPREF.MANGLIK, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.MANGLIK);
                                }
                            }
                        }
                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 9:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.MEMBERPREF != null && (vpNewObj.PROFILEDET.PARTPREFMATCH != null || isPreferencesPage)) {
                        // Education, occupation and income preferences use codes 9001 to 9003, so
                        // values longer than 40 characters get the truncation and the more link.
                        if (vpNewObj.PROFILEDET.MEMBERPREF.EDUCATION != null && vpNewObj.PROFILEDET.MEMBERPREF.EDUCATION.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.EDUCATION.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 9001, activity.getResources().getString(R.string.vp_profile_pp_education), vpNewObj.PROFILEDET.MEMBERPREF.EDUCATION, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 9001, activity.getResources().getString(R.string.vp_profile_pp_education), vpNewObj.PROFILEDET.MEMBERPREF.EDUCATION, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.EDUCATION);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.OCCUPATION != null && vpNewObj.PROFILEDET.MEMBERPREF.OCCUPATION.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.OCCUPATION.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 9002, activity.getResources().getString(R.string.vp_profile_occupation), vpNewObj.PROFILEDET.MEMBERPREF.OCCUPATION, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 9002, activity.getResources().getString(R.string.vp_profile_occupation), vpNewObj.PROFILEDET.MEMBERPREF.OCCUPATION, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.OCCUPATION);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.ANNUALINCOME != null && vpNewObj.PROFILEDET.MEMBERPREF.ANNUALINCOME.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.ANNUALINCOME.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 9003, activity.getResources().getString(R.string.vp_profile_annualincome), vpNewObj.PROFILEDET.MEMBERPREF.ANNUALINCOME, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 9003, activity.getResources().getString(R.string.vp_profile_annualincome), vpNewObj.PROFILEDET.MEMBERPREF.ANNUALINCOME, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.ANNUALINCOME);
                            }
                        }
                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 10:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.MEMBERPREF != null && (vpNewObj.PROFILEDET.PARTPREFMATCH != null || isPreferencesPage)) {
                        if (vpNewObj.PROFILEDET.MEMBERPREF.COUNTRY != null && vpNewObj.PROFILEDET.MEMBERPREF.COUNTRY.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.COUNTRY.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 10001, activity.getResources().getString(R.string.vp_profile_country), vpNewObj.PROFILEDET.MEMBERPREF.COUNTRY, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 10001, activity.getResources().getString(R.string.vp_profile_country), vpNewObj.PROFILEDET.MEMBERPREF.COUNTRY, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.COUNTRY);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGSTATE != null && vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGSTATE.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGSTATE.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 10002, activity.getResources().getString(R.string.vp_profile_pp_residing_state), vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGSTATE, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 10002, activity.getResources().getString(R.string.vp_profile_pp_residing_state), vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGSTATE, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.STATE);
                            }
                        }
                        if (vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGCITY != null && vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGCITY.trim().length() > 0 && !vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGCITY.trim().equals("-")) {
                            if (isPreferencesPage) {
                                constructView(activity, InfoTable, 10003, activity.getResources().getString(R.string.vp_profile_pp_residing_city), vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGCITY, mVPListener);
                            } else {
                                constructView(activity, InfoTable, 10003, activity.getResources().getString(R.string.vp_profile_pp_residing_city), vpNewObj.PROFILEDET.MEMBERPREF.RESIDINGCITY, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.CITY);
                            }
                        }

                        // Citizenship and resident status need a non-null preferred COUNTRY. On
                        // the preference page, citizenship is hidden when COUNTRY equals the any
                        // text; elsewhere it is shown with its match flag. Resident status is
                        // hidden when it equals the any text and never gets a match flag.
                        if (vpNewObj.PROFILEDET.MEMBERPREF.COUNTRY != null) {
                            if (isPreferencesPage && vpNewObj.PROFILEDET.MEMBERPREF.CITIZENSHIP != null) {
                                if (!UiHelper.equalsResourceIgnoreCase(activity, R.string.any, vpNewObj.PROFILEDET.MEMBERPREF.COUNTRY)) {
                                    constructView(activity, InfoTable, 10004, activity.getResources().getString(R.string.vp_profile_citizenship), vpNewObj.PROFILEDET.MEMBERPREF.CITIZENSHIP, mVPListener);
                                }
                            } else if (vpNewObj.PROFILEDET.MEMBERPREF.CITIZENSHIP != null) {
                                constructView(activity, InfoTable, 10004, activity.getResources().getString(R.string.vp_profile_citizenship), vpNewObj.PROFILEDET.MEMBERPREF.CITIZENSHIP, mVPListener, vpNewObj.PROFILEDET.PARTPREFMATCH.CITIZENSHIP);
                            }

                            if (vpNewObj.PROFILEDET.MEMBERPREF.RESIDENTSTATUS != null && !UiHelper.equalsResourceIgnoreCase(activity, R.string.any, vpNewObj.PROFILEDET.MEMBERPREF.RESIDENTSTATUS)) {
                                constructView(activity, InfoTable, 10005, activity.getResources().getString(R.string.vp_profile_residentstatus), vpNewObj.PROFILEDET.MEMBERPREF.RESIDENTSTATUS, mVPListener);
                            }
                        }

                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;

            case 11:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.HOBBIESINFO != null) {
                        // Tab 11 shows hobbies read-only through ConstructHobbiesField, with
                        // icons. Blank values are skipped, and "-" is compared without trimming.
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES != null && vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11001, activity.getResources().getString(R.string.vp_profile_hobbies), vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS != null && vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11002, activity.getResources().getString(R.string.vp_profile_interests), vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC != null && vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11003, activity.getResources().getString(R.string.vp_profile_music), vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.READS != null && vpNewObj.PROFILEDET.HOBBIESINFO.READS.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.READS.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11004, activity.getResources().getString(R.string.vp_profile_reads), vpNewObj.PROFILEDET.HOBBIESINFO.READS);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES != null && vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11005, activity.getResources().getString(R.string.vp_profile_movies), vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS != null && vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11006, activity.getResources().getString(R.string.vp_profile_sports), vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE != null && vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11007, activity.getResources().getString(R.string.vp_profile_cuisine), vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE != null && vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11008, activity.getResources().getString(R.string.vp_profile_dress_style), vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE);
                        }
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES != null && vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES.trim().length() > 0 && !vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES.equals("-")) {
                            ConstructHobbiesField(activity, InfoTable, 11009, activity.getResources().getString(R.string.vp_profile_language_known), vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES);
                        }

                    } else {
                        ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    ConstructNotSpecified(activity, InfoTable);
                }
                break;
            case 12:
                if (vpNewObj.PROFILEDET != null) {
                    if (vpNewObj.PROFILEDET.HOBBIESINFO != null) {
                        // Tab 12 builds hobby rows with constructView instead. Rows with matching
                        // genders appear even when blank and get the add-detail link that opens
                        // AddHobbiesPopup. The preview flag is not checked here, but constructView
                        // still applies it to each row.
                        if (vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES != null && isSamegender) {
                            constructView(activity, InfoTable, 11001, activity.getResources().getString(R.string.vp_profile_hobbies), vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES != null && vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES.trim().length() > 0) {
                                constructView(activity, InfoTable, 11001, activity.getResources().getString(R.string.vp_profile_hobbies), vpNewObj.PROFILEDET.HOBBIESINFO.HOBBIES, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS != null && isSamegender) {
                            constructView(activity, InfoTable, 11002, activity.getResources().getString(R.string.vp_profile_interests), vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS != null && vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS.trim().length() > 0) {
                                constructView(activity, InfoTable, 11002, activity.getResources().getString(R.string.vp_profile_interests), vpNewObj.PROFILEDET.HOBBIESINFO.INTERESTS, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC != null && isSamegender) {
                            constructView(activity, InfoTable, 11003, activity.getResources().getString(R.string.vp_profile_music), vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC != null && vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC.trim().length() > 0) {
                                constructView(activity, InfoTable, 11003, activity.getResources().getString(R.string.vp_profile_music), vpNewObj.PROFILEDET.HOBBIESINFO.MUSIC, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.READS != null && isSamegender) {
                            constructView(activity, InfoTable, 11004, activity.getResources().getString(R.string.vp_profile_reads), vpNewObj.PROFILEDET.HOBBIESINFO.READS, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.READS != null && vpNewObj.PROFILEDET.HOBBIESINFO.READS.trim().length() > 0) {
                                constructView(activity, InfoTable, 11004, activity.getResources().getString(R.string.vp_profile_reads), vpNewObj.PROFILEDET.HOBBIESINFO.READS, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES != null && isSamegender) {
                            constructView(activity, InfoTable, 11005, activity.getResources().getString(R.string.vp_profile_movies), vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES != null && vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES.trim().length() > 0) {
                                constructView(activity, InfoTable, 11005, activity.getResources().getString(R.string.vp_profile_movies), vpNewObj.PROFILEDET.HOBBIESINFO.MOVIES, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS != null && isSamegender) {
                            constructView(activity, InfoTable, 11006, activity.getResources().getString(R.string.vp_profile_sports), vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS != null && vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS.trim().length() > 0) {
                                constructView(activity, InfoTable, 11006, activity.getResources().getString(R.string.vp_profile_sports), vpNewObj.PROFILEDET.HOBBIESINFO.SPORTS, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE != null && isSamegender) {
                            constructView(activity, InfoTable, 11007, activity.getResources().getString(R.string.vp_profile_cuisine), vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE != null && vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE.trim().length() > 0) {
                                constructView(activity, InfoTable, 11007, activity.getResources().getString(R.string.vp_profile_cuisine), vpNewObj.PROFILEDET.HOBBIESINFO.CUISINE, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE != null && isSamegender) {
                            constructView(activity, InfoTable, 11008, activity.getResources().getString(R.string.vp_profile_dress_style), vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE != null && vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE.trim().length() > 0) {
                                constructView(activity, InfoTable, 11008, activity.getResources().getString(R.string.vp_profile_dress_style), vpNewObj.PROFILEDET.HOBBIESINFO.DRESSSTYLE, mVPListener);
                            }
                        }

                        if (vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES != null && isSamegender) {
                            constructView(activity, InfoTable, 11009, activity.getResources().getString(R.string.vp_profile_language_known), vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES, mVPListener);
                        } else {
                            if (vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES != null && vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES.trim().length() > 0) {
                                constructView(activity, InfoTable, 11009, activity.getResources().getString(R.string.vp_profile_language_known), vpNewObj.PROFILEDET.HOBBIESINFO.LANGUAGES, mVPListener);
                            }
                        }

                    } else {
                        // Missing hobbies info gives the tappable add-detail line when genders
                        // match and the plain not-specified line otherwise.
                        if (isSamegender)
                            ConstructHobbiesNotSpecified(activity, InfoTable);
                        else
                            ConstructNotSpecified(activity, InfoTable);
                    }
                } else {
                    if (isSamegender) {
                        ConstructHobbiesNotSpecified(activity, InfoTable);
                    } else
                        ConstructNotSpecified(activity, InfoTable);
                }
                break;
        }
    }

    /**
     * Returns the her string when UiHelper reports the member gender as "M" and the his string in
     * every other case, including an unknown gender.
     */
    public String getGenderText(Activity activity) {
        String Text = "";
        if (UiHelper.isMemberGender((Object) "M"))
            Text = activity.getResources().getString(R.string.her);
        else
            Text = activity.getResources().getString(R.string.his);

        return Text;
    }

    /**
     * Splits a "~"-separated filter string into Strict_filter_on_off and pairs each code with the
     * string-array entry at the same position in Strict_filter_def_array. The codes array fixes
     * the order, so the Nth part of the input belongs to the Nth code. For example, "1~0~..." sets
     * "7001" to "1" and "7002" to "0". Each complete call overwrites all 22 codes.
     */
    public static void loadstrictfilterHash(Activity activity, String loadstrictfiltervalue) {
        String[] Strict_filters_array = activity.getResources().getStringArray(R.array.Strict_filters_array);
        String Strict_filters_postarray_values = loadstrictfiltervalue;
        // Order matters here: 8002 comes before 8001 and 7004 is last. Both the input string and
        // the resource array must follow this order and hold at least 22 entries. With fewer
        // entries, indexing throws ArrayIndexOutOfBoundsException inside the loop, after the
        // earlier codes have already been written.
        int[] Strict_filters_array_index = {7001, 7002, 7003, 7006, 7007, 7008, 7009, 8002, 8001, 8003, 8004, 8005, 8006, 8007, 9001, 9002, 9003, 10001, 10002, 10003, 10004, 7004};
        // String.split drops trailing empty parts, so an input ending in "~~" yields fewer parts
        // than separators suggest. A null input throws on this call.
        String[] Strict_filters_postarray_values1 = Strict_filters_postarray_values.split("~");
        int n = 0;
        for (int j : Strict_filters_array_index) {
            // Keys are the codes as strings, matching the checkType + "" lookup that constructView
            // uses.
            Strict_filter_on_off.put(j + "", Strict_filters_postarray_values1[n]);
            Strict_filter_def_array.put(j + "", Strict_filters_array[n]);
            n++;
        }
    }
}
