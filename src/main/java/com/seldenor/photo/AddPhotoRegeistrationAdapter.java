/*
 * Binds the Camera image list to checkable thumbnails and keeps each item's isSeleted flag
 * together with a running count capped at 10. Every tap updates the flag and count, then tells the
 * host activity whether to enable or disable its upload button. getSelectedImages later turns the
 * flags into a path array. The context must be an AddPhotoAfterRegistration, since click handling
 * casts it to one.
 */
package com.seldenor.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

public class AddPhotoRegeistrationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<CustomGallery> imageList;
    public Context mContext;

    public ArrayList<String> selectedimages;
    /**
     * Count of items whose isSeleted is true; kept in step with the flags by ImageClick only.
     */
    public int totalimageselelcted;
    /**
     * Total Camera image count passed from the activity, which can exceed the number of items in
     * imageList.
     */
    public int picscount;


    public AddPhotoRegeistrationAdapter(ArrayList<CustomGallery> imageList, Context context, int totalpicsincam) {
        this.imageList = imageList;
        this.mContext = context;
        selectedimages = new ArrayList<String>();
        totalimageselelcted = 0;
        picscount = totalpicsincam;
    }


    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.addphoto_reg_item, parent, false);
        ViewHolderCameraImage mViewHolder = new ViewHolderCameraImage(view);
        return mViewHolder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolderCameraImage mChoiceHolder = (ViewHolderCameraImage) holder;
        String imageAdapterLocalPath = imageList.get(position).sdcardPath.trim();
        final CustomGallery data = imageList.get(position);

        if (imageAdapterLocalPath.contains(" ")) {
            imageAdapterLocalPath = imageAdapterLocalPath.replaceAll(" ", "%20");
        }

        Constants.loadGlideImage(mContext.getApplicationContext(), "file://" + imageAdapterLocalPath, mChoiceHolder.mImage, -1, R.color.grey, 1);

        // Checked state is reapplied from the data on every bind because recycled views keep the
        // previous item's state.
        mChoiceHolder.registerimg_checkbox.setChecked(data.isSeleted);

        mChoiceHolder.mImage.setOnClickListener(new ImageClick(position));
        mChoiceHolder.registerimg_checkbox.setOnClickListener(new ImageClick(position));
        mChoiceHolder.registerimg_checkbox.setVisibility(View.VISIBLE);


    }


    class ImageClick implements View.OnClickListener {

        public Integer position;

        public ImageClick(final int position) {
            this.position = position;
        }

        @Override
        public void onClick(final View v) {

            switch (v.getId()) {

                case R.id.imgQueue:
                case R.id.registerimg_checkbox:

                    // Tapping toggles selection. With 10 already selected, an eleventh tap only
                    // shows a toast and the count stays 10.
                    if (imageList.get(position).isSeleted) {
                        totalimageselelcted--;
                        imageList.get(position).isSeleted = false;
                    } else {

                        // At most 10 pictures can be selected
                        if (totalimageselelcted < 10) {
                            imageList.get(position).isSeleted = true;
                            totalimageselelcted++;
                        } else {

                            Toast.makeText(mContext, R.string.can_upload_10_photo, Toast.LENGTH_LONG).show();

                        }
                    }

                    if (totalimageselelcted > 0) {
                        ((AddPhotoAfterRegistration) mContext).setUploadPhotoView();
                    } else {
                        ((AddPhotoAfterRegistration) mContext).disableuploadselect_photo();
                    }

                    // Rebinding every row resets a checkbox the user just toggled to match the
                    // stored flag, including when a selection was refused.
                    notifyDataSetChanged();

                    break;

            }

        }
    }


    private class ViewHolderCameraImage extends RecyclerView.ViewHolder {
        public ImageView mImage;
        public CheckBox registerimg_checkbox;
        public ImageView showcamerapics;


        public ViewHolderCameraImage(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.imgQueue);
            registerimg_checkbox = (CheckBox) itemView.findViewById(R.id.registerimg_checkbox);
            registerimg_checkbox.setVisibility(View.VISIBLE);


        }

    }


    public String[] getSelectedImages() {
        // Cleared first so repeated calls don't accumulate duplicates; paths come back in list
        // order, newest first.
        selectedimages.clear();
        for (int position = 0; position < imageList.size(); position++) {

            if (imageList.get(position).isSeleted) {
                selectedimages.add(imageList.get(position).sdcardPath);
            }

        }
        String imagesArray[] = selectedimages.toArray(new String[selectedimages.size()]);

        return imagesArray;
    }


}
