/*
 * Binds each conversation record to a row and routes taps on its action buttons, by action id, to
 * methods of the hosting activity. onBindViewHolder takes the primary action from
 * COMMUNICATIONACTION.PRIMARYACTION and the secondary from the first SECONDARYACTION entry, using
 * id 0 when one is missing. bindAction hides any button whose id isn't positive. Taps and long
 * presses read the holder's adapter position when they happen, not when the row was bound, and
 * onAction drops a tap from a holder with no position. Action 40 leaves its record and id in
 * static fields before handing off.
 */
package com.seldenor.modifiedunified;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.model.CommunicationHistoryResponse;

/**
 * The rows of the conversation with one member (UniMoreConversationActivity): heading, content,
 * date, and the record's primary and secondary actions, which the activity carries out (reply,
 * accept a message, the communication dialog for accept/decline/reminder, send mail, read more,
 * matching profiles, the call display, photo and horoscope, requests of profile details). A long
 * press asks to delete the record.
 */
public class UniMoreConversationAdapter extends RecyclerView.Adapter<UniMoreConversationAdapter.ThreadHolder> {

    /** The record and action of the last "accept message" (40) tap, read back by the 1306 reply. */
    public static CommunicationHistoryResponse.CommunicationThread mRecord;
    /**
     * Static, so shared by every adapter instance; each later 40 tap overwrites both fields.
     */
    public static int mActionID;

    /**
     * Held by reference, not copied; getItemCount reads its size on every call.
     */
    public final ArrayList<CommunicationHistoryResponse.CommunicationThread> records;
    public final UniMoreConversationActivity activity;
    public final String matriId;

    public UniMoreConversationAdapter(ArrayList<CommunicationHistoryResponse.CommunicationThread> records,
                                      UniMoreConversationActivity activity, String matriId) {
        this.records = records;
        this.activity = activity;
        this.matriId = matriId;
    }

    @Override
    public ThreadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThreadHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.uni_more_conversation_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ThreadHolder holder, int position) {
        final CommunicationHistoryResponse.CommunicationThread record = records.get(position);
        holder.heading.setText(Constants.fromAppHtml(record.COMACTIONHEADING == null ? "" : record.COMACTIONHEADING));
        holder.content.setText(Constants.fromAppHtml(record.COMACTIONCONTENT == null ? "" : record.COMACTIONCONTENT));
        // The content view is hidden when null or empty, while the heading is always shown, even
        // as blank text.
        holder.content.setVisibility(record.COMACTIONCONTENT == null || record.COMACTIONCONTENT.isEmpty() ? View.GONE : View.VISIBLE);
        // A null COMDATE gives empty text without calling getDate.
        holder.date.setText(record.COMDATE == null ? "" : Config.getInstance().getDate(record.COMDATE));
        // A missing COMMUNICATIONACTION or PRIMARYACTION gives id 0 and a null label, which
        // bindAction turns into a hidden button.
        bindAction(holder.primary, record, record.COMMUNICATIONACTION == null || record.COMMUNICATIONACTION.PRIMARYACTION == null ? 0
                : record.COMMUNICATIONACTION.PRIMARYACTION.ID, record.COMMUNICATIONACTION == null || record.COMMUNICATIONACTION.PRIMARYACTION == null ? null
                : record.COMMUNICATIONACTION.PRIMARYACTION.LABEL, holder);
        // Only the first secondary action is shown; an empty list is treated like a missing one.
        boolean secondary = record.COMMUNICATIONACTION != null && record.COMMUNICATIONACTION.SECONDARYACTION != null
                && !record.COMMUNICATIONACTION.SECONDARYACTION.isEmpty();
        bindAction(holder.secondary, record, secondary ? record.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID : 0,
                secondary ? record.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL : null, holder);
        // Set again on every bind, so a recycled row always deletes its current record; returning
        // true consumes the press.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                activity.deleteThreadedView(record.COMINFOID, holder.getAdapterPosition());
                return true;
            }
        });
    }

    private void bindAction(TextView button, final CommunicationHistoryResponse.CommunicationThread record, final int actionId,
                            String label, final ThreadHolder holder) {
        // An id of 0 or below hides the button, and its listener is cleared so a recycled row
        // can't act on the record it showed before.
        if (actionId <= 0) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(Constants.fromAppHtml(label == null ? "" : label));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so a row shifted by an earlier delete still
                // reports its current index.
                onAction(record, actionId, holder.getAdapterPosition());
            }
        });
    }

    /** Carries out the tapped action of a record, as the mailbox list does for its rows. */
    void onAction(CommunicationHistoryResponse.CommunicationThread record, int actionId, int position) {
        // NO_POSITION means the row has been removed or is waiting for layout, so the tap is
        // ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        switch (actionId) {
            case 1:
            case 4:
            case 6:
            case 7:
            case 11:
            case 22:
            case 25:
            case 32:
            case 33:
            case 38:
            case 39:
                // The third argument is 1 only for 4, 11, 32 and 33; for example, 6 and 38 pass 0.
                activity.viewCommunicationDialogActivity(record, actionId, actionId == 4 || actionId == 11 || actionId == 32 || actionId == 33 ? 1 : 0, position);
                break;
            case 2:
            case 10:
                activity.callReplyActivity(record, actionId);
                break;
            case 40:
                // Both fields are set before firstTimePMAccept is called, so they already hold
                // this record when it runs.
                mRecord = record;
                mActionID = actionId;
                activity.firstTimePMAccept(matriId);
                break;
            case 5:
            case 35:
                activity.ViewMatchingProfiles();
                break;
            case 13:
                activity.viewCallDisplay();
                break;
            case 17:
            case 30:
                activity.callExpressSendMail();
                break;
            case 18:
                activity.InvokePaidPromoDialog("");
                break;
            case 20:
                activity.AddPhotoDialog();
                break;
            case 21:
            case 37:
                // The content is passed as stored and may be null.
                activity.callReadMoreActivity(record.COMACTIONCONTENT);
                break;
            case 23:
            case 24:
                activity.callViewHoroscope(record);
                break;
            // Every id not listed above falls here, not only the detail requests; 3, for example,
            // also goes to particularfragThread.
            default:
                // the requests of a profile detail (84 eating habits ... 199)
                activity.particularfragThread(actionId, record.COMINFOID);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class ThreadHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder from uni_more_conversation_item and reused across binds.
         */
        public final TextView heading, content, date, primary, secondary;

        public ThreadHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.thread_heading);
            content = itemView.findViewById(R.id.thread_content);
            date = itemView.findViewById(R.id.thread_date);
            primary = itemView.findViewById(R.id.thread_primary);
            secondary = itemView.findViewById(R.id.thread_secondary);
        }
    }
}
