/*
 * Feeds a grid of photo albums, showing each album's name, image count and a thumbnail loaded from
 * its representative file path. Tapping an album opens ChooseProfilePicture for that album name.
 * The intent carries whether the flow began at registration and which add-photo screen launched
 * it, and that screen is then finished. The album list is held by reference, so the owning
 * fragment can reorder it in place.
 */
package com.seldenor.photo;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

public class GalleryAlbumAdapter extends BaseAdapter {
    public final ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    public final Context mContext;
    /**
     * Forwarded to ChooseProfilePicture as FromAddPhotoRegis on every album tap.
     */
    public boolean fromAddPhotoRegistration;

    public GalleryAlbumAdapter(Context ctx, ArrayList<GalleryPhotoAlbum> arrayListAlbums,
                               boolean fromAddPhotoRegistration) {
        mContext = ctx;
        this.arrayListAlbums = arrayListAlbums;
        this.fromAddPhotoRegistration = fromAddPhotoRegistration;

    }

    public int getCount() {
        return arrayListAlbums.size();
    }

    public GalleryPhotoAlbum getItem(int position) {
        return arrayListAlbums.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Recycled views are rebound through the ViewHolder kept in their tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        final GalleryPhotoAlbum galleryPhotoAlbum = getItem(position);

        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.list_item_gallery_album, parent, false);
            holder.albumName = (TextView) convertView.findViewById(R.id.list_gallery_album_tv_albumname);
            holder.albumCount = (TextView) convertView.findViewById(R.id.list_gallery_album_tv_count);
            holder.album_image = (SquareImageView) convertView.findViewById(R.id.album_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.albumName.setText(galleryPhotoAlbum.getBucketName());
        holder.albumCount.setText(String.valueOf(galleryPhotoAlbum.getTotalCount()));
        String upload_photo=galleryPhotoAlbum.getData();
        upload_photo=upload_photo.trim();
        if(upload_photo.contains(" ")){
            upload_photo=upload_photo.replaceAll(" ", "%20");
        }
        String imgUrl=upload_photo;
        // Glide gets the application-wide context from BmAppstate rather than mContext.
        Context context=BmAppstate.getInstance().getContext();
        int size = -1; //Default Size
        Constants.loadGlideImage(context, "file://"+imgUrl, holder.album_image, size, R.color.grey, 1);
        // The listener is replaced on each bind so a recycled row opens the album it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ChooseProfilePicture.class);
                intent.putExtra("FromGallery",true);
                intent.putExtra("AlbumName", galleryPhotoAlbum.getBucketName());
                intent.putExtra("FromAddPhotoRegis",fromAddPhotoRegistration);
                // AddPhotoScreen forwards its own pageSource and AddPhotoAfterRegistration is
                // tagged with a fixed string. Any other host sends no page source and is not
                // finished.
                if(mContext instanceof  AddPhotoScreen){
                    intent.putExtra("AddPhotoPageSource",((AddPhotoScreen)mContext).pageSource);
                }
                if(mContext instanceof AddPhotoAfterRegistration){
                    intent.putExtra("AddPhotoPageSource","AddPhotoAfterRegistration");
                }
                mContext.startActivity(intent);
                // The launching screen is finished after startActivity, so back navigation from
                // the album view skips it.
                if (mContext instanceof AddPhotoScreen) {
                    ((AddPhotoScreen) mContext).finish();
                }
                if(mContext instanceof AddPhotoAfterRegistration){
                    ((AddPhotoAfterRegistration)mContext).finish();
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        public TextView albumName;
        public TextView albumCount;
        public SquareImageView album_image;
    }
}
