/*
 * A typed handle on the vh_equality_questions layout with no view fields and no variables, so code
 * uses getRoot() to reach what was inflated.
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

/**
 * The binding of R.layout.vh_equality_questions that the app's DataBinderMapperImpl names; no code reads its views. Written in
 * the shape the data-binding compiler gives.
 */
public abstract class VhEqualityQuestionsBinding extends ViewDataBinding {

    /**
     * The count of observable fields goes unchanged to ViewDataBinding; the subclass passes 0.
     */
    public VhEqualityQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VhEqualityQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates vh_equality_questions with the default DataBindingComponent. With attachToRoot
        // false, the parent only provides layout parameters and the caller attaches getRoot().
        return (VhEqualityQuestionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.vh_equality_questions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VhEqualityQuestionsBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated, which should be the root of
        // vh_equality_questions because that layout id is given.
        return (VhEqualityQuestionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vh_equality_questions);
    }
}
