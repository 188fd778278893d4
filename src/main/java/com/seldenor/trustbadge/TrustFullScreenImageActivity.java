/*
 * Shows a chosen image full screen, compresses it, and on an upload click hands it to
 * TrustImageUploadService along with the member credentials and document details. The result comes
 * back as a local broadcast. onCreate reads the intent extras and finishes at once when no file
 * path is given. uploadImage registers the receiver before starting the service and then shows a
 * progress dialog that cannot be cancelled. The receiver hides that dialog, records analytics on
 * success, and returns the broadcast intent to the caller or shows the server message.
 */
package com.seldenor.trustbadge;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityFullScreenImageBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.photo.Compressor;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

public class TrustFullScreenImageActivity extends BaseActivity implements TrustFullScreenImageViewModel.TrustFullScreenImageCallback
{

    public ActivityFullScreenImageBinding mBinding;
    public TrustFullScreenImageViewModel mViewModel;

    /**
     * onCreate turns a missing extra into "" for every field except mDocType, which keeps whatever
     * getStringExtra returns.
     */
    public String mLocationStr, mFilePath, mDocType, mDocPageType, mTitle;

    /**
     * The service uses this action for its result broadcast, and the receiver's IntentFilter uses
     * the same string, so both must stay identical.
     */
    public final String TRUST_BADGE_IMAGE_UPLOAD = "TrustBadgeImageUpload";
    public ProgressDialog progressDialog;

