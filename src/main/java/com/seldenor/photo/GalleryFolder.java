/*
 * Fragment that lists the device's image albums from MediaStore in a grid backed by
 * GalleryAlbumAdapter. Once the host activity exists, it sizes the grid and builds the album list
 * in getPhotoList. That list holds an All Pictures entry, then one entry per distinct bucket name
 * with its image count. It then binds the adapter through setData and moves the Camera and
 * WhatsApp Images albums toward the front. The layout from onCreateView must already exist,
 * because the grid is looked up from mView. Passing "FromRegistration" as the first argument hides
 * the Camera bucket and is forwarded to the adapter.
 */
package com.seldenor.photo;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ExceptionTrack;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class GalleryFolder extends Fragment {

    /**
     * Shared with the adapter by reference, so later edits here reach the grid.
     */
    public ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    public GridView lvPhotoAlbum;
    public Activity mActivity;
    public GalleryAlbumAdapter galleryAlbumAdapter;
    public ExceptionTrack exe_track =ExceptionTrack.getInstance();
    public View mView;
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    public String mParam1,mParam2;
    /**
     * Bucket names already seen while scanning, including names left out of the album list.
     */
    public ArrayList<String> albumName;
    public MenuItem upload;

    public GalleryFolder() {

    }

    /**
     * Only param1 changes behaviour in this class, when it equals FromRegistration ignoring case.
     */
    public static GalleryFolder newInstance(String param1, String param2) {
        GalleryFolder fragment = new GalleryFolder();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cached for the MediaStore queries and display metrics used in later lifecycle steps.
        mActivity = getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
            AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }

        try {
            lvPhotoAlbum = (GridView)mView.findViewById(R.id.fragment_create_gallery_listview);
            // scalefactor is the pixel width of 100 dp. The column count is the number of such
            // widths across the screen, halved, with a minimum of 2. For example, 1440 px at
            // density 2 gives 7 whole widths and 3 columns, while 1080 px at density 3 gives 3,
            // halves to 1 and is raised to 2.
            float scalefactor = (getResources().getDisplayMetrics().density * 100);
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int colcount = (int) (metrics.widthPixels / scalefactor) / 2;
            if (colcount == 0 || colcount == 1) {
                colcount = 2;
            }
            lvPhotoAlbum.setNumColumns(colcount);
            arrayListAlbums = new ArrayList<>();
            albumName = new ArrayList<String>();
            getPhotoList();
            // The Camera album is moved to the front by inserting it at index 0 and removing its
            // old copy, which is now at i+1. WhatsApp Images is inserted at index 2 and removed at
            // i+1, which is its old copy when it was found at index 2 or later.
            for (int i = 0; i < arrayListAlbums.size(); i++) {
                if(arrayListAlbums.get(i).getBucketName().equalsIgnoreCase("Camera")) {
                    GalleryPhotoAlbum galleryPhotoAlbum = arrayListAlbums.get(i);
                    arrayListAlbums.add(0,galleryPhotoAlbum);
                    arrayListAlbums.remove(i+1);

                }
                if (arrayListAlbums.get(i).getBucketName().equalsIgnoreCase("WhatsApp Images")){
                    GalleryPhotoAlbum galleryPhotoAlbum = arrayListAlbums.get(i);
                    arrayListAlbums.add(2,galleryPhotoAlbum);
                    arrayListAlbums.remove(i+1);
                }
            }

        } catch (Exception e) {
            exe_track.TrackLog(e);
        }


    }



    /**
     * Fills arrayListAlbums from MediaStore in two passes and then binds the grid. A failure in
     * the first pass is logged and the second pass still runs; any other failure is logged and
     * skips setData.
     */
    private void getPhotoList() {
        try {
            GalleryPhotoAlbum galleryPhotoAlbum = new GalleryPhotoAlbum();
            try {
                String[] projection = new String[]{MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media._ID
                };

                // All images are sorted by _ID descending, so the first row gives the highest-id
                // image as the All Pictures thumbnail and the row count as its total. The entry is
                // inserted at index 0 whenever the cursor has rows, even when that path is empty.
                Cursor cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.MediaColumns._ID+" DESC");
                try {
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToNext();
                        int data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        String path = cursor.getString(data);

                        if (path != null && path.length() > 0) {
                            galleryPhotoAlbum.setBucketName("All Pictures");
                            galleryPhotoAlbum.setData(path);
                            galleryPhotoAlbum.setTotalCount(cursor.getCount());
                        }
                    arrayListAlbums.add(0, galleryPhotoAlbum);
                }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }

            String[] projection = new String[]{MediaStore.Images.Media.BUCKET_ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_TAKEN,
                    MediaStore.Images.Media.DATA
            };

            String DEFAULT_ORDER_BY = "bucket_display_name ASC";
            // No selection; the rows are reduced to one per bucket name below
            String sortOrder = null;
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // Every image row is returned; only the first row seen for each bucket name is used.
            Cursor cursor = mActivity.getContentResolver().query(uri, projection, sortOrder, null, DEFAULT_ORDER_BY);

            boolean isFromReg = false;
            // Rows come ordered by bucket name, so albums are added in ascending name order. Each
            // album keeps the id, date and path of the first row met for its name, and its count
            // comes from a separate query.
            if (cursor != null && cursor.moveToFirst()) {
                int bucketid;
                int bucketcolumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                int dateTakenColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

                int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                long i = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
                if ((mParam1 != null) && (mParam1.equalsIgnoreCase("FromRegistration"))) {
                    isFromReg = true;
                }
                do {
                    String bucketName = cursor.getString(bucketcolumn);
                    String bucketDate = cursor.getString(dateTakenColumn);
                    String bucketData = cursor.getString(dataColumn);
                    bucketid = cursor.getInt((int) i);
                    if (bucketName != null && bucketName.length() > 0 && !albumName.contains(bucketName)) {
                        GalleryPhotoAlbum galleryPhotoAlbum1 = new GalleryPhotoAlbum();
                        galleryPhotoAlbum1.setBucketId(bucketid);
                        galleryPhotoAlbum1.setBucketName(bucketName);
                        galleryPhotoAlbum1.setDateTaken(bucketDate);
                        galleryPhotoAlbum1.setData(bucketData);
                        int count = photoCountByAlbum(bucketName);
                        galleryPhotoAlbum1.setTotalCount(count);
                        boolean wantToAdd = true;
                        if (albumName.size() > 0) {
                            for (int j = 0; j < albumName.size(); j++) {
                                if (albumName.get(j).equals(bucketName)) {
                                    wantToAdd = false;

                                }
                            }
                        }
                        // From registration the Camera bucket is left out, but its name is still
                        // recorded, so later rows of that bucket are skipped as well.
                        if (isFromReg) {
                            if (bucketName.equalsIgnoreCase("Camera")) {
                                wantToAdd = false;
                            }
                        }
                        if (wantToAdd) {
                            arrayListAlbums.add(galleryPhotoAlbum1);
                        }
                        albumName.add(bucketName);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            setData();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Counts images whose bucket display name equals name by running a filtered query and reading
     * its row count. Returns 0 when nothing matches, when the cursor is null or when the query
     * throws. Because it matches on display name, buckets that share a name are counted together.
     */
    private int photoCountByAlbum(String name) {
        Cursor cursor = null;
        String where = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
        try {
            cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, where, new String[]{name}, MediaStore.Images.Media.DATE_TAKEN +" DESC");
            int size  = cursor != null ? cursor.getCount() : 0;
            if (size > 0) {
                cursor.close();
                return size;
            }
            cursor.close();
        } catch (Exception ex) {
            if (cursor != null) {
                cursor.close();
            }
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.gallery, container, false);
        return mView;
    }

    /**
     * The adapter is built only on the first call with a non-empty list, using the registration
     * flag; later calls just notify it. An empty list leaves the grid without an adapter.
     */
    private void setData() {

        if (arrayListAlbums.size() > 0) {
            if (galleryAlbumAdapter == null) {
                boolean isFromRegis=false;
                if ((mParam1 != null) && (mParam1.equalsIgnoreCase("FromRegistration"))){
                    isFromRegis=true;
                }
                galleryAlbumAdapter = new GalleryAlbumAdapter(mActivity, arrayListAlbums,isFromRegis);
            } else
                galleryAlbumAdapter.notifyDataSetChanged();
            lvPhotoAlbum.setAdapter(galleryAlbumAdapter);
        }
    }
}
