/*
 * Shows the elite service page: a background image fetched from Firebase Storage, plus either a
 * call-to-action panel or an interest-registered panel. onCreateView starts the image download and
 * wires two buttons. "Get in touch" posts a delayed promo lead request, and its result comes back
 * to onReceiveResult through the ResponseListener interface under service code 1307. A successful
 * lead sets the static elite_check flag, which every later instance reads in onCreateView to pick
 * the panel; onResume also adopts a matching flag from AppState. imagesRef is set in onCreate, so
 * the fragment lifecycle order makes it ready before onCreateView uses it.
 */
package com.seldenor.services;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Response;

public class EliteFragment extends Fragment implements ResponseListener {
    public ImageView elite_bg;
    public LinearLayout match,interestshown,progressBar;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Static, so it outlives this instance: once a lead succeeds, every EliteFragment created
     * later in the same process opens with the interest-shown panel.
     */
    public static Boolean elite_check = false;
    public Context context;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Host activity captured in onAttach; onReceiveResult uses it as the Toast context.
     */
    public Activity Ainstance;
    public int promo;
    public FirebaseStorage eliteimgstorage;
    public StorageReference imagesRef;
    /**
     * Handed to ApiClient.enqueue so responses to callService are delivered back to this
     * fragment's onReceiveResult.
     */
    public ResponseListener mListener = this;

    /**
     * Packs the page number and title into the arguments bundle, which onCreate reads back with
     * getArguments.
     */
    public static EliteFragment newInstance(int page, String title) {
        EliteFragment fragmentFirst = new EliteFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }


    @Override
    public void onAttach(Context context) {

        Ainstance = getActivity();
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BmAppstate bmAppstate = (BmAppstate) context;
        int page = getArguments().getInt("someInt", 0);
        String title = getArguments().getString("someTitle");
        eliteimgstorage = FirebaseStorage.getInstance();
        // Root reference of the default bucket; onCreateView resolves the elite image path
        // relative to it.
        imagesRef = eliteimgstorage.getReference();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.elite_matrimony, container, false);
        match = view.findViewById(R.id.match);
        TextView get_in_touch = view.findViewById(R.id.txt_intouch);
        TextView know_more = view.findViewById(R.id.txt_knowmore);
        elite_bg = (ImageView) view.findViewById(R.id.elite_bg);
        interestshown = view.findViewById(R.id.interest_shown);
        progressBar = view.findViewById(R.id.ProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Setting a listener, even a null one, makes the overlay clickable, so taps on it are
        // consumed instead of reaching the views behind while the image loads.
        progressBar.setOnClickListener(null);

        try {
            StorageReference chatforumImgStorage = imagesRef.child("Elite/img_elite.webp");
            // The download URL is fetched asynchronously, and exactly one of the two listeners
            // below hides the progress overlay.
            Task<Uri> imageUrlZealousTask = chatforumImgStorage.getDownloadUrl();
            imageUrlZealousTask.addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {
                    progressBar.setVisibility(View.GONE);
                    // The task can finish after the fragment is detached, so the image is loaded
                    // only while an activity is still attached.
                    if (getActivity() != null) {
                        Glide.with(getActivity().getApplicationContext()).load(uri).into(elite_bg);
                    }
                }
            });

            // Falls back to the bundled CDN image when the storage download URL cannot be fetched
            OnFailureListener exception = new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    progressBar.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        Constants.loadGlideImage(getActivity().getApplicationContext(), "https://imgs.app.example/" + "appimgs/img_elite.webp", elite_bg, -1, -1, 1);

                    }
                    e.printStackTrace();
                }
            };
            // Registered with the main-thread executor because the failure path touches views.
            imageUrlZealousTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, exception);

        } catch (Exception e) {
        }

        // Custom dimensions 3 and 4 carry the AppState dimension value and the app name for
        // analytics sent from this screen.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        // The shared flag decides which of the two panels is visible when the view is built.
        if(elite_check){
            match.setVisibility(View.GONE);
            interestshown.setVisibility(View.VISIBLE);

        }else{
            match.setVisibility(View.VISIBLE);
            interestshown.setVisibility(View.GONE);

        }

        get_in_touch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.sendEvent(GAVariables.CATEGORY_SERVICES, "EliteMatrimony", "Elite-Getintouch");
                // Promo value 2 becomes the path argument of the "assisted" URL built in
                // callService.
                promo = 2;
                callService(promo);
            }
        });

        know_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent Deactivation = new Intent(getActivity().getApplicationContext(), EliteDetailActivity.class);
                startActivity(Deactivation);

            }
        });

        return view;
    }

    /**
     * The Handler is created on the calling thread (the UI thread for a click), so the request is
     * built and enqueued there one second later.
     */
    private void callService(int promo) {

        Handler handler = new Handler();
        handler.postDelayed(new BMThread(){

            @Override
            public void run() {
                // First argument is built as "<prefix>~<app version code>"
                StringBuilder builder = new StringBuilder();
                UiHelper.appendPrefix(builder, "~");
                // The first argument is the prefix and version code joined by "~"; the second is
                // the "assisted" URL with the promo value, converted into a parameter map.
                Call<GenericResponse> call = RetroApiCall.apppromolead(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("assisted", new String[]{String.valueOf(promo)})));
                // Service code 1307 tags the request so onReceiveResult can route its response.
                ApiClient.getInstance().enqueue(call,
                        mListener,
                        1307);
            }

        }, 1000);

    }

    @Override
    public void onReceiveResult(int serviceCode, Response response,String failureResponse) {
        GenericResponse mResponse;
        // A null response is ignored, and a parse exception is swallowed, so in both cases the
        // match panel stays visible.
        if(response != null) {
            try {
                mResponse = ApiClient.getInstance().parseResponse(response,GenericResponse.class);
                switch (serviceCode) {
                    case 1307:
                        // Both codes must match: RESPONSECODE 1 with ERRCODE 0 counts as success;
                        // any other pair leaves the screen unchanged.
                        if(mResponse.RESPONSECODE == 1 && mResponse.ERRCODE == 0) {
                            elite_check = true;
                            match.setVisibility(View.GONE);
                            interestshown.setVisibility(View.VISIBLE);
                            Toast.makeText(Ainstance, "Thank you for your interest. We will get in touch with you shortly.", Toast.LENGTH_SHORT).show();

                        }
                        break;
                }
            }catch (Exception e){
            }
        }

    }
    @Override
    public void onReceiveError(int serviceCode, String failureResponse) {
    }

    @Override
    public void onResume() {

        // A flag recorded elsewhere in AppState also switches this screen to the interest-shown
        // state, and it is copied into the static flag for later instances.
        if(AppState.getInstance().eliteinterestcheck){
            elite_check = true;
            match.setVisibility(View.GONE);
            interestshown.setVisibility(View.VISIBLE);

        }
        super.onResume();
    }

}
