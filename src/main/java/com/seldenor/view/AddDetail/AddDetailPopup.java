/*
 * Runs a popup that asks the member for one missing profile detail at a time and sends each answer
 * to the server: lifestyle habits, a parent's occupation, sibling counts or a free-text family
 * description. The "ADDDETAIL" extra sets the step code in type. For anything but lifestyle,
 * getArrayValue queues in contextualArray the family details still marked as missing, and
 * contextIndex walks that queue. Taps arrive in setsiblingsdetail, which updates the selection
 * fields and view-model counters; Next runs callApi, which validates, builds QueryString and
 * enqueues a request tagged 1190. onReceiveResult stores completion flags in preferences, and
 * callNextRequest either renders the next queued step through setValue or finishes with result
 * code 111.
 */
package com.seldenor.view.AddDetail;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityAddDetailPopupBinding;
import com.seldenor.pcsUpdate;
import com.seldenor.viewmodel.adddetail.AddDetailViewModel;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.params.RequestParamsBuilder;
import app.prefs.PreferenceStore;
import app.util.UiHelper;

import java.io.IOException;
import java.util.ArrayList;

import app.model.GenericResponse;

import retrofit2.Call;
import retrofit2.Response;

public class AddDetailPopup extends AppCompatActivity implements AddDetailViewModel.AddDetailCallback, ResponseListener {
    /**
     * Request arguments for the current step, rebuilt in callApi. Element 0 is the server's step
     * code and the rest are the answers; after a successful save it is also put into the result
     * intent.
     */
    public String[] QueryString;
    public BmApiInterface RetroApiCall;
    /**
     * Points at this activity, so responses to the enqueued call come back to onReceiveResult or
     * onReceiveError here.
     */
    public ResponseListener mListener;
    /**
     * Result intent shared by the exit paths that call setResult(111, returnintent);
     * onReceiveResult adds extras to it after each successful save.
     */
    public Intent returnintent;
    public LinearLayout progressbar;
    public ActivityAddDetailPopupBinding mBinding;
    /**
     * Whether the occupation step has a highlighted choice. changeOccupationBackground sets it,
     * and validatePopup returns it for types "2" and "3".
     */
    public boolean is_valid;
    public boolean is_father_occ;
    public boolean is_mother_occ;
    /**
     * Analytics action, "AddLifestyle" or "AddFamilyDetails" depending on the starting type;
     * GA_LABEL is replaced by each step's setup method.
     */
    public String GA_ACTION;
    public String GA_LABEL = "";
    public String title;
    /**
     * Position of the highlighted occupation button (1 Business, 2 Professional, 3 Retired, 4
     * Employed, 5 UnEmployed, 6 PassedAway), or 0 when none. Tapping the button at this position
     * again clears the choice.
     */
    public int selected_pos;
    /**
     * Index into contextualArray of the step being shown; it starts at 0 and only callNextRequest
     * advances it.
     */
    public int contextIndex;
    /**
     * Set once a step has been saved; from then on, closing, going back or a failed request still
     * returns result code 111.
     */
    public boolean is_update;
    /**
     * Current step code: "1" lifestyle, "2" and "3" parent occupation, "4" siblings, "5" about
     * family.
     */
    public String type;
    /**
     * Sibling counts kept as strings. getArrayValue fills them from the loaded profile on the
     * EditProfile path, validatePopup from the view model, and they may hold "99" when sent.
     */
    public String brotherCount = "0", sistercount = "0", sisterMarriedcount = "0", brotherMarriedcount = "0";
    /**
     * One slot per option of a habit category. The selected option's slot holds its code "1" to
     * "3" and the others hold "". All slots stay null until the category is first touched.
     */
    public String[] eatingHabbitsarray = new String[3];
    public String[] drinkingHabbitsarray = new String[3];
    public String[] smokingHabbitsarray = new String[3];
    /**
     * Whether each habit category has a choice: index 0 eating, 1 drinking, 2 smoking. Next turns
     * active only when all three are true.
     */
    public boolean[] habbitsarray = new boolean[3];
    /**
     * Titles of the family steps still to do, in display order; it stays empty for the lifestyle
     * step.
     */
    public ArrayList<String> contextualArray = new ArrayList<>();
    /**
     * have_bro and have_sis track whether either count is above zero; no_sibling records an
     * explicit No Siblings tap.
     */
    public boolean have_sis, have_bro, no_sibling;
    /**
     * Text inserted into the validation message that callApi shows.
     */
    public String error_msg;
    /**
     * Occupation codes chosen for each parent, "" when none. Both are sent on either occupation
     * step.
     */
    public String father_occupation = "";
    public String mother_occupation = "";
    public AddDetailViewModel addDetailViewModel;

