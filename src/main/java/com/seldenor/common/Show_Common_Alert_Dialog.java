/*
 * Builds and shows themed confirmation and message dialogs on a caller's Activity, or on a
 * Fragment's context for the search reset. Most methods follow one sequence: fill an
 * AlertDialog.Builder, create the dialog, attach an OnShowListener that recolors the buttons once
 * they exist, then show it inside a try whose catch passes any exception to ExceptionTrack. Button
 * handlers reach into shared state: AppState flags and URLs, PreferenceStore keys, and static
 * counters and flags on edit-profile and search classes. The ignore, block and unblock dialogs
 * build calls on the shared RetroApiCall service and hand them to ApiClient, which reports to the
 * caller's ResponseListener under a numeric request tag.
 */
package com.seldenor.common;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.editprof.ActivityEditProfile;
import com.seldenor.editprof.OwnProfileEdit;
import com.seldenor.home.HomeScreen;
import com.seldenor.registration.RegistrationActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.search.Search_Fragment;

import app.api.ApiClient;
import app.api.ResponseListener;

import app.model.BlockEvent;
import app.model.BulkActionResponse;
import app.model.GenericResponse;

import app.params.ApiUrlBuilder;

import app.util.UiHelper;

import app.prefs.PreferenceStore;

import retrofit2.Call;

public class Show_Common_Alert_Dialog {

    static public String editStr = "";

    // API service used by the block / ignore / unblock requests
    static public BmApiInterface RetroApiCall = UiHelper.createService(BmApiInterface.class);

