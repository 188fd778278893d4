/*
 * Shows the member's stored notifications as a paged list whose rows live in the shared
 * NotificationUtil.ITEMS list, with read offset NotificationUtil.STLIMIT. onCreateView resets both
 * and loads the first page; later calls to retriveFromSqllite append further pages and decide
 * whether the view-more footer stays. addNotification adds a pushed item on top only while the
 * fragment is added, and updateActions and jsonNotificationData persist or report a changed item.
 * Every list change ends in refresh, which redraws the adapter and toggles the empty view.
 */
package com.seldenor.notification;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.socketchat.SocketChatDB;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The in-app notification centre: the member's notifications stored in the local chat database
 * (Bm_Notification), newest first, read NotificationUtil.ENDLIMIT rows at a time, with a
 * view-more footer while more rows may exist. Pushes add rows through addNotification.
 */
public class NotificationFragment extends Fragment {

    /** True while the last read filled a whole page, so a view-more footer is shown. */
    public static boolean VIEWMOREAVAILABLE = false;

    /**
     * Holds the most recently constructed fragment; set both by getInstance and by the
     * constructor.
     */
    private static NotificationFragment instance;

    public SocketChatDB notifydb;
    public NotificationRecyclerViewAdapter mAdapter;
    public RecyclerView mRecyclerView;
    public TextView mEmptyView;

    /**
     * Returns the last fragment constructed, creating one only when none exists yet.
     */
    public static synchronized NotificationFragment getInstance() {
        if (instance == null)
            instance = new NotificationFragment();
        return instance;
    }

    /**
     * Recording itself here makes getInstance return this fragment even when the system, not
     * getInstance, created it.
     */
    public NotificationFragment() {
        instance = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_list, container, false);
        mRecyclerView = view.findViewById(R.id.notification_list);
        mEmptyView = view.findViewById(R.id.notification_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        notifydb = new SocketChatDB(getActivity());
        // Registers this fragment with NotificationUtil so it can reach the list that is on
        // screen.
        NotificationUtil.getInstance().mNotifyfragment = this;
        // Clearing the shared items and zeroing the offset makes every new view start again from
        // the newest page instead of appending to rows from an earlier view.
        NotificationUtil.ITEMS.clear();
        NotificationUtil.STLIMIT = 0;
        mAdapter = new NotificationRecyclerViewAdapter(NotificationUtil.ITEMS, getActivity(), getActivity(), this, notifydb);
        mRecyclerView.setAdapter(mAdapter);
        retriveFromSqllite(NotificationUtil.STLIMIT, NotificationUtil.ENDLIMIT);
        // Advances the offset past the page just read; with ENDLIMIT 10, rows 0 to 9 are read here
        // and the next view-more read starts at row 10.
        NotificationUtil.STLIMIT += NotificationUtil.ENDLIMIT;
        return view;
    }

    /** Stores a notification that arrived (pagesource 1) and shows it on top when the list is open. */
    public void addNotification(Context context, int pagesource, Bundle bundle) {
        // Before onCreateView has run there is no database yet, so a new one is opened with the
        // caller's context.
        SocketChatDB db = notifydb != null ? notifydb : new SocketChatDB(context);
        NotificationUtil.NotificationItem item = NotificationUtil.createNotificationItem(pagesource, db, bundle);
        // The item is always created, but it is only inserted and redrawn while an adapter exists
        // and the fragment is attached.
        if (mAdapter != null && isAdded()) {
            NotificationUtil.addItem(1, item);
            refresh();
        }
    }

    /** Appends rows start..start+count-1 of the member's stored notifications. */
    public void retriveFromSqllite(int start, int count) {
        if (notifydb == null)
            notifydb = new SocketChatDB(getActivity());
        int read = 0;
        Cursor cursor = notifydb.retriveNotifications(AppState.getInstance().getMemberMatriID(), start, count);
        try {
            while (cursor.moveToNext()) {
                Bundle bundle = new Bundle();
                for (String column : SocketChatDB.NOTIFICATION_COLUMNS) {
                    int index = cursor.getColumnIndex(column);
                    // Only dateadded is read as a long, so a large timestamp is not cut down to an
                    // int. Null and text columns fall to getString, which yields null for a NULL
                    // value.
                    if (cursor.getType(index) == Cursor.FIELD_TYPE_INTEGER) {
                        if (column.equals("dateadded"))
                            bundle.putLong(column, cursor.getLong(index));
                        else
                            bundle.putInt(column, cursor.getInt(index));
                    } else {
                        bundle.putString(column, cursor.getString(index));
                    }
                }
                NotificationUtil.addItem(2, NotificationUtil.createNotificationItem(2, notifydb, bundle));
                read++;
            }
        } finally {
            // The cursor is closed even if building a row throws.
            cursor.close();
        }
        // A full page means more rows may exist. With count 10 and exactly 10 rows left, the
        // footer still shows, and the next read returns 0 rows and hides it.
        VIEWMOREAVAILABLE = read == count;
        refresh();
    }

    /**
     * Keeps an accepted (action 1) or declined (action 2) interest row as the adapter left it:
     * read, with its new text and actions.
     */
    public void updateActions(int action, NotificationUtil.NotificationItem item) {
        // Without a database, which exists only after onCreateView or a read, the change is not
        // persisted.
        if (notifydb == null)
            return;
        android.content.ContentValues cv = new android.content.ContentValues();
        cv.put("readstatus", 1);
        cv.put("message", item.CONTENT);
        cv.put("primary_cta", item.PRIMARY_CTA);
        cv.put("secondary_cta", item.SECONDARY_CTA);
        // The row is matched by three keys: msg_id against the item's TYPE, matriid against
        // MATRIID, and ngrpid against UNIQUE_ID.
        notifydb.sql_db.update(SocketChatDB.NOTIFICATION_TABLE, cv, "msg_id=? AND matriid=? AND ngrpid=?",
                new String[]{String.valueOf(item.TYPE), String.valueOf(item.MATRIID), String.valueOf(item.UNIQUE_ID)});
    }

    /** The socket payload telling the server that an item changed state (status 3: read). */
    public JSONObject jsonNotificationData(int status, NotificationUtil.NotificationItem item) {
        JSONObject json = new JSONObject();
        try {
            json.put("MatriId", AppState.getInstance().getMemberMatriID());
            json.put("NotifyIds", item.NOTIFY_IDS);
            json.put("GroupId", item.UNIQUE_ID);
            json.put("Type", item.TYPE);
            json.put("Status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void refresh() {
        if (mAdapter == null)
            return;
        mAdapter.notifyDataSetChanged();
        // The empty view shows only when the shared list has no rows; otherwise it is removed from
        // layout.
        if (mEmptyView != null)
            mEmptyView.setVisibility(NotificationUtil.ITEMS.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
