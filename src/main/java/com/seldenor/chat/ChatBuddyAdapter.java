/*
 * Builds the rows of an expandable chat buddy list and filters them by typed text. The constructor
 * snapshots the unfiltered group-to-members map; the filter rebuilds a shown map from that
 * snapshot and swaps it into Collections. The views then read Collections through groupList.
 * groupList, gpColor and moreObj are indexed by the same group position and are never changed by
 * filtering.
 */
package com.seldenor.chat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat buddy list's adapter: one group row per ChatGroupClass with its "more" link (moreObj holds
 * one listener per group, in group order) and the group's members under it. gpColor[g] is 1 for a group
 * that has only its placeholder row (greyed title, no "more"). The filter keeps, in each group, the
 * members whose name or id contains the typed text; Collections/groupList always hold what is shown.
 */
public class ChatBuddyAdapter extends BaseExpandableListAdapter implements Filterable {
    public Activity context;
    public Fragment fragment;
    public List<ChatGroupClass> groupList;
    public Map<ChatGroupClass, List<ChatChildClass>> Collections;
    /**
     * Read only by the filter, so every search starts from the full member lists rather than from
     * the previous result.
     */
    public final Map<ChatGroupClass, List<ChatChildClass>> originalCollections;
    public ArrayList<View.OnClickListener> moreObj;
    public int[] gpColor;
    public Filter filter;

    public ChatBuddyAdapter(Activity context, Fragment fragment, List<ChatGroupClass> groupList,
                            Map<ChatGroupClass, List<ChatChildClass>> collections,
                            ArrayList<View.OnClickListener> moreObj, int[] gpColor) {
        this.context = context;
        this.fragment = fragment;
        this.groupList = groupList;
        this.Collections = collections;
        // The copy holds the same member lists as the caller's map. Publishing a filter result
        // replaces Collections but never touches this snapshot.
        this.originalCollections = new LinkedHashMap<>(collections);
        this.moreObj = moreObj;
        this.gpColor = gpColor;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChatChildClass> children = Collections.get(groupList.get(groupPosition));
        // A group with no entry in the current map shows as empty instead of failing.
        return children == null ? 0 : children.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Unlike getChildrenCount, this assumes the group has a list. The list view only asks for
        // positions below that count.
        return Collections.get(groupList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_buddy_group_row, parent, false);
        }
        ChatGroupClass group = groupList.get(groupPosition);
        TextView title = (TextView) convertView.findViewById(R.id.chat_group_name);
        TextView more = (TextView) convertView.findViewById(R.id.chat_group_more);
        title.setText(group.name);
        // gpColor must have an entry for every group position, or this throws.
        title.setTextColor(ContextCompat.getColor(context, gpColor[groupPosition] == 1 ? R.color.grey : android.R.color.black));
        // The link is hidden for a placeholder-only group or when no listener exists at this
        // position. For example, three groups but a two-item moreObj hides "more" on group 2.
        if (gpColor[groupPosition] == 1 || moreObj == null || groupPosition >= moreObj.size()) {
            more.setVisibility(View.GONE);
            // Recycled rows keep their old listener, so it is cleared along with hiding the link.
            more.setOnClickListener(null);
        } else {
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(moreObj.get(groupPosition));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.chat_buddy_child_row, parent, false);
        }
        bindChild(context, convertView, (ChatChildClass) getChild(groupPosition, childPosition));
        return convertView;
    }

    /** Fills a buddy row: name, basic view, the online-state icon and the photo. Shared with ChatBuddySubFrag. */
    public static void bindChild(Activity context, View row, ChatChildClass child) {
        TextView name = (TextView) row.findViewById(R.id.chat_buddy_name);
        TextView basic = (TextView) row.findViewById(R.id.chat_buddy_basicview);
        ImageView state = (ImageView) row.findViewById(R.id.chat_buddy_state);
        ImageView photo = (ImageView) row.findViewById(R.id.chat_buddy_photo);
        name.setText(child.name);
        // A row without a member id is a placeholder: only its name (the group's empty message) is
        // shown.
        if (child.mId == null || child.mId.equals("")) {
            basic.setVisibility(View.GONE);
            state.setVisibility(View.GONE);
            photo.setVisibility(View.GONE);
            return;
        }
        basic.setVisibility(View.VISIBLE);
        basic.setText(child.BasicView);
        photo.setVisibility(View.VISIBLE);
        Constants.loadGlideImage(context, child.url, photo, -1, R.color.grey, 1);
        // Only "available" and "away" get an icon; any other state, including null, hides it.
        if ("available".equals(child.state)) {
            state.setVisibility(View.VISIBLE);
            state.setImageResource(R.drawable.icn_web_avail);
        } else if ("away".equals(child.state)) {
            state.setVisibility(View.VISIBLE);
            state.setImageResource(R.drawable.icn_busy);
        } else {
            state.setVisibility(View.GONE);
        }
    }

    @Override
    public Filter getFilter() {
        // Built once and reused, so each search goes through the same Filter instance.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Matching is case-insensitive and ignores surrounding spaces; a null
                    // constraint behaves like an empty one.
                    String text = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                    Map<ChatGroupClass, List<ChatChildClass>> shown = new LinkedHashMap<>();
                    // Walks groupList rather than the snapshot, so every shown group gets an
                    // entry, even an empty list, and keeps its order.
                    for (ChatGroupClass group : groupList) {
                        List<ChatChildClass> all = originalCollections.get(group);
                        List<ChatChildClass> kept = new ArrayList<>();
                        if (all != null) {
                            for (ChatChildClass child : all) {
                                // With no text, every row passes, placeholders included. With text
                                // "m12", the member named Ravi with id M123 passes through its id.
                                // A placeholder passes this test through its null id but is
                                // dropped by the next check.
                                if (text.isEmpty() || child.mId == null
                                        || (child.name != null && child.name.toLowerCase().contains(text))
                                        || child.mId.toLowerCase().contains(text)) {
                                    if (text.isEmpty() || child.mId != null) kept.add(child);
                                }
                            }
                        }
                        shown.put(group, kept);
                    }
                    FilterResults results = new FilterResults();
                    results.values = shown;
                    // The count is the number of groups, not of matching members.
                    results.count = shown.size();
                    return results;
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Only the member lists change, so a group emptied by the search keeps its
                    // title row and colour.
                    Collections = (Map<ChatGroupClass, List<ChatChildClass>>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }
}
