package com.seldenor.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.BmToast;
import com.seldenor.home.BaseActivity;
import com.seldenor.socketchat.SocketChatWindow;

/**
 * The chat buddy list screen: ChatBuddyMainFrag (the three groups) in chat_frame; a group's "more"
 * swaps in ChatBuddySubFrag (Matching set), and back brings the groups again. chatBuddyPageType is 0
 * while a list is loading and 1 once it has answered. A tapped member opens SocketChatWindow: a paid
 * member's chat directly (the fragment checks the buddy is online), a free member's as the free trial
 * chat (FreeMemberChatTrail), as the other chat starters do.
 */
public class ChatBuddyActivity extends BaseActivity {
    public static int chatBuddyPageType;
    public static boolean Matching;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_buddy_activity);
        setToolbarTitle(getString(R.string.tab_chat));
        Matching = false;
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.chat_frame, new ChatBuddyMainFrag()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (Matching) {
            Matching = false;
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.chat_frame);
            androidx.fragment.app.FragmentTransaction ftm = getSupportFragmentManager().beginTransaction();
            if (shown != null) ftm.remove(shown);
            ftm.add(R.id.chat_frame, new ChatBuddyMainFrag());
            ftm.commit();
        } else {
            super.onBackPressed();
        }
    }

    public void showCommonWarn(String msg, int duration) {
        BmToast.createToast(this, msg, duration);
    }

    public void InvokePaidMember(Activity context, String memId, String name, String photo, String basicView) {
        if (AppState.getInstance().getChatEnable() == 2) {
            context.startActivity(chatIntent(context, memId, name, photo, basicView));
        }
    }

    public void InvokeFreeMember(Activity context, String memId, String name, String photo, String basicView) {
        Intent intent = chatIntent(context, memId, name, photo, basicView);
        intent.putExtra("FreeMemberChatTrail", 1);
        context.startActivity(intent);
    }

    private Intent chatIntent(Activity context, String memId, String name, String photo, String basicView) {
        Intent intent = new Intent(context, SocketChatWindow.class);
        intent.putExtra("MemID", memId);
        intent.putExtra("MemName", name);
        intent.putExtra("MemPhoto", photo);
        intent.putExtra("MemCity", basicView);
        return intent;
    }
}
