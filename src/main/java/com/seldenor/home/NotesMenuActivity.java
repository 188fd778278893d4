/*
 * Loads the member's notes once in onCreate into two parallel lists, the parsed profiles and their
 * display strings, which the adapter and open() index by the same position. A deletion made on the
 * profile screen comes back through two static fields that onResume reads and then resets.
 * onCreate also resets them, so a flag left from an earlier visit cannot remove a row from the new
 * list.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.model.NotesListResponse;
import app.params.ApiUrlBuilder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The profiles the member keeps private notes on (request 1364, all of them), newest first. A tap
 * opens the profile with FROMPAGE NOTESMENU and the row's place; when the note is deleted there,
 * the profile sets delete_vp_flag and delated_pos, and the row goes when this list shows again.
 */
public class NotesMenuActivity extends BaseActivity implements ResponseListener {

    /**
     * These are set from outside this activity; delated_pos is an index into both notes and rows,
     * and -1 means none.
     */
    public static boolean delete_vp_flag = false;
    public static int delated_pos = -1;

    /**
     * notes and rows must keep the same length and order, because a tapped row's position picks
     * its profile.
     */
    private final List<NotesListResponse.NoteProfile> notes = new ArrayList<>();
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView empty;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notes_menu);
        empty = findViewById(R.id.notes_empty);
        progress = findViewById(R.id.notes_progress);
        ListView list = findViewById(R.id.notes_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(position));
        delete_vp_flag = false;
        delated_pos = -1;

        Call<NotesListResponse> call = ApiClient.getInstance().getNodeRetrofit().create(BmApiInterface.class).saveNotesAPI(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("GetSavedNotes", new String[]{"", "All"})));
        ApiClient.getInstance().enqueue(call, this, 1364);
        ApiClient.pendingCalls.add(call);
    }

    private void open(int position) {
        NotesListResponse.NoteProfile note = notes.get(position);
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.MatriId = note.MATRIID;
        data.Member_Name = note.NAME;
        data.PHOTOURL = note.THUMBNAME;
        data.inbox_photoviewer = "inbox_photoviewer";
        data.FromPage = "NOTESMENU";
        // The row index travels with the intent so the profile screen can report which row to
        // drop.
        data.notes_position = position;
        Constants.callViewProfile(this, data, false, 2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (delete_vp_flag) {
            // The bounds check skips a position that no longer fits, such as delated_pos 3 with
            // only 3 notes left; the flag is cleared either way.
            if (delated_pos >= 0 && delated_pos < notes.size()) {
                notes.remove(delated_pos);
                rows.remove(delated_pos);
                adapter.notifyDataSetChanged();
            }
            delete_vp_flag = false;
            delated_pos = -1;
            empty.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        progress.setVisibility(View.GONE);
        NotesListResponse answer = ApiClient.getInstance().parseResponse(response, NotesListResponse.class);
        // Both lists are cleared before they are refilled, so a reply replaces the list instead of
        // adding to it, and a failed or empty reply leaves it empty.
        notes.clear();
        rows.clear();
        if (answer != null && answer.RESPONSECODE == 1 && answer.NOTESLIST != null) {
            for (NotesListResponse.NoteProfile note : answer.NOTESLIST) {
                notes.add(note);
                // Each row is NAME (MATRIID), then the comments on a second line after HTML
                // conversion; a null comment gives an empty second line.
                rows.add(note.NAME + " (" + note.MATRIID + ")\n" + Constants.fromAppHtml(note.COMMENTS == null ? "" : note.COMMENTS));
            }
        }
        adapter.notifyDataSetChanged();
        empty.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        progress.setVisibility(View.GONE);
        // An error leaves the current list as it is and only shows the empty message.
        empty.setVisibility(View.VISIBLE);
    }
}
