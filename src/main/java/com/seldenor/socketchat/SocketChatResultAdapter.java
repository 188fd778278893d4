package com.seldenor.socketchat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import androidx.fragment.app.Fragment;

import app.util.UiHelper;

import java.util.ArrayList;

import app.model.MessageList;

public class SocketChatResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int TYPE_ITEM = 1;
    public final int TYPE_LOADING = 0;

    public final ArrayList<MessageList.MessageItem> data;

    public LayoutInflater inflater;
    public OnItemClickListner mlistner;
    public int lastPosition = 0;
    public int ignore_position = -1;
    public Activity mActivity;
    public int width, height,BgColor;
    public ArrayList<Integer> backgrndChangeList;
    public String membertype = "";
    public Fragment chatfragment;
    public long lastClick = 0;


    /**
     * The adapter keeps itemList itself rather than a copy, so any change the caller makes to that
     * list must be followed by a notify call on this adapter.
     */
    public SocketChatResultAdapter(Fragment chatView, Activity activity, ArrayList<MessageList.MessageItem> itemList, double distance) {

        super();
        data = itemList;
        mActivity = activity;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        DecelerateInterpolator sInterpolator = new DecelerateInterpolator();
        AppState appState = AppState.getInstance();
        appState.getMemberGender();
        backgrndChangeList = new ArrayList<>();
        chatfragment = chatView;

    }

    public void clearArrayForDelete() {
        backgrndChangeList.clear();
    }

    /**
     * This returns the live selection list, so clearing or editing it also changes which rows show
     * as selected.
     */
    public ArrayList<Integer> deleteFromListView() {
        return backgrndChangeList;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Every row is TYPE_ITEM, so the TYPE_LOADING branch in onCreateViewHolder is never reached.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewtype = holder.getItemViewType();
        switch (viewtype) {
            case TYPE_ITEM:
                final ViewHolderItem viewHolderItem = (ViewHolderItem) holder;
                MessageList.MessageItem item = data.get(position);

                // The row's texts, image and icons are cleared first, so nothing is left from the
                // recycled holder. Any exception ends binding for this row and is logged.
                viewHolderItem.buddy_name.setText("");
                viewHolderItem.buddy_msg.setText("");
                viewHolderItem.buddyId.setText("");
                viewHolderItem.buddy_time.setText("");
                viewHolderItem.buddyImg.setImageDrawable(null);
                viewHolderItem.tick_read.setVisibility(View.GONE);
                viewHolderItem.mssg_count_rev.setVisibility(View.GONE);
                viewHolderItem.live_from.setVisibility(View.GONE);
                try {
                    // Rows selected for deletion take the translucent highlight ahead of the read
                    // or unread colour.
                    if (backgrndChangeList.contains(position)) {
                        viewHolderItem.mChatListView.setBackgroundColor(Color.argb(125, 195, 239, 255));
                    } else {
                        // A message with MSGFLAG 0, or with no unread messages, gets white. Only
                        // MSGFLAG 1 with unread messages gets grey.
                        if (item.MSGFLAG == 0 || item.MSGUNREADCOUNT == 0) {
                            viewHolderItem.mChatListView.setBackgroundColor(Color.rgb(255, 255, 255));
                        } else if (item.MSGFLAG == 1) {
                            viewHolderItem.mChatListView.setBackgroundColor(Color.rgb(239, 239, 239));
                        }
                    }

                    viewHolderItem.buddy_name.setText(item.NAME);
                    if(item.MESSAGE != null) {
                        // Every tag, matched lazily, becomes "[Emoticon]" before the HTML is
                        // parsed. For example, "hi <img src=x>" becomes "hi [Emoticon]".
                        viewHolderItem.buddy_msg.setText(Constants.fromAppHtml(item.MESSAGE.replaceAll("<(.*?)\\>", "[Emoticon]")));
                    }else{
                        viewHolderItem.buddy_msg.setText(item.MESSAGE);
                    }
                    viewHolderItem.buddyId.setText(item.MATRIID);
                    // SERVER_USER_TIME_DIFF is added to the server timestamp before it is rounded
                    // for display.
                    String mTimestampp = Config.getInstance().roundOfDate(String.valueOf((item.TIMESTAMP + AppState.getInstance().SERVER_USER_TIME_DIFF)));
                    viewHolderItem.buddy_time.setText(mTimestampp);

                    //loadImage
                    Bitmap getBitmap = Constants.loadGlideImage(mActivity,item.PHOTOURL,viewHolderItem.buddyImg,-1, R.color.grey,1);

                    // No bitmap back means no crop, and the image view keeps whatever the load
                    // call put there.
                    if(getBitmap != null){
                        ImageView imageView = viewHolderItem.buddyImg;
                        Bitmap croppedBitmap = Bitmap.createBitmap(getBitmap.getWidth(), getBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                        if (croppedBitmap != null) {
                            // Clip the photo to a circle
                            Canvas canvas = new Canvas(croppedBitmap);
                            Paint paint = new Paint();
                            Rect rect = new Rect(0, 0, getBitmap.getWidth(), getBitmap.getHeight());
                            paint.setAntiAlias(true);
                            canvas.drawARGB(0, 0, 0, 0);
                            paint.setColor(-12434878);
                            canvas.drawCircle(getBitmap.getWidth() / 2 + 0.7F, getBitmap.getHeight() / 2 + 0.7F,
                                    getBitmap.getWidth() / 2 + 0.1F, paint);
                            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                            canvas.drawBitmap(getBitmap, rect, rect, paint);
                        }
                        imageView.setImageBitmap(croppedBitmap);
                    }

                    if((item.MSGFLAG) == 0){
                        viewHolderItem.tick_read.setVisibility(View.VISIBLE);
                        viewHolderItem.mssg_count_rev.setVisibility(View.GONE);
                        // Only READSTATUS 1 to 3 set a tick icon.
                        switch (item.READSTATUS){
                            case 1:
                                viewHolderItem.tick_read.setImageResource(R.drawable.icn_sent);
                                break;
                            case 2:
                                viewHolderItem.tick_read.setImageResource(R.drawable.icn_delivered);
                                break;
                            case 3:
                                viewHolderItem.tick_read.setImageResource(R.drawable.icn_read);
                                break;
                        }
                    }
                    else if((item.MSGFLAG) == 1){

                        if(item.MSGUNREADCOUNT != 0) {
                            viewHolderItem.mssg_count_rev.setVisibility(View.VISIBLE);
                            viewHolderItem.mssg_count_rev.setText(String.valueOf(item.MSGUNREADCOUNT));
                        }else{
                            viewHolderItem.mssg_count_rev.setVisibility(View.GONE);
                        }
                        viewHolderItem.tick_read.setVisibility(View.GONE);
                    }


                    // Only statuses 1, 3, 6 and 7 show the icon, so the default case below is
                    // never reached.
                    if((item.POWERPACKSTATUS == 1) || (item.POWERPACKSTATUS == 3) ||(item.POWERPACKSTATUS == 6) || (item.POWERPACKSTATUS == 7)){
                        viewHolderItem.live_from.setVisibility(View.VISIBLE);
                        switch (item.POWERPACKSTATUS){
                            case 1:
                                viewHolderItem.live_from.setImageResource(R.drawable.icn_web_avail);
                                break;
                            case 3:
                            case 6:
                                viewHolderItem.live_from.setImageResource(R.drawable.icn_phone_avail);
                                break;
                            case 7:
                                viewHolderItem.live_from.setImageResource(R.drawable.icn_busy);
                                break;
                            default:
                                viewHolderItem.live_from.setVisibility(View.GONE);
                        }
                    }else{
                        viewHolderItem.live_from.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    Log.e("SocketChatResultAdapter", "Failed to bind chat row at " + position, e);
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup arg0, int viewType) {
        switch (viewType) {
            case TYPE_LOADING:
                break;
            case TYPE_ITEM:
                final ViewHolderItem item = new ViewHolderItem(UiHelper.inflateLayout(arg0, R.layout.mychats_new, arg0, false));
                item.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // chatfragment must be a ChatFragment or this cast fails. The listener
                        // must also be set through setonclicklistner before the first tap. In
                        // long-click mode a tap toggles the row for deletion instead of opening
                        // it. getAdapterPosition can return RecyclerView.NO_POSITION (-1) while
                        // the layout is changing.
                        if(!((ChatFragment)chatfragment).isLongClickEvent) {
                            mlistner.onItemClick(v, item.getAdapterPosition());
                        }else{
                            ((ChatFragment)chatfragment).onitemSlectForDelete(item.getAdapterPosition());
                        }
                    }
                });
                return item;

        }
        // Any view type other than TYPE_ITEM gives null.
        return null;
    }

    /**
     * The parameter is an Integer, so ArrayList.remove(Object) removes the matching position value
     * rather than the element at that index. Passing an int here would remove by index instead.
     */
    public void removemChatToDelete(Integer tDelPosition){
        backgrndChangeList.remove(tDelPosition);
    }

    public void setChatTodelet (int tDelPosition){
        backgrndChangeList.add(tDelPosition);
    }

    public void setonclicklistner(OnItemClickListner listner) {
        this.mlistner = listner;
    }

    public interface OnItemClickListner {
        void onItemClick(View view, int pos);
    }

    class ViewHolderItem extends RecyclerView.ViewHolder{

        public TextView buddyId,buddy_name,buddy_time,buddy_msg,mssg_count_rev;
        public ImageView buddyImg,tick_read,live_from;
        public RelativeLayout mChatListView;

        public ViewHolderItem(View view) {

            super(view);

            buddyId = (TextView) view.findViewById(R.id.buddy_matri_id);
            buddy_name = (TextView) view.findViewById(R.id.buddy_name);
            buddy_time = (TextView) view.findViewById(R.id.buddy_time);
            buddy_msg = (TextView) view.findViewById(R.id.mychats_recent_txt);
            buddyImg = (ImageView) view.findViewById(R.id.buddy_image);
            mChatListView = (RelativeLayout) view.findViewById(R.id.chatlistview);
            tick_read = (ImageView) view.findViewById(R.id.tick_read);
            live_from = (ImageView) view.findViewById(R.id.live_from);
            mssg_count_rev = (TextView)view.findViewById(R.id.mssg_count_rev);
        }

    }

}
