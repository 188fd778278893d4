/*
 * Abstract binding with three view references fixed at construction and a nullable
 * TrustFullScreenImageViewModel held in mViewModel. A subclass implements setViewModel, and
 * getViewModel returns whatever it stored. inflate goes through DataBindingUtil.inflate, and bind
 * goes through the base class with a null component, casting to this type.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;
import com.seldenor.trustbadge.TrustFullScreenImageViewModel;

/** Views of the document preview screen (activity_full_screen_image) and its view model. */
public abstract class ActivityFullScreenImageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton backClose;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final TextView viewTitle;

    @Nullable
    public TrustFullScreenImageViewModel mViewModel;

    /**
     * Views are assigned in the order backClose, ivPreview, viewTitle; their types all differ, so
     * a misordered call fails to compile.
     */
    protected ActivityFullScreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton backClose, ImageView ivPreview, TextView viewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backClose = backClose;
        this.ivPreview = ivPreview;
        this.viewTitle = viewTitle;
    }

    public abstract void setViewModel(@Nullable TrustFullScreenImageViewModel viewModel);

    @Nullable
    public TrustFullScreenImageViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_full_screen_image, root, attachToRoot);
    }

    @NonNull
    public static ActivityFullScreenImageBinding bind(@NonNull View view) {
        // Expects a view inflated from activity_full_screen_image; the cast assumes its binding is
        // of this type.
        return (ActivityFullScreenImageBinding) bind(null, view, R.layout.activity_full_screen_image);
    }
}
