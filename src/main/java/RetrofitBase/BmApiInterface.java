/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation at runtime.
 * Each method only describes a request and returns an unexecuted Call; the caller runs it once
 * with execute or enqueue, or clones it to run it again. Most methods share one shape: a
 * form-encoded POST to a fixed path, with the SEDBMMATRIID query value and a field map as body.
 * They differ only in path and in the model the converter decodes the reply into. The rest vary
 * that shape: some take the whole target as @Url, three registration calls carry network, operator
 * and version values as queries, two uploads send multipart bodies and one GET returns raw bytes.
 */
package RetrofitBase;

import com.google.gson.JsonElement;

import java.util.Map;

import app.model.*;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The backend's calls. Each is a form POST to api/&lt;method name&gt; on the host the Retrofit
 * instance points at (ApiClient: API, node or search node); the first argument,
 * "&lt;MATRIID&gt;~&lt;APPVERSIONCODE&gt;", goes in the query as SEDBMMATRIID and the map (mostly
 * Constants.constructApiUrlMap of an ApiUrlBuilder URL) is the form body. Calls whose first
 * argument is a whole URL take it as @Url.
 */
public interface BmApiInterface {

    /** Log in with a matri id or e-mail (USERID) and PASSWORD (ApiUrlBuilder "Login", request 1001). */
    @FormUrlEncoded
    @POST("api/applogin")
    Call<MemberProfile> applogin(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /** Log in again with the stored member id and token (ApiUrlBuilder "AutoLogin", request 1237). */
    @FormUrlEncoded
    @POST("api/appautologin")
    Call<MemberProfile> appautologin(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /** A new token for the member whose token expired (ERRCODE 61/70; ApiUrlBuilder "TokenGenerate"). */
    @FormUrlEncoded
    @POST("api/apptokengenerate")
    Call<BaseResponse> apptokengenerate(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Decodes into NotesListResponse, the model saveNotesAPI also returns, so a change to that
     * class affects both calls.
     */
    @FormUrlEncoded
    @POST("api/addSocialBadge")
    Call<NotesListResponse> addSocialBadge(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appblock")
    Call<GenericResponse> appblock(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Retrofit percent-encodes the SEDBMMATRIID argument itself, so callers pass it unencoded. A
     * null argument drops the parameter from the URL rather than failing.
     */
    @FormUrlEncoded
    @POST("api/getbankdetails")
    Call<BankDetailsResponse> getbankdetails(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * appcontactus and appcontactus1 send the same shape of request but decode into different
     * models, OfficeListResponse and CountryPhoneResponse. Neither reply can be read through the
     * other's type.
     */
    @FormUrlEncoded
    @POST("api/appcontactus")
    Call<OfficeListResponse> appcontactus(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appcontactus1")
    Call<CountryPhoneResponse> appcontactus1(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Shares BulkActionResponse with comdelete1.
     */
    @FormUrlEncoded
    @POST("api/appdeleteignore")
    Call<BulkActionResponse> appdeleteignore(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * appeisend2 and appeisendundo both decode into CommunicationListResponse, as do draftinfoapi2
     * and sendmsg, so callers read all four replies through one model.
     */
    @FormUrlEncoded
    @POST("api/appeisend2")
    Call<CommunicationListResponse> appeisend2(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appeisendundo")
    Call<CommunicationListResponse> appeisendundo(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Shares MessageResponse with editProfileUpdate.
     */
    @FormUrlEncoded
    @POST("api/appfeedbackreport")
    Call<MessageResponse> appfeedbackreport(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Posts to a different path from fetchppbasic but decodes into the same PartnerPreferences
     * model.
     */
    @FormUrlEncoded
    @POST("api/appfetchppbasic")
    Call<PartnerPreferences> appfetchppbasic(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appgenhoromatchastrovision")
    Call<AstroMatchResponse> appgenhoromatchastrovision(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Cities and states are loaded by separate calls into separate models, CityMap and StateMap.
     */
    @FormUrlEncoded
    @POST("api/apphoroloadcities")
    Call<CityMap> apphoroloadcities(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/apphoroloadstates")
    Call<StateMap> apphoroloadstates(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/apphorotoviewhoro")
    Call<HoroscopeResult> apphorotoviewhoro(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /** How well the member's and a profile's horoscopes match (VpCommonDet.callVPService "horomatch", 1267). */
    @FormUrlEncoded
    @POST("api/horomatch")
    Call<HoroscopeMatch> horomatch(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * appinboxui, appsentboxui, apppmaccept, mailboxSearch and profilehighlight decode into
     * SearchResults. The list and search calls such as getSearchResultAPI use SearchResponse, a
     * different type, so the two cannot be swapped.
     */
    @FormUrlEncoded
    @POST("api/appinboxui")
    Call<SearchResults> appinboxui(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/apploadbranchcitylist")
    Call<CityListResponse> apploadbranchcitylist(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Returns the same ProfileResponse model as appviewprofilefromVP and appviewprofilefromVPNode.
     */
    @FormUrlEncoded
    @POST("api/appownprofile")
    Call<ProfileResponse> appownprofile(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/apppeoplealsoviewed")
    Call<WhoViewedResponse> apppeoplealsoviewed(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Each method ending in Node repeats the parameters and reply model of the method with the
     * same name without it, and differs only in path. Switching between the pair does not change
     * how callers build the map or parse the reply.
     */
    @FormUrlEncoded
    @POST("api/apppeoplealsoviewedNode")
    Call<WhoViewedResponse> apppeoplealsoviewedNode(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/apppmaccept")
    Call<SearchResults> apppmaccept(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/apppromolead")
    Call<GenericResponse> apppromolead(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * The accept and decline calls both decode into CommunicationResponse, the model replymsg,
     * declinemsg and sendmsgreply also use.
     */
    @FormUrlEncoded
    @POST("api/apprequestinfoaccept")
    Call<CommunicationResponse> apprequestinfoaccept(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/apprequestinfodecline")
    Call<CommunicationResponse> apprequestinfodecline(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appsavesearch_1")
    Call<SavedSearchResponse> appsavesearch_1(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appsearchresCity")
    Call<SearchResponse> appsearchresCity(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appsentboxui")
    Call<SearchResults> appsentboxui(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appviewedprofileinsert")
    Call<GenericResponse> appviewedprofileinsert(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Node path with the same request and GenericResponse model as appviewedprofileinsert.
     */
    @FormUrlEncoded
    @POST("api/appviewedprofileinsertNode")
    Call<GenericResponse> appviewedprofileinsertNode(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appviewphoneno")
    Call<ContactDetails> appviewphoneno(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Decodes only into GenericResponse, while appviewprofilefromVP returns the full
     * ProfileResponse.
     */
    @FormUrlEncoded
    @POST("api/appviewprofile")
    Call<GenericResponse> appviewprofile(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appviewprofilefromVP")
    Call<ProfileResponse> appviewprofilefromVP(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appviewprofilefromVPNode")
    Call<ProfileResponse> appviewprofilefromVPNode(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Uses SimilarProfilesResponse2, which is a separate type from the SimilarProfilesResponse
     * that suggestedmatches returns.
     */
    @FormUrlEncoded
    @POST("api/appviewsimilarprofile")
    Call<SimilarProfilesResponse2> appviewsimilarprofile(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appviewsimilarprofileNode")
    Call<SimilarProfilesResponse2> appviewsimilarprofileNode(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/appwhoviewedprofile")
    Call<SearchResponse> appwhoviewedprofile(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/buddylistsphinx")
    Call<BuddyListResponse> buddylistsphinx(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/callPatchingAPI")
    Call<ErrorResponse2> callPatchingAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/comdelete1")
    Call<BulkActionResponse> comdelete1(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<CommunicationResponse> commanRequestByViewCmmn(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/communicationhistory")
    Call<CommunicationHistoryResponse> communicationhistory(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/dayfirsteimatches")
    Call<YetToBeViewedResponse> dayfirsteimatches(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/declinemsg")
    Call<CommunicationResponse> declinemsg(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Like photodelete, the caller builds the whole target URL. The map is still sent as a form
     * body.
     */
    @FormUrlEncoded
    @POST
    Call<GenericResponse> deletehoroscope(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/deleteshortlist")
    Call<GenericResponse> deleteshortlist(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Paths are sent exactly as written, including the capital D. LtErrorCapture, NotifyEnable and
     * Registrationtracking also start with a capital letter.
     */
    @FormUrlEncoded
    @POST("api/Discovermatches")
    Call<DiscoverListResponse> Discovermatches(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/draftinfoapi2")
    Call<CommunicationListResponse> draftinfoapi2(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * draftinfocount and draftinfosave share MessageDrafts, while draftinfoapi2 returns
     * CommunicationListResponse.
     */
    @FormUrlEncoded
    @POST("api/draftinfocount")
    Call<MessageDrafts> draftinfocount(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/draftinfosave")
    Call<MessageDrafts> draftinfosave(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/edit_contact_info")
    Call<GenericResponse> edit_contact_info(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Differs from edit_contact_info only in path; the two send and decode the same shapes.
     */
    @FormUrlEncoded
    @POST("api/editcontactinfo")
    Call<GenericResponse> editcontactinfo(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/editProfileUpdate")
    Call<MessageResponse> editProfileUpdate(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/editrequestcall")
    Call<GenericResponse> editrequestcall(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/enlargephoto")
    Call<ProfileStatusInfo> enlargephoto(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Shares ProfileStatusInfo with enlargephoto.
     */
    @FormUrlEncoded
    @POST("api/enlargephotodisplay")
    Call<ProfileStatusInfo> enlargephotodisplay(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchppbasic")
    Call<PartnerPreferences> fetchppbasic(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchpplocation")
    Call<PartnerLocationPrefsResponse> fetchpplocation(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/fetchprofilelocation")
    Call<LocationProfileResponse> fetchprofilelocation(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /** Change password: ACTION SENDOTP texts a one-time code to the member's mobile; CHANGE sets NEWPASSWORD when OTP matches. */
    @FormUrlEncoded
    @POST("api/changepassword")
    Call<GenericResponse> changepassword(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /** WhatsApp alerts: consent on a number, a new number's PIN (sent, resent) and its check. */
    @FormUrlEncoded
    @POST("api/enablewhatsappnotification")
    Call<GenericResponse> enablewhatsappnotification(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * The WhatsApp calls all decode into GenericResponse, so callers tell outcomes apart from that
     * model's fields.
     */
    @FormUrlEncoded
    @POST("api/registerwhatsapp")
    Call<GenericResponse> registerwhatsapp(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/resendpinwhatsapp")
    Call<GenericResponse> resendpinwhatsapp(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/verifywhatsappotp")
    Call<GenericResponse> verifywhatsappotp(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/forgotpass")
    Call<GenericResponse> forgotpass(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Decodes into PaytmPaymentParams. verifyPayTMChecksum further down has no SEDBMMATRIID query
     * at all.
     */
    @FormUrlEncoded
    @POST("api/generatePayTMChecksum")
    Call<PaytmPaymentParams> generatePayTMChecksum(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getaboutmeAPI")
    Call<ProfileContent> getaboutmeAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getAssistedAPI")
    Call<GenericResponse> getAssistedAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getbanklist")
    Call<NetBankingList> getbanklist(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCityEducationAPI")
    Call<DropdownOptions> getCityEducationAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCountryCodefromdb")
    Call<IpCountryResponse> getCountryCodefromdb(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getCurrency")
    Call<MasterDataResponse> getCurrency(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getDashboardOnlineMembers")
    Call<SearchResponse> getDashboardOnlineMembers(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getDeviceList")
    Call<DeviceListResponse> getDeviceList(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getIgnoreProfileAPI")
    Call<GenericResponse> getIgnoreProfileAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getinappbasiclist")
    Call<SearchResponse> getinappbasiclist(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getLogoutAPI")
    Call<GenericResponse> getLogoutAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMarkAsViewedAPI")
    Call<GenericResponse> getMarkAsViewedAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Adds a second query value, MATRIID, after SEDBMMATRIID. Retrofit appends query parameters in
     * declaration order.
     */
    @FormUrlEncoded
    @POST("api/getMLFMList")
    Call<SearchResponse> getMLFMList(@Query("SEDBMMATRIID") String matriId, @Query("MATRIID") String profileId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getMutualMatchesList")
    Call<SearchResponse> getMutualMatchesList(@Query("SEDBMMATRIID") String matriId, @Query("MATRIID") String profileId, @FieldMap Map<String, String> params);

    /** The push image, fetched whole. */
    @GET
    Call<ResponseBody> getNotificationImage(@Url String url);

    /**
     * Both NRI payment calls decode into PaymentErrorResponse.
     */
    @FormUrlEncoded
    @POST("api/getnriaddonpayment")
    Call<PaymentErrorResponse> getnriaddonpayment(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getnripaymentresponse")
    Call<PaymentErrorResponse> getnripaymentresponse(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getOrgInst")
    Call<SearchResponse2> getOrgInst(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getpaymentpackagesdet")
    Call<PackageListResponse> getpaymentpackagesdet(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getphoneprivacy")
    Call<PrivacySettings> getphoneprivacy(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Decodes into a JsonElement tree instead of a model class, so the caller reads the reply's
     * fields by name.
     */
    @FormUrlEncoded
    @POST
    Call<JsonElement> getRecallJsonAPI(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Sends no SEDBMMATRIID. Network type, operator and version code go as separate query
     * parameters, and a null one is left out of the URL.
     */
    @FormUrlEncoded
    @POST("api/getRegcompleteAPI")
    Call<TokenResponse> getRegcompleteAPI(@Query("NETWORKTYPE") String networkType, @Query("OPERATOR") String operator, @Query("APPVERSIONCODE") String versionCode, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getregisterfieldsdet")
    Call<DropdownOptions> getregisterfieldsdet(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * APPTYPE is declared as Object, so Retrofit turns it into text with its string converter,
     * which defaults to toString. The five query values follow parameter order.
     */
    @FormUrlEncoded
    @POST("api/getRegistrationfirstAPI")
    Call<CountryCodeResponse> getRegistrationfirstAPI(@Query("NETWORKTYPE") String networkType, @Query("OPERATOR") String operator, @Query("REGPAGE") String page, @Query("APPTYPE") Object appType, @Query("APPVERSIONCODE") String versionCode, @FieldMap Map<String, String> params);

    /**
     * Same parameters and CountryCodeResponse model as getRegistrationfirstAPI; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("api/getRegistrationPartialAPI")
    Call<CountryCodeResponse> getRegistrationPartialAPI(@Query("NETWORKTYPE") String networkType, @Query("OPERATOR") String operator, @Query("REGPAGE") String page, @Query("APPTYPE") Object appType, @Query("APPVERSIONCODE") String versionCode, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getRelationshipManager")
    Call<PersonSummary> getRelationshipManager(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSavedSearchResultAPI")
    Call<SearchResponse> getSavedSearchResultAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSearchFactingValue")
    Call<FacetResponse> getSearchFactingValue(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSearchPartnerPrefAPI")
    Call<PartnerPrefResponse> getSearchPartnerPrefAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSearchResultAPI")
    Call<SearchResponse> getSearchResultAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSendInfoRequest")
    Call<GenericResponse> getSendInfoRequest(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getShortlistAPI")
    Call<ShortlistResponse> getShortlistAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSocialBadgeInfo")
    Call<BasicProfile> getSocialBadgeInfo(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Call<Object> gives the reply no model type, so the caller has to check at runtime what the
     * converter produced.
     */
    @FormUrlEncoded
    @POST("api/getSocialBadgeStatus")
    Call<Object> getSocialBadgeStatus(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getSubcasteGothraAPI")
    Call<DynamicOptionsResponse> getSubcasteGothraAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getTrustBadgeStatus")
    Call<VerificationBadges> getTrustBadgeStatus(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * getUnBlockUsersAPI, unblockfromblocklistall and unblockfromVP decode into BlockEvent, while
     * unblockfromChat returns GenericResponse.
     */
    @FormUrlEncoded
    @POST("api/getUnBlockUsersAPI")
    Call<BlockEvent> getUnBlockUsersAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getViewedProfileAPI")
    Call<GenericResponse> getViewedProfileAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/getViewPhoneFree")
    Call<PhoneNumber> getViewPhoneFree(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/grantphotoaccess")
    Call<ResponseMessage> grantphotoaccess(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Shares BlockList with viewblockids.
     */
    @FormUrlEncoded
    @POST("api/ignorelistall")
    Call<BlockList> ignorelistall(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/insertCallStatus")
    Call<BaseResponse> insertCallStatus(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/interMediateApiCall")
    Call<CallDetailsResponse> interMediateApiCall(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * BaseResponse is also the model for apptokengenerate, insertCallStatus,
     * push_notification_track, Registrationtracking and upDateDeviceVoIpCall.
     */
    @FormUrlEncoded
    @POST("api/LtErrorCapture")
    Call<BaseResponse> LtErrorCapture(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mailboxSearch")
    Call<SearchResults> mailboxSearch(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/mainphoto")
    Call<GenericResponse> mainphoto(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Reads settings into MatchSummary. managenotificationupdate sends changes and gets only
     * GenericResponse back.
     */
    @FormUrlEncoded
    @POST("api/managenotification")
    Call<MatchSummary> managenotification(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/managenotificationupdate")
    Call<GenericResponse> managenotificationupdate(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/markasviewed")
    Call<GenericResponse> markasviewed(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/memberdashboard")
    Call<MembershipInfo> memberdashboard(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/NotifyEnable")
    Call<GenericResponse> NotifyEnable(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/paymenttrack")
    Call<GenericResponse> paymenttrack(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * The target URL comes from the caller, as with deletehoroscope.
     */
    @FormUrlEncoded
    @POST
    Call<GenericResponse> photodelete(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/profilehighlight")
    Call<SearchResults> profilehighlight(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/push_notification_track")
    Call<BaseResponse> push_notification_track(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/recurringcheck")
    Call<RecurringResponse> recurringcheck(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/Registrationtracking")
    Call<BaseResponse> Registrationtracking(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/removesavedsearch")
    Call<GenericResponse> removesavedsearch(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/replymsg")
    Call<CommunicationResponse> replymsg(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/saveNotesAPI")
    Call<NotesListResponse> saveNotesAPI(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/selectcontactfilterinfo")
    Call<ContactFilterResponse> selectcontactfilterinfo(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sendmsg")
    Call<CommunicationListResponse> sendmsg(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sendmsgreply")
    Call<CommunicationResponse> sendmsgreply(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/setphoneprivacy")
    Call<GenericResponse> setphoneprivacy(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/shortlist")
    Call<GenericResponse> shortlist(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * smsalert and updatecontactfilterinfo decode into ShortlistResponse, the same model
     * getShortlistAPI, viewshortlistids and whoshortlistedme return.
     */
    @FormUrlEncoded
    @POST("api/smsalert")
    Call<ShortlistResponse> smsalert(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/subscribenow")
    Call<GenericResponse> subscribenow(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/suggestedmatches")
    Call<SimilarProfilesResponse> suggestedmatches(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/unblockfromblocklistall")
    Call<BlockEvent> unblockfromblocklistall(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/unblockfromChat")
    Call<GenericResponse> unblockfromChat(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/unblockfromVP")
    Call<BlockEvent> unblockfromVP(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Shares PrivacySettings with getphoneprivacy.
     */
    @FormUrlEncoded
    @POST("api/unsubscribecall")
    Call<PrivacySettings> unsubscribecall(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/unsubscribecallaction")
    Call<GenericResponse> unsubscribecallaction(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/updatecontactfilterinfo")
    Call<ShortlistResponse> updatecontactfilterinfo(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/upDateDeviceVoIpCall")
    Call<BaseResponse> upDateDeviceVoIpCall(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @Multipart
    @POST
    Call<PhotoPathResponse> uploadImageFile(@Url String url, @PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part file);

    /**
     * Each element of the array is added as a part in order. A null element is skipped, and a null
     * array adds no file parts.
     */
    @Multipart
    @POST
    Call<PhotoPathResponse> uploadImageFilesuccessStories(@Url String url, @PartMap Map<String, RequestBody> fields, @Part MultipartBody.Part[] files);

    @FormUrlEncoded
    @POST("api/verifyPayTMChecksum")
    Call<GenericResponse> verifyPayTMChecksum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/viewblockids")
    Call<BlockList> viewblockids(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/viewmsg")
    Call<GenericResponse> viewmsg(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/viewshortlistids")
    Call<ShortlistResponse> viewshortlistids(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/whoshortlistedme")
    Call<ShortlistResponse> whoshortlistedme(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /**
     * Shares YetToBeViewedResponse with dayfirsteimatches.
     */
    @FormUrlEncoded
    @POST("api/yettobeviewed")
    Call<YetToBeViewedResponse> yettobeviewed(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /** Sends a verification PIN to the new member's mobile ("MobilePinSend"; registration step 4). */
    @FormUrlEncoded
    @POST("api/sendmobilepin")
    Call<GenericResponse> sendMobilePin(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);

    /** Checks the PIN typed in; a right one marks the mobile verified ("MobilePinVerify"). */
    @FormUrlEncoded
    @POST("api/verifymobilepin")
    Call<GenericResponse> verifyMobilePin(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);
    /** The member's reward points, rewards and availed offers; with UPGRADEREWARDID (and REWARDTOKEN) it claims that reward (RequestParamsBuilder "REWARDS_DETAIL"). */
    @FormUrlEncoded
    @POST("api/rewardsdetail")
    Call<RewardsResponse> rewardsdetail(@Query("SEDBMMATRIID") String matriId, @FieldMap Map<String, String> params);
}
