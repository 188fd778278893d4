package popups;

import android.view.View;

import com.seldenor.trustbadge.DismissCallBackInterface;

/** A tap on the popup's button hands the popup's confirm dialog to the caller's callback. */
public class DismissClickListener implements View.OnClickListener {
    public final PopupManager dialogs;
    public final DismissCallBackInterface callback;

    public DismissClickListener(PopupManager popupManager, DismissCallBackInterface callback) {
        this.dialogs = popupManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.dismissCallBack(dialogs.confirmDialog);
    }
}
