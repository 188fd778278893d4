/*
 * Lets the user pick a profile picture in one of two modes, chosen by the boolean "FromGallery"
 * extra. In gallery mode, a grid lists device images from MediaStore, either all of them or one
 * album, and the chosen paths go back as a result, into choose-picture mode on the other flipper
 * page, or on to the multiple-upload screen. In choose-picture mode, a single-choice grid shows
 * the passed paths. The upload menu item reads the first path's pixel size and either starts
 * cropping or uploads on a background HandlerThread. Back and home both return to the add-photo
 * screen named by the "FromAddPhotoRegis" extra, and onStop quits the upload thread.
 */
package com.seldenor.photo;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.cropper.Crop;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.BulkAcceptActivity;

import app.params.ApiUrlBuilder;
import app.prefs.PreferenceStore;
import app.util.UiHelper;

import com.google.android.gms.vision.face.FaceDetector;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ChooseProfilePicture extends BaseActivity
{
	public String pageSource;
	public Handler handler;
	public GalleryAdapter adapter;
	public ImageView imgNoMedia;
	public ViewFlipper mViewFliper;
	public MenuItem nextpage;
	public GridView mGridView;
	public ImageView temp_image;
	public Toolbar toolbar;
	public String uploadurl;
	public String[] allPath;
	public TextView mTitle;
	public FaceDetector faceDetector;
	/**
	 * Read once from preferences when the activity is constructed; only the value 1 builds a face
	 * detector, and only in choose-picture mode, so faceDetector stays null otherwise.
	 */
	public int detectFaceFlag = (Integer) new PreferenceStore("RememberPassword").getWithDefault("DETECTFACEFLAG", 0);
	public GalleryAdapter mAdapter;

	/* Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_choose_profile_picture);

		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		toolbar.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.themegreen));
		getSupportActionBar().setTitle((CharSequence) null);
		mTitle = ((TextView)toolbar.findViewById(R.id.toolbar_title));

		mViewFliper= (ViewFlipper)findViewById(R.id.mviewfliper);
		temp_image = (ImageView)findViewById(R.id.temp_image);
		current_pos=0;
		// Created on the main thread, so the upload task later posts its toast back to the UI
		// through this handler.
		handler =new Handler();
		Intent mIntent = getIntent();

		if(mIntent.getBooleanExtra("FromGallery",false)==true)
		{
			mTitle.setText(getResources().getString(R.string.album));
			// Show only the chosen album's images, or every image for "All Pictures"
			if(mIntent.getStringExtra("AlbumName").equalsIgnoreCase("All Pictures"))
			{
				// init must run before checkImageStatus, because init assigns the adapter and
				// imgNoMedia that checkImageStatus reads.
				init(getGalleryPhotos());
				checkImageStatus();
			}
			else
			{
				init(initPhotoImages(mIntent.getStringExtra("AlbumName")));
				checkImageStatus();
			}
		}

		else
		{
			if(detectFaceFlag ==1){
				FaceDetector.Builder faceDetectorBuilder = new FaceDetector.Builder(this.getApplicationContext());
				faceDetectorBuilder.setLandmarkType(0);
				faceDetectorBuilder.setTrackingEnabled(false);
				faceDetector = faceDetectorBuilder.build();
			}
			// Choose-picture mode needs the "all_path" extra, because setforChoosepic reads the
			// array's length straight away.
			mViewFliper.showNext();
			setforChoosepic(getIntent().getStringArrayExtra("all_path"));

		}
		pageSource = getIntent().getStringExtra("AddPhotoPageSource");

	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.gallery_menus, menu);
		menu.findItem(R.id.gallery_upload);

		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) 
		{
			case android.R.id.home:
				{
					// Same navigation as the back key in onKeyDown: registration flow goes to
					// AddPhotoAfterRegistration, otherwise AddPhotoScreen is told it came from
					// here.
					if (!getIntent().getBooleanExtra("FromAddPhotoRegis", false)) {
						Intent In = new Intent(ChooseProfilePicture.this, AddPhotoScreen.class);
						In.putExtra("AddPhotoPageSource", "ChooseProfilePicture");
						startActivity(In);
					} else {
						UiHelper.startActivityOf(this, AddPhotoAfterRegistration.class);
					}
					finish();
				}

			break;
			case R.id.gallery_upload:
				if(getIntent().getBooleanExtra("FromGallery",false))
				{
					onNextClickEvent();
					
				}
                else
				{

					// mAdapter is normally built by setforChoosepic; if it is absent, the grid is
					// rebuilt from the intent paths with only the first one selected before the
					// selection is read.
					if(mAdapter!=null)
					{
						allPath = mAdapter.getProfilePictureSelection();
					}
					else if(mAdapter==null)
					{
						allPath = getIntent().getStringArrayExtra("all_path");
						ArrayList<CustomGallery> dataT = new ArrayList<>();

						if(allPath.length>0)
						{
							for(int i=0;i<allPath.length;i++)
							{


								CustomGallery item1 = new CustomGallery();
								item1.sdcardPath = allPath[i];

								if(i==0)
									item1.isSeleted=true;
								else
									item1.isSeleted=false;

								dataT.add(item1);

							}
						}

						mAdapter = new GalleryAdapter(ChooseProfilePicture.this,1,dataT,true);
						mGridView.setAdapter(mAdapter);

						allPath = mAdapter.getProfilePictureSelection();
					}


                    BitmapFactory.Options o = new BitmapFactory.Options();

                    try {
                        // Only the dimensions are decoded, so no pixel memory is allocated. A read
                        // failure leaves outWidth and outHeight unset, and the picture is not used.
                        o.inJustDecodeBounds = true;
                        FileInputStream inputStream   = new FileInputStream(allPath[0]);
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {//No more reference for inPurgeable and inInputShareable after lollipop
                            o.inPurgeable = true;
                            o.inInputShareable = true;
                        }
                        BitmapFactory.decodeStream(bufferedInputStream, null, o);
                        inputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
					new File(allPath[0]);

					int width = o.outWidth;
					int height = o.outHeight;
					if (width <= 0 || height <= 0) {
						Config.getInstance().showToast(this, "Unable to read the selected picture");
						return true;
					}
					// Image size in megapixels
					float filesize = (width*height)/(float)1000000;
                    Float filesizeDeci = Float.valueOf(filesize);
                    float filesizeVal = filesizeDeci.floatValue();

					// Worked example: 640x480 gives 307200 pixels, or about 0.31 megapixels, so
					// the picture uploads directly; 800x600 gives 0.48, so cropping starts with
					// the first path.
					if(filesizeVal>= 0.4) {
						Crop.beginCrop(allPath, allPath[0], this, getIntent().getBooleanExtra("FromAddPhotoRegis", false));
					}
					else {

						// Marks the photo as available before the upload starts; the analytics
						// event is sent only when the stored DASHBOARD flag equals "Y", ignoring
						// case.
						new PreferenceStore("RememberPassword").put("Dash_Photo_available","Y");
						if (new PreferenceStore("RememberPassword").get("DASHBOARD") != null && ((String) new PreferenceStore("RememberPassword").get("DASHBOARD")).equalsIgnoreCase("Y")) {
							AnalyticsManager.sendEvent("Dashboard", "Photo", "Add photo");
						}
						startImageUpload();
					}

					// Both the crop branch and the direct-upload branch close this screen once
					// their next step has been launched.
					finish();
				}
		}
		
		return super.onOptionsItemSelected(item);
		
	}
		

	/**
	 * Switches the title and grid to single-picture choice: the placeholder avatar follows the
	 * member's gender, and the grid adapter is built with a value of 1 and only index 0 marked
	 * selected. An empty array leaves the grid empty.
	 */
	private void setforChoosepic(String[] storedImages) {

		UiHelper.setTextRes(ChooseProfilePicture.this, R.string.choose_photo, mTitle);
		allPath = storedImages;
		Drawable placeHolder=null;
		if(UiHelper.isMemberGenderIgnoreCase("M")){

			placeHolder= ContextCompat.getDrawable(getApplicationContext(),R.drawable.add_photo_m_75x75_avatar);

		}
		else {

			placeHolder= ContextCompat.getDrawable(getApplicationContext(),R.drawable.add_photo_f_75x75_avatar);
		}

		temp_image.setImageDrawable(placeHolder);

		mGridView = (GridView) findViewById(R.id.choose_prof_pic);

		ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();

		if(allPath.length>0)
		{
			for(int i=0;i<allPath.length;i++)
			{


				CustomGallery item = new CustomGallery();
				item.sdcardPath = allPath[i];

				if(i==0)
					item.isSeleted=true;
				else
					item.isSeleted=false;

				dataT.add(item);
				
			}
		}

		mAdapter = new GalleryAdapter(ChooseProfilePicture.this,1,dataT,true);
		mGridView.setAdapter(mAdapter);
	}

	// Onkeydown is handled only to capture the back button event
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Back is consumed here so that it always opens the previous add-photo screen
			// explicitly rather than popping the stack.
			if(!getIntent().getBooleanExtra("FromAddPhotoRegis",false)) {
				Intent In = new Intent(ChooseProfilePicture.this, AddPhotoScreen.class);
				In.putExtra("AddPhotoPageSource","ChooseProfilePicture");
				startActivity(In);
			}
			else {
				UiHelper.startActivityOf(this, AddPhotoAfterRegistration.class);
			}
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	// Load every image on external storage, ordered by id descending
	private ArrayList<CustomGallery> getGalleryPhotos() {
		ArrayList<CustomGallery> galleryList = new ArrayList<CustomGallery>();

		try {

			final String[] columns = { MediaStore.Images.Media.DATA,MediaStore.Images.Media._ID };
			final String orderBy = MediaStore.Images.Media._ID;

			// Sorting by _ID descending puts the highest media ids first. Each row supplies only
			// its DATA column, the file path stored in sdcardPath.
			Cursor imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,null, orderBy + " DESC");

			if (imagecursor != null) {
				if (imagecursor.getCount() > 0) {

					while (imagecursor.moveToNext()) {
						CustomGallery item = new CustomGallery();

						int dataColumnIndex = imagecursor
								.getColumnIndex(MediaStore.Images.Media.DATA);


						item.sdcardPath = imagecursor.getString(dataColumnIndex);

						galleryList.add(item);
					}
				}
				imagecursor.close();
			}

		} catch (Exception e) {
            e.printStackTrace();
        }

		return galleryList;
	}

	private void init(ArrayList<CustomGallery> finalList) {
		try{



			// The adapter receives a value taken from the app-wide photo count; when "ADD_MORE" is
			// present, the "PHOTO_COUNT" extra is added, so 10 and 3 give 13.
			GridView imagegrid = (GridView) findViewById(R.id.gridGallery);
			imagegrid.setFastScrollEnabled(true);
			int selection_limit_count;
			AppState mAppState = AppState.getInstance();
			selection_limit_count = mAppState.total_photo_count;
			if(getIntent().getStringExtra("ADD_MORE")!=null)

			{
				selection_limit_count = (Integer) mAppState.total_photo_count +getIntent().getIntExtra("PHOTO_COUNT",0);
			}

            // Any earlier gallery adapter is cleared before being replaced, so a second init call
            // starts from a fresh list.
            if (adapter!=null) {
                adapter.clear();
            }
			adapter = new GalleryAdapter(this,selection_limit_count,finalList, false);
			imagegrid.setAdapter(adapter);

			imgNoMedia = (ImageView) findViewById(R.id.imgNoMedia);

		}catch (Exception ee){}
	}

	private ArrayList<CustomGallery> initPhotoImages(String album_name) {
		ArrayList<CustomGallery> galleryList = null;

		Cursor imagecursor = null ;

		try {

			 galleryList = new ArrayList<CustomGallery>();

			// The album name is bound as a query argument against the bucket display name. A null
			// projection returns every column, and rows come newest DATE_TAKEN first.
			String selection = MediaStore.Images.Media.BUCKET_DISPLAY_NAME +" = ?";


			imagecursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, selection, new String[] { album_name }, MediaStore.Images.Media.DATE_TAKEN + " DESC");

			if (imagecursor != null) {
				if (imagecursor.getCount() > 0) {

					while (imagecursor.moveToNext()) {
						CustomGallery item = new CustomGallery();

						int dataColumnIndex = imagecursor
								.getColumnIndex(MediaStore.Images.Media.DATA);


						item.sdcardPath = imagecursor.getString(dataColumnIndex);

						galleryList.add(item);

					
					}
				}
				imagecursor.close();
			}

		} catch (Exception e) {
			if(imagecursor != null){
				imagecursor.close();
			}

			 // On failure this returns an empty list.
			 return new ArrayList<CustomGallery>();
		}

		return galleryList;
	}

	/**
	 * Goes through the float's decimal string so that BigDecimal rounds what is printed;
	 * round(0.125f, 2) gives 0.13 and round(0.3072f, 2) gives 0.31.
	 */
	public static float round(float d, int decimalPlace) {
		return new BigDecimal(Float.toString(d)).setScale(decimalPlace,
				BigDecimal.ROUND_HALF_UP).floatValue();
	}
	public MyCropHandlerThread myUploadHandler ;
	/**
	 * A background looper thread for the upload. Callers must call start, then prepareHandler,
	 * then postTask: getLooper waits for a started thread, and postTask needs the handler that
	 * prepareHandler creates.
	 */
	private static class MyCropHandlerThread extends HandlerThread
	{
		public Handler handler;

		public MyCropHandlerThread(String name) {
			super(name);
		}

		// post task to the handler thread
		public void postTask(Runnable task){
			handler.post(task);
		}

		// prepare the handler
		public void prepareHandler(){
			handler = new Handler(getLooper());
		}
	}

	private void onNextClickEvent() {
		// When no network is available, nothing happens and no message is shown.
		if (Config.getInstance().isNetworkAvailable()) {
			if (adapter.getSelected().size() > 0) {
				// Dropping the extra once pictures are chosen moves the activity into
				// choose-picture mode, so the next press of the upload item and
				// onPrepareOptionsMenu take the other branch.
				getIntent().removeExtra("FromGallery");

				ArrayList<CustomGallery> selectedImages = adapter.getSelected();


				String[] all_path = new String[selectedImages.size()];

				for (int i = 0; i < all_path.length; i++) {
					all_path[i] = selectedImages.get(i).sdcardPath;

				}
				// With "ADD_MORE", the chosen paths go back to the caller as the result instead of
				// starting a new screen.
				if (getIntent().getStringExtra("ADD_MORE") != null) {
					setResult(RESULT_OK, new Intent().putExtra("all_path", all_path));
					finish();
				} else if (AppState.getInstance().frommobverifyskip == 1 || (AppState.getInstance().getMemberStats() != null && !((String) UiHelper.getMemberStat("PHOTOAVAILABLE")).equals("Y"))) {

					// After mobile-verification skip, or when the member's PHOTOAVAILABLE stat is
					// not "Y", the flipper moves to the choose-picture page so one of the chosen
					// pictures becomes the profile picture.
					mViewFliper.showNext();
					makeuploadvisible();
					setforChoosepic(all_path);
				}
				else {
					// Otherwise, all chosen paths go on to the multiple-upload screen along with
					// the page source read in onCreate.
					Intent Add_Photo = new Intent(ChooseProfilePicture.this, MultipleImageUploadActivity.class);
					Add_Photo.putExtra("all_path", all_path);
					Add_Photo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					Add_Photo.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					Add_Photo.putExtra("AddPhotoPageSource", pageSource);
					finish();
					startActivity(Add_Photo);
				}
			} else {
				Config.getInstance().showToast(this, "Please select a picture !");
			}
		}
	}

	private void checkImageStatus() {
		// Shows the no-media image when the gallery query found nothing, and hides it otherwise.
		if (adapter.isEmpty()) {
			imgNoMedia.setVisibility(View.VISIBLE);
		} else {
			imgNoMedia.setVisibility(View.GONE);
		}
	}
	public int current_pos=0;
	public int id=0;

	@Override
	public boolean onPrepareOptionsMenu(Menu menu){
		// Caches the upload item for selectedPhotoCount and makeuploadvisible, which can only be
		// used after the menu has been prepared. The item is hidden while "FromGallery" is set and
		// shown once it has been removed.
		nextpage=menu.findItem(R.id.gallery_upload);
		if(getIntent().getBooleanExtra("FromGallery",false)==true) {
			nextpage.setVisible(false);
			nextpage.setTitle(getResources().getString(R.string.next));
		}
		else {
			nextpage.setVisible(true);
			nextpage.setTitle(getResources().getString(R.string.next));
		}


		return super.onPrepareOptionsMenu(menu);
	}
	/**
	 * Sets the title to the given count text. At zero selections, it hides the upload item and
	 * invalidates the menu, which reruns onPrepareOptionsMenu and so reapplies the mode's
	 * visibility.
	 */
	public void selectedPhotoCount(String photo_count,int selectedphoto){

		mTitle.setText(photo_count);
		if(selectedphoto==0) {
			nextpage.setVisible(false);
			supportInvalidateOptionsMenu();
		}
	}
	public void makeuploadvisible(){
		// Used after onNextClickEvent flips into choose-picture mode, so the upload item appears
		// without waiting for a menu refresh.
		nextpage.setTitle(getResources().getString(R.string.next));
		nextpage.setVisible(true);
	}

	private void startImageUpload() {

		// Opens the upload-progress screen for a photo request and then resets the shared upload
		// counters and file list, so the upload starts counting from zero.
		Intent startupload = new Intent(ChooseProfilePicture.this, BulkAcceptActivity.class);
		startupload.putExtra("reqType","photo");
		startupload.putExtra("reqDetail", "48");
		startupload.putExtra("FromSource", "Add Photo");
		startActivityForResult(startupload, -1);

		AppState.getInstance().push_photo_upload_total_count=0;
		AppState.getInstance().push_photo_upload_count=0;
		AppState.getInstance().push_photo_failed_count=0;
		AppState.getInstance().push_photo_removed_count=0;
		if(AppState.getInstance().photo_upload_files != null && AppState.getInstance().photo_upload_files.size()>0){
			AppState.getInstance().photo_upload_files.clear();
		}
		uploadurl = new ApiUrlBuilder().buildUrl("UploadPhoto");
		myUploadHandler = new MyCropHandlerThread("myUploadHandler");
		Runnable myRunnable = new Runnable() {
			@Override
			public void run() {
				// Runs on the upload thread, which keeps the network upload of every path in
				// allPath off the main thread; the toast is posted back to the main-thread
				// handler.
				ImageUploaUtil.getInstance().CallProgress_ServiceAPI(allPath,ChooseProfilePicture.this);
				ImageUploaUtil.getInstance().uploadImage(ImageUploaUtil.ALL,ChooseProfilePicture.this, "UPLOAD");
				handler.post(new Runnable() {
					@Override
					public void run() {

						String uploading_photo = getResources().getString(R.string.addphoto_uploading_photo_progress);
						Toast.makeText(getApplicationContext(), Constants.fromAppHtml(uploading_photo), Toast.LENGTH_SHORT).show();
					}
				});
			}
		};
		// The order is required: the thread must be started before prepareHandler can obtain its
		// looper, and the handler must exist before the task is posted.
		myUploadHandler.start();
		myUploadHandler.prepareHandler();
		myUploadHandler.postTask(myRunnable);
	}
	@Override
	public void onStop() {
		super.onStop();
		if(myUploadHandler != null)
		{
			// Quitting the looper lets the upload thread end instead of waiting for more tasks
			// once this screen stops.
			myUploadHandler.quit();
		}
	}
}
