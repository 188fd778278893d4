/*
 * Runs a keyword search screen: the user types in the search field, the view model sends the
 * request, and the view model calls back here to switch between the loader, the search hint, the
 * no-result text and the result list. The adapter is built on the view model's own result list, so
 * refilling that list and notifying the adapter redraws the rows. onCreate must create the binding
 * and register this activity as the view model's callback before anything can start a search.
 * Tapping a row opens a conversation screen and passes the chosen record's profile fields as
 * extras.
 */
package com.seldenor.modifiedunified;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.databinding.ActivityUnifiedSearchBinding;
import com.seldenor.home.BaseActivity;

import androidx.databinding.DataBindingUtil;

import app.model.SearchResults;

public class UnifiedSearchActivity extends BaseActivity implements  UnifiedSearchViewModel.UnifiedSearchCallback,
        UnifiedSearchAdapter.UnifiedSearchItemClickListener {

    public ActivityUnifiedSearchBinding mBinding;

    public UnifiedSearchViewModel mViewModel;

    public UnifiedSearchAdapter mAdapter;

    /**
     * Read from the launching intent and may be null; it is only used to label the analytics event
     * sent when a search starts.
     */
    public String mailBoxType;

    public static final String KEY_MAIL_BOX_TYPE = "MailBoxType";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //transparent background
        this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The binding has to exist before the listeners and the adapter are set up, because they
        // all reach views through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unified_search);

        mViewModel = new UnifiedSearchViewModel(this);
        // The view model calls the callback without a null check, so it is registered before the
        // user can trigger a search or close.
        mViewModel.setUnifiedSearchCallback(this);
        // Gives the layout's data-binding expressions access to the view model.
        mBinding.setViewModel(mViewModel);

        mailBoxType = getIntent().getStringExtra(KEY_MAIL_BOX_TYPE);

        setEditTextChangeListener();
        setEditTextActionListener();

        mBinding.rvProfiles.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter keeps the same list object that the view model clears and refills, so
        // onSearchResult only has to call notifyDataSetChanged.
        mAdapter = new UnifiedSearchAdapter(this, mViewModel.profilesList);
        mAdapter.setOnUnifiedSearchItemClickListener(this);
        mBinding.rvProfiles.setAdapter(mAdapter);
    }


    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onSearchClick() {

        // The analytics event is sent only when a non-blank mailbox type came with the intent.
        if (mailBoxType != null && !mailBoxType.trim().equals("")) {
            AnalyticsManager.sendEvent("SearchById", mailBoxType, "Search");
        }

        // While the request runs, the loader replaces the search hint, the no-result text and any
        // earlier results.
        mBinding.pbLoader.setVisibility(View.VISIBLE);
        mBinding.tvSearch.setVisibility(View.GONE);
        mBinding.tvNoResult.setVisibility(View.GONE);
        mBinding.rvProfiles.setVisibility(View.GONE);
    }

    @Override
    public void onSearchResult() {

        mBinding.pbLoader.setVisibility(View.GONE);

        // Zero records, whether from no matches or an error code in the response, show the
        // no-result text instead of the list.
        if (mViewModel.profilesList.size() > 0) {
            mBinding.tvNoResult.setVisibility(View.GONE);
            mBinding.rvProfiles.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            mBinding.tvNoResult.setVisibility(View.VISIBLE);
            mBinding.rvProfiles.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSearchError() {

        mBinding.pbLoader.setVisibility(View.GONE);
        mBinding.rvProfiles.setVisibility(View.GONE);

        // After a failure the search hint comes back only if the keyword still passes the view
        // model's search rule. For example, " ab " trims to "ab" (length 2), so the hint stays
        // hidden, while "abc" shows it.
        if (mViewModel.searchKeyword.get() != null && mViewModel.searchKeyword.get().trim().length() > 2) {
            mBinding.tvSearch.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvSearch.setVisibility(View.GONE);
        }
    }



    @Override
    public void onSearchItemClick(int position) {
        // While offline the tap is ignored, and no screen opens.
        if (Config.getInstance().isNetworkAvailable()) {
            invokeThreadedView(position);
        }
    }


    private void setEditTextChangeListener() {
        mBinding.etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any edit hides the earlier results and the no-result text, so they are never
                // shown under a keyword they don't match. The hint appears only once the trimmed
                // keyword has three or more characters.
                mBinding.tvNoResult.setVisibility(View.GONE);
                mBinding.rvProfiles.setVisibility(View.GONE);

                if (mViewModel.searchKeyword.get() != null && mViewModel.searchKeyword.get().trim().length() > 2) {
                    mBinding.tvSearch.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvSearch.setVisibility(View.GONE);
                }
            }
        });
    }


    private void setEditTextActionListener() {
        mBinding.etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionID, KeyEvent event) {

                // The keyboard's search key follows the same path as the on-screen search action.
                // Returning true consumes that action, and other actions return false and get the
                // default handling.
                if (actionID == EditorInfo.IME_ACTION_SEARCH) {
                    mViewModel.onSearchClick();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Reads the record from the view model's list, which is the same list the adapter shows, so
     * position must be a current adapter position. The extras are built from that record's PROFILE
     * and COMMUNICATIONACTION fields.
     */
    public void invokeThreadedView(int position) {

        SearchResults.CommunicationRecord data = mViewModel.profilesList.get(position);

        Intent threadedChatIntent = new Intent(getApplicationContext(), UniMoreConversationActivity.class);
        threadedChatIntent.putExtra("MatriId", data.PROFILE.MATRIID);
        threadedChatIntent.putExtra("position", position);
        threadedChatIntent.putExtra("Member_Name", data.PROFILE.NAME);
        threadedChatIntent.putExtra("fromWhichActivity", 1030);

        // The record's photo-protected value is passed only when PHOTOAVAILABLE is "Y". In every
        // other case, including null, the extra is "NO".
        if (data.PROFILE.PHOTOAVAILABLE != null && data.PROFILE.PHOTOAVAILABLE.equals("Y")) {
            threadedChatIntent.putExtra("UnifiedPhotoProtected", data.PROFILE.PHOTOPROTECTED);
        } else {
            threadedChatIntent.putExtra("UnifiedPhotoProtected", "NO");
        }
        threadedChatIntent.putExtra("Horo_Check", data.PROFILE.HOROSCOPEAVAILABLE);
        threadedChatIntent.putExtra("Horo_Protected", data.PROFILE.HOROPROTECTED);
        threadedChatIntent.putExtra("viewprofilegender", data.PROFILE.GENDER);
        threadedChatIntent.putExtra("horoavilable", data.PROFILE.HOROTYPE);
        threadedChatIntent.putExtra("PHOTOPROTECTED_STATUS", String.valueOf(data.SKIPPRIVPWDSENT));
        threadedChatIntent.putExtra("PrimaryId", mViewModel.profilesList.get(position).COMMUNICATIONACTION.PRIMARYACTION.ID);
        // Takes the ID of the first entry in SECONDARYACTION.
        threadedChatIntent.putExtra("SecondaryId", mViewModel.profilesList.get(position).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID);
        threadedChatIntent.putExtra("MEMBER_PHOTO", data.PROFILE.THUMBNAME);
        threadedChatIntent.putExtra("Country",data.PROFILE.COUNTRY);
        threadedChatIntent.putExtra("State",data.PROFILE.STATE);
        threadedChatIntent.putExtra("City",data.PROFILE.CITY);
        threadedChatIntent.putExtra("Height",data.PROFILE.HEIGHT);
        threadedChatIntent.putExtra("Age",data.PROFILE.AGE);
        threadedChatIntent.putExtra("Photo_available",data.PROFILE.PHOTOAVAILABLE);
        threadedChatIntent.putExtra("FromUnifiedSearch", true);

        startActivity(threadedChatIntent);
        // Replaces the default transition with the app's own enter and exit animations.
        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
    }

}
