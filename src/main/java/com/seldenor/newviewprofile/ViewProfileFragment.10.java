package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.ViewProfileUtil;
import com.seldenor.common.BMThread;
import com.seldenor.common.Constants;
import com.seldenor.editprof.AddRequestPopup;
import com.seldenor.viewprofile.BounceEmailDialogActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.params.RequestParamsBuilder;
import app.util.UiHelper;
import g.n.a.h_2;
import java.util.Random;

import retrofit2.Call;

/**
 * Profile view screen. It answers its own network calls through ResponseListener, and the
 * similar-profile adapters call back into it.
 */
@SuppressLint({"SimpleDateFormat", "NewApi"})
public class ViewProfileFragment extends h_2 implements ResponseListener, VPRequestListener,
		View.OnClickListener, ViewProfileActivity.moveVoiceInterface,
		FragmentCommunicator {
    public Activity Ainstance;
	public boolean fromDaily6;
	public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
	// Kept as a field so that anonymous runnables can pass this fragment as the listener for
	// results.
	public ResponseListener mListener = this;
	public ProgressDialog progressPM;
	public int selectdiscoverlist;
	public RecyclerView discoverSmililarProfiles;
	public SimilarProfileAdapter discoversimilarProfileAdapter;
	public TextView discoversimilartext;
	public LinearLayout discover_list_container;
	public TextView abt_my_fmly;
	public Menu menu;
	public String profileMatriId;
	public int page_type;
	public boolean chk = true;
	// Index of this profile in the current search list. The discover choice is recorded on that
	// list entry.
	public int searchlist_position=0;
	// Shows one of five discover lists, chosen at random: 0 location, 1 profession, 2 star, 3
	// education, 4 featured. The container is hidden first, so it stays gone when no list can be
	// shown.
	private void displayDiscoverList(){
		discover_list_container.setVisibility(View.GONE);
		// nextInt(5) yields 0 to 4, one value for each case below.
		selectdiscoverlist = new Random().nextInt(5);
		switch (selectdiscoverlist){
			case 0:
				if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_loc);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverPreferredLocation,this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					// The chosen list is missing or empty. Each case checks the other lists in its
					// own fixed order and takes the first non-empty one.
					if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Unified search (page type 1270) stores the choice on unified_matriId_list.
                    // Other pages store it on Basiclist. The size check keeps searchlist_position
                    // in range, and a list too short for the position gets nothing.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// The recursive call draws a fresh random index, so the list shown may differ
					// from the fallback stored above. It is skipped only when all four other lists
					// are null.
					if(AppState.getInstance().DiscoverPreferredProf!=null || AppState.getInstance().DiscoverCompatibleStar!=null ||AppState.getInstance().DiscoverPreferredEduc!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 1:
				if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_prof);

					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverPreferredProf, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Same bookkeeping as case 0: the stored fallback goes on the entry at
                    // searchlist_position.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverCompatibleStar!=null ||AppState.getInstance().DiscoverPreferredEduc!=null || AppState.getInstance().DiscoverPreferredLocation!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 2:
				if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_star);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverCompatibleStar, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Same bookkeeping as case 0.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverPreferredProf!=null || AppState.getInstance().DiscoverPreferredLocation!=null || AppState.getInstance().DiscoverPreferredEduc!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 3:
				if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_edu);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverPreferredEduc, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0)
						selectdiscoverlist = 4;

                    // Same bookkeeping as case 0.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverCompatibleStar!=null || AppState.getInstance().DiscoverPreferredProf!=null || AppState.getInstance().DiscoverPreferredLocation!=null || AppState.getInstance().DiscoverFeaturedProfiles !=null)
						displayDiscoverList();
				}
				break;
			case 4:
				if(AppState.getInstance().DiscoverFeaturedProfiles != null && AppState.getInstance().DiscoverFeaturedProfiles.size() > 0){
					discover_list_container.setVisibility(View.VISIBLE);
					discoversimilartext.setText(R.string.discover_featured);
					discoversimilarProfileAdapter = new SimilarProfileAdapter(Ainstance, AppState.getInstance().DiscoverFeaturedProfiles, this,true,selectdiscoverlist);
					discoverSmililarProfiles.setAdapter(discoversimilarProfileAdapter);
				}else{
					if(AppState.getInstance().DiscoverCompatibleStar != null && AppState.getInstance().DiscoverCompatibleStar.size() > 0)
						selectdiscoverlist = 2;
					else if(AppState.getInstance().DiscoverPreferredProf != null && AppState.getInstance().DiscoverPreferredProf.size() > 0)
						selectdiscoverlist = 1;
					else if(AppState.getInstance().DiscoverPreferredLocation != null && AppState.getInstance().DiscoverPreferredLocation.size() > 0)
						selectdiscoverlist = 0;
					else if(AppState.getInstance().DiscoverPreferredEduc != null && AppState.getInstance().DiscoverPreferredEduc.size() > 0)
						selectdiscoverlist = 3;

                    // Same bookkeeping as case 0.
                    if (page_type == 1270 && AppState.getInstance().unified_matriId_list != null && AppState.getInstance().unified_matriId_list.size() > 0 && AppState.getInstance().unified_matriId_list.size() > searchlist_position) {
                        AppState.getInstance().unified_matriId_list.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    } else if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size() > 0 && AppState.getInstance().Basiclist.size() > searchlist_position) {
                        AppState.getInstance().Basiclist.get(searchlist_position).RANDOMDISCOVERID = selectdiscoverlist;
                    }
					// Recursion is skipped only when all four other lists are null.
					if(AppState.getInstance().DiscoverPreferredProf!=null  || AppState.getInstance().DiscoverCompatibleStar!=null  || AppState.getInstance().DiscoverPreferredEduc!=null  || AppState.getInstance().DiscoverPreferredLocation !=null)
						displayDiscoverList();
				}
				break;
		}
	}
	// Replaces the family section with a blurred placeholder that invites the viewer to add their
	// own details.
	private void enableBlur(){
		abt_my_fmly.setVisibility(View.VISIBLE);
		abt_my_fmly.setBackground(getActivity().getResources().getDrawable(R.drawable.blur_big));
		// The height of 110 and the padding of 55 are raw pixels, not dp, so their on-screen size
		// varies with screen density.
		LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams((int) ViewGroup.LayoutParams.MATCH_PARENT, 110);
		abt_my_fmly.setLayoutParams(layoutparams);
		abt_my_fmly.setPadding(55, 0, 0, 0);
		abt_my_fmly.setGravity(android.view.Gravity.CENTER_VERTICAL);

		// The message is filled with gender text from ViewProfileUtil and rendered as HTML.
		String addDetails = getResources().getString(R.string.add_your_details, ViewProfileUtil.getInstance().getGenderText(getActivity()));
		abt_my_fmly.setText(Constants.fromAppHtml(addDetails));
		abt_my_fmly.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getActivity(), AddRequestPopup.class);
				// ADDREQUEST 11 and FromPage tell AddRequestPopup what to ask for and where it was
				// opened from.
				intent.putExtra("ADDREQUEST", 11);
				intent.putExtra("FromPage","ViewProfile");
				// The popup's result comes back to this fragment with request code 111.
				startActivityForResult(intent, 111);
			}
		});

	}
	// Accepts a personalised message from Senderid. Ainstance must be set before this runs.
	private void firstTimePMAccept(final String Senderid) {
		// member status 3: mail bounced, ask for a valid e-mail first
		if(AppState.getInstance().getLoginMemberStatus() == 3){
			Intent i = new Intent(BmAppstate.getInstance().getContext(), BounceEmailDialogActivity.class);
			Ainstance.startActivity(i);
		} else {
			// A Handler with no arguments binds to the calling thread's Looper, so this must be
			// called on a thread that has one, such as the main thread.
			Handler handler = new Handler();
			handler.postDelayed(new BMThread() {

				@Override
				public void run() {
					// The dialog cannot be cancelled by the user, so the 1306 response path has to
					// close it.
					progressPM = new ProgressDialog(Ainstance);
					progressPM.setIndeterminate(true);
					progressPM.setCancelable(false);
					progressPM.setMessage(Ainstance.getString(R.string.load_pls_w));
					progressPM.show();
					Bundle bundle = new Bundle();
					// 1306 is both the bundle value and the request id passed to callVPService.
					// The response is matched to this call by that id.
					bundle.putInt("UNIFIED_INBOX_PMACCEPT", 1306);
					bundle.putString("urlConstant", "UNIFIED_INBOX_PMACCEPT");
					bundle.putString("UNIFIED_INBOX_PMACCEPT_SENDERID", Senderid);
					new VpCommonDet().callVPService(bundle, 1306, mListener);
				}
			}, 1000);
		}
	}

	// Asks whether a social badge is available for profileMatriId.
	private void getSocialBadgeAvailStatus() {
		String[] paramValues = { profileMatriId };
		StringBuilder url = new StringBuilder();
		UiHelper.appendMatriIdThenString(url, "~");
		// The URL ends with the app version code after the matri id and "~" are appended.
		Call<Object> callback = RetroApiCall.getSocialBadgeStatus(url.append(Constants.APPVERSIONCODE).toString(),
				new RequestParamsBuilder().buildRequestParams("SOCIALBADGE_AVAILABLE", paramValues));

		// 1416 is the request id that the listener uses to recognise this response.
		ApiClient.getInstance().enqueue(callback, mListener, 1416);
		// The call is also kept in ApiClient.pendingCalls along with being enqueued.
		ApiClient.pendingCalls.add(callback);
	}
	// Does nothing until the options menu exists.
	private void hide_menu() {
        if(menu != null) {
		   // For the Daily 6 flow, or when chk is false, the items are removed entirely. Otherwise
		   // they stay visible but disabled.
		   if(fromDaily6 || !chk) {
			   menu.removeItem(R.id.vp_horoscope);
			   menu.removeItem(R.id.vp_sms);
			   menu.removeItem(R.id.vp_ignore);
			   menu.removeItem(R.id.vp_block_unblock);
			   menu.removeItem(R.id.vp_report);
               menu.removeItem(R.id.vp_share);
			   menu.removeItem(R.id.vp_safe_matrimony);
                menu.removeItem(R.id.vp_notes);
            } else {
                // findItem returns null for an item that is not in the menu. This branch assumes
                // all eight items are still present, for example that the removal branch has not
                // run on this menu.
                menu.findItem(R.id.vp_horoscope).setEnabled(false);
                menu.findItem(R.id.vp_sms).setEnabled(false);
                menu.findItem(R.id.vp_ignore).setEnabled(false);
                menu.findItem(R.id.vp_block_unblock).setEnabled(false);
                menu.findItem(R.id.vp_report).setEnabled(false);
                menu.findItem(R.id.vp_share).setEnabled(false);
                menu.findItem(R.id.vp_safe_matrimony).setEnabled(false);
                menu.findItem(R.id.vp_notes).setEnabled(false);
            }
		}
	}
}
