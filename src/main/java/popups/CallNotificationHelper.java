/*
 * Each unanswered call increases a stored counter and merges the caller into a stored JSON map of
 * caller id to display name. One notification is then rebuilt from both, so a later call replaces
 * the notification instead of adding another. Unless alreadyReported is set, the call is then
 * posted as missed under request code 1404, and the reply is ignored. The counter and map live in
 * PreferenceStore between calls; this class only ever adds to them.
 */
package popups;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.BaseResponse;
import app.model.CallSignalMessage;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The missed-call entry for an incoming voice call that closed without an answer (the in-call screen
 * left by the caller's end or a time-out): one combined notification (id 500) counting the missed
 * calls ("missed_call_count") and naming the callers ("callerID", sender id to name), the way
 * Push_notification keeps them; and the call reported as missed (insertCallStatus, 1404) unless
 * alreadyReported.
 */
public class CallNotificationHelper {
    /**
     * One shared instance; it keeps no fields, since all state sits in PreferenceStore.
     */
    public static final CallNotificationHelper INSTANCE = new CallNotificationHelper();

    public void handleUnansweredCall(Context context, CallSignalMessage call, boolean alreadyReported) {
        // A null call stores nothing, shows nothing and reports nothing.
        if (call == null) return;
        PreferenceStore store = new PreferenceStore();
        // The first call reads the default 0 and stores 1.
        int count = (int) store.getValue("missed_call_count", 0) + 1;
        store.setValue("missed_call_count", count);
        JSONObject callers;
        try {
            String saved = (String) store.getValue("callerID", null);
            callers = saved != null ? new JSONObject(saved) : new JSONObject();
            // Keys are caller ids, so a second call from the same caller overwrites that caller's
            // name while the count still rises: two calls from one caller give count 2 with one
            // name. Without a name the id is shown.
            callers.put(call.uId, call.sName != null ? call.sName : call.uId);
        } catch (JSONException e) {
            // If the saved text does not parse, the map restarts empty and is stored that way,
            // without this call's entry.
            callers = new JSONObject();
        }
        store.setValue("callerID", callers.toString());
        StringBuilder names = new StringBuilder();
        // Names are joined with commas in the map's iteration order.
        for (Iterator<String> keys = callers.keys(); keys.hasNext(); ) {
            if (names.length() > 0) names.append(",");
            names.append(callers.optString(keys.next()));
        }

        String channel = context.getString(R.string.channel_user_comm_id);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on; creating the same channel id again on each call is
        // allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channel, context.getString(R.string.missed_calls), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, HomeScreen.class);
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP reuses an
        // existing HomeScreen.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        open.putExtra("FromPushnotification", true);
        open.putExtra("voip_missed_call", "SearchMatchingProfiles");
        PendingIntent pending = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(count == 1 ? context.getString(R.string.missed_call) : count + " " + context.getString(R.string.missed_calls))
                .setContentText(names)
                .setAutoCancel(true)
                .setContentIntent(pending);
        // The fixed id 500 makes each new notification replace the previous one.
        manager.notify(500, builder.build());

        if (!alreadyReported) {
            ArrayMap<String, String> params = new ArrayMap<>();
            params.put("ID", call.uId);
            params.put("RECEIVERID", AppState.getInstance().getMemberMatriID());
            params.put("OUTPUTTYPE", "2");
            params.put("APPTYPE", String.valueOf(Constants.APPTYPE));
            // The report carries the member's id, its encrypted form and the session token, beside
            // fixed call codes and a duration of 0.
            params.put("ENCID", ApiUrlBuilder.encryptId(AppState.getInstance().getMemberMatriID()));
            params.put("TOKENID", AppState.getInstance().getMemberTokenID());
            params.put("CALLACTION", "1");
            params.put("CALLTYPE", "2");
            params.put("CALLDURATION", "0");
            params.put("APPVERSIONCODE", String.valueOf(Constants.APPVERSIONCODE));
            // TIMESTAMP is the call's own start time, not the time of this report.
            params.put("TIMESTAMP", call.callInitTime);
            BmApiInterface api = UiHelper.createService(BmApiInterface.class);
            Call<BaseResponse> request = api.insertCallStatus(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, params);
            // Both callbacks are empty, so a failed report is neither retried nor shown.
            ApiClient.getInstance().enqueue(request, new ResponseListener() {
                @Override
                public void onReceiveResult(int requestCode, Response response, String error) {
                }

                @Override
                public void onReceiveError(int requestCode, String error) {
                }
            }, 1404);
        }
    }
}
