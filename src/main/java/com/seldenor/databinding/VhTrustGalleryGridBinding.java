/*
 * A typed handle on vh_trust_gallery_grid exposing one ImageView, ivPreview, for the picture that
 * code loads into each grid cell.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;

/** One picture of the document picker's gallery grid (vh_trust_gallery_grid). */
public abstract class VhTrustGalleryGridBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPreview;

    /**
     * ivPreview is set once here and never reassigned.
     */
    protected VhTrustGalleryGridBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
    }

    @NonNull
    public static VhTrustGalleryGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil with the default DataBindingComponent.
        return DataBindingUtil.inflate(inflater, R.layout.vh_trust_gallery_grid, root, attachToRoot);
    }

    @NonNull
    public static VhTrustGalleryGridBinding bind(@NonNull View view) {
        // Binds an existing root with a null DataBindingComponent rather than the default used by
        // inflate; the view should be the root of vh_trust_gallery_grid.
        return (VhTrustGalleryGridBinding) bind(null, view, R.layout.vh_trust_gallery_grid);
    }
}
