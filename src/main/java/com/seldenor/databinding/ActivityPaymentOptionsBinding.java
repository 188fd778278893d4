/*
 * Abstract holder of 85 view references, each a public final field set exactly once in the
 * constructor from the argument of the same name. There is no variable, no setter or getter, and
 * no static inflate or bind. An instance therefore only comes from a subclass, which must list the
 * views in the constructor's order. Field names are sorted by character code with capitals first:
 * activProfHighlight comes before activateTxt, and upgradebankTransferTxtView comes after
 * upgradeRtgsNeftTxtView.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the payment options layout (activity_payment_options) that PaymentOptions reaches
 * through its binding; the layout declares no variables.
 */
public abstract class ActivityPaymentOptionsBinding extends ViewDataBinding {
  /**
   * The only CheckBox field; its type gives callers isChecked and setOnCheckedChangeListener
   * without a cast.
   */
  @NonNull
  public final android.widget.CheckBox activProfHighlight;
  @NonNull
  public final android.widget.TextView activateTxt;
  @NonNull
  public final android.widget.TextView addonAmt;
  @NonNull
  public final android.widget.RelativeLayout addonPackagesdisp;
  /**
   * Changing a view's tag in the layout means changing this field's type and its constructor
   * parameter together, since each value passes through unchanged.
   */
  @NonNull
  public final android.widget.ImageView arrowCredit;
  @NonNull
  public final android.widget.ImageView arrowDoorstep;
  @NonNull
  public final android.widget.ImageView arrowDoorstepNri;
  @NonNull
  public final android.widget.ImageView arrowNetbank;
  @NonNull
  public final android.widget.ImageView arrowNriCredit;
  @NonNull
  public final android.widget.ImageView arrowNriDiscover;
  @NonNull
  public final android.widget.LinearLayout benifitCont;
  @NonNull
  public final android.widget.TextView checkoutTxt;
  /**
   * Typed as plain View, like every Divider field, toolbar and topdivider2, so only View methods
   * such as setVisibility are available without a cast.
   */
  @NonNull
  public final android.view.View creditNriDivider;
  @NonNull
  public final android.view.View discoverNriDivider;
  @NonNull
  public final android.view.View doorNriDivider;
  @NonNull
  public final android.widget.TextView finalAmt;
  @NonNull
  public final android.view.View frameDoorDivider;
  @NonNull
  public final android.view.View frameRtgsDivider;
  /**
   * The eleven icn ImageViews sit together only because of the name ordering; their order here
   * says nothing about where they sit in the layout.
   */
  @NonNull
  public final android.widget.ImageView icnBankTransfer;
  @NonNull
  public final android.widget.ImageView icnBranchLocator;
  @NonNull
  public final android.widget.ImageView icnCreditdebit;
  @NonNull
  public final android.widget.ImageView icnCreditdebit3;
  @NonNull
  public final android.widget.ImageView icnDoorStep;
  @NonNull
  public final android.widget.ImageView icnDoorStepNri;
  @NonNull
  public final android.widget.ImageView icnNetBanking;
  @NonNull
  public final android.widget.ImageView icnPaypal;
  @NonNull
  public final android.widget.ImageView icnPaytmWallet;
  @NonNull
  public final android.widget.ImageView icnRazorPay;
  @NonNull
  public final android.widget.ImageView icnRtgsNeft;
  @NonNull
  public final android.widget.ImageView imageView5;
  @NonNull
  public final android.widget.ImageView knowMore;
  @NonNull
  public final android.widget.LinearLayout llMyPayment;
  @NonNull
  public final android.widget.TextView mobileCountTxt;
  @NonNull
  public final android.widget.TextView netBankBtmTxt;
  @NonNull
  public final android.view.View netbakDivider;
  @NonNull
  public final android.widget.TextView nriDebitCredit;
  @NonNull
  public final android.widget.RelativeLayout nriDebitCreditLayout;
  @NonNull
  public final android.widget.TextView nriDiscoverAmex;
  @NonNull
  public final android.widget.RelativeLayout nriDiscoverAmexLayout;
  @NonNull
  public final android.widget.TextView nriPaypal;
  @NonNull
  public final android.widget.RelativeLayout nriPaypalLayout;
  @NonNull
  public final android.widget.LinearLayout otherPaymentOptions;
  @NonNull
  public final android.view.View payBranchDivider;
  @NonNull
  public final android.view.View payCardFrameDivider;
  /**
   * These FrameLayouts are ViewGroups, so children can be added or removed from code directly
   * through them.
   */
  @NonNull
  public final android.widget.FrameLayout payCardFrameDoor;
  @NonNull
  public final android.widget.FrameLayout payCardFrameNet;
  @NonNull
  public final android.widget.FrameLayout payCardNri;
  @NonNull
  public final android.widget.FrameLayout payCardRightFrame;
  @NonNull
  public final android.widget.FrameLayout payDiosoverNri;
  @NonNull
  public final android.widget.FrameLayout payDoorNri;
  @NonNull
  public final android.widget.FrameLayout payRiCardFrame;
  /**
   * Typed as the androidx DrawerLayout, so openDrawer and closeDrawer are callable on it without a
   * cast.
   */
  @NonNull
  public final androidx.drawerlayout.widget.DrawerLayout paymentDrawerLayout;
  @NonNull
  public final android.view.View paytmDivider;
  @NonNull
  public final android.widget.TextView paytmOfferTxt;
  @NonNull
  public final android.view.View pkgBenifitDivider;
  @NonNull
  public final android.widget.RelativeLayout pkgNameCont;
  @NonNull
  public final android.widget.LinearLayout pkgSummary;
  @NonNull
  public final android.widget.TextView priceActual;
  @NonNull
  public final android.widget.TextView priceOffer;
  @NonNull
  public final android.widget.RelativeLayout razorPayCont;
  /**
   * As a ScrollView field it gives callers scrollTo and smoothScrollTo for moving its content.
   */
  @NonNull
  public final android.widget.ScrollView scrollView;
  @NonNull
  public final android.widget.TextView toiGst;
  @NonNull
  public final android.widget.LinearLayout toiHeader;
  @NonNull
  public final android.widget.TextView toiHeading;
  @NonNull
  public final android.widget.TextView toiPrice;
  /**
   * A plain View, not a Toolbar, so setting a title or navigation icon through it needs a cast or
   * a lookup of its children.
   */
  @NonNull
  public final android.view.View toolbar;
  @NonNull
  public final android.view.View topdivider2;
  /**
   * The upgrade names mostly pair a TextView X with a RelativeLayout XLayout, but not uniformly.
   * upgradeDoorStpTxtViewNri matches upgradeDoorStpTxtViewLayoutNri, upgradebankTransferTxtView
   * matches upgradeBankTransferLayout, and upgradePkgName has no match.
   */
  @NonNull
  public final android.widget.RelativeLayout upgradeBankTransferLayout;
  @NonNull
  public final android.widget.TextView upgradeBranchLocatTxtView;
  @NonNull
  public final android.widget.RelativeLayout upgradeBranchLocatTxtViewLayout;
  @NonNull
  public final android.widget.TextView upgradeCrdtCardTxtView;
  @NonNull
  public final android.widget.RelativeLayout upgradeCrdtCardTxtViewLayout;
  @NonNull
  public final android.widget.TextView upgradeDoorStpTxtView;
  @NonNull
  public final android.widget.RelativeLayout upgradeDoorStpTxtViewLayout;
  @NonNull
  public final android.widget.RelativeLayout upgradeDoorStpTxtViewLayoutNri;
  @NonNull
  public final android.widget.TextView upgradeDoorStpTxtViewNri;
  @NonNull
  public final android.widget.TextView upgradeNetBnkTxtView;
  @NonNull
  public final android.widget.RelativeLayout upgradeNetBnkTxtViewLayout;
  @NonNull
  public final android.widget.TextView upgradePaytmTxtView;
  @NonNull
  public final android.widget.RelativeLayout upgradePaytmTxtViewLayout;
  @NonNull
  public final android.widget.TextView upgradePkgName;
  @NonNull
  public final android.widget.TextView upgradeRtgsNeftTxtView;
  @NonNull
  public final android.widget.RelativeLayout upgradeRtgsNeftTxtViewLayout;
  @NonNull
  public final android.widget.TextView upgradebankTransferTxtView;
  @NonNull
  public final android.view.View upiDivider;

  protected ActivityPaymentOptionsBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox activProfHighlight,
      android.widget.TextView activateTxt,
      android.widget.TextView addonAmt,
      android.widget.RelativeLayout addonPackagesdisp,
      android.widget.ImageView arrowCredit,
      android.widget.ImageView arrowDoorstep,
      android.widget.ImageView arrowDoorstepNri,
      android.widget.ImageView arrowNetbank,
      android.widget.ImageView arrowNriCredit,
      android.widget.ImageView arrowNriDiscover,
      android.widget.LinearLayout benifitCont,
      android.widget.TextView checkoutTxt,
      android.view.View creditNriDivider,
      android.view.View discoverNriDivider,
      android.view.View doorNriDivider,
      android.widget.TextView finalAmt,
      android.view.View frameDoorDivider,
      android.view.View frameRtgsDivider,
      android.widget.ImageView icnBankTransfer,
      android.widget.ImageView icnBranchLocator,
      android.widget.ImageView icnCreditdebit,
      android.widget.ImageView icnCreditdebit3,
      android.widget.ImageView icnDoorStep,
      android.widget.ImageView icnDoorStepNri,
      android.widget.ImageView icnNetBanking,
      android.widget.ImageView icnPaypal,
      android.widget.ImageView icnPaytmWallet,
      android.widget.ImageView icnRazorPay,
      android.widget.ImageView icnRtgsNeft,
      android.widget.ImageView imageView5,
      android.widget.ImageView knowMore,
      android.widget.LinearLayout llMyPayment,
      android.widget.TextView mobileCountTxt,
      android.widget.TextView netBankBtmTxt,
      android.view.View netbakDivider,
      android.widget.TextView nriDebitCredit,
      android.widget.RelativeLayout nriDebitCreditLayout,
      android.widget.TextView nriDiscoverAmex,
      android.widget.RelativeLayout nriDiscoverAmexLayout,
      android.widget.TextView nriPaypal,
      android.widget.RelativeLayout nriPaypalLayout,
      android.widget.LinearLayout otherPaymentOptions,
      android.view.View payBranchDivider,
      android.view.View payCardFrameDivider,
      android.widget.FrameLayout payCardFrameDoor,
      android.widget.FrameLayout payCardFrameNet,
      android.widget.FrameLayout payCardNri,
      android.widget.FrameLayout payCardRightFrame,
      android.widget.FrameLayout payDiosoverNri,
      android.widget.FrameLayout payDoorNri,
      android.widget.FrameLayout payRiCardFrame,
      androidx.drawerlayout.widget.DrawerLayout paymentDrawerLayout,
      android.view.View paytmDivider,
      android.widget.TextView paytmOfferTxt,
      android.view.View pkgBenifitDivider,
      android.widget.RelativeLayout pkgNameCont,
      android.widget.LinearLayout pkgSummary,
      android.widget.TextView priceActual,
      android.widget.TextView priceOffer,
      android.widget.RelativeLayout razorPayCont,
      android.widget.ScrollView scrollView,
      android.widget.TextView toiGst,
      android.widget.LinearLayout toiHeader,
      android.widget.TextView toiHeading,
      android.widget.TextView toiPrice,
      android.view.View toolbar,
      android.view.View topdivider2,
      android.widget.RelativeLayout upgradeBankTransferLayout,
      android.widget.TextView upgradeBranchLocatTxtView,
      android.widget.RelativeLayout upgradeBranchLocatTxtViewLayout,
      android.widget.TextView upgradeCrdtCardTxtView,
      android.widget.RelativeLayout upgradeCrdtCardTxtViewLayout,
      android.widget.TextView upgradeDoorStpTxtView,
      android.widget.RelativeLayout upgradeDoorStpTxtViewLayout,
      android.widget.RelativeLayout upgradeDoorStpTxtViewLayoutNri,
      android.widget.TextView upgradeDoorStpTxtViewNri,
      android.widget.TextView upgradeNetBnkTxtView,
      android.widget.RelativeLayout upgradeNetBnkTxtViewLayout,
      android.widget.TextView upgradePaytmTxtView,
      android.widget.RelativeLayout upgradePaytmTxtViewLayout,
      android.widget.TextView upgradePkgName,
      android.widget.TextView upgradeRtgsNeftTxtView,
      android.widget.RelativeLayout upgradeRtgsNeftTxtViewLayout,
      android.widget.TextView upgradebankTransferTxtView,
      android.view.View upiDivider) {
    // The base constructor runs before any assignment below, so every view field is still null
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    // Arguments are taken by position. A subclass that swaps two views of the same type, such as
    // finalAmt and checkoutTxt, compiles and leaves each field pointing at the other view.
    // Swapping two different types, such as a TextView and a RelativeLayout, fails to compile.
    this.activProfHighlight = activProfHighlight;
    this.activateTxt = activateTxt;
    this.addonAmt = addonAmt;
    this.addonPackagesdisp = addonPackagesdisp;
    this.arrowCredit = arrowCredit;
    this.arrowDoorstep = arrowDoorstep;
    this.arrowDoorstepNri = arrowDoorstepNri;
    this.arrowNetbank = arrowNetbank;
    this.arrowNriCredit = arrowNriCredit;
    this.arrowNriDiscover = arrowNriDiscover;
    this.benifitCont = benifitCont;
    this.checkoutTxt = checkoutTxt;
    this.creditNriDivider = creditNriDivider;
    this.discoverNriDivider = discoverNriDivider;
    this.doorNriDivider = doorNriDivider;
    this.finalAmt = finalAmt;
    this.frameDoorDivider = frameDoorDivider;
    this.frameRtgsDivider = frameRtgsDivider;
    this.icnBankTransfer = icnBankTransfer;
    this.icnBranchLocator = icnBranchLocator;
    this.icnCreditdebit = icnCreditdebit;
    this.icnCreditdebit3 = icnCreditdebit3;
    this.icnDoorStep = icnDoorStep;
    this.icnDoorStepNri = icnDoorStepNri;
    this.icnNetBanking = icnNetBanking;
    this.icnPaypal = icnPaypal;
    this.icnPaytmWallet = icnPaytmWallet;
    this.icnRazorPay = icnRazorPay;
    this.icnRtgsNeft = icnRtgsNeft;
    this.imageView5 = imageView5;
    this.knowMore = knowMore;
    this.llMyPayment = llMyPayment;
    this.mobileCountTxt = mobileCountTxt;
    this.netBankBtmTxt = netBankBtmTxt;
    this.netbakDivider = netbakDivider;
    this.nriDebitCredit = nriDebitCredit;
    this.nriDebitCreditLayout = nriDebitCreditLayout;
    this.nriDiscoverAmex = nriDiscoverAmex;
    this.nriDiscoverAmexLayout = nriDiscoverAmexLayout;
    this.nriPaypal = nriPaypal;
    this.nriPaypalLayout = nriPaypalLayout;
    // Each view stays referenced by this binding, and so reachable, for as long as the binding
    // itself is.
    this.otherPaymentOptions = otherPaymentOptions;
    this.payBranchDivider = payBranchDivider;
    this.payCardFrameDivider = payCardFrameDivider;
    this.payCardFrameDoor = payCardFrameDoor;
    this.payCardFrameNet = payCardFrameNet;
    this.payCardNri = payCardNri;
    this.payCardRightFrame = payCardRightFrame;
    this.payDiosoverNri = payDiosoverNri;
    this.payDoorNri = payDoorNri;
    this.payRiCardFrame = payRiCardFrame;
    this.paymentDrawerLayout = paymentDrawerLayout;
    this.paytmDivider = paytmDivider;
    this.paytmOfferTxt = paytmOfferTxt;
    this.pkgBenifitDivider = pkgBenifitDivider;
    this.pkgNameCont = pkgNameCont;
    this.pkgSummary = pkgSummary;
    this.priceActual = priceActual;
    this.priceOffer = priceOffer;
    this.razorPayCont = razorPayCont;
    this.scrollView = scrollView;
    this.toiGst = toiGst;
    this.toiHeader = toiHeader;
    this.toiHeading = toiHeading;
    this.toiPrice = toiPrice;
    this.toolbar = toolbar;
    this.topdivider2 = topdivider2;
    this.upgradeBankTransferLayout = upgradeBankTransferLayout;
    this.upgradeBranchLocatTxtView = upgradeBranchLocatTxtView;
    this.upgradeBranchLocatTxtViewLayout = upgradeBranchLocatTxtViewLayout;
    this.upgradeCrdtCardTxtView = upgradeCrdtCardTxtView;
    this.upgradeCrdtCardTxtViewLayout = upgradeCrdtCardTxtViewLayout;
    this.upgradeDoorStpTxtView = upgradeDoorStpTxtView;
    this.upgradeDoorStpTxtViewLayout = upgradeDoorStpTxtViewLayout;
    this.upgradeDoorStpTxtViewLayoutNri = upgradeDoorStpTxtViewLayoutNri;
    this.upgradeDoorStpTxtViewNri = upgradeDoorStpTxtViewNri;
    this.upgradeNetBnkTxtView = upgradeNetBnkTxtView;
    this.upgradeNetBnkTxtViewLayout = upgradeNetBnkTxtViewLayout;
    this.upgradePaytmTxtView = upgradePaytmTxtView;
    this.upgradePaytmTxtViewLayout = upgradePaytmTxtViewLayout;
    this.upgradePkgName = upgradePkgName;
    this.upgradeRtgsNeftTxtView = upgradeRtgsNeftTxtView;
    this.upgradeRtgsNeftTxtViewLayout = upgradeRtgsNeftTxtViewLayout;
    this.upgradebankTransferTxtView = upgradebankTransferTxtView;
    // Last of the 85 assignments; a new field needs its own parameter and assignment, or the final
    // field is left unassigned and the class won't compile.
    this.upiDivider = upiDivider;
  }
}
