/*
 * Forwards the trust-badge dialog's dismissal to an optional callback, handing it the dialog that
 * PopupManager holds. badgeButton is stored but never read here.
 */
package popups;

import android.content.DialogInterface;
import android.widget.TextView;

import com.seldenor.trustbadge.DismissCallBackInterface;

/** However the trust-badge popup closes, the caller's callback runs once with it. */
public class BadgeDismissListener implements DialogInterface.OnDismissListener {
    public final PopupManager dialogs;
    public final TextView badgeButton;
    public final DismissCallBackInterface callback;

    public BadgeDismissListener(PopupManager popupManager, TextView badgeButton, DismissCallBackInterface callback) {
        this.dialogs = popupManager;
        this.badgeButton = badgeButton;
        this.callback = callback;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // A null callback makes the dismissal do nothing here.
        if (callback != null) {
            callback.dismissCallBack(PopupManager.getTrustBadgeDialog(dialogs));
        }
    }
}
