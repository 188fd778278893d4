/*
 * Shows a one-time popup that asks the member to complete one part of their profile. The
 * UPDATEFORFIELD extra picks a group: family/horoscope or lifestyle/hobbies/photo. Within the
 * group, a rotation counter and per-prompt display counts read from PreferenceStore choose one
 * prompt, and the popup closes at once if none qualifies. The choice is published through the
 * shared Constants.show_parent_pcs and Constants.show_self_pcs fields. The chosen prompt's display
 * count is stored back, the opening is logged to AnalyticsManager, and a tap on the call-to-action
 * sets shared click flags and closes the popup.
 */
package com.seldenor;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;

import app.util.UiHelper;
import androidx.appcompat.app.AppCompatActivity;
import app.prefs.PreferenceStore;

public class PCScontextualpromo extends AppCompatActivity implements View.OnClickListener {
    public TextView PCSContent,PCSContent2,submit;
    /**
     * Analytics action label for the chosen prompt; it stays empty when no prompt is chosen, and
     * both the open and click events send it.
     */
    public String GA_ACTION = "";

    public void onClick(View v) {
        switch (v.getId()) {
            // The submit button is the only view wired to this listener. A tap raises the shared
            // Constants click flags, logs the click under the same action label as the open event,
            // and closes the popup.
            case R.id.submit:
                Constants.clicked = true;
                Constants.clickedFromPhoto = true;
                AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION, "Clicked");
                finish();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is added, so this call
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcscontextualpromo);

