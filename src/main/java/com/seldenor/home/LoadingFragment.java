/*
 * Shows a loading screen with a progress spinner. When the arguments carry "viewprof", it also
 * shows a profile header sized to the screen, with the photo, the name and an age, height and
 * location line. onAttach keeps the context and onCreateView keeps the inflated view, and
 * onActivityCreated then reads the fragment arguments to fill the header. The summary line comes
 * from AppState's shared lists: unified_matriId_list when page_type is 1270 and Basiclist
 * otherwise, each indexed by the "position" argument. The spinner is hidden only when
 * FRAGMENT_POSITION is 6.
 */
package com.seldenor.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import app.util.UiHelper;

public class LoadingFragment extends Fragment {
    /**
     * Found in onActivityCreated and resized by setFullDetails, so it is null before
     * onActivityCreated runs.
     */
    public ImageView profimage;
    /**
     * Set in onAttach; setFullDetails reads display metrics through it and the placeholder avatars
     * are loaded with it.
     */
    public Context mContext;
    /**
     * Kept from onCreateView so onActivityCreated can look up the child views.
     */
    public View view;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Chooses the list the summary line is read from: 1270 selects unified_matriId_list and any
     * other value selects Basiclist.
     */
    public int page_type;
    public RelativeLayout vp_header;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached here, since the fragment host adds the returned view to the container
        // itself.
        view = inflater.inflate(
                R.layout.loading_fragment_lyt, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){

        super.onActivityCreated(savedInstanceState);

        RelativeLayout mProgressBar = (RelativeLayout)this.view.findViewById(R.id.ProgressBar);
        profimage = (ImageView) this.view.findViewById(R.id.profimage);
        vp_header = (RelativeLayout) this.view.findViewById(R.id.lyt);
        // Hidden first, so without "viewprof" only the spinner area shows.
        vp_header.setVisibility(View.GONE);

        // The arguments are required, because getArguments() is used here directly; any non-null
        // "viewprof" value turns the header on.
        if (getArguments().getString("viewprof",null) != null) {
            // Sizes the header before it becomes visible.
            setFullDetails();
            // getInt returns 0 for a missing key, so a missing "page_type" selects the Basiclist
            // blocks below.
            page_type = getArguments() != null ? getArguments().getInt("page_type") : 0;
            // Must be a valid index into whichever list is chosen, or get() throws.
            int position = getArguments() != null ? getArguments().getInt("position") : 0;
            vp_header.setVisibility(View.VISIBLE);
            //Prof Image
            String photo;
            // A missing photo becomes the empty string, so photo is never null from here on.
            if (getArguments().getString("Member_Photo") != null) {
                photo = getArguments().getString("Member_Photo");
            } else {
                photo = "";
            }
            if (photo != null && !photo.isEmpty()) {
                Bitmap image_bmap = Constants.loadGlideImage(getActivity().getApplicationContext(), photo, profimage, -1, -1, 2);
                if (image_bmap != null)
                    profimage.setImageBitmap(image_bmap);
            } else if (photo == null || photo.equalsIgnoreCase("")) {
                if (UiHelper.isMemberGenderIgnoreCase("M")) {
                    profimage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.add_photo_f_75x75_avatar));
                } else {
                    profimage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.add_photo_m_75x75_avatar));
                }
            }
            //Prof name
            String Member_Name;
            if (getArguments().getString("Member_Name") != null) {
                Member_Name = getArguments().getString("Member_Name");
            } else {
                Member_Name = "";
            }
            TextView tv_prof_nameTitle = (TextView) this.view.findViewById(R.id.tv_prof_name_title);
            tv_prof_nameTitle.setText(Constants.fromAppHtml(Member_Name));

            //Location
            TextView tv_prof_location = (TextView) this.view.findViewById(R.id.tv_prof_location);
            // These parts are joined as age + height + location, and any part that stays empty
            // drops out of the line.
            String location = "";
            String age = "";
            String height = "";
            // Runs only for page_type 1270 with "PREV_NEXT" present and the list loaded; the entry
            // at position and its PROFILE must be non-null.
            if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && (AppState.getInstance().unified_matriId_list != null)) {
                if (AppState.getInstance().unified_matriId_list.get(position).PROFILE.AGE != null) {
                    age = UiHelper.appendObjectAndString(new StringBuilder(), AppState.getInstance().unified_matriId_list.get(position).PROFILE.AGE, " Yrs, ");
                }
                if (AppState.getInstance().unified_matriId_list.get(position).PROFILE.HEIGHT != null) {
                    height = AppState.getInstance().unified_matriId_list.get(position).PROFILE.HEIGHT;
                    // Keeps the text before the first '/', which must exist: otherwise indexOf
                    // gives -1 and substring throws. Example: "5 Ft 6 In / 168 Cms" becomes "5 Ft
                    // 6 In ", then "5 ft 6 in ", then "5 ' 6 \" " after the replacements, and
                    // "5'6\"" once the spaces are removed, before ", " is attached.
                    height = height.substring(0, height.indexOf('/'));
                    height = height.toLowerCase();
                    height = height.replace("ft", "'");
                    height = height.replace("in", "\"");
                    height = height.replace(" ", "");
                    height = UiHelper.concatStrings(height, ", ");
                }
                tv_prof_nameTitle.setText(Constants.fromAppHtml(Member_Name));
            }

            // Same steps for Basiclist entries, which hold AGE and HEIGHT directly rather than
            // under PROFILE.
            if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && (AppState.getInstance().Basiclist != null)) {
                if (AppState.getInstance().Basiclist.get(position).AGE != null) {
                    age = UiHelper.appendObjectAndString(new StringBuilder(), AppState.getInstance().Basiclist.get(position).AGE, " Yrs, ");
                }
                if (AppState.getInstance().Basiclist.get(position).HEIGHT != null) {
                    height = AppState.getInstance().Basiclist.get(position).HEIGHT;
                    height = height.substring(0, height.indexOf('/'));
                    height = height.toLowerCase();
                    height = height.replace("ft", "'");
                    height = height.replace("in", "\"");
                    height = height.replace(" ", "");
                    height = UiHelper.concatStrings(height, ", ");
                }
                tv_prof_nameTitle.setText(Constants.fromAppHtml(Member_Name));

            }

            // Location is built in a second pass under the same conditions, so for a given
            // page_type only one of this block and the next runs. Without "PREV_NEXT", or with the
            // chosen list null, neither runs and the location view is left untouched.
            if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && (AppState.getInstance().unified_matriId_list != null)) {
                if (AppState.getInstance().unified_matriId_list.get(position).PROFILE.CITY != null) {
                    String value = AppState.getInstance().unified_matriId_list.get(position).PROFILE.CITY;
                    // An empty or "-" value adds nothing, and any other value is passed to
                    // concatStrings with ", ". Example: city "Pune", state "-", country "India"
                    // yields city and country text only.
                    value = value.equals("") || value.equals("-") ? "" : UiHelper.concatStrings(value, ", ");
                    // Starts from "" so the city comes first, with state and country appended
                    // after it.
                    location = UiHelper.newStringBuilder("").append(value).toString();
                }
                if (AppState.getInstance().unified_matriId_list.get(position).PROFILE.STATE != null) {
                    String value = AppState.getInstance().unified_matriId_list.get(position).PROFILE.STATE;
                    value = value.equals("") || value.equals("-") ? "" : UiHelper.concatStrings(value, ", ");
                    location = UiHelper.newStringBuilder(location).append(value).toString();
                }
                if (AppState.getInstance().unified_matriId_list.get(position).PROFILE.COUNTRY != null) {
                    String value = AppState.getInstance().unified_matriId_list.get(position).PROFILE.COUNTRY;
                    // Country takes ". " rather than ", " because it ends the line.
                    value = value.equals("") || value.equals("-") ? "" : UiHelper.concatStrings(value, ". ");
                    location = UiHelper.newStringBuilder(location).append(value).toString();
                }
                tv_prof_location.setVisibility(View.VISIBLE);
                tv_prof_location.setText(Constants.fromAppHtml(age + height + location));

            }
            // Mirror of the block above, reading Basiclist entries.
            if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && (AppState.getInstance().Basiclist != null)) {
                if (AppState.getInstance().Basiclist.get(position).CITY != null) {
                    String value = AppState.getInstance().Basiclist.get(position).CITY;
                    value = value.equals("") || value.equals("-") ? "" : UiHelper.concatStrings(value, ", ");
                    location = UiHelper.newStringBuilder("").append(value).toString();
                }
                if (AppState.getInstance().Basiclist.get(position).STATE != null) {
                    String value = AppState.getInstance().Basiclist.get(position).STATE;
                    value = value.equals("") || value.equals("-") ? "" : UiHelper.concatStrings(value, ", ");
                    location = UiHelper.newStringBuilder(location).append(value).toString();
                }
                if (AppState.getInstance().Basiclist.get(position).COUNTRY != null) {
                    String value = AppState.getInstance().Basiclist.get(position).COUNTRY;
                    value = value.equals("") || value.equals("-") ? "" : UiHelper.concatStrings(value, ". ");
                    location = UiHelper.newStringBuilder(location).append(value).toString();
                }
                tv_prof_location.setVisibility(View.VISIBLE);
                tv_prof_location.setText(Constants.fromAppHtml(age + height + location));

            }
        }

        // Defaults to 0 when absent; only 6 hides the spinner and every other value shows it.
        int fragment_position = getArguments().getInt("FRAGMENT_POSITION",0);
        if (fragment_position == 6)
            mProgressBar.setVisibility(View.GONE);
         else{
            try {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            catch (NullPointerException e)
            {
                // Both paths end with the spinner visible; the exception is also logged through
                // ExceptionTrack.
                mProgressBar.setVisibility(View.VISIBLE);
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * Sizes the header and photo from the screen height. With heightPixels 1920, 1920/2.3 is about
     * 834.8 and ceil gives 835, so the header gets 1920 - 835 = 1085 px and the photo becomes a
     * 1920 x 1920 square. Needs mContext, vp_header and profimage set, and both views must hold
     * RelativeLayout parameters or the casts fail.
     */
    private void setFullDetails() {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int PhotoHeight = metrics.heightPixels;
        double dThird = Math.ceil((double) PhotoHeight / 2.3);
        double Full = PhotoHeight - dThird;

        RelativeLayout.LayoutParams vphoto = (RelativeLayout.LayoutParams) vp_header.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) profimage.getLayoutParams();

        params.height = PhotoHeight;
        params.width = PhotoHeight;

        int currentapiVersion = Build.VERSION.SDK_INT;
        vphoto.height = (int) Full;

        // The changed params are set back on the views so the new sizes apply on the next layout
        // pass.
        profimage.setLayoutParams(params);
        vp_header.setLayoutParams(vphoto);

    }
}
