/*
 * Declares the binding type for vh_trust_gallery_horizontal, exposing its one image view. It
 * offers two ways to get a binding: inflate a fresh row, or bind a view that is already inflated.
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

/** One picture of the document picker's gallery strip (vh_trust_gallery_horizontal). */
public abstract class VhTrustGalleryHorizontalBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPreview;

    protected VhTrustGalleryHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPreview = ivPreview;
    }

    @NonNull
    public static VhTrustGalleryHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the binding implementation for this layout id; root and
        // attachToRoot have their LayoutInflater meaning.
        return DataBindingUtil.inflate(inflater, R.layout.vh_trust_gallery_horizontal, root, attachToRoot);
    }

    @NonNull
    public static VhTrustGalleryHorizontalBinding bind(@NonNull View view) {
        // A null component means the default DataBindingComponent is used; the cast expects a view
        // inflated from this layout.
        return (VhTrustGalleryHorizontalBinding) bind(null, view, R.layout.vh_trust_gallery_horizontal);
    }
}
