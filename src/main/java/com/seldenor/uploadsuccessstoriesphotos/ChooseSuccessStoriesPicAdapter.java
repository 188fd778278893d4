/*
 * Adapts a caller-owned list of CustomGallery items to a photo grid, loading each thumbnail from
 * its sdcardPath and keeping selection in each item's isSeleted flag. With chooseprofpic false, a
 * tap shows the host's NEXT item and toggles the photo, capped at 4 for "Uploadsuccessstories" and
 * 1 for "Uploadhoroscope". Either this adapter's frompage or AddHoroFragment.frompage can set that
 * cap. Each toggle reports the running count to the host's title through selectedPhotoCount. With
 * chooseprofpic true, a tap selects only that photo and stores its index in profilepicId, which
 * getProfilePictureSelection uses to move that path to the front. Multi-select taps cast mContext
 * to ChooseSuccessStoriesPicture, so that activity must be the host.
 */
package com.seldenor.uploadsuccessstoriesphotos;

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
import com.seldenor.photo.CustomGallery;
import com.seldenor.viewprofile.AddHoroFragment;

import java.util.ArrayList;

public class ChooseSuccessStoriesPicAdapter extends BaseAdapter {

    public final Activity mContext;
    /**
     * The constructor stores the caller's list itself, so clear() also empties the caller's list.
     */
    public final ArrayList<CustomGallery> data;
    public boolean isActionMultiplePick;

    /**
     * photoCount starts from the caller's count and follows each toggle. selectcount counts only
     * the photos picked here and is what the cap checks.
     */
    public int photoCount, selectcount = 0;

    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * When true, taps switch to single-pick mode through pickProfile.
     */
    public boolean chooseprofpic;
    public String frompage;

    public ChooseSuccessStoriesPicAdapter(Activity c, int count,
                                          ArrayList<CustomGallery> d, boolean chooseprofilepick, String frompage) {
        mContext = c;
        photoCount = count;
        data = d;
        this.chooseprofpic = chooseprofilepick;
        this.frompage = frompage;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setMultiplePick(boolean isMultiplePick) {
        this.isActionMultiplePick = isMultiplePick;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CustomGallery getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Method used to get the selected gallery items
     */
    public ArrayList<CustomGallery> getSelected() {
        ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();
        // Keeps the grid order of the selected items, not the order in which they were tapped.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSeleted) {
                dataT.add(data.get(i));
            }
        }
        return dataT;
    }

    /**
     * Stays 0 until pickProfile runs, and the swap at index 0 then leaves the array unchanged.
     */
    public int profilepicId = 0;

    /**
     * Method used to get profile uploading picture selection and rearrange the selected image for upload
     */
    public String[] getProfilePictureSelection() {
        String[] array = new String[data.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = (data.get(i).sdcardPath);
        }

        // Example: paths [a, b, c] with profilepicId 2 become [c, b, a]. This is a swap, not a
        // shift, so the old first path moves into the picked slot.
        rearrange(array, profilepicId);

        return array;
    }

    /**
     * Method used to rearrange the selected profile picture to send it first on upload process
     */
    private void rearrange(String[] array, int location) {
        rearrangeStack(array, location);
    }

    /**
     * Method used to rearrange the selected profile picture to send it first on upload process
     */
    private void rearrangeStack(String[] arr, int pos) {
        String top = arr[0];
        arr[0] = arr[pos];
        arr[pos] = top;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        CustomGallery item = getItem(position);
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.gallery_item, parent, false);
            holder = new ViewHolder();
            holder.imgQueue = (ImageView) convertView.findViewById(R.id.imgQueue);
            holder.imgQueueMultiSelected = (CheckBox) convertView.findViewById(R.id.imgQueueMultiSelected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            String path = data.get(position).sdcardPath.trim();
            if (path.contains(" ")) {
                path = path.replaceAll(" ", "%20");
            }

            // Thumbnails load only when the host is ChooseSuccessStoriesPicture; any other host
            // shows blank cells.
            if (mContext instanceof ChooseSuccessStoriesPicture) {
                Constants.loadGlideImage(mContext.getApplicationContext(), "file://" + path, holder.imgQueue, -1, R.color.grey, 1);
            }
            // The checkbox is set from the item on every bind because convertView may be recycled
            // from another position.
            holder.imgQueueMultiSelected.setChecked(item.isSeleted);

            // A new listener bound to this position is set each time, replacing any listener left
            // over from a recycled row.
            holder.imgQueueMultiSelected.setOnClickListener(new ImageClick(position));
            holder.imgQueue.setOnClickListener(new ImageClick(position));
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
        return convertView;
    }

