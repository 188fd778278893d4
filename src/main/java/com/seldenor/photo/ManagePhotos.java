package com.seldenor.photo;

import android.content.Intent;
import android.os.Bundle;

import com.seldenor.AppState;
import com.seldenor.home.BaseActivity;

/**
 * "My photos" from the own-profile page: opens the photo viewer in its manage mode (page_type
 * 1079: set main photo, delete, add) on the member's own photos, and hands its result back to the
 * caller as it comes.
 */
public class ManagePhotos extends BaseActivity {

    public static final int MANAGE_REQUEST = 1079;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent manage = new Intent();
            manage.setClassName(this, "com.seldenor.photo.PhotoViewer");
            manage.putExtra("page_type", MANAGE_REQUEST);
            manage.putExtra("MatriId", AppState.getInstance().getMemberMatriID());
            startActivityForResult(manage, MANAGE_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MANAGE_REQUEST) {
            setResult(resultCode, data);
            finish();
        }
    }
}
