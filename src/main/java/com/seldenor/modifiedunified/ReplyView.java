/*
 * Shows one received message and turns the row's action JSON into up to two buttons, each starting
 * a follow-up screen for a result. onCreate parses BUNDLEDATA, action picks the PRIMARYACTION and
 * SECONDARYACTION objects, and show hides a button that has none. The ids kept in primaryId and
 * secondaryId become the request codes. Whatever result the follow-up screen returns is passed
 * straight back by onActivityResult, which then closes this screen.
 */
package com.seldenor.modifiedunified;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

/**
 * A received message in full (extras MEMBERNAME, MEMBERID, MEMBERMESSAGE, MEMBERPHOTO,
 * PHOTOPROTECTED_STATUS, and BUNDLESTRING holding BUNDLEDATA, the row's COMMUNICATIONACTION as
 * JSON). Its buttons are that action's primary (reply 2 / accept 40: the reply screen) and
 * secondary (decline: the communication dialog); their result is handed back to the caller.
 */
public class ReplyView extends BaseActivity implements View.OnClickListener {
    /**
     * 0 when the action is absent; its button is then gone and can't be tapped.
     */
    public int primaryId, secondaryId;
    public String memberId, memberName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_view);
        memberId = getIntent().getStringExtra("MEMBERID");
        memberName = getIntent().getStringExtra("MEMBERNAME");
        ((TextView) findViewById(R.id.rv_member_name)).setText(memberName);
        String message = getIntent().getStringExtra("MEMBERMESSAGE");
        ((TextView) findViewById(R.id.rv_message)).setText(Constants.fromAppHtml(message == null ? "" : message));
        String photo = getIntent().getStringExtra("MEMBERPHOTO");
        // Without a photo the layout's own image stays.
        if (photo != null && !photo.isEmpty()) {
            Constants.loadGlideImage(this, photo, (ImageView) findViewById(R.id.rv_photo),
                    R.drawable.add_photo_m_75x75_avatar, R.drawable.add_photo_m_75x75_avatar, 1);
        }
        TextView primary = findViewById(R.id.rv_primary);
        TextView secondary = findViewById(R.id.rv_secondary);
        Bundle bundle = getIntent().getBundleExtra("BUNDLESTRING");
        String json = bundle == null ? null : bundle.getString("BUNDLEDATA");
        // A missing bundle, missing key or empty string leaves actions null, and both buttons are
        // then hidden.
        JsonObject actions = json == null || json.isEmpty() ? null : JsonParser.parseString(json).getAsJsonObject();
        JsonObject first = action(actions, "PRIMARYACTION");
        JsonObject second = action(actions, "SECONDARYACTION");
        show(primary, first);
        show(secondary, second);
        // action has already checked that "ID" exists, so get("ID") is not null here.
        primaryId = first == null ? 0 : first.get("ID").getAsInt();
        secondaryId = second == null ? 0 : second.get("ID").getAsInt();
        primary.setOnClickListener(this);
        secondary.setOnClickListener(this);
    }

    /** The named action: an object, or the first of a list. */
    private static JsonObject action(JsonObject actions, String name) {
        JsonElement value = actions == null ? null : actions.get(name);
        // An empty list keeps the array value, which fails isJsonObject below and gives null.
        if (value != null && value.isJsonArray() && value.getAsJsonArray().size() > 0) {
            value = value.getAsJsonArray().get(0);
        }
        // Requiring "ID" here is what lets onCreate read the id without a null check.
        return value != null && value.isJsonObject() && value.getAsJsonObject().has("ID") ? value.getAsJsonObject() : null;
    }

    private static void show(TextView button, JsonObject action) {
        if (action == null) {
            button.setVisibility(View.GONE);
        } else {
            // A missing LABEL leaves the button visible with blank text.
            button.setText(Constants.fromAppHtml(action.has("LABEL") ? action.get("LABEL").getAsString() : ""));
        }
    }

    @Override
    public void onClick(View v) {
        Intent next;
        int requestCode;
        // Only the two buttons have this listener, so any view that isn't the primary button is
        // the secondary one.
        if (v.getId() == R.id.rv_primary) {
            next = new Intent(this, reply_activity.class);
            // The primary screen always gets CommunicationId 2, whatever primaryId is; the action
            // id is used only as the request code (accept 40 gives 40).
            requestCode = primaryId;
            next.putExtra("CommunicationId", 2);
            next.putExtra("CommunicationMsg", getIntent().getStringExtra("MEMBERMESSAGE"));
            next.putExtra("PHOTOPROTECTED_STATUS", getIntent().getStringExtra("PHOTOPROTECTED_STATUS"));
        } else {
            next = new Intent(this, ViewCmmnDialogActivity.class);
            requestCode = secondaryId;
            next.putExtra("CommunicationId", secondaryId);
            next.putExtra("forDecline", 1);
        }
        next.putExtra("MatriId", memberId);
        next.putExtra("Member_Name", memberName);
        startActivityForResult(next, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result, including a cancel with null data, is forwarded unchanged; requestCode plays
        // no part.
        setResult(resultCode, data);
        finish();
    }
}
