/*
 * Shows a promotion popup whose icon, texts, images, analytics label and source code are all
 * chosen by the PROMO_TYPE string in the launching intent. onCreate reads the intent extras and
 * picks a two-image layout for WVMYPEI, RCNTVW and SHORT4, or a single-image layout for other
 * types. For the two-image types it loads older image strings saved in preferences, then blanks
 * those preference slots. constructPage turns all of this into a ContextualData for the bound
 * layout and logs "Opened". The action button reaches openPayment, which passes the bitmap as PNG
 * bytes and the source code to UpgradeMain, logs "Clicked" and closes the popup.
 */
package com.seldenor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.GAVariables;
import com.seldenor.databinding.ContextualPromoPopupBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.upgrade.UpgradeMain;

import app.util.UiHelper;

import app.prefs.PreferenceStore;

import java.io.ByteArrayOutputStream;

public class ContextualPromotions extends BaseActivity{
    /**
     * The layout gets this activity as its action variable in onCreate, so layout click handlers
     * can reach openPayment.
     */
    public ContextualPromoPopupBinding binding;
    public Context mContext;
    public LinearLayout icn_double;
    public ImageView icn_others, icn_one, icn_two;
    public FrameLayout view_others, view_double, view_double1;

    /**
     * Read from the PROMO_TYPE extra; it decides both the visibility choices in onCreate and the
     * case taken in constructPage.
     */
    public String PromoType;
    public String MemberName;
    public Bitmap bmp;
    public String MemberPhone;
    public String Gender;
    /**
     * Gender holds the localized object pronoun and he_she the subject pronoun; both are set in
     * constructPage and formatted into the promo texts.
     */
    public String he_she;
    /**
     * Earlier image strings read from preferences; an empty stored value is turned into null, so
     * ContextualData gets null when nothing was saved.
     */
    public String bmpold,bmpold1,bmpold2;
    /**
     * Per-promo code set in constructPage and sent to the upgrade screen under the "source" extra.
     */
    public String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // use binding data
        mContext = this;
        binding = (ContextualPromoPopupBinding) DataBindingUtil.setContentView(this, R.layout.contextual_promo_popup);
        binding.setAction(this);

        Intent popupDetails = getIntent();
        PromoType = popupDetails.getStringExtra("PROMO_TYPE");
        MemberName = popupDetails.getStringExtra("MEMBER_NAME");
        // The bitmap may be absent from the extras; constructPage then swaps in a bundled avatar,
        // so later code can compress it.
        bmp = (Bitmap) getIntent().getExtras().getParcelable("imagebitmap");
        MemberPhone = popupDetails.getStringExtra("MEMBER_MOBILE");
        // Null or empty phone values fall back to fixed text, because the EVERYEIREMIND bottom
        // message formats MemberPhone into its string.
        if (MemberPhone == null || (MemberPhone != null && MemberPhone.equals("")))
            MemberPhone = "+91 9876XXXXXX";

        icn_others = findViewById(R.id.icn_others);
        icn_one = findViewById(R.id.icn_mem3);
        icn_two = findViewById(R.id.icn_mem4);
        icn_double = findViewById(R.id.two_images);
        view_double = findViewById(R.id.recent_wvmp_view);
        view_double1 = findViewById(R.id.recent_wvmp_view1);
        view_others = findViewById(R.id.other_view);

