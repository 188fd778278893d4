package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store the app's eight PreferenceStore names now all stand for: one SharedPreferences file
 * per name, whichever factory or method name a caller uses.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void namedFileIsOneStoreAcrossFactoriesAndMethodNames() {
        // written the way TokenCallback does, read the way ViewPhoneNoDialogActivity does
        new PreferenceStore("RememberPassword").putValue("User_Token", "t-1", new int[0]);
        assertEquals("t-1", PreferenceStore.of("RememberPassword").getValue("User_Token", ""));
        assertEquals("t-1", PreferenceStore.forFile("RememberPassword").getFromFile("User_Token", ""));
        // the default store is the package-named file, not RememberPassword
        assertEquals("", new PreferenceStore().get("User_Token", ""));

        // what StorePrefData writes straight into the package-named file, the default store reads
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .edit().putBoolean("UPGRADE", true).putString("SORTVAL", "2").commit();
        assertEquals(Boolean.TRUE, new PreferenceStore().get("UPGRADE", false));
        // a number kept as text is read as a number when the default says so
        assertEquals(2, PreferenceStore.getPreferences().getValue("SORTVAL", Integer.valueOf(1)));

        // null removes; clear empties only that file
        PreferenceStore.getInstance("RememberPassword").putValue("User_Token", null, new int[0]);
        assertNull(new PreferenceStore("RememberPassword").getValueOrNull("User_Token"));
        new PreferenceStore().put(new String[]{"ChatUrl", "Member_Email"}, new String[]{"u", "e"}, 1);
        new PreferenceStore("RememberPassword").store("PROF_HT", "5", 1);
        new PreferenceStore("RememberPassword").clear();
        assertEquals("", new PreferenceStore("RememberPassword").getSavedData("PROF_HT", ""));
        assertEquals("e", new PreferenceStore().getString("Member_Email", ""));
    }
}
