/*
 * Typed binding for fragment_camera_v21 with no view fields. inflate delegates to
 * DataBindingUtil.inflate, while bind maps an existing view with a null component and casts the
 * result to this type.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.seldenor.R;

/** The camera page of the document picker (fragment_camera_v21). */
public abstract class FragmentCameraV21Binding extends ViewDataBinding {

    /**
     * Protected: subclasses pass the component, root and field count through unchanged.
     */
    protected FragmentCameraV21Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentCameraV21Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The library picks the binding class for this layout id, and the inferred return type
        // makes the cast implicit.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_camera_v21, root, attachToRoot);
    }

    @NonNull
    public static FragmentCameraV21Binding bind(@NonNull View view) {
        return (FragmentCameraV21Binding) bind(null, view, R.layout.fragment_camera_v21);
    }
}
