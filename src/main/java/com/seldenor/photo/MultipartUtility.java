/*
 * Sends text fields and photo files to a server as one multipart request through Retrofit over
 * OkHttp. The constructor builds a client that adds an authorization header and a user-agent
 * header to every request and uses 120-second timeouts. It then binds the API interface to a base
 * URL derived from the request URL. Callers then add text fields into Map and either one file into
 * body or several into body1. Last, the caller runs finish or successStoriesfinish, which send Map
 * with the matching file parts and keep the parsed reply in temp.
 */
package com.seldenor.photo;

import RetrofitBase.BmApiInterface;

import android.util.Base64;

import com.seldenor.common.ExceptionTrack;

import app.api.ApiClient;

import app.collection.ParamMap;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import app.model.PhotoPathResponse;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MultipartUtility {
    public static final String LINE_FEED = "\r\n";
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public final String boundary ="";
    public final String charset = "UTF-8";
    public HttpURLConnection httpConn;
    public PrintWriter writer;
    public OutputStream outputStream;
    public ExceptionTrack exe_track = ExceptionTrack.getInstance();
    public ParamMap<String,RequestBody> Map = new ParamMap<String,RequestBody>();
    public MultipartBody.Part body;
    public MultipartBody.Part[] body1;
    public String reqUrl;
    public PhotoPathResponse temp;

    public BmApiInterface RetrofitApi;

    /**
     * Any exception while building the client is printed rather than thrown, so RetrofitApi stays
     * null and the later upload calls cannot run.
     */
    public MultipartUtility(String requestURL) throws IOException {
        try {

            this.reqUrl = requestURL;
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            httpClient.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {

                    Request original = chain.request();
                    HttpUrl originalHttpUrl = original.url();
                    // The URL is rebuilt from the original with no changes, so the request keeps
                    // its path and query.
                    HttpUrl url = originalHttpUrl.newBuilder().build();
                    // NO_WRAP keeps the Base64 text free of line breaks, which a header value
                    // cannot contain.
                    String basicfive = "Basic "+
                            Base64.encodeToString("API_USER_PLACEHOLDER:API_PASSWORD_PLACEHOLDER".getBytes(),Base64.NO_WRAP);

                    Request.Builder requestBuilder = original.newBuilder().addHeader("Authorization", basicfive).addHeader("user-agent", "android").url(url);

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                }
            }).connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS);

            String baseurl = requestURL+"/";

            // The shared defaults are applied after the header interceptor and timeouts, and
            // before the client is built.
            ApiClient.applyDefaults(httpClient);
            OkHttpClient client = httpClient.build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseurl)
                    .addConverterFactory(GsonConverterFactory.create(ApiClient.getInstance().getGson()))
                    .client(client)
                    .build();

            RetrofitApi = retrofit.create(BmApiInterface.class);

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Create request part from string
     * @param descriptionString : (String value)
     * */
    private RequestBody createPartFromString(String descriptionString) {
        return RequestBody.create(
                MediaType.parse(MULTIPART_FORM_DATA), descriptionString);
    }

    /**
     * Adds a form field to the request
     *
     * @param name  field name
     * @param value field value
     */
    public void addField(String name, String value) {

        try {
            final RequestBody foo = createPartFromString(value);
            // Each field is kept under its name in Map, which both finish methods send as the form
            // fields.
            Map.put(name,foo);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a upload file section to the request
     *
     * @param fieldName   name attribute in <input type="file" name="..." />
     * @param uploadFile a File to be uploaded
     */
    public void addImageFile(String fieldName, File uploadFile) {

        try {
           final RequestBody fileBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), uploadFile);
            // Each call replaces body, so only the last file added is sent by finish.
            body = MultipartBody.Part.createFormData(fieldName, uploadFile.getName(), fileBody);

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a upload file section to the request in successstories.
     * The parts are always named UPLOADPHOTO[index].
     *
     * @param fieldName   not used
     * @param uploadFile Multiple Files to be uploaded
     */
    public void addImageFilesuccessStories(String fieldName, String[] uploadFile) {

        try {
            /**Images length*/
            body1 = new MultipartBody.Part[uploadFile.length];
            for(int i=0;i<uploadFile.length;i++){
                File uploadFile1 = new File(uploadFile[i]);
             RequestBody fileBody = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), uploadFile1);
                // The part name comes from the loop index, so two paths give UPLOADPHOTO[0] and
                // UPLOADPHOTO[1].
                body1[i] = MultipartBody.Part.createFormData("UPLOADPHOTO["+i+"]", uploadFile1.getName(), fileBody);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Completes the request and receives response from the server.
     *
     * @return return photo path response values
     * @throws IOException
     */
    public PhotoPathResponse finish() throws IOException {
        // execute() blocks the calling thread until the reply arrives, and body() is null when the
        // server answers with a non-success status.
        temp =   RetrofitApi.uploadImageFile(reqUrl,Map,body).execute().body();
        return temp;
    }

    public PhotoPathResponse successStoriesfinish() throws IOException {
     // The uploaded parts come from body1 rather than body, so this method must follow
     // addImageFilesuccessStories.
     temp = RetrofitApi.uploadImageFilesuccessStories(reqUrl,Map,body1).execute().body();
    return temp;
}

}
