/*
 * Starts the application under Robolectric and checks that the app_name string resource resolves
 * to "Seldenor", so the app's packaged resources are readable in tests.
 */
package com.seldenor;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeTest {
  @Test
  public void appResourcesLoad() {
    Context context = RuntimeEnvironment.getApplication();
    assertEquals("Seldenor", context.getString(R.string.app_name));
  }
}
