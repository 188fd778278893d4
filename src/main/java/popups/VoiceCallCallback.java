package popups;

import android.app.Dialog;

import java.io.UnsupportedEncodingException;

/** What a call popup's button does; it is given the popup, which it closes when done. */
public interface VoiceCallCallback {
    void voiceCallBack(Dialog dialog) throws UnsupportedEncodingException;
}