    class ImageClick implements View.OnClickListener {

        public int pos;

        public ImageClick(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            if (!chooseprofpic) {
                ((ChooseSuccessStoriesPicture) mContext).makeuploadvisible();
                // makeuploadvisible runs before the toggle, so NEXT shows even when the tap
                // deselects or is refused.
                changeSelection(v, pos);
            } else {
                pickProfile(pos);
            }
        }
    }

    /**
     * Method used to select the profile photo on gallery
     */
    private void pickProfile(int i) {
        int initialPosition = 0;
        // The loop uses its own index counter instead of the loop variable, so that exactly one
        // entry stays selected.
        for (CustomGallery pos : data) {
            if (initialPosition == i) {
                data.get(initialPosition).isSeleted = true;
                profilepicId = initialPosition;
            } else {
                data.get(initialPosition).isSeleted = false;
            }
            initialPosition++;
        }
        notifyDataSetChanged();
    }


    /**
     * Method used to change the selection of added photo for uploading process
     * checking pick images limit
     */
    private void changeSelection(View v, int pos) {
        // Deselection is always allowed, whatever frompage is.
        if (data.get(pos).isSeleted) {
            selectcount--;
            photoCount--;
            data.get(pos).isSeleted = false;
            // At zero the title goes back to the album string, and the host hides NEXT.
            if (selectcount == 0) {
                ((ChooseSuccessStoriesPicture) mContext).selectedPhotoCount(mContext.getString(R.string.album), selectcount);
            } else {
                ((ChooseSuccessStoriesPicture) mContext).selectedPhotoCount(selectcount + " SELECTED", selectcount);
            }
        } else if (frompage.equals("Uploadsuccessstories")||AddHoroFragment.frompage.equals("Uploadsuccessstories")) {
            // Example: with 4 photos already selected, a fifth tap leaves that photo unselected
            // and shows the limit toast.
            if (selectcount < 4) {
                selectcount++;
                ((ChooseSuccessStoriesPicture) mContext).selectedPhotoCount(selectcount + " SELECTED", selectcount);
                photoCount++;
                data.get(pos).isSeleted = true;
            } else {
                showToast(mContext, R.string.can_upload_4_photo);
            }
        }else if(frompage.equals("Uploadhoroscope")||AddHoroFragment.frompage.equals("Uploadhoroscope")){
            // Horoscope uploads allow one photo, so a second unselected tap only shows the toast.
            if (selectcount < 1) {
                selectcount++;
                ((ChooseSuccessStoriesPicture) mContext).selectedPhotoCount(selectcount + " SELECTED", selectcount);
                photoCount++;
                data.get(pos).isSeleted = true;
            } else {
                showToast(mContext, R.string.can_upload_1_photo);
            }
        }
        // The grid is redrawn even when nothing changed, for example when frompage matches neither
        // upload type.
        notifyDataSetChanged();
    }

    /**
     * Method used to display the toast message
     */
    private void showToast(Context mContext, int resId) {
        // new Handler() binds to the calling thread's looper, and post runs the toast after the
        // current click handling ends.
        Handler handler = new Handler();
        final Context context = mContext;
        final int ResId = resId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, ResId, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Inner class for view holder to initialise the views
     */
    class ViewHolder {
        public ImageView imgQueue;
        public CheckBox imgQueueMultiSelected;
    }
}
