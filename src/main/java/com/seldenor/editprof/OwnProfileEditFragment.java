package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.ViewProfileUtil;

import app.api.ApiClient;
import app.model.ProfileResponse;

/**
 * The member's own profile as others see it, section by section (the EDITPROFILEDATA argument:
 * the own-profile reply as JSON), with an edit link on the sections that have an edit form: the
 * location and the three partner-preference parts. A link opens ActivityEditProfile for that
 * form from the hosting screen, with request 111, so the screen reloads the profile when a save
 * succeeded; the lifestyle, family and hobbies sections offer their missing details the same way.
 * With fromEditPreference 1 the basic partner preference form opens at once.
 */
public class OwnProfileEditFragment extends Fragment implements View.OnClickListener {

    public static final int EDIT_REQUEST = 111;
    public ProfileResponse profile;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.own_profile_edit_fragment, container, false);
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        String data = arguments.getString("EDITPROFILEDATA", "");
        if (!TextUtils.isEmpty(data)) {
            profile = ApiClient.getInstance().getGson().fromJson(data, ProfileResponse.class);
        }
        if (profile != null && profile.PROFILEDET != null) {
            ProfileResponse.ProfileDetail detail = profile.PROFILEDET;
            if (detail.PERSONALINFO != null) {
                setText(view, R.id.own_basic_txt, detail.PERSONALINFO.NAME, detail.PERSONALINFO.AGE + " yrs",
                        detail.PERSONALINFO.HEIGHT, detail.PERSONALINFO.MOTHERTONGUE, detail.PERSONALINFO.ABOUTME);
            }
            if (detail.RELIGIOUSINFO != null) {
                setText(view, R.id.own_religious_txt, detail.RELIGIOUSINFO.RELIGION, detail.RELIGIOUSINFO.CASTE);
            }
            if (detail.LOCATIONINFO != null) {
                setText(view, R.id.own_location_txt, detail.LOCATIONINFO.CITY, detail.LOCATIONINFO.STATE, detail.LOCATIONINFO.COUNTRY);
            }
            if (detail.PROFESSIONALINFO != null) {
                setText(view, R.id.own_professional_txt, detail.PROFESSIONALINFO.EDUCATIONDETAIL,
                        detail.PROFESSIONALINFO.OCCUPATION, detail.PROFESSIONALINFO.ANNUALINCOME);
            }
            if (detail.MEMBERPREF != null && detail.MEMBERPREF.AGE != null) {
                setText(view, R.id.own_pp_txt, detail.MEMBERPREF.AGE.FROM + " - " + detail.MEMBERPREF.AGE.TO + " yrs");
            }
            // lifestyle, family and hobbies as the profile page builds them: on the own profile a
            // missing detail is an "add detail" row, which opens its popup (From "EditProfile",
            // request 111) from the hosting screen
            ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 2, profile, view.findViewById(R.id.own_lifestyle_tbl), null);
            ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 6, profile, view.findViewById(R.id.own_family_tbl), null);
            ViewProfileUtil.getInstance().constructViewProfile(getActivity(), 12, profile, view.findViewById(R.id.own_hobbies_tbl), null);
        }
        view.findViewById(R.id.edit_location_btn).setOnClickListener(this);
        view.findViewById(R.id.edit_pp_basic_btn).setOnClickListener(this);
        view.findViewById(R.id.edit_pp_religious_btn).setOnClickListener(this);
        view.findViewById(R.id.edit_pp_location_btn).setOnClickListener(this);
        if (arguments.getInt("fromEditPreference", 0) == 1 && savedInstanceState == null) {
            openEditForm(ActivityEditProfile.EDIT_PP_BASIC);
        }
        return view;
    }

    /** The section's values that are set, one a line. */
    private static void setText(View view, int id, String... values) {
        StringBuilder text = new StringBuilder();
        for (String value : values) {
            if (!TextUtils.isEmpty(value) && !value.startsWith("null")) {
                text.append(text.length() > 0 ? "\n" : "").append(value);
            }
        }
        ((TextView) view.findViewById(id)).setText(text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_location_btn) {
            openEditForm(ActivityEditProfile.EDIT_LOCATION);
        } else if (id == R.id.edit_pp_basic_btn) {
            openEditForm(ActivityEditProfile.EDIT_PP_BASIC);
        } else if (id == R.id.edit_pp_religious_btn) {
            openEditForm(ActivityEditProfile.EDIT_PP_RELIGIOUS);
        } else if (id == R.id.edit_pp_location_btn) {
            openEditForm(ActivityEditProfile.EDIT_PP_LOCATION);
        }
    }

    public void openEditForm(int editpart) {
        Intent intent = new Intent(getActivity(), ActivityEditProfile.class);
        intent.putExtra("editpart", editpart);
        intent.putExtra("PCSCardPosition", getArguments() == null ? 0 : getArguments().getInt("PCSCardPosition", 0));
        intent.putExtra("badge_status", getArguments() == null || getArguments().getInt("fromBadge", 0) == 0 ? "0" : "1");
        getActivity().startActivityForResult(intent, EDIT_REQUEST);
    }
}
