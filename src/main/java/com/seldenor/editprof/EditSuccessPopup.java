/*
 * Shows the outcome of a profile edit: a tick or error image chosen by the "successFailure" extra,
 * the "editcontent" text, and either an add-photo row or a close row, depending on whether member
 * stats report a photo. Tapping add-photo opens AddPhotoScreen and sets takepic, so this screen
 * closes when it resumes after that screen. Tapping the cancel view finishes, and when the
 * EditType, FromPage and ReqType extras are all non-empty it also opens BulkAcceptActivity
 * carrying them. The result is set to RESULT_OK at creation and again on each closing path.
 */
package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.photo.AddPhotoScreen;

import app.util.UiHelper;

public class EditSuccessPopup extends BaseActivity implements View.OnClickListener {

    public TextView add_photo_button;

    /**
     * Overwritten in onCreate from the launching intent; getStringExtra returns null for a missing
     * extra, which is why onClick checks for null as well as empty.
     */
    public String EditType = "", FromPage = "", ReqType = "", ReqTitle = "";

    public RelativeLayout close_layout, add_photo_lyt;

    /**
     * Becomes true only after the add-photo tap, so onResume closes the screen on return from
     * AddPhotoScreen and not on first display.
     */
    public boolean takepic = false;

    @Override
    public void finish() {
        System.gc();
        super.finish();
    }

    /**
     * Any result from a started activity, whatever its codes, closes this screen with RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_photo_button:
                takepic = true;
                Intent intent = new Intent(EditSuccessPopup.this, AddPhotoScreen.class);
                intent.putExtra("AddPhotoPageSource", "EditSuccessPopup");
                startActivity(intent);
                break;
            case R.id.success_cancel:
                // EditType, FromPage and ReqType must all be present to chain into
                // BulkAcceptActivity; ReqTitle is optional and is only added when non-empty.
                if (EditType != null && !EditType.equals("") && FromPage != null && !FromPage.equals("")
                        && ReqType != null && !ReqType.equals("")) {

                    setResult(RESULT_OK);
                    finish();
                    Intent intentBulkAcceptActivity = new Intent(EditSuccessPopup.this, BulkAcceptActivity.class);
                    intentBulkAcceptActivity.putExtra("reqType", ReqType);
                    intentBulkAcceptActivity.putExtra("reqDetail", EditType);
                    intentBulkAcceptActivity.putExtra("FromSource", FromPage);

                    if (ReqTitle != null && !ReqTitle.equals(""))
                        intentBulkAcceptActivity.putExtra("ReqTitle", ReqTitle);

                    startActivityForResult(intentBulkAcceptActivity, RESULT_OK);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setResult(RESULT_OK);
        setContentView(R.layout.editsuccessmsglayout);
        ImageView ivSuccessFailure = (ImageView) findViewById(R.id.status_img);
        TextView tvSuccessContent = (TextView) findViewById(R.id.edit_succ_info);
        TextView tvok = (TextView) findViewById(R.id.success_cancel);
        close_layout = (RelativeLayout) findViewById(R.id.close_layout);
        add_photo_lyt = (RelativeLayout) findViewById(R.id.add_photo_lyt);
        EditType = getIntent().getStringExtra("EditType");
        FromPage = getIntent().getStringExtra("FromPage");
        ReqType = getIntent().getStringExtra("ReqType");
        ReqTitle = getIntent().getStringExtra("ReqTitle");
        tvok.setOnClickListener(this);
        add_photo_button = (TextView) findViewById(R.id.add_photo_button);
        add_photo_button.setOnClickListener(this);
        // True means a photo is missing: member stats exist and the PHOTOAVAILABLE stat is not
        // "Y". It selects which of the two rows is visible.
        boolean MemberPhotoStatus = false;
        // Offer the add-photo option only when the member has no photo yet
        if (AppState.getInstance().getMemberStats() != null && !((String) UiHelper.getMemberStat("PHOTOAVAILABLE")).equals("Y")) {
            MemberPhotoStatus = true;
        }
        if (MemberPhotoStatus) {
            add_photo_lyt.setVisibility(View.VISIBLE);
            close_layout.setVisibility(View.GONE);
        } else {
            add_photo_lyt.setVisibility(View.GONE);
            close_layout.setVisibility(View.VISIBLE);
        }
        String content = getIntent().getStringExtra("editcontent");
        // Defaults to false, so a missing extra shows the error image.
        boolean success = getIntent().getBooleanExtra("successFailure", false);

        if (success)
            ivSuccessFailure.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.edit_tick));
        else
            ivSuccessFailure.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.edit_error));


        tvSuccessContent.setText(content);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets RESULT_OK even when the screen is destroyed without going through onClick.
        setResult(RESULT_OK);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs on first display, where takepic is still false, so only a return from
        // the photo screen ends this activity here.
        if (takepic) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
