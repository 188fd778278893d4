/*
 * Lets the user capture or choose a photo of an identity or supporting document, then passes the
 * chosen file path to a full-screen preview activity and relays that activity's result back to the
 * caller. onCreate reads the document type, page and selfie location from the launching intent and
 * sets the title. Once camera and storage permissions are held, it adds a camera fragment and
 * wires a bottom sheet of gallery thumbnails. The view model queries MediaStore and calls back
 * onGalleryLoaded, which binds the thumbnail strip, the short sheet grid and the full storage
 * grid. Clicks on the strip or the storage grid open the preview. If permissions are missing,
 * onRequestPermissionsResult shows a popup, falls back to a gallery-only grid, or relaunches this
 * same intent and forwards that result.
 */
package com.seldenor.trustbadge;

import Util.LinearlayoutManager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.seldenor.R;
import com.seldenor.databinding.ActivityImagePickBinding;
import com.seldenor.home.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

public class TrustImagePickerActivity extends BaseActivity implements TrustGalleryHorizontalAdapter.OnHorizontalItemClickListener,
        TrustGalleryGridAdapter.OnGridItemClickListener, TrustImagePickerViewModel.TrustImagePickerCallback {

    /**
     * Extra keys read from the launching intent and written into the bundle passed to
     * TrustFullScreenImageActivity.
     */
    public static final String KEY_DOCUMENT_TYPE = "DocumentType", KEY_DOCUMENT_PAGE_TYPE = "DocumentPageType", KEY_SELFIE_LOCATION = "selfie_location"
            , KEY_IMAGE_FILE_PATH = "ImageFilePath", KEY_UPLOAD_TITLE = "title";

    /**
     * Accepted values of the type and page extras, which onCreate uses to pick the title; any page
     * value other than DOCUMENT_PAGE_FRONT gives the back-side title.
     */
    public static final String DOCUMENT_TYPE_LICENCE = "licence", DOCUMENT_TYPE_PASSPORT = "passport", DOCUMENT_TYPE_PAN = "pan", DOCUMENT_TYPE_SELFIE = "selfie",
            DOCUMENT_TYPE_EDUCATION = "education", DOCUMENT_TYPE_SALARY_SLIP = "salaryslip",
            DOCUMENT_PAGE_FRONT = "front", DOCUMENT_PAGE_BACK = "back";

    /**
     * Shared by checkPermission and requestPermissions so that onRequestPermissionsResult
     * recognises both requests.
     */
    public static final int REQUEST_CODE = 100;
    /**
     * onActivityResult branches on these: IMAGE_UPLOAD_REQUEST_CODE tags the preview launch and
     * RESTART_REQUEST_CODE tags the self-relaunch after permissions are granted.
     */
    public final int IMAGE_UPLOAD_REQUEST_CODE = 101, RESTART_REQUEST_CODE = 102;
    public ActivityImagePickBinding mBinding;
    public TrustGalleryHorizontalAdapter mHorizontalAdapter;
    public TrustGalleryGridAdapter mGridAdapter;
    /**
     * Stays null until setBottomSheetView(true) runs, which is why the back button checks it
     * before use.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    public TrustImagePickerViewModel viewModel;
    /**
     * Page type and location default to empty strings in onCreate when their extras are absent, so
     * equals calls on them need no null check.
     */
    public String mDocType, mDocPageType, mLocationStr;

    /**
     * Set through setCameraContainer; the bottom-sheet callbacks show and hide it, so it must be
     * set before the sheet moves.
     */
    public View cameraView;

    public String[] neededPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns true when every needed permission is held or the device is below API 23. Otherwise
     * it requests only the missing permissions and returns false, leaving setup to
     * onRequestPermissionsResult. For example, with camera granted and storage denied, only
     * WRITE_EXTERNAL_STORAGE is requested.
     */
    private boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<>();
            final List<String> permissionsList = new ArrayList<>();
            for (String p : neededPermissions) {
                int result = ContextCompat.checkSelfPermission(this, p);
                if (result != PackageManager.PERMISSION_GRANTED)
                    permissionsList.add(p);
            }
            if (permissionsList.size() > 0) {
                permissionsNeeded.addAll(permissionsList);
                ActivityCompat.requestPermissions(this,
                        permissionsNeeded.toArray(new String[permissionsNeeded.size()]),
                        REQUEST_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Uses REQUEST_CODE so the result reaches the same branch in onRequestPermissionsResult.
     */
    private void requestPermissions(String[] permissions) {
        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only handle the request made by checkPermission
        if (requestCode == REQUEST_CODE) {
            // Re-reads the current grant state instead of grantResults, so a permission granted
            // earlier also counts.
            boolean isStorageGran = (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            boolean isCameraGran = (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
            if (!isStorageGran || !isCameraGran) {

                // A selfie needs the camera, so any denial lists the missing permissions and shows
                // the photo permission popup.
                if (mDocType.equals("selfie")) {
                    if(!isCameraGran) com.seldenor.common.Constants.permissionsList.add(Manifest.permission.CAMERA);
                    if(!isStorageGran) com.seldenor.common.Constants.permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    com.seldenor.common.Constants.showPermissionpathpopup(this, "PHOTO");
                } else {
                    // Without the camera, fall back to picking from the gallery
                    if (!isCameraGran && isStorageGran) {
                        // Passing false hides the sheet and shows only the storage grid; no camera
                        // fragment is added in this path.
                        setBottomSheetView(false);
                    } else {
                        // Only storage is listed for the popup here, even when the camera was also
                        // denied.
                        com.seldenor.common.Constants.permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        com.seldenor.common.Constants.showPermissionpathpopup(this, "STORAGE");
                    }
                }
            } else {
                // All permissions granted: relaunch the picker with the same intent
                startActivityForResult(getIntent(), RESTART_REQUEST_CODE);
            }
            // Cleared after the popup call so that entries do not carry over into the next result.
            com.seldenor.common.Constants.permissionsList.clear();
        }
    }

    /**
     * With status true, wires the collapsing sheet over the camera preview; with false, hides the
     * sheet and shows the storage grid alone. Both paths first load photos, and getGalleryPhotos
     * calls onGalleryLoaded before it returns, so the adapters are already bound when the rest
     * runs.
     */
    private void setBottomSheetView(boolean status) {
        viewModel.getGalleryPhotos();
        if (status) {
            final ViewGroup.LayoutParams params = mBinding.bottomLayout.getRoot().getLayoutParams();
            // The behavior is taken from the CoordinatorLayout params of the sheet root. The
            // layout must place bottomLayout directly inside a CoordinatorLayout with a
            // BottomSheetBehavior, or these checks throw.
            if (!(params instanceof CoordinatorLayout.LayoutParams)) {
                throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
            }
            final CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)
                    params).getBehavior();
            if (!(behavior instanceof BottomSheetBehavior)) {
                throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
            }
            bottomSheetBehavior = (BottomSheetBehavior) behavior;
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    switch (newState) {
                        // Collapsed: camera and thumbnail strip visible, both grids hidden, action
                        // bar half transparent.
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            cameraView.setVisibility(View.VISIBLE);
                            mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.VISIBLE);
                            mBinding.bottomLayout.rvGridGallery.setVisibility(View.GONE);
                            mBinding.rvStorageGallery.setVisibility(View.GONE);
                            mBinding.bottomLayout.ibUpBottom.setVisibility(View.VISIBLE);
                            mBinding.tvTakePic.setVisibility(View.VISIBLE);
                            // Restores the full opacity that onSlide may have lowered during a
                            // drag.
                            if (mBinding.bottomLayout.rvHorizontalGallery.getAlpha() < 1) {
                                mBinding.bottomLayout.rvHorizontalGallery.setAlpha(1f);
                            }
                            mBinding.actionbarBg.setAlpha(0.5f);
                            isSlideNotified = false;
                            break;
                        // Expanded: the full storage grid replaces the camera and the sheet
                        // contents, and the action bar becomes opaque.
                        case BottomSheetBehavior.STATE_EXPANDED:
                            mBinding.rvStorageGallery.setVisibility(View.VISIBLE);
                            cameraView.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvGridGallery.setVisibility(View.GONE);
                            mBinding.tvTakePic.setVisibility(View.GONE);
                            mBinding.bottomLayout.ibUpBottom.setVisibility(View.GONE);
                            mBinding.bottomLayout.rvGridGallery.setAlpha(1f);
                            mBinding.actionbarBg.setAlpha(1f);
                            isSlideNotified = false;
                            break;
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    // slideOffset runs from 0 when collapsed to 1 when expanded. At 0.25 the grid
                    // alpha is 0.25 and the strip alpha is 0.75, so the two cross-fade while
                    // dragging.
                    float reverseOffset = 1f - slideOffset;

                    // At offset 1 nothing changes here; onStateChanged sets the expanded layout.
                    if (reverseOffset > 0.0f) {
                        cameraView.setVisibility(View.VISIBLE);
                        mBinding.rvStorageGallery.setVisibility(View.GONE);
                        mBinding.bottomLayout.rvGridGallery.setVisibility(View.VISIBLE);
                        mBinding.bottomLayout.rvHorizontalGallery.setVisibility(View.VISIBLE);

                        mBinding.bottomLayout.rvGridGallery.setAlpha(slideOffset);
                        mBinding.bottomLayout.rvHorizontalGallery.setAlpha(reverseOffset);

                        // Only records that a slide happened; both state branches reset it to
                        // false.
                        if (!isSlideNotified) {
                            isSlideNotified = true;
                        }
                        mBinding.actionbarBg.setAlpha(.5f);
                    }
                }
            });

            // The arrow only expands from the collapsed state, and the expanded branch hides it.
            mBinding.bottomLayout.ibUpBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            });

        } else {
            // Gallery-only mode: the sheet is gone and the storage grid fills the screen with an
            // opaque action bar.
            mBinding.bottomLayout.getRoot().setVisibility(View.GONE);
            mBinding.rvStorageGallery.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mBinding.rvStorageGallery.setLayoutManager(gridLayoutManager);
            // Replaces the storage-grid adapter that onGalleryLoaded just set, over the same full
            // image list.
            mGridAdapter = new TrustGalleryGridAdapter(this, viewModel.horizontalImagesList);
            mGridAdapter.setOnGridItemClickListener(this);
            mBinding.rvStorageGallery.setAdapter(mGridAdapter);
            mBinding.actionbarBg.setAlpha(1f);
        }
        // Runs in both branches; in gallery-only mode the arrow's parent is GONE, so the arrow
        // stays hidden.
        mBinding.bottomLayout.ibUpBottom.setVisibility(View.VISIBLE);
    }

    public boolean isSlideNotified;

    /**
     * Reuses a fragment the FragmentManager restored into flCameraContainer, so a second preview
     * is not stacked. Only a newly created fragment gets the document-type argument and an add
     * transaction. CameraV21Fragment is used on API 21 and above, CameraV19Fragment below.
     */
    private void setupSurfaceHolder() {
        final Fragment fragment;
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.flCameraContainer);

        if (restored != null) {
            fragment = restored;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment = new CameraV21Fragment();
        } else {
            fragment = new CameraV19Fragment();
        }
        if (restored == null) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_DOCUMENT_TYPE, mDocType);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.flCameraContainer, fragment, null);
            transaction.commit();
        }
        // The capture button casts to the fragment class matching the API level chosen above.
        mBinding.tvTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ((CameraV21Fragment) fragment).takePicture();
                } else {
                    ((CameraV19Fragment) fragment).takePicture();
                }
            }
        });
    }

    /**
     * Packs type, page, location, the chosen file path and the current title into extras, and
     * opens the preview for a result under IMAGE_UPLOAD_REQUEST_CODE.
     */
    public void moveToFullImageScreen(String filePath) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DOCUMENT_TYPE, mDocType);
        bundle.putString(KEY_DOCUMENT_PAGE_TYPE, mDocPageType);
        bundle.putString(KEY_SELFIE_LOCATION, mLocationStr);
        bundle.putString(KEY_IMAGE_FILE_PATH, filePath);
        bundle.putString(KEY_UPLOAD_TITLE, mBinding.cameraTitle.getText().toString());
        Intent intent = new Intent(this, TrustFullScreenImageActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, IMAGE_UPLOAD_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result with data is forwarded to the caller unchanged. Upload success always
        // finishes this screen; failure finishes it only for selfies, so other types stay open for
        // another pick. A cancel or missing data leaves the screen open.
        if (requestCode == IMAGE_UPLOAD_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            boolean status = data.getBooleanExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false);
            setResult(Activity.RESULT_OK, data);
            if (status) {
                finish();
            } else {
                if (mDocType.equals(DOCUMENT_TYPE_SELFIE)) {
                    finish();
                }
            }
        } else if(requestCode == RESTART_REQUEST_CODE){
            // The relaunched copy's result is passed straight through and this instance closes, so
            // the caller receives one result.
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model must exist before the title switch and permission setup use
        // them.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_pick);
        viewModel = new TrustImagePickerViewModel(this);
        viewModel.setTrustImagePickerCallback(this);
        mBinding.setViewModel(viewModel);

        mDocType = getIntent().getStringExtra(KEY_DOCUMENT_TYPE);
        mDocPageType = getIntent().getStringExtra(KEY_DOCUMENT_PAGE_TYPE) == null ? "" : getIntent().getStringExtra(KEY_DOCUMENT_PAGE_TYPE);
        mLocationStr = getIntent().getStringExtra(KEY_SELFIE_LOCATION) == null ? "" : getIntent().getStringExtra(KEY_SELFIE_LOCATION);
        // mDocType gets no default, so the launching intent is expected to supply it; an unlisted
        // type leaves the title unchanged.
        switch (mDocType) {
            case DOCUMENT_TYPE_LICENCE:
                if (mDocPageType.equals(DOCUMENT_PAGE_FRONT)) {
                    mBinding.cameraTitle.setText(getString(R.string.upload_license_front));
                } else {
                    mBinding.cameraTitle.setText(getString(R.string.upload_license_back));
                }
                break;
            case DOCUMENT_TYPE_PASSPORT:
                if (mDocPageType.equals(DOCUMENT_PAGE_FRONT)) {
                    mBinding.cameraTitle.setText(getString(R.string.upload_pass_front));
                } else {
                    mBinding.cameraTitle.setText(getString(R.string.upload_pass_back));
                }
                break;
            case DOCUMENT_TYPE_PAN:
                mBinding.cameraTitle.setText(getString(R.string.upload_pan));
                break;
            case DOCUMENT_TYPE_SELFIE:
                mBinding.cameraTitle.setText(getString(R.string.copy_gesture));
                break;
            case DOCUMENT_TYPE_EDUCATION:
                mBinding.cameraTitle.setText(getString(R.string.upload_edu_certifi));
                break;
            case DOCUMENT_TYPE_SALARY_SLIP:
                mBinding.cameraTitle.setText(getString(R.string.upload_salary_certifi));
                break;
        }

        // When the camera is allowed and the expanded storage grid is showing, back collapses the
        // sheet to the camera instead of leaving; otherwise it performs normal back navigation.
        mBinding.backClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCameraGran = (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
                if (isCameraGran && (mBinding.rvStorageGallery.getVisibility() == View.VISIBLE) && bottomSheetBehavior != null) {
                    mBinding.rvStorageGallery.setVisibility(View.GONE);
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    onBackPressed();
                }
            }
        });

        // In selfie mode the gallery sheet is hidden, leaving only the camera.
        if (mDocType != null && mDocType.equals("selfie")) {
            mBinding.bottomLayout.getRoot().setVisibility(View.GONE);
        }

        // When permissions are missing, setup waits for onRequestPermissionsResult.
        if (checkPermission()) {
            setupSurfaceHolder();
            setBottomSheetView(true);
        }
    }

    @Override
    public void onGridItemClick(View v, int position) {
        // Positions index horizontalImagesList, the full list that both the storage grid and the
        // strip display.
        moveToFullImageScreen(viewModel.horizontalImagesList.get(position).sdcardPath);
    }

    @Override
    public void onHorizontalItemClick(View v, int position) {
        moveToFullImageScreen(viewModel.horizontalImagesList.get(position).sdcardPath);
    }

    /**
     * Stores the view that the bottom-sheet callbacks show and hide.
     */
    public void setCameraContainer(View view) {
        cameraView = view;
    }

    @Override
    public void onGalleryLoaded() {
        // Skips binding when the activity is already closing.
        if (!isFinishing()) {
            mBinding.bottomLayout.rvHorizontalGallery.setLayoutManager(new LinearlayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            mHorizontalAdapter = new TrustGalleryHorizontalAdapter(this, viewModel.horizontalImagesList);
            mHorizontalAdapter.setOnHorizontalItemClickListener(this);
            mBinding.bottomLayout.rvHorizontalGallery.setAdapter(mHorizontalAdapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
            mBinding.bottomLayout.rvGridGallery.setLayoutManager(gridLayoutManager);
            mBinding.bottomLayout.rvGridGallery.setNestedScrollingEnabled(false);
            // The sheet grid shows the short list of at most 30 items and gets no click listener.
            TrustGalleryGridAdapter gridAdapter = new TrustGalleryGridAdapter(this, viewModel.gridImagesList);
            mBinding.bottomLayout.rvGridGallery.setAdapter(gridAdapter);

            // The storage grid gets its own layout manager and shows the full list.
            gridLayoutManager = new GridLayoutManager(this, 3);
            mBinding.rvStorageGallery.setLayoutManager(gridLayoutManager);
            mGridAdapter = new TrustGalleryGridAdapter(this, viewModel.horizontalImagesList);
            mGridAdapter.setOnGridItemClickListener(this);
            mBinding.rvStorageGallery.setAdapter(mGridAdapter);
        }
    }
}
