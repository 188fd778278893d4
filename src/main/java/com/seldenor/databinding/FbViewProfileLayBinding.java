/*
 * Gives typed, final references to sixteen views of fb_view_profile_lay: two images, a progress
 * bar, a RecyclerView, a container layout and eleven text views. The concrete subclass passes them
 * to the protected constructor in field order, which is alphabetical here. inflate goes through
 * DataBindingUtil.inflate, and bind goes through ViewDataBinding.bind with a null component and
 * casts the result to this type.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.seldenor.R;

/** A member's Facebook-verification details (fb_view_profile_lay). */
public abstract class FbViewProfileLayBinding extends ViewDataBinding {

    /**
     * Like every field here, it is set once in the constructor and never reassigned; its mapped
     * slot is in the subclass's id table, backArrow being at 1.
     */
    @NonNull
    public final ImageView backArrow;

    @NonNull
    public final TextView dobValue;

    @NonNull
    public final TextView emailTxt;

    @NonNull
    public final TextView emailValTxt;

    @NonNull
    public final TextView fbNameTxt;

    @NonNull
    public final TextView genderTxt;

    @NonNull
    public final TextView genderValueTxt;

    @NonNull
    public final TextView homeValTxt;

    @NonNull
    public final TextView hometownTxt;

    @NonNull
    public final TextView locationTxt;

    @NonNull
    public final TextView locationValTxt;

    @NonNull
    public final TextView nameValueTxt;

    @NonNull
    public final RecyclerView photosRecyclerView;

    @NonNull
    public final ProgressBar startProgress;

    @NonNull
    public final ImageView userImage;

    @NonNull
    public final LinearLayout viewLay;

    /**
     * Protected, so only a subclass can build one; its arguments arrive in the order of these
     * fields, not in the order of the mapped slots.
     */
    protected FbViewProfileLayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, TextView dobValue, TextView emailTxt, TextView emailValTxt, TextView fbNameTxt, TextView genderTxt, TextView genderValueTxt, TextView homeValTxt, TextView hometownTxt, TextView locationTxt, TextView locationValTxt, TextView nameValueTxt, RecyclerView photosRecyclerView, ProgressBar startProgress, ImageView userImage, LinearLayout viewLay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backArrow = backArrow;
        this.dobValue = dobValue;
        this.emailTxt = emailTxt;
        this.emailValTxt = emailValTxt;
        this.fbNameTxt = fbNameTxt;
        this.genderTxt = genderTxt;
        this.genderValueTxt = genderValueTxt;
        this.homeValTxt = homeValTxt;
        this.hometownTxt = hometownTxt;
        this.locationTxt = locationTxt;
        this.locationValTxt = locationValTxt;
        this.nameValueTxt = nameValueTxt;
        this.photosRecyclerView = photosRecyclerView;
        this.startProgress = startProgress;
        this.userImage = userImage;
        this.viewLay = viewLay;
    }

    @NonNull
    public static FbViewProfileLayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers its generic return type from this method's result, so no
        // cast is written; the library picks the binding class for this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.fb_view_profile_lay, root, attachToRoot);
    }

    @NonNull
    public static FbViewProfileLayBinding bind(@NonNull View view) {
        // Passes a null component; the cast assumes the library built this binding type for the
        // view.
        return (FbViewProfileLayBinding) bind(null, view, R.layout.fb_view_profile_lay);
    }
}