    /**
     * Built lazily. A non-null value means the receiver is already registered.
     */
    public BroadcastReceiver uploadReceiver = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = (ActivityFullScreenImageBinding) DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image);
        mViewModel = new TrustFullScreenImageViewModel(this);
        mViewModel.setTrustFullScreenImageCallback(this);
        mBinding.setViewModel(mViewModel);

        mDocType = getIntent().getStringExtra("DocumentType");

        mDocPageType = getIntent().getStringExtra("DocumentPageType") == null ? ""
                : getIntent().getStringExtra("DocumentPageType");

        mLocationStr = getIntent().getStringExtra("selfie_location") == null ? ""
                : getIntent().getStringExtra("selfie_location");

        mFilePath = getIntent().getStringExtra("ImageFilePath") == null ? ""
                : getIntent().getStringExtra("ImageFilePath");

        mTitle = getIntent().getStringExtra("title") == null ? ""
                : getIntent().getStringExtra("title");

        mBinding.viewTitle.setText(mTitle);

        // The preview loads the original file, and then mFilePath is replaced with the compressed
        // copy. The upload therefore sends the compressed file.
        if (mFilePath != null && !mFilePath.equals(""))
        {
            Glide.with(this).load(mFilePath).into(mBinding.ivPreview);
            mFilePath = Compressor.getDefault(this).compressToFile(new File(mFilePath)).getAbsolutePath();
        } else
        {
            // Without a path nothing can be uploaded, so the user gets a retry message and the
            // screen closes.
            Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onUploadClick()
    {
        uploadImage();
    }

    private void uploadImage()
    {
        // The upload endpoint is built from the photo domain that AppState currently holds.
        String imageUrlStr = "https://" + AppState.getInstance().getPhotoDomain()
                + "/appphotos/addtrustbadge.php";

        // Country value read through UiHelper.buildParamAlt, with "" passed as the fallback
        // argument.
        String lSignUpCountryStr = (String) UiHelper.buildParamAlt("RememberPassword", "PI_country_key", (Object) "");

        // Form fields sent with the file: member identity in plain and encrypted form, token, app
        // details, and the document name, page and location taken from the extras.
        HashMap<String, String> mParams = new HashMap<>();
        mParams.put("ID", AppState.getInstance().getMemberMatriID());
        mParams.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        mParams.put("TOKENID", AppState.getInstance().getMemberTokenID());
        mParams.put("OUTPUTTYPE", String.valueOf(2));
        mParams.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        mParams.put("APPVERSION", String.valueOf(Constants.APPVERSION));
        mParams.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
        mParams.put("DOCNAME", mDocType);
        mParams.put("DOCPAGE", mDocPageType);
        mParams.put("COUNTRY", lSignUpCountryStr);
        mParams.put("LOCATION", mLocationStr);

        // The receiver is registered before the service starts, so a result broadcast cannot come
        // in while no receiver exists.
        registerUploadReceiver();
        TrustImageUploadService.start(this, imageUrlStr, "UPLOADPHOTO", mFilePath, mParams, TRUST_BADGE_IMAGE_UPLOAD);
        // The dialog cannot be cancelled, so the user waits until the broadcast hides it or the
        // activity is destroyed.
        showProgressDialog();
    }

    private void hideProgressDialog()
    {
        // Guarded so that calling it with no dialog, or with one already hidden, as onDestroy may,
        // does nothing.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.cancel();
    }

    private void showProgressDialog()
    {
        // Created on first use and reused by later uploads from the same screen.
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Upload in progress...");
            progressDialog.setCancelable(false);
        }

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    private void registerUploadReceiver()
    {
        // Repeated uploads reuse the single registration instead of adding duplicate receivers.
        if (uploadReceiver == null)
        {
            uploadReceiver = new BroadcastReceiver()
            {
                @Override
                public void onReceive(Context mContext, Intent intent)
                {
                    hideProgressDialog();
                    Bundle resultData = intent.getExtras();

                    // Missing extras read as a failure with an empty message.
                    boolean status = resultData.getBoolean("ImageUploadStatus", false);
                    String message = resultData.getString("ImageUploadMessage", "");

                    if (status)
                    {
                        uploadSuccessGA();
                        // Passing the broadcast intent as the result hands its status and message
                        // extras to the calling screen.
                        TrustFullScreenImageActivity.this.setResult(RESULT_OK, intent);
                        finish();
                    } else
                    {
                        // A failed selfie upload still returns RESULT_OK with the intent, so the
                        // caller must check ImageUploadStatus. Other document types stay open with
                        // the server message so the user can try again.
                        if (mDocType.equals("selfie"))
                        {
                            TrustFullScreenImageActivity.this.setResult(RESULT_OK, intent);
                            finish();
                        } else
                            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter(TRUST_BADGE_IMAGE_UPLOAD);
            LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, intentFilter);
        }
    }

    private void unregisterUploadReceiver()
    {
        if (uploadReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
    }

    @Override
    public void onDestroy()
    {
        // The dialog is dismissed before the window is torn down. The receiver is removed
        // afterwards, so later broadcasts are not delivered here.
        hideProgressDialog();
        super.onDestroy();
        unregisterUploadReceiver();
    }

    private void uploadSuccessGA()
    {
        int docType;
        // The document name is first mapped to an index and then to an event. Names not listed
        // give -1, and no event is sent for them.
        switch (mDocType)
        {
            case "licence":
                docType = 0;
                break;
            case "pan":
                docType = 1;
                break;
            case "passport":
                docType = 2;
                break;
            case "education":
                docType = 3;
                break;
            case "salaryslip":
                docType = 4;
                break;
            case "selfie":
                docType = 5;
                break;
            default:
                docType = -1;
                break;
        }
        switch (docType)
        {
            case 0:
                // Any page value other than "front", including "", is labelled as the back side.
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload",
                        mDocPageType.equals("front") ? "drivinglicense-upload-front" : "drivinglicense-upload-back");
                break;
            case 1:
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload",
                        "PAN-upload");
                break;
            case 2:
                AnalyticsManager.sendEvent("TrustBadge", "identity badge upload",
                        mDocPageType.equals("front") ? "passport-upload-front" : "passport-upload-back");
                break;
            case 5:
                AnalyticsManager.sendEvent("TrustBadge", "profile badge upload",
                        "selfie-upload");
                break;
            case 4:
                AnalyticsManager.sendEvent("TrustBadge", "prof badge upload",
                        "salslip-upload");
                break;
            case 3:
                AnalyticsManager.sendEvent("TrustBadge", "prof badge upload",
                        "educert-upload");
                break;
        }
    }
}
