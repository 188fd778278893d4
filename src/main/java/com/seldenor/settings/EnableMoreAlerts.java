/*
 * Reads the two current choices from the EINOTIFY and PMNOTIFY extras, checks the matching radio
 * buttons, and routes taps through the EnableMoreAlertsBinding handler to onAlertTypeChanged. Each
 * recognised tap updates its field and rebuilds the full thirteen-value list with settingsWith.
 * That list is stored under "SetNotification" and then sent with request code 1221. Both reply
 * callbacks are empty, so the stored value stays whether or not the server accepts it.
 */
package com.seldenor.settings;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityEnableMoreAlertsBinding;
import com.seldenor.home.BaseActivity;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.GenericResponse;
import app.params.RequestParamsBuilder;
import app.prefs.PreferenceStore;
import app.util.UiHelper;
import retrofit2.Call;
import retrofit2.Response;

/**
 * "More alerts" of the notification settings: whether received interests (setting 12) and
 * personal messages (setting 13) are notified at once (1) or clubbed into one alert (2). A change
 * is saved at once with the whole settings list, as NotificationSettings sends it (1221).
 */
public class EnableMoreAlerts extends BaseActivity implements EnableMoreAlertsBinding.EnableMoreAlertsCallBack, ResponseListener {
    /**
     * The two values written at positions 12 and 13 of the settings list.
     */
    public static final int INSTANT = 1, CLUBBED = 2;

    public ActivityEnableMoreAlertsBinding mBinding;
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);
    /**
     * The current choice for each setting; each tap updates one of them and sends both.
     */
    public int eiNotify, pmNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_enable_more_alerts);
        EnableMoreAlertsBinding handler = new EnableMoreAlertsBinding();
        handler.enableMoreAlertsCallback(this);
        mBinding.setEnableMoreAlertNotify(handler);
        // A missing or non-numeric extra reads as INSTANT through parse.
        eiNotify = parse(getIntent().getStringExtra("EINOTIFY"));
        pmNotify = parse(getIntent().getStringExtra("PMNOTIFY"));
        // Any value other than CLUBBED checks the instant button, so a value of 3 shows as instant
        // while the field still holds 3 until the member taps.
        mBinding.EIInstant.setChecked(eiNotify != CLUBBED);
        mBinding.EIClub.setChecked(eiNotify == CLUBBED);
        mBinding.PmInstant.setChecked(pmNotify != CLUBBED);
        mBinding.PmClub.setChecked(pmNotify == CLUBBED);
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or on non-digit text; both cases are
     * caught here and read as INSTANT.
     */
    private static int parse(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return INSTANT;
        }
    }

    @Override
    public void onAlertTypeChanged(View v) {
        // Taps from any other view return before anything is stored or sent.
        if (v == mBinding.EIInstant) eiNotify = INSTANT;
        else if (v == mBinding.EIClub) eiNotify = CLUBBED;
        else if (v == mBinding.PmInstant) pmNotify = INSTANT;
        else if (v == mBinding.PmClub) pmNotify = CLUBBED;
        else return;
        String params = settingsWith(eiNotify, pmNotify);
        // Stored before the request is built and sent, so the next settingsWith call builds on
        // this list even if the server call fails.
        new PreferenceStore().put("SetNotification", params);
        StringBuilder builder = new StringBuilder();
        // The first argument is the member-id prefix followed by "~" and then the app version
        // code.
        UiHelper.appendMatriIdThenString(builder, "~");
        Call<GenericResponse> call = RetroApiCall.managenotificationupdate(builder.append(Constants.APPVERSIONCODE).toString(), new RequestParamsBuilder().buildRequestParams("NOTIFICATION_SETTINGS_ACTION", new String[]{params}));
        ApiClient.getInstance().enqueue(call, this, 1221);
    }

    /** The stored settings list ("v1~...~v13", all on when none is stored) with 12 and 13 replaced. */
    public static String settingsWith(int ei, int pm) {
        // For example, stored "1~2~1" with ei 2 and pm 1 gives "1~2~1~1~1~1~1~1~1~1~1~2~1":
        // positions 1 to 3 come from the stored list, 4 to 11 default to "1", and 12 and 13 take
        // the arguments. Stored values beyond the thirteenth are dropped.
        String stored = (String) new PreferenceStore().get("SetNotification", "");
        String[] values = stored == null || stored.isEmpty() ? new String[0] : stored.split("~");
        StringBuilder out = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            String value = i == 12 ? String.valueOf(ei) : i == 13 ? String.valueOf(pm) : i <= values.length ? values[i - 1] : "1";
            // The "~" goes only before values 2 to 13, so the result has no leading or trailing
            // separator.
            out.append(i > 1 ? "~" : "").append(value);
        }
        return out.toString();
    }

    @Override
    public void onReceiveResult(int reqId, Response response, String urlString) {
    }

    @Override
    public void onReceiveError(int reqId, String error) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
