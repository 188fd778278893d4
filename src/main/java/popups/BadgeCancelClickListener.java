package popups;

import android.view.View;

import com.seldenor.trustbadge.DismissCallBackInterface;

/** The cancel action of the trust-badge popup closes it; its dismiss listener then tells the caller. */
public class BadgeCancelClickListener implements View.OnClickListener {
    public final PopupManager dialogs;
    public final DismissCallBackInterface callback;

    public BadgeCancelClickListener(PopupManager popupManager, DismissCallBackInterface callback) {
        this.dialogs = popupManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        PopupManager.getTrustBadgeDialog(dialogs).dismiss();
    }
}
