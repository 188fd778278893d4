package popups;

import android.app.Dialog;
import android.view.View;

import com.seldenor.common.ExceptionTrack;

/** The button of the popup's plain dialog: closes the dialog and hands it to the caller's callback. */
public class DialogButtonClickListener implements View.OnClickListener {
    public final PopupManager dialogs;
    public final VoiceCallCallback callback;

    public DialogButtonClickListener(PopupManager popupManager, VoiceCallCallback callback) {
        this.dialogs = popupManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        try {
            Dialog dialog = dialogs.dialog;
            dialogs.dismissDialog(dialog);
            callback.voiceCallBack(dialog);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
