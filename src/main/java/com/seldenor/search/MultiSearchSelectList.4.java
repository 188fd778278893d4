package com.seldenor.search;

import android.app.Activity;
import android.view.View;

import com.seldenor.AppState;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;

import app.api.ResponseListener;
import app.util.UiHelper;

import app.base.BaseFragment2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fragment that shows one refine filter as a multi-select checkbox list. activity must be a
 * RefineNewActivity, because every branch casts it and the cast throws ClassCastException
 * otherwise.
 */
public class MultiSearchSelectList extends BaseFragment2 implements
        View.OnClickListener, ResponseListener, MultiSelectListAdapter.onItemClickListner {
	/**
	 * Host activity whose sortRefineDataStore supplies the stored selections and receives the
	 * rebuilt row lists.
	 */
	public Activity activity;
	/**
	 * Index into the per-slot arrays of sortRefineDataStore, such as EmpInList and
	 * SelectEmpInList. It must lie within their bounds, and the selection list at that index must
	 * be non-null for the handled filter.
	 */
	public int sortrefinefor;

	// Builds the checkbox items for the refine filter given by eduGroupType, marks the stored
	// selections as checked and installs a new adapter for them.
	private void makeArrayList(LinkedHashMap<String, String> list, int eduGroupType) {
		// Rows handed to the adapter, in display order: the "Any" row, when present, then one row
		// per entry of list.
		ArrayList<ChkBoxArrayClass> arrayList = new ArrayList<>();

		// Key-to-label lookup filled from the branch's option map. It stays valid after
		// optionItems is cleared at the end.
		LinkedHashMap<String, String> refineSelectItems = new LinkedHashMap<String, String>();
		// Option map of the handled filter; stays null for an unhandled eduGroupType
		LinkedHashMap<String, String> optionItems = null;

		// Each branch pairs one stored selection list (here EmpInList) with one row list that it
		// rewrites (here SelectEmpInList). Both are indexed by sortrefinefor.
		if (eduGroupType == 1) {
			LinkedHashMap<String, String> Employment = new LinkedHashMap<String, String>();
			optionItems = Employment;
			// The option keys are the tags the server counts arrive under in list, with "0" for
			// any and "99" for the not-specified choice.
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, Employment, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_government, Employment, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_defence, Employment, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_private, Employment, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_business, Employment, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_employed_self, Employment, "6");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, Employment, "99");

			// Copies the labels out so that clearing optionItems at the end does not remove them
			// before the rows are built.
			for(Map.Entry<String, String> Ref:Employment.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			// "Any" starts checked only when the stored selection is exactly one entry equal to 0.
			// A stored list of [0, 3] leaves "Any" unchecked, and tag 3 is checked in the loop
			// below.
			if ((((RefineNewActivity) activity).sortRefineDataStore.EmpInList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.EmpInList[sortrefinefor].get(0) == 0))
			{
				// The "Any" row always comes first with tag 0, and its text is read from the
				// activity's resources rather than from the option map. The rows from list follow
				// it in the map's insertion order.
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			// list maps a tag string to a count string. An empty list leaves only the "Any" row.
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				// Every key of list must be a decimal integer string, or parseInt throws
				// NumberFormatException and no adapter is built. The parsed tag is what gets
				// matched against the stored selection.
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				// The null test must come before the other two checks, which call methods on the
				// value. A count is shown only when it is non-empty and not "0". For example, "12"
				// gives " (12)" and "0" gives no suffix.
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				// contains boxes searchTag to an Integer. A tag that appears more than once in the
				// stored list is still shown as a single checked row.
				if (((RefineNewActivity) activity).sortRefineDataStore.EmpInList[sortrefinefor].contains(searchTag))
				{
					// The label is looked up by the string key. A key of list that has no entry in
					// refineSelectItems yields null, and the concatenation then prints "null" as
					// the label text.
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			// Clearing the old list before replacing it also empties it for anything still holding
			// that reference, such as the adapter built on it by an earlier call. The store then
			// gets a fresh copy of arrayList, so later edits to the store list do not touch the
			// local arrayList.
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor] = new ArrayList<>(arrayList);
			// The adapter is given the list now held in sortRefineDataStore, not the local
			// arrayList. Each call replaces the single shared adapter in AppState, so only the
			// last built filter is shown through it.
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectEmpInList[sortrefinefor], new int[]{});

		}  else if (eduGroupType == 2)
		{
			LinkedHashMap<String, String> Relation = new LinkedHashMap<String, String>();
			optionItems = Relation;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, Relation, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_self, Relation, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_parents, Relation, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_sibling, Relation, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_relative, Relation, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_prof_cre_by_friend, Relation, "5");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_child_notspec, Relation, "99");

			for(Map.Entry<String, String> Ref:Relation.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.CreatedByList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.CreatedByList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.CreatedByList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedByList[sortrefinefor], new int[]{});

		} else if (eduGroupType == 3)
		{
			// This filter has no "Any" row and no "Any" check. Only the tags coming from list are
			// shown, and an empty list produces an empty row list.
			LinkedHashMap<String, String> CreatedOn = new LinkedHashMap<String, String>();
			optionItems = CreatedOn;
			// Fixed English labels are used here instead of string resources. The keys must match
			// the keys that arrive in list, or the rows read "null".
			CreatedOn.put("1", "Within a day");
			CreatedOn.put("2", "Within a week");
			CreatedOn.put("3", "Within a month");

			for(Map.Entry<String, String> Ref:CreatedOn.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			// The same row-building rules as the branches above apply, apart from the missing
			// "Any" row.
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.CreatedOnList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectCreatedOnList[sortrefinefor], new int[]{});

		} else if (eduGroupType == 4)
		{
			LinkedHashMap<String, String> ProfileType = new LinkedHashMap<String, String>();
			optionItems = ProfileType;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, ProfileType, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_photo, ProfileType, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_horo, ProfileType, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_online, ProfileType, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_show_profiles_premium, ProfileType, "4");

			for(Map.Entry<String, String> Ref:ProfileType.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.PtypeList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.PtypeList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.PtypeList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectPtypeList[sortrefinefor], new int[]{});


		} else if (eduGroupType == 5) {
			LinkedHashMap<String, String> ResidentStatus = new LinkedHashMap<String, String>();
			optionItems = ResidentStatus;
			// In this filter the any label sits under key "49000", not "0". The "Any" row added
			// below still uses tag 0 and tests the stored selection for 0.
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, ResidentStatus, "49000");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_citizen, ResidentStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_permanent, ResidentStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_work, ResidentStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_student, ResidentStatus, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_resident_status_temporary, ResidentStatus, "5");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, ResidentStatus, "99");

			for(Map.Entry<String, String> Ref:ResidentStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.ResStatusList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.ResStatusList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.ResStatusList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectResStatusList[sortrefinefor], new int[]{});


		}  else if (eduGroupType == 7) {
			// There is no "0" entry in this option map. The "Any" row below still gets added with
			// tag 0 from the resource string.
			LinkedHashMap<String, String> PhyStatus = new LinkedHashMap<String, String>();
			optionItems = PhyStatus;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.srch_frm_lbl_physical_nrml, PhyStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.srch_frm_lbl_physical_chal, PhyStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.srch_frm_lbl_physical_ntmt, PhyStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, PhyStatus, "99");

			for(Map.Entry<String, String> Ref:PhyStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.PhyStatusList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.PhyStatusList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.PhyStatusList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectPhyStatusList[sortrefinefor], new int[]{});


		}  else if (eduGroupType == 8) {
			LinkedHashMap<String, String> ComplesionStatus = new LinkedHashMap<String, String>();
			optionItems = ComplesionStatus;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, ComplesionStatus, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_very_fair, ComplesionStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_fair, ComplesionStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_wheatish, ComplesionStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_wheatish_brown, ComplesionStatus, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_color_dark, ComplesionStatus, "5");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, ComplesionStatus, "99");

			for(Map.Entry<String, String> Ref:ComplesionStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.COMPLEXION[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.COMPLEXION[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.COMPLEXION[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectComplesion[sortrefinefor], new int[]{});


		} else if (eduGroupType == 9) {
			LinkedHashMap<String, String> BodyType = new LinkedHashMap<String, String>();
			optionItems = BodyType;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, BodyType, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_ave, BodyType, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_ath, BodyType, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_slim, BodyType, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_body_type_heavy, BodyType, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, BodyType, "99");

			for(Map.Entry<String, String> Ref:BodyType.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.BodyTypeList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.BodyTypeList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet()) {
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.BodyTypeList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectBodyType[sortrefinefor], new int[]{});

		} else if (eduGroupType == 10) {
			LinkedHashMap<String, String> FamilyVal = new LinkedHashMap<String, String>();
			optionItems = FamilyVal;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, FamilyVal, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_ortho, FamilyVal, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_trad, FamilyVal, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_mod, FamilyVal, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_type_lib, FamilyVal, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, FamilyVal, "99");

			for(Map.Entry<String, String> Ref:FamilyVal.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.FamilyValList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.FamilyValList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.FamilyValList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyVal[sortrefinefor], new int[]{});


		}  else if (eduGroupType == 11) {
			LinkedHashMap<String, String> FamilyType = new LinkedHashMap<String, String>();
			optionItems = FamilyType;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, FamilyType, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_joint, FamilyType, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_nuc, FamilyType, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_others, FamilyType, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, FamilyType, "99");

			for(Map.Entry<String, String> Ref:FamilyType.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.FamilyTypeList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.FamilyTypeList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.FamilyTypeList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyType[sortrefinefor], new int[]{});


		} else if (eduGroupType == 28) {
			LinkedHashMap<String, String> FamilyStatus = new LinkedHashMap<String, String>();
			optionItems = FamilyStatus;
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.any, FamilyStatus, "0");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_middle, FamilyStatus, "1");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_upper, FamilyStatus, "2");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_rich, FamilyStatus, "3");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_fam_statue_affl, FamilyStatus, "4");
			UiHelper.putSearchResourceString(MultiSearchSelectList.this, R.string.refine_srch_dosham_not_spec, FamilyStatus, "99");

			for(Map.Entry<String, String> Ref:FamilyStatus.entrySet())
			{
				refineSelectItems.put(Ref.getKey(),Ref.getValue());
			}

			if ((((RefineNewActivity) activity).sortRefineDataStore.FamilyStatusList[sortrefinefor].size() == 1) &&
					(((RefineNewActivity) activity).sortRefineDataStore.FamilyStatusList[sortrefinefor].get(0) == 0))
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), true));
			} else
			{
				arrayList.add(new ChkBoxArrayClass(0, activity.getResources().getString(R.string.any), false));
			}
			for (Map.Entry<String, String> entry : list.entrySet())
			{
				int searchTag = Integer.parseInt(entry.getKey());
				String extraContent = "";
				if (entry.getValue() != null && !(entry.getValue().equalsIgnoreCase("0")) && !entry.getValue().isEmpty())
				{
					extraContent = " (" + entry.getValue() + ")";
				}
				if (((RefineNewActivity) activity).sortRefineDataStore.FamilyStatusList[sortrefinefor].contains(searchTag))
				{
					arrayList.add(new ChkBoxArrayClass(searchTag,  refineSelectItems.get(entry.getKey()) + extraContent, true));
				} else
				{
					arrayList.add(new ChkBoxArrayClass(searchTag, refineSelectItems.get(entry.getKey()) + extraContent, false));
				}
			}
			if (((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor] != null) {
				((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor].clear();
			}
			((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor] = new ArrayList<>(arrayList);
			AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, ((RefineNewActivity) activity).sortRefineDataStore.SelectFamilyStatus[sortrefinefor], new int[]{});
		}
		// Runs only after every label has been copied into refineSelectItems and concatenated into
		// the rows, so emptying the option map changes no row text. optionItems is assigned only
		// inside the handled branches above.
		optionItems.clear();

	}
}
