/*
 * Shows every member of one buddy group in a list and opens a chat when one is tapped. The
 * "CataType" argument picks the title, and the members come from ChatState.chatMessages.
 * ChatBuddyAdapter.bindChild fills each row, and a tap is passed to the host ChatBuddyActivity.
 * The list is read once, when the view is created, so it must already be filled by then.
 */
package com.seldenor.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;

import java.util.ArrayList;

import app.state.ChatState;

/**
 * The whole of one buddy group (its "more"): the members ChatBuddyMainFrag copied into
 * ChatState.chatMessages, titled by the group (CataType 1 shortlisted, 2 already contacted, 3
 * preferred). A tap opens the chat under the same rule as the groups' list.
 */
public class ChatBuddySubFrag extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_buddy_sub_layout, container, false);
        // With no arguments or no key the value is 1. Any value other than 2 or 3 gives the s_m
        // title.
        int cataType = getArguments() != null ? getArguments().getInt("CataType", 1) : 1;
        TextView title = (TextView) view.findViewById(R.id.chat_sub_title);
        title.setText(cataType == 2 ? R.string.a_c : cataType == 3 ? R.string.p_m : R.string.s_m);
        // A null shared list becomes an empty one. The adapter and the click handler share this
        // list, so their positions match.
        final ArrayList<ChatChildClass> members = ChatState.chatMessages != null ? ChatState.chatMessages : new ArrayList<ChatChildClass>();
        ListView list = (ListView) view.findViewById(R.id.chat_sub_list);
        list.setAdapter(new ArrayAdapter<ChatChildClass>(getActivity(), R.layout.chat_buddy_child_row, members) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is only rebound, not inflated again.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.chat_buddy_child_row, parent, false);
                }
                ChatBuddyAdapter.bindChild(getActivity(), convertView, members.get(position));
                return convertView;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                ChatChildClass ccc = members.get(position);
                // Name-only placeholder rows have no mId and are ignored, as is any tap when the
                // host is not ChatBuddyActivity.
                if (ccc.mId == null || ccc.mId.equals("") || !(getActivity() instanceof ChatBuddyActivity)) return;
                ChatBuddyActivity activity = (ChatBuddyActivity) getActivity();
                // A "P" member can chat only with someone "available" or "away". Any other state,
                // or null, shows the offline warning.
                if (AppState.getInstance().getMemberType().equals("P")) {
                    if ("available".equals(ccc.state) || "away".equals(ccc.state)) {
                        activity.InvokePaidMember(activity, ccc.mId, ccc.name, ccc.url, ccc.BasicView);
                    } else {
                        activity.showCommonWarn(getString(R.string.member_currently_offline), 1);
                    }
                } else {
                    activity.InvokeFreeMember(activity, ccc.mId, ccc.name, ccc.url, ccc.BasicView);
                }
            }
        });
        return view;
    }
}
