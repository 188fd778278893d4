/*
 * Fetches the social-badge details of the profile whose id arrives in the "VIEWEDID" intent extra
 * and fills the layout with them. onCreate inflates the data-bound layout and starts the request
 * straight away, with a progress view shown. Only a parsed response with ERRCODE 0 reaches
 * setBasicInfo, which hides the progress, reveals the details and loads the photo strip through
 * the nested adapter.
 */
package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FbViewProfileLayBinding;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.params.RequestParamsBuilder;

import app.util.UiHelper;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.model.BasicProfile;

import retrofit2.Call;
import retrofit2.Response;

/* Activity for facebook profile */
public class ViewFacebookProfile extends BaseActivity {
    public FbViewProfileLayBinding fbViewProfileLayBinding;

    /**
     * Built once, when the activity instance is created, from the shared Retrofit client.
     */
    public BmApiInterface RetroApiCallNode = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fbViewProfileLayBinding = (FbViewProfileLayBinding) DataBindingUtil.setContentView(this,R.layout.fb_view_profile_lay);
        getFbInfo();
    }

    private void getFbInfo() {
        fbViewProfileLayBinding.startProgress.setVisibility(View.VISIBLE);
        String[] requestParams = {getIntent().getStringExtra("VIEWEDID")};
        StringBuilder versionBuilder = new StringBuilder();
        // The version argument is whatever UiHelper writes into the builder, then "~", then
        // APPVERSIONCODE.
        UiHelper.appendMatriIdThenString(versionBuilder, "~");
        Call<BasicProfile> call = RetroApiCallNode.getSocialBadgeInfo(
                versionBuilder.append(Constants.APPVERSIONCODE).toString(),
                new RequestParamsBuilder().buildRequestParams("GET_FB_INFO",requestParams));
        ApiClient.getInstance().enqueue(call, new ResponseListener() {
            @Override
            public void onReceiveError(int tag, String errorMessage) {

            }

            @Override
            public void onReceiveResult(int tag, Response response, String rawResponse) {
                // Any parse failure or non-zero ERRCODE is only logged, so the details layout
                // stays hidden.
                try {
                    BasicProfile basicProfile = ApiClient.getInstance().parseResponse(response, BasicProfile.class);

                    if(basicProfile.ERRCODE == 0){
                        setBasicInfo(basicProfile);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1415);
    }

    private void setBasicInfo(BasicProfile basicProfile) {
        fbViewProfileLayBinding.startProgress.setVisibility(View.GONE);
        fbViewProfileLayBinding.viewLay.setVisibility(View.VISIBLE);
        // The heading is the localized fb_details string, a newline, and then NAME.
        fbViewProfileLayBinding.fbNameTxt.setText(getString(R.string.fb_details).concat(UiHelper.newBuilder("\n").append(basicProfile.NAME).toString()));

        // First and last name are joined by a space, and Java concatenation turns a null part into
        // the text "null".
        fbViewProfileLayBinding.nameValueTxt.setText(": ".concat(basicProfile.FIRSTNAME+" "+basicProfile.LASTNAME));

        Glide.with(this).load(basicProfile.PROFILEIMAGE)
        .apply(new RequestOptions().override(200, 250).error(R.drawable.avatar))
                .into(fbViewProfileLayBinding.userImage);

        // Month/day/year text is reprinted as day, full month name and year in the device locale.
        // Unparsable text is logged, and the date field keeps its layout default.
        if (basicProfile.BIRTHDAY != null) {
            try {
                SimpleDateFormat  sdf = new SimpleDateFormat ( "MM/dd/yyyy" ,Locale.getDefault());
                SimpleDateFormat sdf1 = new SimpleDateFormat ( "dd MMMM yyyy" ,Locale.getDefault());
                Date date = sdf.parse(basicProfile.BIRTHDAY);
                fbViewProfileLayBinding.dobValue.setText(": ".concat(sdf1.format(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // GENDER, LOCATION, HOMETOWN and EMAIL must be non-null, because equals is called on them.
        // An empty value hides the label view, not the value view.
        if(!basicProfile.GENDER.equals(""))
            fbViewProfileLayBinding.genderValueTxt.setText(": ".concat(basicProfile.GENDER));
        else
            fbViewProfileLayBinding.genderTxt.setVisibility(View.GONE);

        if(!basicProfile.LOCATION.equals(""))
            fbViewProfileLayBinding.locationValTxt.setText(": ".concat(basicProfile.LOCATION));
        else
            fbViewProfileLayBinding.locationTxt.setVisibility(View.GONE);

        if(!basicProfile.HOMETOWN.equals(""))
            fbViewProfileLayBinding.homeValTxt.setText(": ".concat(basicProfile.HOMETOWN));
        else
            fbViewProfileLayBinding.hometownTxt.setVisibility(View.GONE);

        if(!basicProfile.EMAIL.equals(""))
            fbViewProfileLayBinding.emailValTxt.setText(": ".concat(basicProfile.EMAIL));
        else
            fbViewProfileLayBinding.emailTxt.setVisibility(View.GONE);

        // With no photos, no layout manager or adapter is attached, so the strip shows nothing.
        if(basicProfile.PHOTOS != null && basicProfile.PHOTOS.size() > 0) {
            FbImagesAdapter imagesAdapter = new FbImagesAdapter(basicProfile.PHOTOS);
            fbViewProfileLayBinding.photosRecyclerView.setLayoutManager(new LinearlayoutManager(this,RecyclerView.HORIZONTAL,false));
            fbViewProfileLayBinding.photosRecyclerView.setAdapter(imagesAdapter);
        }

        fbViewProfileLayBinding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /* Adapter for fb images */
    private class FbImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Holds the list passed in rather than a copy, so later changes to the response's PHOTOS
         * list show up here.
         */
        public ArrayList<String> images;

        public FbImagesAdapter(ArrayList<String> photos) {
            this.images = photos;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns ItemViewHolder.
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            /* Load image */
            Glide.with(ViewFacebookProfile.this).load(images.get(position))
                    .apply(new RequestOptions().error(R.drawable.avatar))
                    .into(itemViewHolder.photoImage);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is one image from fb_photos_row_lay; a failed load falls back to the avatar
            // drawable.
            View itemView = UiHelper.inflateLayout(parent, R.layout.fb_photos_row_lay, parent, false);
            return new ItemViewHolder(itemView);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder{
            public ImageView photoImage;
            private ItemViewHolder(View view) {
                super(view);
                photoImage = view.findViewById(R.id.fb_upload_photo);
            }
        }
    }
}
