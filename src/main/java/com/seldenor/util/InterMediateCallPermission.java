/*
 * Sits between an incoming voice-call signal and the call screen, holding the call until voice
 * permissions are granted. onCreate reads the CallSignalMessage from the "voiceCallObj" extra. On
 * API 23 and up, checkVoiceCallPermissions either forwards straight to WebViewActivity or starts a
 * ringtone or vibration, and onRequestPermissionsResult forwards once permissions are granted. The
 * ringing state in mediaPlayer, vibrate, mAudioManager and ringReceiver is shared with callDecline
 * and onDestroy, which stop whatever is still active; callDecline also reports a declined call to
 * the server and over the socket.
 */
package com.seldenor.util;

import RetrofitBase.BmApiInterface;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.socketchat.SocketEmitter;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.BaseResponse;
import app.model.CallSignalMessage;
import app.params.ApiUrlBuilder;
import app.util.UiHelper;

import androidx.collection.ArrayMap;

import retrofit2.Call;
import retrofit2.Response;

public class InterMediateCallPermission extends BaseActivity {
    public MediaPlayer mediaPlayer;
    /**
     * media_current_volume keeps the music-stream volume from before ringing so onDestroy can
     * restore it.
     */
    public int media_current_volume, media_max_volume;
    public Vibrator vibrate;
    public SocketEmitter mSocketEmitter;
    public CallSignalMessage mVoiceChatReceiverParser;
    public AudioManager mAudioManager;
    private BroadcastReceiver ringReceiver;
    /**
     * Created once at class load and shared by all instances.
     */
    public static BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSocketEmitter = new SocketEmitter();
        // Without the extra nothing happens and the activity stays open with no call to forward.
        if((getIntent().getSerializableExtra("voiceCallObj")) != null) {
            mVoiceChatReceiverParser = (CallSignalMessage) getIntent().getSerializableExtra("voiceCallObj");
            checkVoiceCallPermissions();
        }
    }

    private void checkVoiceCallPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // When checkPermissions returns 1 the call is forwarded at once without
                    // ringing; any other result starts ringing.
                    if (Constants.checkPermissions(InterMediateCallPermission.this, "VOICE") == 1) {
                        moveVoiceCallActivity(mVoiceChatReceiverParser);
                    } else {
                        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                        // MediaPlayer.create returns null when the default ringtone cannot be
                        // prepared, which falls back to vibration.
                        mediaPlayer = MediaPlayer.create(BmAppstate.getInstance().getContext(), sound);
                        if(mediaPlayer == null)
                        {

                            vibrate = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            long[] pattern = { 0, 500, 1000 };
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // On API 26 and up this is a single 500 ms pulse.
                                vibrate.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                // Below API 26 the pattern repeats from index 0: no delay, 500 ms
                                // on, 1000 ms off, until cancel is called.
                                vibrate.vibrate( pattern, 0);

                            }
                        }
                        else
                        {
                            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                            // get the current ring volume
                            int linear = mAudioManager.getStreamVolume(AudioManager.STREAM_RING);

                            // Ring volumes up to 7 are doubled before being applied to the music
                            // stream, so 5 becomes 10; 8 and above are used as is.
                            if (linear <= 7) {
                                linear = linear * 2;
                            }

                            // Saved before the change so onDestroy can put the music stream back.
                            media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                            //Set the ring tone to higher voice
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, linear, 0);
                            // Restarting on completion makes the ringtone loop until it is
                            // stopped.
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer player) {
                                    mediaPlayer.start();
                                }
                            });
                            mediaPlayer.start();
                        }
                        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
                        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                        intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                        // Any of the three actions stops the ringtone, not only screen off. The
                        // receiver unregisters itself when it has a player to stop, otherwise at destroy.
                        ringReceiver = new BroadcastReceiver() {
                            @Override
                            public void onReceive(Context context, Intent intent) {
                                // After the screen-off branch releases the player and nulls the
                                // field, the general check below finds it null, so release and
                                // unregister happen once; vibration is not stopped here.
                                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                        unregisterReceiver(this);
                                        ringReceiver = null;
                                    }
                                }
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                    unregisterReceiver(this);
                                    ringReceiver = null;
                                }
                            }
                        };
                        // Registered only on the path where permissions are still missing.
                        registerReceiver(ringReceiver, intentFilter);
                    }
                }
            });
        } else {
            moveVoiceCallActivity(mVoiceChatReceiverParser);
        }
    }
    /**
     * Sends this call's action to the server with the receiver's member id, token and app version;
     * callDecline passes "3".
     */
    private void insertCallStatus(CallSignalMessage callSignalMessage,String callAction){
        ArrayMap<String,String> paramMap = new ArrayMap<> ();
        paramMap.put("ID",callSignalMessage.uId);
        paramMap.put("RECEIVERID", AppState.getInstance().getMemberMatriID());
        paramMap.put("OUTPUTTYPE", "2");
        paramMap.put("APPTYPE", String.valueOf(Constants.APPTYPE));
        paramMap.put("ENCID",ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
        paramMap.put("TOKENID", AppState.getInstance().getMemberTokenID());
        paramMap.put("CALLACTION",callAction);
        paramMap.put("CALLTYPE","2");
        paramMap.put("CALLDURATION","0");
        paramMap.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));

        StringBuilder builder = new StringBuilder();
        // The path argument is whatever appendMatriIdThenString writes with "~", followed by the
        // app version code.
        UiHelper.appendMatriIdThenString(builder, "~");
        Call<BaseResponse> call =  RetroApiCall.insertCallStatus(builder.append(Constants.APPVERSIONCODE).toString(), paramMap);
        // Enqueued with request id 1404; the listener ignores both the result and errors.
        ApiClient.getInstance().enqueue(call, new ResponseListener() {
            @Override
            public void onReceiveResult(int requestId, Response response, String resultdata) {
            }
            @Override
            public void onReceiveError(int retrofitErrorType, String errorMessage) {
            }
        }, 1404);
    }
    private void moveVoiceCallActivity(CallSignalMessage voiceparser) {
        // A null message leaves this activity open and starts nothing.
        if (voiceparser != null) {
            Intent streamintent = new Intent(InterMediateCallPermission.this,WebViewActivity.class);
            // Stored in a shared static so other code can read the current call's receiver id.
            Constants.VOIP_RECEIVER_ID=voiceparser.uId;
            streamintent.putExtra("WebViewTymlivepe", 1406);
            streamintent.putExtra("PARTNER","PARTNER_ID");
            streamintent.putExtra("session_description", voiceparser.getrtcSDP());
            streamintent.putExtra("obj",voiceparser);
            startActivity(streamintent);
            // Finishing removes this activity so back navigation does not return to the waiting
            // screen.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Empty results, as Android delivers when a request is interrupted, count as a denial.
        boolean Deny = grantResults.length == 0;
        switch (requestCode) {
            // Only request code 131 is handled; other codes are ignored.
            case 131:
                for (int permissionCount = 0; permissionCount < permissions.length; permissionCount++) {
                    // Any single denied permission makes the whole request denied.
                    if( grantResults[permissionCount] != PackageManager.PERMISSION_GRANTED )
                    {
                        Deny = true;
                    }
                }
                if (Deny) {
                    // On denial the ringing keeps going and the activity stays open.
                    Constants.showPermissionpathpopup(this, "VOICE");
                } else {
                    // Ringing is stopped before forwarding to the call screen.
                    if (vibrate != null) {
                        vibrate.cancel();
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                    }
                    moveVoiceCallActivity(mVoiceChatReceiverParser);
                    // Clears the shared pending-permission list after success.
                    Constants.permissionsList.clear();
                    // moveVoiceCallActivity already finishes when the message is non-null; this
                    // also covers the null case.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases whatever ringing state is still held, whichever path ended the activity.
        super.onDestroy();
        if (vibrate != null) {
            vibrate.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (mAudioManager != null) {
            // mAudioManager is only set on the ringtone path, so the music volume is restored only
            // when it was changed.
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,media_current_volume,0);
            mAudioManager = null;
        }
        if (ringReceiver != null) {
            // Unregistered here only if the receiver did not already remove itself.
            unregisterReceiver(ringReceiver);
            ringReceiver = null;
        }
    }

    /**
     * Stops ringing, reports action "3" to the server, emits it over the socket, then finishes.
     * Both reports read fields of the call message from onCreate, so that message must be present.
     */
    public void callDecline(){
        if (vibrate != null) {
            vibrate.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        insertCallStatus(mVoiceChatReceiverParser,"3");
        // Passes the same "2" and "3" values that insertCallStatus sends as CALLTYPE and
        // CALLACTION.
        mSocketEmitter.emitVoiceCall(mVoiceChatReceiverParser.rtcId,mVoiceChatReceiverParser.uId, "", "","","2","","3");
        finish();
    }
}
