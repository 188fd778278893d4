/*
 * Checks that the contextual promotion popup builds its title from the promo type and member name
 * extras. It also checks that its action starts the upgrade landing with that name, source 66 and
 * the IntermediateCall flag set to 1.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Bitmap;

import com.seldenor.ContextualPromotions;
import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The contextual upgrade popup after an action on a member leads to the upgrade landing. */
@RunWith(RobolectricTestRunner.class)
public class ContextualPromotionTest extends PaymentTestBase {

    @Test
    public void thePopupNamesTheMemberAndOpensTheUpgradeForThem() throws Exception {
        // The bitmap extra is a blank 8 by 8 image, enough to give the popup a photo to show.
        Intent promo = new Intent().putExtra("PROMO_TYPE", "SHORTLIST").putExtra("MEMBER_NAME", "Ravi")
                .putExtra("imagebitmap", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ContextualPromotions popup = Robolectric.buildActivity(ContextualPromotions.class, promo).setup().get();
        // Pending bindings run first, so the title text is set before it is read.
        popup.binding.executePendingBindings();
        assertEquals("Ravi shortlisted you", popup.binding.contextualPromoTitle.getText().toString());

        popup.binding.contextualAction.performClick();
        Intent upgrade = started(popup, UpgradeMain.class);
        assertNotNull(upgrade);
        assertEquals("Ravi", upgrade.getStringExtra("Member_Name"));
        // The source arrives as a string extra, not an int.
        assertEquals("66", upgrade.getStringExtra("source"));
        assertEquals(1, upgrade.getIntExtra("IntermediateCall", 0));
    }
}
