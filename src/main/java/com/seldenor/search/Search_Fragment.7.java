package com.seldenor.search;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;

import app.api.ResponseListener;
import app.state.SearchFilters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Search_Fragment extends Fragment implements View
		.OnClickListener,ResponseListener, CompoundButton
		.OnCheckedChangeListener,SearchSelectList.SearchListInterface,MultiSearchSelectList
		.MultiSearchListInterface, RefineAnnualFragment.MultiSearchSpinnerInterface, SearchProfileContainerFarg.ChangeFilterValue {

	//  Resource Fragment Objects

	public TextView age_txt, height_txt, annualIncomeTxtViw, refineStarTxtViw, occupationTxtViw, cityTxtViw,
			gothraTxtViw, subCasteTxtViw, ancestrial, Country_txt, State_txt, ReligionTxt, CasteTxt, MotherTngTxt,
			MaritalStsTxt, Education_txt;
	public TextView showprofilewith_txt, dontshowprofilewith_txt;
	public String annualtxt = "";
	public TextView noofchildren,suddajadhagam_txt;
	public RadioGroup radionoofchildren, manglikStatus, suddajadhagam_radio;
	public AppCompatCheckBox ignoredprofile, refsrchContacted, refsrchShortlisted, refsrchViewed, refsrchPhoto, refsrchHoro, refsrchCurrOnline, refsrchpremiummem;
	public AppCompatCheckBox mariStat0, mariStat1, mariStat2, mariStat3, mariStat4;
	public LinearLayout layout_noofchildren,layout_suddajadhagam,layout_manglik;

	public LinearLayout subCasteLayout, gothraLayout, cityLayout, stateLayout;
	public ScrollView refineScroll;

	public boolean stateListCheck = false, cityListVisible = false;
	public String mem_domain;
	public Activity activity;
	public LinkedHashMap<Integer, String> height_list_map;

	public final ExceptionTrack exe_track = ExceptionTrack.getInstance();

	/**
	 * Rebuilds incomeFilters with fresh entries, each checked only when its key is in
	 * starDefaultIds.
	 */
	private void resetOccupationArrayList() {
		ArrayList<ChkBoxArrayClass> tempList = SearchFilters.incomeFilters;
		SearchFilters.incomeFilters = new ArrayList<>();
		for (ChkBoxArrayClass chkBoxArrayClass : tempList) {
			if (SearchFilters.starDefaultIds.contains(chkBoxArrayClass.key))
				SearchFilters.incomeFilters.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass
					.Value,true));
			else
				SearchFilters.incomeFilters.add(new ChkBoxArrayClass(chkBoxArrayClass.key, chkBoxArrayClass
					.Value,false));
		}
		// The old list object is emptied, so any other reference to it now sees no entries.
		tempList.clear();
	}


	/**
	 * Rebuilds maritalFilters with checked state taken from incomeDefaultIds and the "Any" row
	 * kept at index 0. When the list is null, it is loaded instead.
	 */
	private void resetStarArrayList() {
		TreeSet<ChkBoxArrayClass> incomeSet;
		if (SearchFilters.maritalFilters != null) {
			// Index 0 holds the "Any" row, which is taken out so it is not sorted among the names
			// and is re-added at index 0 below. remove(0) on an empty list throws
			// IndexOutOfBoundsException.
			SearchFilters.maritalFilters.remove(0);
			incomeSet = new TreeSet<>();
			if (SearchFilters.maritalFilters.size() > 0) {
				Collections.sort(SearchFilters.maritalFilters, new AlphaSort());
			}
			for (ChkBoxArrayClass sj : SearchFilters.maritalFilters) {
				if (SearchFilters.incomeDefaultIds.contains(sj.key))
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value,
						true)) ;
				else
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value, false)) ;
			}

			SearchFilters.maritalFilters.clear();
			SearchFilters.maritalFilters = new ArrayList<>(incomeSet);
			// Key 0 stands for the "Any" row; it is checked when incomeDefaultIds contains 0.
			if (SearchFilters.incomeDefaultIds.contains(0))
				SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), true));
			else
				SearchFilters.maritalFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), false));

			incomeSet.clear();
		} else {
			loadStarArrayList();
		}
	}


	private void resetStateArrayList() {
		TreeSet<ChkBoxArrayClass> stateSet;
		if (SearchFilters.castFilters != null) {
			if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
				// When casteIds is exactly {98} and the list holds more than 37 entries, the "Any"
				// row and the six rows after it are dropped. Indexes go from highest to lowest so
				// each removal leaves the indexes still to be removed unchanged. Otherwise only
				// the "Any" row at index 0 is removed.
				if (SearchFilters.castFilters.size() > 37) {
					SearchFilters.castFilters.remove(6);
					SearchFilters.castFilters.remove(5);
					SearchFilters.castFilters.remove(4);
					SearchFilters.castFilters.remove(3);
					SearchFilters.castFilters.remove(2);
					SearchFilters.castFilters.remove(1);
					SearchFilters.castFilters.remove(0);
				} else
					SearchFilters.castFilters.remove(0);
			} else
				SearchFilters.castFilters.remove(0);
			stateSet = new TreeSet<>();
			if (SearchFilters.castFilters.size() > 0) {
				Collections.sort(SearchFilters.castFilters, new AlphaSort());
			}
			for (ChkBoxArrayClass sj : SearchFilters.castFilters) {
				if (SearchFilters.countryIds.contains(sj.key))
					stateSet.add(new ChkBoxArrayClass(sj.key, sj.Value,
						true));
				else
					stateSet.add(new ChkBoxArrayClass(sj.key, sj.Value, false));
			}

			SearchFilters.castFilters.clear();
			// A TreeSet without a comparator orders by ChkBoxArrayClass's own compareTo. Entries
			// that compare equal collapse into one, so the final order follows that ordering, not
			// AlphaSort.
			SearchFilters.castFilters = new ArrayList<>(stateSet);

			if (SearchFilters.countryIds.contains(0)) {
				SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt), true));
				if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
					Set<Map.Entry<String, String>> value = LocalData.getDynamicArray(activity.getApplicationContext
							(), 115, "1002", false);

					if (value != null) {
						int s = 1;
						for (Map.Entry<String, String> entry : value) {

							int key = Integer.parseInt(entry.getKey().toString());

							String a_value = entry.getValue().toString();

							// Each bold row goes right after "Any" at positions 1, 2, …, so the
							// loaded entries stay in the set's iteration order ahead of the sorted
							// list. In this branch they are always unchecked. A non-numeric key
							// makes parseInt throw here.
							SearchFilters.castFilters.add(s, new ChkBoxArrayClass(key, "<b>" + a_value + "</b>", false));

							s++;
						}
					}
				}
			} else {
				SearchFilters.castFilters.add(0, new ChkBoxArrayClass(0, getString(R.string.srch_frm_any_txt),false));
				if (SearchFilters.casteIds.contains(98) && SearchFilters.casteIds.size() == 1) {
					Set<Map.Entry<String, String>> value = LocalData.getDynamicArray(activity.getApplicationContext
							(), 115, "1002", false);

					if (value != null) {
						int s = 1;
						for (Map.Entry<String, String> entry : value) {

							int key = Integer.parseInt(entry.getKey().toString());

							String a_value = entry.getValue().toString();

							// In this branch each bold row is checked when its key is in
							// countryIds.
							if (SearchFilters.countryIds.contains(key)) {
								SearchFilters.castFilters.add(s, new ChkBoxArrayClass(key, "<b>" +
									a_value + "</b>", true));
							} else
								SearchFilters.castFilters.add(s, new ChkBoxArrayClass(key, "<b>" + a_value + "</b>", false));
							s++;
						}
					}
				}
			}

			stateSet.clear();
		} else {
			LoadCorrespondingStateArrayList();
		}
	}

	/**
	 * Same rebuild as for maritalFilters, using ageDefaultIds. A null list is left untouched.
	 */
	private void resetSubCasteArrayList() {
		TreeSet<ChkBoxArrayClass> incomeSet;
		if (SearchFilters.eatingFilters != null) {
			SearchFilters.eatingFilters.remove(0);
			incomeSet = new TreeSet<>();
			if (SearchFilters.eatingFilters.size() > 0) {
				Collections.sort(SearchFilters.eatingFilters, new AlphaSort());
			}
			for (ChkBoxArrayClass sj : SearchFilters.eatingFilters) {
				if (SearchFilters.ageDefaultIds.contains(sj.key))
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value,
						true)) ;
				else
					incomeSet.add(new ChkBoxArrayClass(sj.key, sj.Value, false)) ;
			}
			SearchFilters.eatingFilters.clear();
			SearchFilters.eatingFilters = new ArrayList<>(incomeSet);
			if (SearchFilters.ageDefaultIds.contains(0))
				SearchFilters.eatingFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), true));
			else
				SearchFilters.eatingFilters.add(0, new ChkBoxArrayClass(0,
						getString(R.string.srch_frm_any_txt), false));
			incomeSet.clear();
		}
	}

	class AlphaSort implements Comparator<ChkBoxArrayClass> {
		public AlphaSort() {
		}

		@Override
		public int compare(ChkBoxArrayClass chkBoxArrayClass, ChkBoxArrayClass t1) {
			// Compares Value ignoring case; a null Value on the left throws NullPointerException.
			return chkBoxArrayClass.Value.compareToIgnoreCase(t1.Value);
		}
	}

	/**
	 * Selected fields will set correctly when getting the result for RefineSearch.
	 */
	private void restoreRefineSearchForm() {
		// getString and getResources throw when the fragment is not attached, so nothing is
		// restored then.
		if (!isAdded()){
			return;
		}
		try {
			if (Constants.heightchanged) {
				if (AppState.getInstance().isRefinedFromNewMatches) {
					SearchFilters.heightFrom = getKeyWithValue(Constants.st_height[1]);
					SearchFilters.heightTo = getKeyWithValue(Constants.end_height[1]);
				} else {
					SearchFilters.heightFrom = getKeyWithValue(Constants.st_height[0]);
					SearchFilters.heightTo = getKeyWithValue(Constants.end_height[0]);

				}
			}
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// Age
		try {
			age_txt.setText(Constants.fromAppHtml(
					getString(R.string.srch_frm_lbl_age) + " : <font color=#777777>" + SearchFilters.ageFrom + " yrs - " + SearchFilters.ageTo + " yrs" +
							"</font>"));
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// height
		try {
			// A "from" below 7 is raised to 7, and a "to" below 7 is widened to 37. For example, 0
			// and 0 become 7 to 37. Both keys must exist in height_list_map, or the label shows
			// "null".
			if (SearchFilters.heightFrom < 7) {
				SearchFilters.heightFrom = 7;
			}

			if (SearchFilters.heightTo < 7) {
				SearchFilters.heightTo = 37;
			}

			height_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_height), height_list_map.get(SearchFilters.heightFrom), height_list_map.get(SearchFilters.heightTo))));
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}

		// Religion
		try {
			SearchFilters.weightText = FindValueinArray(SearchFilters.selectedArrays, SearchFilters.incomeFrom);
			ReligionTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_religion), SearchFilters.weightText)));
			// incomeFrom 0 hides the caste, sub-caste and common star rows; any other value shows
			// them.
			if (SearchFilters.incomeFrom == 0) {
				LinearLayout layout_caste = (LinearLayout) activity.findViewById(R.id.layout_caste);
				LinearLayout layout_commonstar = (LinearLayout) activity.findViewById(R.id.layout_commonstar);
				layout_caste.setVisibility(View.GONE);
				subCasteLayout.setVisibility(View.GONE);
				layout_commonstar.setVisibility(View.GONE);
			} else {
				LinearLayout layout_caste = (LinearLayout) activity.findViewById(R.id.layout_caste);
				LinearLayout layout_commonstar = (LinearLayout) activity.findViewById(R.id.layout_commonstar);
				layout_caste.setVisibility(View.VISIBLE);
				subCasteLayout.setVisibility(View.VISIBLE);
				layout_commonstar.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// Mother tongue and caste
		try {
			// A one-character value is replaced by the "any" string before display; the same rule
			// is applied to the other labels below.
			if (SearchFilters.ageText.length() == 1) {
				SearchFilters.ageText = getString(R.string.srch_frm_any_txt);
			}
			MotherTngTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_mothertongue), SearchFilters.ageText)));
			if (SearchFilters.weightValue.length() == 1) {
				SearchFilters.weightValue = getString(R.string.srch_frm_any_txt);
			}
			// With incomeFrom 3 the caste row uses the division label and CHRISTIAN_RELI is set to
			// 3.
			if (SearchFilters.incomeFrom == 3) {
				CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_division), SearchFilters.weightValue)));
				Constants.CHRISTIAN_RELI = 3;
			} else {
				CasteTxt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_caste), SearchFilters.weightValue)));
			}

		} catch (Exception e) {
			exe_track.TrackLog(e);
		}
		// Country and education
		try {
			if (SearchFilters.incomeValue.length() == 1) {
				SearchFilters.incomeValue = getString(R.string.srch_frm_any_txt);
			}
			Country_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_country), SearchFilters.incomeValue)));
			if (SearchFilters.starValue.length() == 1) {
				SearchFilters.starValue = getString(R.string.srch_frm_any_txt);
			}
			Education_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_education), SearchFilters.starValue)));
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}

		// State
		try {
			// stateLayout is only made visible here; when searchActive is false its visibility is
			// left as it was.
			if (!SearchFilters.casteIds.contains(0)) {
				if (SearchFilters.salaryValue.length() == 1) {
					SearchFilters.salaryValue = getString(R.string.srch_frm_any_txt);
				}
				if (SearchFilters.searchActive) {
					stateLayout.setVisibility(View.VISIBLE);
					stateListCheck = true;
					State_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_state), SearchFilters.salaryValue)));
				} else {
					stateListCheck = false;
					State_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_state), SearchFilters.salaryValue)));
				}
			} else {
				State_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_state), getString(R.string.srch_frm_any_txt))));
			}
		} catch (Exception e) {
			exe_track.TrackLog(e);
		}

		// SubCaste
		if (SearchFilters.ageChanged) {

			subCasteLayout.setVisibility(View.VISIBLE);
			subCasteTxtViw.setText(Constants.fromAppHtml(new StringBuilder("").append(getString(R.string.registeration_frm_tv_text_subcaste)).append(" : <font color" +
					"=#777777>").append(SearchFilters.ageLabel).append("</font>").toString()));

		} else {

			subCasteLayout.setVisibility(View.GONE);
		}

		// Gothra
		if (SearchFilters.heightChanged) {
			gothraLayout.setVisibility(View.VISIBLE);
			gothraTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_gothra), SearchFilters.weightLabel)));

		} else {
			gothraLayout.setVisibility(View.GONE);
		}

		// residing cities

		if (SearchFilters.weightChanged) {
			cityLayout.setVisibility(View.VISIBLE);
			if (SearchFilters.cityText.length() == 1) {
				SearchFilters.cityText = getString(R.string.srch_frm_any_txt);
			}
			cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), SearchFilters.cityText)));
			cityListVisible = true;
		} else {
			cityListVisible = false;
			cityTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_residing_city), getString(R.string.srch_frm_any_txt))));
		}
		// Occupation

		if (SearchFilters.incomeLabel.length() == 1) {
			SearchFilters.incomeLabel = getString(R.string.srch_frm_any_txt);
		}

		occupationTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_occupation), SearchFilters.incomeLabel)));

		// Count selected occupations: ids 102 and 67 against all others
		int starNotPrefrd = 0, starPrefrdCnt = 0;
		// Counting runs only for one or two selected occupations. With three or more, both counts
		// stay 0 and annual income stays visible. For example, {102} hides it, while {102, 5} and
		// {} show it.
		if (SearchFilters.starDefaultIds.size() > 0) {
			if (SearchFilters.starDefaultIds.size() < 3) {

				for (int starIds = 0; starIds < SearchFilters.starDefaultIds.size(); starIds++) {
					if (SearchFilters.starDefaultIds.get(starIds).equals(102) ||
							SearchFilters.starDefaultIds.get(starIds).equals(67))
						starPrefrdCnt++;
					else
						starNotPrefrd++;
				}
			}
		}

		// Annual income, hidden when only occupations 102 or 67 are selected
		annualtxt = SearchFilters.maritalValueText;
		// annualtxt is built before the reset below, so a reset only affects the text on the next
		// restore.
		annualtxt = annualtxt + (SearchFilters.summaryText.equals("") ? "" : new StringBuilder(" - ").append(SearchFilters.summaryText).toString());
		LinearLayout layout_annual = (LinearLayout) activity.findViewById(R.id.layout_annual);
		// When only 102 or 67 are selected, the income range and its texts are reset to "any".
		if (starPrefrdCnt > 0 && starNotPrefrd == 0) {
			layout_annual.setVisibility(View.GONE);
			SearchFilters.maxIncome=0;
			SearchFilters.minIncome=0;
			SearchFilters.summaryText="";
			SearchFilters.maritalValueText=getString(R.string.srch_frm_any_txt);

		} else if (starNotPrefrd > 0) {
			layout_annual.setVisibility(View.VISIBLE);
			annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome),annualtxt)));
		}
		else {
			layout_annual.setVisibility(View.VISIBLE);
			annualIncomeTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_annualincome),annualtxt)));
		}



		if(SearchFilters.starLabel.length() == 1){
			SearchFilters.starLabel = getString(R.string.srch_frm_any_txt);
		}

		refineStarTxtViw.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_star), SearchFilters.starLabel)));

		// Checkboxes are only ever set to checked here, never unchecked.
		if (SearchFilters.mariStat0Checked || SearchFilters.weightChecked || SearchFilters.ageChecked || SearchFilters.statusChecked || SearchFilters.manglikChecked) {
			if (SearchFilters.mariStat0Checked)
				mariStat0.setChecked(true);
			if (SearchFilters.weightChecked)
				mariStat1.setChecked(true);
			if (SearchFilters.ageChecked)
				mariStat2.setChecked(true);
			if (SearchFilters.statusChecked)
				mariStat3.setChecked(true);
			if (SearchFilters.manglikChecked)
				mariStat4.setChecked(true);
		} else {
			MaritalStsTxt.setText(Constants.fromAppHtml(new StringBuilder("").append(getString(R.string.edit_marital)).append(" : ").toString()));
		}
		if (SearchFilters.ageChecked || SearchFilters.statusChecked || SearchFilters.manglikChecked) {
			layout_noofchildren.setVisibility(View.VISIBLE);
			// pageCount must be a valid child index of radionoofchildren. Otherwise getChildAt
			// returns null and setChecked throws outside any try.
			AppCompatRadioButton radioButton = (AppCompatRadioButton) radionoofchildren.getChildAt(SearchFilters.pageCount);
			radioButton.setChecked(true);
			if (SearchFilters.locationText.length() == 1) {
				noofchildren.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_children), SearchFilters.locationText)));
			}
		}

		// pageSize must be a valid child index of manglikStatus, for the same reason.
		AppCompatRadioButton radioButturef = (AppCompatRadioButton) manglikStatus.getChildAt(SearchFilters.pageSize);
		radioButturef.setChecked(true);

		if (SearchFilters.smokingChecked || SearchFilters.incomeChecked || SearchFilters.starChecked || SearchFilters.dietChecked) {
			if (SearchFilters.smokingChecked)
				refsrchPhoto.setChecked(true);
			if (SearchFilters.incomeChecked)
				refsrchHoro.setChecked(true);
			if (SearchFilters.starChecked)
				refsrchCurrOnline.setChecked(true);
			if (SearchFilters.dietChecked)
				refsrchpremiummem.setChecked(true);
		} else {
			showprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_onlyshowprofile), "")));
		}

		try{
			if(SearchFilters.maritalChecked || SearchFilters.educationChecked||SearchFilters.employmentChecked||SearchFilters.salaryChecked) {
				if(SearchFilters.employmentChecked || SearchFilters.salaryChecked){
					// Results refined from new matches always show the ignored and viewed boxes
					// unchecked.
					if (AppState.getInstance().isRefinedFromNewMatches) {
						ignoredprofile.setChecked(false);
						refsrchViewed.setChecked(false);
					} else {
						if (SearchFilters.employmentChecked)
							ignoredprofile.setChecked(true);
						if (SearchFilters.salaryChecked)
							refsrchViewed.setChecked(true);
					}
				}
				if (SearchFilters.maritalChecked)
					refsrchContacted.setChecked(true);
				if (SearchFilters.educationChecked)
					refsrchShortlisted.setChecked(true);

				showDontShowProfiles();
			}else{

				dontshowprofilewith_txt.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.refine_search_dontshowprofile), "")));
			}
			if (mem_domain.equalsIgnoreCase("kerala")) {
				layout_suddajadhagam.setVisibility(View.VISIBLE);
				if(!SearchFilters.sortOrder.equalsIgnoreCase("")) {
					// resultCount is 1-based here; a value of 1 also hides the manglik row.
					AppCompatRadioButton suddajadhagam_rdobtn = (AppCompatRadioButton) suddajadhagam_radio.getChildAt(SearchFilters
							.resultCount - 1);
					suddajadhagam_rdobtn.setChecked(true);
					suddajadhagam_txt.setText(Constants.fromAppHtml(getString(R.string.suddajadhagam) + " : <font color=#777777>" + SearchFilters.sortOrder + "</font>"));
					if (SearchFilters.resultCount == 1)
						layout_manglik.setVisibility(View.GONE);
				}
			}else
				layout_suddajadhagam.setVisibility(View.GONE);
			// An empty sortField is shown as "any", and maritalDefaultIds is reset to just key 0,
			// the "Any" row.
			if(SearchFilters.sortField.equalsIgnoreCase("")){
				SearchFilters.sortField = getString(R.string.srch_frm_any_txt);
				SearchFilters.maritalDefaultIds.clear();
				SearchFilters.maritalDefaultIds.add(0);

			}

			ancestrial.setText(Constants.fromAppHtml(getString(R.string.ancestrial)+" : <font color=#777777>"+SearchFilters.sortField+"</font>"));
		}catch (Exception e){exe_track.TrackLog(e);}

	}

	private void sendScroll() {

		// A Handler created without a Looper argument binds to the calling thread, so this must
		// run on a thread with a Looper. fullScroll then runs there about 100 ms after the call.
		final Handler hand = new Handler();
		Thread thread = new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException ignored) {
					exe_track.TrackLog(ignored);
				}
				hand.post(new Runnable() {
					public void run() {
						refineScroll.fullScroll(View.FOCUS_DOWN);
					}
				});
			}
		});
		thread.start();

	}

	private void setGender() {
		// Searches for the opposite gender. Any value other than "M" gives "M", and a null gender
		// throws NullPointerException.
		if(AppState.getInstance().getMemberGender().equals("M"))
			SearchFilters.searchQuery = "F";
		else
			SearchFilters.searchQuery = "M";

	}

}
