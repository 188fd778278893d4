/*
 * Builds a grid of the device's photo albums from the MediaStore image table and opens a picture
 * chooser for the album the user taps. onActivityCreated sizes the grid. It then calls
 * getPhotoList, which fills arrayListAlbums with an "All Pictures" entry followed by one entry per
 * bucket name, calling photoCountByAlbum for each new bucket and setData to attach the adapter.
 * Camera and WhatsApp Images entries are then moved toward the front. The adapter reports taps
 * back through onItemClick, and the code relies on onAttach storing mActivity and onCreateView
 * storing mView before onActivityCreated uses both.
 */
package com.seldenor.uploadsuccessstoriesphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.seldenor.R;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.photo.GalleryPhotoAlbum;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class SuccessStoriesFragment extends Fragment implements SuccessStoriesFragAdapater.SuccessStoriesCallback {

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Filled from the arguments in onCreate; mParam1 equal to "FromRegistration", ignoring case,
     * hides the Camera bucket from the list.
     */
    public String mParam1;
    public String mParam2;
    /**
     * Gets every bucket name read from the second MediaStore query, one per image row with
     * duplicates included; getPhotoList uses it to tell whether a bucket has been seen.
     */
    public ArrayList<String> albumName;
    /**
     * Passed through unchanged to the chooser activity in onItemClick.
     */
    public String frompage;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public GridView lvPhotoAlbum;
    public View mView;
    public Activity mActivity;
    /**
     * Album rows shown by the grid; getPhotoList appends to it and onActivityCreated reorders it.
     */
    public ArrayList<GalleryPhotoAlbum> arrayListAlbums;
    /**
     * Created on the first setData call with a non-empty list; later calls only notify it.
     */
    public SuccessStoriesFragAdapater galleryAlbumAdapter;

    public SuccessStoriesFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the two strings under ARG_PARAM1 and ARG_PARAM2 and puts no "frompage" entry, so
     * fragments built only through it keep frompage null.
     */
    public static SuccessStoriesFragment newInstance(String param1, String param2) {
        SuccessStoriesFragment fragment = new SuccessStoriesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the content-resolver queries, the window metrics and the adapter, all of which
        // run after attach.
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        Bundle pageValue=getArguments();
        if(pageValue!=null){
            // Read from the same arguments bundle as the two params, as a Serializable cast to
            // String.
            frompage=(String)pageValue.getSerializable("frompage");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.gallery, container, false);
        return mView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            // All grid setup and album loading sits in one try, so any exception is logged through
            // exe_track and the grid is left as far as it got.
            lvPhotoAlbum = (GridView) mView.findViewById(R.id.fragment_create_gallery_listview);
            // 100 dp converted to pixels; for example, density 2 gives dp = 200.
            float dp = 100 * getResources().getDisplayMetrics().density;
            DisplayMetrics metrics = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Screen width over the 100 dp cell, truncated, then halved by integer division: 1440
            // px at density 2 gives 7.2, then 7, then 3 columns; 1080 px at density 3 gives 3.6,
            // then 3, then 1.
            int numColumns = (int) ((metrics.widthPixels / dp))/2;
            // Zero or one computed columns are raised to two, so the grid never shows fewer than
            // two columns; the 1080 px case above ends here.
            if (numColumns == 0 || numColumns == 1) {
                numColumns = 2;
            }
            lvPhotoAlbum.setNumColumns(numColumns);
            arrayListAlbums = new ArrayList<GalleryPhotoAlbum>();
            albumName = new ArrayList<String>();
            // Must run after both lists are created, since it appends to arrayListAlbums and reads
            // albumName.
            getPhotoList();

            for (int i = 0; i < arrayListAlbums.size(); i++ ) {
                // Inserting at index 0 shifts every later element by one, so the original Camera
                // entry now sits at i + 1 and is removed there.
                if (arrayListAlbums.get(i).getBucketName().equalsIgnoreCase("Camera")) {
                    arrayListAlbums.add(0, arrayListAlbums.get(i));
                    arrayListAlbums.remove(i + 1);
                }
                // Same insert-then-remove move for the WhatsApp Images bucket, targeting index 2
                // instead of 0.
                if (arrayListAlbums.get(i).getBucketName().equalsIgnoreCase("WhatsApp Images")) {
                    arrayListAlbums.add(2, arrayListAlbums.get(i));
                    arrayListAlbums.remove(i + 1);
                }
            }
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    private void setData() {
            // An empty list leaves the grid without an adapter.
            if (arrayListAlbums.size() > 0) {
                if (galleryAlbumAdapter == null) {
                    galleryAlbumAdapter = new SuccessStoriesFragAdapater(mActivity, arrayListAlbums);
                    // Registers this fragment so taps on an album reach onItemClick.
                    galleryAlbumAdapter.setSuccessStoriesCallback(this);
                } else
                    galleryAlbumAdapter.notifyDataSetChanged();

                // Set on every non-empty call, both after creating the adapter and after a notify.
                lvPhotoAlbum.setAdapter(galleryAlbumAdapter);
            }
    }

    private void getPhotoList() {
        try {
            // First row of the list: its cover is the image with the highest _ID and its count is
            // the total number of images.
            GalleryPhotoAlbum allPictures = new GalleryPhotoAlbum();

            try {
                String[] projection;
                String absolutePathOfImage;
                int photoSize;
                String selection = null;
                String[] selectionArgs = null;
                Cursor cursor;
                projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID};
                // No selection, so every external image is returned, highest _ID first; only the
                // first row and the row count are used.
                cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.Images.Media._ID + " DESC");
                try {
                if (cursor != null && cursor.getCount() > 0) {
                    // Moves to the first row, which the count check above guarantees exists.
                    cursor.moveToNext();
                    absolutePathOfImage = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    if (absolutePathOfImage != null && absolutePathOfImage.length() > 0) {
                        allPictures.setBucketName("All Pictures");
                        allPictures.setData(absolutePathOfImage);
                        photoSize = cursor.getCount();
                        allPictures.setTotalCount(photoSize);
                    }
                    // Added at index 0 even when the first path is null or empty, in which case
                    // the entry carries no name, data or count.
                    arrayListAlbums.add(0, allPictures);
                }
                } finally {
                    // The finally closes the cursor whether or not reading it threw.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                // A failure here is logged and the per-bucket listing below still runs.
                exe_track.TrackLog(e);
            }
            Cursor cursor;
            String[] projections = new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.DATA};
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // every image row is returned; the loop below keeps one entry per bucket name
            String selections = null;
            // Sorting by bucket_display_name groups rows of one bucket together; the first row
            // returned for each bucket supplies that album's cover path and date.
            cursor = mActivity.getContentResolver().query(images, projections, selections, null, "bucket_display_name ASC");
            if (cursor != null && cursor.moveToFirst()) {
                String bucketName;
                String data;
                String imagecountbykeyname;
                long bucketId;
                int bucketNameColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                // Holds the DATE_TAKEN column index; its value goes through imagecountbykeyname
                // into setDateTaken.
                int bucketColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);
                int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int bucketIdColumn = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);

                boolean isAddedAlreadyInSelectedList;

                boolean isAddedAlreadyInSelectedList1 = false;

                // Set once before the loop: when param1 is "FromRegistration", every Camera row is
                // skipped.
                if (mParam1 != null && mParam1.equalsIgnoreCase("FromRegistration"))
                    isAddedAlreadyInSelectedList1 = true;
                do {
                    isAddedAlreadyInSelectedList = false;
                    bucketName = cursor.getString(bucketNameColumn);
                    imagecountbykeyname = cursor.getString(bucketColumn);
                    data = cursor.getString(dataColumn);
                    // Read as an int and widened to long.
                    bucketId = (long) cursor.getInt(bucketIdColumn);

                    // Rows with a null or empty bucket name are skipped entirely and not recorded
                    // in albumName.
                    if (bucketName != null && bucketName.length() > 0) {
                        GalleryPhotoAlbum galleryPhotoAlbum = new GalleryPhotoAlbum();
                        galleryPhotoAlbum.setBucketId(bucketId);
                        galleryPhotoAlbum.setBucketName(bucketName);
                        galleryPhotoAlbum.setDateTaken(imagecountbykeyname);
                        galleryPhotoAlbum.setData(data);
                        // The count query runs only for the first row of each bucket; repeat rows
                        // get 0, but they are never added anyway.
                        int count = albumName.contains(bucketName) ? 0 : photoCountByAlbum(bucketName);
                        galleryPhotoAlbum.setTotalCount(count);

                        // Linear scan over every name recorded so far, so a bucket is added only
                        // on its first row.
                        if (albumName.size() > 0) {
                            for (int i = 0; i < albumName.size(); i++) {
                                if (albumName.get(i).equals(bucketName)) {
                                    isAddedAlreadyInSelectedList = true;
                                }
                            }
                        }

                        boolean isProcessImage;
                        // False only for the Camera bucket when param1 is "FromRegistration".
                        isProcessImage = !(isAddedAlreadyInSelectedList1 && bucketName.equalsIgnoreCase("Camera"));

                        if (!isAddedAlreadyInSelectedList && isProcessImage) {
                            arrayListAlbums.add(galleryPhotoAlbum);
                        }
                        // Recorded even when the row was not added, so a skipped Camera bucket
                        // stays skipped on its later rows.
                        albumName.add(bucketName);
                    }

                } while (cursor.moveToNext());
            }
            cursor.close();
            // Attaches the adapter while still inside onActivityCreated, before that method
            // reorders the list.
            setData();
        } catch (Exception e) {
            exe_track.TrackLog(e);
        }
    }

    /**
     * Counts the images whose bucket display name equals albumName, using a parameterised query;
     * returns 0 when the cursor is null or empty or the query throws. Buckets sharing a display
     * name but not an id are counted together.
     */
    private int photoCountByAlbum(String albumName) {
        int total = 0;
        Cursor cursor = null;
        try {
            String[] projection = null;
            String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
            String[] selectionArgs = new String[]{albumName};
            cursor = mActivity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, MediaStore.Images.Media.DATE_TAKEN + " DESC");
            if ((cursor != null ? cursor.getCount() : 0) > 0) {
                // With no projection, the row count is the number of images in that bucket; the
                // DATE_TAKEN order does not affect it.
                total = cursor != null ? cursor.getCount() : 0;
            }
            cursor.close();
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            e.printStackTrace();
        }
        return total;
    }

    @Override
    public void onItemClick(String albumName) {
        // Opens the picture chooser for the tapped album, passing the album name and frompage.
        Intent intent = new Intent(getActivity(), ChooseSuccessStoriesPicture.class);
        intent.putExtra("AlbumName", albumName);
        intent.putExtra("frompage", frompage);
        // Started through the host activity with request code 12, so the result goes to the
        // activity's onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 12);
    }
}