        PCSContent = (TextView) findViewById(R.id.PCSContent);
        PCSContent2 = (TextView) findViewById(R.id.PCSContent2);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);

        String name = getIntent().getStringExtra("Member_Name");

        // Both shared choices are cleared on every creation so that a choice from an earlier popup
        // cannot keep this one open or alter its content.
        Constants.show_parent_pcs = "";
        Constants.show_self_pcs = "";
        int val = 0;

        // Family group. A prompt is a candidate only if its intent flag (FAMILYVAL or HOROVAL)
        // equals 1 and its stored display count is below 3.
        if (getIntent().getStringExtra("UPDATEFORFIELD") != null && getIntent().getStringExtra("UPDATEFORFIELD").equalsIgnoreCase("FAMILY")) {
            val =(Integer) new PreferenceStore().getValue(AppState.getInstance().getMemberMatriID() + "_EI_PARENT",0);
            int Parent = val;
            int FAM_val = (Integer) new PreferenceStore().getValue(AppState.getInstance().getMemberMatriID() + "_EI_FAMILY", 0);
            int Family = FAM_val;
            int horoVal = (Integer) new PreferenceStore().getValue(AppState.getInstance().getMemberMatriID() + "_EI_HORO", 0);
            int Horo = horoVal;

            // Choose the family or horoscope prompt based on the stored parent counter and per-prompt display counts
            if ((Parent == 1 || Parent % 2 == 0) && getIntent().getIntExtra("FAMILYVAL", 0) == 1 && Family < 3) {
                Constants.show_parent_pcs = "family";
            } else if (Parent % 2 == 0 && getIntent().getIntExtra("HOROVAL", 0) == 1 && Horo < 3) {
                Constants.show_parent_pcs = "horo";
            } else if (Parent % 2 == 1 && getIntent().getIntExtra("HOROVAL", 0) == 1 && Horo < 3) {
                Constants.show_parent_pcs = "horo";
            } else if (Parent % 2 == 1 && getIntent().getIntExtra("FAMILYVAL", 0) == 1 && Family < 3) {
                Constants.show_parent_pcs = "family";
            }

            // Only the chosen prompt has its display count bumped and stored, so after three
            // showings that prompt fails its count check and drops out.
            if(Constants.show_parent_pcs.equalsIgnoreCase("family")) {
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL2), name));
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA1));
                GA_ACTION = "AddFamilyDetails";
                Family = Family+1;
                new PreferenceStore().setValue( UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_FAMILY"),Family);
            } else if (Constants.show_parent_pcs.equalsIgnoreCase("horo")) {
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL1));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL2), name));
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA2));
                Horo = Horo + 1;
                new PreferenceStore().setValue( UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_HORO"),Horo);
                GA_ACTION = "AddHoro";
            }
        } else if (getIntent().getStringExtra("UPDATEFORFIELD") != null && getIntent().getStringExtra("UPDATEFORFIELD").equalsIgnoreCase("HOBBIES")) {

            // In this layout only PCSContent gets extra top padding; its text comes from the
            // chosen prompt below.
            PCSContent.setPadding((int)getResources().getDimension(R.dimen._5sdp),(int)getResources().getDimension(R.dimen._35sdp),(int)getResources().getDimension(R.dimen._5sdp),0);
            PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL3), name));

            int self_val = (Integer)new PreferenceStore().getValue(AppState.getInstance().getMemberMatriID() + "_EI_SELF",0);
            int Self = self_val;
            String hobby_interest = (String) UiHelper.buildParam("HOBBIESINTEREST", "N");
            String photo_val = (String)UiHelper.buildParamWithKey("RememberPassword", "Photo_available", "0");
            String Photo_available = photo_val;
            int PHOTO_val =(Integer) new PreferenceStore().getValue(AppState.getInstance().getMemberMatriID() + "_EI_PHOTO",0);
            int Photo = PHOTO_val;
            int LIFE_val = (getIntent().getIntExtra("LIFESTYLE", 0));
            int Lifestyle_val = (Integer)new PreferenceStore().getValue(AppState.getInstance().getMemberMatriID() + "_EI_LIFE",0);
            int Lifestyle = Lifestyle_val;
            int HOBBIE_val = (Integer)new PreferenceStore().getValue(AppState.getInstance().getMemberMatriID() + "_EI_HOBBIES",0);
            int Hobbies = HOBBIE_val;

            // Choose the lifestyle, hobbies or photo prompt based on the stored self counter and per-prompt display counts
            if ((Self == 2 || Self % 3 == 0) && LIFE_val == 1  && Lifestyle < 3) {
                Constants.show_self_pcs = "lifestyle";
            } else if (Self % 3 == 0 && hobby_interest.equalsIgnoreCase("N")  && Hobbies < 3) {
                Constants.show_self_pcs = "hobbies";
            } else if (Self % 3 == 0 && Photo_available.equalsIgnoreCase("N")  && Photo < 3) {
                Constants.show_self_pcs = "photo";
            }else if (Self % 3 == 2 && hobby_interest.equalsIgnoreCase("N") && Hobbies < 3) {
                Constants.show_self_pcs = "hobbies";
            }else if (Self % 3 == 2 && Photo_available.equalsIgnoreCase("N") && Photo < 3) {
                Constants.show_self_pcs = "photo";
            }else if (Self % 3 == 2 && LIFE_val == 1 && Lifestyle < 3) {
                Constants.show_self_pcs = "lifestyle";
            }else if (Self % 3 == 1 && Photo_available.equalsIgnoreCase("N") && Photo < 3) {
                Constants.show_self_pcs = "photo";
            }else if (Self % 3 == 1 && LIFE_val == 1 && Lifestyle < 3) {
                Constants.show_self_pcs = "lifestyle";
            }
            else if (Self % 3 == 1 && hobby_interest.equalsIgnoreCase("N") && Hobbies < 3) {
                Constants.show_self_pcs = "hobbies";
            }

            // At most one of these blocks runs, because show_self_pcs holds a single value even
            // though the hobbies check begins a new if chain.
            if(Constants.show_self_pcs.equalsIgnoreCase("lifestyle")){

                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA3));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE));
                GA_ACTION = "AddLifestyle";
                Lifestyle = Lifestyle+1;
                new PreferenceStore().setValue( UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_LIFE"),Lifestyle);
            }if(Constants.show_self_pcs.equalsIgnoreCase("hobbies")){

                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA4));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE2));
                GA_ACTION = "AddHobbiesInt";
                Hobbies = Hobbies+1;
                new PreferenceStore().setValue( UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_HOBBIES"),Hobbies);
            }
            else if(Constants.show_self_pcs.equalsIgnoreCase("photo")){

                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA5));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE3));
                GA_ACTION = "AddPhoto";
                Photo = Photo+1;
                new PreferenceStore().setValue( UiHelper.appendMemberMatriIdAndString(new StringBuilder(), "_EI_PHOTO"),Photo);
            }
        }
        // When neither group produced a prompt, the activity closes before anything is shown or
        // logged.
        if (Constants.show_parent_pcs.isEmpty() && Constants.show_self_pcs.isEmpty())
            finish();
        else {
            AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION, "PopupOpened");
            // The MatriId extra is copied into the shared Constants.EISENT_ID only when it is
            // present and non-empty; otherwise the earlier value is left unchanged.
            if(getIntent().getStringExtra("MatriId")!=null && !getIntent().getStringExtra("MatriId").isEmpty())
                Constants.EISENT_ID = getIntent().getStringExtra("MatriId");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
