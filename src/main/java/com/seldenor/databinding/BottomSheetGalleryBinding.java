/*
 * Holds the three views of the gallery bottom sheet, an AppCompatImageButton and two
 * RecyclerViews, and declares no variables. Because of that it has no view model getter or setter.
 * inflate and bind go through the data-binding library for R.layout.bottom_sheet_gallery, and
 * BottomSheetGalleryBindingImpl in this package is the class that extends it.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldenor.R;

/** The gallery bottom sheet of the document picker (bottom_sheet_gallery): a strip, a grid and the button that opens the grid. */
public abstract class BottomSheetGalleryBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton ibUpBottom;

    @NonNull
    public final RecyclerView rvGridGallery;

    @NonNull
    public final RecyclerView rvHorizontalGallery;

    /**
     * Stores the views in the order given. rvGridGallery and rvHorizontalGallery share a type, so
     * swapping those two arguments compiles but binds each field to the other's list.
     */
    protected BottomSheetGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton ibUpBottom, RecyclerView rvGridGallery, RecyclerView rvHorizontalGallery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibUpBottom = ibUpBottom;
        this.rvGridGallery = rvGridGallery;
        this.rvHorizontalGallery = rvHorizontalGallery;
    }

    @NonNull
    public static BottomSheetGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates bottom_sheet_gallery; the inferred generic return is cast to this type where
        // the method returns.
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_gallery, root, attachToRoot);
    }

    @NonNull
    public static BottomSheetGalleryBinding bind(@NonNull View view) {
        return (BottomSheetGalleryBinding) bind(null, view, R.layout.bottom_sheet_gallery);
    }
}
