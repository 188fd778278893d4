/*
 * Binds a list of chat messages to RecyclerView rows and tracks which row positions the user has
 * tapped for deletion. Each bind sets the text, a status icon chosen by mssgStatus, a formatted
 * time, and an alignment and background chosen by mssgFrom, then highlights the row if its
 * position is in chatChangeList. A row tap passes its position to
 * SocketChatWindow.onitemSlectForDelete. setMsgidfodelet and removemsgidfrmdetete add or remove a
 * position in chatChangeList and redraw every row, and deletfromDBandWindow returns that same
 * list.
 */
package com.seldenor.socketchat;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;

import app.util.UiHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class SocketChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so all adapter instances share it and the value from the most recently constructed
     * adapter is the one used; each message is capped at this width minus 50 pixels.
     */
    public static int maxwidth;
    public ArrayList<RetrivedMessage> chatlist;
    public Context mcontext;
    /**
     * Holds row positions, not message ids; because it is static, all instances share it, and each
     * new adapter's constructor empties it.
     */
    public static ArrayList<Integer> chatChangeList;


    public SocketChatAdapter(ArrayList<RetrivedMessage> chatlist, Context mcontext, int mini) {
        this.maxwidth = mini;
        this.chatlist = chatlist;
        this.mcontext = mcontext;
        this.chatChangeList = new ArrayList<>();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView message;
        public TextView timeStatus;
        public LinearLayout message_text_layout;
        public LinearLayout status_time_layout;
        public LinearLayout chatmsgcontainer;
        public ImageView mssg_read_status;
        public LinearLayout upgrade_for_chat;
        public TextView chat_free_text;

        public ViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message_text);
            timeStatus = itemView.findViewById(R.id.time_status_chat_msg);
            message_text_layout = itemView.findViewById(R.id.message_text_layout);
            status_time_layout = itemView.findViewById(R.id.status_time_layout);
            chatmsgcontainer = itemView.findViewById(R.id.chatmsgcontainer);
            mssg_read_status = itemView.findViewById(R.id.mssg_read_status);
            upgrade_for_chat = itemView.findViewById(R.id.upgrade_for_chat);
            chat_free_text = itemView.findViewById(R.id.chat_free_text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, and onBindViewHolder then picks the look
        // for each message.
        View view = UiHelper.inflateLayout(parent,R.layout.chat_single_socket,parent,false);
            return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

         ViewHolder viewHolder = (ViewHolder) holder;

            final RetrivedMessage singleChatData = chatlist.get(position);

            // These layout params are edited in place rather than replaced, and the edits take
            // effect when the row is next laid out.
            LinearLayout.LayoutParams msgparam = (LinearLayout.LayoutParams) viewHolder.message_text_layout.getLayoutParams();
            LinearLayout.LayoutParams statusTimeparam = (LinearLayout.LayoutParams) viewHolder.status_time_layout.getLayoutParams();

            viewHolder.message.setMaxWidth((maxwidth - 50));
            viewHolder.message.setText(singleChatData.mssg);

            viewHolder.timeStatus.setTextColor(ContextCompat.getColor(mcontext, R.color.mat_inbox_button_stroke));
            /*-----status of chat sent or delivered or read --------*/
            switch (singleChatData.mssgStatus) {
                // Statuses 0, 1, 2 and 3 pick the not-sent, sent, delivered and read icons, in
                // that order.
                case 0:
                    viewHolder.mssg_read_status.setImageResource(R.drawable.icn_chat_not_send);
                    break;
                case 1:
                    viewHolder.mssg_read_status.setImageResource(R.drawable.icn_sent);

                    break;
                case 2:
                    viewHolder.mssg_read_status.setImageResource(R.drawable.icn_delivered);
                    break;
                case 3:
                    viewHolder.mssg_read_status.setImageResource(R.drawable.icn_read);

                    break;
            }

            /*----for free to paid display upgrade for chat ------*/
            if (UiHelper.isMemberTypeIgnoreCase("F") && SocketChatWindow.freetrailmember && singleChatData.getMssgFrom() == 0 ) {

                // The upgrade banner shows only when the member type is "F" in either case,
                // SocketChatWindow.freetrailmember is true and the message has mssgFrom 0.
                viewHolder.upgrade_for_chat.setVisibility(View.VISIBLE);
                viewHolder.chat_free_text.setText(mcontext.getResources().getString(R.string.upgrade_to_chat));

            } else {
                viewHolder.upgrade_for_chat.setVisibility(View.GONE);
            }
        // Positions tapped for deletion get a translucent highlight and all others get plain grey,
        // so clearing the list and then redrawing removes every highlight.
        if (chatChangeList.contains(position)){
            viewHolder.chatmsgcontainer.setBackgroundColor(Color.argb(125, 195, 239, 255));
        }else {
            viewHolder.chatmsgcontainer.setBackgroundColor(Color.rgb(239, 239, 239));
        }

            // A row with mssgFrom 0 sits at the end edge with the send background and a status
            // icon, 1 sits at the start edge without the icon, and 3 is centred with white text
            // and no time; the margins are raw pixels, not dp.
            if (singleChatData.getMssgFrom() == 0) {
                msgparam.gravity = Gravity.END ;
                msgparam.setMargins(55, 10, 10, 0);
                viewHolder.message.setBackgroundResource(R.drawable.chat_send);
                viewHolder.message.setGravity(Gravity.START);
                viewHolder.message.setTextColor(Color.rgb(85, 85, 85));
                viewHolder.mssg_read_status.setVisibility(View.VISIBLE);
                // userDeviceTime must hold a decimal number, because Long.parseLong otherwise
                // throws NumberFormatException, and bind does not catch it.
                viewHolder.timeStatus.setText(getTimeForChat(Long.valueOf(Long.parseLong(singleChatData.getUserDeviceTime()))));
                viewHolder.timeStatus.setVisibility(View.VISIBLE);
                viewHolder.timeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                statusTimeparam.gravity = Gravity.END ;
                statusTimeparam.setMargins(0, 0, 30, 10);

            } else if (singleChatData.getMssgFrom() == 1) {
                msgparam.gravity = Gravity.START ;
                msgparam.setMargins(10, 10, 55, 0);
                viewHolder.message.setBackgroundResource(R.drawable.chat_recieve);
                viewHolder.message.setGravity(Gravity.START);
                viewHolder.mssg_read_status.setVisibility(View.GONE);
                viewHolder.message.setTextColor(Color.rgb(85, 85, 85));
                viewHolder.timeStatus.setVisibility(View.VISIBLE);
                viewHolder.timeStatus.setText(getTimeForChat(Long.valueOf(Long.parseLong(singleChatData.getUserDeviceTime()))));
                viewHolder.timeStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                statusTimeparam.gravity = Gravity.START ;
                statusTimeparam.setMargins(20, 0, 0, 10);
            } else if (singleChatData.getMssgFrom() == 3) {
                msgparam.gravity = Gravity.CENTER_HORIZONTAL;
                viewHolder.message.setBackgroundResource(R.drawable.chat_greydate);
                viewHolder.message.setGravity(Gravity.CENTER);
                viewHolder.message.setTextColor(Color.WHITE);
                viewHolder.mssg_read_status.setVisibility(View.GONE);
                viewHolder.timeStatus.setVisibility(View.GONE);

            }

            // The click casts the adapter's context to SocketChatWindow, so the adapter must be
            // built with that activity; the position passed on is the one captured at bind time.
            viewHolder.chatmsgcontainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SocketChatWindow)mcontext).onitemSlectForDelete(position);
                }
            });

    }

    @Override
    public int getItemCount() {
        return chatlist.size();
    }

    /**
     * Only empties the selection; the highlights stay until the rows are redrawn.
     */
    public void clearArrayForDelete() {
        chatChangeList.clear();
    }

    /**
     * Formats the time as hour, minutes and AM/PM marker in the device's default time zone and
     * locale.
     */
    private String getTimeForChat(Long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", java.util.Locale.getDefault());
        TimeZone tz = TimeZone.getDefault();
        sdf.setTimeZone(tz);
        Long milliseconds;

        // Values shorter than 13 digits are in seconds
        if (String.valueOf(time).length() < 13) {
            // For example, 1234567890 has 10 digits and becomes 1234567890000 ms, while a 13-digit
            // value is used unchanged.
            milliseconds = time * 1000;
        } else {
            milliseconds = time;
        }

        Date resultdate = new Date(milliseconds);

        return sdf.format(resultdate);
    }
    /**
     * The parameter is an Integer, so remove(Object) deletes the matching position value rather
     * than the element at that index; the position must still lie within chatlist, or chatlist.get
     * throws.
     */
    public void removemsgidfrmdetete(Integer integer){
        RetrivedMessage retrivedMessage = chatlist.get(integer);
        Integer msgId = retrivedMessage.getUID();
            chatChangeList.remove(integer);

        notifyDataSetChanged();
    }

    /**
     * msgId here is a row position, since it indexes chatlist and is matched against bind
     * positions; a position added twice is stored twice, and a single removal then leaves it
     * highlighted.
     */
    public void setMsgidfodelet(int msgId){
        RetrivedMessage retrivedMessage = chatlist.get(msgId);
        Integer msgId2 = retrivedMessage.getUID();
            chatChangeList.add(msgId);

        notifyDataSetChanged();
    }
    /**
     * Returns the live static list itself, so later edits through this adapter appear in what the
     * caller holds, and the caller's edits change which rows are highlighted.
     */
    public ArrayList<Integer> deletfromDBandWindow(){
               return   chatChangeList;
    }
}
