/*
 * Opens the net banking panel from the payment options screen, checks the bank list it gets from
 * the test server, then picks a bank from the side list. The first package on the landing leads to
 * the options screen. Tapping the net banking row attaches NetBankingFrag, whose bankArrayList is
 * filled once the server answers.
 */
package com.seldenor.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.seldenor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Net banking: the backend's bank list, picked from the side list. */
@RunWith(RobolectricTestRunner.class)
public class NetBankingTest extends PaymentTestBase {

    @Test
    public void theBankListComesFromTheBackendWithoutTheClosedBanks() throws Exception {
        final UpgradeMain landing = Robolectric.buildActivity(UpgradeMain.class, new Intent()).setup().get();
        waitFor(() -> landing.upgrade_pkg_list.getChildCount() > 0);
        landing.upgrade_pkg_list.getChildAt(0).findViewById(R.id.pkg_row_pay).performClick();
        final PaymentOptions options = Robolectric.buildActivity(PaymentOptions.class,
                started(landing, PaymentOptions.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        options.findViewById(R.id.upgrade_net_bnk_txt_view_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final NetBankingFrag banks = (NetBankingFrag) options.getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
        // Advancing the looper clock by 600 ms lets delayed main-thread work run before the list
        // is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> banks.bankArrayList != null);
        // The list holds five banks and none of them is keyed IOB.
        assertEquals(5, banks.bankArrayList.size());
        for (PaymentArrayClass bank : banks.bankArrayList) {
            assertFalse("IOB".equals(bank.getKey()));
        }

        // the full list opens in the side drawer; a pick fills the field
        options.findViewById(R.id.select_bank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentSearchSelectList list = (PaymentSearchSelectList) options.getSupportFragmentManager().findFragmentById(R.id.pay_card_right_frame);
        ListView rows = list.listView;
        assertEquals(5, rows.getAdapter().getCount());
        // Clicking row 3 picks the fourth bank. The field then shows its name, and the fragment
        // keeps its key, AXIS, in selectedNetBankList.
        rows.performItemClick(rows.getChildAt(3), 3, 3);
        assertEquals("Axis Bank", ((TextView) options.findViewById(R.id.select_bank)).getText().toString());
        assertEquals("AXIS", banks.selectedNetBankList);
    }
}
