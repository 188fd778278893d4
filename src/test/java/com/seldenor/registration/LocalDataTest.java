/*
 * Checks LocalData's lookup lists under Robolectric: caste lists narrowed by an int filter or a
 * key string, states kept per country, and grouped lists whose returned sets are fresh copies.
 */
package com.seldenor.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    @Test
    public void listsByTypeAndKeyAsFreshCopies() {
        Context context = RuntimeEnvironment.getApplication();

        // The int array narrows the list: {2} yields fewer entries than {0}.
        Set<Map.Entry<String, String>> tamilHindu = LocalData.DynamicCasteList(1, new int[]{2}, context, 0);
        Set<Map.Entry<String, String>> allHindu = LocalData.DynamicCasteList(1, new int[]{0}, context, 0);
        // The key "1|0" with type 3 yields as many entries as DynamicCasteList with {0}.
        Set<Map.Entry<String, String>> byKey = LocalData.getDynamicArray(context, 3, "1|0", true);
        assertEquals(allHindu.size(), byKey.size());
        assertTrue(tamilHindu.size() < allHindu.size());

        // states are kept per country; a country without states has none
        Set<Map.Entry<String, String>> india = LocalData.getDynamicArray(context, 7, "98", false);
        assertEquals("Andhra Pradesh", india.iterator().next().getValue());
        // A country without states gives null, not an empty set.
        assertNull(LocalData.getDynamicArray(context, 7, "13", false));

        // grouped lists: callers add to a group and clear what they got; the next call is whole
        Set<Map.Entry<String, LinkedHashMap<String, String>>> tongues = LocalData.getDynamicArray(context, 2, null, true);
        Map.Entry<String, LinkedHashMap<String, String>> frequent = tongues.iterator().next();
        assertEquals("FREQUENTLY SELECTED OPTIONS", frequent.getKey());
        int size = frequent.getValue().size();
        // Both the inner group and the outer set are changed here. The next call must still report
        // the original group size.
        frequent.getValue().put("99", "x");
        tongues.clear();
        Set<Map.Entry<String, LinkedHashMap<String, String>>> again = LocalData.getDynamicArray(context, 2, null, true);
        assertEquals(size, again.iterator().next().getValue().size());
    }
}
