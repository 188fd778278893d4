package popups;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.seldenor.common.ExceptionTrack;

/**
 * "Connect" on the call-patching popup: the caller's callback requests the call (and closes the
 * popup when the server answers). The popup is kept as the connect dialog meanwhile.
 */
public class ConnectClickListener implements View.OnClickListener {
    public final PopupManager dialogs;
    public final Button connectButton;
    public final TextView phoneNumberText;
    public final TextView secureText;
    public final TextView noteText;
    public final VoiceCallCallback callback;

    public ConnectClickListener(PopupManager popupManager, Button connectButton, TextView phoneNumberText, TextView secureText,
                                TextView noteText, VoiceCallCallback callback) {
        this.dialogs = popupManager;
        this.connectButton = connectButton;
        this.phoneNumberText = phoneNumberText;
        this.secureText = secureText;
        this.noteText = noteText;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        dialogs.connectDialog = PopupManager.getCallPatchingDialog(dialogs);
        try {
            callback.voiceCallBack(dialogs.connectDialog);
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
