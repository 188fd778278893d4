/*
 * Shows a call-preference screen. On creation it posts request 1257 to fetch the options and the
 * current choice, then adds one radio button per option to the callme_15_days container. Tapping a
 * button sends request 1258 with that button's id, which is the option's key, and a toast follows
 * if the server reports success. Both requests are enqueued with this activity as listener, so
 * onReceiveResult tells them apart only by request code. The progress bar is shown before the
 * fetch and hidden when the fetch result or an error arrives.
 */
package com.seldenor.settings;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.GenericResponse;
import app.model.PrivacySettings;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SettingsCallPreferences extends BaseActivity implements ResponseListener, View.OnClickListener {
    public Context mContext;
    public Handler handler;
    public ProgressBar settings_progress;
    /**
     * Passed to both enqueue calls, so both responses come back to onReceiveResult and
     * onReceiveError on this activity.
     */
    public ResponseListener mListener = this;
    /**
     * Created once per activity instance during field initialization, before onCreate runs, and
     * reused for both requests.
     */
    public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_callpreferences);
        mContext = this;
        setToolbarTitle(getResources().getString(R.string.call_preferences));
        // Runs after the layout is set, because initPage looks up the progress bar in that layout.
        initPage();
    }

    private void initPage() {
        settings_progress = findViewById(R.id.settings_progress);

        // A Handler created on the main thread posts to the main looper, so the request is queued
        // to run after onCreate returns rather than inside it.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                settings_progress.setVisibility(View.VISIBLE);
                Bundle b = new Bundle();
                b.putString("urlConstant", "UNSUBSCRIBE_DONTCALL");

                StringBuilder builder = new StringBuilder();
                // UiHelper fills the builder with its id text and then "~", and the app version
                // code is appended next; request 1258 builds the same first argument.
                UiHelper.appendMatriIdThenString(builder, "~");
                Call<PrivacySettings> call = RetroApiCall.unsubscribecall(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1257, new String[]{"UNSUBSCRIBE_DONTCALL"})));
                // 1257 is both the URL key and the request code that onReceiveResult switches on,
                // so changing one without the other leaves the response unhandled.
                ApiClient.getInstance().enqueue(call, mListener, 1257);

            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Uses the same slide animation as the toolbar home button, so both ways of leaving look
        // the same.
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar home arrow closes the screen the way back does, and returning true marks
            // the event as handled; other items go to BaseActivity.
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only on first creation, so returning to this screen is
        // counted again.
        AnalyticsManager.sendScreenViewFA(this, "Privacy/Callpreferences");
    }

    @Override
    public void onClick(View view) {
        // onReceiveResult sets each radio button's id to its option key, so the clicked view's id
        // is the key sent to the server.
        callDontCallStateChangedApi(view.getId());
    }

    private void callDontCallStateChangedApi(final int selectedId) {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiHelper.appendMatriIdThenString(builder, "~");
                // Sends the chosen key as the second URL parameter under request code 1258; for
                // example, tapping the button for key 5 sends "5".
                Call<GenericResponse> call = RetroApiCall.unsubscribecallaction(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1258, new String[]{"UNSUBSCRIBE_DONTCALL_CLIECKED", Integer.toString(selectedId)})));
                ApiClient.getInstance().enqueue(call, mListener, 1258);
            }
        });
    }

    @Override
    public void onReceiveError(int reqCode, String mErrMsg) {
        // Only the progress bar changes on an error; no message is shown and any radio group
        // already added stays in place.
        settings_progress.setVisibility(View.GONE);
    }

    @Override
    public void onReceiveResult(int reqCode, Response response, String retrofitCallType) {
        PrivacySettings data;
        if (response != null) {
            switch (reqCode) {
                case 1258:
                    GenericResponse changeResponse = null;
                    try {
                        changeResponse = ApiClient.getInstance().parseResponse(response, GenericResponse.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The toast appears only when RESPONSECODE is 1 and ERRCODE is 0 together; a
                    // parse failure or any other code pair leaves the screen unchanged.
                    if (changeResponse != null && changeResponse.RESPONSECODE == 1 && changeResponse.ERRCODE == 0) {
                        Toast.makeText(getApplicationContext(), "Successfully updated!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1257:
                    data = null;
                    try {
                        data = ApiClient.getInstance().parseResponse(response, PrivacySettings.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A failed parse leaves data null, and hiding the progress bar here stops a
                    // spinner from showing with no options under it.
                    if (data == null) {
                        settings_progress.setVisibility(View.GONE);
                        break;
                    }
                    RadioGroup rg = new RadioGroup(this);
                    rg.setOrientation(LinearLayout.VERTICAL);
                    Display display = getWindowManager().getDefaultDisplay();
                    final DisplayMetrics metrics = new DisplayMetrics();
                    // The screen width in pixels becomes each button's width, so every row and its
                    // end-side radio drawable span the full screen.
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int width = metrics.widthPixels;
                    // Option 5 is listed first, followed by the remaining options
                    String dontcallNiLegi = data.DONTCALL.get(5);
                    data.DONTCALL.remove(5);
                    // LinkedHashMap keeps insertion order, so key 5 comes first and the rest
                    // follow in DONTCALL's own iteration order; if DONTCALL iterates 1,2,3,4,5,
                    // the buttons read 5,1,2,3,4.
                    LinkedHashMap<Integer, String> responseMap = new LinkedHashMap<Integer, String>();
                    responseMap.put(5, dontcallNiLegi);
                    responseMap.putAll(data.DONTCALL);
                    for (Map.Entry<Integer, String> entry : responseMap.entrySet()) {
                        int key = entry.getKey();
                        String value = entry.getValue();

                        RadioButton rdbtn = new RadioButton(this);
                        // The id doubles as the option key that onClick reads back.
                        rdbtn.setId(key);
                        rdbtn.setText(value);
                        // Hides the standard radio circle and draws refine_radio_btn at the end of
                        // the text instead.
                        rdbtn.setButtonDrawable(android.R.color.transparent);
                        rdbtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.refine_radio_btn, 0);
                        rdbtn.setPadding(0, 10, 0, 10);
                        rdbtn.setGravity(Gravity.CENTER_VERTICAL);
                        rdbtn.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle));
                        rdbtn.setWidth(width);
                        // Marks the server's current choice; when a checked button is added to the
                        // RadioGroup, it becomes the group's checked id.
                        if (key == data.OPTIONSELECTED) {
                            rdbtn.setChecked(true);
                        } else {
                            rdbtn.setChecked(false);
                        }
                        rdbtn.setOnClickListener(this);
                        rg.addView(rdbtn);
                    }
                    ViewGroup container = (ViewGroup) findViewById(R.id.callme_15_days);
                    // The group is appended to the container, so each successful 1257 result adds
                    // one more group; initPage sends that request once per onCreate.
                    container.addView(rg);

                    settings_progress.setVisibility(View.GONE);
                    break;
            }

        }
    }

}