        // SHORT4 shows both small icons and view_double, while WVMYPEI and RCNTVW hide the icons
        // and show view_double1 instead.
        if (PromoType.equals("WVMYPEI") || PromoType.equals("RCNTVW") || PromoType.equals("SHORT4")) {
            icn_others.setVisibility(View.GONE);
            icn_double.setVisibility(View.VISIBLE);
            view_others.setVisibility(View.GONE);
            if (PromoType.equals("SHORT4")) {
                icn_one.setVisibility(View.VISIBLE);
                icn_two.setVisibility(View.VISIBLE);
                view_double1.setVisibility(View.GONE);
                view_double.setVisibility(View.VISIBLE);
            } else {
                icn_one.setVisibility(View.GONE);
                icn_two.setVisibility(View.GONE);
                view_double.setVisibility(View.GONE);
                view_double1.setVisibility(View.VISIBLE);
            }
            //old images for this promo type stored in shared preference
            bmpold = (String) new PreferenceStore().get(PromoType+"_OLDIMAGE_" + AppState.getInstance().getMemberMatriID(), "");
            // Only SHORT4 reads the two extra slots, which feed the five-argument ContextualData
            // constructor used for that case.
            if(PromoType.equals("SHORT4")){
                bmpold1 = (String) new PreferenceStore().get(PromoType+"_OLDIMAGE1_" + AppState.getInstance().getMemberMatriID(), "");
                bmpold2 = (String) new PreferenceStore().get(PromoType+"_OLDIMAGE2_" + AppState.getInstance().getMemberMatriID(), "");
                if(bmpold1.equals("")){
                    bmpold1 = null;
                }
                if(bmpold2.equals("")){
                    bmpold2 = null;
                }
            }else{
                bmpold1 = null;
                bmpold2 = null;
            }
            if(bmpold.equals("")){
                bmpold = null;
            }
        }
        else {
            icn_others.setVisibility(View.VISIBLE);
            icn_double.setVisibility(View.GONE);
            view_double.setVisibility(View.GONE);
            view_double1.setVisibility(View.GONE);
            view_others.setVisibility(View.VISIBLE);
            icn_one.setVisibility(View.GONE);
            icn_two.setVisibility(View.GONE);
            // Other promo types show a single image, so none of the old images are passed on.
            bmpold = null;
            bmpold1 = null;
            bmpold2 = null;
        }
        //Clear the old images from shared preference after load
        new PreferenceStore().put(PromoType+"_OLDIMAGE_" + AppState.getInstance().getMemberMatriID(), "");
        new PreferenceStore().put(PromoType+"_OLDIMAGE1_" + AppState.getInstance().getMemberMatriID(), "");
        new PreferenceStore().put(PromoType+"_OLDIMAGE2_" + AppState.getInstance().getMemberMatriID(), "");

