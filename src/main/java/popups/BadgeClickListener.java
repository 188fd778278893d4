/*
 * Handles taps on the trust-badge popup's action text. When the text equals the ok string, it
 * opens TrustBadgesActivity. In every case it dismisses the trust-badge dialog held by the shared
 * PopupManager.
 */
package popups;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.trustbadge.TrustBadgesActivity;

public class BadgeClickListener implements View.OnClickListener{
    public final PopupManager dialogs;
    public final TextView badgeButton;

    public BadgeClickListener(PopupManager popupManager, TextView button) {
        dialogs = popupManager;
        badgeButton = button;
    }

    @Override
    public void onClick(View view) {
        // The button's current label decides the action, so the msg argument given to
        // showTrustBadgeDialog chooses between opening the badges screen and just closing.
        if (badgeButton.getText().toString().equals(badgeButton.getContext().getString(R.string.ok))) {
            Intent i = new Intent(badgeButton.getContext(), TrustBadgesActivity.class);
            badgeButton.getContext().startActivity(i);
            PopupManager.getTrustBadgeDialog(dialogs).dismiss();
        } else {
            PopupManager.getTrustBadgeDialog(dialogs).dismiss();
        }
    }
}
