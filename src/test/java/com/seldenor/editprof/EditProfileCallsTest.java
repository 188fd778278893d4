/*
 * Calls the app's Retrofit edit and preference endpoints directly, with no screen involved. Each
 * test checks a response code, where 1 means accepted and 2 means refused. After a write, it reads
 * the same data back through a second endpoint. setUp starts a support for member M100002 and
 * builds BmApiInterface from the app's shared Retrofit instance.
 */
package com.seldenor.editprof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import com.seldenor.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.model.ContactFilterResponse;
import app.model.GenericResponse;
import app.model.MessageResponse;
import app.model.PartnerPrefResponse;
import app.model.ProfileResponse;
import app.model.ShortlistResponse;
import app.params.ApiUrlBuilder;
import app.params.RequestParamsBuilder;

/** The rules the edit screens rest on, through the app's calls against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileCallsTest {

    private EditTestSupport backend;
    private BmApiInterface api;
    /**
     * First argument of every call: the member id, a tilde, then the app's version code.
     */
    private final String version = "M100002~" + Constants.APPVERSIONCODE;

    @Before
    public void setUp() throws Exception {
        backend = new EditTestSupport("M100002");
        // Built from ApiClient's Retrofit instance, so these requests go to the same base URL as
        // the app's own calls.
        api = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private int completeness() throws Exception {
        ProfileResponse own = api.appownprofile(version, Constants.constructApiUrlMap(
                new ApiUrlBuilder().buildUrl("OwnProfile", "M100002"))).execute().body();
        // The completeness arrives as a string; a non-numeric value makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(own.PROFILEDET.PROFILECOMPVAL);
    }

    @Test
    public void detailsRaiseCompletenessAndAnEmptySectionIsRefused() throws Exception {
        int before = completeness();
        // Section 4 sent with an empty value must be refused with code 2.
        GenericResponse empty = api.editrequestcall(version, new RequestParamsBuilder()
                .buildRequestParams("requestupdate", "4", "")).execute().body();
        assertEquals(2, empty.RESPONSECODE);
        // Section 2 with two values is accepted, and the completeness read afterwards must be
        // strictly higher than before.
        GenericResponse family = api.editrequestcall(version, new RequestParamsBuilder()
                .buildRequestParams("requestupdate", "2", "Business", "Homemaker")).execute().body();
        assertEquals(1, family.RESPONSECODE);
        assertTrue(completeness() > before);
    }

    @Test
    public void savedPartnerPreferenceIsWhatTheSearchReadsBack() throws Exception {
        Map<String, String> fields = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch", "9", "editpproffetch"));
        // EDITFORM 9 is added to the builder's fields. The ages go under STAGE and ENAGE, and the
        // two marital statuses are joined by a tilde.
        fields.put("EDITFORM", "9");
        fields.put("STAGE", "32");
        fields.put("ENAGE", "38");
        fields.put("MARITAL_STATUS", "1~2");
        MessageResponse saved = api.editProfileUpdate(version, fields).execute().body();
        assertEquals(1, saved.RESPONSECODE);

        PartnerPrefResponse pref = api.getSearchPartnerPrefAPI(version, Constants.constructApiUrlMap(
                new ApiUrlBuilder().buildUrl("PartnerPreference", ""))).execute().body();
        // The search reads the ages back as numbers and "1~2" as the list [1, 2].
        assertEquals(32, pref.MEMBERPREF.AGE.FROM);
        assertEquals(38, pref.MEMBERPREF.AGE.TO);
        assertEquals("[1, 2]", pref.MEMBERPREF.MARITALSTATUS.toString());
    }

    @Test
    public void contactDetailsChangeOnlyWithThePassword() throws Exception {
        // An ArrayMap holds the builder's parameters so that NEWEMAIL and PASSWORD can be added,
        // and the password later replaced on the same map.
        ArrayMap<String, String> fields = new ArrayMap<>();
        fields.putAll(new RequestParamsBuilder().buildRequestParams("PROFILECONTACTINFO"));
        fields.put("NEWEMAIL", "divya.rao@example.org");
        fields.put("PASSWORD", "wrong");
        GenericResponse refused = api.edit_contact_info(version, fields).execute().body();
        // A wrong password gives code 2, and the stored address stays the old one.
        assertEquals(2, refused.RESPONSECODE);
        assertEquals("divya@example.org", backend.member().get("EMAIL").getAsString());

        // put on the existing key replaces only the password; the new address is sent again
        // unchanged.
        fields.put("PASSWORD", "lotus456");
        assertEquals(1, api.edit_contact_info(version, fields).execute().body().RESPONSECODE);
        assertEquals("divya.rao@example.org", api.appviewphoneno(version,
                new RequestParamsBuilder().buildRequestParams("PROFILECONTACTINFO")).execute().body().EMAILID);
    }

    @Test
    public void contactFilterNeedsAnOptionAndIsReadBack() throws Exception {
        // Filter values are joined as key=value pairs split by ^. This first request has neither
        // OPTIONTOCONTACT nor EDIT and is refused.
        ShortlistResponse none = api.updatecontactfilterinfo(version, Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl(1310, "UPDATECONTACTFILTER", "RELIGION=1~^AGEABOVE=25^AGEBELOW=30"))).execute().body();
        assertEquals(2, none.RESPONSECODE);
        ShortlistResponse saved = api.updatecontactfilterinfo(version, Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl(1310, "UPDATECONTACTFILTER", "RELIGION=1~^AGEABOVE=25^AGEBELOW=30^OPTIONTOCONTACT=2^EDIT=1"))).execute().body();
        assertEquals(1, saved.RESPONSECODE);

        ContactFilterResponse filter = api.selectcontactfilterinfo(version, Constants.constructApiUrlMap(new ApiUrlBuilder()
                .buildUrl(1312, "SELECTCONTACTFILTER", ""))).execute().body();
        // Read back through 1312: option 2, a lower age of 25, and "1~" turned into the religion
        // list [1].
        assertEquals(2, filter.SELECTEDOPTION);
        assertEquals(25, filter.CONTACTFILTER.AGE.FROM);
        assertEquals("[1]", filter.CONTACTFILTER.RELIGION.toString());
    }
}
