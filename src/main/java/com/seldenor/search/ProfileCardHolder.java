package com.seldenor.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import app.util.UiHelper;

/** The small profile card (photo, name, details, up to two buttons) of the horizontal and intermediate lists. */
public class ProfileCardHolder extends RecyclerView.ViewHolder {
    public final ImageView photo;
    public final TextView name, detail;
    public final Button action, action2;

    public ProfileCardHolder(View itemView) {
        super(itemView);
        photo = (ImageView) itemView.findViewById(R.id.card_photo);
        name = (TextView) itemView.findViewById(R.id.card_name);
        detail = (TextView) itemView.findViewById(R.id.card_detail);
        action = (Button) itemView.findViewById(R.id.card_action);
        action2 = (Button) itemView.findViewById(R.id.card_action2);
    }

    public static ProfileCardHolder create(ViewGroup parent) {
        return new ProfileCardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.p6_card_item, parent, false));
    }

    /** Shows a card; an empty or missing photo shows the opposite gender's avatar, as the other lists do. */
    public void bind(String memberName, String details, String photoUrl) {
        name.setText(memberName);
        detail.setText(details == null ? "" : Constants.fromAppHtml(details));
        if (photoUrl != null && !photoUrl.isEmpty()) {
            Glide.with(photo.getContext()).load(photoUrl).into(photo);
        } else {
            photo.setImageResource(UiHelper.isMemberGender("M") ? R.drawable.add_photo_f_75x75_avatar : R.drawable.add_photo_m_75x75_avatar);
        }
    }

    /** Opens the member's profile on its own (view-profile type 2). */
    public static void openProfile(Context context, String matriId, String memberName) {
        ViewProfileIntentData data = new ViewProfileIntentData();
        data.MatriId = matriId;
        data.Member_Name = memberName;
        Constants.callViewProfile(context, data, false, 2);
    }
}
