/*
 * Backs a photo grid in which each cell shows an image from a device path and a check box, in one
 * of two modes fixed at construction. In multi-pick mode a tap toggles the item's isSeleted flag
 * under two caps and reports the running count to the hosting ChooseProfilePicture. In profile
 * mode a tap makes that item the only one selected and records its index. Callers read the result
 * with getSelected or getProfilePictureSelection. The CustomGallery list is held by reference and
 * its flags are changed in place, so the caller's list sees every change.
 */
package com.seldenor.photo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import java.util.ArrayList;

public class GalleryAdapter extends BaseAdapter {

    public final Activity mContext;
    public final ArrayList<CustomGallery> data;
    /**
     * True selects profile mode, where taps go to pickProfile instead of changeSelection.
     */
    public boolean chooseprofpic;
    /**
     * Number of items currently ticked in multi-pick mode; changeSelection caps it at 10.
     */
    public int selectcount = 0;
    /**
     * Starts at noImages and moves up and down with selectcount; a new selection is refused once
     * it reaches 40.
     */
    public int photoCount;
    public boolean isActionMultiplePick;
    public ExceptionTrack exe_track =ExceptionTrack.getInstance();
    /**
     * Index into data of the item chosen in profile mode; stays 0 until pickProfile runs.
     */
    public int profilepicId = 0;

    public GalleryAdapter(Activity c, int noImages, ArrayList<CustomGallery> d, boolean profpic) {
        mContext = c;
        photoCount = noImages;
        data = d;
        chooseprofpic = profpic;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A recycled row view is rebound through the ViewHolder kept in its tag, so findViewById runs
     * only when a row is first inflated.
     */
    public View getView(int position, View v, ViewGroup parent) {

        CustomGallery item = getItem(position);

        final ViewHolder holder;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.gallery_item, parent, false);
            holder = new ViewHolder();
            holder.imgQueue = (ImageView) v.findViewById(R.id.imgQueue);
            holder.imgQueueMultiSelected = (CheckBox) v
                    .findViewById(R.id.imgQueueMultiSelected);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        try{
            String imageSDPath = data.get(position).sdcardPath;
            imageSDPath=imageSDPath.trim();
            if (imageSDPath.contains(" ")) {
                imageSDPath = imageSDPath.replaceAll(" ", "%20");
            }
            if(mContext instanceof ChooseProfilePicture) {
                Constants.loadGlideImage(mContext.getApplicationContext(), "file://" + imageSDPath, holder.imgQueue, -1, R.color.grey, 1);
            }
            holder.imgQueueMultiSelected.setChecked(item.isSeleted);
            holder.imgQueueMultiSelected.setOnClickListener(new ImageClick(position));
            holder.imgQueue.setOnClickListener(new ImageClick(position));
        }catch (Exception e){
            exe_track.TrackLog(e);
        }

        return v;
    }

    /**
     * Click event of all imageview
     */
    class ImageClick implements View.OnClickListener {
        /**
         * Position captured at bind time; the image and the check box each get their own instance.
         */
        public int pos;
        public ImageClick(int position) {
            pos = position;
        }

        @Override
        public void onClick(View v) {
            // Multi-pick mode assumes the host activity is ChooseProfilePicture, since the cast
            // would fail otherwise; the upload control is shown before the selection changes.
            if(!chooseprofpic) {
                ((ChooseProfilePicture)mContext).makeuploadvisible();
                changeSelection(v, pos);
            }else{
                pickProfile(pos);
            }

        }
    }

    class ViewHolder {
        public ImageView imgQueue;
        public CheckBox imgQueueMultiSelected;
    }

    /**
     * The no-argument Handler binds to the looper of the calling thread, so this must be called
     * from a thread that has one, such as the main thread where click handlers run.
     */
    private void showToast(final Context context,final int ResId) {

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, ResId, Toast.LENGTH_LONG).show();
            }
        });
    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    /**
     * This method used to change the checked position
     *
     * @param v        view item.
     * @param position position.
     */
    public void changeSelection(View v, int position) {
        // Deselecting always succeeds and lowers both counters, and the header text becomes the
        // album string once nothing is ticked. Selecting needs photoCount below 40 and selectcount
        // below 10. With noImages 35 and 9 already ticked, a tap makes them 10 and 36, and the
        // next tap on an unticked item only shows the toast. notifyDataSetChanged then redraws the
        // check boxes from the flags.
        if (data.get(position).isSeleted) {
            selectcount--;
            photoCount--;
            data.get(position).isSeleted = false;
            if(selectcount==0){
                ((ChooseProfilePicture)mContext).selectedPhotoCount(mContext.getString(R.string.album), selectcount);
            }else
                ((ChooseProfilePicture)mContext).selectedPhotoCount(selectcount +" "+ mContext.getString(R.string.search_res_selected), selectcount);
        } else if (photoCount < 40) {
            if (selectcount < 10) {
                selectcount++;
                ((ChooseProfilePicture)mContext).selectedPhotoCount(selectcount +" "+ mContext.getString(R.string.search_res_selected), selectcount);
                photoCount++;
                data.get(position).isSeleted = true;
            } else {
                showToast(mContext,R.string.can_upload_10_photo);
            }
        }else
            showToast(mContext,R.string.can_upload_10_photo);

        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the ticked items into a new list in grid order; the list is empty when none are
     * ticked.
     */
    public ArrayList<CustomGallery> getSelected() {

        ArrayList<CustomGallery> dataT = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSeleted) {
                dataT.add(data.get(i));
            }
        }
        return dataT;
    }

    /**
     * Returns every path with the chosen profile picture moved to the front by swapping it with
     * index 0, so paths [a, b, c] with profilepicId 2 give [c, b, a]. The list must hold at least
     * one item, because index 0 is read without a check.
     */
    public String[] getProfilePictureSelection() {
        String[] all_path = new String[data.size()];
        for (int i = 0; i < all_path.length; i++) {
            all_path[i] = data.get(i).sdcardPath;
        }
        String temp = all_path[0];
        all_path[0] = all_path[profilepicId];
        all_path[profilepicId] = temp;
        return all_path;
    }

    /**
     * Single choice: clears every flag except the tapped one and records its index for
     * getProfilePictureSelection.
     */
    private void pickProfile(int position){
        int i=0;
        for(CustomGallery gal : data){
            if(position==i){
                data.get(i).isSeleted=true;
                profilepicId = i;
            }else{
                data.get(i).isSeleted=false;
            }
            i++;
        }
        notifyDataSetChanged();
    }

}