        // Must run after the bmpold fields are set, because every case passes them into
        // ContextualData.
        constructPage();
    }

    private void constructPage() {
        // The pronouns refer to the other gender: a member matching "M" gets her and she, any
        // other member gets him and he.
        if (UiHelper.isMemberGenderIgnoreCase("M")) {
            Gender = getResources().getString(R.string.her);
            he_she = getResources().getString(R.string.she);
        } else {
            Gender = getResources().getString(R.string.him);
            he_she = getResources().getString(R.string.he);
        }

        try {
            // With no bitmap in the intent, a placeholder of the other gender is decoded; if
            // decoding throws, bmp stays null.
            if (bmp == null) {
                if (AppState.getInstance().getMemberGender().equals("M")) {
                    bmp = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo_f_75x75_avatar);
                } else {
                    bmp = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo_m_75x75_avatar);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each case builds ContextualData from an icon, the new bitmap, old image strings, top
        // text, bottom text and a button label. It also sets the static analytics label and
        // source. A type with no case leaves the binding unset, source null, and the label
        // unchanged from its last value.
        switch (PromoType) {
            case "RCNTVW":
                binding.setContextual(new ContextualData(R.drawable.contextual_double_tick,
                        bmp,bmpold,
                        getResources().getString(R.string.contextual_recenteitop),
                        getResources().getString(R.string.contextual_recenteibottom),
                        getResources().getString(R.string.contextual_contact_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-RecentlyViewedEI";
                source = "63";
                break;
            // The top text takes MemberName, and the bottom text takes he_she and then Gender in
            // that order.
            case "SHORTLIST":
                binding.setContextual(new ContextualData(R.drawable.contextual_shortlist_star,
                        bmp,bmpold,
                        String.format(getResources().getString(R.string.contextual_smeitop), MemberName),
                        String.format(getResources().getString(R.string.contextual_smeibottom), he_she, Gender),
                        getResources().getString(R.string.contextual_contactnw_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EI-Shortlist";
                source = "66";
                break;
            case "WSMEI":
                binding.setContextual(new ContextualData(R.drawable.contextual_like,
                        bmp,bmpold,
                        String.format(getResources().getString(R.string.contextual_wsmeitop), MemberName),
                        getResources().getString(R.string.contextual_wsmeibottom),
                        getResources().getString(R.string.contextual_contactnw_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EIFromSHTList";
                source = "61";
                break;
            case "WVMYPEI":
                binding.setContextual(new ContextualData(R.drawable.contextual_double_tick,
                        bmp,bmpold,
                        getResources().getString(R.string.contextual_wvmpeitop),
                        getResources().getString(R.string.contextual_wvmpeibottom),
                        getResources().getString(R.string.contextual_contact_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo4-WVMP";
                source = "62";
                break;
            case "IDEI":
                binding.setContextual(new ContextualData(R.drawable.contextual_double_tick,
                        bmp,bmpold,
                        String.format(getResources().getString(R.string.contextual_ideitop), MemberName),
                        getResources().getString(R.string.contextual_idshortlistbottom),
                        getResources().getString(R.string.contextual_contactnw_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EI-ID-Search";
                source = "64";
                break;
            case "IDEI_SHORT":
                binding.setContextual(new ContextualData(R.drawable.contextual_double_tick,
                        bmp,bmpold,
                        String.format(getResources().getString(R.string.contextual_idshortlisttop), MemberName),
                        getResources().getString(R.string.contextual_idshortlistbottom),
                        getResources().getString(R.string.contextual_contactnw_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-SHLT-ID-Search";
                source = "65";
                break;
            // This is the only case that passes all three old image strings.
            case "SHORT4":
                binding.setContextual(new ContextualData(R.drawable.contextual_like,
                        bmp,bmpold,bmpold1,bmpold2,
                        getResources().getString(R.string.contextual_shortlisttop),
                        getResources().getString(R.string.contextual_shortlist),
                        getResources().getString(R.string.contextual_contact_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-4thSHTList";
                source = "58";
                break;
            // The bottom text takes Gender and then MemberPhone, which is why an empty phone was
            // replaced earlier.
            case "EVERYEIREMIND":
                binding.setContextual(new ContextualData(R.drawable.contextual_waiting_response,
                        bmp,bmpold,
                        String.format(getResources().getString(R.string.contextual_sendreminder), MemberName),
                        String.format(getResources().getString(R.string.contextual_sendreminderbottom),Gender, MemberPhone),
                        getResources().getString(R.string.contextual_viewphone_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EIRem";
                source = "59";
                break;
            case "SHARE_CONTEXT":
                binding.setContextual(new ContextualData(R.drawable.contextual_share,
                        bmp,bmpold,
                        String.format(getResources().getString(R.string.contextual_sharetop), MemberName),
                        String.format(getResources().getString(R.string.contextual_request_share), he_she),
                        getResources().getString(R.string.contextual_contact_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-SharedProf-EI";
                source = "67";
                break;
            case "REQUEST2":
                binding.setContextual(new ContextualData(R.drawable.contextual_multiple_request,
                        bmp,bmpold,
                        getResources().getString(R.string.contextual_tworeqtop),
                        String.format(getResources().getString(R.string.contextual_request), Gender),
                        getResources().getString(R.string.contextual_contact_btn)));
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-2ndReq";
                source = "60";
                break;

        }
        // Sent after the switch so the event uses the label set by the chosen case.
        AnalyticsManager.sendEvent("ContextInApp", GAVariables.EVENT_CONTEXTUAL, "Opened");

    }

    public void openPayment(View action) {
        // Only the contextual_action view does anything; other ids fall through silently.
        switch (action.getId()) {
            case R.id.contextual_action:
                Intent upgrade = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // The quality value of 100 has no effect on PNG, which is lossless. The bytes go
                // out under the same "imagebitmap" key the popup read its bitmap from, but as a
                // byte array rather than a Parcelable.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                upgrade.putExtra("IntermediateCall", 1);
                upgrade.putExtra("Member_Name", MemberName);
                upgrade.putExtra("imagebitmap", byteArray);
                upgrade.putExtra("fromsrchURL", "");
                upgrade.putExtra("source",source);
                startActivity(upgrade);
                // Called right after startActivity so the custom animations apply to this
                // transition.
                this.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                AnalyticsManager.sendEvent("ContextInApp", GAVariables.EVENT_CONTEXTUAL, "Clicked");
                // The popup finishes, so going back from the upgrade screen does not return to it.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // Runs after finish so the popup closes with a slide animation instead of the default one.
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }
}
