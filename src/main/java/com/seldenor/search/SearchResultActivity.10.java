package com.seldenor.search;

import RetrofitBase.BmApiInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AllowPhotoListener;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.util.UiHelper;
import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.model.BlockEvent;
import app.model.CommunicationListResponse;
import app.model.CommunicationResponse;
import app.model.DropdownOptions;
import app.model.GenericResponse;
import app.model.MembershipInfo;
import app.model.PartnerPrefResponse;
import app.model.ProfileSummary;
import app.model.ResponseMessage;
import app.model.SimilarProfilesResponse2;
import retrofit2.Response;

	/**
	 * Search results screen. It receives every API reply for its actions and updates the shared
	 * AppState lists and the adapters that show them.
	 */
	public class SearchResultActivity extends BaseActivity implements ResponseListener, AllowPhotoListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    public String Activity_name = "SEARCH RESULTS";
    public static final  String TAG = LogBuilder.makeLogTag("SearchResultFragment");
    public LinearLayout Search_frame, Search_ProgressBar;
    public SearchActivityAdapter SearchResAdapter;
    public boolean ei_via_posteisugg = false ,pm_via_posteisugg = false;
    public String profile_matriid;
    public int ReqType = 0;
    public static ExceptionTrack exceptiontrack;
    public LinearLayout TryAgain;
    public String Photo_allow;
    public int temp_position;
    /**
     * Static, so it is shared by every instance of this activity and outlives each one. It starts
     * empty.
     */
    public static  ArrayList<ProfileSummary> SearchResult_Basiclist = new ArrayList<ProfileSummary>(new LinkedHashSet<ProfileSummary>());
    public MembershipInfo memberShipParser;
	public BmApiInterface RetroApiCall = (BmApiInterface) UiHelper.createService(BmApiInterface.class);
	/**
	 * Photo requests pass this listener, so their replies also arrive in onReceiveResult.
	 */
	public ResponseListener mSearchListener = this ;
	public Menu mav_actionMenu;
    public MenuInflater mav_inflater;
    public PopupMenu mav_popup;
    public String mav_viewed_ids;
    public int mav_pos;
	public LinearLayout tryagain_button_search ;
	public String delete_matriId ;
	/**
	 * Static list of positions waiting to be ignored. It is cleared after a successful ignore.
	 */
	public static ArrayList<Integer> ignorearrayList = new ArrayList<Integer>();
    public ShortlistProfileRecyclerviewAdapter ShortlistProfileAdapter;
    public String Title;
    public boolean eiundo = false;
    public int IgnoreCount = 0;
    public int unblock_type;
    public Intent unblock_intent;
    public HorizontalScrollView discover_pp_container;
    public int tmp_position;
    public boolean sendMailfromPostei = false;
    /**
     * Positions of the rows whose interest send is awaiting a reply. Case 17 reads them.
     */
    public ArrayList<Integer> EISentPos = new ArrayList<Integer>();
    public TextView my_ei_result;
    public   PostEISUggestionsAdapter mPostEISuggestionadapter;
    /**
     * Static, so the last discover-city map stays available after this activity is recreated.
     */
    public static LinkedHashMap<String, String> Discoverppinfo;

    /**
     * Routes each API reply by its request code. Several cases depend on temp_position,
     * tmp_position, EISentPos and the mav_* fields set before the request was made.
     */
    @Override
    public void onReceiveResult(int val, Response Json_obj, String ApiUrl) {
        // A null response is dropped without any report.
        if (Json_obj != null) {
            // Any failure while handling a response is reported as a network problem
            try {
                switch (val) {
                    // These codes all build the result list and have their own catch, so a failure
                    // is reported under the code that failed.
                    case 1014:
                    case 1347:
                    case 1355:
                    case 1387:
                    case 1500:
                    case 1501: {
                        try {
                            ConstructSearchResult(Json_obj, val);
                        } catch (Exception e) {
                            Config.getInstance().reportNetworkProblem(SearchResultActivity.this, String.valueOf(val));
                            exceptiontrack.TrackResponseCatch(e, String.valueOf(ReqType), Json_obj);
                        }
                    }
                    break;
					case 1013: {
							// Reply handler for partner preferences. It copies each preference
							// into AppState and then rebuilds the search URLs.
							PartnerPrefResponse ServiceResponse = ApiClient.getInstance().parseResponse(Json_obj, PartnerPrefResponse.class);

								if (ServiceResponse.RESPONSECODE == 1 && ServiceResponse.ERRCODE == 0) {
									AppState.getInstance().Member_PP_AgeFrom = ServiceResponse.MEMBERPREF.AGE.FROM;
									AppState.getInstance().Member_PP_AgeTo = ServiceResponse.MEMBERPREF.AGE.TO;
									// A null or empty bound falls back to 1 for the lower height
									// and 37 for the upper height. A non-numeric value makes
									// parseInt throw, which the outer catch handles.
									if (ServiceResponse.MEMBERPREF.HEIGHT.FROM != null && !ServiceResponse.MEMBERPREF.HEIGHT.FROM.equals(""))
										AppState.getInstance().Member_PP_HeightFrom = Integer.parseInt(ServiceResponse.MEMBERPREF.HEIGHT.FROM);
									else
										AppState.getInstance().Member_PP_HeightFrom = 1;
									if (ServiceResponse.MEMBERPREF.HEIGHT.TO != null && !ServiceResponse.MEMBERPREF.HEIGHT.TO.equals(""))
										AppState.getInstance().Member_PP_HeightTo = Integer.parseInt(ServiceResponse.MEMBERPREF.HEIGHT.TO);
									else
										AppState.getInstance().Member_PP_HeightTo = 37;
									// Only the first element is tested for "". A leading ""
									// discards the whole list and falls back to {1}. A non-null
									// but empty list makes get(0) throw, which the outer catch
									// reports as a network problem.
									if (ServiceResponse.MEMBERPREF.MARITALSTATUS != null && !ServiceResponse.MEMBERPREF.MARITALSTATUS.get(0).equals("")) {
										AppState.getInstance().Member_PP_MaritalStatus = new int[ServiceResponse.MEMBERPREF.MARITALSTATUS.size()];
										for (int i = 0; i < ServiceResponse.MEMBERPREF.MARITALSTATUS.size(); i++)
											AppState.getInstance().Member_PP_MaritalStatus[i] = Integer.parseInt(ServiceResponse.MEMBERPREF.MARITALSTATUS.get(i));
									} else
										AppState.getInstance().Member_PP_MaritalStatus = new int[]{1};
									if (ServiceResponse.MEMBERPREF.RELIGION != null && !ServiceResponse.MEMBERPREF.RELIGION.get(0).equals(""))
										AppState.getInstance().Member_PP_Religion = Integer.parseInt(ServiceResponse.MEMBERPREF.RELIGION.get(0));
									else
										AppState.getInstance().Member_PP_Religion = 1;

									// The list is cleared in place when it exists, so any holder
									// of the same list object sees the new values rather than a
									// stale copy.
									if (AppState.getInstance().Member_PP_MotherTongue == null) {
										AppState.getInstance().Member_PP_MotherTongue = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_MotherTongue.clear();
									}

									// Same first-element test as above. When the server sends
									// nothing, the list holds the single value 0.
									if (ServiceResponse.MEMBERPREF.MOTHERTONGUE != null && !ServiceResponse.MEMBERPREF.MOTHERTONGUE.get(0).equals(""))
										for (String motherTongue : ServiceResponse.MEMBERPREF.MOTHERTONGUE)
											AppState.getInstance().Member_PP_MotherTongue.add(Integer.parseInt(motherTongue));
									else
										AppState.getInstance().Member_PP_MotherTongue.add(0);


									if (AppState.getInstance().Member_PP_Caste == null) {
										AppState.getInstance().Member_PP_Caste = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_Caste.clear();
									}

									if (ServiceResponse.MEMBERPREF.CASTE != null && !ServiceResponse.MEMBERPREF.CASTE.get(0).equals(""))
										for (String caste : ServiceResponse.MEMBERPREF.CASTE)
											AppState.getInstance().Member_PP_Caste.add(Integer.parseInt(caste));
									else
										AppState.getInstance().Member_PP_Caste.add(0);


									if (AppState.getInstance().Member_PP_country == null) {
										AppState.getInstance().Member_PP_country = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_country.clear();
									}

									if (ServiceResponse.MEMBERPREF.COUNTRY != null && !ServiceResponse.MEMBERPREF.COUNTRY.get(0).equals(""))
										for (String Country : ServiceResponse.MEMBERPREF.COUNTRY)
											AppState.getInstance().Member_PP_country.add(Integer.parseInt(Country));
									else
										AppState.getInstance().Member_PP_country.add(0);


									if (AppState.getInstance().Member_PP_education == null) {
										AppState.getInstance().Member_PP_education = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_education.clear();
									}


									if (ServiceResponse.MEMBERPREF.EDUCATION != null && !ServiceResponse.MEMBERPREF.EDUCATION.get(0).equals(""))
										for (String education : ServiceResponse.MEMBERPREF.EDUCATION)
											AppState.getInstance().Member_PP_education.add(Integer.parseInt(education));
									else
										AppState.getInstance().Member_PP_education.add(0);


									if (AppState.getInstance().Member_PP_state == null) {
										AppState.getInstance().Member_PP_state = new ArrayList<Integer>();
									} else {
										AppState.getInstance().Member_PP_state.clear();
									}
									if (ServiceResponse.MEMBERPREF.RESIDINGSTATE != null && !ServiceResponse.MEMBERPREF.RESIDINGSTATE.get(0).equals(""))
										for (String residingState : ServiceResponse.MEMBERPREF.RESIDINGSTATE)
											AppState.getInstance().Member_PP_state.add(Integer.parseInt(residingState));
									else
										AppState.getInstance().Member_PP_state.add(0);
									// One partner-preference URL is shared by the matching,
									// new-matching and search URLs below, so all of them change
									// together.
									AppState.getInstance().Member_PP_Url = PartnerPrefResponse.ConstructPPUrl(ServiceResponse.MEMBERPREF);
									PartnerPrefResponse.ConstructFeaturedPPUrl(ServiceResponse.MEMBERPREF);
									PartnerPrefResponse.constructNodePPUrl(ServiceResponse.MEMBERPREF);
									AppState.getInstance().Member_PP_Matching_Url = AppState.getInstance().Member_PP_Url;
									AppState.getInstance().Member_PP_NewMatching_Url = AppState.getInstance().Member_PP_Url;
									AppState.getInstance().Member_Search_Url = AppState.getInstance().Member_PP_Url;
                                    // The city URL is also written to PreferenceStore so it
                                    // persists beyond this AppState instance.
                                    AppState.getInstance().Member_City_Url =  PartnerPrefResponse.ConstructCityUrl(ServiceResponse.MEMBERPREF);
									PreferenceStore.getInstance().put("Member_City_Url",AppState.getInstance().Member_City_Url);

									// This runs only after every preference field and URL above
									// has been stored, and only on a successful response.
									FetchNextSetProfiles(0);
								} else {
									AnalyticsManager.sendErrorCode(ServiceResponse.ERRCODE, "", TAG);
								}

					}
					break;

                    case 30: {
                            // Code 30 covers two different replies. unblock_type decides whether
                            // this is the unblock reply or a communication reply.
                            if (unblock_type == 30) {
                                GenericResponse NotBlockResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (NotBlockResponse.RESPONSECODE == 1 &&
                                        NotBlockResponse.ERRCODE == 0) {
                                    AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
                                    // The row is marked unblocked before the pending intent
                                    // starts, with request code 30.
                                    startActivityForResult(unblock_intent, 30);

                                } else {
                                    AnalyticsManager.sendErrorCode(NotBlockResponse.ERRCODE, "", TAG);
                                }
                            } else {
                              try {
                                CommunicationListResponse ServiceResponse = ApiClient.getInstance().parseResponse(Json_obj, CommunicationListResponse.class);
                                if (ServiceResponse.RESPONSECODE == 1) {
                                    // POST_EI_VP chooses which list temp_position indexes:
                                    // Basiclist, or the list for the selected home tab.
                                    if (!AppState.getInstance().POST_EI_VP) {
                                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 5;
                                        AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 5;
                                    } else {
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).LASTCOMMUNICATION = 5;
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).EIPMDET = 5;
                                    }
                                } else {
                                    if (!AppState.getInstance().POST_EI_VP) {
                                        AppState.getInstance().Basiclist.get(temp_position).LASTCOMMUNICATION = 0;
                                        AppState.getInstance().Basiclist.get(temp_position).EIPMDET = 0;
                                    } else {
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).LASTCOMMUNICATION = 0;
                                        AppState.getInstance().getProfileArrayList(HomeScreen.tab_selected).get(temp_position).EIPMDET = 0;
                                    }
                                    Config.getInstance().showToast(getApplicationContext(), ServiceResponse.OUTPUTMESSAGE);
                                }

                                if (SearchResAdapter != null) {
                                    SearchResAdapter.notifyDataSetChanged();
                                }

                                // pm_via_posteisugg chooses whether the photo request uses the
                                // search row or the suggestion at tmp_position. The flag is reset
                                // only when a photo request is actually sent.
                                if(!pm_via_posteisugg) {
                                    if (Photo_allow != null && Photo_allow.equals("1")) {
                                        Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(temp_position).MATRIID, mSearchListener, RetroApiCall);
                                    }
                                }else {
                                    if (Photo_allow != null && Photo_allow.equals("1")) {
                                        pm_via_posteisugg = false;
                                        Constants.PhotoAllowAPI(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).ID, mSearchListener, RetroApiCall);
                                    }
                                }
                                if(mPostEISuggestionadapter != null) {
                                    // sendMailfromPostei is consumed once here. The suggestion is
                                    // marked as sent before the adapter refreshes.
                                    if (sendMailfromPostei) {
                                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 1;
                                        sendMailfromPostei = false;
                                        if (mPostEISuggestionadapter != null) {
                                            if (Photo_allow != null && Photo_allow.equals("1")) {
                                                Constants.PhotoAllowAPI(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).ID, mSearchListener, RetroApiCall);
                                            }
                                        }
                                    }

                                    mPostEISuggestionadapter.notifyDataSetChanged();
                                }

                                // POST_EI_SEND_INTREST works as a one-shot marker. It is cleared
                                // after tagging one event, so the next send is logged as direct.
                                if (GAVariables.POST_EI_SEND_INTREST.equals("POST_EI_SEND_INTREST")) {
                                    AnalyticsManager.sendEvent("PM", "PST-After-SHT-EI/" + SearchResultFragment.currentScreen, "Send");
                                    GAVariables.POST_EI_SEND_INTREST = "";
                                } else {
                                    AnalyticsManager.sendEvent("PM", SearchResultFragment.currentScreen, "Send-Direct");
                                }
                              } catch(Exception e){

                              }
                            }
                }
                break;

                    case 17: {
                            CommunicationListResponse ServiceResponse = ApiClient.getInstance().parseResponse(Json_obj, CommunicationListResponse.class);
                        // eiundo is set for every reply to this request, whatever the response
                        // code.
                        eiundo = true;
                        if (ServiceResponse.RESPONSECODE == 1) {
							// Positions come from EISentPos. POST_EI_VP_SERACH_RESULT decides
							// whether they index Basiclist or SearchResult_Basiclist.
							if (EISentPos.size() > 0 && !ei_via_posteisugg) {
								for (Integer Sentpos : EISentPos){
									AppState.getInstance().EI_UNDO_POPUP = 1;
								if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
									// A placeholder name of "Later" or "OnRequest" is replaced
									// with the generic member label once interest is sent.
									if (AppState.getInstance().Basiclist.get(Sentpos).NAME.equalsIgnoreCase("Later") || AppState.getInstance().Basiclist.get(Sentpos).NAME.equalsIgnoreCase("OnRequest")) {
										AppState.getInstance().Basiclist.get(Sentpos).NAME = (getString(R.string.mem));
									}
								} else if (AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
									if (SearchResult_Basiclist.get(Sentpos).NAME.equalsIgnoreCase("Later") || SearchResult_Basiclist.get(Sentpos).NAME.equalsIgnoreCase("OnRequest")) {
										SearchResult_Basiclist.get(Sentpos).NAME = (getString(R.string.mem));
									}
								}

								if (ServiceResponse.RECORDLIST.COMACTIONHEADING != null) {
									String CommunicationHeading = (ServiceResponse.RECORDLIST.COMACTIONHEADING);
									my_ei_result.setText(CommunicationHeading);
								}
								// The assisted dialog is offered only to members of type "F" whose
								// target row has highlight type "AM". The gendered text follows
								// the member's own gender.
								if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT && AppState.getInstance().getMemberType().equals("F") && AppState.getInstance().Basiclist.get(temp_position).HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
									profile_matriid = AppState.getInstance().Basiclist.get(Sentpos).MATRIID;
									InvokeAssistedDialog(AppState.getInstance().getMemberGender().equals("M") ? "Contact her right away through her Relationship Manager - " : "Contact him right away through his Relationship Manager - ", 1, AppState.getInstance().Basiclist.get(temp_position));
								} else if (AppState.getInstance().POST_EI_VP_SERACH_RESULT && AppState.getInstance().getMemberType().equals("F") && SearchResult_Basiclist.get(temp_position).HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
									profile_matriid = SearchResult_Basiclist.get(Sentpos).MATRIID;
									InvokeAssistedDialog(AppState.getInstance().getMemberGender().equals("M") ? "Contact her right away through her Relationship Manager - " : "Contact him right away through his Relationship Manager - ", 1, SearchResult_Basiclist.get(temp_position));
								}


								// Each sent position is marked with LASTCOMMUNICATION 9 after it
								// is handled.
								if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
									AppState.getInstance().Basiclist.get(Sentpos).LASTCOMMUNICATION = 9;
								} else {
									SearchResult_Basiclist.get(Sentpos).LASTCOMMUNICATION = 9;
								}
							}

								// The photo request runs once after the loop, not once per sent
								// position.
								if(Photo_allow != null && Photo_allow.equals("1")) {
									Constants.PhotoAllowAPI(AppState.getInstance().Basiclist.get(temp_position).MATRIID, mSearchListener, RetroApiCall);
								}
						}else if(ei_via_posteisugg){
								if(Photo_allow != null && Photo_allow.equals("1")) {
									Constants.PhotoAllowAPI(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).ID, mSearchListener, RetroApiCall);
								}

							}

							String EI_Action_Type = "Send Interest";
							// The stored flag defaults to 0. A value of 1 only changes the
							// analytics action label.
							if (((Integer) PreferenceStore.getInstance().get("confirm_EI_falg", 0)) == 1) {
								EI_Action_Type = "Send Interest Confirm Popup";
							}
							if (GAVariables.POST_EI_SEND_INTREST.equals("POST_EI_SEND_INTREST")) { //GA
								AnalyticsManager.sendEvent("EI", "PST-After-SHT-EI/" + SearchResultFragment.currentScreen, EI_Action_Type);
								GAVariables.POST_EI_SEND_INTREST = "";
							} else {
								AnalyticsManager.sendEvent("EI", SearchResultFragment.currentScreen, EI_Action_Type); //GA
							}

						} else if (ServiceResponse.RESPONSECODE == 2) {
							// On response code 2, a suggestion-list send is rolled back by
							// clearing INTERESETSENT on that suggestion.
							if (ei_via_posteisugg) {
								AppState.getInstance().POST_EI_SUGGESTIONS_LIST.get(tmp_position).INTERESETSENT = 0;
								if (mPostEISuggestionadapter != null) {

									mPostEISuggestionadapter.notifyDataSetChanged();
								}
							} else if(EISentPos.size() > 0){
								for (Integer Sentpos : EISentPos) {
									String PostView_matriid = "";
									if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT)
										PostView_matriid = AppState.getInstance().Basiclist.get(Sentpos).MATRIID;
									else
										PostView_matriid = SearchResult_Basiclist.get(Sentpos).MATRIID;
									// Only the sent entry whose id matches the server's MATRIID is
									// rolled back. Other positions in EISentPos stay unchanged.
									if (ServiceResponse.MATRIID.equalsIgnoreCase(PostView_matriid)) {
										AnalyticsManager.sendErrorCode(ServiceResponse.ERRCODE, com.seldenor.common.Constants.str_ExURL, TAG);
										if (!AppState.getInstance().POST_EI_VP_SERACH_RESULT) {
											AppState.getInstance().Basiclist.get(Sentpos).EIPMDET = 0;
											AppState.getInstance().Basiclist.get(Sentpos).LASTCOMMUNICATION = 0;
										} else {
											SearchResult_Basiclist.get(Sentpos).EIPMDET = 0;
											SearchResult_Basiclist.get(Sentpos).LASTCOMMUNICATION = 0;
										}

										// Only one adapter is refreshed. The shortlist adapter
										// takes precedence when both exist.
										if (ShortlistProfileAdapter != null) {
											ShortlistProfileAdapter.notifyDataSetChanged();
										} else if (SearchResAdapter != null) {
											SearchResAdapter.notifyDataSetChanged();
										}


										// These two error codes show a fixed string instead of the
										// server message. Any other code shows OUTPUTMESSAGE only
										// when it is non-empty.
										if (ServiceResponse.ERRCODE == 235 || ServiceResponse.ERRCODE == 236) {
											com.seldenor.common.Config.getInstance().showToast(getApplicationContext(), R.string.error236);
										} else if (ServiceResponse.OUTPUTMESSAGE != null && !ServiceResponse.OUTPUTMESSAGE.equals("")) {
											com.seldenor.common.Config.getInstance().showToast(getApplicationContext(), ServiceResponse.OUTPUTMESSAGE);
										}
									}
								}
							}
						}
				}
				break;
                    case 1021: {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1 && serviceResponse.ERRCODE == 0) {
                                    // Post-interest suggestions are removed only when the row is
                                    // the profile they were fetched for and it is now
                                    // unshortlisted.
                                    if (AppState.getInstance().Basiclist.get(temp_position).MATRIID.equalsIgnoreCase(AppState.getInstance().POST_EI_APICALL_FOR) && AppState.getInstance().Basiclist.get(temp_position).PROFILESHORTLISTED.equalsIgnoreCase("N")) {
                                        removepost_ei();
                                    }
                                    SearchResAdapter.notifyDataSetChanged();
                                    com.seldenor.common.Config.getInstance().showToast(getApplicationContext(), AppState.getInstance().Basiclist.get(temp_position).NAME + " has been removed from your shortlist.");
                                }
                    }
                    break;
                    case 1330: {
                        try {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1 && serviceResponse.ERRCODE == 0) {
                                    // The popup is rebuilt from the mav_* values saved before the
                                    // request, plus the server's VIEWED value.
                                    openPopup(mav_viewed_ids, mav_pos, mav_popup, mav_inflater, mav_actionMenu, serviceResponse.VIEWED);
                                } else {
                                    AnalyticsManager.sendErrorCode(serviceResponse.ERRCODE, "Viewed Profile URL", TAG);
                                    // The error string is looked up by name, so error code 12 maps
                                    // to R.string.error12. getIdentifier returns 0 when no such
                                    // string exists.
                                    Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + serviceResponse.ERRCODE, "string", getPackageName()));
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            exceptiontrack.TrackLog(e);
                        }
                    }
                    break;
                    case 1320: {
                        try {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1) {
                                    if (SearchResAdapter != null) {
                                        SearchResAdapter.notifyDataSetChanged();
                                    }
                                    AnalyticsManager.sendEvent("Mark As viewed", GAVariables.EVENT_PRE_ACTION, "Selected");
                                    // When marking as viewed leaves Basiclist empty, the list is
                                    // hidden and the try-again view is shown instead.
                                    if (AppState.getInstance().Basiclist.size() == 0) {
                                        if (Title != null) {
                                            setToolbarTitle(Title);
                                        } else {
                                            setToolbarTitle(Activity_name);
                                        }
                                        Search_frame.setVisibility(View.GONE);
                                        showcount(getResources().getString(R.string.search_no_profiles), 0);
                                        Search_ProgressBar.setVisibility(View.GONE);
                                        cancelPullToRefresh();
                                        TryAgain.setVisibility(View.VISIBLE);
                                        TryAgain.setEnabled(true);
                                        ((TextView) tryagain_button_search.findViewById(R.id.try_again_text_view1)).setText(getResources().getString(R.string.srch_no_profiles));
                                        tryagain_button_search.findViewById(R.id.try_again_text_view2).setVisibility(View.GONE);
                                        ((ImageView) tryagain_button_search.findViewById(R.id.error_img)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icn_error_screen));
                                        if (TryAgain != null) {
                                            tryagain_button_search.setOnClickListener(this);
                                        }
                                    }

                                    // ignore_markasviewed is a one-shot flag and is reset after
                                    // the event is sent.
                                    if (GAVariables.ignore_markasviewed == 1) {
                                        AnalyticsManager.sendEvent("Mark As viewed", GAVariables.EVENT_PRE_ACTION, "Selected");
                                        GAVariables.ignore_markasviewed = 0;
                                    }
                                } else {
                                    if (serviceResponse.MESSAGE != null) {
                                        showCommonWarn(serviceResponse.MESSAGE, 1);
                                        if (SearchResAdapter != null) {
                                            SearchResAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        AnalyticsManager.sendErrorCode(serviceResponse.ERRCODE, "Viewed Profile URL", TAG);
                                        if (SearchResAdapter != null) {
                                            SearchResAdapter.notifyDataSetChanged();
                                        }
                                        Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + serviceResponse.ERRCODE, "string", getPackageName()));
                                    }
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            exceptiontrack.TrackLog(e);
                        }

                    }
                    break;
                    case 1214: {
                        try {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1) {
                                    String LargeText;
                                    if (serviceResponse.MESSAGE != null && !serviceResponse.MESSAGE.equals("")) {
                                        LargeText = serviceResponse.MESSAGE;
                                    } else {
                                        // Without a server message, the confirmation is built from
                                        // two strings and delete_matriId.
                                        LargeText = getString(R.string.is_ignore_confrm) + " " + getString(R.string.mem) + " " + delete_matriId;
                                    }
                                    showCommonWarn(LargeText, 1);

                                    // Positions to drop: the adapter's current selection, else the pending ignore list
                                    ArrayList<Integer> selectedPositions = null;
                                    if (SearchResAdapter.getSelection().size() > 0) {
                                        selectedPositions = SearchResAdapter.getSelection();
                                    } else if (ignorearrayList.size() > 0) {
                                        selectedPositions = ignorearrayList;
                                    }
                                    if (selectedPositions != null && selectedPositions.size() > 0) {
                                        // Sorting then reversing removes the highest positions
                                        // first, so each removal leaves the lower, still-pending
                                        // indices in place. For example, positions [5, 2] become
                                        // [2, 5] and then [5, 2], so index 5 goes before index 2.
                                        // In ascending order, removing 2 first would shift the old
                                        // index 5 down to 4.
                                        Collections.sort(selectedPositions);
                                        Collections.reverse(selectedPositions);
                                        for (int idx : selectedPositions) {
                                            AppState.getInstance().Basiclist.remove(idx);
                                            // The total count drops by one for each removed row,
                                            // so it stays in step with Basiclist only if every
                                            // position is a valid, distinct index.
                                            AppState.getInstance().SEARCH_TOTAL_CNT--;

                                        }
                                        ignorearrayList.clear();
                                        SearchResAdapter.clearSelection();
                                        SearchResAdapter.notifyDataSetChanged();
                                    }


                                    // Finishing the action mode ends multi-select, and clearing
                                    // the reference keeps a finished mode from being reused.
                                    if (AppState.getInstance().actionmode != null) {
                                        AppState.getInstance().actionmode.finish();
                                        AppState.getInstance().actionmode = null;
                                    }
                                    IgnoreCount = selectedPositions != null ? selectedPositions.size() : 0;
                                    if (GAVariables.ignore_markasviewed == 1) {
                                        GAVariables.ignore_markasviewed = 0;
                                    }

                                } else {
                                    if (serviceResponse.MESSAGE != null) {
                                        showCommonWarn(serviceResponse.MESSAGE, 1);
                                    } else {
                                        AnalyticsManager.sendErrorCode(serviceResponse.ERRCODE, "", TAG);
                                        Config.getInstance().showToast(getApplicationContext(), getResources().getIdentifier("error" + serviceResponse.ERRCODE, "string", getPackageName()));
                                    }
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                            exceptiontrack.TrackLog(e);
                        }
                    }
                    break;
                    case 1259: {
                        // The parsed membership info is kept on the field before
                        // subscribeMemberShip runs with the add-on package values from AppState.
                        memberShipParser = ApiClient.getInstance().parseResponse(Json_obj, MembershipInfo.class);
                        subscribeMemberShip(AppState.getInstance().ADDON_PKGID, AppState.getInstance().ADDON_PKGRATE, AppState.getInstance().ADDON_PKGDURATION, AppState.getInstance().ADDON_PKGNAME);
                    }
                    break;
                    case 1280: {
                            SimilarProfilesResponse2 ServiceResponse = (SimilarProfilesResponse2) ApiClient.getInstance().parseResponse(Json_obj, SimilarProfilesResponse2.class);
                            // The list is created on first use so the addAll and clear calls below
                            // always have a target.
                            if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST == null){
                                AppState.getInstance().POST_EI_SUGGESTIONS_LIST = new ArrayList<>();
                            }
                                if (ServiceResponse.RESPONSECODE == 1 && ServiceResponse.ERRCODE == 0) {
                                    // A positive TOTAL_FOUND with no SIMILARPROFILES is handled
                                    // the same as no results.
                                    if (ServiceResponse.TOTAL_FOUND > 0 && ServiceResponse.PROFILEDET.SIMILARPROFILES != null) {
                                        if(ServiceResponse.PROFILEDET.SIMILARPROFILES.MATCHES.size() > 0) {
                                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.addAll(ServiceResponse.PROFILEDET.SIMILARPROFILES.MATCHES);
                                        }

                                        // The check runs on the whole list after appending, so
                                        // entries already present count toward the threshold. With
                                        // 2 or fewer entries the suggestions are dropped and the
                                        // target id and the POST_EI_SUGGESTIONS flag are reset.
                                        if(AppState.getInstance().POST_EI_SUGGESTIONS_LIST.size() < 3){
                                            AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                            AppState.getInstance().POST_EI_APICALL_FOR = "";
                                            AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                                        }
                                    } else {
                                        AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                        AppState.getInstance().POST_EI_APICALL_FOR = "";
                                        AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                                    }

                                } else {
                                    AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear();
                                    AppState.getInstance().POST_EI_APICALL_FOR = "";
                                    AppState.getInstance().POST_EI_SUGGESTIONS = 0;
                                }
                                // Only one adapter is refreshed. The search adapter takes
                                // precedence here.
                                if (SearchResAdapter != null) {
                                    SearchResAdapter.notifyDataSetChanged();
                                } else if(ShortlistProfileAdapter != null){
                                    ShortlistProfileAdapter.notifyDataSetChanged();
                                }
                    }
                        break;
                    case 1037: {
                            GenericResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, GenericResponse.class);
                                if (serviceResponse.RESPONSECODE == 1 && serviceResponse.ERRCODE == 0) {

                                    if (serviceResponse.MESSAGE != null && !serviceResponse.MESSAGE.equalsIgnoreCase("")) {
                                        Toast.makeText(getApplicationContext(), Constants.fromAppHtml(serviceResponse.MESSAGE), Toast.LENGTH_LONG).show();
                                    }
                                    // INSTANTALERT is set only after a successful reply. Both
                                    // adapters are refreshed because either may show this row.
                                    AppState.getInstance().Basiclist.get(temp_position).INSTANTALERT = 1;
                                    if (SearchResAdapter != null) {
                                        SearchResAdapter.notifyDataSetChanged();
                                    }
                                    if (ShortlistProfileAdapter != null) {
                                        ShortlistProfileAdapter.notifyDataSetChanged();
                                    }
                                    AnalyticsManager.sendEvent("Chat-InstantAlert", SearchResultFragment.currentScreen, "NotifyMeOnline-Clicked");
                                }
                    }
                        break;
                    case 1108: {
                            DropdownOptions DiscoverCityParser;
                            DiscoverCityParser = ApiClient.getInstance().parseResponse(Json_obj, DropdownOptions.class);
                            // The container is shown even when RESIDINGDISTCITY is null. In that
                            // case the map keeps its previous value and is not reloaded.
                            discover_pp_container.setVisibility(View.VISIBLE);
                            if(DiscoverCityParser.RESIDINGDISTCITY != null){
                                Discoverppinfo = DiscoverCityParser.RESIDINGDISTCITY;
                                loaddiscoverpp();
                            }
                    }
                        break;
                    case 1134: {
                            BlockEvent responseParser = (BlockEvent) ApiClient.getInstance().parseResponse(Json_obj, BlockEvent.class);
                            String Profile_Id = AppState.getInstance().Basiclist.get(temp_position).MATRIID;
                            // Both BLOCKED and IGNORED are reset only when the server confirms
                            // UNBLOCK is 1. The follow-up activity then starts with request code
                            // 1078.
                            if (responseParser.RESPONSECODE == 1 && responseParser.UNBLOCK == 1) {
                                String baseMsg = getString(R.string.is_unblock_confrm) + " " + getString(R.string.mem) + " " + Profile_Id + " " + getResources().getString(R.string.is_unblock_confrm_after);
                                Toast.makeText(getApplicationContext(), baseMsg, Toast.LENGTH_SHORT).show();
                                AppState.getInstance().Basiclist.get(temp_position).BLOCKED = "N";
                                AppState.getInstance().Basiclist.get(temp_position).IGNORED = "N";
                                startActivityForResult(unblock_intent, 1078);
                            }
                    }
                    break;
                    case 1366: {
                            ResponseMessage serviceResponse = (ResponseMessage) ApiClient.getInstance().parseResponse(Json_obj, ResponseMessage.class);
                                if (serviceResponse.ERRCODE == 0 && serviceResponse.RESPONSECODE == 1) {
                                    Toast.makeText(getApplicationContext(), Constants.fromAppHtml(serviceResponse.RESMESSAGE), Toast.LENGTH_LONG).show();
                                }
                    }
                    break;
                    case 1200: {
                            CommunicationResponse serviceResponse = ApiClient.getInstance().parseResponse(Json_obj, CommunicationResponse.class);
                    }
                    break;
                } // ReqTyoe Switch ends
            } catch (Exception e) {
                // Any exception that escapes a case is shown to the user as a network problem and
                // tracked with the response body.
                Config.getInstance().reportNetworkProblem(SearchResultActivity.this, String.valueOf(val));
                exceptiontrack.TrackResponseCatch(e, String.valueOf(ReqType), Json_obj);
            }
        }

    }//ResponseListener Override

}
