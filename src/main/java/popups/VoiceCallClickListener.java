/*
 * Sends a tap on the voice-call popup's button to the caller's VoiceCallCallback, together with
 * the voice-call dialog that PopupManager returns for the same manager.
 */
package popups;

import android.view.View;

import com.seldenor.common.ExceptionTrack;

/** "Call her/him" on the voice-call popup: hands the popup to the caller's callback. */
public class VoiceCallClickListener implements View.OnClickListener {
    public final PopupManager dialogs;
    public final VoiceCallCallback callback;

    public VoiceCallClickListener(PopupManager popupManager, VoiceCallCallback callback) {
        this.dialogs = popupManager;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        try {
            // Any exception from the callback, including its declared
            // UnsupportedEncodingException, is logged through ExceptionTrack and swallowed, so the
            // click handler always returns normally.
            callback.voiceCallBack(PopupManager.getVoiceCallDialog(dialogs));
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }
}
