package com.seldenor.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A privacy row inflated into its list the way PrivacyTabFragment adds rows (attachToRoot true). */
@RunWith(RobolectricTestRunner.class)
public class PrivacyRowViewBindingTest {
  @Test
  public void inflatedRowIsBoundToItsViews() {
    Context context = RuntimeEnvironment.getApplication();
    LinearLayout list = new LinearLayout(context);
    list.addView(new TextView(context));

    PrivacyRowViewBinding row = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.privacy_row_view, list, true);

    assertEquals(2, list.getChildCount());
    assertSame(list.getChildAt(1), row.getRoot());
    assertSame(row.getRoot().findViewById(R.id.tvPrivacyTitle), row.tvPrivacyTitle);
    assertSame(row.getRoot().findViewById(R.id.tvPrivacyDesc), row.tvPrivacyDesc);
    assertSame(row.getRoot().findViewById(R.id.secure_connect), row.secureConnect);
    assertSame(row.getRoot().findViewById(R.id.ivSelected), row.ivSelected);
    // the fragment reuses the root's tag for the row's selection; the binding stays findable
    row.getRoot().setTag(true);
    assertSame(row, DataBindingUtil.getBinding(row.getRoot()));
    assertSame(row, DataBindingUtil.findBinding(row.tvPrivacyDesc));
    // the first binding pass is posted to the main looper
    assertTrue(row.hasPendingBindings());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(row.hasPendingBindings());
  }
}
