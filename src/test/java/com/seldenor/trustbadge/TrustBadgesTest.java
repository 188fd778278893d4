/*
 * Drives the trust-badge flow under Robolectric against a local test backend. It covers the badge
 * list activity, the image picker that list starts for a result, the full-screen preview, and the
 * upload IntentService, whose work each test runs by hand. Each test builds the next activity from
 * the intent the previous screen started, so the chain goes badges, then picker, then preview,
 * then service, in the order the app takes it. What reached the server is checked in the backend's
 * store: the member record, its TRUSTDOCS object and the photoFiles map. Setup grants camera and
 * storage permissions and empties FileProvider's static root cache before every test.
 */
package com.seldenor.trustbadge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.seldenor.R;
import com.seldenor.StartApp;
import com.seldenor.photo.MediaRows;
import com.seldenor.photo.PhotoTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The badge screen reads the member's badges; a document goes from the picker to
 * the server. Its back arrow shows. On a phone of 360 x 740 dp the picker's
 * gallery strip lies on the screen and leaves "Take picture" uncovered.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustBadgesTest {

    /**
     * Gives each test a fresh folder for its generated pictures, which JUnit deletes after the
     * test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    /**
     * A fake server signed in as member M100001, rebuilt in setUp and stopped in tearDown, so each
     * test starts with its own store.
     */
    private PhotoTestSupport backend;

    @Before
    public void setUp() throws Exception {
        backend = new PhotoTestSupport("M100001", "rose123");
        // Granted up front so that permission checks for the camera and for gallery reads report
        // granted inside the test process.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider keeps its roots (the cache folder) for the process; each test has its own folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Stops the backend created in setUp.
        backend.stop();
    }

    /**
     * The member's TRUSTDOCS object in the server store maps a document type to a status string,
     * e.g. "pan" to "1" once a PAN upload has been accepted.
     */
    private JsonObject docs() {
        return backend.server.store.member("M100001").getAsJsonObject("TRUSTDOCS");
    }

    /** The state line of each of the four badge rows, in list order. */
    private static String[] states(TrustBadgesActivity activity) {
        // The rows are only bound after a measure and layout, so the list is sized here without
        // any window.
        RecyclerView list = activity.findViewById(R.id.badges_recyclerview);
        // An exact 480 x 3000 px box is tall enough for all four rows to become children; a
        // shorter height could leave rows unbound and the returned array short.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        String[] states = new String[list.getChildCount()];
        for (int i = 0; i < states.length; i++) {
            // Each child is one badge row, and its badge_sub_title holds the state text that is
            // compared against badge_not_verified and similar strings.
            states[i] = ((TextView) list.getChildAt(i).findViewById(R.id.badge_sub_title)).getText().toString();
        }
        return states;
    }

    @Test
    public void badgeScreenShowsStatusAndTakesTheSocialBadge() throws Exception {
        // fromMenu opens the screen from its menu entry. The badge list then loads asynchronously,
        // which is why the await polls until four badges are present.
        TrustBadgesActivity activity = backend.fromMenu(R.string.get_trust_badge, TrustBadgesActivity.class);
        PhotoTestSupport.await(() -> activity.viewModel.badgesList.size() == 4);
        // levelType starts at 0 here, before any badge is verified.
        assertEquals(0, activity.viewModel.levelType);
        String none = activity.getString(R.string.badge_not_verified);
        assertEquals(java.util.Arrays.asList(none, none, none, none), java.util.Arrays.asList(states(activity)));

        // Facebook sign-in answered with a token: the badge is recorded and the list read again
        activity.viewModel.addSocialBadge("token-1", "fb-42");
        // Waiting for levelType to reach 1 covers the server round trip and the reload of the list
        // before the store and the rows are read.
        PhotoTestSupport.await(() -> activity.viewModel.levelType == 1);
        assertEquals("fb-42", backend.server.store.member("M100001").get("FBID").getAsString());
        // Index 3 is the social badge's row.
        assertEquals(activity.getString(R.string.badge_verified), states(activity)[3]);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBadgeTitle).getVisibility());
    }

    @Test
    public void theBackArrowShowsAndClosesTheScreen() throws Exception {
        // the back arrow's image
        TrustBadgesActivity activity = backend.fromMenu(R.string.get_trust_badge, TrustBadgesActivity.class);
        StartApp.assertTappable(activity.trustBadgeScreenBinding.mBackImag);
        activity.trustBadgeScreenBinding.mBackImag.performClick();
        // isFinishing turns true once finish() runs, which is the effect the click must have.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDocumentPictureIsPreviewedCompressedAndUploaded() throws Exception {
        // Installs one gallery row, a 1600 x 1000 picture labelled Camera, so the picker's
        // horizontal strip holds exactly one item.
        MediaRows.install(new String[]{PhotoTestSupport.picture(dir.getRoot(), "pan.jpg", 1600, 1000).getPath(), "Camera"});
        TrustBadgesActivity badges = backend.fromMenu(R.string.get_trust_badge, TrustBadgesActivity.class);
        PhotoTestSupport.await(() -> badges.viewModel.badgesList.size() == 4);
        // Clicking the pan badge with an empty second argument starts the picker for a result.
        badges.onBadgeItemClick("pan", "");
        ShadowActivity.IntentForResult toPicker = shadowOf(badges).getNextStartedActivityForResult();
        // 1504 is the picker's request code, and the same value is used below when the picker's
        // result is fed back.
        assertEquals(1504, toPicker.requestCode);

        TrustImagePickerActivity picker = Robolectric.buildActivity(TrustImagePickerActivity.class, toPicker.intent).setup().get();
        assertEquals(picker.getString(R.string.upload_pan), picker.mBinding.cameraTitle.getText().toString());
        assertEquals(1, picker.viewModel.horizontalImagesList.size());
        // Picking position 0 starts the full-screen preview for a result.
        picker.onHorizontalItemClick(null, 0);
        ShadowActivity.IntentForResult toPreview = shadowOf(picker).getNextStartedActivityForResult();

        ActivityController<TrustFullScreenImageActivity> preview = Robolectric.buildActivity(TrustFullScreenImageActivity.class, toPreview.intent).setup();
        // The preview receives a compressed copy, whose file name contains compressed_, and not
        // the original 1600-wide file.
        assertTrue(preview.get().mFilePath.contains("compressed_"));
        preview.get().mViewModel.onUploadClick();
        // Robolectric does not run the service that the upload click starts, so the test builds
        // TrustImageUploadService itself and calls onHandleIntent on that same intent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(TrustImageUploadService.class, service).get().onHandleIntent(service);
        // The preview finishes only after the upload reports back, so this await covers the
        // upload's completion.
        PhotoTestSupport.await(() -> preview.get().isFinishing());

        assertEquals(Activity.RESULT_OK, shadowOf(preview.get()).getResultCode());
        assertTrue(shadowOf(preview.get()).getResultIntent().getBooleanExtra(TrustImageUploadService.KEY_UPLOAD_STATUS, false));
        assertEquals("1", docs().get("pan").getAsString());
        byte[] stored = backend.server.store.photoFiles.get("photos/TB_M100001_pan.jpg");
        android.graphics.BitmapFactory.Options bounds = new android.graphics.BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // A bounds-only decode reads just the image header. The 1600-wide source arrives 1280
        // wide, which shows that it was scaled down before the upload.
        android.graphics.BitmapFactory.decodeByteArray(stored, 0, stored.length, bounds);
        assertEquals(1280, bounds.outWidth);

        // Results travel back by hand in reverse order: the preview's result goes to the picker,
        // which then finishes with its own result for the badge screen.
        picker.onActivityResult(toPreview.requestCode, Activity.RESULT_OK, shadowOf(preview.get()).getResultIntent());
        assertTrue(picker.isFinishing());
        badges.onActivityResult(1504, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        PhotoTestSupport.await(() -> badges.viewModel.badgesList.size() == 4);
        // Row 0 is the PAN badge, and with pan set to "1" in TRUSTDOCS its state reads under
        // review.
        assertEquals(badges.getString(R.string.badge_under_review), states(badges)[0]);
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    public void thePickersGalleryStripLiesOnTheScreenBelowTakePicture() throws Exception {
        // the sheet's strip lay partly below the screen, over "Take picture", and its arrows were blank
        MediaRows.install(new String[]{PhotoTestSupport.picture(dir.getRoot(), "a.jpg", 160, 100).getPath(), "Camera"},
                new String[]{PhotoTestSupport.picture(dir.getRoot(), "b.jpg", 160, 100).getPath(), "Camera"});
        TrustBadgesActivity badges = backend.fromMenu(R.string.get_trust_badge, TrustBadgesActivity.class);
        PhotoTestSupport.await(() -> badges.viewModel.badgesList.size() == 4);
        badges.onBadgeItemClick("pan", "");
        TrustImagePickerActivity picker = Robolectric.buildActivity(TrustImagePickerActivity.class,
                shadowOf(badges).getNextStartedActivityForResult().intent).setup().get();
        // Idling the main looper runs the posted layout and adapter work before any view positions
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView strip = picker.mBinding.bottomLayout.rvHorizontalGallery;
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals("both pictures side by side", 2, strip.getChildCount());
        StartApp.assertTappable(picker.mBinding.backClose, picker.mBinding.tvTakePic, picker.mBinding.bottomLayout.ibUpBottom, strip.getChildAt(0), strip.getChildAt(1));
        // StartApp.where gives a view's on-screen bounds. The test passes when the bottom of Take
        // picture is at or above the top of the sheet, e.g. 500 ≤ 520 passes and 530 > 520 fails.
        int take = StartApp.where(picker.mBinding.tvTakePic).bottom, sheet = StartApp.where(picker.mBinding.bottomLayout.getRoot()).top;
        assertTrue("Take picture ends at " + take + ", the sheet starts at " + sheet, take <= sheet);
    }

    @Test
    public void aTwoSidedDocumentWaitsForItsOtherSide() throws Exception {
        String path = PhotoTestSupport.picture(dir.getRoot(), "licence.jpg", 300, 200).getPath();
        // Builds the intent directly and skips the picker: a licence document, front page, with
        // the raw 300 x 200 file path.
        Intent front = new Intent(RuntimeEnvironment.getApplication(), TrustFullScreenImageActivity.class)
                .putExtra("DocumentType", "licence").putExtra("DocumentPageType", "front").putExtra("ImageFilePath", path);
        TrustFullScreenImageActivity preview = Robolectric.buildActivity(TrustFullScreenImageActivity.class, front).setup().get();
        preview.mViewModel.onUploadClick();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(TrustImageUploadService.class, service).get().onHandleIntent(service);
        PhotoTestSupport.await(preview::isFinishing);

        // one side in: kept, but nothing to review yet
        assertTrue(backend.server.store.photoFiles.containsKey("photos/TB_M100001_licence_front.jpg"));
        // A licence key in TRUSTDOCS would queue the document for review; with only the front side
        // stored, no such key is added.
        assertTrue(!docs().has("licence"));
    }

    @Test
    public void aSelfieIsTakenWithTheCameraAppAndPreviewed() throws Exception {
        // A selfie_location string is passed in, and it must reach the preview unchanged.
        Intent selfie = new Intent(RuntimeEnvironment.getApplication(), TrustImagePickerActivity.class)
                .putExtra("DocumentType", "selfie").putExtra("selfie_location", "12.97~77.59");
        TrustImagePickerActivity picker = Robolectric.buildActivity(TrustImagePickerActivity.class, selfie).setup().get();
        // For a selfie the gallery sheet is hidden.
        assertEquals(View.GONE, picker.mBinding.bottomLayout.getRoot().getVisibility());
        picker.mBinding.tvTakePic.performClick();
        // The camera fragment sits in flCameraContainer, and its captureFile is the file the
        // camera app is told to write.
        CameraV21Fragment camera = (CameraV21Fragment) picker.getSupportFragmentManager().findFragmentById(R.id.flCameraContainer);
        Intent capture = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // the camera app wrote the picture where it was asked to
        java.nio.file.Files.copy(PhotoTestSupport.picture(dir.getRoot(), "me.jpg", 60, 80).toPath(), camera.captureFile.toPath());
        // Feeding the capture result to the fragment makes the picker start the preview with the
        // capture file's path and the selfie location.
        camera.onActivityResult(CameraV21Fragment.CAPTURE_REQUEST_CODE, Activity.RESULT_OK, null);
        Intent preview = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(TrustFullScreenImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(camera.captureFile.getAbsolutePath(), preview.getStringExtra("ImageFilePath"));
        assertEquals("12.97~77.59", preview.getStringExtra("selfie_location"));
    }

    @Test
    public void theCameraAppIsHandedAContentLinkToTheCaptureFile() throws Exception {
        Intent selfie = new Intent(RuntimeEnvironment.getApplication(), TrustImagePickerActivity.class).putExtra("DocumentType", "selfie");
        TrustImagePickerActivity picker = Robolectric.buildActivity(TrustImagePickerActivity.class, selfie).setup().get();
        picker.mBinding.tvTakePic.performClick();
        // EXTRA_OUTPUT holds the link that the camera app writes through.
        android.net.Uri output = shadowOf(picker).getNextStartedActivityForResult().intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // a file: link makes the start throw (FileUriExposedException) from Android 7 on
        assertEquals("content", output.getScheme());
        // Three bytes written through the content resolver must show up in captureFile, which
        // shows that the link resolves to that file.
        try (java.io.OutputStream out = picker.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertEquals(3, ((CameraV21Fragment) picker.getSupportFragmentManager().findFragmentById(R.id.flCameraContainer)).captureFile.length());
    }

    @Test
    public void aTurnedPickerShowsOneCamera() throws Exception {
        Intent selfie = new Intent(RuntimeEnvironment.getApplication(), TrustImagePickerActivity.class).putExtra("DocumentType", "selfie");
        // recreate() rebuilds the activity the way a rotation does, and the container must still
        // hold exactly one view afterwards.
        TrustImagePickerActivity picker = Robolectric.buildActivity(TrustImagePickerActivity.class, selfie).setup().recreate().get();
        assertEquals(1, picker.mBinding.flCameraContainer.getChildCount());
        picker.mBinding.tvTakePic.performClick();
        // The capture intent still starts after recreation, so the rebuilt screen's button reaches
        // the camera.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(picker).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void inIndiaTheSelfieStartsFromTheGesturePopup() throws Exception {
        // A country preference is stored before the screen is built; with it stored, clicking the
        // selfie badge opens the confirm popup held by PopupManager.
        new app.prefs.PreferenceStore("RememberPassword").putValue("PI_country_key", "98");
        TrustBadgesActivity badges = Robolectric.buildActivity(TrustBadgesActivity.class).setup().get();
        badges.onBadgeItemClick("selfie", "");
        android.app.Dialog popup = popups.PopupManager.instance.confirmDialog;
        assertTrue(popup.isShowing());
        // Tapping the gesture text closes the popup and starts the picker for a selfie.
        popup.findViewById(R.id.copy_gesture_txt).performClick();
        assertTrue(!popup.isShowing());
        ShadowActivity.IntentForResult toPicker = shadowOf(badges).getNextStartedActivityForResult();
        assertEquals("selfie", toPicker.intent.getStringExtra("DocumentType"));
        // No location was given, so selfie_location arrives as an empty string, not as a missing
        // extra.
        assertEquals("", toPicker.intent.getStringExtra("selfie_location"));
    }
}
