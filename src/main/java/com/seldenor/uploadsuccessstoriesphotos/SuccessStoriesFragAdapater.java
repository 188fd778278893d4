package com.seldenor.uploadsuccessstoriesphotos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.photo.GalleryPhotoAlbum;
import com.seldenor.photo.SquareImageView;

import java.util.ArrayList;

/**
 * Lists albums with cover image, name and image count. A click reports the album's bucket name
 * through the callback.
 */
public class SuccessStoriesFragAdapater extends BaseAdapter {
    public final Context mContext;
    public final ArrayList<GalleryPhotoAlbum> arrayListAlbums;

    /**
     * Constructor to have image and list view of albums
     */
    public SuccessStoriesFragAdapater(Context mContext, ArrayList<GalleryPhotoAlbum> mArrayListAlbums) {
        this.mContext = mContext;
        this.arrayListAlbums = mArrayListAlbums;
    }

    /**
     * Method used to get count of list items to be shown in grid
     **/
    @Override
    public int getCount() {
        return arrayListAlbums.size();
    }

    /**
     * Method used to get the album at the given position
     **/
    @Override
    public GalleryPhotoAlbum getItem(int position) {
        return arrayListAlbums.get(position);
    }

    /**
     * Method used to get the item id based on position of the list.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Method used to set Image and Album Name in List item on Gallery Fragment.
     *
     * @param i item position
     * @param view corresponding item in list
     * @param viewGroup container where we combine for grid view list item.
     * @return modified list with image and text
     **/
    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final GalleryPhotoAlbum galleryPhotoAlbum = getItem(i);
        ViewHolder holder;
        if (view == null) {
            holder=new ViewHolder();
            final LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.list_item_gallery_album, viewGroup, false);
            holder.albumName = (TextView) view.findViewById(R.id.list_gallery_album_tv_albumname);
            holder.albumCount = (TextView) view.findViewById(R.id.list_gallery_album_tv_count);
            holder.album_image = (SquareImageView) view.findViewById(R.id.album_image);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.albumName.setText(galleryPhotoAlbum.getBucketName());
        holder.albumCount.setText(String.valueOf(galleryPhotoAlbum.getTotalCount()));
        // getData() is used as the cover image path. Spaces become %20, so "/sd/My Album/x.jpg"
        // loads as "/sd/My%20Album/x.jpg".
        String images = galleryPhotoAlbum.getData().trim();
        if (images.contains(" ")) {
            images = images.replaceAll(" ", "%20");
        }
        String photoPath = "file://" + images;

        // Loads with the context from BmAppstate rather than mContext.
        Constants.loadGlideImage(BmAppstate.getInstance().getContext(), photoPath, holder.album_image, -1, R.color.grey, 1);
        // The listener is set on every bind so that a recycled row reports the album it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, clicks are ignored.
                if (callback != null) {
                    callback.onItemClick(galleryPhotoAlbum.getBucketName());
                }
            }
        });

        return view;
    }

    /**
     * Callback notified when an album is clicked
     */
    public SuccessStoriesCallback callback;

    /**
     * Interface for album clicks
     */
    public interface SuccessStoriesCallback {
        void onItemClick(String bucketname);
    }

    /**
     * Method to set the album click callback
     */
    public void setSuccessStoriesCallback(SuccessStoriesCallback callback) {
        this.callback = callback;
    }

    /**
     * a class used to set holder for the views
     */
    class ViewHolder{
        public SquareImageView album_image;
        public TextView albumName;
        public TextView albumCount;
    }
}
