package com.seldenor.editprof;

import android.content.Intent;
import android.os.Bundle;

import com.seldenor.common.ArrayClass;
import com.seldenor.home.BaseActivity;
import com.seldenor.search.SearchSelectList;

/**
 * "Complete your profile" (the matches list's profile-complete banner). Registration records the
 * basic details it starts from (gender, date of birth, mother tongue, country); the details
 * themselves are edited on the own-profile edit screen, which this opens.
 */
public class ProfileComplete extends BaseActivity implements SearchSelectList.SearchListInterface {

    public static String Gender = "";
    public static int DOBDay, DOBMonth, DOBYear, Mothertongue;
    public static String CountryName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, OwnProfileEdit.class));
        finish();
    }

    @Override
    public void getUserSelectedVal(ArrayClass temparray) {
    }

    @Override
    public void emptyselected() {
    }
}
