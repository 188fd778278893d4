package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.util.UiHelper;
import com.seldenor.R;

/**
 * Adapter for search results; its holders bind footer, error and promo rows and route promo clicks
 * to the hosting fragment.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public Fragment fragment;
    private static final  int VIEW_TYPE_ERROR = 14,VIEW_TYPE_FOOTER=5;


    private class ViewHolderProgressBar extends RecyclerView.ViewHolder{
        public TextView load_more_tab_view;
        public ProgressBar load_more_progressBar;
        public LinearLayout search_footer_container;
        public LinearLayout try_again_layout;
        public TextView try_again_text_view1;
        public TextView try_again_text_view2;
        public ImageView error_img;

        /**
         * Only the views for the given type are looked up; the other type's fields stay null, so
         * use a field only on a holder built for its own type.
         */
        public ViewHolderProgressBar(View itemView, int viewType) {
            super(itemView);
            if(viewType==VIEW_TYPE_FOOTER) {
                load_more_tab_view = (TextView) itemView.findViewById(R.id.load_more_tab_view);
                search_footer_container = (LinearLayout) itemView.findViewById(R.id.search_footer_container);
                load_more_progressBar = (ProgressBar) itemView.findViewById(R.id.load_more_progressBar);
            }
            else if(viewType==VIEW_TYPE_ERROR){
                try_again_layout = (LinearLayout) itemView.findViewById(R.id.try_again_layout);
                try_again_layout.setVisibility(View.VISIBLE);
                try_again_text_view1 = (TextView) itemView.findViewById(R.id.try_again_text_view1);
                try_again_text_view2 = (TextView) itemView.findViewById(R.id.try_again_text_view2);
                try_again_text_view2.setVisibility(View.GONE);
                error_img = (ImageView)itemView.findViewById(R.id.error_img);
                // An inner class, so it reads the enclosing adapter's activity; that must be set
                // before an error holder is built.
                error_img.setImageDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.icn_error_screen));
                error_img.setVisibility(View.GONE);
            }
        }
    }

    private class ViewHolderWhoVIewMyProfile extends RecyclerView.ViewHolder{
        public LinearLayout WVMP_Freepromo;
        public TextView upgrade_button;
        public ImageView WVMP_img_promo;

        public TextView search_header_txt;

        public ViewHolderWhoVIewMyProfile(View itemView) {
            super(itemView);
            WVMP_Freepromo = (LinearLayout)itemView.findViewById(R.id.WVMP_Freepromo);
            upgrade_button = (TextView)itemView.findViewById(R.id.upgrade_button);
            WVMP_img_promo = (ImageView)itemView.findViewById(R.id.WVMP_img_promo);
            // "F" members see the free promo, others the paid banner
            if (UiHelper.isMemberType("F")) {
                WVMP_Freepromo.setVisibility(View.VISIBLE);
                WVMP_img_promo.setVisibility(View.GONE);
            } else {
                WVMP_Freepromo.setVisibility(View.GONE);
                WVMP_img_promo.setVisibility(View.VISIBLE);
                WVMP_img_promo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SearchResultFragment)fragment).Banner_PAID();
                    }
                });
            }
            // Wired for every member type, unlike the banner listener above.
            upgrade_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SearchResultFragment)fragment).Banner(SearchResultFragment.extendedmatches_pos);
                }
            });
            search_header_txt = (TextView) itemView.findViewById(R.id.search_header_txt);
            // The plain setTextSize overload takes sp, so this scales with the user's font size.
            search_header_txt.setTextSize(12);
        }
    }

}
