/*
 * Checks the static filter state in SearchFilters and the per-slot arrays of SortRefineDataStore.
 * resetSearch is expected to empty the id lists in place (creating a list where the field is null)
 * and to drop the option lists, resetDefaults to leave exactly one default in each default list,
 * and resetParticularSortRefineValue to clear a single slot.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.search.SortRefineDataStore;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class SearchFiltersTest {

    @Test
    public void resetSearchEmptiesIdListsInPlaceAndDropsOptionLists() {
        ArrayList<Integer> religion = new ArrayList<>(Arrays.asList(1, 2));
        SearchFilters.religionIds = religion;
        // A null id list is expected to come back as an empty list, not to stay null.
        SearchFilters.casteIds = null;
        ArrayList<ChkBoxArrayClass> castes = new ArrayList<>();
        castes.add(new ChkBoxArrayClass(4, "Caste", true));
        SearchFilters.castFilters = castes;
        SearchFilters.ageChecked = true;

        SearchFilters.resetSearch();

        // assertSame proves the existing list object is cleared rather than replaced, so any other
        // holder of that reference also sees it empty.
        assertSame(religion, SearchFilters.religionIds);
        assertTrue(religion.isEmpty());
        assertTrue(SearchFilters.casteIds.isEmpty());
        // The option list is emptied before its field is set to null, so a caller still holding
        // the old list sees it empty.
        assertTrue(castes.isEmpty());
        assertNull(SearchFilters.castFilters);
        assertEquals(false, SearchFilters.ageChecked);
        // After a reset the height text is a single space, not an empty string.
        assertEquals(" ", SearchFilters.heightText);
    }

    @Test
    public void resetDefaultsLeavesOneDefaultEachTimeItRuns() {
        SearchFilters.resetDefaults();
        SearchFilters.ageDefaultIds.add(30);
        // The second run follows a manually added 30, so the expected [-1] shows that
        // resetDefaults clears each list before putting the default back.
        SearchFilters.resetDefaults();

        assertEquals(Arrays.asList(-1), SearchFilters.ageDefaultIds);
        assertEquals(Arrays.asList(0), SearchFilters.incomeDefaultIds);
        assertEquals("Any", SearchFilters.maritalValueText);
        assertEquals("Eating - Any / Drinking - Any / Smoking - Any", SearchFilters.smokingValue);
    }

    @Test
    public void sortRefineSlotResetLeavesTheOtherSlots() {
        SortRefineDataStore store = new SortRefineDataStore();
        store.REFINECHANGES[0] = "1";
        store.REFINECHANGES[3] = "1";
        store.CASTELIST[3] = new ArrayList<>(Arrays.asList(5));
        store.startage[3] = 21;

        // Only slot 3 is reset; slot 0 keeps its "1" until resetSortRefineValue clears every slot.
        store.resetParticularSortRefineValue(3);

        // The reset values of a slot are " " for REFINECHANGES, null for CASTELIST and 0 for
        // startage.
        assertEquals(" ", store.REFINECHANGES[3]);
        assertNull(store.CASTELIST[3]);
        assertEquals(0, store.startage[3]);
        assertEquals("1", store.REFINECHANGES[0]);
        store.resetSortRefineValue();
        assertEquals(" ", store.REFINECHANGES[0]);
    }
}
