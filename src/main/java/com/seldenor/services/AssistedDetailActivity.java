/*
 * Builds the page from the assisted_detail layout and shows either the offer block or the
 * thank-you block from AppState.interestcheck, both on creation and on every resume. A tap
 * enqueues the promo-lead call through ApiClient with this fragment as the listener. The reply
 * reaches onReceiveResult, which sets the shared flag and swaps the blocks only on a successful
 * reply to service 1307. Errors, other service codes and unparsable replies change nothing.
 */
package com.seldenor.services;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The Assisted service page of ServicesActivity (a fragment, despite its name): what the service
 * offers and a "request a call back" button that sends the promo lead (1307, promo 1 for
 * assisted; the Elite page sends 2). Once the lead is taken, or another screen recorded the
 * interest (AppState.interestcheck), the button gives way to the thank-you note. "source" names
 * where the member came from (the dashboard banner sends "71") and goes with the analytics event.
 */
public class AssistedDetailActivity extends Fragment implements ResponseListener {
    public LinearLayout match, interestshown;
    /**
     * Taken in onAttach and used as the context of the success toast.
     */
    public Activity Ainstance;
    public String source;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * Passed to enqueue as the reply target, which is this fragment itself.
     */
    public ResponseListener mListener = this;

    /**
     * The three values travel in the arguments Bundle, so they survive the fragment being
     * recreated; onCreateView reads only "source" from them.
     */
    public static AssistedDetailActivity newInstance(int page, String title, String source) {
        AssistedDetailActivity fragment = new AssistedDetailActivity();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Ainstance = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.assisted_detail, container, false);
        // Becomes null when no arguments were set, for example a fragment created without
        // newInstance.
        source = getArguments() != null ? getArguments().getString("source") : null;
        match = view.findViewById(R.id.match);
        interestshown = view.findViewById(R.id.interest_shown);
        TextView call_back = view.findViewById(R.id.call_back);
        // Must follow the two findViewById calls, since showInterest dereferences match and
        // interestshown.
        showInterest(AppState.getInstance().interestcheck);
        call_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label ends with the source, so source "71" gives "Assisted-Callback-71".
                AnalyticsManager.sendEvent(GAVariables.CATEGORY_SERVICES, "AssistedMatrimony", "Assisted-Callback-" + source);
                StringBuilder builder = new StringBuilder();
                UiHelper.appendPrefix(builder, "~");
                // The first argument is the "~" prefix from UiHelper followed by the app version
                // code; the URL map carries "assisted" with promo value "1".
                Call<GenericResponse> call = RetroApiCall.apppromolead(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("assisted", new String[]{"1"})));
                // 1307 is the request code that onReceiveResult checks before parsing.
                ApiClient.getInstance().enqueue(call, mListener, 1307);
            }
        });
        return view;
    }

    /**
     * Exactly one of the two blocks is visible at any time: the offer block when shown is false,
     * the thank-you block when it is true.
     */
    private void showInterest(boolean shown) {
        match.setVisibility(shown ? View.GONE : View.VISIBLE);
        interestshown.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceiveResult(int serviceCode, Response response, String tag) {
        // Replies for other request codes, or with no response, are dropped before parsing.
        if (response == null || serviceCode != 1307) {
            return;
        }
        try {
            GenericResponse reply = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
            // Both conditions are needed: RESPONSECODE 1 together with ERRCODE 0.
            if (reply.RESPONSECODE == 1 && reply.ERRCODE == 0) {
                // Kept in AppState rather than in the fragment, so later resumes and other screens
                // see the interest as already recorded.
                AppState.getInstance().interestcheck = true;
                showInterest(true);
                Toast.makeText(Ainstance, R.string.assisted_interest_shown, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onReceiveError(int serviceCode, String error) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh if the views were never found, which keeps showInterest from
        // dereferencing null fields.
        if (match != null) {
            showInterest(AppState.getInstance().interestcheck);
        }
    }
}
