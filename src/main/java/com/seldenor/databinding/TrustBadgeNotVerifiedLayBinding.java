/*
 * A typed handle on trust_badge_not_verified_lay with no view fields and no variables, so callers
 * reach the inflated view through getRoot().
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

/** The "not verified yet" trust-badge layout (trust_badge_not_verified_lay): no views the code binds. */
public abstract class TrustBadgeNotVerifiedLayBinding extends ViewDataBinding {

    protected TrustBadgeNotVerifiedLayBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TrustBadgeNotVerifiedLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through DataBindingUtil, which uses the default DataBindingComponent.
        return DataBindingUtil.inflate(inflater, R.layout.trust_badge_not_verified_lay, root, attachToRoot);
    }

    @NonNull
    public static TrustBadgeNotVerifiedLayBinding bind(@NonNull View view) {
        // Binds an existing root with a null DataBindingComponent instead of the default that
        // inflate uses.
        return (TrustBadgeNotVerifiedLayBinding) bind(null, view, R.layout.trust_badge_not_verified_lay);
    }
}
