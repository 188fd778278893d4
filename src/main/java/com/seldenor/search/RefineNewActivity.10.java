package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.ResponseListener;
import app.state.SearchFilters;
import app.storage.PreferenceStore;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Refine screen for a search. Each row shows a filter's current text with an indicator of whether
 * it differs from its baseline. Per-index state lives in the shared sortRefineDataStore.
 */
public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResponseListener, SearchSelectList.SearchListInterface {
	/**
	 * Static, so every instance of this activity reads and writes the same store. Its arrays are
	 * indexed by sortrefinefor.
	 */
	public static SortRefineDataStore sortRefineDataStore;
	public TextView BodyTypeFilter;
	public TextView BodyTypetxt;
	public TextView Castetxt;
	public TextView Citizenshipfilter;
	public TextView Citizenshipfilter_Txt;
	public TextView CityTxt;
	public TextView ComplexionFilter;
	public TextView Complexiontxt;
	public TextView CreatedByFilter;
	public TextView CreatedByTxt;
	public TextView DateCreatedFilter;
	public TextView DateCreatedTxt;
	public TextView DontShowFilter;
	public TextView DontShowtxt;
	public TextView EducationTxt;
	public TextView EmpInFilter;
	public TextView EmpTxt;
	public TextView FamilyStatusFilter;
	public TextView FamilyStatustxt;
	public TextView FamilyTypeFilter;
	public TextView FamilyTypetxt;
	public TextView FamilyValueFilter;
	public TextView FamilyValuetxt;
	public TextView Gothrafilter;
	public TextView Gothratxt;
	public TextView HabitsTxt;
	public TextView Habitsfilter;
	public TextView HaveChild;
	public TextView Hgttxtfilter;
	public TextView Httxt;
	public TextView IncomeFilter;
	public TextView IncomeTxt;
	public TextView Mangliktxt;
	public TextView MotherTongue;
	public TextView MotherTonguefilter;
	public TextView OccupationTxt;
	public TextView PhysicalStatusfilter;
	public TextView PhysicalStatustxt;
	public TextView ProfileTypeFilter;
	public TextView ProfileTypeTxt;
	public TextView Resident_status_Txt;
	public TextView Resident_status_filter;
	public TextView ScasteTxt;
	public TextView Startxt;
	public TextView Statetxt;
	public TextView SuddhaJadhagam;
	public LinearLayout SuddhaJadhagam_layout;
	public TextView SugwddhaJadhagamfilter;
	public TextView actionDone;
	public TextView agetxt;
	public TextView agetxtfilter;
	public TextView castefilter;
	public View citydivider;
	public TextView cityfilter;
	public TextView countryfilter;
	public TextView countrytxt;
	public String doshamstring;
	public TextView educationfilter;
	public LinearLayout gothra_layout;
	public TextView haveChildfilter;
	public LinearLayout havechildren_layout;
	public LinkedHashMap<Integer, String> height_list_map;
	public TextView incomeFilter;
	/**
	 * When set, index 3 is compared with the member's partner preference instead of the
	 * SearchFilters baseline.
	 */
	public boolean initialize_to_PP;
	public LinearLayout manglik_layout;
	public TextView manglikfilter;
	public TextView martialstatus;
	public TextView martialstatusfilter;
	public String mem_domain;
	public TextView occupationfilter;
	/**
	 * Selects which picker result setvalueafterselect applies.
	 */
	public int refinenewloadtyp;
	public LinearLayout religion_dependency;
	public TextView religionfilter;
	public TextView religiontxt;
	public TextView reset_refine_values;
	public View resident_divider;
	/**
	 * Index into every per-filter array in sortRefineDataStore. The value 3 has its own baselines
	 * in SearchFilters.
	 */
	public int sortrefinefor;
	public TextView starfilter;
	public LinearLayout statecity_layout;
	public TextView statefilter;
	public LinearLayout subcaste_layout;
	public TextView subcastefilter;
	/**
	 * Set to 1 once a religion has been applied.
	 */
	public int Reli_changed = 0;
	/**
	 * Habits-only flag: 1 when the last non-empty habits selection held at least one ordinary key.
	 */
	public int reset = 0;
	public boolean Physical_status_changed = false;
	/**
	 * Labels of rows that were marked changed. Entries are only appended here, so repeated
	 * selections can add the same label again.
	 */
	public ArrayList<String> Refine_list = new ArrayList<>();
	/**
	 * Recomputed on every state selection: 1 when any chosen state key is in citystates.
	 */
	public int showcity = 0;
	/**
	 * 1 while the current index has a recorded change, 0 otherwise.
	 */
	public int refine_user_changed = 0;

	/**
	 * Applies the result of the last picker, selected by refinenewloadtyp, to index sortrefinefor
	 * of sortRefineDataStore. It rebuilds the stored keys and display text, sets the row's
	 * indicator (refinenewoval for changed, refinenewovaltrans for neutral), and finally updates
	 * the reset and done controls. Any exception ends the whole method, so later steps, including
	 * the reset-control update, are then skipped.
	 */
	private void setvalueafterselect() {
		try {
			switch (refinenewloadtyp) {
				// With an empty selection, the marital indicator code is skipped. The icons keep
				// their previous state, and only the text falls back to "any".
				case 34: // marital status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						int[] mMemberMaritalStatus = AppState.getInstance().Member_PP_MaritalStatus;
						sortRefineDataStore.displayMaritalStatus[sortrefinefor] = "";
						if (sortRefineDataStore.MARITALSTATUS[sortrefinefor] == null) {
							sortRefineDataStore.MARITALSTATUS[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].clear();

						// An empty picker result becomes the single sentinel [0], which stands for
						// "any". Because every path leaves at least one element, the get(0) checks
						// further down never see an empty list.
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.MARITALSTATUS[sortrefinefor].add(common_chkbox.key);

								// split("\\(")[0] keeps only the text before the first "(". For
								// example, "Label (12)" becomes "Label ", trailing space included.
								// A label that starts with "(" yields an empty string.
								sortRefineDataStore.displayMaritalStatus[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								// Separators go between items only. Three items A, B, C give "A,
								// B, C" with no trailing comma.
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayMaritalStatus[sortrefinefor] += ", ";
								}
								rcount++;
							}

							// Index 3 without initialize_to_PP compares the selection with a
							// SearchFilters baseline. Every other index, and index 3 with
							// initialize_to_PP, compares it with the member's partner preference
							// in AppState. The same split recurs in most cases below.
							if (sortrefinefor == 3 && !initialize_to_PP) {
								// The comparison is set equality. The sizes must match and every
								// baseline key must be present. With baseline {1, 2}, the
								// selection {2, 1} is unchanged, {1} is changed on size, and {1,
								// 3} is changed at the first missing key.
								if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == SearchFilters.stateIds.size()) {
									for (Integer chkboxvalue : SearchFilters.stateIds) {
										if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(chkboxvalue)) {
											sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
											sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
											Refine_list.add("Marital Status");
											// The loop stops at the first missing key. Matching
											// keys before it have already set the neutral icons,
											// and this branch then replaces the right-hand one.
											break;
										} else {
											martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
										}
									}
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Marital Status");
								}

							} else {
								if (mMemberMaritalStatus.length == sortRefineDataStore.MARITALSTATUS[sortrefinefor].size()) {
									for (int PPMaritalStatus : mMemberMaritalStatus) {
										if (!sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(PPMaritalStatus)) {
											sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
											sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
											Refine_list.add("Marital Status");
											break;
										} else {
											martialstatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
											martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
										}
									}
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									martialstatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Marital Status");
								}
							}
						}
						// Have-children is hidden only when the marital list is exactly [1] or
						// [-1]. An empty selection gives [0], so the row stays visible.
						if (sortRefineDataStore.MARITALSTATUS[sortrefinefor].size() == 1 && (sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(1) || sortRefineDataStore.MARITALSTATUS[sortrefinefor].contains(-1))) {
							havechildren_layout.setVisibility(View.GONE);
						} else {
							havechildren_layout.setVisibility(View.VISIBLE);
							// The have-children indicator is re-evaluated here too, because a
							// marital change can reveal the row with a value already stored for
							// it.
							if (sortrefinefor != 3 || initialize_to_PP) {
								// Outside index 3, "0" is the neutral have-children value. Any
								// other stored key counts as a change.
								if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("0")) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Have Children");

								} else {
									HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}

							} else {
								if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageCount)) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Have Children");
								} else {
									HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}

							}
						}
						if (!sortRefineDataStore.displayMaritalStatus[sortrefinefor].equalsIgnoreCase(""))
							martialstatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMaritalStatus[sortrefinefor]));
						else
							martialstatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						// The picker result is consumed here. Clearing it means the next picker
						// starts from an empty list rather than this one's items.
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 33: // star
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayStar[sortrefinefor] = "";
						if (sortRefineDataStore.STARLIST[sortrefinefor] == null) {
							sortRefineDataStore.STARLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.STARLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.STARLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.STARLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayStar[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayStar[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (checkValueChanged(SearchFilters.incomeDefaultIds, sortRefineDataStore.STARLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Star");
							} else {
								Startxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else if (sortRefineDataStore.displayStar[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)) || sortRefineDataStore.displayStar[sortrefinefor].equalsIgnoreCase("")) {
							Startxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							starfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Star");
						}
						if (!sortRefineDataStore.displayStar[sortrefinefor].equalsIgnoreCase("")) {
							String display = (String) sortRefineDataStore.displayStar[sortrefinefor];
							// Text longer than 65 characters is cut to 65 and followed by
							// refine_read_more. Other rows use different limits: 55 for
							// occupation; 60 for education, country, state, subcaste and habits;
							// 50 for city and mother tongue.
							if (display.length() > 65)
								starfilter.setText(Constants.fromAppHtml(display.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
							else
								starfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayStar[sortrefinefor]));
						}
						else
							starfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 28: // family status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayFStatus[sortrefinefor] = "";
						if (sortRefineDataStore.FamilyStatusList[sortrefinefor] == null) {
							sortRefineDataStore.FamilyStatusList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.FamilyStatusList[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.FamilyStatusList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.FamilyStatusList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayFStatus[sortrefinefor] += common_chkbox.Value.split("\\(")[0];

								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayFStatus[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						// Only the first key is tested. An empty selection gives [0] and an empty
						// label, so it is neutral. Any real choice puts a non-zero key first and
						// counts as a change.
						if (sortRefineDataStore.FamilyStatusList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("")) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Family Status");

						} else {
							FamilyStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							FamilyStatusFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);

						}
						if (!sortRefineDataStore.displayFStatus[sortrefinefor].equalsIgnoreCase("")) {
							FamilyStatusFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFStatus[sortrefinefor]));
						} else
							FamilyStatusFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 39: // annual income
					// An "any" start income is shown as it is and sets no change flags. Otherwise
					// the text becomes "start - end" in grey. For example, start A and end B show
					// "A - B", and the flags are set whatever the indicator below decides.
					if (sortRefineDataStore.displayStartIncome[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any)))
						incomeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayStartIncome[sortrefinefor]));
					else {
						incomeFilter.setText(Constants.fromAppHtml("<font color=#777777>" + sortRefineDataStore.displayStartIncome[sortrefinefor] + " - " + sortRefineDataStore.displayEndIncome[sortrefinefor] + "</font>"));
						sortRefineDataStore.displayannualIncome[sortrefinefor] = sortRefineDataStore.displayStartIncome[sortrefinefor] + " - " + sortRefineDataStore.displayEndIncome[sortrefinefor];

						sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
						sortRefineDataStore.facatingChanges[sortrefinefor] = 1;

					}
					if (sortrefinefor == 3 && !initialize_to_PP) {
						if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == SearchFilters.maxIncome && sortRefineDataStore.endAnnualIncome[sortrefinefor] == SearchFilters.minIncome) {
							IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
					} else {
						// Outside the index-3 baseline, an income range of 0 to 0 means no income
						// filter.
						if (sortRefineDataStore.startAnnualIncome[sortrefinefor] == 0 && sortRefineDataStore.endAnnualIncome[sortrefinefor] == 0) {
							IncomeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							IncomeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						}
					}
					break;
				case 1: // employed in
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayEmployedIn[sortrefinefor] = "";
						if (sortRefineDataStore.EmpInList[sortrefinefor] == null) {
							sortRefineDataStore.EmpInList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.EmpInList[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.EmpInList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.EmpInList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayEmployedIn[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayEmployedIn[sortrefinefor] += ", ";
								}
								rcount++;
							}

							// The employed-in indicator is decided only when items were returned.
							// A non-zero first key with text other than empty or "any" counts as a
							// change.
							if (sortRefineDataStore.EmpInList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("") && !sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
								EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Employed In");
							} else {
								EmpTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								EmpInFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						if (!sortRefineDataStore.displayEmployedIn[sortrefinefor].equalsIgnoreCase("")) {
							EmpInFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEmployedIn[sortrefinefor]));
						} else
							EmpInFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 40: // occupation
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayOccupation[sortrefinefor] = "";
						if (sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] == null) {
							sortRefineDataStore.OCCUPATIONLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.OCCUPATIONLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayOccupation[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayOccupation[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						// Any non-empty occupation text sets the change flags here, before the
						// baseline comparison below. So even a selection equal to the baseline
						// turns on the reset control.
						if (!sortRefineDataStore.displayOccupation[sortrefinefor].equalsIgnoreCase("")) {
							String occu = (String) sortRefineDataStore.displayOccupation[sortrefinefor];
							if (occu.length() > 55)
								occupationfilter.setText(Constants.fromAppHtml(occu.substring(0, 55) + getResources().getString(R.string.refine_read_more)));
							else
								occupationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayOccupation[sortrefinefor]));
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
						} else
							occupationfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						// Outside index 3, the neutral occupation baseline is the single sentinel
						// [0], so any real choice counts as a change.
						ArrayList<Integer> CONSTANTOccupation = new ArrayList<>();
						CONSTANTOccupation.add(0);

						if (sortrefinefor != 3 || initialize_to_PP) {
							if (!checkValueChanged(CONSTANTOccupation, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
								OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Occupation");
							}
						} else {
							if (checkValueChanged(SearchFilters.starDefaultIds, sortRefineDataStore.OCCUPATIONLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Occupation");
							} else {
								OccupationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								occupationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 38: // education
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayEducation[sortrefinefor] = "";
						if (sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] == null) {
							sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayEducation[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayEducation[sortrefinefor] += ", ";
								}
								rcount++;
							}

							if (sortrefinefor != 3 || initialize_to_PP) {
								// Two baseline checks run in a row, and both can paint the same
								// icons. The second check's result is what the icons show, though
								// either one can add an "Education" entry to Refine_list.
								if (!checkValueChanged(AppState.getInstance().Member_PP_education, sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							} else {
								if (!checkValueChanged(SearchFilters.educationIds, sortRefineDataStore.EDUCATIONLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							}

							if (sortrefinefor != 3 || initialize_to_PP) {
								if (!checkValueChanged(AppState.getInstance().Member_PP_education_id, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							} else {
								if (!checkValueChanged(SearchFilters.occupationIds, sortRefineDataStore.EDUCATION_IDLIST[sortrefinefor]) || sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
									EducationTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								} else {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									educationfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Education");
								}
							}
						}
						// As with occupation, non-empty education text sets the change flags on
						// its own, whatever the indicator shows.
						if (!sortRefineDataStore.displayEducation[sortrefinefor].equalsIgnoreCase("")) {
							String edu = (String) sortRefineDataStore.displayEducation[sortrefinefor];
							if (edu.length() > 60)
								educationfilter.setText(Constants.fromAppHtml(edu.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								educationfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayEducation[sortrefinefor]));

							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
						} else
							educationfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 36: // country
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCountry[sortrefinefor] = "";
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor] == null) {
							sortRefineDataStore.COUNTRYLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.COUNTRYLIST[sortrefinefor].clear();

						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.COUNTRYLIST[sortrefinefor].add(chkbox.key);

								sortRefineDataStore.displayCountry[sortrefinefor] += chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCountry[sortrefinefor] += ", ";
								}
								rcount++;
							}
							// Country is first compared with the member's partner-preference
							// countries for every index. The index-3 SearchFilters comparison runs
							// only when that first test does not mark a change.
							if (checkValueChanged(AppState.getInstance().Member_PP_country, sortRefineDataStore.COUNTRYLIST[sortrefinefor]) && !sortRefineDataStore.displayCountry[sortrefinefor].equalsIgnoreCase("")) {
								countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Country");
							} else if (sortrefinefor == 3 && !initialize_to_PP && checkValueChanged(SearchFilters.casteIds, sortRefineDataStore.COUNTRYLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Country");
							} else {
								countrytxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								countryfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						// City visibility is first taken from the current state list. The check on
						// country key 98 just below then overrides it, so that rule wins.
						if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {
							cityfilter.setVisibility(View.VISIBLE);
							CityTxt.setVisibility(View.VISIBLE);
							citydivider.setVisibility(View.VISIBLE);
						} else {
							cityfilter.setVisibility(View.GONE);
							CityTxt.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}

						if (!sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
							CityTxt.setVisibility(View.GONE);
							cityfilter.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}
						// The resident-status row is hidden only when the country list is exactly
						// [98]. Lists that also hold other keys leave its visibility as it was.
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1 && (sortRefineDataStore.COUNTRYLIST[sortrefinefor].get(0) == 98)) {
							Resident_status_Txt.setVisibility(View.GONE);
							Resident_status_filter.setVisibility(View.GONE);
							resident_divider.setVisibility(View.GONE);
						}
						// isFromIndiad is true when key 98 or the sentinel 0 is among the
						// countries.
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(0))
							sortRefineDataStore.isFromIndiad[sortrefinefor] = true;
						else
							sortRefineDataStore.isFromIndiad[sortrefinefor] = false;

						// The state/city block is shown when key 98 or key 222 is selected, and
						// the choice is stored in statecityvisible for this index.
						if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) || sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(222)) {
							sortRefineDataStore.statecityvisible[sortrefinefor] = true;
							statecity_layout.setVisibility(View.VISIBLE);
						} else {
							sortRefineDataStore.statecityvisible[sortrefinefor] = false;
							statecity_layout.setVisibility(View.GONE);
						}

						// Without key 98, the state and city lists are reset to [0] and their
						// texts to "any". State or city keys picked earlier therefore do not stay
						// in the search once 98 is dropped.
						if (!sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98)) {
							if (sortRefineDataStore.STATELIST[sortrefinefor] == null) {
								sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
							} else
								sortRefineDataStore.STATELIST[sortrefinefor].clear();
							sortRefineDataStore.STATELIST[sortrefinefor].add(0);
							sortRefineDataStore.displayState[sortrefinefor] = getResources().getString(R.string.any);
							if (sortRefineDataStore.displayState[sortrefinefor].length() > 60)
								statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));
							if (sortRefineDataStore.CITYLIST[sortrefinefor] == null) {
								sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
							} else
								sortRefineDataStore.CITYLIST[sortrefinefor].clear();
							sortRefineDataStore.CITYLIST[sortrefinefor].add(0);
							sortRefineDataStore.displayCity[sortrefinefor] = getResources().getString(R.string.any);
							cityfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCity[sortrefinefor]));
						}
						if (!sortRefineDataStore.displayCountry[sortrefinefor].equalsIgnoreCase("")) {
							String country = (String) sortRefineDataStore.displayCountry[sortrefinefor];
							if (country.length() > 60)
								countryfilter.setText(Constants.fromAppHtml(country.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								countryfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCountry[sortrefinefor]));
						} else
							countryfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 37: // state
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayState[sortrefinefor] = "";
						if (sortRefineDataStore.STATELIST[sortrefinefor] == null) {
							sortRefineDataStore.STATELIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.STATELIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.STATELIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.STATELIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayState[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayState[sortrefinefor] += ", ";
								}
								rcount++;
							}
							// State uses the same split as the other rows: partner-preference
							// states outside the index-3 baseline, and a SearchFilters list inside
							// it.
							if (sortrefinefor != 3 || initialize_to_PP) {
								if (checkValueChanged(AppState.getInstance().Member_PP_state, sortRefineDataStore.STATELIST[sortrefinefor])) {
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									Refine_list.add("State");
								} else {
									Statetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							} else {
								if (checkValueChanged(SearchFilters.countryIds, sortRefineDataStore.STATELIST[sortrefinefor])) {
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									Refine_list.add("State");
								} else {
									Statetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									statefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							}
						}
						// This visibility pass is overridden by the showcity pass below, which
						// decides from the chosen keys themselves.
						if (sortRefineDataStore.STATELIST[sortrefinefor].size() > 0 && sortRefineDataStore.STATELIST[sortrefinefor].get(0) != 0) {
							cityfilter.setVisibility(View.VISIBLE);
							CityTxt.setVisibility(View.VISIBLE);
							citydivider.setVisibility(View.VISIBLE);
							cityfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
							cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							cityfilter.setVisibility(View.GONE);
							CityTxt.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}

						if (!sortRefineDataStore.displayState[sortrefinefor].equalsIgnoreCase("")) {
							String state = (String) sortRefineDataStore.displayState[sortrefinefor];
							if (state.length() > 60)
								statefilter.setText(Constants.fromAppHtml(state.substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								statefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayState[sortrefinefor]));
						} else
							statefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						showcity = 0;
						// states for which a city can be chosen
						Integer[] citystates = new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 28, 29, 30, 31, 32, 33, 34, 35, 36};
						List<Integer> city = Arrays.asList(citystates);
						// Key 27 is not in citystates, so a state list holding only 27, or only
						// the sentinel 0, keeps the city row hidden.
						for (Integer a : sortRefineDataStore.STATELIST[sortrefinefor]) {
							if (city.contains(a))
								showcity = 1;
						}
						if (showcity == 1) {
							CityTxt.setVisibility(View.VISIBLE);
							cityfilter.setVisibility(View.VISIBLE);
							citydivider.setVisibility(View.VISIBLE);
							cityfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						} else {
							CityTxt.setVisibility(View.GONE);
							cityfilter.setVisibility(View.GONE);
							citydivider.setVisibility(View.GONE);
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 43: // city
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCity[sortrefinefor] = "";
						if (sortRefineDataStore.CITYLIST[sortrefinefor] == null) {
							sortRefineDataStore.CITYLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CITYLIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.CITYLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CITYLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayCity[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCity[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						// City counts as unchanged when its text is empty or "any", and the row
						// then shows "any".
						if (sortRefineDataStore.displayCity[sortrefinefor].equalsIgnoreCase("") || sortRefineDataStore.displayCity[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
							CityTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							cityfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
							cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							String city = (String) sortRefineDataStore.displayCity[sortrefinefor];
							if (city.length() > 50)
								cityfilter.setText(Constants.fromAppHtml(city.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
							else
								cityfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCity[sortrefinefor]));
							cityfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 35: // sub caste
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displaySubcaste[sortrefinefor] = "";
						if (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] == null) {
							sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displaySubcaste[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displaySubcaste[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.displaySubcaste[sortrefinefor].length() > 60)
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
						else
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
						sortRefineDataStore.ReceiveCommonResult.clear();
						// Outside the index-3 baseline, subcaste is neutral only when its list is
						// exactly [0]. Subcaste and gothra set the change flags but add no label
						// to Refine_list.
						if (sortrefinefor != 3 || initialize_to_PP) {
							if (sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].size() == 1 && sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].get(0) == 0) {
								ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(SearchFilters.ageDefaultIds, sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							} else {
								ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								subcastefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
					}
					break;
				case 42: // gothra
					// Gothra is updated only when the picker returned items. An empty result
					// leaves GOTHRALIST and displayGothra untouched and does not clear
					// ReceiveCommonResult.
					if (sortRefineDataStore.ReceiveCommonResult != null && sortRefineDataStore.ReceiveCommonResult.size() > 0) {
						if (sortRefineDataStore.GOTHRALIST[sortrefinefor] == null) {
							sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.GOTHRALIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);

						} else {
							sortRefineDataStore.displayGothra[sortrefinefor] = "";
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.GOTHRALIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayGothra[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayGothra[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));

						// A change means exactly one gothra that differs from the member's
						// default. The default is 0 when the member's gothra is "0", and 998
						// otherwise. Several gothras, or the default alone, leave val false.
						boolean val = sortRefineDataStore.GOTHRALIST[sortrefinefor].size() == 1 && (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0") ? sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 0 : sortRefineDataStore.GOTHRALIST[sortrefinefor].get(0) != 998);
						if (sortrefinefor != 3 || initialize_to_PP) {
							if (val) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							} else {
								Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(SearchFilters.statusDefaultIds, sortRefineDataStore.GOTHRALIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							} else {
								Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Gothrafilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 31: // religion
					// Religion is single-choice, so only element 0 of ReligionArraylist is read.
					sortRefineDataStore.displayReligion[sortrefinefor] = sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getValue().split("\\(")[0];
					religionfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayReligion[sortrefinefor]));
					Reli_changed = 1;
					sortRefineDataStore.religionSelectedkey[sortrefinefor] = sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey();
					// The comparison includes the trailing space left by the split. "Christian
					// (n)" reduces to "christian " ignoring case, and only that selects the
					// alternate caste label.
					if (sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getValue().split("\\(")[0].equalsIgnoreCase("christian ")) {
						Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste2) + " "));
					} else {
						Castetxt.setText(Constants.fromAppHtml(getResources().getString(R.string.srch_frm_lbl_caste) + " "));
					}

					if (sortrefinefor != 3 || initialize_to_PP) {
						if (AppState.getInstance().Member_PP_Religion != sortRefineDataStore.religionSelectedkey[sortrefinefor]) {
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Religion");
						} else {
							religiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						if (SearchFilters.incomeFrom != sortRefineDataStore.religionSelectedkey[sortrefinefor]) {
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Religion");
						} else {
							religiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							religionfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					}
					sortRefineDataStore.sReligion[sortrefinefor] = String.valueOf(sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey());
					sortRefineDataStore.religionSelectedkey[sortrefinefor] = sortRefineDataStore.ReligionArraylist[sortrefinefor].get(0).getKey();
					// The religion-dependent rows are shown only when the religion text is not
					// "any".
					if (!sortRefineDataStore.displayReligion[sortrefinefor].equals(getResources().getString(R.string.any))) {
						religion_dependency.setVisibility(View.VISIBLE);
					} else {
						religion_dependency.setVisibility(View.GONE);
					}
					// A religion change resets caste and subcaste to [0]/"any" and gothra to the
					// member default. Fresh lists replace the old ones, so no earlier keys carry
					// over to the new religion.
					sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
					sortRefineDataStore.CASTELIST[sortrefinefor].add(0);
					sortRefineDataStore.displayCaste[sortrefinefor] = getResources().getString(R.string.any);
					if (sortRefineDataStore.displayCaste[sortrefinefor].length() > 65)
						castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor].substring(0, 65) + getResources().getString(R.string.refine_read_more)));
					else
						castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
					Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
					checkSubCasteAndGothraVisi();
					sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
					sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
					sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
					if (sortRefineDataStore.displaySubcaste[sortrefinefor].length() > 60)
						subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
					else
						subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
					ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
					sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();

					// a member without a gothra defaults to any gothra, others to all except their own
					if (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
						sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
						sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
					} else {
						sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
						sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
					}
					Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));

					Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
					// Religion key 1 enables the dosham rows. On the "kerala" domain, Suddha
					// Jadhagam is shown and manglik appears only when sSuddhaJadhagam is "2".
					// Other domains show manglik and hide Suddha Jadhagam.
					if (sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) {
						if (mem_domain.equalsIgnoreCase("kerala")) {
							SuddhaJadhagam_layout.setVisibility(View.VISIBLE);
							if (sortRefineDataStore.sSuddhaJadhagam[sortrefinefor].equalsIgnoreCase("2"))
								manglik_layout.setVisibility(View.VISIBLE);
							else
								manglik_layout.setVisibility(View.GONE);
						} else {
							manglik_layout.setVisibility(View.VISIBLE);
							SuddhaJadhagam_layout.setVisibility(View.GONE);
						}
						// The "tamil", "telugu" and "kerala" domains use the Dosham label. All
						// other domains use Manglik, and doshamstring records which one is in use.
						if (mem_domain.equalsIgnoreCase("tamil") || mem_domain.equalsIgnoreCase("telugu") || mem_domain.equalsIgnoreCase("kerala")) {
							doshamstring = "Dosham";
							Mangliktxt.setText(Constants.fromAppHtml(getString(R.string.srch_frm_lbl_manglik_dosham) + " "));
						} else {
							doshamstring = "Manglik";
							Mangliktxt.setText(Constants.fromAppHtml(getString(R.string.srch_frm_lbl_manglik_others) + " "));
						}
						// The outside-index-3 dosham baseline is the value stored under
						// "RefinePPDosham" in the "RememberPassword" store, with "" as the
						// default.
						String remember_pp_dosham = ((String) PreferenceStore.getInstance("RememberPassword")
								.getValue("RefinePPDosham", ""));
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (!sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageSize)) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Manglik");
							} else {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(remember_pp_dosham)) {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Manglik");
							}
						}
					} else {
						// For any religion other than key 1, both the manglik and Suddha Jadhagam
						// rows are hidden, and no dosham change is recorded.
						manglik_layout.setVisibility(View.GONE);
						SuddhaJadhagam_layout.setVisibility(View.GONE);
					}
					break;
				case 32: // caste
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCaste[sortrefinefor] = "";
						if (sortRefineDataStore.CASTELIST[sortrefinefor] == null) {
							sortRefineDataStore.CASTELIST[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CASTELIST[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.CASTELIST[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CASTELIST[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayCaste[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCaste[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (checkValueChanged(SearchFilters.defaultCasteIds, sortRefineDataStore.CASTELIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Caste");
							} else {
								Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(AppState.getInstance().Member_PP_Caste, sortRefineDataStore.CASTELIST[sortrefinefor])) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Caste");
							} else {
								Castetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								castefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						if (!sortRefineDataStore.displayCaste[sortrefinefor].equalsIgnoreCase("")) {
							String caste = (String) sortRefineDataStore.displayCaste[sortrefinefor];
							if (caste.length() > 65)
								castefilter.setText(Constants.fromAppHtml(caste.substring(0, 65) + getResources().getString(R.string.refine_read_more)));
							else
								castefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCaste[sortrefinefor]));
						} else
							castefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
						// The subcaste and gothra layouts below read their visibility flags only
						// after checkSubCasteAndGothraVisi has run for the new caste.
						checkSubCasteAndGothraVisi();
						// A caste change resets subcaste to [0]/"any" and gothra to the member
						// default, the same reset a religion change performs.
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor] = new ArrayList<Integer>();
						sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor].add(0);
						sortRefineDataStore.displaySubcaste[sortrefinefor] = getResources().getString(R.string.any);
						if (sortRefineDataStore.displaySubcaste[sortrefinefor].length() > 60)
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
						else
							subcastefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySubcaste[sortrefinefor]));
						ScasteTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
						sortRefineDataStore.GOTHRALIST[sortrefinefor] = new ArrayList<Integer>();
						if (AppState.getInstance().GetMemberGothra().equalsIgnoreCase("0")) {
							sortRefineDataStore.GOTHRALIST[sortrefinefor].add(0);
							sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.srch_frm_any_txt);
						} else {
							sortRefineDataStore.GOTHRALIST[sortrefinefor].add(998);
							sortRefineDataStore.displayGothra[sortrefinefor] = getString(R.string.all_except_gothra);
						}
						Gothrafilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayGothra[sortrefinefor]));
						Gothratxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
						if (sortRefineDataStore.subcastevisibility[sortrefinefor])
							subcaste_layout.setVisibility(View.VISIBLE);
						else
							subcaste_layout.setVisibility(View.GONE);
						if (sortRefineDataStore.gothravisibility[sortrefinefor])
							gothra_layout.setVisibility(View.VISIBLE);
						else
							gothra_layout.setVisibility(View.GONE);
					}
					break;
				case 45: // suddha jadhagam
					sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor] = sortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].get(0).getValue().split("\\(")[0];
					SugwddhaJadhagamfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySuddhaJadhagam[sortrefinefor]));
					// Suddha Jadhagam key 2 reveals the manglik row and stores "2". Every other
					// key hides it and stores "1", so sSuddhaJadhagam only ever holds "1" or "2"
					// here.
					if (sortRefineDataStore.SelectedSuddhaJadhagam[sortrefinefor].get(0).getKey() == 2) {
						manglik_layout.setVisibility(View.VISIBLE);
						sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "2";
						String remember_pp_dosham = ((String) PreferenceStore.getInstance("RememberPassword")
								.getValue("RefinePPDosham", ""));
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (!sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageSize)) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Manglik");
							} else {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(remember_pp_dosham)) {
								Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								Refine_list.add("Manglik");
							}
						}
					} else {
						manglik_layout.setVisibility(View.GONE);
						sortRefineDataStore.sSuddhaJadhagam[sortrefinefor] = "1";
					}
					if (sortrefinefor != 3 || initialize_to_PP) {
						// Outside index 3, the neutral value is "2" on the "kerala" domain and ""
						// elsewhere. Since "1" and "2" never equal "", every choice on other
						// domains counts as a change.
						String def_suddha_jadhagam = mem_domain.equalsIgnoreCase("kerala") ? "2" : "";
						if (!def_suddha_jadhagam.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						} else {
							SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						// For the index-3 baseline on "kerala", the neutral value follows
						// SearchFilters.suddhaJadhagam: "2" when it is 2, "1" otherwise.
						String def_suddha_jadhagam = mem_domain.equalsIgnoreCase("kerala") ? SearchFilters.suddhaJadhagam == 2 ? "2" : "1" : "";
						if (!def_suddha_jadhagam.equalsIgnoreCase(sortRefineDataStore.sSuddhaJadhagam[sortrefinefor])) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						} else {
							SuddhaJadhagam.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							SugwddhaJadhagamfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					}
					break;
				case 44: // manglik / dosham
					sortRefineDataStore.displayDosham[sortrefinefor] = sortRefineDataStore.SelectedDosham[sortrefinefor].get(0).getValue().split("\\(")[0];
					manglikfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDosham[sortrefinefor]));
					// sDosham holds the key as text. It is compared as a string with the
					// remembered value or the SearchFilters baseline.
					sortRefineDataStore.sDosham[sortrefinefor] = String.valueOf(sortRefineDataStore.SelectedDosham[sortrefinefor].get(0).getKey());
					// String.valueOf of an int key is never empty. So when nothing is stored under
					// "RefinePPDosham", the default never matches and the row counts as changed.
					String remember_pp_dosham = ((String) PreferenceStore.getInstance("RememberPassword")
							.getValue("RefinePPDosham", ""));
					if (sortrefinefor == 3 && !initialize_to_PP) {
						if (!sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageSize)) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Manglik");
						} else {
							Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						if (sortRefineDataStore.sDosham[sortrefinefor].equalsIgnoreCase(remember_pp_dosham)) {
							Mangliktxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							manglikfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Manglik");
						}
					}
					break;
				case 51: // citizenship
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayCitizen[sortrefinefor] = "";
						if (sortRefineDataStore.CitizenList[sortrefinefor] == null) {
							sortRefineDataStore.CitizenList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CitizenList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							// An empty citizenship result gives [0] at index 3. At other indexes
							// it copies the member's partner-preference citizenships, or [0] when
							// those are null.
							if (sortrefinefor == 3)
								sortRefineDataStore.CitizenList[sortrefinefor].add(0);
							else {
								if (AppState.getInstance().Member_PP_Citizenship != null) {
									for (int citizen : AppState.getInstance().Member_PP_Citizenship) {
										sortRefineDataStore.CitizenList[sortrefinefor].add(citizen);
									}
								} else {
									sortRefineDataStore.CitizenList[sortrefinefor].add(0);
								}
							}
						} else {
							int rcount = 0;
							for (ChkBoxArrayClass chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CitizenList[sortrefinefor].add(chkbox.key);

								sortRefineDataStore.displayCitizen[sortrefinefor] += chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayCitizen[sortrefinefor] += ", ";

								}
								rcount++;
							}
						}
						// "Citizenship" is added to Refine_list whenever the text is non-empty,
						// independent of the indicator decision below. Empty text is stored as
						// "any".
						if (!sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase("")) {
							Citizenshipfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayCitizen[sortrefinefor]));
							Refine_list.add("Citizenship");
						} else {
							sortRefineDataStore.displayCitizen[sortrefinefor] = getResources().getString(R.string.any);
							Citizenshipfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						}

						sortRefineDataStore.ReceiveCommonResult.clear();
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (sortRefineDataStore.displayCitizen[sortrefinefor] == null || sortRefineDataStore.displayCitizen[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
								sortRefineDataStore.checkForCountry[sortrefinefor] = false;
								Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								// checkForCountry is true only when citizenship counts as changed,
								// and it is cleared on the neutral path.
								sortRefineDataStore.checkForCountry[sortrefinefor] = true;
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							}
						} else {
							// Citizenship is checked key by key against the partner preference,
							// stopping at the first preferred key that is missing from the
							// selection.
							for (int citizen : AppState.getInstance().Member_PP_Citizenship) {
								if (!sortRefineDataStore.CitizenList[sortrefinefor].contains(citizen)) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									sortRefineDataStore.checkForCountry[sortrefinefor] = true;
									Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									break;
								} else {
									sortRefineDataStore.checkForCountry[sortrefinefor] = false;
									Citizenshipfilter_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									Citizenshipfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							}
						}
					}
					break;
				case 10: // family value
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayFamilyValue[sortrefinefor] = "";
						if (sortRefineDataStore.FamilyValList[sortrefinefor] == null) {
							sortRefineDataStore.FamilyValList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.FamilyValList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.FamilyValList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.FamilyValList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayFamilyValue[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayFamilyValue[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.FamilyValList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("")) {
							FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Family Value");
						} else {

							FamilyValuetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							FamilyValueFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}

						if (!sortRefineDataStore.displayFamilyValue[sortrefinefor].equalsIgnoreCase("")) {
							FamilyValueFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyValue[sortrefinefor]));
						} else
							FamilyValueFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 11: // family type
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayFamilyType[sortrefinefor] = "";
						if (sortRefineDataStore.FamilyTypeList[sortrefinefor] == null) {
							sortRefineDataStore.FamilyTypeList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.FamilyTypeList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.FamilyTypeList[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.FamilyTypeList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayFamilyType[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayFamilyType[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.FamilyTypeList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("")) {
							FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Family Value");
						} else {
							FamilyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							FamilyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}

						if (!sortRefineDataStore.displayFamilyType[sortrefinefor].equalsIgnoreCase("")) {
							FamilyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayFamilyType[sortrefinefor]));
						} else
							FamilyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 8: // complexion
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displsyComplexion[sortrefinefor] = "";
						if (sortRefineDataStore.COMPLEXION[sortrefinefor] == null) {
							sortRefineDataStore.COMPLEXION[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.COMPLEXION[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.COMPLEXION[sortrefinefor].add(0);

						} else {
							int rcount = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.COMPLEXION[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displsyComplexion[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (rcount < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displsyComplexion[sortrefinefor] += ", ";
								}
								rcount++;
							}
						}
						if (sortRefineDataStore.COMPLEXION[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("")) {
							ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							Refine_list.add("Complexion");
						} else {
							Complexiontxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							ComplexionFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displsyComplexion[sortrefinefor].equalsIgnoreCase("")) {
							ComplexionFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displsyComplexion[sortrefinefor]));
						} else
							ComplexionFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 9: // body type
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayBodyType[sortrefinefor] = "";
						if (sortRefineDataStore.BodyTypeList[sortrefinefor] == null) {
							sortRefineDataStore.BodyTypeList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.BodyTypeList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.BodyTypeList[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.BodyTypeList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayBodyType[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayBodyType[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (sortRefineDataStore.BodyTypeList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("")) {
							BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Body Type");
						} else {
							BodyTypetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							BodyTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displayBodyType[sortrefinefor].equalsIgnoreCase("")) {
							BodyTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayBodyType[sortrefinefor]));
						} else
							BodyTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 7: // physical status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displaySpecialCase[sortrefinefor] = "";
						if (sortRefineDataStore.PhyStatusList[sortrefinefor] == null) {
							sortRefineDataStore.PhyStatusList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.PhyStatusList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0)
						{
							// An empty physical-status result gives [0] at index 3. At other
							// indexes it refills the list from the member's partner preference.
							if(sortrefinefor == 3)
								sortRefineDataStore.PhyStatusList[sortrefinefor].add(0);
							else {
								for (Integer memberPhysicalStatus : AppState.getInstance().Member_PP_PhysicalStatus) {
									sortRefineDataStore.PhyStatusList[sortrefinefor].add(memberPhysicalStatus);
								}
							}
						}
						else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.PhyStatusList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displaySpecialCase[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displaySpecialCase[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase(getResources().getString(R.string.any))) {
								PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Physical_status_changed = true;
								Refine_list.add("Physical Status");
							} else {
								Physical_status_changed = false;
								PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							}
						} else {
							for (Integer member_PP : sortRefineDataStore.PhyStatusList[sortrefinefor]){
								if (!AppState.getInstance().Member_PP_PhysicalStatus.contains(member_PP-1)) {
									sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
									sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
									PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
									Refine_list.add("Physical Status");
									Physical_status_changed = true;
									break ;

								} else {
									Physical_status_changed = false;
									PhysicalStatustxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
									PhysicalStatusfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
								}
							}
						}
						if (!sortRefineDataStore.displaySpecialCase[sortrefinefor].equalsIgnoreCase("")) {
							PhysicalStatusfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displaySpecialCase[sortrefinefor]));
						} else
							PhysicalStatusfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 6: // habits
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayHobb[sortrefinefor] = "";
						if (sortRefineDataStore.HabbitsList[sortrefinefor] == null) {
							sortRefineDataStore.HabbitsList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.HabbitsList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.HabbitsList[sortrefinefor].add(0);

						} else {
							int i = 0;
							// reset is a field, and it is cleared only here, when the picker
							// returned items. An empty result keeps the previous value, but the
							// list is then [0], which already fails the change test below.
							reset = 0;
							boolean eats_selected = false, drinks_selected = false, smokes_selected = false;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.HabbitsList[sortrefinefor].add(common_chkbox.key);
								// Keys 100, 200 and 300 are whole-group markers. Each one appends
								// "<group> - <any>" instead of an item label, and none of them
								// sets reset.
								if (common_chkbox.key == 100) {
									if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals("")) {
										sortRefineDataStore.displayHobb[sortrefinefor] += " / ";
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.eats_any) + " - " + getResources().getString(R.string.any);
								} else if (common_chkbox.key == 200) {
									// Before a drinks or smokes marker, a trailing ", " left by
									// the previous ordinary key is cut off. For example, key 1
									// labelled X followed by key 200 first gives "<eats_any>- X,
									// ", and then becomes "<eats_any>- X / <drinks_any> - <any>".
									if (sortRefineDataStore.displayHobb[sortrefinefor].endsWith(", "))
										sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor].substring(0, sortRefineDataStore.displayHobb[sortrefinefor].length() - 2);
									if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals("")) {
										sortRefineDataStore.displayHobb[sortrefinefor] += " / ";
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.drinks_any) + " - " + getResources().getString(R.string.any);
								} else if (common_chkbox.key == 300) {
									if (sortRefineDataStore.displayHobb[sortrefinefor].endsWith(", "))
										sortRefineDataStore.displayHobb[sortrefinefor] = sortRefineDataStore.displayHobb[sortrefinefor].substring(0, sortRefineDataStore.displayHobb[sortrefinefor].length() - 2);
									if (sortRefineDataStore.displayHobb[sortrefinefor] != null && !sortRefineDataStore.displayHobb[sortrefinefor].equals("")) {
										sortRefineDataStore.displayHobb[sortrefinefor] += " / ";
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.smokes_any) + " - " + getResources().getString(R.string.any);
								} else {
									// reset is set only when at least one ordinary key is chosen.
									// A selection made only of the 100/200/300 markers therefore
									// leaves the habits indicator neutral.
									reset = 1;
									// Keys 1-3 or 99 form the eats group, 4-6 or 199 the drinks
									// group, and 7-9 or 299 the smokes group. Each group's heading
									// is written once, before its first key. Later keys in the
									// same group append only their label.
									if (((common_chkbox.key >= 1 && common_chkbox.key <= 3) || common_chkbox.key == 99) && eats_selected == false) {
										sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.eats_any) + "- ";
										eats_selected = true;
									} else if (((common_chkbox.key >= 4 && common_chkbox.key <= 6) || common_chkbox.key == 199) && drinks_selected == false) {
										// A drinks heading gets a leading " /" only when no eats
										// key came before it. The smokes heading does the same
										// when neither eats nor drinks came first.
										if (eats_selected == false) {
											sortRefineDataStore.displayHobb[sortrefinefor] += " /" + getResources().getString(R.string.drinks_any) + "- ";
										} else {
											sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.drinks_any) + "- ";
										}
										drinks_selected = true;
									} else if (((common_chkbox.key >= 7 && common_chkbox.key <= 9) || common_chkbox.key == 299) && smokes_selected == false) {
										if (eats_selected == false && drinks_selected == false) {
											sortRefineDataStore.displayHobb[sortrefinefor] += " /" + getResources().getString(R.string.smokes_any) + "- ";
										} else {
											sortRefineDataStore.displayHobb[sortrefinefor] += getResources().getString(R.string.smokes_any) + "- ";
										}
										smokes_selected = true;
									}
									sortRefineDataStore.displayHobb[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								}
								// Marker keys 100, 200 and 300 bring their own " / " prefix, so
								// the ", " separator is added only after ordinary keys, and only
								// when another entry follows.
								if (!(common_chkbox.key == 100 || common_chkbox.key == 200 || common_chkbox.key == 300)) {
									if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
										sortRefineDataStore.displayHobb[sortrefinefor] += ", ";
									}
								}
								i++;
							}
						}
						// All three conditions must hold for the row to count as changed. An empty
						// selection gives [0] and fails the first test. A markers-only selection
						// fails the reset test.
						if (sortRefineDataStore.HabbitsList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("") && reset == 1) {
							Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Habits");
						} else {
							HabitsTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							Habitsfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displayHobb[sortrefinefor].equalsIgnoreCase("")) {
							if (sortRefineDataStore.displayHobb[sortrefinefor].length() > 60)
								Habitsfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor].substring(0, 60) + getResources().getString(R.string.refine_read_more)));
							else
								Habitsfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHobb[sortrefinefor]));
						} else {
							// An empty display leaves the list as [0, 100, 200, 300]. That is the
							// "any" sentinel plus all three group markers, shown as habbits_any.
							sortRefineDataStore.HabbitsList[sortrefinefor].add(100);
							sortRefineDataStore.HabbitsList[sortrefinefor].add(200);
							sortRefineDataStore.HabbitsList[sortrefinefor].add(300);
							Habitsfilter.setText(Constants.fromAppHtml(getResources().getString(R.string.habbits_any)));
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;


				case 3: // date created
					// Date created is single-choice, and only element 0 of Pcreatearray is read.
					DateCreatedFilter.setText(Constants.fromAppHtml(sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getValue().split("\\(")[0]));
					sortRefineDataStore.Latest[sortrefinefor] = sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey();
					// Only a positive key sets a date filter. A key of 0 or below clears
					// Pcreatearray and leaves the row neutral.
					if (sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() != 0 && sortRefineDataStore.Pcreatearray[sortrefinefor].get(0).getKey() > 0) {
						DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
						sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
						sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
						Refine_list.add("Profiles created");
					} else {
						sortRefineDataStore.Pcreatearray[sortrefinefor].clear();
						DateCreatedTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
						DateCreatedFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
					}
					break;
				case 2: // profiles created by
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] = "";
						if (sortRefineDataStore.CreatedByList[sortrefinefor] == null) {
							sortRefineDataStore.CreatedByList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.CreatedByList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.CreatedByList[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.CreatedByList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayProfileCreatedBy[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (sortRefineDataStore.CreatedByList[sortrefinefor].get(0) != 0 && !sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("")) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Profiles Created by");
						} else {
							CreatedByTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							CreatedByFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						if (!sortRefineDataStore.displayProfileCreatedBy[sortrefinefor].equalsIgnoreCase("")) {
							CreatedByFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileCreatedBy[sortrefinefor]));
						} else
							CreatedByFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
				case 4: // profile type
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayProfileType[sortrefinefor] = "";
						if (sortRefineDataStore.PtypeList[sortrefinefor] == null) {
							sortRefineDataStore.PtypeList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.PtypeList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.PtypeList[sortrefinefor].add(0);

						} else {
							// At index 3, the three SearchFilters flags are cleared before the
							// loop, so keys that were deselected turn their flags off. Keys 1, 2
							// and 4 set a flag, and key 3 sets none.
							if (sortrefinefor == 3) {
								SearchFilters.showVerified = false;
								SearchFilters.showAdvanced = false;
								SearchFilters.searchDirty = false;
							}
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.PtypeList[sortrefinefor].add(common_chkbox.key);
								if (sortrefinefor == 3) {
									if (common_chkbox.key == 1)
										SearchFilters.showVerified = true;
									else if (common_chkbox.key == 2)
										SearchFilters.showAdvanced = true;
									else if (common_chkbox.key == 4)
										SearchFilters.searchDirty = true;
								}
								sortRefineDataStore.displayProfileType[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayProfileType[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (!sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("")) {

							String display = (String) sortRefineDataStore.displayProfileType[sortrefinefor];
							// Text over 45 characters is cut to 40 plus refine_read_more. A
							// 50-character label shows 40 characters, while a 44-character one
							// shows in full.
							if (display.length() > 45)
								ProfileTypeFilter.setText(Constants.fromAppHtml(display.substring(0, 40) + getResources().getString(R.string.refine_read_more)));
							else
								ProfileTypeFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayProfileType[sortrefinefor]));
						} else
							ProfileTypeFilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						if (sortrefinefor == 3 && !initialize_to_PP) {
							// At index 3, the row counts as changed when any of the three flags
							// just set differs from its paired SearchFilters flag.
							if ((SearchFilters.showVerified != SearchFilters.smokingChecked || SearchFilters.showAdvanced != SearchFilters.incomeChecked || SearchFilters.searchDirty != SearchFilters.dietChecked)) {
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Show Profiles");
							} else {
								ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (sortRefineDataStore.PtypeList[sortrefinefor].get(0) != 0 && sortRefineDataStore.PtypeList[sortrefinefor].get(0) > 0 && !sortRefineDataStore.displayProfileType[sortrefinefor].equalsIgnoreCase("")) {
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Show Profiles");
							} else {
								ProfileTypeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								ProfileTypeFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 29: // don't show
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayDontShowtatus[sortrefinefor] = "";
						if (sortRefineDataStore.DontShowList[sortrefinefor] == null) {
							sortRefineDataStore.DontShowList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.DontShowList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.DontShowList[sortrefinefor].add(0);

						} else {
							// At index 3, the four SearchFilters flags are reset first and then
							// set from keys 1 to 4, so only the current selection is reflected.
							if (sortrefinefor == 3) {
								SearchFilters.maritalChecked = false;
								SearchFilters.showOnline = false;
								SearchFilters.employmentChecked = false;
								SearchFilters.showPhotoOnly = false;
							}
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								if (sortrefinefor == 3) {
									if (common_chkbox.key == 1)
										SearchFilters.maritalChecked = true;
									else if (common_chkbox.key == 2)
										SearchFilters.showOnline = true;
									else if (common_chkbox.key == 3)
										SearchFilters.employmentChecked = true;
									else if (common_chkbox.key == 4)
										SearchFilters.showPhotoOnly = true;
								}
								sortRefineDataStore.DontShowList[sortrefinefor].add(common_chkbox.key);

								// Unlike the other rows, don't-show labels are appended without
								// the split at "(", so any bracketed part is kept.
								sortRefineDataStore.displayDontShowtatus[sortrefinefor] += common_chkbox.Value;
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayDontShowtatus[sortrefinefor] += ", ";

								}
								i++;
							}
						}
						String display = (String) sortRefineDataStore.displayDontShowtatus[sortrefinefor];
						// Text over 45 characters is cut to 38 plus refine_read_more.
						if (display.length() > 45)
							DontShowFilter.setText(Constants.fromAppHtml(display.substring(0, 38) + getResources().getString(R.string.refine_read_more)));
						else
							DontShowFilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayDontShowtatus[sortrefinefor]));
						// Fewer than four don't-show keys counts as a change, except at the
						// index-3 baseline. Four or more is always neutral.
						if (sortRefineDataStore.DontShowList[sortrefinefor].size() < 4) {
							if (sortrefinefor != 3 || initialize_to_PP) {
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Dont Show");
							} else {
								DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							DontShowtxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							DontShowFilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 30: // mother tongue
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayMotherTongue[sortrefinefor] = "";
						if (sortRefineDataStore.MOTHERTONGUE[sortrefinefor] == null) {
							sortRefineDataStore.MOTHERTONGUE[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.MOTHERTONGUE[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.MOTHERTONGUE[sortrefinefor].add(chkbox.key);

								sortRefineDataStore.displayMotherTongue[sortrefinefor] += chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayMotherTongue[sortrefinefor] += ", ";

								}
								i++;

							}
						}
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (checkValueChanged(SearchFilters.motherTongueIds, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Mother Tongue");
							} else {
								MotherTongue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							if (checkValueChanged(AppState.getInstance().Member_PP_MotherTongue, sortRefineDataStore.MOTHERTONGUE[sortrefinefor])) {
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Mother Tongue");
							} else {
								MotherTongue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								MotherTonguefilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						}
						if (!sortRefineDataStore.displayMotherTongue[sortrefinefor].equalsIgnoreCase("")) {
							String mMT = (String) sortRefineDataStore.displayMotherTongue[sortrefinefor];
							if (mMT.length() > 50)
								MotherTonguefilter.setText(Constants.fromAppHtml(mMT.substring(0, 50) + getResources().getString(R.string.refine_read_more)));
							else
								MotherTonguefilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayMotherTongue[sortrefinefor]));
						} else
							MotherTonguefilter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;

				case 22: // height
					try {
						// Only after a height edit are the stored keys rebuilt, through
						// getKeyWithValue, from element 1 of Constants.st_height and
						// Constants.end_height. Otherwise the keys already in the store are kept.
						if (Constants.heightchanged) {
							sortRefineDataStore.startHeight[sortrefinefor] = getKeyWithValue(Constants.st_height[1]);
							sortRefineDataStore.endheight[sortrefinefor] = getKeyWithValue(Constants.end_height[1]);
						}
						// A start height below 7 is raised to 7. An end height below 7, such as an
						// unset 0, becomes 37, not 7, so the range does not collapse to a single
						// value.
						if (sortRefineDataStore.startHeight[sortrefinefor] < 7)
							sortRefineDataStore.startHeight[sortrefinefor] = 7;
						if (sortRefineDataStore.endheight[sortrefinefor] < 7)
							sortRefineDataStore.endheight[sortrefinefor] = 37;
						if (sortrefinefor == 3 && !initialize_to_PP) {
							if (SearchFilters.heightFrom != sortRefineDataStore.startHeight[sortrefinefor] || SearchFilters.heightTo != sortRefineDataStore.endheight[sortrefinefor]) {
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Height");
							} else {
								Httxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							}
						} else {
							// Outside the index-3 baseline, height is neutral only when both ends
							// equal the member's partner-preference range.
							if (AppState.getInstance().Member_PP_HeightFrom == sortRefineDataStore.startHeight[sortrefinefor] && AppState.getInstance().Member_PP_HeightTo == sortRefineDataStore.endheight[sortrefinefor]) {
								Httxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
							} else {
								Hgttxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
								sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
								sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
								Refine_list.add("Height");
							}
						}
					} catch (Exception e) {
						// the height range text below is refreshed even if this part fails
					}
					// Both ends are looked up in height_list_map. A key missing from the map
					// prints as "null" in the label, because Java string concatenation turns a
					// null reference into that text.
					Hgttxtfilter.setText(Constants.fromAppHtml("<font color=#777777>" + height_list_map.get(sortRefineDataStore.startHeight[sortrefinefor]) + " - " + height_list_map.get(sortRefineDataStore.endheight[sortrefinefor])));
					// fall through: the age indicator is refreshed as well
				case 21: // age
					if (sortrefinefor == 3 && !initialize_to_PP) {
						if (SearchFilters.ageFrom != sortRefineDataStore.startage[sortrefinefor] || SearchFilters.ageTo != sortRefineDataStore.endage[sortrefinefor]) {
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Age");
						} else {
							agetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						// Age works the same way: neutral only when both ends match the partner
						// preference. Because the height case falls through into this one, the age
						// indicator is re-evaluated after every height edit too.
						if (AppState.getInstance().Member_PP_AgeFrom == sortRefineDataStore.startage[sortrefinefor] && AppState.getInstance().Member_PP_AgeTo == sortRefineDataStore.endage[sortrefinefor]) {
							agetxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							agetxtfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Refine_list.add("Age");
						}
					}
					// The label is built from the stored ages, for example "21 yrs - 30 yrs".
					agetxtfilter.setText(Constants.fromAppHtml(sortRefineDataStore.startage[sortrefinefor] + " yrs - " + sortRefineDataStore.endage[sortrefinefor] + " yrs"));
					break;
				case 41: // have children
					// Have-children is single-choice, and only element 0 of SelectedHaveChildren
					// is read.
					sortRefineDataStore.displayHaveChildren[sortrefinefor] = sortRefineDataStore.SelectedHaveChildren[sortrefinefor].get(0).getValue().split("\\(")[0];

					haveChildfilter.setText(Constants.fromAppHtml(sortRefineDataStore.displayHaveChildren[sortrefinefor]));

					sortRefineDataStore.sHavechildren[sortrefinefor] = String.valueOf(sortRefineDataStore.SelectedHaveChildren[sortrefinefor].get(0).getKey());
					if (sortrefinefor != 3 || initialize_to_PP) {
						if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("0")) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Have Children");
						} else {
							HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					} else {
						if (!sortRefineDataStore.sHavechildren[sortrefinefor].equalsIgnoreCase("" + SearchFilters.pageCount)) {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Have Children");
						} else {
							HaveChild.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							haveChildfilter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						}
					}
					break;
				case 5: // resident status
					if (sortRefineDataStore.ReceiveCommonResult != null) {
						sortRefineDataStore.displayResidentStatus[sortrefinefor] = "";
						if (sortRefineDataStore.ResStatusList[sortrefinefor] == null) {
							sortRefineDataStore.ResStatusList[sortrefinefor] = new ArrayList<Integer>();
						} else
							sortRefineDataStore.ResStatusList[sortrefinefor].clear();
						if (sortRefineDataStore.ReceiveCommonResult.size() == 0) {
							sortRefineDataStore.ResStatusList[sortrefinefor].add(0);

						} else {
							int i = 0;
							for (ChkBoxArrayClass common_chkbox : sortRefineDataStore.ReceiveCommonResult) {
								sortRefineDataStore.ResStatusList[sortrefinefor].add(common_chkbox.key);

								sortRefineDataStore.displayResidentStatus[sortrefinefor] += common_chkbox.Value.split("\\(")[0];
								if (i < sortRefineDataStore.ReceiveCommonResult.size() - 1) {
									sortRefineDataStore.displayResidentStatus[sortrefinefor] += ", ";
								}
								i++;
							}
						}
						if (!sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("")) {
							Resident_status_filter.setText(Constants.fromAppHtml(sortRefineDataStore.displayResidentStatus[sortrefinefor]));
						} else
							Resident_status_filter.setText(Constants.fromAppHtml(getResources().getString(R.string.any)));
						// Resident status is neutral when the first key is 0 or negative, or when
						// the text is empty. Only a positive first key with a label counts as a
						// change.
						if (!(sortRefineDataStore.ResStatusList[sortrefinefor].get(0) != 0) ||
								sortRefineDataStore.ResStatusList[sortrefinefor].get(0) <= 0 || sortRefineDataStore.displayResidentStatus[sortrefinefor].equalsIgnoreCase("")) {
							Resident_status_Txt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_edit, 0);
							Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewovaltrans, 0, 0, 0);
						} else {
							sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
							sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
							Resident_status_filter.setCompoundDrawablesWithIntrinsicBounds(R.drawable.refinenewoval, 0, 0, 0);
							Refine_list.add("Resident Status");
						}
						sortRefineDataStore.ReceiveCommonResult.clear();
					}
					break;
			}
			//Set Reset Icon for Tabs
			if (sortRefineDataStore != null && sortRefineDataStore.REFINECHANGES[sortrefinefor] != null && sortRefineDataStore.REFINECHANGES[sortrefinefor].equals("1")) {
				// refine_user_changed mirrors the reset control: 1 when this index has recorded a
				// change, 0 otherwise.
				refine_user_changed = 1;
				reset_refine_values.setVisibility(View.VISIBLE);
				actionDone.setBackground(getResources().getDrawable(R.drawable.oval_orange_button1));
			} else {
				refine_user_changed = 0;
				reset_refine_values.setVisibility(View.GONE);
				actionDone.setBackground(getResources().getDrawable(R.drawable.oval_disable_btn));
			}
		} catch (Exception e) {
		}
	}
}
