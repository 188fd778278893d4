/*
 * Shows up to fifteen describe-me chips and fifteen hobby chips above a free-text box, filled from
 * one API response, and returns the user's picks to the calling activity. onCreate compares a
 * "~"-joined snapshot of ProfileState values with the stored one. A match reuses the tag lists and
 * selected ids from the intent (APIREGCALL 0); a mismatch starts with nothing selected (APIREGCALL
 * 1). onCreate then enqueues the request, and onReceiveResult labels chips through
 * setHobbiesTestVal. onClick toggles chips while keeping flags, counter and selection maps in
 * step, and Done builds id strings and prose, saves the tag lists and finishes with RESULT_OK.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import app.api.ApiClient;
import app.api.ResponseListener;
import app.params.ApiUrlBuilder;
import app.model.ProfileContent;
import app.prefs.PreferenceStore;
import app.state.ProfileState;
import app.util.UiHelper;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * As both ResponseListener and click listener, the activity receives the network result in
 * onReceiveResult and every chip or Done tap in onClick. The screen state therefore lives in
 * public fields shared by onCreate, onReceiveResult, setHobbiesTestVal and onClick.
 */
public class NeedHelpReg extends BaseActivity implements  ResponseListener, View.OnClickListener {

    /**
     * Describeme and HobbMentioned are the two section headings, set from the response titles, and
     * actionDone is the Done view that submits the choices. describe1..15 and hobbinterest1..15
     * are the chips; the number in each name is the position value setHobbiesTestVal receives as
     * selval.
     */
    public TextView HobbMentioned =null,Describeme =null,actionDone =null,describe1 =null,describe2 =null,describe3 =null,describe4 =null
            ,describe5 =null,describe6 =null,describe7 =null,describe8 =null,hobbinterest1 =null,hobbinterest2 =null,hobbinterest3 =null
            ,hobbinterest4 =null,hobbinterest5 =null,hobbinterest6 =null,hobbinterest7 =null,hobbinterest8 =null,hobbinterest9 =null
            ,hobbinterest10 = null,hobbinterest11 = null,hobbinterest12 = null,hobbinterest13 = null,hobbinterest14 = null,hobbinterest15 = null
            ,describe9 =null,describe10 =null,describe11 =null,describe12 =null,describe13 =null,describe14 =null,describe15 =null;

    /**
     * HobbiesTitle and TAGSTITLE hold the section titles from the response and later open the
     * generated sentences. HobbieAPI and DescribeAPI are the incoming "id~text#" lists from the
     * intent. DescripeMeTagsAPI and HobbiesTagsAPI are rebuilt in that same form from the tags
     * that were laid out, and Done writes them to preferences.
     */
    public String HobbiesTitle = "",TAGSTITLE = "",HobbieAPI = "",DescribeAPI = "",DescripeMeTagsAPI = "",HobbiesTagsAPI = "";

    /**
     * Each chip has a 0/1 flag that onClick and setHobbiesTestVal flip together with its colours.
     * TotalDescribeSelected counts only describe chips set to 1 and is what enforces the limit of
     * five describe picks; hobby chips have no counter and no limit.
     */
    public int describe1Selected = 0,describe2Selected = 0,describe3Selected = 0,describe4Selected = 0
            ,describe5Selected = 0,describe6Selected = 0,describe7Selected = 0,describe8Selected = 0,describe9Selected = 0
            ,describe10Selected = 0,describe11Selected = 0,describe12Selected = 0,describe13Selected = 0,describe14Selected = 0
            ,describe15Selected = 0,hobbinterest1Selected = 0,hobbinterest2Selected = 0
            ,hobbinterest3Selected = 0,hobbinterest4Selected = 0,hobbinterest5Selected = 0,hobbinterest6Selected = 0
            ,hobbinterest7Selected = 0,hobbinterest8Selected = 0,hobbinterest9Selected = 0,hobbinterest10Selected = 0
            ,hobbinterest11Selected = 0,hobbinterest12Selected = 0,hobbinterest13Selected = 0,hobbinterest14Selected = 0
            ,hobbinterest15Selected = 0,TotalDescribeSelected = 0;


    /**
     * Selection maps from tag id to chip text. An entry is added when a chip turns on and removed
     * by the same id when it turns off, so Done reads the current picks straight from these maps.
     * Both are created in onCreate, before the request is sent.
     */
    public androidx.collection.ArrayMap<Integer, String> DescribemeMapsel= null,HobbiesMapsel =null;
    /**
     * Reverse lookups from chip text to tag id, rebuilt on each response. onClick uses them to
     * turn a tapped chip's label into the id it stores. Two tags with identical text would share
     * one key, and the later put replaces the earlier id.
     */
    public androidx.collection.ArrayMap<String,Integer> DescribeMeMap= null,HobbiesMap = null;
    /**
     * Sets of previously chosen ids, built only on the reuse path. The value is the id's position
     * in the saved string, but setHobbiesTestVal only tests whether a key is present to decide if
     * a chip starts out selected.
     */
    public androidx.collection.ArrayMap<Integer, Integer> hash= null,Hobbieshash = null;
    /**
     * Parsed incoming describe list, id to text, filled only on the reuse path when DescribeAPI is
     * non-empty. onReceiveResult then lays out describe chips from it instead of from the response
     * TAGS.
     */
    public androidx.collection.ArrayMap<Integer, String> DesccribeAPIOutput= null;
    /**
     * Parsed incoming hobby list from HobbieAPI, built under the same conditions and read by
     * onReceiveResult's reuse branch for hobby chips.
     */
    public androidx.collection.ArrayMap<Integer, String> HobbiesAPIOutput= null;

    public EditText EditAboutme =null;

    public ExceptionTrack exceptiontrack;



    public ScrollView sview;
    public LinearLayout linearLayout;

    public Activity activity;
    /**
     * 0 means the stored ProfileState snapshot matched, so the incoming lists and selections are
     * reused. 1 means the snapshot changed, so onReceiveResult ignores the incoming lists and
     * builds every chip from the fresh response with nothing selected.
     */
    public int APIREGCALL = 0;

    /**
     * Built once in the field initializer, before onCreate runs, and used for the single
     * getaboutmeAPI call.
     */
    public BmApiInterface RetroApiCall =  UiHelper.createService(BmApiInterface.class);

