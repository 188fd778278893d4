package com.seldenor.photo;

import static org.junit.Assert.assertEquals;

import com.seldenor.common.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import RetrofitBase.BmApiInterface;
import app.api.ApiClient;
import app.model.GenericResponse;
import app.model.ProfileStatusInfo;
import app.params.ApiUrlBuilder;

/** 11.5/11.6 calls as the photo viewer makes them: a member's photos, set main photo, delete. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCallsTest {

    private PhotoTestSupport backend;
    private BmApiInterface api;
    private final String version = "M100001~" + Constants.APPVERSIONCODE;

    @Before
    public void setUp() throws Exception {
        backend = new PhotoTestSupport("M100001");
        api = ApiClient.getInstance().getRetrofit().create(BmApiInterface.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ProfileStatusInfo ownPhotos() throws Exception {
        return api.enlargephotodisplay(version, Constants.constructApiUrlMap(
                new ApiUrlBuilder().buildUrl("ManagePhoto", new String[]{"M100001", ""}))).execute().body();
    }

    @Test
    public void mainPhotoMovesFirstAndDeleteRemovesIt() throws Exception {
        ProfileStatusInfo photos = ownPhotos();
        assertEquals(2, photos.TOTALPHOTOS);
        int second = photos.PHOTODET.PHOTO.get(1).PHOTOID;

        GenericResponse main = api.mainphoto(version, Constants.constructApiUrlMap(
                new ApiUrlBuilder().buildUrl("MainPhoto", new String[]{String.valueOf(second)}))).execute().body();
        assertEquals(1, main.RESPONSECODE);
        assertEquals(second, ownPhotos().PHOTODET.PHOTO.get(0).PHOTOID);

        Map<String, String> fields = Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("MainPhoto", new String[]{String.valueOf(second)}));
        GenericResponse deleted = api.photodelete(new ApiUrlBuilder().buildUrl("DeletePhoto") + "?SEDBMMATRIID=" + version, fields).execute().body();
        assertEquals(1, deleted.RESPONSECODE);
        assertEquals(1, ownPhotos().TOTALPHOTOS);

        // a photo no longer there can't be deleted again
        GenericResponse again = api.photodelete(new ApiUrlBuilder().buildUrl("DeletePhoto") + "?SEDBMMATRIID=" + version, fields).execute().body();
        assertEquals(2, again.RESPONSECODE);
        assertEquals(4, again.ERRCODE);
    }

    @Test
    public void anotherMembersPhotosAreListed() throws Exception {
        ProfileStatusInfo theirs = api.enlargephoto(version, Constants.constructApiUrlMap(
                new ApiUrlBuilder().buildUrl("EnlargePhoto", new String[]{"M200001", "", ""}))).execute().body();
        assertEquals(1, theirs.TOTALPHOTOS);
        assertEquals("myself", theirs.PROFILECREATEDFOR);
    }
}
