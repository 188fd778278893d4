package com.seldenor.home;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.seldenor.R;

/**
 * Base of the app's screens (also reached as BaseActivityNew, BaseExtendActivity, BaseActivity2).
 * setToolbarTitle puts the layout's toolbar up as the action bar, with the up arrow, and shows the
 * title on it; the screens handle android.R.id.home themselves.
 */
public class BaseActivity extends AppCompatActivity {

    /** A layout's toolbar becomes the action bar as soon as the layout is set (screens call getSupportActionBar() then). */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        android.view.View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar && getSupportActionBar() == null) {
            setSupportActionBar((Toolbar) toolbar);
        }
    }

    public void setToolbarTitle(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null && getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        } else {
            setTitle(title);
        }
    }
}