    /**
     * This activity, handed to ApiClient.enqueue as the ResponseListener so the request's outcome
     * comes back to this class's onReceiveResult or onReceiveError.
     */
    public final ResponseListener mListener = this;
    /**
     * Reads the intent and decides between reusing earlier data and starting fresh, then parses
     * any cached lists. It binds every view, switches the screen into its loading state and
     * enqueues the single request. No chip is labelled here; that waits for the response.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_help_reg);
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, this.getString(R.string.app_name));

        // Both extras are "id~text#id~text#" lists, the same form this activity builds into
        // DescripeMeTagsAPI and HobbiesTagsAPI. They are parsed below only when APIREGCALL ends up
        // 0.
        HobbieAPI = getIntent().getStringExtra("HobbieAPI");
        DescribeAPI = getIntent().getStringExtra("DescribeAPI");

        DescribemeMapsel = new androidx.collection.ArrayMap<>();
        HobbiesMapsel =  new androidx.collection.ArrayMap<>();

        // Previously chosen ids joined with "~", the same form Done returns under these two keys.
        // Both strings are blanked when the profile snapshot has changed.
        String describemeselectedtags = getIntent().getStringExtra("DESCSELECTEDTAGS");
        String hobbiesselectedtags = getIntent().getStringExtra("HOBBSELECTEDTAGS");
        // Optional label text for the text box. When present and non-empty it is shown upper-cased
        // with a trailing colon.
        String titletext = getIntent().getStringExtra("aboutme");
        setToolbarTitle(getResources().getString(R.string.registration_need_help_title_txt));

        // Joins six ProfileState values with "~"; values 2, 3, 25, 35, 1 and 4 give
        // "2~3~25~35~1~4". A change in any one of them makes the snapshot differ from the stored
        // one and forces a fresh start.
        String RegselctionVal = ProfileState.userPhotoCount+"~"+ProfileState.userIncome+"~"+ProfileState.userAge+"~"+ProfileState.userMaxAgeSetting+"~"+ProfileState.userVersion+"~"+ProfileState.selectedMode;

        // Starts empty so that, when nothing was stored, the comparison below fails and the
        // fresh-start branch runs.
        String noncaseval = "";



        // Reads the snapshot through UiHelper.buildParamAlt for the "RememberPassword" store and
        // "RegselectedVal" key, the same pair the else branch writes. The result is cast to String
        // only when the call returns non-null.
        if( UiHelper.buildParamAlt("RememberPassword", "RegselectedVal", "")!=null){
            noncaseval = (String)  UiHelper.buildParamAlt("RememberPassword", "RegselectedVal", "");
        }

        // Reuse happens only when a snapshot was stored and equals the current one exactly. An
        // empty or different snapshot falls to the else branch.
        if(!noncaseval.equals("") && noncaseval.equals(RegselctionVal)){

            // Only this path leaves APIREGCALL at 0, which is what later lets the cached lists and
            // saved ids decide the chips.
            if(noncaseval.equals(RegselctionVal)){
                APIREGCALL = 0;
            }

        }
        else{
            // Storing the new snapshot means a later opening with unchanged profile values takes
            // the reuse path above.
            new PreferenceStore("RememberPassword").saveValue("RegselectedVal", RegselctionVal);
            // With 1, the parsing block below is skipped entirely and onReceiveResult builds every
            // chip from the response. 0 and 1 are the only values ever assigned.
            APIREGCALL = 1;
            describemeselectedtags = "";
            hobbiesselectedtags = "";
        }
        // On the reuse path, the selected ids and cached lists are parsed into the maps that
        // setHobbiesTestVal types 3 and 4 consult.
        if(APIREGCALL == 0){
            // For "12~15" the pieces are "12" and "15". An empty string splits into one empty
            // piece, so the length tests below pass and Hobbieshash and hash are created on this
            // path even with no saved picks; setHobbiesTestVal types 3 and 4 read them.
            String[] selectedhobbyarray  =  hobbiesselectedtags.split("~");
            String[] selecteddescribearray  =  describemeselectedtags.split("~");
            int loop = 0;
            if(selectedhobbyarray.length>0){
                Hobbieshash = new androidx.collection.ArrayMap<>();
                // Walks every index and skips empty pieces; "12~15" gives Hobbieshash {12→0,
                // 15→1}. A non-numeric piece makes Integer.parseInt throw NumberFormatException,
                // and nothing in onCreate catches it.
                for(loop =0;loop <= selectedhobbyarray.length-1;loop++){
                    if(!selectedhobbyarray[loop].equals("")){
                        Hobbieshash.put(Integer.parseInt(selectedhobbyarray[loop]),loop);
                    }
                }
            }

            // When HobbieAPI is empty, HobbiesAPIOutput stays null. onReceiveResult tests the same
            // emptiness first and takes its fresh branch for hobbies.
            if(!HobbieAPI.equals("")){
                HobbiesAPIOutput = new androidx.collection.ArrayMap<>();
                int id = 0;
                String valname = "";
                // For "12~Reading#15~Music#" the entries are "12~Reading" and "15~Music", because
                // String.split drops the trailing empty piece, giving {12→Reading, 15→Music}.
                String[] ProfileMeHobbiesAPI = HobbieAPI.split("#");
                for (String hobbiesAPIsplit:ProfileMeHobbiesAPI) {
                    String[] OutputSplit = hobbiesAPIsplit.split("~");
                    // The part before "~" must parse as an int and a part after it must exist. An
                    // entry without text, such as "12~", throws when index 1 is read.
                    id = Integer.parseInt(OutputSplit[0]);
                    valname = OutputSplit[1];
                    // Zero ids and empty texts are filtered here, so they never reach a chip or
                    // the cache string.
                    if(id!=0 && !valname.equals("")){
                        HobbiesAPIOutput.put(id,valname);
                    }
                }
            }

            // Same parsing as the hobby ids. It feeds hash, which setHobbiesTestVal type 3 checks
            // to pre-select describe chips.
            if(selecteddescribearray.length>0){
                hash = new androidx.collection.ArrayMap<>();
                for(loop =0;loop <= selecteddescribearray.length-1;loop++){
                    if(!selecteddescribearray[loop].equals("")){
                        hash.put(Integer.parseInt(selecteddescribearray[loop]),loop);
                    }

                }
            }

            // Mirrors the hobby list parsing. A non-empty DescribeAPI on this path is the
            // condition under which onReceiveResult reads DesccribeAPIOutput, so that map has
            // always been created by then.
            if(!DescribeAPI.equals("")){
                DesccribeAPIOutput = new androidx.collection.ArrayMap<>();
                int id = 0;
                String valname = "";
                String[] ProfileMeDescribeAPI = DescribeAPI.split("#");
                for (String describeAPIsplit:ProfileMeDescribeAPI) {
                    String[] OutputSplit = describeAPIsplit.split("~");
                    id = Integer.parseInt(OutputSplit[0]);
                    valname = OutputSplit[1];
                    if (id != 0 && !valname.equals("")) {
                        DesccribeAPIOutput.put(id, valname);
                    }

                }
            }
        }

        if(activity == null){
            activity = this;
        }
        new Handler();
        ProgressBar pbar = new ProgressBar(this);
        pbar.setVisibility(View.VISIBLE);
        Describeme = (TextView) findViewById(R.id.Describeme);
        TextView txtaboutme = (TextView) findViewById(R.id.TxtAboutme);
          // Example: "about me" becomes "ABOUT ME:". A null or empty extra leaves the layout's own
          // text in place.
          if(txtaboutme!=null){
              if(titletext !=null && !titletext.equalsIgnoreCase("")){
                  txtaboutme.setText(titletext.toUpperCase()+":");
              }
          }

        // Every chip is looked up here and wired below. Only actionDone and TxtAboutme are
        // null-checked, so every other chip id must exist in activity_need_help_reg.
        HobbMentioned = (TextView) findViewById(R.id.HobbMentioned);
        describe1 = (TextView) findViewById(R.id.describe1);
        describe2 = (TextView) findViewById(R.id.describe2);
        describe3 = (TextView) findViewById(R.id.describe3);
        describe4 = (TextView) findViewById(R.id.describe4);
        describe5 = (TextView) findViewById(R.id.describe5);
        describe6 = (TextView) findViewById(R.id.describe6);
        describe7 = (TextView) findViewById(R.id.describe7);
        describe8 = (TextView) findViewById(R.id.describe8);
        describe9 = (TextView) findViewById(R.id.describe9);
        describe10 = (TextView) findViewById(R.id.describe10);
        describe11 = (TextView) findViewById(R.id.describe11);
        describe12 = (TextView) findViewById(R.id.describe12);
        describe13 = (TextView) findViewById(R.id.describe13);
        describe14 = (TextView) findViewById(R.id.describe14);
        describe15 = (TextView) findViewById(R.id.describe15);
        hobbinterest1 = (TextView) findViewById(R.id.hobbinterest1);
        hobbinterest2 = (TextView) findViewById(R.id.hobbinterest2);
        hobbinterest3 = (TextView) findViewById(R.id.hobbinterest3);
        hobbinterest4 = (TextView) findViewById(R.id.hobbinterest4);
        hobbinterest5 = (TextView) findViewById(R.id.hobbinterest5);
        hobbinterest6 = (TextView) findViewById(R.id.hobbinterest6);
        hobbinterest7 = (TextView) findViewById(R.id.hobbinterest7);
        hobbinterest8 = (TextView) findViewById(R.id.hobbinterest8);
        hobbinterest9 = (TextView) findViewById(R.id.hobbinterest9);
        hobbinterest10 = (TextView) findViewById(R.id.hobbinterest10);
        hobbinterest11 = (TextView) findViewById(R.id.hobbinterest11);
        hobbinterest12 = (TextView) findViewById(R.id.hobbinterest12);
        hobbinterest13 = (TextView) findViewById(R.id.hobbinterest13);
        hobbinterest14 = (TextView) findViewById(R.id.hobbinterest14);
        hobbinterest15 = (TextView) findViewById(R.id.hobbinterest15);
        // The scroll view, the comm_progressBar layout and the Done view together form the
        // loading/ready switch toggled here and in onReceiveResult.
        sview = (ScrollView) findViewById(R.id.scrollviews);
        EditAboutme = (EditText) findViewById(R.id.EditAboutme);
        actionDone = (TextView) findViewById(R.id.actionDone);
        if(actionDone!=null){
            actionDone.setOnClickListener(this);
        }
        linearLayout = (LinearLayout) findViewById(R.id.comm_progressBar);


        // All thirty chips share this activity as their click listener, and onClick tells them
        // apart by view id.
        describe1.setOnClickListener(this);
        describe2.setOnClickListener(this);
        describe3.setOnClickListener(this);
        describe4.setOnClickListener(this);
        describe5.setOnClickListener(this);
        describe6.setOnClickListener(this);
        describe7.setOnClickListener(this);
        describe8.setOnClickListener(this);
        describe9.setOnClickListener(this);
        describe10.setOnClickListener(this);
        describe11.setOnClickListener(this);
        describe12.setOnClickListener(this);
        describe13.setOnClickListener(this);
        describe14.setOnClickListener(this);
        describe15.setOnClickListener(this);
        hobbinterest1.setOnClickListener(this);
        hobbinterest2.setOnClickListener(this);
        hobbinterest3.setOnClickListener(this);
        hobbinterest4.setOnClickListener(this);
        hobbinterest5.setOnClickListener(this);
        hobbinterest6.setOnClickListener(this);
        hobbinterest7.setOnClickListener(this);
        hobbinterest8.setOnClickListener(this);
        hobbinterest9.setOnClickListener(this);
        hobbinterest10.setOnClickListener(this);
        hobbinterest11.setOnClickListener(this);
        hobbinterest12.setOnClickListener(this);
        hobbinterest13.setOnClickListener(this);
        hobbinterest14.setOnClickListener(this);
        hobbinterest15.setOnClickListener(this);
        // Loading state: the progress layout shows while the scroll view and Done view are hidden
        // until onReceiveResult reverses all three. If the request fails, onReceiveError does
        // nothing, so this state remains.
        linearLayout.setVisibility(View.VISIBLE);

        actionDone.setVisibility(View.GONE);
        sview.setVisibility(View.GONE);


        // Fetch the about-me tags and hobbies (API 1226)
        StringBuilder param1 = new StringBuilder();
        // UiHelper.appendMatriIdThenString fills param1 using "~", after which the app version
        // code is appended. The same number 1226 selects the URL through ApiUrlBuilder and is the
        // flag onReceiveResult requires before acting.
        UiHelper.appendMatriIdThenString(param1, "~");
        param1.append(Constants.APPVERSIONCODE);
        Call<ProfileContent> call = RetroApiCall.getaboutmeAPI(param1.toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1226)));
        ApiClient.getInstance().enqueue(call, mListener, 1226);

        // ExceptionTrack is fetched after the request is queued, and the catch block in onClick
        // reports through it.
        exceptiontrack = ExceptionTrack.getInstance();
    }




    /**
     * The toolbar up button (android.R.id.home) closes the screen without setResult. The caller
     * therefore gets the default cancelled result and none of the extras that Done would send;
     * other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Handles the single request. It rebuilds the text-to-id maps, labels the chips, fills the
     * text box and then switches from loading to ready.
     */
    @Override
    public void onReceiveResult(int flag, Response response, String param) {
        // Acts only on a non-null response flagged 1226. Anything else is ignored and the loading
        // state stays.
        if (response != null && flag == 1226){
            ProfileContent jsResponse = null;
            try {
                // A parse failure is printed and leaves jsResponse null. The code still falls
                // through to show the screen, with no chips labelled and an empty text box.
                jsResponse = ApiClient.getInstance().parseResponse(response, ProfileContent.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fresh maps per response. They take every non-empty tag, including any past the
            // fifteenth that gets no chip, so Done's PERSONALTAGSARRAY can list more ids than
            // there are chips.
            HobbiesMap = new androidx.collection.ArrayMap<>();
            DescribeMeMap = new androidx.collection.ArrayMap<>();
            // idloop numbers chips from 1 and advances only for non-empty tags, so the nth
            // non-empty tag lands on chip n. Values above 15 match no case in setHobbiesTestVal
            // and label nothing.
            int idloop = 1;
            if (jsResponse != null && jsResponse.TAGS != null) {
                TAGSTITLE = jsResponse.TAGSTITLE;
                // A title "i am" is shown as "I AM :" after passing through Constants.fromAppHtml.
                // The Done view also appears as soon as tags exist.
                Describeme.setText(Constants.fromAppHtml(TAGSTITLE.toUpperCase() + " :"));
                actionDone.setVisibility(View.VISIBLE);
                // Builds fresh from TAGS when there is no cached describe list or the snapshot
                // changed. Otherwise the cached list decides the chips, and TAGS only has to be
                // non-null for this block to run.
                if (DescribeAPI.equals("") || APIREGCALL != 0) {


                    // Each non-empty tag is recorded three ways: text to id in DescribeMeMap,
                    // appended to the cache string, and shown on the next chip.
                    for (Integer tagskey : jsResponse.TAGS.keySet()) {
                        String tagsval = jsResponse.TAGS.get(tagskey);
                        // Empty texts are skipped without advancing idloop, so they leave no gap
                        // among the chips.
                        if (!tagsval.equals("")) {
                            DescribeMeMap.put(tagsval, tagskey);
                            // Builds the cache string in the incoming format; ids 12 and 15 give
                            // "12~Friendly#15~Calm#". It is not cleared first, so it grows from
                            // its initial empty value, and Done saves it under DESCRIPEAPIOUTPUT.
                            DescripeMeTagsAPI += tagskey +"~"+tagsval + "#";

                            // Type 1 only shows and labels the chip, so nothing starts selected on
                            // the fresh path.
                            setHobbiesTestVal(tagskey, tagsval, 1, idloop);
                            idloop++;
                        }
                    }
                } else {

                    // Reuse path: the chips follow DesccribeAPIOutput. An androidx ArrayMap keeps
                    // entries ordered by key hash, which for an Integer is its own value, so chips
                    // come out in ascending id order; {15→Calm, 12→Friendly} puts Friendly on chip
                    // 1.
                    if (DesccribeAPIOutput.size() > 0) {
                        idloop = 1;
                        // The cache string is rebuilt from scratch, so it matches exactly the
                        // chips laid out from the cached list.
                        DescripeMeTagsAPI = "";
                        for (Integer apikey : DesccribeAPIOutput.keySet()) {
                            // onCreate already dropped empty texts, so every entry here labels a
                            // chip and advances idloop.
                            String apisval = DesccribeAPIOutput.get(apikey);
                            if (!apisval.equals("")) {
                                DescribeMeMap.put(apisval, apikey);
                                DescripeMeTagsAPI += apikey +"~"+apisval + "#";
                                // Type 3 also highlights chips whose id is in hash and counts them
                                // into TotalDescribeSelected.
                                setHobbiesTestVal(apikey, apisval, 3, idloop);
                                idloop++;
                            }
                        }
                    }
                }


            }
            // The hobby section mirrors the describe section, with its own title and the same
            // fresh-or-reuse choice.
            if (jsResponse != null && jsResponse.HOBBIES != null) {
                // Kept for the hobby sentence that Done writes after the typed text.
                HobbiesTitle = jsResponse.HOBBIESTITLE;
                HobbMentioned.setText(Constants.fromAppHtml(HobbiesTitle.toUpperCase() + " :"));
                idloop = 1;


                // Fresh when HobbieAPI is empty or the snapshot changed. HobbiesAPIOutput is read
                // only otherwise, which is exactly when onCreate built it.
                if (HobbieAPI.equals("") || APIREGCALL != 0) {

                    for (Integer hobbiesKey : jsResponse.HOBBIES.keySet()) {
                        String hobbiesval = jsResponse.HOBBIES.get(hobbiesKey);
                        if (!hobbiesval.equals("")) {
                            HobbiesMap.put(hobbiesval, hobbiesKey);
                            setHobbiesTestVal(hobbiesKey, hobbiesval, 2, idloop);
                            // Same "id~text#" cache form, saved on Done under HOBBIESAPIOUTPUT.
                            // The reuse branch below appends to it without clearing it first.
                            HobbiesTagsAPI +=  hobbiesKey +"~"+hobbiesval + "#";
                            idloop++;
                        }
                    }

                } else {
                    // idloop was reset to 1 above, so reused hobbies also fill chips from the
                    // first one, in ascending id order. Type 4 highlights those whose ids are in
                    // Hobbieshash.
                    if (HobbiesAPIOutput.size() > 0) {
                        for (Integer apikey : HobbiesAPIOutput.keySet()) {
                            String apisval = HobbiesAPIOutput.get(apikey);
                            if (!apisval.equals("")) {
                                // Keys come from the cached list, so onClick's HobbiesMap lookup
                                // yields the cached id for each hobby chip.
                                HobbiesMap.put(apisval, apikey);
                                setHobbiesTestVal(apikey, apisval, 4, idloop);
                                HobbiesTagsAPI += apikey +"~"+apisval + "#";
                                idloop++;
                            }
                        }
                    }
                }
            }
            // Pre-fills the text box from CONTENT, or clears it when CONTENT is missing or the
            // parse failed.
            if (jsResponse != null && jsResponse.CONTENT != null) {
                EditAboutme.setText(jsResponse.CONTENT);
            } else {
                EditAboutme.setText("");
            }
            EditAboutme.requestFocus();
            // These lines undo the loading state set in onCreate. The Done view is shown again
            // here, so it appears even when the response had no tags.
            sview.setVisibility(View.VISIBLE);
            actionDone.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        }
    }



    /*
     * Types 1 and 2 fill the describe-me and hobby chips; types 3 and 4 also
     * mark the chips whose ids were selected before.
     */
    private void setHobbiesTestVal(Integer id,String value,Integer type,int selval) {

        // selval is a position, not an id: 1 to 15 address describe1..15 here, and any other value
        // matches no case and changes nothing. The id argument is ignored for types 1 and 2.
        if(type == 1){

            switch (selval){
                case 1:
                    describe1.setVisibility(View.VISIBLE);
                    describe1.setText(value);
                    break;
                case 2:
                    describe2.setVisibility(View.VISIBLE);
                    describe2.setText(value);
                    break;
                case 3:
                    describe3.setVisibility(View.VISIBLE);
                    describe3.setText(value);
                    break;
                case 4:
                    describe4.setVisibility(View.VISIBLE);
                    describe4.setText(value);
                    break;
                case 5:
                    describe5.setVisibility(View.VISIBLE);
                    describe5.setText(value);
                    break;
                case 6:
                    describe6.setVisibility(View.VISIBLE);
                    describe6.setText(value);
                    break;
                case 7:
                    describe7.setVisibility(View.VISIBLE);
                    describe7.setText(value);
                    break;
                case 8:
                    describe8.setVisibility(View.VISIBLE);
                    describe8.setText(value);
                    break;
                case 9:
                    describe9.setVisibility(View.VISIBLE);
                    describe9.setText(value);
                    break;
                case 10:
                    describe10.setVisibility(View.VISIBLE);
                    describe10.setText(value);
                    break;
                case 11:
                    describe11.setVisibility(View.VISIBLE);
                    describe11.setText(value);
                    break;
                case 12:
                    describe12.setVisibility(View.VISIBLE);
                    describe12.setText(value);
                    break;
                case 13:
                    describe13.setVisibility(View.VISIBLE);
                    describe13.setText(value);
                    break;
                case 14:
                    describe14.setVisibility(View.VISIBLE);
                    describe14.setText(value);
                    break;
                case 15:
                    describe15.setText(value);
                    describe15.setVisibility(View.VISIBLE);
                    break;
            }
        }
        else if(type == 2){

            // Hobby chips use the same numbering, with selval 1 to 15 naming hobbinterest1..15.
            switch (selval){
                case 1:
                    hobbinterest1.setVisibility(View.VISIBLE);
                    hobbinterest1.setText(value);
                    break;
                case 2:
                    hobbinterest2.setVisibility(View.VISIBLE);
                    hobbinterest2.setText(value);
                    break;
                case 3:
                    hobbinterest3.setVisibility(View.VISIBLE);
                    hobbinterest3.setText(value);
                    break;
                case 4:
                    hobbinterest4.setVisibility(View.VISIBLE);
                    hobbinterest4.setText(value);
                    break;
                case 5:
                    hobbinterest5.setVisibility(View.VISIBLE);
                    hobbinterest5.setText(value);
                    break;
                case 6:
                    hobbinterest6.setVisibility(View.VISIBLE);
                    hobbinterest6.setText(value);
                    break;
                case 7:
                    hobbinterest7.setVisibility(View.VISIBLE);
                    hobbinterest7.setText(value);
                    break;
                case 8:
                    hobbinterest8.setVisibility(View.VISIBLE);
                    hobbinterest8.setText(value);
                    break;
                case 9:
                    hobbinterest9.setVisibility(View.VISIBLE);
                    hobbinterest9.setText(value);
                    break;
                case 10:
                    hobbinterest10.setVisibility(View.VISIBLE);
                    hobbinterest10.setText(value);
                    break;
                case 11:
                    hobbinterest11.setVisibility(View.VISIBLE);
                    hobbinterest11.setText(value);
                    break;
                case 12:
                    hobbinterest12.setVisibility(View.VISIBLE);
                    hobbinterest12.setText(value);
                    break;
                case 13:
                    hobbinterest13.setVisibility(View.VISIBLE);
                    hobbinterest13.setText(value);
                    break;
                case 14:
                    hobbinterest14.setVisibility(View.VISIBLE);
                    hobbinterest14.setText(value);
                    break;
                case 15:
                    hobbinterest15.setText(value);
                    hobbinterest15.setVisibility(View.VISIBLE);
                    break;
            }
        }
        else if(type == 3){

            // Besides labelling, a chip whose id is in hash starts selected. Its flag becomes 1,
            // TotalDescribeSelected rises, it gets white text and the bright background, and it is
            // passed with DescribemeMapsel and DescribeMeMap to UiHelper.putTextIntoMap. If more
            // than five saved ids match, the count starts above five, and onClick refuses new
            // describe picks until enough are cleared.
            switch (selval){
                case 1:
                    describe1.setVisibility(View.VISIBLE);
                    describe1.setText(value);
                    // hash is keyed by id, so this is a membership test. The stored position is
                    // not used.
                    if(hash.get(id)!=null){
                        describe1Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe1);
                        describe1.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe1, DescribemeMapsel, UiHelper.getMappedText(describe1, DescribeMeMap));

                    }
                    break;
                case 2:
                    describe2.setVisibility(View.VISIBLE);
                    describe2.setText(value);
                    if(hash.get(id)!=null){
                        describe2Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe2);
                        describe2.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe2, DescribemeMapsel, UiHelper.getMappedText(describe2, DescribeMeMap));

                    }
                    break;
                case 3:
                    describe3.setVisibility(View.VISIBLE);
                    describe3.setText(value);
                    if(hash.get(id)!=null){
                        describe3Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe3);
                        describe3.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe3, DescribemeMapsel, UiHelper.getMappedText(describe3, DescribeMeMap));

                    }
                    break;
                case 4:
                    describe4.setVisibility(View.VISIBLE);
                    describe4.setText(value);
                    if(hash.get(id)!=null){
                        describe4Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe4);
                        describe4.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe4, DescribemeMapsel, UiHelper.getMappedText(describe4, DescribeMeMap));

                    }
                    break;
                case 5:
                    describe5.setVisibility(View.VISIBLE);
                    describe5.setText(value);
                    if(hash.get(id)!=null){
                        describe5Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe5);
                        describe5.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe5, DescribemeMapsel, UiHelper.getMappedText(describe5, DescribeMeMap));

                    }
                    break;
                case 6:
                    describe6.setVisibility(View.VISIBLE);
                    describe6.setText(value);
                    if(hash.get(id)!=null){
                        describe6Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe6);
                        describe6.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe6, DescribemeMapsel, UiHelper.getMappedText(describe6, DescribeMeMap));

                    }
                    break;
                case 7:
                    describe7.setVisibility(View.VISIBLE);
                    describe7.setText(value);
                    if(hash.get(id)!=null){
                        describe7Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe7);
                        describe7.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe7, DescribemeMapsel, UiHelper.getMappedText(describe7, DescribeMeMap));

                    }
                    break;
                case 8:
                    describe8.setVisibility(View.VISIBLE);
                    describe8.setText(value);
                    if(hash.get(id)!=null){
                        describe8Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe8);
                        describe8.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe8, DescribemeMapsel, UiHelper.getMappedText(describe8, DescribeMeMap));

                    }
                    break;
                case 9:
                    describe9.setVisibility(View.VISIBLE);
                    describe9.setText(value);
                    if(hash.get(id)!=null){
                        describe9Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        describe9.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
                        describe9.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe9, DescribemeMapsel, UiHelper.getMappedText(describe9, DescribeMeMap));

                    }
                    break;
                case 10:
                    describe10.setVisibility(View.VISIBLE);
                    describe10.setText(value);
                    if(hash.get(id)!=null){
                        describe10Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        describe10.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
                        describe10.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe10, DescribemeMapsel, UiHelper.getMappedText(describe10, DescribeMeMap));

                    }
                    break;
                case 11:
                    describe11.setVisibility(View.VISIBLE);
                    describe11.setText(value);
                    if(hash.get(id)!=null){
                        describe11Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        describe11.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
                        describe11.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe11, DescribemeMapsel, UiHelper.getMappedText(describe11, DescribeMeMap));

                    }
                    break;
                case 12:
                    describe12.setVisibility(View.VISIBLE);
                    describe12.setText(value);
                    if(hash.get(id)!=null){
                        describe12Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe12);
                        describe12.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe12, DescribemeMapsel, UiHelper.getMappedText(describe12, DescribeMeMap));

                    }
                    break;
                case 13:
                    describe13.setVisibility(View.VISIBLE);
                    describe13.setText(value);
                    if(hash.get(id)!=null){
                        describe13Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe13);
                        describe13.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe13, DescribemeMapsel, UiHelper.getMappedText(describe13, DescribeMeMap));

                    }
                    break;
                case 14:
                    describe14.setVisibility(View.VISIBLE);
                    describe14.setText(value);
                    if(hash.get(id)!=null){
                        describe14Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe14);
                        describe14.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe14, DescribemeMapsel, UiHelper.getMappedText(describe14, DescribeMeMap));

                    }
                    break;
                case 15:
                    describe15.setText(value);
                    describe15.setVisibility(View.VISIBLE);
                    if(hash.get(id)!=null){
                        describe15Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        UiHelper.setTextColorRes((Activity)this, R.color.white, describe15);
                        describe15.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.putTextIntoMap(describe15, DescribemeMapsel, UiHelper.getMappedText(describe15, DescribeMeMap));

                    }
                    break;
            }
        }
        else if(type == 4){

            // Same pre-selection for hobbies against Hobbieshash, except that no counter changes,
            // because hobby picks are unlimited.
            switch (selval){
                case 1:
                    hobbinterest1.setVisibility(View.VISIBLE);
                    hobbinterest1.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest1Selected = 1;
                        hobbinterest1.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest1);
                        UiHelper.putTextIntoMap(hobbinterest1, HobbiesMapsel, UiHelper.getMappedText(hobbinterest1, HobbiesMap));

                    }

                    break;
                case 2:
                    hobbinterest2.setVisibility(View.VISIBLE);
                    hobbinterest2.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest2Selected = 1;
                        hobbinterest2.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest2);
                        UiHelper.putTextIntoMap(hobbinterest2, HobbiesMapsel, UiHelper.getMappedText(hobbinterest2, HobbiesMap));

                    }
                    break;
                case 3:
                    hobbinterest3.setVisibility(View.VISIBLE);
                    hobbinterest3.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest3Selected = 1;
                        hobbinterest3.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest3);
                        UiHelper.putTextIntoMap(hobbinterest3, HobbiesMapsel, UiHelper.getMappedText(hobbinterest3, HobbiesMap));

                    }
                    break;
                case 4:
                    hobbinterest4.setVisibility(View.VISIBLE);
                    hobbinterest4.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest4Selected = 1;
                        hobbinterest4.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest4);
                        UiHelper.putTextIntoMap(hobbinterest4, HobbiesMapsel, UiHelper.getMappedText(hobbinterest4, HobbiesMap));

                    }
                    break;
                case 5:
                    hobbinterest5.setVisibility(View.VISIBLE);
                    hobbinterest5.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest5Selected = 1;
                        hobbinterest5.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest5);
                        UiHelper.putTextIntoMap(hobbinterest5, HobbiesMapsel, UiHelper.getMappedText(hobbinterest5, HobbiesMap));

                    }
                    break;
                case 6:
                    hobbinterest6.setVisibility(View.VISIBLE);
                    hobbinterest6.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest6Selected = 1;
                        hobbinterest6.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest6);
                        UiHelper.putTextIntoMap(hobbinterest6, HobbiesMapsel, UiHelper.getMappedText(hobbinterest6, HobbiesMap));

                    }
                    break;
                case 7:
                    hobbinterest7.setVisibility(View.VISIBLE);
                    hobbinterest7.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest7Selected = 1;
                        hobbinterest7.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest7);
                        UiHelper.putTextIntoMap(hobbinterest7, HobbiesMapsel, UiHelper.getMappedText(hobbinterest7, HobbiesMap));

                    }
                    break;
                case 8:
                    hobbinterest8.setVisibility(View.VISIBLE);
                    hobbinterest8.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest8Selected = 1;
                        hobbinterest8.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest8);
                        UiHelper.putTextIntoMap(hobbinterest8, HobbiesMapsel, UiHelper.getMappedText(hobbinterest8, HobbiesMap));

                    }
                    break;
                case 9:
                    hobbinterest9.setVisibility(View.VISIBLE);
                    hobbinterest9.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest9Selected = 1;
                        hobbinterest9.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest9);
                        UiHelper.putTextIntoMap(hobbinterest9, HobbiesMapsel, UiHelper.getMappedText(hobbinterest9, HobbiesMap));

                    }
                    break;
                case 10:
                    hobbinterest10.setVisibility(View.VISIBLE);
                    hobbinterest10.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest10Selected = 1;
                        hobbinterest10.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest10);
                        UiHelper.putTextIntoMap(hobbinterest10, HobbiesMapsel, UiHelper.getMappedText(hobbinterest10, HobbiesMap));

                    }
                    break;
                case 11:
                    hobbinterest11.setVisibility(View.VISIBLE);
                    hobbinterest11.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest11Selected = 1;
                        hobbinterest11.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest11);
                        UiHelper.putTextIntoMap(hobbinterest11, HobbiesMapsel, UiHelper.getMappedText(hobbinterest11, HobbiesMap));

                    }
                    break;
                case 12:
                    hobbinterest12.setVisibility(View.VISIBLE);
                    hobbinterest12.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest12Selected = 1;
                        hobbinterest12.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest12);
                        UiHelper.putTextIntoMap(hobbinterest12, HobbiesMapsel, UiHelper.getMappedText(hobbinterest12, HobbiesMap));

                    }
                    break;
                case 13:
                    hobbinterest13.setVisibility(View.VISIBLE);
                    hobbinterest13.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest13Selected = 1;
                        hobbinterest13.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest13);
                        UiHelper.putTextIntoMap(hobbinterest13, HobbiesMapsel, UiHelper.getMappedText(hobbinterest13, HobbiesMap));

                    }
                    break;
                case 14:
                    hobbinterest14.setVisibility(View.VISIBLE);
                    hobbinterest14.setText(value);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest14Selected = 1;
                        hobbinterest14.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest14);
                        UiHelper.putTextIntoMap(hobbinterest14, HobbiesMapsel, UiHelper.getMappedText(hobbinterest14, HobbiesMap));

                    }
                    break;
                case 15:
                    hobbinterest15.setText(value);
                    hobbinterest15.setVisibility(View.VISIBLE);
                    if(Hobbieshash.get(id)!=null){
                        hobbinterest15Selected = 1;
                        hobbinterest15.setBackgroundResource(R.drawable.oval_regbright);
                        UiHelper.setTextColorRes((Activity)this, R.color.white, hobbinterest15);
                        UiHelper.putTextIntoMap(hobbinterest15, HobbiesMapsel, UiHelper.getMappedText(hobbinterest15, HobbiesMap));

                    }
                    break;
            }
        }

    }
    /**
     * Every tap is dispatched by view id inside one try block. Any exception, including one raised
     * while building the Done text, goes to exceptiontrack and the activity stays open.
     */
    @Override
    /*
     * Called when a view has been clicked.
     */
    public void onClick(View v) {
        try {
            // The warning text is loaded on every tap, though only a blocked describe pick shows
            // it.
            String max_tags = getResources().getString(R.string.maxtagstip_warn);
            switch (v.getId()) {
                case R.id.describe1:
                    // Each tap on a describe chip has three outcomes. Off with fewer than five
                    // picks turns it on; off with five or more shows the warning; on turns it off.
                    // With four chosen, a fifth tap succeeds and the count becomes 5; any further
                    // unselected chip then only shows the toast until one is cleared.
                    if (describe1Selected == 0 && TotalDescribeSelected < 5) {
                        describe1Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        describe1.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        describe1.setBackgroundResource(R.drawable.oval_regbright);
                        // The chip's text is looked up in DescribeMeMap to get its id, which
                        // becomes the DescribemeMapsel key. Removal uses the same lookup, so the
                        // label must be unchanged between selecting and clearing.
                        DescribemeMapsel.put(DescribeMeMap.get(describe1.getText().toString()),describe1.getText().toString());

                    } else if (describe1Selected == 0 && TotalDescribeSelected >= 5) {
                        // Short toast from the maxtagstip_warn string; no flag, colour or map
                        // changes.
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe1Selected == 1) {
                        describe1Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe1.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        describe1.setBackgroundResource(R.drawable.oval_greyreg_button);
                        // Removal by id keeps DescribemeMapsel in step with the flags, so Done
                        // sees only chips that are still on.
                        DescribemeMapsel.remove(DescribeMeMap.get(describe1.getText().toString()));
                    }
                    break;

                case R.id.describe2:
                    if (describe2Selected == 0 && TotalDescribeSelected < 5) {
                        describe2Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe2.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        describe2.setBackgroundResource(R.drawable.oval_regbright);
                        DescribemeMapsel.put(DescribeMeMap.get(describe2.getText().toString()),describe2.getText().toString());

                    } else if (describe2Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe2Selected == 1) {
                        describe2Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe2.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe2.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe2.getText().toString()));
                    }
                    break;

                case R.id.describe3:
                    if (describe3Selected == 0 && TotalDescribeSelected < 5) {
                        describe3Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe3.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        describe3.setBackgroundResource(R.drawable.oval_regbright);
                        DescribemeMapsel.put(DescribeMeMap.get(describe3.getText().toString()),describe3.getText().toString());

                    } else if (describe3Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe3Selected == 1) {
                        describe3Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe3.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe3.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe3.getText().toString()));
                    }
                    break;

                case R.id.describe4:
                    if (describe4Selected == 0 && TotalDescribeSelected < 5) {
                        describe4Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe4.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        describe4.setBackgroundResource(R.drawable.oval_regbright);
                        DescribemeMapsel.put(DescribeMeMap.get(describe4.getText().toString()),describe4.getText().toString());

                    } else if (describe4Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe4Selected == 1) {
                        describe4Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe4.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe4.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe4.getText().toString()));
                    }
                    break;

                case R.id.describe5:
                    if (describe5Selected == 0 && TotalDescribeSelected < 5) {
                        describe5Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe5.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        describe5.setBackgroundResource(R.drawable.oval_regbright);
                        DescribemeMapsel.put(DescribeMeMap.get(describe5.getText().toString()),describe5.getText().toString());

                    } else if (describe5Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe5Selected == 1) {
                        describe5Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe5.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe5.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe5.getText().toString()));
                    }
                    break;

                case R.id.describe6:
                    if (describe6Selected == 0 && TotalDescribeSelected < 5) {
                        describe6Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe6.setBackgroundResource(R.drawable.oval_regbright);
                        describe6.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe6.getText().toString()),describe6.getText().toString());

                    } else if (describe6Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe6Selected == 1) {
                        describe6Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe6.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe6.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe6.getText().toString()));
                    }
                    break;

                case R.id.describe7:
                    if (describe7Selected == 0 && TotalDescribeSelected < 5) {
                        describe7Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe7.setBackgroundResource(R.drawable.oval_regbright);
                        describe7.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe7.getText().toString()),describe7.getText().toString());

                    } else if (describe7Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe7Selected == 1) {
                        describe7Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe7.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe7.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe7.getText().toString()));
                    }
                    break;

                case R.id.describe8:
                    if (describe8Selected == 0 && TotalDescribeSelected < 5) {
                        describe8Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe8.setBackgroundResource(R.drawable.oval_regbright);
                        describe8.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe8.getText().toString()),describe8.getText().toString());

                    } else if (describe8Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe8Selected == 1) {
                        describe8Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe8.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe8.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe8.getText().toString()));
                    }
                    break;

                case R.id.describe9:
                    if (describe9Selected == 0 && TotalDescribeSelected < 5) {
                        describe9Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe9.setBackgroundResource(R.drawable.oval_regbright);
                        describe9.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe9.getText().toString()),describe9.getText().toString());

                    } else if (describe9Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe9Selected == 1) {
                        describe9Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe9.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe9.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe9.getText().toString()));
                    }
                    break;
                case R.id.describe10:
                    if (describe10Selected == 0 && TotalDescribeSelected < 5) {
                        describe10Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe10.setBackgroundResource(R.drawable.oval_regbright);
                        describe10.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe10.getText().toString()),describe10.getText().toString());

                    } else if (describe10Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe10Selected == 1) {
                        describe10Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe10.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe10.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe10.getText().toString()));
                    }
                    break;

                case R.id.describe11:
                    if (describe11Selected == 0 && TotalDescribeSelected < 5) {
                        describe11Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe11.setBackgroundResource(R.drawable.oval_regbright);
                        describe11.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe11.getText().toString()),describe11.getText().toString());

                    } else if (describe11Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe11Selected == 1) {
                        describe11Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe11.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe11.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe11.getText().toString()));
                    }
                    break;

                case R.id.describe12:
                    if (describe12Selected == 0 && TotalDescribeSelected < 5) {
                        describe12Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        describe12.setBackgroundResource(R.drawable.oval_regbright);
                        describe12.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe12.getText().toString()),describe12.getText().toString());

                    } else if (describe12Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe12Selected == 1) {
                        describe12Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe12.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe12.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe12.getText().toString()));
                    }
                    break;

                case R.id.describe13:
                    if (describe13Selected == 0 && TotalDescribeSelected < 5) {
                        describe13Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe13.setBackgroundResource(R.drawable.oval_regbright);
                        describe13.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe13.getText().toString()),describe13.getText().toString());

                    } else if (describe13Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe13Selected == 1) {
                        describe13Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe13.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe13.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe13.getText().toString()));
                    }
                    break;

                case R.id.describe14:
                    if (describe14Selected == 0 && TotalDescribeSelected < 5) {
                        describe14Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;
                        describe14.setBackgroundResource(R.drawable.oval_regbright);
                        describe14.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe14.getText().toString()),describe14.getText().toString());

                    } else if (describe14Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe14Selected == 1) {
                        describe14Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe14.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe14.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe14.getText().toString()));
                    }
                    break;

                case R.id.describe15:
                    if (describe15Selected == 0 && TotalDescribeSelected < 5) {
                        describe15Selected = 1;
                        TotalDescribeSelected = TotalDescribeSelected + 1;

                        describe15.setBackgroundResource(R.drawable.oval_regbright);
                        describe15.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        DescribemeMapsel.put(DescribeMeMap.get(describe15.getText().toString()),describe15.getText().toString());

                    } else if (describe15Selected == 0 && TotalDescribeSelected >= 5) {
                        Toast.makeText(getApplicationContext(), max_tags, Toast.LENGTH_SHORT)
                                .show();

                    } else if (describe15Selected == 1) {
                        describe15Selected = 0;
                        TotalDescribeSelected = TotalDescribeSelected - 1;
                        describe15.setBackgroundResource(R.drawable.oval_greyreg_button);
                        describe15.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        DescribemeMapsel.remove(DescribeMeMap.get(describe15.getText().toString()));
                    }
                    break;


                // Hobby chips toggle with no count or limit. Otherwise they update flag, colours
                // and HobbiesMapsel the same way describe chips do.
                case R.id.hobbinterest1:
                    if (hobbinterest1Selected == 0) {
                        hobbinterest1Selected = 1;

                        hobbinterest1.setBackgroundResource(R.drawable.oval_regbright);
                        hobbinterest1.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest1.getText().toString()),hobbinterest1.getText().toString());

                    } else if (hobbinterest1Selected == 1) {
                        hobbinterest1Selected = 0;

                        hobbinterest1.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest1.getText().toString()));
                        hobbinterest1.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                    }
                    break;

                case R.id.hobbinterest2:
                    if (hobbinterest2Selected == 0) {
                        hobbinterest2Selected = 1;

                        hobbinterest2.setBackgroundResource(R.drawable.oval_regbright);
                        hobbinterest2.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest2.getText().toString()),hobbinterest2.getText().toString());

                    } else if (hobbinterest2Selected == 1) {
                        hobbinterest2Selected = 0;

                        hobbinterest2.setBackgroundResource(R.drawable.oval_greyreg_button);
                        hobbinterest2.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest2.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest3:
                    if (hobbinterest3Selected == 0) {
                        hobbinterest3Selected = 1;

                        hobbinterest3.setBackgroundResource(R.drawable.oval_regbright);
                        hobbinterest3.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest3.getText().toString()),hobbinterest3.getText().toString());

                    } else if (hobbinterest3Selected == 1) {
                        hobbinterest3Selected = 0;

                        hobbinterest3.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest3.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest3.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest4:
                    if (hobbinterest4Selected == 0) {
                        hobbinterest4Selected = 1;

                        hobbinterest4.setBackgroundResource(R.drawable.oval_regbright);
                        hobbinterest4.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest4.getText().toString()),hobbinterest4.getText().toString());

                    } else if (hobbinterest4Selected == 1) {
                        hobbinterest4Selected = 0;

                        hobbinterest4.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest4.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest4.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest5:
                    if (hobbinterest5Selected == 0) {
                        hobbinterest5Selected = 1;

                        hobbinterest5.setBackgroundResource(R.drawable.oval_regbright);
                        hobbinterest5.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest5.getText().toString()),hobbinterest5.getText().toString());

                    } else if (hobbinterest5Selected == 1) {
                        hobbinterest5Selected = 0;

                        hobbinterest5.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest5.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest5.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest6:
                    if (hobbinterest6Selected == 0) {
                        hobbinterest6Selected = 1;

                        hobbinterest6.setBackgroundResource(R.drawable.oval_regbright);
                        hobbinterest6.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest6.getText().toString()),hobbinterest6.getText().toString());

                    } else if (hobbinterest6Selected == 1) {
                        hobbinterest6Selected = 0;

                        hobbinterest6.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest6.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest6.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest7:
                    if (hobbinterest7Selected == 0) {
                        hobbinterest7Selected = 1;

                        hobbinterest7.setBackgroundResource(R.drawable.oval_regbright);
                        hobbinterest7.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest7.getText().toString()),hobbinterest7.getText().toString());

                    } else if (hobbinterest7Selected == 1) {
                        hobbinterest7Selected = 0;

                        hobbinterest7.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest7.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest7.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest8:
                    if (hobbinterest8Selected == 0) {
                        hobbinterest8Selected = 1;

                        hobbinterest8.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest8.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest8.getText().toString()),hobbinterest8.getText().toString());

                    } else if (hobbinterest8Selected == 1) {
                        hobbinterest8Selected = 0;

                        hobbinterest8.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest8.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest8.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest9:
                    if (hobbinterest9Selected == 0) {
                        hobbinterest9Selected = 1;

                        hobbinterest9.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest9.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest9.getText().toString()),hobbinterest9.getText().toString());

                    } else if (hobbinterest9Selected == 1) {
                        hobbinterest9Selected = 0;

                        hobbinterest9.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest9.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest9.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest10:
                    if (hobbinterest10Selected == 0) {
                        hobbinterest10Selected = 1;

                        hobbinterest10.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest10.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest10.getText().toString()),hobbinterest10.getText().toString());

                    } else if (hobbinterest10Selected == 1) {
                        hobbinterest10Selected = 0;

                        hobbinterest10.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest10.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest10.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest11:
                    if (hobbinterest11Selected == 0) {
                        hobbinterest11Selected = 1;

                        hobbinterest11.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest11.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest11.getText().toString()),hobbinterest11.getText().toString());

                    } else if (hobbinterest11Selected == 1) {
                        hobbinterest11Selected = 0;

                        hobbinterest11.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest11.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest11.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest12:
                    if (hobbinterest12Selected == 0) {
                        hobbinterest12Selected = 1;

                        hobbinterest12.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest12.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest12.getText().toString()),hobbinterest12.getText().toString());

                    } else if (hobbinterest12Selected == 1) {
                        hobbinterest12Selected = 0;

                        hobbinterest12.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest12.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest12.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest13:
                    if (hobbinterest13Selected == 0) {
                        hobbinterest13Selected = 1;

                        hobbinterest13.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest13.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest13.getText().toString()),hobbinterest13.getText().toString());

                    } else if (hobbinterest13Selected == 1) {
                        hobbinterest13Selected = 0;

                        hobbinterest13.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest13.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest13.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest14:
                    if (hobbinterest14Selected == 0) {
                        hobbinterest14Selected = 1;

                        hobbinterest14.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest14.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest14.getText().toString()),hobbinterest14.getText().toString());

                    } else if (hobbinterest14Selected == 1) {
                        hobbinterest14Selected = 0;

                        hobbinterest14.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest14.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest14.getText().toString()));
                    }
                    break;

                case R.id.hobbinterest15:
                    if (hobbinterest15Selected == 0) {
                        hobbinterest15Selected = 1;

                        hobbinterest15.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.white));
                        hobbinterest15.setBackgroundResource(R.drawable.oval_regbright);
                        HobbiesMapsel.put(HobbiesMap.get(hobbinterest15.getText().toString()),hobbinterest15.getText().toString());

                    } else if (hobbinterest15Selected == 1) {
                        hobbinterest15Selected = 0;

                        hobbinterest15.setTextColor(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.bm_font_grey));
                        hobbinterest15.setBackgroundResource(R.drawable.oval_greyreg_button);
                        HobbiesMapsel.remove(HobbiesMap.get(hobbinterest15.getText().toString()));
                    }
                    break;
                // Done turns the two selection maps into id strings and readable text, assembles
                // the extras, saves the cache strings and closes with RESULT_OK.
                case R.id.actionDone:

                    // The size check guards the trimming below, which removes the separator that
                    // the loop appends after each entry.
                    int selectedhobsize = HobbiesMapsel.size();
                    String descmeval = "";
                    String hobbiesval = "";
                    String descmeids = "";
                    String hobbiesids = "";
                    String selectedtags = "";
                    String aboutmetags="";
                    // Skipped when no hobby is on, leaving hobbiesids and hobbiesval empty, which
                    // the sentence logic treats as no hobbies.
                    if (selectedhobsize > 0) {

                        for (Map.Entry<Integer, String> entry : HobbiesMapsel.entrySet()) {
                            if (entry.getKey() != null) {
                                hobbiesids += entry.getKey() + "~";
                            }
                            if (!entry.getValue().equals("")) {
                                hobbiesval += entry.getValue() + ", ";
                            }
                        }

                        // Trims the trailing separators: "12~15~" becomes "12~15", and "Reading,
                        // Music, " becomes "Reading, Music".
                        hobbiesids = hobbiesids.substring(0, hobbiesids.length() - 1);
                        hobbiesval = hobbiesval.substring(0, hobbiesval.length() - 2);

                    }

                    // Skipped when no describe chip is on, leaving descmeids and descmeval empty.
                    if (DescribemeMapsel.size() > 0) {



                        for (Map.Entry<Integer, String> entry : DescribemeMapsel.entrySet()) {

                            // A describe entry needs both a non-null id and non-empty text to be
                            // used. For hobbies each part is checked separately.
                            if (entry.getKey() != null && !entry.getValue().equals("")) {
                                descmeids += entry.getKey() + "~";
                                descmeval += entry.getValue() + ", ";
                            }
                        }
                        // Same trimming: "3~7~" becomes "3~7", and "Calm, Friendly, " becomes
                        // "Calm, Friendly".
                        descmeids = descmeids.substring(0, descmeids.length() - 1);
                        descmeval = descmeval.substring(0, descmeval.length() - 2);

                    }


                    // Lists every describe tag id that the last response put into DescribeMeMap,
                    // chosen or not, e.g. "3~7~9", returned as PERSONALTAGSARRAY. The loop follows
                    // the map's order, which is by the hash of the text keys.
                    for (Map.Entry<String ,Integer > entry : DescribeMeMap.entrySet()) {

                        selectedtags += entry.getValue() + "~";
                    }

                    // Guarded because DescribeMeMap is empty when the response carried no tags or
                    // failed to parse.
                    if (selectedtags.length() > 0) {
                        selectedtags = selectedtags.substring(0, selectedtags.length() - 1);
                    }

                    // Lower-cased for use mid-sentence: "Calm, Friendly, Kind" becomes "calm,
                    // friendly, kind".
                    descmeval = descmeval.toLowerCase();
                    hobbiesval = hobbiesval.toLowerCase();
                    String selectedtagsval;
                    // With more than one pick, the last comma becomes " and". The text before that
                    // comma, plus " and", plus the rest gives "calm, friendly and kind"; two picks
                    // give "calm and friendly". A single pick is used as it is.
                    if (DescribemeMapsel.size() > 1) {
                        int lt = descmeval.lastIndexOf(",");
                        selectedtagsval = descmeval.substring(0, lt) + " and";
                        selectedtagsval += descmeval.substring(lt + 1, descmeval.length());
                    } else {
                        selectedtagsval = descmeval;
                    }

                    String selectedhobbies;
                    // Same joining for hobbies, so "reading, music" becomes "reading and music".
                    if (HobbiesMapsel.size() > 1) {
                        int lt = hobbiesval.lastIndexOf(",");
                        selectedhobbies = hobbiesval.substring(0, lt) + " and";
                        selectedhobbies += hobbiesval.substring(lt + 1, hobbiesval.length());
                    } else {
                        selectedhobbies = hobbiesval;
                    }

                    if (selectedtagsval.equals("") && !selectedhobbies.equals("")) {
                        aboutmetags = EditAboutme.getText().toString() + "\n\n" + HobbiesTitle.substring(0, 1).toUpperCase() + HobbiesTitle.substring(1).toLowerCase()
                                + " " + selectedhobbies + ".";
                    } else if (!selectedtagsval.equals("") && selectedhobbies.equals("")) {
                        aboutmetags = EditAboutme.getText().toString() + "\n\n" + TAGSTITLE.substring(0, 1).toUpperCase() + TAGSTITLE.substring(1).toLowerCase()
                                + " " + selectedtagsval + ".";
                    } else if (!selectedtagsval.equals("") && !selectedhobbies.equals("")) {
                        aboutmetags = EditAboutme.getText().toString() + "\n\n" + TAGSTITLE.substring(0, 1).toUpperCase() + TAGSTITLE.substring(1).toLowerCase() + " " + selectedtagsval + ".\n\n" +
                                HobbiesTitle.substring(0, 1).toUpperCase() + HobbiesTitle.substring(1).toLowerCase() + " " + selectedhobbies + ".";
                    } else if (selectedtagsval.equals("") && selectedhobbies.equals("")) {
                        aboutmetags = EditAboutme.getText().toString();
                    }

                    // The result carries the chosen describe and hobby ids in the same "~" form
                    // that onCreate reads back from DESCSELECTEDTAGS and HOBBSELECTEDTAGS.
                    Intent in = new Intent();
                    // ABOUTMECONTENT is only the typed text. ABOUTMECONTENTWITHTAG is that text
                    // plus the generated sentences, and both are trimmed.
                    in.putExtra("ABOUTMECONTENT", EditAboutme.getText().toString().trim());
                    in.putExtra("DESCSELECTEDTAGS", descmeids.trim());
                    in.putExtra("HOBBSELECTEDTAGS", hobbiesids.trim());
                    in.putExtra("ABOUTMECONTENTWITHTAG",aboutmetags.trim());
                    in.putExtra("PERSONALTAGSARRAY", selectedtags.trim());

                    // The "id~text#" strings built in onReceiveResult are stored in the
                    // "RememberPassword" preferences under these two keys.
                    PreferenceStore.getInstance("RememberPassword").saveValue("HOBBIESAPIOUTPUT",HobbiesTagsAPI);
                    PreferenceStore.getInstance("RememberPassword").saveValue("DESCRIPEAPIOUTPUT",DescripeMeTagsAPI);

                    // The result is set before finish so the caller receives RESULT_OK with these
                    // extras. The analytics event after finish still runs, because finish does not
                    // end this method.
                    setResult(Activity.RESULT_OK, in);
                    finish();
                    AnalyticsManager.sendEvent("Need Help Link", "Registration Screen Three", "AboutMe-Done");

                    break;

                default:
                    break;


            }
        }
        catch (Exception ex){
            // The exception is only logged: no toast and no result are produced, so a failed Done
            // leaves the user on the screen.
            exceptiontrack.TrackLog(ex);
        }
    }





    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first display.
        AnalyticsManager.sendScreenViewFA(this,"AboutMeNeedHelp");
    }

    @Override
    public void onReceiveError(int flag, String param) {

    }

}
