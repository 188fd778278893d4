/*
 * Keeps one list of conversations that this fragment fills and SocketChatResultAdapter shows.
 * Every resume refills it from the socket's acknowledgement. Taps either open a conversation or,
 * once selection has begun, toggle rows in the adapter's delete set. The adapter holds the
 * selected positions (deleteFromListView), and isLongClickEvent follows whether that set is
 * non-empty, which decides whether the Delete text shows. Socket answers arrive off the main
 * thread and are posted through mainHandler before the list or any view is touched.
 */
package com.seldenor.socketchat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.chat.ChatBuddyActivity;
import com.seldenor.common.ExceptionTrack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.model.MessageList;
import io.socket.client.Ack;

/**
 * The chat tab: the member's conversations (one row each: the partner, the last message, its time,
 * read ticks or the unread count), asked of the chat server over the socket ("MyChatList", answered
 * by acknowledgement with a MessageList). A tap opens the conversation in SocketChatWindow; a long
 * press starts selecting rows (isLongClickEvent), taps then toggle rows, and Delete clears the
 * selected conversations ("ClearConversation" for each). "Members online" opens the buddy list.
 */
public class ChatFragment extends Fragment implements SocketChatResultAdapter.OnItemClickListner {
    /**
     * True while selection is on. The long-press listener checks it, so a further long press
     * during selection does not start selection again.
     */
    public boolean isLongClickEvent = false;
    /**
     * Filled in place by showList and deleteSelected and never reassigned; each change is followed
     * by notifyDataSetChanged on the adapter that was given this list.
     */
    public final ArrayList<MessageList.MessageItem> conversations = new ArrayList<>();
    public SocketChatResultAdapter adapter;
    public RecyclerView recyclerView;
    public TextView emptyText, deleteText;
    /**
     * The MyChatList acknowledgement runs off the main thread, so its result is posted here before
     * showList touches views.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_list_fragment, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.chat_list_recycler);
        emptyText = (TextView) view.findViewById(R.id.chat_list_empty);
        deleteText = (TextView) view.findViewById(R.id.chat_list_delete);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SocketChatResultAdapter(this, getActivity(), conversations, 0);
        adapter.setonclicklistner(this);
        recyclerView.setAdapter(adapter);
        // RecyclerView has no long-press callback of its own, so a GestureDetector watches the
        // list's touches; onLongPress maps the touch point to the row view under it and that row's
        // adapter position.
        final GestureDetector longPress = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && !isLongClickEvent) {
                    startSelection(recyclerView.getChildAdapterPosition(child));
                }
            }
        });
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false only observes the touch and lets it go on to the rows, so
                // ordinary taps and scrolling keep working.
                longPress.onTouchEvent(e);
                return false;
            }
        });
        view.findViewById(R.id.chat_list_buddies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChatBuddyActivity.class));
            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from an opened conversation or the buddy list
        // shows the server's current list.
        loadConversations();
    }

    /** Asks the chat server for the conversation list; without a connected socket, says there is none. */
    public void loadConversations() {
        // With no socket, or one that is not connected, no answer can come, so showList(null)
        // empties the list and shows the default empty text at once.
        if (AppState.getInstance().mSocket == null || !AppState.getInstance().mSocket.connected()) {
            showList(null);
            return;
        }
        JSONObject request = new JSONObject();
        try {
            // A failure here is only logged, and the request is still sent.
            request.put("userid", AppState.getInstance().getMemberMatriID());
        } catch (JSONException e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
        AppState.getInstance().mSocket.emit("MyChatList", request, new Ack() {
            @Override
            public void call(Object... args) {
                // The first acknowledgement argument is the list as JSON and is parsed into
                // MessageList on this thread. A missing or null argument becomes null, which
                // showList treats as no conversations.
                final MessageList list = args.length > 0 && args[0] != null
                        ? new Gson().fromJson(args[0].toString(), MessageList.class) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showList(list);
                    }
                });
            }
        });
    }

    public void showList(MessageList list) {
        // The answer can arrive after the fragment has left its activity; isAdded stops getString
        // and the view updates from running then.
        if (!isAdded()) return;
        conversations.clear();
        // Rows live under RECORDLIST's "RECORDDET" key, and any missing level leaves the list
        // empty.
        if (list != null && list.RECORDLIST != null && list.RECORDLIST.get("RECORDDET") != null) {
            conversations.addAll(list.RECORDLIST.get("RECORDDET"));
        }
        // Positions selected before the reload would point at different rows afterwards, so the
        // adapter's selection is dropped.
        adapter.clearArrayForDelete();
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        if (conversations.isEmpty()) {
            // The server's OUTPUTMESSAGE is preferred as the empty text; with no message, or no
            // answer at all, the local chat_no_conversations string shows.
            emptyText.setText(list != null && list.OUTPUTMESSAGE != null ? list.OUTPUTMESSAGE : getString(R.string.chat_no_conversations));
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // Ignores a position that no longer matches a row, such as one from a row already removed.
        if (pos < 0 || pos >= conversations.size()) return;
        MessageList.MessageItem item = conversations.get(pos);
        Intent intent = new Intent(getActivity(), SocketChatWindow.class);
        intent.putExtra("MemID", item.MATRIID);
        intent.putExtra("MemName", item.NAME);
        intent.putExtra("MemPhoto", item.PHOTOURL);
        intent.putExtra("MemAge", item.AGE);
        intent.putExtra("MemCity", item.RESIDINGSTATE);
        intent.putExtra("BLOCKED", item.BLOCKED);
        intent.putExtra("IGNORED", item.IGNORED);
        // Only MSGFLAG 1 passes ReceivedMsg 1; any other value, for example 0 or 2, passes 0.
        intent.putExtra("ReceivedMsg", item.MSGFLAG == 1 ? 1 : 0);
        startActivity(intent);
    }

    /** A long press starts selecting; in selecting mode each tap adds or drops the row. */
    public void onitemSlectForDelete(int position) {
        if (position < 0 || position >= conversations.size()) return;
        // Toggles the row: a selected position is removed, an unselected one added. Example:
        // selecting row 2 and then tapping row 2 again empties the set, which turns
        // isLongClickEvent off and hides Delete.
        if (adapter.deleteFromListView().contains(position)) {
            adapter.removemChatToDelete(position);
        } else {
            adapter.setChatTodelet(position);
        }
        isLongClickEvent = !adapter.deleteFromListView().isEmpty();
        deleteText.setVisibility(isLongClickEvent ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    public void startSelection(int position) {
        // Set before the toggle so the first selected row starts selection mode;
        // onitemSlectForDelete then recomputes the flag from the selection set.
        isLongClickEvent = true;
        onitemSlectForDelete(position);
    }

    /** Clears each selected conversation on the server and drops it from the list. */
    public void deleteSelected() {
        // Items are collected first and removed after the loop, because removing by position
        // inside the loop would shift the positions still to be read.
        ArrayList<MessageList.MessageItem> removed = new ArrayList<>();
        for (Integer position : adapter.deleteFromListView()) {
            MessageList.MessageItem item = conversations.get(position);
            if (AppState.getInstance().mSocket != null) {
                // One ClearConversation is emitted per selected partner. Without a socket, the row
                // is still removed from the local list.
                AppState.getInstance().mSocket.emit("ClearConversation", SocketEmitter.jsonObjConversationStatus(item.MATRIID));
            }
            removed.add(item);
        }
        conversations.removeAll(removed);
        // Selection is reset along with the list, so no stale positions remain for the adapter.
        adapter.clearArrayForDelete();
        isLongClickEvent = false;
        deleteText.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
