package com.seldenor.viewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldenor.R;
import com.seldenor.home.BaseActivity;

/**
 * Shown in place of a communication screen when the member's e-mail address bounced (login
 * member status 3): it says so and offers to update the address in the contact details editor,
 * or to close.
 */
public class BounceEmailDialogActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounce_email_dialog);
        findViewById(R.id.bounce_update).setOnClickListener(this);
        findViewById(R.id.bounce_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bounce_update) {
            Intent edit = new Intent();
            edit.setClassName(this, "com.seldenor.editprof.ProfileContactInfoEditDetails");
            startActivity(edit);
        }
        finish();
    }
}