    /**
     * Asks to confirm leaving the activity: the negative button just lets the dialog close, and
     * the positive one may reset saved state and then finishes the activity. The dialog is left
     * cancelable, so back dismisses it without finishing anything.
     */
    public static void showAlertDialog(String message, final Activity activity) {

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          alertDialog.setMessage(message);
          alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
          });
          alertDialog.setPositiveButton(R.string.exit, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  new HomeScreen();
                  // The reset runs only while AppState.AppExit is true: it empties the offervalue
                  // preference, writes "0" to the three REG_* keys and clears the flag, so a later
                  // confirm skips the reset until something sets AppExit again.
                  if (AppState.getInstance().AppExit) {
                      new PreferenceStore().saveValue("offervalue", "");
                      AppState.getInstance().AppExit = false;
                      new PreferenceStore().saveValue("REG_SEC_INCOMPLETE", "0");
                      new PreferenceStore().saveValue("REG_THRD_INCOMPLETE", "0");
                      new PreferenceStore().saveValue("REG_INCOMPLETE_TIME", "0");
                  }
                  // overridePendingTransition has to follow finish to affect the closing
                  // transition; passing 0 as the exit animation leaves that side unanimated.
                  activity.finish();
                  activity.overridePendingTransition(R.anim.anim_window_in, 0);
              }
          });
          // The dialog is created here rather than shown through the builder so the show listener
          // can be attached; getButton only yields the buttons once the dialog is shown, which is
          // why the recoloring waits for onShow.
          final AlertDialog alert11 = alertDialog.create();
          try {
              alert11.setOnShowListener(new DialogInterface.OnShowListener() {
                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                    Button nbutton = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, nbutton);

                  }
              });

             alert11.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
    }

    /**
     * Shows a fixed number as the message with a single button labelled Cancel that only closes
     * the dialog. It calls show on the builder directly, so no show listener recolors the button
     * and no exception is caught here.
     */
    public static void CallLater(final Activity activity) {
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          dialog1.setTitle("Call Now");
          dialog1.setMessage("0-1800-00-00-00");
          dialog1.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {
              }
          });
          dialog1.show();
    }


    /**
     * Same layout as CallLater, but the message is the No argument and the single Cancel button is
     * recolored once shown. Nothing here dials the number.
     */
    public static void CallNow(final Activity activity, final String No) {
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          dialog1.setTitle("Call Now");
          dialog1.setMessage(No);
          dialog1.setPositiveButton("Cancel",
                  new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                      }
                  });

          final AlertDialog alert = dialog1.create();

          try {
              alert.setOnShowListener(new DialogInterface.OnShowListener() {
                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                  }
              });

             alert.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
    }

    /**
     * The message comes from UiHelper.concatThreeStrings with mailid as the middle argument. The
     * negative button leads to registration; Sign In only dismisses, leaving the current activity
     * in place.
     */
    public static void FBLoginAlertDialog(String mailid, final Activity activity) {
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          dialog1.setTitle("Alert");
          String myFBMessage = UiHelper.concatThreeStrings("Sorry! Could not find your Email ID:", mailid, " registerd in our records.");
          dialog1.setMessage(myFBMessage);
          dialog1.setNegativeButton("Register for FREE", new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int id) {

                  // The activity is finished before RegistrationActivity is started; the same
                  // Activity instance is still used for startActivity and the transition within
                  // this click, and since it is finishing, back from the registration screen does
                  // not return to it.
                  activity.finish();
                  Intent i = new Intent(activity, RegistrationActivity.class);
                  activity.startActivity(i);
                  activity.overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
              }
          });
          dialog1.setPositiveButton("Sign In",
                  new DialogInterface.OnClickListener() {
                      public void onClick(DialogInterface dialog, int id) {
                      }
                  });

          final AlertDialog alert = dialog1.create();

          try {
              alert.setOnShowListener(new DialogInterface.OnShowListener() {
                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                      Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, nbutton);
                  }
              });

             alert.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
    }
    // Shows a message whose only button finishes the activity
    public static void bouncingAlert(final Activity activity, int strmessageid, String strbuttontext) {
        // Resolves the message resource id to text and delegates to the String overload, so both
        // behave identically.
        bouncingAlert(activity, activity.getResources().getString(strmessageid), strbuttontext);
    }

    /**
     * The only button finishes the activity. The dialog stays cancelable, so closing it with back
     * dismisses it without calling finish.
     */
    public static void bouncingAlert(final Activity activity, String strmessageid, String strbuttontext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          alertDialog.setMessage(strmessageid);
          alertDialog.setPositiveButton(strbuttontext, new DialogInterface.OnClickListener() {
              public void onClick(DialogInterface dialog, int which) {
                  activity.finish();
              }
          });

          AlertDialog alert11 = alertDialog.create();
          try {

              alert11.setOnShowListener(new DialogInterface.OnShowListener() {
                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                  }
              });

             alert11.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
      }

    /**
     * Offers to open the system location settings. Unlike most dialogs here it gets no button
     * recoloring and no try/catch around show.
     */
    public static void showAlertDialogForLocationSettings(String msg, final Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          alertDialog.setMessage(msg);
          alertDialog.setNegativeButton(R.string.canc, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {

              }
          });
          alertDialog.setPositiveButton(R.string.lp_lgout, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface arg0, int arg1) {
                  // The static SearchResultFragment.locationService flag is set before the
                  // settings screen starts, whether or not the user changes anything there.
                  SearchResultFragment.locationService = true;
                  activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
              }
          });
          AlertDialog alert11 = alertDialog.create();
          alert11.show();
          return;
      }

    /**
     * Asks for confirmation, then sends one of two ignore requests for IgnoreMatriId, chosen by
     * type. setCancelable(false) means only Yes or No closes it; strMessage goes through
     * Constants.fromAppHtml before being set.
     */
    public static void setIgnoreAlert(final Activity activity, String strMessage, final ResponseListener req_receiver, final String IgnoreMatriId, final int type) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          alertDialog.setTitle(activity.getString(R.string.app_name));
          alertDialog.setMessage(Constants.fromAppHtml(strMessage));
          alertDialog.setCancelable(false);
          alertDialog.setNegativeButton(activity.getString(R.string.no), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
              }
          });
          alertDialog.setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  // The request is posted to a Handler on the click thread's looper, so it is
                  // built and enqueued after onClick returns rather than inside the click
                  // callback.
                  new Handler().post(new Runnable() {
                      @Override
                      public void run() {
                          // type 1 selects the IGNORE_MULTIPLE_DELETE request with tag 1323; any
                          // other value, including 0 or 2, falls through to the IGNORED_PROFILE
                          // request with tag 1214.
                          if (type == 1) {
                              Bundle params = UiHelper.createBundle("urlConstant", "IGNORE_MULTIPLE_DELETE");
                              params.putString("MultipleDeleteMatriId", IgnoreMatriId);

                              // The first call argument is whatever appendMatriIdThenString writes
                              // given "~", followed by Constants.APPVERSIONCODE; the second is the
                              // parameter map built from the IGNORE_MULTIPLE_DELETE URL with
                              // IgnoreMatriId as its only value.
                              StringBuilder builder = new StringBuilder();
                              UiHelper.appendMatriIdThenString(builder, "~");
                              Call<BulkActionResponse> callBlockProfAPI = RetroApiCall.appdeleteignore(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORE_MULTIPLE_DELETE", new String[]{IgnoreMatriId})));
                              // req_receiver gets the response tagged 1323. Only this branch adds
                              // its call to ApiClient.pendingCalls.
                              ApiClient.getInstance().enqueue(callBlockProfAPI, req_receiver, 1323);
                              ApiClient.pendingCalls.add(callBlockProfAPI);
                          } else {
                              StringBuilder builder = new StringBuilder();
                              UiHelper.appendMatriIdThenString(builder, "~");
                              // Same header string as the type 1 branch; only the endpoint method,
                              // the URL key IGNORED_PROFILE, the response type and the tag differ.
                              Call<GenericResponse> callBlockProfAPI = RetroApiCall.getIgnoreProfileAPI(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("IGNORED_PROFILE", new String[]{IgnoreMatriId})));
                              ApiClient.getInstance().enqueue(callBlockProfAPI, req_receiver, 1214);
                          }
                      }
                  });
              }
          });
          AlertDialog alert = alertDialog.create();
          try {
              alert.setOnShowListener(new DialogInterface.OnShowListener(){
                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                      // Positive gets the theme orange and negative the subtitle color, unlike the
                      // plain dialogs above where both are orange.
                      UiHelper.setButtonTextColorRes(activity, R.color.mat_font_subtitle, nbutton);
                  }
              });

             alert.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
    }

    /**
     * Confirms blocking BlockMatriId. It is non-cancelable, so the user must pick Yes or No; the
     * request on Yes is posted through a Handler as in the ignore dialog.
     */
    public static void setBlockAlert(final Activity activity, String strMessage, final ResponseListener req_receiver, final String BlockMatriId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          alertDialog.setTitle(activity.getString(R.string.blocked_title));
          alertDialog.setMessage(Constants.fromAppHtml(strMessage));
          alertDialog.setCancelable(false);
          alertDialog.setNegativeButton(activity.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  // Declining always leaves AppState.chat_block false, whatever its value was.
                  if (AppState.getInstance().chat_block)
                      AppState.getInstance().chat_block = false;
                  dialog.dismiss();
              }
          });
          alertDialog.setPositiveButton(activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  new Handler().post(new Runnable() {
                      @Override
                      public void run() {
                          StringBuilder builder = new StringBuilder();
                          UiHelper.appendMatriIdThenString(builder, "~");
                          // The number 1261 is both the first argument to buildUrl, alongside
                          // blocked_profile and the id, and the tag under which req_receiver
                          // receives the GenericResponse.
                          Call<GenericResponse> callBlockProfAPI = RetroApiCall.appblock(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1261, new String[]{"blocked_profile", BlockMatriId})));
                          ApiClient.getInstance().enqueue(callBlockProfAPI, req_receiver, 1261);
                      }
                  });
              }
          });
          AlertDialog alert = alertDialog.create();
          try {
              alert.setOnShowListener(new DialogInterface.OnShowListener() {

                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.mat_font_subtitle, nbutton);
                  }
              });

             alert.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
    }

    /**
     * Counterpart of setBlockAlert for unblocking UnBlockMatriId, with request number 1262 and a
     * BlockEvent response. Its button labels are literal No and Yes instead of string resources,
     * and No only dismisses without touching chat_block.
     */
    public static void setUnBlockAlert(final Activity activity, String strMessage, final ResponseListener req_receiver, final String UnBlockMatriId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          alertDialog.setTitle(activity.getString(R.string.unblocked_title));
          alertDialog.setMessage(Constants.fromAppHtml(strMessage));
          alertDialog.setCancelable(false);
          alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  dialog.dismiss();
              }
          });
          alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  new Handler().post(new Runnable() {
                      @Override
                      public void run() {

                          StringBuilder builder = new StringBuilder();
                          UiHelper.appendMatriIdThenString(builder, "~");
                          // As in the block call, 1262 serves both as the buildUrl number, paired
                          // with unblock_profile and the id, and as the response tag.
                          Call<BlockEvent> callBlockProfAPI = RetroApiCall.unblockfromVP(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1262, new String[]{"unblock_profile", UnBlockMatriId})));
                          ApiClient.getInstance().enqueue(callBlockProfAPI, req_receiver, 1262);
                      }
                  });
              }
          });
          AlertDialog alert = alertDialog.create();
          try {
              alert.setOnShowListener(new DialogInterface.OnShowListener() {

                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                    Button nbutton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.mat_font_subtitle, nbutton);
                  }
              });

             alert.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
    }

    /**
     * Confirms abandoning a profile edit. On Yes it restores the photo URLs and zeroes the shared
     * edit counters before finishing, so a later edit session starts from those values.
     */
    public static void showAlertDialogForEditCancel(String msg, final Activity activity) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
          alertDialog.setMessage(msg);
          alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
          });
          alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  // If the in-memory Member_PP_Url is null, it is reloaded from the
                  // RememberPassword store under PPUrl with null as default, so it can still be
                  // null afterwards.
                  if (AppState.getInstance().Member_PP_Url == null)
                      AppState.getInstance().Member_PP_Url = (String) new PreferenceStore("RememberPassword").getValue("PPUrl", null);

                  // The copy runs after the reload, so Member_PP_Temp_Url drops any temporary
                  // photo URL and takes the restored one.
                  AppState.getInstance().Member_PP_Temp_Url = AppState.getInstance().Member_PP_Url;
                  // These static counters belong to other classes and are reset before finish so
                  // their values do not carry into the next edit screen.
                  OwnProfileEdit.tempCnt = 0;
                  ActivityEditProfile.RightCounter = 0;
                  ActivityEditProfile.LeftCounter = 0;
                  activity.finish();
              }
          });

          final AlertDialog alert11 = alertDialog.create();

          try {
              alert11.setOnShowListener(new DialogInterface.OnShowListener() {
                  @Override
                  public void onShow(DialogInterface arg0) {
                    Button pbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, pbutton);
                    Button nbutton = alert11.getButton(DialogInterface.BUTTON_NEGATIVE);
                      UiHelper.setButtonTextColorRes(activity, R.color.theme_orange, nbutton);

                  }
              });

             alert11.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
          return;
    }

    /**
     * Confirms resetting the refine-search form. The fragment must be a Search_Fragment: the Yes
     * handler casts it, and any other Fragment type throws ClassCastException there, outside the
     * try below.
     */
    public static void showAlertDialogForReset(String msg, final Fragment fragment) {

        // The builder takes fragment.getContext(), so the fragment has to be attached when this is
        // called.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext(), R.style.MyAlertDialogStyle);
          alertDialogBuilder.setMessage(msg);
          alertDialogBuilder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
              }
          });
          alertDialogBuilder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                  ((Search_Fragment) fragment).resetRefineSearchForm();
                  // The flag is raised only after resetRefineSearchForm returns, so it marks a
                  // completed reset.
                  AppState.getInstance().isRefineResetted = true;
              }
          });

          AlertDialog alertDialog = alertDialogBuilder.create();

          try {
              alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button pbutton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                    // Colors here are resolved with the application context held by BmAppstate
                    // instead of through UiHelper, and the buttons are read in onShow, when
                    // getButton returns them.
                    pbutton.setTextColor(ContextCompat.getColor(BmAppstate.getInstance().getContext(), R.color.theme_orange));
                    Button nbutton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                    nbutton.setTextColor(ContextCompat.getColor(BmAppstate.getInstance().getContext(), R.color.theme_orange));
                }
              });

            alertDialog.show();
          } catch (Exception e) {
              ExceptionTrack.getInstance().TrackLog(e);
          }
    }
}
