/*
 * Hosts a single profile-viewing fragment and acts as the go-between for it. On creation it reads
 * a launch parcel, copies the fields the fragment needs into a bundle and adds one
 * ViewProfileFragment, but only when the parcel marks an inbox photo-viewer launch. Toolbar menu
 * taps are turned into integer codes for the registered FragmentCommunicator. Permission results,
 * and activity results with code 111, are forwarded to the first attached fragment. The activity
 * also reads and writes shared AppState and GAVariables flags that set analytics screen names, and
 * it restores the toolbar to opaque on every exit path.
 */
package com.seldenor.newviewprofile;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import app.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public class ViewProfileActivity extends BaseActivity {
    /**
     * Set up for logging; no code in this activity reads it.
     */
    public static final String TAG = LogBuilder.makeLogTag("VP_Previous_Next_ViewPagerActivity");
    public FrameLayout vpViewContainer;
    public FragmentCommunicator fragmentCommunicator;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Reset to 0 in onCreate; no code in this activity reads it afterwards.
     */
    public int swipe_position = 0;
    public int onpageloadcount = 1, page_type = 0;
    public Menu menu;
    public boolean ignore_flag = true, block_flag = true, isHoroAvailable = false, isBlockUnblok = false, isInViewPager = false, isFirstProfileBlocked = false;
    public Integer msgtype = 0;
    public Toolbar toolbar;
    public TextView mTitle;
    public String viewid = "", FromPage;
    public BmAppstate appstate;
    public ViewProfileIntentData vpParcelDet;
    public int screenView;
    /**
     * Static, so its value is shared by every instance of this activity and outlives any one of
     * them.
     */
    public static boolean isOnlyClick = false;

    /**
     * Static; check_count is reset to 0 on each onCreate, while temp_position keeps its value
     * across instances.
     */
    public static int temp_position = -1, check_count = 0;

    public boolean from_refine_search;
    public boolean from_chat;
    public boolean actiontaken = false;
    public int requestType = 0;
    public String text = "";
    /**
     * Holds the view passed to setTextView until a code-111 result with a text value writes into
     * it, after which it is set back to null.
     */
    public TextView clickedTextView = null;

    @Override
    public void onRequestPermissionsResult(int RC, String per[], int[] GR) {
        // Only the first attached fragment receives the result
        Iterator<Fragment> iterator = getSupportFragmentManager().getFragments().iterator();
        if (iterator.hasNext()) {
            iterator.next().onRequestPermissionsResult(RC, per, GR);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);

        // The application object is cast to BmAppstate, so the app's Application class must be
        // that type.
        if (appstate == null) {
            appstate = (BmAppstate) getApplicationContext();
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // The toolbar starts fully transparent (alpha 0 of 0..255); each exit path sets it
            // back to 255.
            toolbar.getBackground().setAlpha(0);
        }

        // When no list exists, an empty one is created; wrapping an empty LinkedHashSet gives an
        // empty ArrayList.
        if (AppState.getInstance().Basiclist == null) {
            AppState.getInstance().Basiclist = new ArrayList<>(new LinkedHashSet<>());
        }

        Intent intent = getIntent();
        Bundle b = intent.getBundleExtra("vpdetails");
        // The launching intent must carry a "vpdetails" bundle holding a "parcelVpData"
        // parcelable; every later step reads from it.
        this.vpParcelDet = b.getParcelable("parcelVpData");

        check_count = 0;
        ignore_flag = true;
        block_flag = true;
        viewid = vpParcelDet.MatriId;
        FromPage = vpParcelDet.FromPage;
        AppState.getInstance().returnIntent = null;
        swipe_position = 0;

        // Everything below, including adding the fragment, runs only for inbox photo-viewer
        // launches; any other launch leaves the container empty and screenView at 0.
        if (vpParcelDet.inbox_photoviewer != null) {
            Bundle b1 = new Bundle();
            if (vpParcelDet.MatriId != null) {
                b1.putString("MatriId", vpParcelDet.MatriId);
                // Shows the member id as the toolbar title and keeps the toolbar transparent.
                changeABTransparant(vpParcelDet.MatriId, 0);
            }
            if (vpParcelDet.Member_Name != null)
                b1.putString("Member_Name", vpParcelDet.Member_Name);

            if (vpParcelDet.PHOTOURL != null)
                b1.putString("Member_Photo", vpParcelDet.PHOTOURL);

            page_type = 0;
            /**
             * Special Flag for VSP Search by ID
             */
            from_refine_search = vpParcelDet.from_refine_search;
            AppState.getInstance().fromSearchById = vpParcelDet.from_search_byid;
            AppState.getInstance().profileFromRefineSearch = from_refine_search;
            screenView = vpParcelDet.screenview;
            AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
            AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

            // These two entries are flags whose value repeats the key, so a reader only needs to
            // check that the key is present.
            b1.putString("inbox_photoviewer", "inbox_photoviewer");

            b1.putString("viewprofile_prev_next", "viewprofile_prev_next");

            b1.putInt("IntermediateCall", vpParcelDet.IntermediateCall);

            b1.putString("viewprof", vpParcelDet.MatriId);
            b1.putBoolean("DONT_BLOCK", vpParcelDet.DONT_BLOCK);
            b1.putBoolean("MailerFlag", vpParcelDet.MailerFlag);
            if (vpParcelDet.toolbarcheck != null) {
                b1.putString("toolbarcheck_vp", "hide");
                b1.putBoolean("fromchat", true);
            }

            // Any nonzero block value is passed on as 1.
            if (vpParcelDet.block != 0) {
                b1.putInt("block_vp", 1);
            }

            if (vpParcelDet.FromPage != null) {
                b1.putString("FROMPAGE", vpParcelDet.FromPage);
                //this flag used to getting a card view position
                if (vpParcelDet.FromPage.equals("EICARDVIEW") || vpParcelDet.FromPage.equals("SHORTLIST2EICARDVIEW")) {
                    b1.putInt("CARDVIEWPOSITION", vpParcelDet.CardPosition);
                }
            }

            if (vpParcelDet.FromPage != null && vpParcelDet.FromPage.equalsIgnoreCase("NOTESMENU")) {
                b1.putInt("notes_postion", vpParcelDet.notes_position);
            }

            // Replaces the value just read from the parcel with the plain intent extra, which is
            // false when the extra is absent.
            from_refine_search = getIntent().getBooleanExtra("from_refine_search", false);
            AppState.getInstance().profileFromRefineSearch = from_refine_search;
            /**
             * Push notification started
             */
            int msgType = vpParcelDet.messagetype;
            // The push branch needs both one of these types and a parcel InterestPromo of exactly
            // 1. For example, type 16 with InterestPromo 1 puts frompushnotification=16 and
            // CommunicationId=20 and sends no event. Type 16 with InterestPromo 0 goes to the
            // event branch below instead.
            if ((msgType == 4 ||
                    msgType == 16 ||
                    msgType == 20 ||
                    msgType == 15 ||
                    msgType == 3 ||
                    msgType == 1) &&
                    vpParcelDet.InterestPromo == 1) {
                b1.putInt("frompushnotification", msgType);
                if (msgType == 4 ||
                        msgType == 15 ||
                        msgType == 12 ||
                        msgType == 3 ||
                        msgType == 1) {
                    b1.putInt("InterestPromo", vpParcelDet.InterestPromo);
                } else if (msgType == 16) {
                    b1.putInt("CommunicationId", 20);
                } else if (msgType == 20) {
                    b1.putInt("CommunicationId", 22);
                }
            } else if (msgType == 10) {
                b1.putInt("CHATNOTIFICATION", vpParcelDet.chatUnreadCount);
            } else if (msgType == 3) {
                AnalyticsManager.sendEvent("Push Notification Hits", "New Interest", "Action 1");
            } else if (msgType == 4 && getIntent().getIntExtra("InterestPromo", 0) == 0) {
                AnalyticsManager.sendEvent("Push Notification Hits", "Accept Interest", "Action 2");
            } else if ((msgType == 16) && getIntent().getIntExtra("InterestPromo", 0) == 0) {
                AnalyticsManager.sendEvent("Push Notification Hits", "Request Photo", "Action 1");
            } else if (msgType == 17) {
                AnalyticsManager.sendEvent("Push Notification Hits", "Horoscope", "Action 1");
            } else if (msgType == 20) {
                AnalyticsManager.sendEvent("Push Notification Hits", "Photo View Request", "Action 1");
            }
            /**
             * Push notification ended
             *
             */


            if (savedInstanceState == null) {
                // Only on first creation; after a recreation the fragment manager restores the
                // existing fragment, so adding it again would put a second copy in the container.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ViewProfileFragment fragment = ViewProfileFragment.newInstance(b1);
                ft.add(R.id.vpViewContainer, fragment, null);
                ft.commit();
            }

            // The parcel is dropped here, so later callbacks rely only on the copies kept in
            // FromPage, screenView and the other fields.
            vpParcelDet = null; // Setting the parcel object as null
            // The shared flag is flipped, not set, so it alternates with each photo-viewer
            // creation.
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.viewprofile, menu);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Posts the work to the UI thread, so callers on any thread can set the title and toolbar
     * alpha.
     */
    public void changeABTransparant(final String matriId, final int alpha) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitle.setText(matriId);
                toolbar.getBackground().setAlpha(alpha);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other code, or with no data, are neither handled nor forwarded to the
        // fragment.
        if (resultCode == 111 && data != null) {
            requestType = data.getIntExtra("ACTIONTYPE", -1);
            actiontaken = data.getBooleanExtra("ACTIONTAKEN",false);
            if(actiontaken){
                // Relies on setTextView having stored the target view before the result arrives.
                // Once the text is written, the background is removed, a preference flag is saved
                // and the reference is released.
                if(data.getStringExtra("ActualTextValue")!=null){
                    text = data.getStringExtra("ActualTextValue");
                    clickedTextView.setText(text);
                    clickedTextView.setBackground(null);
                    updateSharedPref(requestType);
                    clickedTextView = null;
                }
            }
            // Only the first attached fragment receives the result
            Iterator<Fragment> iterator = getSupportFragmentManager().getFragments().iterator();
            if (iterator.hasNext()) {
                iterator.next().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void setTextView(TextView textView) {
        clickedTextView = textView;
    }


    /**
     * Maps request types to a key in the "RememberPassword" store: 1 to Smoking, 2 to Drinking and
     * 3 to Eating, each stored as "1", and 6 to AncestralOrigin stored as "Y". Any other type
     * stores nothing.
     */
    private void updateSharedPref(int requestType) {
        if(requestType == 1){
            new PreferenceStore("RememberPassword").put("Smoking", "1");
        }else if (requestType == 2) {
            new PreferenceStore("RememberPassword").put("Drinking", "1");
        }else if (requestType == 3) {
            new PreferenceStore("RememberPassword").put("Eating", "1");
        }else if (requestType == 6) {
            new PreferenceStore("RememberPassword").put("AncestralOrigin", "Y");
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each profile action is passed to the fragment as a code: horoscope 1, sms 2, ignore 3,
        // report 4, block/unblock 5, share 6. If no communicator is registered, a tap does nothing
        // beyond the alpha changes below.
        switch (item.getItemId()) {

            case android.R.id.home: {
                // Before finishing, the toolbar is made opaque again and the shared
                // push-notification flag on HomeScreen is cleared.
                toolbar.getBackground().setAlpha(255);
                HomeScreen.fromPushNotification = false;
                ViewProfileActivity.this.finish();
                return false;
            }

            case R.id.vp_share:
                if (fragmentCommunicator != null) {
                    fragmentCommunicator.menuFragmentCommunicator(6);
                }
                return false;

            case R.id.vp_horoscope:
                if (fragmentCommunicator != null) {
                    fragmentCommunicator.menuFragmentCommunicator(1);
                }
                return false;

            case R.id.vp_ignore:
                toolbar.getBackground().setAlpha(255);
                if (fragmentCommunicator != null) {
                    fragmentCommunicator.menuFragmentCommunicator(3);
                }
                return false;

            case R.id.vp_sms:
                if (fragmentCommunicator != null) {
                    fragmentCommunicator.menuFragmentCommunicator(2);
                }
                return false;

            case R.id.vp_report:
                if (fragmentCommunicator != null) {
                    fragmentCommunicator.menuFragmentCommunicator(4);
                }
                return false;

            case R.id.vp_block_unblock:
                toolbar.getBackground().setAlpha(255);
                if (fragmentCommunicator != null) {
                    fragmentCommunicator.menuFragmentCommunicator(5);
                }
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The screen name is kept only when it contains "DiscoverinVP"; otherwise it is cleared so
        // stale values do not carry over.
        if (!AppState.screenname.contains("DiscoverinVP"))
            AppState.screenname = "";

        AppState.getInstance().profileFromRefineSearch = false;
        AppState.getInstance().fromSearchById = false;
        toolbar.getBackground().setAlpha(255);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and finishes directly, after making the toolbar opaque again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toolbar.getBackground().setAlpha(255);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLowMemory() {
        System.gc();
        // Drops Glide's in-memory image cache when the system reports low memory.
        Glide.get(BmAppstate.getInstance().getContext()).clearMemory();
        super.onLowMemory();
    }

    @SuppressLint("NewApi")
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Clears Glide's memory cache each time the activity leaves the screen, then trims at the
        // moderate level.
        Glide.get(this.getApplicationContext()).clearMemory();
        Glide.get(this.getApplicationContext()).trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        toolbar.getBackground().setAlpha(255);
    }

   @Override
    public void onResume() {
        super.onResume();
       // When screenView is 1, no screen view is sent and only forVSP_EI is set; every other value
       // clears that flag after reporting.
       if (screenView == 1) {
            AppState.getInstance().forVSP_EI = true;
        } else {
           // The first matching rule sets the analytics screen name. For example, FromPage
           // "FROMDISCOVER" with a pre-action of "Inbox" reports "DiscoverMatches/ViewProfile".
           if (GAVariables.EVENT_PRE_ACTION.equalsIgnoreCase("VSP") || GAVariables.EVENT_PRE_ACTION.equalsIgnoreCase("MAV") || GAVariables.EVENT_PRE_ACTION.equalsIgnoreCase("EISuggestion")) {
               AnalyticsManager.sendScreenViewFA(this, GAVariables.EVENT_PRE_ACTION + "/ViewProfile");
               AppState.screenname = GAVariables.EVENT_PRE_ACTION + "/" + "ViewProfile";

           } else if (GAVariables.SHORTLISTTOEI.equals("SHORTLISTTOEI")) {
                // This branch overwrites the shared pre-action value, so later screens that read
                // EVENT_PRE_ACTION see "Cards-ShortlistToEI".
                GAVariables.EVENT_PRE_ACTION = "Cards-ShortlistToEI";
                AnalyticsManager.sendScreenViewFA(this, GAVariables.EVENT_PRE_ACTION + "/ViewProfile");
                AppState.screenname = GAVariables.EVENT_PRE_ACTION + "/" + "ViewProfile";
            } else {
               if (FromPage != null && FromPage.equalsIgnoreCase("FROMDISCOVER")) {
                   AnalyticsManager.sendScreenViewFA(this, "DiscoverMatches/ViewProfile");
                   AppState.screenname = "DiscoverMatches/ViewProfile";

               } else if (FromPage != null && FromPage.equalsIgnoreCase("MATCHOFTHEDAY")) {
                   AnalyticsManager.sendScreenViewFA(this, "Matchoftheday/ViewProfile");
                   AppState.screenname = "Matchoftheday/ViewProfile";
                } else if (FromPage != null && FromPage.equalsIgnoreCase("BULKEI")) {
                   AnalyticsManager.sendScreenViewFA(this, GAVariables.BULKEI_SCREENNAME + "/ViewProfile");
                   AppState.screenname = GAVariables.BULKEI_SCREENNAME + "/" + "ViewProfile";
               } else {
                   AnalyticsManager.sendScreenViewFA(this, GAVariables.EVENT_PRE_ACTION + "/ViewProfile");
                   AppState.screenname = GAVariables.EVENT_PRE_ACTION + "/" + "ViewProfile";
               }
           }
            AppState.getInstance().forVSP_EI = false;
       }
    }

    /**
     * Single-method callback type nested in this activity; implementers supply moveActivity.
     */
    public interface moveVoiceInterface {
        void moveActivity();
    }

}
