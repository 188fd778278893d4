package com.seldenor.search;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import app.util.UiHelper;
import prefs.PreferenceStore;
import com.seldenor.R;
import com.seldenor.common.Constants;

/**
 * One holder class per row kind: list row, card, match of the day, banners, promos and discover
 * sections. Every holder is a non-static inner class, so its constructor reads activity, ReqType
 * and Constants.CurrentReqType from this adapter at inflation time.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    public final Activity activity;
    /**
     * This is public and mutable, but a change here reaches only holders created afterwards,
     * because holders read it in their constructors. Recycled holders keep the visibility they
     * were built with.
     */
    public int ReqType;

    /**
     * Holds only the nested discover promo RecyclerView. Nothing is hidden or configured at
     * creation.
     */
    class ViewHolderDDiscoverPromotion extends RecyclerView.ViewHolder {
        public RecyclerView discoverRecycler;
        public ViewHolderDDiscoverPromotion(@NonNull View itemView) {
            super(itemView);
            discoverRecycler = itemView.findViewById(R.id.discover_promo_recycler);
        }
    }

    /**
     * Adds a title and the 8th-position container to the nested discover RecyclerView.
     */
    class ViewHolderDiscoverPromotion_Section extends RecyclerView.ViewHolder {
        public RecyclerView discoverRecycler_Section ;

        public TextView discover_section_title;
        public LinearLayout discover_8thpos_container;

        public ViewHolderDiscoverPromotion_Section(@NonNull View itemView) {
            super(itemView);
            discoverRecycler_Section = itemView.findViewById(R.id.discover_section_promo_recycler);
            discover_section_title = itemView.findViewById(R.id.discover_promo_title);
            discover_8thpos_container = itemView.findViewById(R.id.discover_8thpos_container);
            // Every section holder starts with the 8th-position container hidden. If the inflated
            // layout lacks this id, findViewById returns null and this call throws.
            discover_8thpos_container.setVisibility(View.GONE);
        }
    }

    private class ViewHolderMatchOfTheDay extends RecyclerView.ViewHolder
    {
        public final AppCompatTextView payment_promo;
        public final TextView exp;
        public final LinearLayout singleclick, srch_basicview_container_list, srch_basicview_container;
        public final LinearLayout list_action_new;
        public final TextView list_action_title, list_action_title_reg;
        public ImageView list_action_Skip, list_action_Interest ;
        public final ImageView image, Online, shrt;
        public final TextView action_singleclick, MatriID, IDName, Mutual, TimeReceived, Name, Online_txt, shrt_txt,
                blurr_image_listtxt, req_phototxt;
        public ImageView action_compose, ivReload;
        public RelativeLayout srch_basicview_action_linear;
        public final View overlaylayout;

        /**
         * This binds the _mod variants of the list-row ids, while payment_promo and ivReload use
         * the unsuffixed ids. Only the ReqType rule runs here, so TimeReceived and
         * list_action_Skip keep the visibility set in the layout.
         */
        public ViewHolderMatchOfTheDay(View itemView)
        {
            super(itemView);

            exp = (TextView) itemView.findViewById(R.id.srch_basic_exp_action_mod);
            action_singleclick = (TextView)itemView.findViewById(R.id.action_singleclick_mod);
            action_compose = (ImageView)itemView.findViewById(R.id.action_compose_mod);
            singleclick = (LinearLayout) itemView.findViewById(R.id.singleclick_mod);
            Online_txt = (TextView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text_mod);
            Online = (ImageView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_mod);
            shrt_txt = (TextView) itemView.findViewById(R.id.srch_basic_shrt_delete_text_mod);
            shrt = (ImageView) itemView.findViewById(R.id.srch_basic_shrt_delete_mod);
            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear_mod);
            srch_basicview_container = (LinearLayout) itemView.findViewById(R.id.SingleProfile_mod);
            image = (ImageView) itemView.findViewById(R.id.srch_res_mem_photo_img_id_mod);
            blurr_image_listtxt = (TextView) itemView.findViewById(R.id.blurr_image_txtlist_mod);
            req_phototxt = (TextView) itemView.findViewById(R.id.req_phototxt_mod);
            MatriID = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_mod);
            IDName = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_name_mod);
            Mutual = (TextView) itemView.findViewById(R.id.mutual_icon_mod);
            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id_mod);
            payment_promo = itemView.findViewById(R.id.payment_banner_tag);
            TimeReceived = (TextView) itemView.findViewById(R.id.srch_res_profile_time_mod);
            overlaylayout = itemView.findViewById(R.id.overlaylayout_mod);
            srch_basicview_container_list = (LinearLayout) itemView.findViewById(R.id.srch_basicview_container_list_mod);
            list_action_new = (LinearLayout) itemView.findViewById(R.id.list_action_new_mod);
            list_action_title = (TextView) itemView.findViewById(R.id.list_action_title_mod);
            list_action_title_reg = (TextView) itemView.findViewById(R.id.list_action_title_regional_mod);
            list_action_Skip = (ImageView) itemView.findViewById(R.id.list_action_Skip_mod);
            list_action_Interest = (ImageView) itemView.findViewById(R.id.list_action_Interest_mod);
            ivReload = itemView.findViewById(R.id.ivReload);
            // ReqType is checked when the holder is created, not when it is bound. It must be set
            // before the first row of this kind is inflated, and these four views stay hidden for
            // the holder's whole life.
            if(ReqType == 1263 || ReqType == 1311){
                shrt.setVisibility(View.GONE);
                shrt_txt.setVisibility(View.GONE);
                Online.setVisibility(View.GONE);
                Online_txt.setVisibility(View.GONE);
            }
        }
    }

    private class ViewHolderCardView extends RecyclerView.ViewHolder
    {
        public CardView search_card_container ;
        public LinearLayout srch_basicview_container;
        public ImageView shrt, Online, image, ignored_markasvwd;
        public TextView exp,shrt_txt,req_phototxt,Online_txt,blurr_image_text,Name,IDName,MatriID,TimeReceived, notifyMeTxt;
        public ImageView payment_promo_tag;
        public RelativeLayout srch_basicview_action_linear;
        public FrameLayout srch_basicview_container_card;
        public View overlaylayout;
        /**
         * The card holder applies the same ReqType hiding and CurrentReqType rules as the list
         * holder. It has no divider and no stored-flag action row, so TimeReceived and
         * more-options are the only views switched by request type.
         */
        public ViewHolderCardView(View itemView)
        {
            super(itemView);
            exp = (TextView) itemView.findViewById(R.id.srch_basic_exp_action);
            req_phototxt = (TextView) itemView.findViewById(R.id.req_phototxt);
            Online_txt = (TextView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            Online = (ImageView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            shrt_txt = (TextView) itemView.findViewById(R.id.srch_basic_shrt_delete_text);
            shrt = (ImageView) itemView.findViewById(R.id.srch_basic_shrt_delete);

            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear);
            srch_basicview_container_card = (FrameLayout) itemView.findViewById(R.id.card_view_single_profile);
            image = (ImageView) itemView.findViewById(R.id.srch_res_mem_photo_img_id);
            blurr_image_text = (TextView) itemView.findViewById(R.id.blurr_image_title);
            TimeReceived = (TextView) itemView.findViewById(R.id.srch_res_profile_time);

            MatriID = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view);
            IDName = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_name);
            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            payment_promo_tag = itemView.findViewById(R.id.payment_banner_tag);
            notifyMeTxt = itemView.findViewById(R.id.notifyMeTxt);
            search_card_container = (CardView) itemView.findViewById(R.id.search_card_container);
            srch_basicview_container = (LinearLayout) itemView.findViewById(R.id.srch_basicview_container);
            ignored_markasvwd = itemView.findViewById(R.id.more_options);
            overlaylayout = itemView.findViewById(R.id.overlaylayout);

            if( ReqType == 1263 || ReqType == 1311){
                shrt.setVisibility(View.GONE);
                shrt_txt.setVisibility(View.GONE);
                Online.setVisibility(View.GONE);
                Online_txt.setVisibility(View.GONE);
            }

            // This reads the static Constants.CurrentReqType, not this adapter's ReqType, and only
            // once per holder. Both branches set the visibility explicitly, so the layout's
            // default never shows through.
            if(Constants.CurrentReqType == 1213 || Constants.CurrentReqType == 1301)
                TimeReceived.setVisibility(View.VISIBLE);
            else
                TimeReceived.setVisibility(View.GONE);

            // White text with a black shadow of radius 1 and no offset keeps the time readable on
            // any background. The colours are resolved through the enclosing activity, which must
            // be non-null when a card holder is created.
            TimeReceived.setShadowLayer(1, 0, 0, ContextCompat.getColor(activity, R.color.bm_black));
            TimeReceived.setTextColor(ContextCompat.getColor(activity, R.color.white));

            // INVISIBLE rather than GONE keeps the space of the more-options icon. The row
            // therefore keeps the same geometry across request types.
            if(Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 ||
                    Constants.CurrentReqType == 1024)
                ignored_markasvwd.setVisibility(View.VISIBLE);
            else
                ignored_markasvwd.setVisibility(View.INVISIBLE);
        }
    }

    private class ViewHolderListView extends RecyclerView.ViewHolder
    {
        public final ImageView shrt, Online, image;
        public final View divider;
        public final TextView exp,shrt_txt,req_phototxt,Online_txt,blurr_image_listtxt,Name,IDName,MatriID,Mutual, TimeReceived, notifyMeTxt;
        public final LinearLayout singleclick,srch_basicview_container_list, list_action_new;
        public final TextView action_singleclick, list_action_title, list_action_title_reg;
        public ImageView action_compose, list_action_Skip, list_action_Interest, ivReload, ignored_markasvwd;
        public final LinearLayout srch_basicview_container;
        public RelativeLayout srch_basicview_action_linear;
        public final View overlaylayout;

        public AppCompatTextView payment_promo_tag;
        /**
         * The order of steps matters here: ReqType hiding, then the CurrentReqType rules, then the
         * stored list view flag. The flag block must stay last because it sets list_action_Skip
         * again.
         */
        public ViewHolderListView(View itemView)
        {
            super(itemView);
            exp = (TextView) itemView.findViewById(R.id.srch_basic_exp_action);
            action_singleclick = (TextView)itemView.findViewById(R.id.action_singleclick);
            action_compose = (ImageView)itemView.findViewById(R.id.action_compose);
            singleclick = (LinearLayout) itemView.findViewById(R.id.singleclick);
            list_action_new = (LinearLayout) itemView.findViewById(R.id.list_action_new);
            list_action_title = (TextView) itemView.findViewById(R.id.list_action_title);
            list_action_title_reg = (TextView) itemView.findViewById(R.id.list_action_title_regional);
            list_action_Skip = (ImageView) itemView.findViewById(R.id.list_action_Skip);
            list_action_Interest = (ImageView) itemView.findViewById(R.id.list_action_Interest);
            Online_txt = (TextView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile_text);
            Online = (ImageView) itemView.findViewById(R.id.srch_res_mem_online_txt_id_matchingprofile);
            divider = itemView.findViewById(R.id.divider);
            shrt_txt = (TextView) itemView.findViewById(R.id.srch_basic_shrt_delete_text);
            shrt = (ImageView) itemView.findViewById(R.id.srch_basic_shrt_delete);
            srch_basicview_action_linear = (RelativeLayout) itemView.findViewById(R.id.srch_basicview_action_linear);
            ignored_markasvwd = itemView.findViewById(R.id.more_options);
            srch_basicview_container = (LinearLayout) itemView.findViewById(R.id.SingleProfile);
            image = (ImageView) itemView.findViewById(R.id.srch_res_mem_photo_img_id);
            blurr_image_listtxt = (TextView) itemView.findViewById(R.id.blurr_image_txtlist);
            req_phototxt = (TextView) itemView.findViewById(R.id.req_phototxt);

            MatriID = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view);
            IDName = (TextView) itemView.findViewById(R.id.srch_result_member_name_text_view_name);
            Mutual = (TextView) itemView.findViewById(R.id.mutual_icon);
            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            payment_promo_tag = itemView.findViewById(R.id.payment_banner_tag);
            notifyMeTxt = itemView.findViewById(R.id.notifyMeTxt);
            TimeReceived = (TextView) itemView.findViewById(R.id.srch_res_profile_time);
            overlaylayout = itemView.findViewById(R.id.overlaylayout);
            srch_basicview_container_list = (LinearLayout) itemView.findViewById(R.id.srch_basicview_container_list);
            ivReload = itemView.findViewById(R.id.ivReload);

            // This is the same ReqType rule as in the other holders. In addition, the divider is
            // hidden for these two types.
            if( ReqType == 1263 || ReqType == 1311){
                shrt.setVisibility(View.GONE);
                shrt_txt.setVisibility(View.GONE);
                Online.setVisibility(View.GONE);
                Online_txt.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }

            if(Constants.CurrentReqType == 1213 || Constants.CurrentReqType == 1301){
                TimeReceived.setVisibility(View.VISIBLE);
                // Skip is hidden for these two types before the flag is read. If the flag block
                // takes its else branch, it leaves Skip untouched and it stays hidden; its parent
                // row is hidden there anyway.
                list_action_Skip.setVisibility(View.GONE);
            }else{
                TimeReceived.setVisibility(View.GONE);
            }

            if(Constants.CurrentReqType == 1014 || Constants.CurrentReqType == 1017 ||
                    Constants.CurrentReqType == 1024)
                ignored_markasvwd.setVisibility(View.VISIBLE);
            else
                ignored_markasvwd.setVisibility(View.INVISIBLE);


            // The stored list view flag switches to the new action row for members other than type "P"
            if( ((Integer) new PreferenceStore().get("LISTVIEWFLAG", 0) == 1) && !UiHelper.isMemberType("P") )
            {
                // The cast above only works if the flag is stored as an Integer. With nothing
                // stored, the default 0 takes the else branch. Either way, exactly one of exp and
                // list_action_new ends up visible.
                exp.setVisibility(View.GONE);
                list_action_new.setVisibility(View.VISIBLE);
                // This repeats the 1213/1301 check from above because this branch must set Skip
                // back to VISIBLE for every other type. Without the else, Skip would keep whatever
                // visibility the layout gave it.
                if (Constants.CurrentReqType == 1213 || Constants.CurrentReqType == 1301)
                    list_action_Skip.setVisibility(View.GONE);
                else
                    list_action_Skip.setVisibility(View.VISIBLE);
            }
            else
            {
                list_action_new.setVisibility(View.GONE);
                exp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The paymt_one, paymt_two and paymt_thre fields hold the views with ids paymnt1, paymnt2 and
     * paymnt3. Read the field names against the id names when binding.
     */
    private class ViewHolderListBanner extends RecyclerView.ViewHolder {
        public FrameLayout pymt_search_banner;
        public LinearLayout renew, paymt_one, paymt_two, paymt_thre,
                    paymnt1, paymnt2, paymnt3, paymnt_newrenew, linear_search_img_promo;
        public RelativeLayout bajafinparent;
        public ImageView img_promo, search_img_promo;
        public TextView promo_txt, promo_btn, promo_btn_renew, renew_txt1, renew_note, renew_txt2, bajajPromoButton, bajajPromoText;
        public ViewHolderListBanner(View itemView) {
            super(itemView);
            paymt_one = (LinearLayout)itemView.findViewById(R.id.paymnt1);
            paymt_two = (LinearLayout)itemView.findViewById(R.id.paymnt2);
            paymt_thre = (LinearLayout)itemView.findViewById(R.id.paymnt3);
            paymnt_newrenew = (LinearLayout)itemView.findViewById(R.id.paymnt_newrenew);
            renew = (LinearLayout)itemView.findViewById(R.id.renew);
            linear_search_img_promo = (LinearLayout)itemView.findViewById(R.id.linear_search_img_promo);
            bajafinparent = (RelativeLayout)itemView.findViewById(R.id.bajafinparent);
            img_promo = (ImageView)itemView.findViewById(R.id.img_promo);
            search_img_promo = (ImageView)itemView.findViewById(R.id.search_img_promo);
            promo_txt =(TextView)itemView.findViewById(R.id.promo_txt);
            promo_btn =(TextView)itemView.findViewById(R.id.promo_btn);
            promo_btn_renew =(TextView)itemView.findViewById(R.id.promo_btn_renew);
            renew_note =(TextView)itemView.findViewById(R.id.renew_note);
            renew_txt2 =(TextView)itemView.findViewById(R.id.renew_txt2);
            renew_txt1 =(TextView)itemView.findViewById(R.id.renew_txt1);
            pymt_search_banner = (FrameLayout)itemView.findViewById(R.id.pymt_search_banner);
            bajajPromoButton = itemView.findViewById(R.id.bajajPromoButton);
            bajajPromoText = itemView.findViewById(R.id.bajajPromoText);
        }
    }

    private class ViewHolderListEIpromo extends RecyclerView.ViewHolder
    {
        public TextView Name,call_now,eipromotext_view2,eipromotext_view,eipromo_name;
        public ImageView eipromoimg,payment_banner;
        public LinearLayout eipromo;

        public ViewHolderListEIpromo(View itemView)
        {
            super(itemView);

            Name = (TextView) itemView.findViewById(R.id.srch_res_mem_nam_txt_id);
            call_now=(TextView)itemView.findViewById(R.id.call_now);
            eipromotext_view2=(TextView)itemView.findViewById(R.id.eipromotext_view2);
            eipromotext_view=(TextView)itemView.findViewById(R.id.eipromotext_view);
            eipromo_name=(TextView)itemView.findViewById(R.id.eipromo_name);
            eipromoimg=(ImageView) itemView.findViewById(R.id.eipromoimg);
            eipromo=(LinearLayout) itemView.findViewById(R.id.eipromo);
        }
    }

    /**
     * The five stars are kept as separate views so that each one can be set on its own.
     */
    private class ViewHolderPPAwarenessCard extends RecyclerView.ViewHolder
    {
        public ImageView star1,star2,star3,star4,star5;

        public ViewHolderPPAwarenessCard(View itemView) {
            super(itemView);

            star1= (ImageView) itemView.findViewById(R.id.star1);
            star2= (ImageView) itemView.findViewById(R.id.star2);
            star3= (ImageView) itemView.findViewById(R.id.star3);
            star4= (ImageView) itemView.findViewById(R.id.star4);
            star5= (ImageView) itemView.findViewById(R.id.star5);

        }
    }

    private class ViewHolderPaymentPromo extends RecyclerView.ViewHolder
    {
        public TextView promo_offer_heading, promo_offer, promo_offer_sub_content, promo_offer_cta;
        public RelativeLayout imagelayout;
        public ConstraintLayout paymentPromoContainer;
        public ImageView otherImage;

        public ViewHolderPaymentPromo(View itemView)
        {
            super(itemView);
            promo_offer_heading = itemView.findViewById(R.id.promo_offer_heading);
            promo_offer = itemView.findViewById(R.id.promo_offer);
            promo_offer_sub_content = itemView.findViewById(R.id.promo_offer_sub_content);
            promo_offer_cta = itemView.findViewById(R.id.promo_offer_cta);
            paymentPromoContainer = itemView.findViewById(R.id.paymentPromoContainer);
            imagelayout = itemView.findViewById(R.id.imagelayout);
            otherImage = itemView.findViewById(R.id.otherImage);
        }
    }
}
