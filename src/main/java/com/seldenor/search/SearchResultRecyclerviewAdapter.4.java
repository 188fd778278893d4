package com.seldenor.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.UpgradeMain;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import g.g.c.f_2;

import java.util.Random;
import app.model.ProfileSummary;
import app.model.ContactInfo2;
import app.prefs.PreferenceStore;
import app.util.UiHelper;

/**
 * Adapter for search result rows, awareness cards and promo banners. Bind state such as the promo
 * slot, source and banner flags is kept in public fields for other code to read.
 */
public class SearchResultRecyclerviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so these hold across all adapter instances for the life of the process.
     */
    public static boolean promo_25;
    public static int promo_25_rand;
    public int pm_onclick;
    public String promo_25slot;
    public String language;
    public boolean weddingPromoBanner_flag;
    public boolean retailPromoBanner_flag;
    public int source;
    public final Activity activity;
    public int ReqType;
    public final boolean displayType;
    public int mail_to_message;
    public Fragment fragment;

    private class ViewHolderPPAwarenessCard extends RecyclerView.ViewHolder {
        public ImageView star1;
        public ImageView star2;
        public ImageView star3;
        public ImageView star4;
        public ImageView star5;

        public ViewHolderPPAwarenessCard(View view) {
            super(view);
            star1 = (ImageView) view.findViewById(R.id.star1);
            star2 = (ImageView) view.findViewById(R.id.star2);
            star3 = (ImageView) view.findViewById(R.id.star3);
            star4 = (ImageView) view.findViewById(R.id.star4);
            star5 = (ImageView) view.findViewById(R.id.star5);
        }
    }

    /**
     * Binds a list row's ID, name, online and shortlist state, and one action area chosen by
     * ReqType, EIPMDET and member type. Only the first matching branch applies.
     */
    private void setListViewActionList( final ProfileSummary item, ViewHolderListView listViewholder, final int position, int clikedPosition) {
        try {
            if (!displayType) {
                listViewholder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
            }

            if (displayType) {
                listViewholder.srch_basicview_action_linear.setVisibility(View.VISIBLE);
            }

            if (!displayType) {
                listViewholder.MatriID.setText(Constants.fromAppHtml(item.MATRIID));
            } else {
                listViewholder.MatriID.setText(Constants.fromAppHtml("(" + item.MATRIID + ")"));
            }

            listViewholder.IDName.setText(Constants.fromAppHtml(item.NAME));

            pm_onclick = (int) PreferenceStore.getInstance().getValue("PMONECLICK", 0);
            // Long names are cut to their first 19 characters plus "...". For example, a
            // 25-character name shows as 22 characters. A name of exactly 20 is kept whole.
            if (item.NAME.length() > 20) {
                listViewholder.IDName.setText(Constants.fromAppHtml(item.NAME.subSequence(0, 19).toString() + "..."));
            }
            listViewholder.Name.setText(Constants.fromAppHtml(item.BasicDetails));

            listViewholder.Online.setOnClickListener(new SearchAdapterClick(position,item, listViewholder.image));
            // Only the exact value "Y" counts as online. Null or any other value shows the grey
            // icon and the last-login text.
            if (item.ONLINESTATUS != null && item.ONLINESTATUS.equals("Y")) {
                listViewholder.Online.setColorFilter(null);
                listViewholder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                listViewholder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.bm_green), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.Online_txt.setText(activity.getResources().getString(R.string.chat_now));
            } else {
                listViewholder.Online.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.chat));
                listViewholder.Online.setColorFilter(ContextCompat.getColor(activity, R.color.mat_text_field_bg), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.Online_txt.setText(item.LASTLOGIN);
            }

            if (item.PROFILESHORTLISTED.equals("Y")) {
                listViewholder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
                listViewholder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.bm_orange), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.shrt_txt.setText(R.string.srch_basic_shortlisted);
            } else {
                listViewholder.shrt.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vp_shortlist));
                listViewholder.shrt.setColorFilter(ContextCompat.getColor(activity, R.color.grey), android.graphics.PorterDuff.Mode.SRC_ATOP);
                listViewholder.shrt_txt.setText(R.string.srch_basic_shortlist);
            }
            listViewholder.shrt .setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
            listViewholder.shrt_txt .setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));

            // ReqType checks come before EIPMDET, so a ReqType of 1263 or 1311 decides the action
            // area whatever the interest state. The 1263 click needs the host activity to be a
            // BlockListActivity.
            if (ReqType == 1263) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.icn_unlock), null, null, null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listViewholder.exp.setText(R.string.srch_basic_blocked);
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BlockListActivity) activity).callAPIUnblock(item.MATRIID,item.NAME, position);
                    }
                });
            } else if (ReqType == 1311) {
                listViewholder.srch_basicview_action_linear.setVisibility(View.GONE);
            } else if (item.EIPMDET == 2) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_sent), null, null, null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listViewholder.exp.setText(R.string.interestSent);
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 3) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.interest_recd), null, null, null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                listViewholder.exp.setText(R.string.interestrecv);
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 5) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity,R.drawable.mail_sent),null,null,null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                // mail_to_message == 1 switches the mail wording to message wording. Any other
                // value keeps the mail wording.
                if (mail_to_message == 1) {
                    listViewholder.exp.setText(R.string.mail_to_message_text_sent);
                } else {
                    listViewholder.exp.setText(R.string.srch_basic_mail_sent);
                }
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 6) {
                listViewholder.singleclick.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                listViewholder.exp.setVisibility(View.VISIBLE);
                listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity,R.drawable.mail_recd),null,null,null);
                listViewholder.exp.setBackgroundResource(R.drawable.interest_drawablegreen);
                listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.white));
                if (mail_to_message == 1) {
                    listViewholder.exp.setText(R.string.srch_basic_message_recv);
                } else {
                    listViewholder.exp.setText(R.string.srch_basic_mail_recv);
                }
                listViewholder.exp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((SearchResultFragment) fragment).ViewProfileCall(position, 0);
                    }
                });
            } else if (item.EIPMDET == 1 || (AppState.getInstance().getMemberType().equals("F"))) {
                listViewholder.singleclick.setVisibility(View.GONE);

                int flag = (int) PreferenceStore.getInstance().getValue("LISTVIEWFLAG", 0);

                // A "P" member can get here through EIPMDET 1, and the check keeps such a member
                // on the plain interest button instead of the new action layout.
                if (flag == 1 && !AppState.getInstance().getMemberType().equals("P")) {
                    listViewholder.exp.setVisibility(View.GONE);
                    listViewholder.list_action_new.setVisibility(View.VISIBLE);
                    // Skip is hidden when the global Constants.CurrentReqType, not this adapter's
                    // ReqType, is 1213 or 1301.
                    if ((Constants.CurrentReqType == 1213) || (Constants.CurrentReqType == 1301)) {
                        listViewholder.list_action_Skip.setVisibility(View.GONE);
                    } else {
                        listViewholder.list_action_Skip.setVisibility(View.VISIBLE);
                    }
                    // Both title views get the same text. "en" in any case picks list_action_title
                    // and every other language picks list_action_title_reg. language must be set
                    // before binding, or the exception stops binding this row.
                    if (language.equalsIgnoreCase("en")) {
                        listViewholder.list_action_title.setVisibility(View.VISIBLE);
                        listViewholder.list_action_title_reg.setVisibility(View.GONE);
                        // A member gender of "M" in any case shows like_her_profile. Every other
                        // value, including an empty one, shows like_his_profile.
                        listViewholder.list_action_title.setText(AppState.getInstance().getMemberGender().
                                equalsIgnoreCase("M") ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                    } else {
                        listViewholder.list_action_title.setVisibility(View.GONE);
                        listViewholder.list_action_title_reg.setVisibility(View.VISIBLE);
                        listViewholder.list_action_title_reg.setText(AppState.getInstance().getMemberGender().
                                equalsIgnoreCase("M") ? activity.getResources().getString(R.string.like_her_profile) : activity.getResources().getString(R.string.like_his_profile));
                    }
                    listViewholder.list_action_Interest.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                    listViewholder.list_action_Skip.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                } else {
                    listViewholder.list_action_new.setVisibility(View.GONE);
                    listViewholder.exp.setVisibility(View.VISIBLE);

                    listViewholder.exp.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(activity, R.drawable.send_interest), null, null, null);
                    listViewholder.exp.setText(R.string.interest);
                    listViewholder.exp.setTextColor(ContextCompat.getColor(activity, R.color.mat_font_subtitle));
                    listViewholder.exp.setBackgroundResource(R.drawable.interest_drawable);
                    listViewholder.exp.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                }
            } else if (item.EIPMDET == 4 || (AppState.getInstance().getMemberType().equals("P"))) {
                listViewholder.singleclick.setVisibility(View.VISIBLE);
                listViewholder.exp.setVisibility(View.GONE);
                listViewholder.list_action_new.setVisibility(View.GONE);
                if (mail_to_message == 1) {
                    listViewholder.action_singleclick.setText(R.string.mail_to_message_text);
                } else {
                    listViewholder.action_singleclick.setText(R.string.srch_basic_mail);
                }
                listViewholder.action_compose.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                listViewholder.action_singleclick.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
                listViewholder.singleclick.setOnClickListener(new SearchAdapterClick(position,  listViewholder.image, clikedPosition));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each star gets its own listener tied to the same card holder. position is not used.
     */
    private void setPPAwarenessCard(ViewHolderPPAwarenessCard card, int position) {
        card.star1.setOnClickListener(new PPStarClick(card));
        card.star2.setOnClickListener(new PPStarClick(card));
        card.star3.setOnClickListener(new PPStarClick(card));
        card.star4.setOnClickListener(new PPStarClick(card));
        card.star5.setOnClickListener(new PPStarClick(card));
    }

    private void setPaymentPromoBanner(ViewHolderPaymentPromo holder) {

        // Only the first promo in the list is used, so the list must hold at least one entry. A
        // TYPE other than "PaymentPromo" or "Other" leaves both containers at their previous
        // visibility.
        ContactInfo2 paymentPromo = AppState.getInstance().getPromoList().get(0);
        if (paymentPromo.TYPE.equalsIgnoreCase("PaymentPromo")) {
            holder.paymentPromoContainer.setVisibility(View.VISIBLE);
            holder.imagelayout.setVisibility(View.GONE);
            boolean textBold = false;
            // textBold is true only when none of the four styles is "normal" and at least one is
            // "bold". Example: bold, italic, italic, italic gives bold. bold, normal, bold, bold
            // does not.
            if (!paymentPromo.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("normal")
                    && !paymentPromo.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("normal")
                    && !paymentPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("normal")
                    && !paymentPromo.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("normal")
                    && (paymentPromo.TemplateList.HEADINGTEXTSTYLE.equalsIgnoreCase("bold") || paymentPromo.TemplateList.OFFERTEXTSTYLE.equalsIgnoreCase("bold")
                    || paymentPromo.TemplateList.OFFERSUBCONTENTTEXTSTYLE.equalsIgnoreCase("bold") || paymentPromo.TemplateList.CTATEXTSTYLE.equalsIgnoreCase("bold"))) {
                textBold = true;
            }
            holder.promo_offer_heading.setText(Constants.fromAppHtml(paymentPromo.TemplateList.HEADING));
            // Every colour field must be a string Color.parseColor accepts, such as "#RRGGBB" or
            // "#AARRGGBB". Anything else throws, and this method has no catch.
            holder.promo_offer_heading.setTextColor(Color.parseColor(paymentPromo.TemplateList.HEADINGTEXTCOLOR));
            holder.promo_offer_heading.setTypeface(null, textBold ? Typeface.BOLD : Typeface.NORMAL);
            // equals is case-sensitive, so any OFFERVALINRS other than exactly "1" takes the else
            // branch.
            if (paymentPromo.TemplateList.OFFERVALINRS.equals("1")) {
                UiHelper.setTextSizeRes(activity, R.dimen._18sdp,  holder.promo_offer, 0);
            } else {
                f_2 layoutConstraints = new f_2();
                layoutConstraints.b(holder.paymentPromoContainer);
                layoutConstraints.a(R.id.promo_offer, 0.738f);
                layoutConstraints.a(holder.paymentPromoContainer);
            }
            holder.promo_offer.setText(Constants.fromAppHtml(paymentPromo.TemplateList.OFFERCONTENT));
            holder.promo_offer.setTextColor(Color.parseColor(paymentPromo.TemplateList.OFFERTEXTCOLOR));
            // The offer text is always bold, unlike the heading, sub-content and CTA, which follow
            // textBold.
            holder.promo_offer.setTypeface(holder.promo_offer.getTypeface(), Typeface.BOLD);
            holder.promo_offer_sub_content.setText(Constants.fromAppHtml(paymentPromo.TemplateList.OFFERSUBCONTENT));
            holder.promo_offer_sub_content.setTextColor(Color.parseColor(paymentPromo.TemplateList.OFFERSUBCONTENTTEXTCOLOR));
            holder.promo_offer_sub_content.setTypeface(holder.promo_offer_sub_content.getTypeface(), textBold ? Typeface.BOLD : Typeface.NORMAL);
            holder.promo_offer_cta.setBackground(activity.getResources().getDrawable(R.drawable.promo_btn_bg));
            holder.promo_offer_cta.setText(Constants.fromAppHtml(paymentPromo.TemplateList.CTATEXT));
            holder.promo_offer_cta.setTextColor(Color.parseColor(paymentPromo.TemplateList.CTATEXTCOLOR));
            holder.promo_offer_cta.setTypeface(holder.promo_offer_cta.getTypeface(), textBold ? Typeface.BOLD : Typeface.NORMAL);
            Drawable promo_cta = holder.promo_offer_cta.getBackground();
            // The background is wrapped before tinting so the tint also applies on older API
            // levels. It is set back afterwards because wrap may return a different drawable
            // object.
            promo_cta = DrawableCompat.wrap(promo_cta);
            DrawableCompat.setTint(promo_cta, Color.parseColor(paymentPromo.TemplateList.CTABGCOLOR));
            holder.promo_offer_cta.setBackground(promo_cta);

            // The container background changes only when the image loads. On failure or clear, the
            // template drawable or the previous background stays.
            Glide.with(activity).load(paymentPromo.TemplateList.BGIMAGE).into(new CustomViewTarget<ConstraintLayout, Drawable>(holder.paymentPromoContainer) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                public void onResourceCleared(@Nullable Drawable placeholder) {
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    holder.paymentPromoContainer.setBackground(resource);
                }
            });

            // Both the container and the CTA open UpgradeMain and log the same analytics event, so
            // a tap on either counts the same.
            holder.paymentPromoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent upgrade = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                    activity.startActivity(upgrade);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);

                    AnalyticsManager.sendEvent("UpgradePromoBanner",SearchResultFragment.currentScreen,"Clicked");
                }
            });
            holder.promo_offer_cta.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent upgrade = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                    activity.startActivity(upgrade);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                    AnalyticsManager.sendEvent("UpgradePromoBanner",SearchResultFragment.currentScreen,"Clicked");

                }
            });

        }
        if (paymentPromo.TYPE.equalsIgnoreCase("Other")) {
            holder.paymentPromoContainer.setVisibility(View.GONE);
            holder.imagelayout.setVisibility(View.VISIBLE);
            Constants.loadGlideImage(activity, paymentPromo.PHOTO, holder.otherImage, 0, 0, 1);
            // The "Other" image opens the upgrade screen without sending the analytics event that
            // the payment promo sends.
            holder.otherImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent upgrade = new Intent(activity.getApplicationContext(), UpgradeMain.class);
                    activity.startActivity(upgrade);
                    activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                }
            });
        }

    }

    /**
     * color is a colour resource ID, not a colour value, because it is resolved through
     * ContextCompat.getColor.
     */
    private void setTextViewDrawableColor(TextView textView, int color) {
        try {
            for (Drawable drawable : textView.getCompoundDrawables()) {
                if (drawable != null) {

                    // SRC_IN replaces each drawable's colour and keeps its alpha. All four
                    // compound drawables are tinted, null slots are skipped, and any failure is
                    // ignored.
                    drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(textView.getContext(), color), PorterDuff.Mode.SRC_IN));
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * The host activity must be a HomeScreen, because weddingservicelist is read through a cast.
     * promo_25slot and source are left unchanged when no wedding service is available.
     */
    private void setWeddingPromoBanner(ViewHolderListBanner viewHolder, int position) {

        viewHolder.bajafinparent.setVisibility(View.GONE);
        weddingPromoBanner_flag = true;
        String encryptUserName    = (String)  new PreferenceStore("RememberPassword").getFileValue("User_Domain", "");
        int launchCount = (int) ( (int) new PreferenceStore().getValue("PREF_TOTAL_LAUNCH_COUNT", 0)) ;

        final String wedding_payload_mandaps_path = (String) new PreferenceStore("RememberPassword").getFileValue("matrimonymandaps", null);
        final String wedding_payload_photography_path = (String) new PreferenceStore("RememberPassword").getFileValue("matrimonyphotography", null);
        final String wedding_payload_bazaar_path = (String) new PreferenceStore("RememberPassword").getFileValue("matrimonybazaar", null);
        final String retail_banner_img  = (String) new PreferenceStore("RememberPassword").getFileValue("retailbannerimg", null);

        viewHolder.linear_search_img_promo.setVisibility(View.VISIBLE);
        // Even launch counts show the stored retail banner; otherwise a wedding service banner is shown
        if(launchCount > 0 && (launchCount) % 2 == 0 ) {

            if (retail_banner_img == null || retail_banner_img.equals("")) {

                if (launchCount > 0) {
                    if (((HomeScreen) activity).weddingservicelist != null && ((HomeScreen) activity).weddingservicelist.size() > 0 ) {

                        // promo_25 and promo_25_rand are static, so the random pick is made once
                        // and then reused by every adapter instance and every later bind until
                        // promo_25 is reset elsewhere.
                        if(!promo_25) {
                            promo_25 = true;
                            int maxRandomCount = ((HomeScreen) activity).weddingservicelist.size();
                            int minRandomCount = 0;
                            // nextInt(size) returns 0 to size - 1, so with 4 wedding services the
                            // index is 0, 1, 2 or 3. The size check above keeps nextInt from
                            // getting zero, which it rejects.
                            promo_25_rand = new Random().nextInt((maxRandomCount - minRandomCount)) + minRandomCount;
                        }

                        Constants.loadGlideImage(activity.getApplicationContext(), ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingImage(), viewHolder.search_img_promo, -1, -1, 1);
                        promo_25slot = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getName().toLowerCase();
                        source = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingId();
                    }
                }
            } else {
                // The wedding flag set at the top is cleared here, so exactly one of the two
                // banner flags is true when the retail banner is chosen.
                weddingPromoBanner_flag = false;
                retailPromoBanner_flag = true;
                Constants.loadGlideImage(activity.getApplicationContext(), retail_banner_img, viewHolder.search_img_promo, -1, -1, 1);
                promo_25slot = "retailbanner";
            }
        } else {
            if(launchCount > 0) {
                if (((HomeScreen) activity).weddingservicelist != null && ((HomeScreen) activity).weddingservicelist.size() > 0 ) {

                    if(!promo_25) {
                        promo_25 = true;
                        int maxRandomCount = ((HomeScreen) activity).weddingservicelist.size();
                        int minRandomCount = 0;
                        promo_25_rand = new Random().nextInt((maxRandomCount - minRandomCount)) + minRandomCount;
                    }
                    Constants.loadGlideImage(activity.getApplicationContext(), ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingImage(), viewHolder.search_img_promo, -1, -1, 1);
                    promo_25slot = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getName().toLowerCase();
                    source = ((HomeScreen) activity).weddingservicelist.get(promo_25_rand).getWeddingId();
                }
            }
        }
        viewHolder.pymt_search_banner.setOnClickListener(new SearchAdapterClick(position));
        viewHolder.search_img_promo.setOnClickListener(new SearchAdapterClick(position));
    }
}
