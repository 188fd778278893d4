/*
 * Holds direct references to every identified view of a payment-options screen, so callers can
 * reach them without repeated lookups. A static table maps each view id to a slot. The first
 * constructor fills an 87-slot array by walking the inflated view tree once. The second
 * constructor casts those slots into the superclass fields and two untagged containers. No layout
 * expressions are declared, so the cycle of invalidateAll, requestRebind and executeBindings only
 * sets and clears one pending bit.
 */
package com.seldenor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

public class ActivityPaymentOptionsBindingImpl
    extends ActivityPaymentOptionsBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids from R.id and values are slot indexes into the bindings array; mapBindings
     * uses this table to place each view it meets while walking the tree.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 2 because slots 0 and 1 belong to the root RelativeLayout and an inner
        // LinearLayout, which are matched by their binding tags rather than by id. Every slot
        // number here must be unique and below the array size of 87 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.payment_drawer_layout, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.pkg_summary, 5);
        sViewsWithIds.put(R.id.benifit_cont, 6);
        sViewsWithIds.put(R.id.mobile_count_txt, 7);
        sViewsWithIds.put(R.id.pkg_benifit_divider, 8);
        sViewsWithIds.put(R.id.pkg_name_cont, 9);
        sViewsWithIds.put(R.id.upgrade_pkg_name, 10);
        sViewsWithIds.put(R.id.price_actual, 11);
        sViewsWithIds.put(R.id.price_offer, 12);
        // For example, the view with id addon_packagesdisp lands in slot 13, and the second
        // constructor reads bindings[13] and casts it to RelativeLayout. Changing a number here
        // without changing that cast would hand the wrong view to the superclass field.
        sViewsWithIds.put(R.id.addon_packagesdisp, 13);
        sViewsWithIds.put(R.id.activ_prof_highlight, 14);
        sViewsWithIds.put(R.id.activate_txt, 15);
        sViewsWithIds.put(R.id.know_more, 16);
        sViewsWithIds.put(R.id.addon_amt, 17);
        sViewsWithIds.put(R.id.checkout_txt, 18);
        sViewsWithIds.put(R.id.final_amt, 19);
        sViewsWithIds.put(R.id.toi_header, 20);
        sViewsWithIds.put(R.id.toi_heading, 21);
        sViewsWithIds.put(R.id.llMyPayment, 22);
        sViewsWithIds.put(R.id.topdivider2, 23);
        sViewsWithIds.put(R.id.toi_gst, 24);
        sViewsWithIds.put(R.id.toi_price, 25);
        sViewsWithIds.put(R.id.upgrade_crdt_card_txt_view_layout, 26);
        sViewsWithIds.put(R.id.upgrade_crdt_card_txt_view, 27);
        sViewsWithIds.put(R.id.arrow_credit, 28);
        sViewsWithIds.put(R.id.icn_creditdebit, 29);
        sViewsWithIds.put(R.id.pay_ri_card_frame, 30);
        sViewsWithIds.put(R.id.pay_card_frame_divider, 31);
        sViewsWithIds.put(R.id.otherPayment_options, 32);
        sViewsWithIds.put(R.id.upgrade_net_bnk_txt_view_layout, 33);
        sViewsWithIds.put(R.id.icn_net_banking, 34);
        sViewsWithIds.put(R.id.arrow_netbank, 35);
        sViewsWithIds.put(R.id.upgrade_net_bnk_txt_view, 36);
        sViewsWithIds.put(R.id.net_bank_btm_txt, 37);
        sViewsWithIds.put(R.id.pay_card_frame_net, 38);
        sViewsWithIds.put(R.id.netbak_divider, 39);
        sViewsWithIds.put(R.id.upgrade_paytm_txt_view_layout, 40);
        sViewsWithIds.put(R.id.icn_paytm_wallet, 41);
        sViewsWithIds.put(R.id.upgrade_paytm_txt_view, 42);
        sViewsWithIds.put(R.id.paytm_offer_txt, 43);
        sViewsWithIds.put(R.id.paytm_divider, 44);
        sViewsWithIds.put(R.id.razor_pay_cont, 45);
        sViewsWithIds.put(R.id.icn_razor_pay, 46);
        sViewsWithIds.put(R.id.upi_divider, 47);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view_layout, 48);
        sViewsWithIds.put(R.id.icn_door_step, 49);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view, 50);
        sViewsWithIds.put(R.id.arrow_doorstep, 51);
        sViewsWithIds.put(R.id.pay_card_frame_door, 52);
        sViewsWithIds.put(R.id.frame_door_divider, 53);
        sViewsWithIds.put(R.id.upgrade_rtgs_neft_txt_view_layout, 54);
        sViewsWithIds.put(R.id.icn_rtgs_neft, 55);
        sViewsWithIds.put(R.id.upgrade_rtgs_neft_txt_view, 56);
        sViewsWithIds.put(R.id.imageView5, 57);
        sViewsWithIds.put(R.id.frame_rtgs_divider, 58);
        sViewsWithIds.put(R.id.upgrade_branch_locat_txt_view_layout, 59);
        sViewsWithIds.put(R.id.icn_branch_locator, 60);
        sViewsWithIds.put(R.id.upgrade_branch_locat_txt_view, 61);
        sViewsWithIds.put(R.id.pay_branch_divider, 62);
        sViewsWithIds.put(R.id.nri_debit_credit_layout, 63);
        sViewsWithIds.put(R.id.icn_creditdebit3, 64);
        sViewsWithIds.put(R.id.nri_debit_credit, 65);
        sViewsWithIds.put(R.id.arrow_nri_credit, 66);
        sViewsWithIds.put(R.id.pay_card_nri, 67);
        sViewsWithIds.put(R.id.credit_nri_divider, 68);
        sViewsWithIds.put(R.id.nri_discover_amex_layout, 69);
        sViewsWithIds.put(R.id.nri_discover_amex, 70);
        sViewsWithIds.put(R.id.arrow_nri_discover, 71);
        sViewsWithIds.put(R.id.pay_diosover_nri, 72);
        sViewsWithIds.put(R.id.discover_nri_divider, 73);
        sViewsWithIds.put(R.id.nri_paypal_layout, 74);
        sViewsWithIds.put(R.id.icn_paypal, 75);
        sViewsWithIds.put(R.id.nri_paypal, 76);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view_layout_nri, 77);
        sViewsWithIds.put(R.id.icn_door_step_nri, 78);
        sViewsWithIds.put(R.id.upgrade_door_stp_txt_view_nri, 79);
        sViewsWithIds.put(R.id.arrow_doorstep_nri, 80);
        sViewsWithIds.put(R.id.pay_door_nri, 81);
        sViewsWithIds.put(R.id.door_nri_divider, 82);
        sViewsWithIds.put(R.id.upgrade_bank_transfer_layout, 83);
        sViewsWithIds.put(R.id.icn_bank_transfer, 84);
        sViewsWithIds.put(R.id.upgradebank_transfer_txt_view, 85);
        // Slot 86 is the highest index, which is why the array size is 87; a new id would need
        // slot 87 and a larger size.
        sViewsWithIds.put(R.id.pay_card_right_frame, 86);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Inner container taken from slot 1; like the root, it has no entry in sViewsWithIds and is
     * found by its tag.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    /**
     * Entry point used when inflating: mapBindings walks root once and returns an 87-long Object
     * array where each slot holds the view whose id or tag maps to it, then hands that array to
     * the constructor below.
     */
    public ActivityPaymentOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 tells the superclass there are no observable local fields, which matches onFieldChange
     * returning false. The casts follow the exact order of the superclass constructor parameters,
     * so that order matters as much as the slot numbers. A cast that does not match the widget in
     * the layout throws ClassCastException at inflation.
     */
    public ActivityPaymentOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[80]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[66]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[68]
            , (android.view.View) bindings[73]
            , (android.view.View) bindings[82]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[53]
            , (android.view.View) bindings[58]
            , (android.widget.ImageView) bindings[84]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[64]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[78]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[39]
            , (android.widget.TextView) bindings[65]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.widget.TextView) bindings[70]
            , (android.widget.RelativeLayout) bindings[69]
            , (android.widget.TextView) bindings[76]
            , (android.widget.RelativeLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[31]
            , (android.widget.FrameLayout) bindings[52]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[67]
            , (android.widget.FrameLayout) bindings[86]
            , (android.widget.FrameLayout) bindings[72]
            , (android.widget.FrameLayout) bindings[81]
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[23]
            , (android.widget.RelativeLayout) bindings[83]
            , (android.widget.TextView) bindings[61]
            , (android.widget.RelativeLayout) bindings[59]
            , (android.widget.TextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[77]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[42]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[56]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.TextView) bindings[85]
            , (android.view.View) bindings[47]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag after capture keeps the binding tag out of later tag lookups and leaves
        // the tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so the binding can later be retrieved from the
        // root alone.
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field has been assigned.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags, leaving only bit 0x1, the single flag in the mapping
     * at the end of the class, then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The initial value is all ones, so this reports true from construction until the first
        // executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No fields are observed, so every change notification returns false and never triggers a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags and zeroes them inside one lock, so an invalidateAll that arrives afterward
     * survives for the next pass. No view expression reads the copy, so a pass only clears the
     * pending state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