    /**
     * Builds the binding and view model, decides the step from the intent, labels Next and renders
     * the first step. getArrayValue must run before title is read, because it fills
     * contextualArray and may replace type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_detail_popup);
        addDetailViewModel = new AddDetailViewModel();
        addDetailViewModel.setAddDetailCallback(this);
        mBinding.setViewModel(addDetailViewModel);
        // Retrofit service whose editrequestcall builds the save request in callApi.
        RetroApiCall = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
        mListener = this;
        returnintent = new Intent();
        progressbar = (LinearLayout) findViewById(R.id.ProgressBar);
        // type is dereferenced without a null check, so the ADDDETAIL extra has to be present.
        type = getIntent().getStringExtra("ADDDETAIL");
        if (!type.equalsIgnoreCase("1")) {
            GA_ACTION = "AddFamilyDetails";
            getArrayValue();
        } else {
            GA_ACTION = "AddLifestyle";
        }
        // title comes from the queue only when the queue has entries, so for the lifestyle step it
        // stays null.
        if (contextualArray != null && contextualArray.size() > 0) {
            title = contextualArray.get(contextIndex);
            // With one queued step, that step is also the last. Next gets the finish label, or the
            // save_finish label for the about-family step.
            if (contextualArray.size() == 1 && !type.equalsIgnoreCase("5")) {
                UiHelper.setTextRes(AddDetailPopup.this, R.string.finish, mBinding.next);
            } else if (contextualArray.size() == 1 && type.equalsIgnoreCase("5"))
                UiHelper.setTextFromActivityResource(AddDetailPopup.this, R.string.save_finish, mBinding.next);
        } else {
            // An empty queue means either the lifestyle step or no missing family details, so Next
            // gets the final label directly.
            mBinding.next.setText(type.equalsIgnoreCase("5") ? (Constants.fromAppHtml(getResources().getString(R.string.save_finish))) : (getResources().getString(R.string.finish)));
        }
        // setValue closes the activity when type or title matches no step.
        setValue();
    }

    /**
     * Dispatches taps by view id. Occupation and habit buttons toggle, the plus and minus controls
     * step the sibling counters, and Next submits.
     */
    @Override
    public void setsiblingsdetail(View v) {
        switch (v.getId()) {
            case R.id.Business:
                // Father step: tapping Business when nothing is chosen, or while another button is
                // highlighted, selects it with code "2". Tapping it while it is already
                // highlighted (selected_pos 1) deselects it with "". The same pattern repeats for
                // the other occupation buttons, each with its own position and per-parent code.
                if (is_father_occ && (father_occupation.isEmpty() || selected_pos != 1)) {
                    changeOccupationBackground((TextView) findViewById(R.id.Business), 1, "2", true);
                } else if (is_father_occ) {
                    changeOccupationBackground((TextView) findViewById(R.id.Business), 1, "", false);
                } else if (is_mother_occ && mother_occupation.isEmpty() || selected_pos != 1) {
                    changeOccupationBackground((TextView) findViewById(R.id.Business), 1, "3", true);
                } else if (is_mother_occ)
                    changeOccupationBackground((TextView) findViewById(R.id.Business), 1, "", false);
                break;

            // Professional is position 2, coded "3" for the father and "4" for the mother.
            case R.id.Professional:
                if (is_father_occ && (father_occupation.isEmpty() || selected_pos != 2)) {
                    changeOccupationBackground((TextView) findViewById(R.id.Professional), 2, "3", true);
                } else if (is_father_occ) {
                    changeOccupationBackground((TextView) findViewById(R.id.Professional), 2, "", false);
                } else if (is_mother_occ && mother_occupation.isEmpty() || selected_pos != 2) {
                    changeOccupationBackground((TextView) findViewById(R.id.Professional), 2, "4", true);
                } else if (is_mother_occ)
                    changeOccupationBackground((TextView) findViewById(R.id.Professional), 2, "", false);
                break;


            // Employed is position 4, coded "1" for the father and "2" for the mother.
            case R.id.Employed:
                if (is_father_occ && (father_occupation.isEmpty() || selected_pos != 4)) {
                    changeOccupationBackground((TextView) findViewById(R.id.Employed), 4, "1", true);
                } else if (is_father_occ) {
                    changeOccupationBackground((TextView) findViewById(R.id.Employed), 4, "", false);
                } else if (is_mother_occ && mother_occupation.isEmpty() || selected_pos != 4) {
                    changeOccupationBackground((TextView) findViewById(R.id.Employed), 4, "2", true);
                } else if (is_mother_occ)
                    changeOccupationBackground((TextView) findViewById(R.id.Employed), 4, "", false);
                break;


            // Retired is position 3, coded "4" for the father and "5" for the mother.
            case R.id.Retired:
                if (is_father_occ && (father_occupation.isEmpty() || selected_pos != 3)) {
                    changeOccupationBackground((TextView) findViewById(R.id.Retired), 3, "4", true);
                } else if (is_father_occ) {
                    changeOccupationBackground((TextView) findViewById(R.id.Retired), 3, "", false);
                } else if (is_mother_occ && mother_occupation.isEmpty() || selected_pos != 3) {
                    changeOccupationBackground((TextView) findViewById(R.id.Retired), 3, "5", true);
                } else if (is_mother_occ)
                    changeOccupationBackground((TextView) findViewById(R.id.Retired), 3, "", false);
                break;

            // UnEmployed, which setOccupation relabels per parent, is position 5, coded "5" for
            // the father and "1" for the mother.
            case R.id.UnEmployed:
                if (is_father_occ && (father_occupation.isEmpty() || selected_pos != 5)) {
                    changeOccupationBackground((TextView) findViewById(R.id.UnEmployed), 5, "5", true);
                } else if (is_father_occ) {
                    changeOccupationBackground((TextView) findViewById(R.id.UnEmployed), 5, "", false);
                } else if (is_mother_occ && mother_occupation.isEmpty() || selected_pos != 5) {
                    changeOccupationBackground((TextView) findViewById(R.id.UnEmployed), 5, "1", true);
                } else if (is_mother_occ)
                    changeOccupationBackground((TextView) findViewById(R.id.UnEmployed), 5, "", false);
                break;

            // PassedAway is position 6 and uses code "6" for both parents.
            case R.id.PassedAway:
                if (is_father_occ && (father_occupation.isEmpty() || selected_pos != 6)) {
                    changeOccupationBackground((TextView) findViewById(R.id.PassedAway), 6, "6", true);
                } else if (is_father_occ) {
                    changeOccupationBackground((TextView) findViewById(R.id.PassedAway), 6, "", false);
                } else if (is_mother_occ && mother_occupation.isEmpty() || selected_pos != 6) {
                    changeOccupationBackground((TextView) findViewById(R.id.PassedAway), 6, "6", true);
                } else if (is_mother_occ)
                    changeOccupationBackground((TextView) findViewById(R.id.PassedAway), 6, "", false);
                break;

            // Analytics go out only when no "From" extra was passed. Result 111 is set only after
            // a step has been saved.
            case R.id.closeBtn:
                if (getIntent().getStringExtra("From") == null)
                    AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION, UiHelper.appendThreeStrings(new StringBuilder(), GA_LABEL, "-", "Close"));
                if (is_update) {
                    setResult(111, returnintent);
                }
                finish();
                break;

            // Habit buttons toggle. If the slot already holds this option's code it is cleared;
            // otherwise the option is selected, which first clears the other options of its
            // category. Vegetarian is category 0, slot 0, code "1".
            case R.id.vegetarian:
                if (eatingHabbitsarray[0] != null && eatingHabbitsarray[0].equals("1")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.vegetarian), eatingHabbitsarray, 0, "", false, 0);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.vegetarian), eatingHabbitsarray, 0, "1", true, 0);
                }
                break;

            case R.id.non_vegetarian:
                if (eatingHabbitsarray[1] != null && eatingHabbitsarray[1].equals("2")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.non_vegetarian), eatingHabbitsarray, 1, "", false, 0);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.non_vegetarian), eatingHabbitsarray, 1, "2", true, 0);
                }
                break;

            case R.id.eggetarian:
                if (eatingHabbitsarray[2] != null && eatingHabbitsarray[2].equals("3")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.eggetarian), eatingHabbitsarray, 2, "", false, 0);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.eggetarian), eatingHabbitsarray, 2, "3", true, 0);
                }
                break;

            // Drinking buttons use category 1 and smoking buttons category 2. Slot and code follow
            // button order: 0 and "1", 1 and "2", 2 and "3".
            case R.id.neverDrink:
                if (drinkingHabbitsarray[0] != null && drinkingHabbitsarray[0].equals("1")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.neverDrink), drinkingHabbitsarray, 0, "", false, 1);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.neverDrink), drinkingHabbitsarray, 0, "1", true, 1);
                }
                break;


            case R.id.socially:
                if (drinkingHabbitsarray[1] != null && drinkingHabbitsarray[1].equals("2")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.socially), drinkingHabbitsarray, 1, "", false, 1);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.socially), drinkingHabbitsarray, 1, "2", true, 1);
                }
                break;


            case R.id.yesDrink:
                if (drinkingHabbitsarray[2] != null && drinkingHabbitsarray[2].equals("3")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.yesDrink), drinkingHabbitsarray, 2, "", false, 1);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.yesDrink), drinkingHabbitsarray, 2, "3", true, 1);
                }
                break;

            case R.id.neverSmoke:
                if (smokingHabbitsarray[0] != null && smokingHabbitsarray[0].equals("1")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.neverSmoke), smokingHabbitsarray, 0, "", false, 2);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.neverSmoke), smokingHabbitsarray, 0, "1", true, 2);
                }
                break;

            case R.id.occasinally:
                if (smokingHabbitsarray[1] != null && smokingHabbitsarray[1].equals("2")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.occasinally), smokingHabbitsarray, 1, "", false, 2);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.occasinally), smokingHabbitsarray, 1, "2", true, 2);
                }
                break;


            case R.id.yesSmoke:
                if (smokingHabbitsarray[2] != null && smokingHabbitsarray[2].equals("3")) {
                    changeLifeStyleBackground((TextView) findViewById(R.id.yesSmoke), smokingHabbitsarray, 2, "", false, 2);
                } else {
                    changeLifeStyleBackground((TextView) findViewById(R.id.yesSmoke), smokingHabbitsarray, 2, "3", true, 2);
                }
                break;

            // The brother count stops at "0". On reaching 0, the married row hides and its count
            // resets. If there are no sisters either, the No Siblings option reappears and Next
            // turns grey.
            case R.id.decreaseBrotherCount:
                if (!addDetailViewModel.MembrotherCount.get().equalsIgnoreCase("0"))
                    addDetailViewModel.MembrotherCount.set("" + (Integer.parseInt(addDetailViewModel.MembrotherCount.get()) - 1));
                if (addDetailViewModel.MembrotherCount.get().equalsIgnoreCase("0")) {
                    mBinding.brotherMarriedLayout.setVisibility(View.GONE);
                    addDetailViewModel.MemBrotherMarriedCount.set("0");
                    have_bro = false;
                    if (!have_sis) changeSiblingsBackground(true);
                }
                break;
            // The married count stops at "0"; its upper bound is checked only when it is
            // increased.
            case R.id.decreaseBrothermarriedCount:
                if (!addDetailViewModel.MemBrotherMarriedCount.get().equalsIgnoreCase("0"))
                    addDetailViewModel.MemBrotherMarriedCount.set("" + (Integer.parseInt(addDetailViewModel.MemBrotherMarriedCount.get()) - 1));
                break;

            // The count has no upper limit. Any brother shows the married row and withdraws the No
            // Siblings choice.
            case R.id.increaseBrotherCount:
                addDetailViewModel.MembrotherCount.set("" + (Integer.parseInt(addDetailViewModel.MembrotherCount.get()) + 1));
                mBinding.brotherMarriedLayout.setVisibility(View.VISIBLE);
                have_bro = true;
                changeSiblingsBackground(false);
                break;


            // Married brothers cannot exceed brothers. With 2 brothers and 2 married, another tap
            // shows the siblings_bro_error toast formatted with "2".
            case R.id.increaseBrothermarriedCount:
                if (Integer.parseInt(addDetailViewModel.MemBrotherMarriedCount.get()) < Integer.parseInt(addDetailViewModel.MembrotherCount.get()))
                    addDetailViewModel.MemBrotherMarriedCount.set("" + (Integer.parseInt(addDetailViewModel.MemBrotherMarriedCount.get()) + 1));
                else
                    Toast.makeText(AddDetailPopup.this, Constants.fromAppHtml(String.format(getResources().getString(R.string.siblings_bro_error), addDetailViewModel.MembrotherCount.get())), Toast.LENGTH_SHORT).show();
                break;

            // Sister counters follow the same rules as the brother counters.
            case R.id.decreaseSisterCount:
                if (!addDetailViewModel.MemsisterCount.get().equalsIgnoreCase("0"))
                    addDetailViewModel.MemsisterCount.set("" + (Integer.parseInt(addDetailViewModel.MemsisterCount.get()) - 1));
                if (addDetailViewModel.MemsisterCount.get().equalsIgnoreCase("0")) {
                    mBinding.sisterMarriedLayout.setVisibility(View.GONE);
                    addDetailViewModel.MemsisterMarriedCount.set("0");
                    have_sis = false;
                    if (!have_bro) changeSiblingsBackground(true);
                }
                break;
            case R.id.decreaseSisterMarriedCount:
                if (!addDetailViewModel.MemsisterMarriedCount.get().equalsIgnoreCase("0"))
                    addDetailViewModel.MemsisterMarriedCount.set("" + (Integer.parseInt(addDetailViewModel.MemsisterMarriedCount.get()) - 1));
                break;


            case R.id.increaseSisterCount:
                addDetailViewModel.MemsisterCount.set("" + (Integer.parseInt(addDetailViewModel.MemsisterCount.get()) + 1));
                mBinding.sisterMarriedLayout.setVisibility(View.VISIBLE);
                have_sis = true;
                changeSiblingsBackground(false);
                break;

            case R.id.increaseSisterMarriedCount:
                if (Integer.parseInt(addDetailViewModel.MemsisterMarriedCount.get()) < Integer.parseInt(addDetailViewModel.MemsisterCount.get()))
                    addDetailViewModel.MemsisterMarriedCount.set("" + (Integer.parseInt(addDetailViewModel.MemsisterMarriedCount.get()) + 1));
                else
                    Toast.makeText(AddDetailPopup.this, Constants.fromAppHtml(String.format(getResources().getString(R.string.siblings_sis_error), addDetailViewModel.MemsisterCount.get())), Toast.LENGTH_SHORT).show();
                break;


            // Validation and sending both happen in callApi.
            case R.id.next:
                callApi();
                break;


            // Marks an explicit no-siblings answer, which makes validatePopup send "99" for both
            // counts. Increasing either count clears it again.
            case R.id.noSiblings:
                mBinding.noSiblings.setBackgroundResource(R.drawable.oval_bright_green_button);
                mBinding.noSiblings.setTextColor(getResources().getColor(R.color.white));
                mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
                no_sibling = true;
                break;

            case R.id.viewSamples:
                showAlertDialog();
                break;


            // Tapping the about-family box clears its hint and shows the cursor.
            case R.id.aboutfamilyEditText:
                mBinding.aboutfamilyEditText.setHint("");
                mBinding.aboutfamilyEditText.setCursorVisible(true);
                break;

        }
    }

    /**
     * Shows a title-less dialog with sample family text. The transparent window background lets
     * the layout's own shape show, and OK dismisses the dialog.
     */
    public void showAlertDialog() {
        final Dialog dialog = new Dialog(AddDetailPopup.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_about_family_sample);
        TextView sampleText = (TextView) dialog.findViewById(R.id.samapleText);
        TextView okTxt = (TextView) dialog.findViewById(R.id.okTxt);
        sampleText.setText(Constants.fromAppHtml(getResources().getString(R.string.about_family_sample)));
        okTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Nothing is sent unless validatePopup passes. Its side effects, the sibling fields and
     * error_msg, are read below, so it must run first.
     */
    public void callApi() {
        if (validatePopup()) {
            if (getIntent().getStringExtra("From") == null)
                AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION, UiHelper.appendThreeStrings(new StringBuilder(), GA_LABEL, "-", "Next"));
            // The request is built inside a Runnable posted after the progress bar is made
            // visible.
            UiHelper.setVisibilityWithHandler(progressbar, View.VISIBLE).post(new Runnable() {
                @Override
                public void run() {
                    // Server step codes by type: "1" sends "1", "2" and "3" both send "2", "4"
                    // sends "3", and "5" sends "4". Both parent codes go on either occupation
                    // step, so a code picked on an earlier father step is sent again with the
                    // mother step.
                    if (type.equalsIgnoreCase("1"))
                        QueryString = new String[]{"1", getValue(eatingHabbitsarray), getValue(drinkingHabbitsarray), getValue(smokingHabbitsarray)};
                    else if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3"))
                        QueryString = new String[]{"2", father_occupation, mother_occupation};
                    else if (type.equalsIgnoreCase("4")) {
                        // These four fields were written by validatePopup just before, including
                        // any "99" substitutions.
                        QueryString = new String[]{"3", brotherCount, brotherMarriedcount, sistercount, sisterMarriedcount};
                    } else if (type.equalsIgnoreCase("5"))
                        QueryString = new String[]{"4", mBinding.aboutfamilyEditText.getText().toString()};

                    // The first argument of editrequestcall is the prefix UiHelper appends, then
                    // "~", then Constants.APPVERSIONCODE.
                    StringBuilder builder = new StringBuilder();
                    UiHelper.appendMatriIdThenString(builder, "~");
                    final Call<GenericResponse> call = RetroApiCall.editrequestcall(builder.append(Constants.APPVERSIONCODE).toString(), new RequestParamsBuilder().buildRequestParams("requestupdate", QueryString));
                    // 1190 is the only request code onReceiveResult handles.
                    ApiClient.getInstance().enqueue(call, mListener, 1190);
                }
            });

        } else {
            // Lifestyle errors appear inline in errLifeStyleTxt with the message for the missing
            // categories. Types "2" to "4" toast error_msg, which setOccupation and setSiblings
            // set to the step title. Type "5" shows a generic fill-in warning.
            if (type.equalsIgnoreCase("1")) {
                mBinding.errLifeStyleTxt.setVisibility(View.VISIBLE);
                TextView errLifeStyleTxt = mBinding.errLifeStyleTxt;
                UiHelper.setFormattedHtmlText(getResources().getString(R.string.errLifeStyle), new Object[]{error_msg}, errLifeStyleTxt);
            } else if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4"))
                Toast.makeText(this, Constants.fromAppHtml(String.format(getResources().getString(R.string.error_msg), error_msg)), Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.pcs_warning_fill_det)), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns true when the current step can be sent. On a failed type "1" or "5" it sets
     * error_msg, and for type "4" it writes the sibling fields that callApi sends.
     */
    public boolean validatePopup() {
        boolean is_val = false;
        switch (type) {
            case "1":
                // Picks the most specific message, checking all three categories missing first and
                // single ones last. For example, eating chosen with drinking and smoking missing
                // gives contextual_lifestlyerr_drink_smok.
                if (!habbitsarray[0] && !habbitsarray[1] && !habbitsarray[2]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_all);
                    return false;
                } else if (!habbitsarray[0] && !habbitsarray[1]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_eat_drink);
                    return false;
                } else if (!habbitsarray[1] && !habbitsarray[2]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_drink_smok);
                    return false;
                } else if (!habbitsarray[0] && !habbitsarray[2]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_eat_smok);
                    return false;
                } else if (!habbitsarray[0]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_eat);
                    return false;
                } else if (!habbitsarray[1]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_drink);
                    return false;
                } else if (!habbitsarray[2]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_smoke);
                    return false;
                } else {
                    is_val = true;
                }
                return is_val;
            // Occupation steps rely on is_valid, which changeOccupationBackground sets when a
            // button is highlighted.
            case "2":
                {
                    is_val = is_valid;
                    return is_val;
                }
            case "3":
                {
                    is_val = is_valid;
                    return is_val;
                }
            case "4":
                {
                    // Copies the live counter values before the "99" rules below change them.
                    brotherCount = addDetailViewModel.MembrotherCount.get();
                    brotherMarriedcount = addDetailViewModel.MemBrotherMarriedCount.get();
                    sistercount = addDetailViewModel.MemsisterCount.get();
                    sisterMarriedcount = addDetailViewModel.MemsisterMarriedCount.get();
                    // "99" is sent for a sibling kind that is absent or whose married count is left at zero
                    if (no_sibling) {
                        brotherCount = "99";
                        sistercount = "99";
                        sisterMarriedcount = "0";
                        brotherMarriedcount = "0";
                        return true;
                    } else if (have_sis || have_bro) {
                        brotherCount = have_bro ? brotherCount : "99";
                        sistercount = have_sis ? sistercount : "99";
                        brotherMarriedcount = brotherCount.equalsIgnoreCase("99") || (!brotherMarriedcount.equalsIgnoreCase("0")) ? brotherMarriedcount : "99";
                        sisterMarriedcount = sistercount.equalsIgnoreCase("99") || (!sisterMarriedcount.equalsIgnoreCase("0")) ? sisterMarriedcount : "99";
                        return true;
                    } else
                        return false;
                }
            // The about-family text only needs to be non-empty; whitespace alone passes.
            case "5":
                if (!mBinding.aboutfamilyEditText.getText().toString().isEmpty())
                    return true;
                else {
                    error_msg = "family";
                    return false;
                }
            // An unknown type never validates.
            default:
                return false;
        }
    }

    /**
     * Returns the first non-empty slot, which is the chosen option's code, or "" when none. It is
     * only called for type "1" after validation passed. By then changeLifeStyleBackground has
     * written all three slots of each category, so no slot is null.
     */
    public String getValue(String[] arraytobecheck) {
        for (String _value : arraytobecheck) {
            if (!_value.isEmpty()) {
                return _value;
            }
        }
        return "";
    }

    /**
     * Success needs a parsed response with RESPONSECODE 1 and ERRCODE 0. Any other outcome,
     * including an exception while parsing, toasts edit_try_later and closes the popup.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response, String tag) {

        if (requestCode == 1190) {
            try {
                GenericResponse mDetail = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                if (mDetail != null && mDetail.RESPONSECODE == 1 && mDetail.ERRCODE == 0) {
                    // Each success overwrites these extras, so the result holds ACTIONTAKEN and
                    // the QueryString of the most recent saved step.
                    returnintent.putExtra("ACTIONTAKEN", true);
                    returnintent.putExtra("QueryString", QueryString);
                    // Stored flags let getArrayValue skip finished steps next time. The lifestyle
                    // step stores the chosen codes themselves, which setLifeStyle reads back to
                    // preselect buttons.
                    if (type.equalsIgnoreCase("1")) {
                        new PreferenceStore("RememberPassword").put("Eating", getValue(eatingHabbitsarray));
                        new PreferenceStore("RememberPassword").put("Drinking", getValue(drinkingHabbitsarray));
                        new PreferenceStore("RememberPassword").put("Smoking", getValue(smokingHabbitsarray));
                    }
                    // Each parent flag is written only when the step's type and its title name the
                    // same parent.
                    if (type.equalsIgnoreCase("2") && title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_father_occupation))) {
                        new PreferenceStore("RememberPassword").put("FatherOccupation", "1");
                    }
                    if (type.equalsIgnoreCase("3") && title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_mother_occupation)))
                        new PreferenceStore("RememberPassword").put("MotherOccupation", "1");
                    if (type.equalsIgnoreCase("4")) {
                        new PreferenceStore("RememberPassword").put("Sibling_Details", "1");
                    }
                    if (type.equalsIgnoreCase("5")) {
                        new PreferenceStore("RememberPassword").put("AboutFamily", "1");
                    }
                    // Applies on the last queued step, or when the queue has zero or one entries.
                    // Without a "From" extra, pcsUpdate is started; otherwise the server's
                    // SUCCESSCONTENT is toasted. callNextRequest then advances or finishes.
                    if (contextualArray != null && (contextualArray.size() == 0 || contextualArray.size() == 1 || contextualArray.size() - 1 == contextIndex)) {
                        if (getIntent().getStringExtra("From") == null)
                            startActivity(new Intent(AddDetailPopup.this, pcsUpdate.class));
                        else
                            Toast.makeText(AddDetailPopup.this, Constants.fromAppHtml(mDetail.SUCCESSCONTENT), Toast.LENGTH_LONG).show();


                    }
                    callNextRequest();
                } else {
                    Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
                    // Result 111 is returned only if an earlier step had already been saved.
                    if (is_update) {
                        setResult(111, returnintent);
                    }
                    finish();
                }

            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
                if (is_update) {
                    setResult(111, returnintent);
                }
                finish();

            }

        }
    }

    /**
     * Network or server errors close the popup the same way as a failed response.
     */
    @Override
    public void onReceiveError(int requestCode, String errorCode) {
        Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
        if (is_update) {
            setResult(111, returnintent);
        }
        finish();

    }

    @Override
    public void onBackPressed() {
        // Closes without calling super, returning 111 if any step was saved.
        if (is_update) {
            setResult(111, returnintent);
        }
        finish();
    }

    // Collects the family details that are still missing and picks the first one to show
    public void getArrayValue() {
        // Steps are checked in a fixed order: father, mother, siblings, family. A later missing
        // step never replaces an earlier one's code. Example: incoming type "4", father saved,
        // mother and siblings missing gives a queue starting with the mother title then
        // "Siblings", and _menu_type "3".
        String _menu_type = type;
        String siblingsVisibility = (String) UiHelper.getPreference("RememberPassword", "Sibling_Details", null);
        String fatherOcc = (String) UiHelper.getPreference("RememberPassword", "FatherOccupation", null);
        String motherOcc = (String) UiHelper.getPreference("RememberPassword", "MotherOccupation", null);
        String aboutFamily = (String) UiHelper.getPreference("RememberPassword", "AboutFamily", null);
        // A flag that is null, "" or "0" means the step has not been saved.
        if ((fatherOcc == null || fatherOcc.equals("") || fatherOcc.equals("0"))) {
            contextualArray.add(getResources().getString(R.string.vp_profile_father_occupation));
            _menu_type = "2";
        }
        if ((motherOcc == null || motherOcc.equals("") || motherOcc.equals("0"))) {
            contextualArray.add(getResources().getString(R.string.vp_profile_mother_occupation));
            _menu_type = _menu_type.equalsIgnoreCase("2") ? _menu_type : "3";
        }

        // From EditProfile, the sibling step is judged from the loaded profile counts instead of
        // the flag; "-" or empty in any of the four marks it missing. The counts stay in the
        // fields so setSiblings can prefill them.
        if (getIntent().getStringExtra("From") != null && !getIntent().getStringExtra("From").equalsIgnoreCase("") && UiHelper.extraEquals(this, "From", "EditProfile")) {
            brotherCount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS;
            brotherMarriedcount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.BROTHERSMARRIED;
            sistercount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS;
            sisterMarriedcount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.SISTERS.SISTERMARRIED;
            if (brotherCount.equalsIgnoreCase("-") || brotherCount.isEmpty() || brotherMarriedcount.equalsIgnoreCase("-") || brotherMarriedcount.isEmpty() || sistercount.equalsIgnoreCase("-") || sistercount.isEmpty() || sisterMarriedcount.equalsIgnoreCase("-") || sisterMarriedcount.isEmpty()) {
                contextualArray.add("Siblings");
                _menu_type = (_menu_type.equalsIgnoreCase("2") || _menu_type.equalsIgnoreCase("3")) ? _menu_type : "4";
            }

        } else if ((siblingsVisibility == null || siblingsVisibility.equals("") || siblingsVisibility.equals("0"))) {
            contextualArray.add("Siblings");
            _menu_type = (_menu_type.equalsIgnoreCase("2") || _menu_type.equalsIgnoreCase("3")) ? _menu_type : "4";
        }
        if ((aboutFamily == null || aboutFamily.equals("") || aboutFamily.equals("0"))) {
            contextualArray.add("Family");
            _menu_type = (_menu_type.equalsIgnoreCase("2") || _menu_type.equalsIgnoreCase("3") || _menu_type.equalsIgnoreCase("4")) ? _menu_type : "5";
        }
        // From EditProfile with several missing steps, type stays as requested and setArray moves
        // its entry to the front. Otherwise type becomes the first missing step.
        if (contextualArray != null && contextualArray.size() > 1 && getIntent().getStringExtra("From") != null && !getIntent().getStringExtra("From").equalsIgnoreCase("") && UiHelper.extraEquals(this, "From", "EditProfile"))
            setArray();
        else
            type = _menu_type;
    }

    /**
     * Renders the step for type. Both occupation types pick the parent from title, with
     * setOccupation(2) for the father and 1 for the mother. An unmatched type or title closes the
     * activity.
     */
    public void setValue() {
        switch (type) {
            case "1":
                setLifeStyle();
                break;
            case "2":
                if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_father_occupation)))
                    setOccupation(2);
                else if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_mother_occupation)))
                    setOccupation(1);
                else
                    finish();
                break;
            case "3":
                if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_father_occupation)))
                    setOccupation(2);
                else if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_mother_occupation)))
                    setOccupation(1);
                else
                    finish();
                break;
            case "4":
                setSiblings();
                break;
            case "5":
                setAboutFamily();
                break;
            default:
                finish();
                break;
        }
    }

    // Moves the entry for the requested type to the front of the list
    public void setArray() {
        // title is set here only to find the entry; onCreate then re-reads title from index 0.
        // Example: type "3" with queue [father, mother, Siblings] becomes [mother, father,
        // Siblings].
        if (type.equalsIgnoreCase("2"))
            title = getResources().getString(R.string.vp_profile_father_occupation);
        else if (type.equalsIgnoreCase("3"))
            title = getResources().getString(R.string.vp_profile_mother_occupation);
        else if (type.equalsIgnoreCase("4"))
            title = "Siblings";
        else if (type.equalsIgnoreCase("5"))
            title = "Family";
        // The break right after remove and add stops the for-each from advancing over the changed
        // list, which would throw ConcurrentModificationException. If nothing matches, the order
        // is left unchanged.
        int _itemIndex = 0;
        for (String _title : contextualArray) {
            if (_title.equalsIgnoreCase(title)) {
                contextualArray.remove(_itemIndex);
                contextualArray.add(0, title);
                break;
            }
            _itemIndex++;
        }
    }

    /**
     * Shows only the text box and makes Next look active. validatePopup checks the text itself
     * rather than is_valid for this step.
     */
    public void setAboutFamily() {
        GA_LABEL = "AboutFamily";
        mBinding.occupationLayout.setVisibility(View.GONE);
        mBinding.PassedAway.setVisibility(View.GONE);
        mBinding.siblingsLayout.setVisibility(View.GONE);
        mBinding.tileTxt.setVisibility(View.VISIBLE);
        UiHelper.setTextRes(this, R.string.pcs_adddetail_family_title, mBinding.tileTxt);
        mBinding.aboutFamilyLayout.setVisibility(View.VISIBLE);
        mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
        is_valid = true;
    }

    /**
     * Prefills the counters from the sibling fields, treating "0", "-" and "None" as no value. A
     * brother or sister count sets have_bro or have_sis and shows the matching married row.
     */
    public void setSiblings() {
        mBinding.occupationLayout.setVisibility(View.GONE);
        mBinding.PassedAway.setVisibility(View.GONE);
        mBinding.siblingsLayout.setVisibility(View.VISIBLE);
        mBinding.tileTxt.setVisibility(View.VISIBLE);
        mBinding.aboutFamilyLayout.setVisibility(View.GONE);
        UiHelper.setTextRes(this, R.string.pcs_adddetail_siblings_title, mBinding.tileTxt);
        GA_LABEL = "Siblings";

        if (!brotherCount.equalsIgnoreCase("0") && !brotherCount.equalsIgnoreCase("-") && !brotherCount.equalsIgnoreCase("None")) {
            addDetailViewModel.MembrotherCount.set(brotherCount);
            mBinding.brotherMarriedLayout.setVisibility(View.VISIBLE);
            have_bro = true;
        } else if ("0" != addDetailViewModel.MembrotherCount.get())
            addDetailViewModel.MembrotherCount.set("0");
        if (!sistercount.equalsIgnoreCase("0") && !sistercount.equalsIgnoreCase("-") && !sistercount.equalsIgnoreCase("None")) {
            addDetailViewModel.MemsisterCount.set(sistercount);
            mBinding.sisterMarriedLayout.setVisibility(View.VISIBLE);
            have_sis = true;
        } else if ("0" != addDetailViewModel.MemsisterCount.get())
            addDetailViewModel.MemsisterCount.set("0");
        if (!brotherMarriedcount.equalsIgnoreCase("0") && !brotherMarriedcount.equalsIgnoreCase("-") && !brotherMarriedcount.equalsIgnoreCase("None")) {
            addDetailViewModel.MemBrotherMarriedCount.set(brotherMarriedcount);
        } else if ("0" != addDetailViewModel.MemBrotherMarriedCount.get())
            addDetailViewModel.MemBrotherMarriedCount.set("0");
        if (!sisterMarriedcount.equalsIgnoreCase("0") && !sisterMarriedcount.equalsIgnoreCase("-") && !sisterMarriedcount.equalsIgnoreCase("None")) {
            addDetailViewModel.MemsisterMarriedCount.set(sisterMarriedcount);
        } else if ("0" != addDetailViewModel.MemsisterMarriedCount.get())
            addDetailViewModel.MemsisterMarriedCount.set("0");
        // With no siblings of either kind, the No Siblings choice is offered and Next keeps its
        // current look; otherwise Next is shown active.
        if (!have_sis && !have_bro)
            mBinding.noSiblings.setVisibility(View.VISIBLE);
        else
            mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
        // error_msg becomes the step title, which the type "4" validation toast uses.
        error_msg = title;
    }

    /**
     * parent_occupation 1 means mother and 2 father, and the Business, UnEmployed and PassedAway
     * labels change per parent. is_valid resets and Next turns grey until a button is chosen.
     */
    public void setOccupation(int parent_occupation) {
        is_valid = false;
        mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
        mBinding.occupationLayout.setVisibility(View.VISIBLE);
        mBinding.PassedAway.setVisibility(View.VISIBLE);
        mBinding.tileTxt.setVisibility(View.VISIBLE);
        mBinding.siblingsLayout.setVisibility(View.GONE);
        mBinding.aboutFamilyLayout.setVisibility(View.GONE);

        if (parent_occupation == 1) {
            UiHelper.setTextRes(this, R.string.businesswoman, mBinding.Business);
            UiHelper.setTextRes(this, R.string.homemaker, mBinding.UnEmployed);
            UiHelper.setTextRes(this, R.string.motherpassedaway, mBinding.PassedAway);
            TextView tileTxt = mBinding.tileTxt;
            UiHelper.setFormattedHtmlText(getResources().getString(R.string.contextualPromoTitleOccu), new Object[]{getResources().getString(R.string.mother_apos_s_occupation)}, tileTxt);
            // These two flags decide which branch setsiblingsdetail takes and which field
            // changeOccupationBackground writes.
            is_mother_occ = true;
            is_father_occ = false;
            GA_LABEL = "MotherOcc";

        } else if (parent_occupation == 2) {
            UiHelper.setTextRes(this, R.string.businessman, mBinding.Business);
            UiHelper.setTextRes(this, R.string.notEmployed, mBinding.UnEmployed);
            UiHelper.setTextRes(this, R.string.fatherpassedaway, mBinding.PassedAway);
            TextView tileTxt = mBinding.tileTxt;
            UiHelper.setFormattedHtmlText(getResources().getString(R.string.contextualPromoTitleOccu), new Object[]{getResources().getString(R.string.father_apos_s_occupation)}, tileTxt);
            is_father_occ = true;
            is_mother_occ = false;
            GA_LABEL = "FatherOcc";

        }
        error_msg = title;
    }

    /**
     * Preselects saved habit codes "1" to "3" through changeLifeStyleBackground, so habbitsarray
     * and the slot arrays match what a tap would produce. The three stored values are dereferenced
     * directly, so they must be present.
     */
    public void setLifeStyle() {
        GA_LABEL = "LifeStyleHabit";
        mBinding.LifeStyleLayout.setVisibility(View.VISIBLE);
        String eating = (String) new PreferenceStore("RememberPassword").get("Eating", null);
        String drinking = (String) new PreferenceStore("RememberPassword").get("Drinking", null);
        String smoking = (String) new PreferenceStore("RememberPassword").get("Smoking", null);
        if (eating.equalsIgnoreCase("1")) {
            changeLifeStyleBackground(mBinding.vegetarian, eatingHabbitsarray, 0, "1", true, 0);
        } else if (eating.equalsIgnoreCase("2")) {
            changeLifeStyleBackground(mBinding.nonVegetarian, eatingHabbitsarray, 1, "2", true, 0);
        } else if (eating.equalsIgnoreCase("3")) {
            changeLifeStyleBackground(mBinding.eggetarian, eatingHabbitsarray, 2, "3", true, 0);
        }

        if (drinking.equalsIgnoreCase("1")) {
            changeLifeStyleBackground(mBinding.neverDrink, drinkingHabbitsarray, 0, "1", true, 1);

        } else if (drinking.equalsIgnoreCase("2")) {
            changeLifeStyleBackground(mBinding.socially, drinkingHabbitsarray, 1, "2", true, 1);
        } else if (drinking.equalsIgnoreCase("3")) {
            changeLifeStyleBackground(mBinding.yesDrink, drinkingHabbitsarray, 2, "3", true, 1);
        }

        if (smoking.equalsIgnoreCase("1")) {
            changeLifeStyleBackground(mBinding.neverSmoke, smokingHabbitsarray, 0, "1", true, 2);
        } else if (smoking.equalsIgnoreCase("2")) {
            changeLifeStyleBackground(mBinding.occasinally, smokingHabbitsarray, 1, "2", true, 2);
        } else if (smoking.equalsIgnoreCase("3")) {
            changeLifeStyleBackground(mBinding.yesSmoke, smokingHabbitsarray, 2, "3", true, 2);
        }

    }

    /**
     * A null view resets the step while a parent step is active: selected_pos goes to 0, all six
     * buttons get the default look, Next greys and is_valid clears, with neither parent field
     * touched. With a view, the active parent's field takes index_text. Example: father step, tap
     * Professional gives selected_pos 2, father_occupation "3", is_valid true and Next orange.
     */
    public void changeOccupationBackground(TextView view, int menu_index, String index_text, boolean issetbackground) {
        if (view == null)
            selected_pos = 0;
        else
            selected_pos = menu_index;

        if (is_father_occ || is_mother_occ) {
            mBinding.Business.setBackgroundResource(R.drawable.oval_bright_button);
            UiHelper.setTextColorRes(this, R.color.bm_black, mBinding.Business);
            mBinding.Professional.setBackgroundResource(R.drawable.oval_bright_button);
            UiHelper.setTextColorRes(this, R.color.bm_black, mBinding.Professional);
            mBinding.Retired.setBackgroundResource(R.drawable.oval_bright_button);
            UiHelper.setTextColorRes(this, R.color.bm_black, mBinding.Retired);
            mBinding.Employed.setBackgroundResource(R.drawable.oval_bright_button);
            UiHelper.setTextColorRes(this, R.color.bm_black, mBinding.Employed);
            mBinding.UnEmployed.setBackgroundResource(R.drawable.oval_bright_button);
            UiHelper.setTextColorRes(this, R.color.bm_black, mBinding.UnEmployed);
            mBinding.PassedAway.setBackgroundResource(R.drawable.oval_bright_button);
            UiHelper.setTextColorRes(this, R.color.bm_black, mBinding.PassedAway);
            mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
            is_valid = false;
            if (is_father_occ && view != null)
                father_occupation = index_text;
            else if (is_mother_occ && view != null)
                mother_occupation = index_text;

        }
        // On a deselect, is_valid stays false from the reset above, so Next stays grey.
        if (issetbackground && view != null) {
            view.setBackgroundResource(R.drawable.oval_bright_green_button);
            view.setTextColor(getResources().getColor(R.color.white));
            mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
            is_valid = true;

        } else if (view != null) {
            view.setBackgroundResource(R.drawable.oval_bright_button);
            view.setTextColor(getResources().getColor(R.color.bm_black));
        }
    }

    /**
     * menu_index is the category (0 eating, 1 drinking, 2 smoking) and index the slot in array.
     * Selecting first clears the slots and buttons of that category so only one option stays
     * chosen; deselecting only restyles the view. The slot then receives index_text, which is the
     * code or "".
     */
    public void changeLifeStyleBackground(final TextView view, String[] array, int index, String index_text, boolean issetbackground, int menu_index) {
        habbitsarray[menu_index] = issetbackground;
        if (issetbackground) {
            if (menu_index == 0) {
                mBinding.vegetarian.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.vegetarian.setTextColor(getResources().getColor(R.color.bm_black));
                eatingHabbitsarray[0] = "";
                mBinding.nonVegetarian.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.nonVegetarian.setTextColor(getResources().getColor(R.color.bm_black));
                eatingHabbitsarray[1] = "";
                mBinding.eggetarian.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.eggetarian.setTextColor(getResources().getColor(R.color.bm_black));
                eatingHabbitsarray[2] = "";

            } else if (menu_index == 1) {
                mBinding.neverDrink.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.neverDrink.setTextColor(getResources().getColor(R.color.bm_black));
                drinkingHabbitsarray[0] = "";
                mBinding.socially.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.socially.setTextColor(getResources().getColor(R.color.bm_black));
                drinkingHabbitsarray[1] = "";
                mBinding.yesDrink.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.yesDrink.setTextColor(getResources().getColor(R.color.bm_black));
                drinkingHabbitsarray[2] = "";
            } else if (menu_index == 2) {
                mBinding.neverSmoke.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.neverSmoke.setTextColor(getResources().getColor(R.color.bm_black));
                smokingHabbitsarray[0] = "";
                mBinding.occasinally.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.occasinally.setTextColor(getResources().getColor(R.color.bm_black));
                smokingHabbitsarray[1] = "";
                mBinding.yesSmoke.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.yesSmoke.setTextColor(getResources().getColor(R.color.bm_black));
                smokingHabbitsarray[2] = "";
            }

            view.setBackgroundResource(R.drawable.oval_bright_green_button);
            view.setTextColor(getResources().getColor(R.color.white));
            mBinding.errLifeStyleTxt.setVisibility(View.INVISIBLE);
        } else {
            view.setBackgroundResource(R.drawable.oval_bright_button);
            view.setTextColor(getResources().getColor(R.color.bm_black));

        }
        array[index] = index_text;
        // Example: eating and drinking chosen, then smoking deselected, gives flags true, true,
        // false, so Next turns grey.
        if (habbitsarray[0] && habbitsarray[1] && habbitsarray[2]) {
            mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
        } else {
            mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
        }

    }

    /**
     * true offers the No Siblings choice and greys Next. false withdraws it, clears no_sibling and
     * its highlight, and makes Next active.
     */
    public void changeSiblingsBackground(boolean issetbackground) {

        if (issetbackground) {
            mBinding.noSiblings.setVisibility(View.VISIBLE);
            mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
        } else {
            no_sibling = false;
            mBinding.noSiblings.setVisibility(View.GONE);
            mBinding.noSiblings.setBackgroundResource(R.drawable.oval_bright_button);
            mBinding.noSiblings.setTextColor(getResources().getColor(R.color.bm_black));
            mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
        }
    }

    /**
     * Runs after each saved step: is_update is set, contextIndex moves on and the occupation
     * selection is cleared. With entries left, it maps the next title to a type and renders it
     * through setValue; otherwise it finishes with result 111.
     */
    public void callNextRequest() {
        is_update = true;
        contextIndex++;
        selected_pos = 0;
        if (contextualArray != null && contextualArray.size() > contextIndex) {
            progressbar.setVisibility(View.GONE);
            title = contextualArray.get(contextIndex);
            // Resetting through a null view removes a previous occupation step's highlight and
            // clears is_valid before the next step is drawn.
            changeOccupationBackground(null, 0, "", false);
            if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_father_occupation)))
                type = "2";
            else if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_mother_occupation)))
                type = "3";
            else if (title.equalsIgnoreCase("Siblings"))
                type = "4";
            else if (title.equalsIgnoreCase("Family"))
                type = "5";
            // Example: a queue of 3 with contextIndex now 2 is the last step, so Next gets the
            // final label.
            if (contextualArray.size() - 1 == contextIndex) {
                mBinding.next.setText(type.equalsIgnoreCase("5") ? (Constants.fromAppHtml(getResources().getString(R.string.save_finish))) : (getResources().getString(R.string.finish)));
            }
            setValue();
        } else {
            setResult(111, returnintent);
            finish();
        }
    }

}
