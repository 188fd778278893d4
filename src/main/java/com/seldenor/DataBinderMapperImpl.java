/*
 * Turns inflated Android views into typed data-binding objects for 49 layouts, and translates
 * between layout tag strings, layout resource ids and binding-variable names. A layout resource id
 * is first reduced to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number, checks the root view's tag against the single string expected for that
 * layout, and constructs the matching BindingImpl. getLayoutId runs the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString reads variable
 * names from InnerBrLookup. The constants, both tables and the switch must be kept in step,
 * because a layout missing from any of them yields null or 0 instead of a binding.
 */
package com.seldenor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldenor.databinding.ActivityAddDetailPopupBindingImpl;
import com.seldenor.databinding.ActivityChangepasswordBindingImpl;
import com.seldenor.databinding.ActivityEducationFilterBindingImpl;
import com.seldenor.databinding.ActivityEnableMoreAlertsBindingImpl;
import com.seldenor.databinding.ActivityEqualityIntermediateBindingImpl;
import com.seldenor.databinding.ActivityFullScreenImageBindingImpl;
import com.seldenor.databinding.ActivityImagePickBindingImpl;
import com.seldenor.databinding.ActivityNotificationSettingsBindingImpl;
import com.seldenor.databinding.ActivityPaymentOptionsBindingImpl;
import com.seldenor.databinding.ActivityPhonePermissionBindingImpl;
import com.seldenor.databinding.ActivityPrivacyTabBindingImpl;
import com.seldenor.databinding.ActivityTrustBadgeScreenBindingImpl;
import com.seldenor.databinding.ActivityUnifiedSearchBindingImpl;
import com.seldenor.databinding.ActivityWhatsappNotificationBindingImpl;
import com.seldenor.databinding.BottomSheetGalleryBindingImpl;
import com.seldenor.databinding.ConfirmeiPopupBindingImpl;
import com.seldenor.databinding.ContentAddcontextualpromoBindingImpl;
import com.seldenor.databinding.ContextualPromoPopupBindingImpl;
import com.seldenor.databinding.DashAdapterDailyRecommendsBindingImpl;
import com.seldenor.databinding.DashAdapterLoadingBindingImpl;
import com.seldenor.databinding.DashDrawerHeaderBindingImpl;
import com.seldenor.databinding.DashEmptySlotBindingImpl;
import com.seldenor.databinding.DashSlot07BindingImpl;
import com.seldenor.databinding.DashSlot0BindingImpl;
import com.seldenor.databinding.DashSlot3BindingImpl;
import com.seldenor.databinding.DashViewedMyProfileBindingImpl;
import com.seldenor.databinding.DoorstepCollectionStep1BindingImpl;
import com.seldenor.databinding.FbViewProfileLayBindingImpl;
import com.seldenor.databinding.FragmentCameraV19BindingImpl;
import com.seldenor.databinding.FragmentCameraV21BindingImpl;
import com.seldenor.databinding.FragmentDashboardBindingImpl;
import com.seldenor.databinding.FragmentNotificationBindingImpl;
import com.seldenor.databinding.FragmentNotificationFooterBindingImpl;
import com.seldenor.databinding.MobileverifyPopupBindingImpl;
import com.seldenor.databinding.NotificationPromoCardBindingImpl;
import com.seldenor.databinding.PrivacyRowViewBindingImpl;
import com.seldenor.databinding.PrivacyTabFragmentBindingImpl;
import com.seldenor.databinding.RegistrationFirstBindingImpl;
import com.seldenor.databinding.RegistrationFourthBindingImpl;
import com.seldenor.databinding.RegistrationLocationdetBindingImpl;
import com.seldenor.databinding.RegistrationSecondBindingImpl;
import com.seldenor.databinding.RegistrationThirdBindingImpl;
import com.seldenor.databinding.TrustBadgeNotVerifiedLayBindingImpl;
import com.seldenor.databinding.VhEducationFilterBindingImpl;
import com.seldenor.databinding.VhEqualityQuestionsBindingImpl;
import com.seldenor.databinding.VhMutualMatchBindingImpl;
import com.seldenor.databinding.VhTrustGalleryGridBindingImpl;
import com.seldenor.databinding.VhTrustGalleryHorizontalBindingImpl;
import com.seldenor.databinding.VhUnifiedSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own. Every table is static, filled once when its class is
 * initialised and only read afterwards, so every instance answers lookups identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 49 in the alphabetical order of the layout names. 0 is never used
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one
   * of these layouts". A new layout needs a positive number not already taken, or two layouts
   * would compete for one switch case.
   */
  public static final int LAYOUT_ACTIVITYADDDETAILPOPUP = 1;

  public static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 2;

  public static final int LAYOUT_ACTIVITYEDUCATIONFILTER = 3;

  public static final int LAYOUT_ACTIVITYENABLEMOREALERTS = 4;

  public static final int LAYOUT_ACTIVITYEQUALITYINTERMEDIATE = 5;

  public static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 6;

  public static final int LAYOUT_ACTIVITYIMAGEPICK = 7;

  public static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 8;

  public static final int LAYOUT_ACTIVITYPAYMENTOPTIONS = 9;

  public static final int LAYOUT_ACTIVITYPHONEPERMISSION = 10;

  public static final int LAYOUT_ACTIVITYPRIVACYTAB = 11;

  public static final int LAYOUT_ACTIVITYTRUSTBADGESCREEN = 12;

  public static final int LAYOUT_ACTIVITYUNIFIEDSEARCH = 13;

  public static final int LAYOUT_ACTIVITYWHATSAPPNOTIFICATION = 14;

  public static final int LAYOUT_BOTTOMSHEETGALLERY = 15;

  public static final int LAYOUT_CONFIRMEIPOPUP = 16;

  public static final int LAYOUT_CONTENTADDCONTEXTUALPROMO = 17;

  public static final int LAYOUT_CONTEXTUALPROMOPOPUP = 18;

  public static final int LAYOUT_DASHADAPTERDAILYRECOMMENDS = 19;

  public static final int LAYOUT_DASHADAPTERLOADING = 20;

  public static final int LAYOUT_DASHDRAWERHEADER = 21;

  public static final int LAYOUT_DASHEMPTYSLOT = 22;

  /**
   * As strings, dash_slot0 sorts before dash_slot07, which sorts before dash_slot3. That order
   * gives these three layouts the numbers 23, 24 and 25.
   */
  public static final int LAYOUT_DASHSLOT0 = 23;

  public static final int LAYOUT_DASHSLOT07 = 24;

  public static final int LAYOUT_DASHSLOT3 = 25;

  public static final int LAYOUT_DASHVIEWEDMYPROFILE = 26;

  public static final int LAYOUT_DOORSTEPCOLLECTIONSTEP1 = 27;

  public static final int LAYOUT_FBVIEWPROFILELAY = 28;

  public static final int LAYOUT_FRAGMENTCAMERAV19 = 29;

  public static final int LAYOUT_FRAGMENTCAMERAV21 = 30;

  public static final int LAYOUT_FRAGMENTDASHBOARD = 31;

  public static final int LAYOUT_FRAGMENTNOTIFICATION = 32;

  public static final int LAYOUT_FRAGMENTNOTIFICATIONFOOTER = 33;

  public static final int LAYOUT_MOBILEVERIFYPOPUP = 34;

  public static final int LAYOUT_NOTIFICATIONPROMOCARD = 35;

  public static final int LAYOUT_PRIVACYROWVIEW = 36;

  public static final int LAYOUT_PRIVACYTABFRAGMENT = 37;

  public static final int LAYOUT_REGISTRATIONFIRST = 38;

  public static final int LAYOUT_REGISTRATIONFOURTH = 39;

  public static final int LAYOUT_REGISTRATIONLOCATIONDET = 40;

  public static final int LAYOUT_REGISTRATIONSECOND = 41;

  public static final int LAYOUT_REGISTRATIONTHIRD = 42;

  public static final int LAYOUT_TRUSTBADGENOTVERIFIEDLAY = 43;

  public static final int LAYOUT_VHEDUCATIONFILTER = 44;

  public static final int LAYOUT_VHEQUALITYQUESTIONS = 45;

  public static final int LAYOUT_VHMUTUALMATCH = 46;

  public static final int LAYOUT_VHTRUSTGALLERYGRID = 47;

  public static final int LAYOUT_VHTRUSTGALLERYHORIZONTAL = 48;

  /**
   * 49 is the highest local number and also the entry count, which matches the initial capacity
   * passed to both INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  public static final int LAYOUT_VHUNIFIEDSEARCH = 49;

  // Maps layout resource ids to the local ids used by getDataBinder.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // This static block runs once, during class initialisation, before any method of this class
    // can read the table. Each put keys on a generated R.layout value. For example, after this
    // line, get(R.layout.activity_add_detail_popup) returns 1, while any id never put here returns
    // 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_detail_popup, LAYOUT_ACTIVITYADDDETAILPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changepassword, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_education_filter, LAYOUT_ACTIVITYEDUCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enable_more_alerts, LAYOUT_ACTIVITYENABLEMOREALERTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_equality_intermediate, LAYOUT_ACTIVITYEQUALITYINTERMEDIATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_pick, LAYOUT_ACTIVITYIMAGEPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_options, LAYOUT_ACTIVITYPAYMENTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_permission, LAYOUT_ACTIVITYPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_tab, LAYOUT_ACTIVITYPRIVACYTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trust_badge_screen, LAYOUT_ACTIVITYTRUSTBADGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unified_search, LAYOUT_ACTIVITYUNIFIEDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_whatsapp_notification, LAYOUT_ACTIVITYWHATSAPPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_gallery, LAYOUT_BOTTOMSHEETGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confirmei_popup, LAYOUT_CONFIRMEIPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_addcontextualpromo, LAYOUT_CONTENTADDCONTEXTUALPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contextual_promo_popup, LAYOUT_CONTEXTUALPROMOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_adapter_daily_recommends, LAYOUT_DASHADAPTERDAILYRECOMMENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_adapter_loading, LAYOUT_DASHADAPTERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_drawer_header, LAYOUT_DASHDRAWERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_empty_slot, LAYOUT_DASHEMPTYSLOT);
    // dash_slot0 maps to 23. Its matching tag string later is "layout/dash_slot0_0", where the
    // first 0 belongs to the layout name and the second is the suffix every tag here carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_slot0, LAYOUT_DASHSLOT0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_slot07, LAYOUT_DASHSLOT07);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_slot3, LAYOUT_DASHSLOT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dash_viewed_my_profile, LAYOUT_DASHVIEWEDMYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doorstep_collection_step1, LAYOUT_DOORSTEPCOLLECTIONSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fb_view_profile_lay, LAYOUT_FBVIEWPROFILELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_v19, LAYOUT_FRAGMENTCAMERAV19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera_v21, LAYOUT_FRAGMENTCAMERAV21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_footer, LAYOUT_FRAGMENTNOTIFICATIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mobileverify_popup, LAYOUT_MOBILEVERIFYPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_promo_card, LAYOUT_NOTIFICATIONPROMOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_row_view, LAYOUT_PRIVACYROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.privacy_tab_fragment, LAYOUT_PRIVACYTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_first, LAYOUT_REGISTRATIONFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_fourth, LAYOUT_REGISTRATIONFOURTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_locationdet, LAYOUT_REGISTRATIONLOCATIONDET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_second, LAYOUT_REGISTRATIONSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.registration_third, LAYOUT_REGISTRATIONTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trust_badge_not_verified_lay, LAYOUT_TRUSTBADGENOTVERIFIEDLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_education_filter, LAYOUT_VHEDUCATIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_equality_questions, LAYOUT_VHEQUALITYQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_mutual_match, LAYOUT_VHMUTUALMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_trust_gallery_grid, LAYOUT_VHTRUSTGALLERYGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_trust_gallery_horizontal, LAYOUT_VHTRUSTGALLERYHORIZONTAL);
    // This is the 49th and last put. A repeated R.layout key anywhere in this block would silently
    // overwrite the earlier local number, so each layout must appear exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vh_unified_search, LAYOUT_VHUNIFIEDSEARCH);
  }

  /**
   * Reports the data-binding library's base-adapters mapper as the single mapper this one depends
   * on. A new list and a new mapper instance are created on every call. The list's capacity of 1
   * matches its one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding-variable id to its name through InnerBrLookup. SparseArray.get returns null
   * for an id with no entry, so ids outside 0..12 give null rather than throwing. The first call
   * triggers loading of InnerBrLookup, whose static block fills the array. Example: 8 gives
   * "viewModel" and 6 gives "viewmodel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a layout with a single root view. The result is a new BindingImpl for a
   * known layout with the right tag, null for a layoutId this class does not know, or an exception
   * when the tag is missing or does not match. For a known layout, view must be non-null because
   * its tag is read unconditionally.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the static block comes back as 0. That skips the whole block and
    // reaches the final return null, so an unknown layout never throws here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known. An unknown layoutId therefore returns null
      // even when view carries no tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails with a plain RuntimeException, not the
      // IllegalArgumentException used for a wrong tag. Code that catches only the latter will not
      // catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/", then the layout name, then "_0". Example:
      // R.layout.dash_slot3 maps to 25, the tag must equal "layout/dash_slot3_0", and a
      // DashSlot3BindingImpl is built from component and view. Any other tag reaches the
      // IllegalArgumentException that names dash_slot3 and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDDETAILPOPUP: {
          // equals is called on the string literal, not on tag. A tag object that is not a String
          // therefore just fails the match and falls through to the exception.
          if ("layout/activity_add_detail_popup_0".equals(tag)) {
            return new ActivityAddDetailPopupBindingImpl(component, view);
          }
          // The message includes the received tag through string concatenation, which uses the
          // tag's toString. That shows which layout the view really came from when a view is
          // passed with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_add_detail_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_changepassword_0".equals(tag)) {
            return new ActivityChangepasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changepassword is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDUCATIONFILTER: {
          if ("layout/activity_education_filter_0".equals(tag)) {
            return new ActivityEducationFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_education_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENABLEMOREALERTS: {
          if ("layout/activity_enable_more_alerts_0".equals(tag)) {
            return new ActivityEnableMoreAlertsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enable_more_alerts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEQUALITYINTERMEDIATE: {
          if ("layout/activity_equality_intermediate_0".equals(tag)) {
            return new ActivityEqualityIntermediateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_equality_intermediate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if ("layout/activity_full_screen_image_0".equals(tag)) {
            return new ActivityFullScreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPICK: {
          if ("layout/activity_image_pick_0".equals(tag)) {
            return new ActivityImagePickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONSETTINGS: {
          if ("layout/activity_notification_settings_0".equals(tag)) {
            return new ActivityNotificationSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTOPTIONS: {
          if ("layout/activity_payment_options_0".equals(tag)) {
            return new ActivityPaymentOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEPERMISSION: {
          if ("layout/activity_phone_permission_0".equals(tag)) {
            return new ActivityPhonePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYTAB: {
          if ("layout/activity_privacy_tab_0".equals(tag)) {
            return new ActivityPrivacyTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRUSTBADGESCREEN: {
          if ("layout/activity_trust_badge_screen_0".equals(tag)) {
            return new ActivityTrustBadgeScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trust_badge_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIFIEDSEARCH: {
          if ("layout/activity_unified_search_0".equals(tag)) {
            return new ActivityUnifiedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unified_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATSAPPNOTIFICATION: {
          if ("layout/activity_whatsapp_notification_0".equals(tag)) {
            return new ActivityWhatsappNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_whatsapp_notification is invalid. Received: " + tag);
        }
        // Tag strings in this switch must stay identical to the keys in InnerLayoutIdLookup. For
        // example, "layout/bottom_sheet_gallery_0" appears in both places, so getLayoutId and
        // getDataBinder agree on which view belongs to which layout.
        case  LAYOUT_BOTTOMSHEETGALLERY: {
          if ("layout/bottom_sheet_gallery_0".equals(tag)) {
            return new BottomSheetGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMEIPOPUP: {
          if ("layout/confirmei_popup_0".equals(tag)) {
            return new ConfirmeiPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirmei_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTADDCONTEXTUALPROMO: {
          if ("layout/content_addcontextualpromo_0".equals(tag)) {
            return new ContentAddcontextualpromoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_addcontextualpromo is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTEXTUALPROMOPOPUP: {
          if ("layout/contextual_promo_popup_0".equals(tag)) {
            return new ContextualPromoPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contextual_promo_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHADAPTERDAILYRECOMMENDS: {
          if ("layout/dash_adapter_daily_recommends_0".equals(tag)) {
            return new DashAdapterDailyRecommendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_adapter_daily_recommends is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHADAPTERLOADING: {
          if ("layout/dash_adapter_loading_0".equals(tag)) {
            return new DashAdapterLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_adapter_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHDRAWERHEADER: {
          if ("layout/dash_drawer_header_0".equals(tag)) {
            return new DashDrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_drawer_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHEMPTYSLOT: {
          if ("layout/dash_empty_slot_0".equals(tag)) {
            return new DashEmptySlotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_empty_slot is invalid. Received: " + tag);
        }
        // Dropping either 0 from "layout/dash_slot0_0" would make every dash_slot0 view fail this
        // comparison and throw.
        case  LAYOUT_DASHSLOT0: {
          if ("layout/dash_slot0_0".equals(tag)) {
            return new DashSlot0BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_slot0 is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHSLOT07: {
          if ("layout/dash_slot07_0".equals(tag)) {
            return new DashSlot07BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_slot07 is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHSLOT3: {
          if ("layout/dash_slot3_0".equals(tag)) {
            return new DashSlot3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_slot3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHVIEWEDMYPROFILE: {
          if ("layout/dash_viewed_my_profile_0".equals(tag)) {
            return new DashViewedMyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dash_viewed_my_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DOORSTEPCOLLECTIONSTEP1: {
          if ("layout/doorstep_collection_step1_0".equals(tag)) {
            return new DoorstepCollectionStep1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doorstep_collection_step1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FBVIEWPROFILELAY: {
          if ("layout/fb_view_profile_lay_0".equals(tag)) {
            return new FbViewProfileLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fb_view_profile_lay is invalid. Received: " + tag);
        }
        // fragment_camera_v19 and fragment_camera_v21 are separate layouts with separate tags. A
        // root inflated from one layout but passed with the other layout's id throws here instead
        // of being bound with the other class.
        case  LAYOUT_FRAGMENTCAMERAV19: {
          if ("layout/fragment_camera_v19_0".equals(tag)) {
            return new FragmentCameraV19BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_v19 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERAV21: {
          if ("layout/fragment_camera_v21_0".equals(tag)) {
            return new FragmentCameraV21BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera_v21 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONFOOTER: {
          if ("layout/fragment_notification_footer_0".equals(tag)) {
            return new FragmentNotificationFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_MOBILEVERIFYPOPUP: {
          if ("layout/mobileverify_popup_0".equals(tag)) {
            return new MobileverifyPopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mobileverify_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONPROMOCARD: {
          if ("layout/notification_promo_card_0".equals(tag)) {
            return new NotificationPromoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_promo_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYROWVIEW: {
          if ("layout/privacy_row_view_0".equals(tag)) {
            return new PrivacyRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIVACYTABFRAGMENT: {
          if ("layout/privacy_tab_fragment_0".equals(tag)) {
            return new PrivacyTabFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for privacy_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFIRST: {
          if ("layout/registration_first_0".equals(tag)) {
            return new RegistrationFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_first is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONFOURTH: {
          if ("layout/registration_fourth_0".equals(tag)) {
            return new RegistrationFourthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_fourth is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONLOCATIONDET: {
          if ("layout/registration_locationdet_0".equals(tag)) {
            return new RegistrationLocationdetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_locationdet is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONSECOND: {
          if ("layout/registration_second_0".equals(tag)) {
            return new RegistrationSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_second is invalid. Received: " + tag);
        }
        case  LAYOUT_REGISTRATIONTHIRD: {
          if ("layout/registration_third_0".equals(tag)) {
            return new RegistrationThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for registration_third is invalid. Received: " + tag);
        }
        case  LAYOUT_TRUSTBADGENOTVERIFIEDLAY: {
          if ("layout/trust_badge_not_verified_lay_0".equals(tag)) {
            return new TrustBadgeNotVerifiedLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trust_badge_not_verified_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_VHEDUCATIONFILTER: {
          if ("layout/vh_education_filter_0".equals(tag)) {
            return new VhEducationFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_education_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_VHEQUALITYQUESTIONS: {
          if ("layout/vh_equality_questions_0".equals(tag)) {
            return new VhEqualityQuestionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_equality_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_VHMUTUALMATCH: {
          if ("layout/vh_mutual_match_0".equals(tag)) {
            return new VhMutualMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_mutual_match is invalid. Received: " + tag);
        }
        case  LAYOUT_VHTRUSTGALLERYGRID: {
          if ("layout/vh_trust_gallery_grid_0".equals(tag)) {
            return new VhTrustGalleryGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_trust_gallery_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_VHTRUSTGALLERYHORIZONTAL: {
          if ("layout/vh_trust_gallery_horizontal_0".equals(tag)) {
            return new VhTrustGalleryHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_trust_gallery_horizontal is invalid. Received: " + tag);
        }
        // This is the last case. A local number put in the lookup table without a matching case
        // here would fall out of the switch and return null instead of throwing.
        case  LAYOUT_VHUNIFIEDSEARCH: {
          if ("layout/vh_unified_search_0".equals(tag)) {
            return new VhUnifiedSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vh_unified_search is invalid. Received: " + tag);
        }
      }
    }
    // Null is the result both for ids absent from INTERNAL_LAYOUT_ID_LOOKUP and for a local number
    // with no case. Callers must treat null as "no binding from this mapper", not as an error.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. The result is 0 for a null
   * tag or any string not in the table, and 0 is never a valid R.layout value here.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here loads InnerLayoutIdLookup on the first call, so its map is built then
    // rather than when the outer class loads. Matching is exact and case-sensitive.
    // "layout/dash_slot3_0" gives R.layout.dash_slot3, but "layout/dash_slot3" or
    // "layout/Dash_slot3_0" gives null and then 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before the Integer is returned as int. Auto-unboxing a null value
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant. A null or empty array returns null immediately. For a known layout, only
   * views[0] is inspected, and it must carry a tag or a RuntimeException is thrown. Every path
   * that does not throw ends in null, so callers get no binding from this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length test must come before views[0] is read. Without it, an empty array would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup works as in the single-view overload: an unknown id gives 0, skips the tag check
    // and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No merge layouts are bound from multiple root views.
    return null;
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId. As a nested static class, it is initialised
   * only when sKeys is first read. Keys are the same tag strings that getDataBinder compares
   * against, and values are R.layout ids. Each of the 49 entries must match its switch-case string
   * exactly, or the two methods disagree about a view.
   */
  private static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(49);

    static {
      // Example entry: "layout/activity_add_detail_popup_0" gives
      // R.layout.activity_add_detail_popup, the same tag the first switch case accepts for local
      // number 1.
      sKeys.put("layout/activity_add_detail_popup_0", R.layout.activity_add_detail_popup);
      sKeys.put("layout/activity_changepassword_0", R.layout.activity_changepassword);
      sKeys.put("layout/activity_education_filter_0", R.layout.activity_education_filter);
      sKeys.put("layout/activity_enable_more_alerts_0", R.layout.activity_enable_more_alerts);
      sKeys.put("layout/activity_equality_intermediate_0", R.layout.activity_equality_intermediate);
      sKeys.put("layout/activity_full_screen_image_0", R.layout.activity_full_screen_image);
      sKeys.put("layout/activity_image_pick_0", R.layout.activity_image_pick);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_payment_options_0", R.layout.activity_payment_options);
      sKeys.put("layout/activity_phone_permission_0", R.layout.activity_phone_permission);
      sKeys.put("layout/activity_privacy_tab_0", R.layout.activity_privacy_tab);
      sKeys.put("layout/activity_trust_badge_screen_0", R.layout.activity_trust_badge_screen);
      sKeys.put("layout/activity_unified_search_0", R.layout.activity_unified_search);
      sKeys.put("layout/activity_whatsapp_notification_0", R.layout.activity_whatsapp_notification);
      sKeys.put("layout/bottom_sheet_gallery_0", R.layout.bottom_sheet_gallery);
      sKeys.put("layout/confirmei_popup_0", R.layout.confirmei_popup);
      sKeys.put("layout/content_addcontextualpromo_0", R.layout.content_addcontextualpromo);
      sKeys.put("layout/contextual_promo_popup_0", R.layout.contextual_promo_popup);
      sKeys.put("layout/dash_adapter_daily_recommends_0", R.layout.dash_adapter_daily_recommends);
      sKeys.put("layout/dash_adapter_loading_0", R.layout.dash_adapter_loading);
      sKeys.put("layout/dash_drawer_header_0", R.layout.dash_drawer_header);
      sKeys.put("layout/dash_empty_slot_0", R.layout.dash_empty_slot);
      // Together with the dash_slot07 and dash_slot3 entries below, this line maps each of the
      // three dash slot tags to its own layout. Similar names do not share an entry.
      sKeys.put("layout/dash_slot0_0", R.layout.dash_slot0);
      sKeys.put("layout/dash_slot07_0", R.layout.dash_slot07);
      sKeys.put("layout/dash_slot3_0", R.layout.dash_slot3);
      sKeys.put("layout/dash_viewed_my_profile_0", R.layout.dash_viewed_my_profile);
      sKeys.put("layout/doorstep_collection_step1_0", R.layout.doorstep_collection_step1);
      sKeys.put("layout/fb_view_profile_lay_0", R.layout.fb_view_profile_lay);
      sKeys.put("layout/fragment_camera_v19_0", R.layout.fragment_camera_v19);
      sKeys.put("layout/fragment_camera_v21_0", R.layout.fragment_camera_v21);
      sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_notification_footer_0", R.layout.fragment_notification_footer);
      sKeys.put("layout/mobileverify_popup_0", R.layout.mobileverify_popup);
      sKeys.put("layout/notification_promo_card_0", R.layout.notification_promo_card);
      sKeys.put("layout/privacy_row_view_0", R.layout.privacy_row_view);
      sKeys.put("layout/privacy_tab_fragment_0", R.layout.privacy_tab_fragment);
      sKeys.put("layout/registration_first_0", R.layout.registration_first);
      sKeys.put("layout/registration_fourth_0", R.layout.registration_fourth);
      sKeys.put("layout/registration_locationdet_0", R.layout.registration_locationdet);
      sKeys.put("layout/registration_second_0", R.layout.registration_second);
      sKeys.put("layout/registration_third_0", R.layout.registration_third);
      sKeys.put("layout/trust_badge_not_verified_lay_0", R.layout.trust_badge_not_verified_lay);
      sKeys.put("layout/vh_education_filter_0", R.layout.vh_education_filter);
      sKeys.put("layout/vh_equality_questions_0", R.layout.vh_equality_questions);
      sKeys.put("layout/vh_mutual_match_0", R.layout.vh_mutual_match);
      sKeys.put("layout/vh_trust_gallery_grid_0", R.layout.vh_trust_gallery_grid);
      sKeys.put("layout/vh_trust_gallery_horizontal_0", R.layout.vh_trust_gallery_horizontal);
      // This is the final entry, making 49. A second put with an existing key would silently
      // replace that key's earlier layout id.
      sKeys.put("layout/vh_unified_search_0", R.layout.vh_unified_search);
    }

    public InnerLayoutIdLookup() {}
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString. The array is filled on first
   * access. Ids run from 0 to 12, giving 13 entries within the initial capacity of 14.
   */
  private static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all", the library's id that stands for every variable of a binding at once, not
      // for any one variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "contextual");
      sKeys.put(2, "handler");
      // "EnableMoreAlertNotify" at 3 and "enableMoreAlertNotify" at 7 differ only in case. They
      // are separate variables with separate ids, and neither name resolves to the other's id.
      sKeys.put(3, "EnableMoreAlertNotify");
      sKeys.put(4, "clickaction");
      sKeys.put(5, "controller");
      // Likewise, "viewmodel" at 6 and "viewModel" at 8 are distinct entries. A lookup by id
      // returns the exact spelling stored for that id.
      sKeys.put(6, "viewmodel");
      sKeys.put(7, "enableMoreAlertNotify");
      sKeys.put(8, "viewModel");
      sKeys.put(9, "action");
      sKeys.put(10, "handle");
      sKeys.put(11, "settingsnotify");
      // 12 is the highest id. convertBrIdToString returns null for 13 or any larger id, and for
      // negative ids.
      sKeys.put(12, "content");
    }

    public InnerBrLookup() {}
  }
}
