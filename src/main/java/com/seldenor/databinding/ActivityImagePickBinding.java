/*
 * Abstract binding for activity_image_pick. It holds seven references set once by a subclass
 * constructor, plus a nullable TrustImagePickerViewModel in mViewModel that the subclass's
 * setViewModel sets and getViewModel reads. Static inflate and bind obtain an instance through
 * DataBindingUtil and through the base bind with a null component.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldenor.R;
import com.seldenor.trustbadge.TrustImagePickerViewModel;

/** Views of the document picker screen (activity_image_pick, with the included bottom_sheet_gallery) and its view model. */
public abstract class ActivityImagePickBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View actionbarBg;

    @NonNull
    public final AppCompatImageButton backClose;

    /**
     * A nested binding rather than a view: the included sheet's views are reached through its own
     * fields, and its getRoot gives the sheet's root view.
     */
    @NonNull
    public final BottomSheetGalleryBinding bottomLayout;

    @NonNull
    public final TextView cameraTitle;

    @NonNull
    public final FrameLayout flCameraContainer;

    @NonNull
    public final RecyclerView rvStorageGallery;

    @NonNull
    public final TextView tvTakePic;

    @Nullable
    public TrustImagePickerViewModel mViewModel;

    /**
     * Assigned by position: cameraTitle and tvTakePic are both TextViews, so swapping them would
     * compile and wire each field to the other view.
     */
    protected ActivityImagePickBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionbarBg, AppCompatImageButton backClose, BottomSheetGalleryBinding bottomLayout, TextView cameraTitle, FrameLayout flCameraContainer, RecyclerView rvStorageGallery, TextView tvTakePic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbarBg = actionbarBg;
        this.backClose = backClose;
        this.bottomLayout = bottomLayout;
        this.cameraTitle = cameraTitle;
        this.flCameraContainer = flCameraContainer;
        this.rvStorageGallery = rvStorageGallery;
        this.tvTakePic = tvTakePic;
    }

    public abstract void setViewModel(@Nullable TrustImagePickerViewModel viewModel);

    @Nullable
    public TrustImagePickerViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityImagePickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_image_pick, root, attachToRoot);
    }

    @NonNull
    public static ActivityImagePickBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_image_pick; the cast assumes its binding is of
        // this type.
        return (ActivityImagePickBinding) bind(null, view, R.layout.activity_image_pick);
    }
}
