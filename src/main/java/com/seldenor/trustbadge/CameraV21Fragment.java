/*
 * Starts a photo capture in the device's camera app for the document being picked, and passes the
 * result on to TrustImagePickerActivity. takePicture names a new file in the app's cache after the
 * document type argument and hands the camera app a FileProvider content URI for it. captureFile
 * is kept through onSaveInstanceState and onCreate, so a fragment that is recreated while the
 * camera app runs still knows the file, and onActivityResult forwards only a non-empty file.
 * onCreateView also registers the inflated view with the picker activity.
 */
package com.seldenor.trustbadge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.databinding.FragmentCameraV21Binding;

import java.io.File;

/**
 * The camera page of the document picker. No camera preview is rebuilt here: takePicture hands the
 * capture to the device's camera app (ACTION_IMAGE_CAPTURE into a file of the app's cache, handed
 * over as a content: link of the app's FileProvider), and a picture that comes back goes on to the
 * preview screen.
 */
public class CameraV21Fragment extends Fragment {

    /**
     * onActivityResult reacts only to this request code; results for other codes are ignored.
     */
    public static final int CAPTURE_REQUEST_CODE = 1090;
    /**
     * Set by takePicture before the camera starts, and read back when the result arrives.
     */
    public File captureFile;

    public int layoutId() {
        return R.layout.fragment_camera_v21;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A value already in the field is kept; the saved path is used only when the field is
        // empty.
        if (savedInstanceState != null && captureFile == null) {
            String path = savedInstanceState.getString("captureFile");
            if (path != null) {
                captureFile = new File(path);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString("captureFile", captureFile.getAbsolutePath());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses that override layoutId, such as the pre-21 camera page, take the plain
        // inflate path instead of the view binding.
        View view = layoutId() == R.layout.fragment_camera_v21
                ? FragmentCameraV21Binding.inflate(inflater, container, false).getRoot()
                : inflater.inflate(layoutId(), container, false);
        if (getActivity() instanceof TrustImagePickerActivity) {
            ((TrustImagePickerActivity) getActivity()).setCameraContainer(view);
        }
        return view;
    }

    public void takePicture() {
        String documentType = getArguments() != null ? getArguments().getString(TrustImagePickerActivity.KEY_DOCUMENT_TYPE) : null;
        // For documentType "pan" this gives something like "pan_<millis>.jpg", or
        // "document_<millis>.jpg" without the argument; each call picks a new name, so earlier
        // files remain in the cache.
        captureFile = new File(requireContext().getCacheDir(), (documentType == null ? "document" : documentType)
                + "_" + System.currentTimeMillis() + ".jpg");
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority must match a FileProvider declared for the package that covers the cache
        // directory, or getUriForFile throws.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", captureFile));
        startActivityForResult(capture, CAPTURE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, or one that left the file empty or absent, goes nowhere, and a host
        // other than TrustImagePickerActivity is skipped too.
        if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK
                && captureFile != null && captureFile.length() > 0 && getActivity() instanceof TrustImagePickerActivity) {
            ((TrustImagePickerActivity) getActivity()).moveToFullImageScreen(captureFile.getAbsolutePath());
        }
    }
}
