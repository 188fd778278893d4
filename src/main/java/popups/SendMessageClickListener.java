/*
 * Sends a tap on the message popup's button to the caller's VoiceCallCallback, together with the
 * message dialog that PopupManager returns for the same manager.
 */
package popups;

import android.view.View;

import com.seldenor.common.ExceptionTrack;

/** "Send message" on the message popup: hands the popup to the caller's callback. */
public class SendMessageClickListener implements View.OnClickListener {
    public final PopupManager dialogs;
    public final VoiceCallCallback callback;

    public SendMessageClickListener(PopupManager popupManager, VoiceCallCallback callback) {
        this.dialogs = popupManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // Any exception from the callback, including its declared UnsupportedEncodingException, is
        // logged through ExceptionTrack and not rethrown, so the click always returns normally.
        try {
            callback.voiceCallBack(PopupManager.getMessageDialog(dialogs));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
