/*
 * Shows the drafts held in the shared AppState draftbasiclist as RecyclerView rows. It reads that
 * list afresh on every count and bind rather than keeping its own copy, so the activity must fill
 * the list before attaching or refreshing the adapter. An empty list still yields one row with the
 * no-data text. Each row click is passed, as the holder's adapter position, to the
 * OnItemClickListner set through setOnitemclicklistner.
 */
package com.seldenor.viewprofile;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;

import app.util.UiHelper;

public class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public Activity activity;
    /**
     * Must be set before any row is clicked, because each row's click handler calls it directly.
     */
    public OnItemClickListner mlistner;

    public DraftAdapter(Activity activity) {
        this.activity = activity;
    }

    // Sets the listener notified on row clicks
    public void setOnitemclicklistner(OnItemClickListner listner) {
        mlistner = listner;
    }

    @Override
    public int getItemCount() {
        // Returning the size of arraylist if drafts were found
        // Returning Count is 1 for display no data was found
        return AppState.getInstance().draftbasiclist.size() > 0 ? AppState.getInstance().draftbasiclist.size() : 1;
    }

    public void onClick(View v) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ViewHolderDraft item = (ViewHolderDraft) holder;

        // The empty case pairs with the count of 1 in getItemCount, so position 0 is the
        // placeholder row and only its title view gets text.
        if (AppState.getInstance().draftbasiclist.size() <= 0) {

            UiHelper.setTextFromActivityResource(activity, R.string.no_data, item.text);

        } else {

            // Assigning values to View from model Class
            item.text.setText(activity.getResources().getString(R.string.draft)+" "+(position+1));
            // Draft content goes through Constants.fromAppHtml before display, while the drafted
            // time is shown as stored. Rows are numbered from one, so position 0 shows the draft
            // label followed by 1.
            item.text1.setText(Constants.fromAppHtml(AppState.getInstance().draftbasiclist.get(position).DRAFTCONTENT));
            item.textdate.setText(AppState.getInstance().draftbasiclist.get(position).DRAFTEDTIME);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating the row layout and forwarding row clicks to the listener
        View v = UiHelper.inflateLayout(parent, R.layout.tabitem, parent, false);
        final ViewHolderDraft item = new ViewHolderDraft(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter position is -1 when the row is not bound, and the placeholder row
                // reports 0. DraftMsgActivity.onItemClick ignores both by checking the position
                // against the list size.
                mlistner.onItemClick(item.getAdapterPosition());
            }
        });
        return item;
    }

    /**
     * Viewholder for Draft
     */
    class ViewHolderDraft extends RecyclerView.ViewHolder {

        public TextView text, text1, textdate;
        public LinearLayout linear;

        public ViewHolderDraft(View itemView) {
            super(itemView);

            text = (TextView) itemView.findViewById(R.id.text);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            textdate = (TextView) itemView.findViewById(R.id.textdate);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);

        }
    }

    /**
     * Callback for row click events
     */
    public interface OnItemClickListner {
        public void onItemClick(int position);
    }
}
