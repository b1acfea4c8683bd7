/*
 * Robolectric tests that drive the start, add-background, crop and sticker screens through real
 * clicks, activity results and touch events. Each test begins with a fresh add-background screen
 * whose photo is a 40×40 solid bitmap placed in SourceBitmapHolder. Helpers write PNG files, pick
 * list items, run the crop round trip and build multi-pointer MotionEvents. Every source image is
 * a single solid colour, so most assertions check single pixels of the bitmaps on screen.
 */
package com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.AdView;
import com.renritia.photoeditor.frame.FirePhotoEditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import unnamed.FallbackUris;
import unnamed.SourceBitmapHolder;
import unnamed.TouchZoomListener;

@RunWith(RobolectricTestRunner.class)
public class AddBackgroundJobsTest {
    /**
     * Fill colour of the source photo; tests look for it in the displayed and composite bitmaps.
     */
    private static final int PHOTO = 0xFF5080B0;
    /**
     * The colour the first preset background is expected to show at its corner.
     */
    private static final int BG1 = 0xFF2E7D32;
    /**
     * Rebuilt by openScreen before each test, and again when a test changes the storage state.
     */
    private Well_AddBackgroundActivity activity;

    @Before
    public void forgetProviderRoots() throws Exception {
        // FileProvider keeps each authority's roots for the process; every test has its own data folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        openScreen();
    }

    private void openScreen() {
        // The holder must be filled before the activity is built, because the screen takes its
        // photo from it during setup.
        SourceBitmapHolder.bitmap = solid(PHOTO);
        activity = Robolectric.buildActivity(Well_AddBackgroundActivity.class).setup().get();
        // Idling the main looper runs any work the screen posted during setup before the first
        // assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void startPutsPickedPhotoInHolderAndOpensScreen() throws Exception {
        // setup() takes the activity through create, start and resume, so its button is in place
        // and has its listener.
        Well_StartActivity start = Robolectric.buildActivity(Well_StartActivity.class).setup().get();
        // The start screen's content holds only the button, as the first child of the content
        // view.
        content(start).getChildAt(0).performClick();
        ShadowActivity.IntentForResult request = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // Replies with a file Uri of a solid PNG, which the start screen opens through the content
        // resolver.
        shadowOf(start).receiveResult(request.intent, RESULT_OK, new Intent().setData(Uri.fromFile(png(0xFFCC3300))));
        // Every pixel of a solid image has the fill colour; (5, 5) lies inside the 40×40 bitmap.
        assertEquals(0xFFCC3300, SourceBitmapHolder.bitmap.getPixel(5, 5));
        assertEquals(Well_AddBackgroundActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenShowsPhotoOverFirstBackgroundWithAds() {
        // assertSame: while no adjustment is set, the photo view shows the holder's bitmap object
        // itself.
        assertSame(SourceBitmapHolder.bitmap, bitmapOf(activity.stickerImage));
        assertEquals(BG1, bitmapOf(activity.backgroundView).getPixel(0, 0));
        assertTrue(((ViewGroup) activity.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertTrue(activity.interstitialAd.isAdLoaded());
    }

    @Test
    public void backgroundsPanelShowsPresetsAndNone() {
        // Position 5 lies past the four special items, so the listener loads backgroundResIds[5].
        pick(5);
        assertEquals(14, activity.backgroundList.getAdapter().getCount());
        assertEquals(0xFF1565C0, bitmapOf(activity.backgroundView).getPixel(0, 0));
        pick(0);
        // None removes the image, so bitmapOf returns null.
        assertNull(bitmapOf(activity.backgroundView));
    }

    @Test
    public void galleryPictureIsCopiedCroppedAndBecomesBackground() throws Exception {
        File picked = png(0xFFCC3300);
        pick(1);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // 5 is the request code the background listener uses for the gallery.
        assertEquals(5, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked file is copied byte for byte into the activity's working file, which the crop
        // screen then opens.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(activity.file.toPath()));
        assertEquals(0xFFCC3300, cropCentre());
    }

    @Test
    public void cameraWritesToFallbackUriAndCaptureIsCropped() throws Exception {
        pick(2);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 3 marks the camera capture; its "output" extra is where the camera must
        // write.
        assertEquals(3, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra("output");
        // Storage is not set to mounted in this test, so the fallback Uri is passed to the camera.
        assertEquals(FallbackUris.defaultUri, output);
        // Stands in for the camera by writing a PNG through the content resolver to the Uri.
        write(output, 0xFF00AA44);
        // A cancelled capture must not start the crop screen.
        shadowOf(activity).receiveResult(capture.intent, RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Null data is enough, because the capture is read from the file the screen chose before
        // it launched the camera.
        shadowOf(activity).receiveResult(capture.intent, RESULT_OK, null);
        assertEquals(0xFF00AA44, cropCentre());
    }

    @Test
    public void cameraWritesThroughFileProviderWhenStorageIsMounted() throws Exception {
        // Set before openScreen, since the screen chooses its camera file when it is created.
        ShadowEnvironment.setExternalStorageState("mounted");
        openScreen();
        pick(2);
        write(shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra("output"), 0xFF00AA44);
        // What is written through the provider's Uri must end up in activity.file.
        assertEquals(0xFF00AA44, BitmapFactory.decodeFile(activity.file.getPath()).getPixel(5, 5));
    }

    @Test
    public void chosenColourFillsBackgroundAndNoneClearsIt() {
        pick(3);
        // Item 3 of the colour list is red.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        // A colour replaces any picture: the image is null and the colour becomes the view's
        // background.
        assertNull(bitmapOf(activity.backgroundView));
        assertEquals(Color.RED, ((ColorDrawable) activity.backgroundView.getBackground()).getColor());
        pick(0);
        // None also resets the background colour, to transparent.
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) activity.backgroundView.getBackground()).getColor());
    }

    @Test
    public void adjustmentButtonsAndSliderFilterThePhoto() {
        activity.findViewById(R.id.iv_fx).performClick();
        activity.findViewById(R.id.ivchangetemperature).performClick();
        // The slider jumps to the stored temperature level, which is 6 on a fresh screen.
        assertEquals(6, activity.sliderBar.getProgress());
        activity.sliderBar.setProgress(9);
        // Moving the slider stores the value under the selected adjustment, here temperature.
        assertEquals(9, activity.temperatureLevel);
        activity.findViewById(R.id.ivchangeexposure).performClick();
        // Switching to exposure shows its own level, 0, and keeps temperature's level.
        assertEquals(0, activity.sliderBar.getProgress());
        activity.sliderBar.setProgress(4);
        assertEquals(4, activity.exposureLevel);
        assertEquals(9, activity.temperatureLevel);
        // With exposure 4 and temperature 9 the photo is filtered, so its pixel no longer matches
        // the source fill.
        assertNotEquals(PHOTO, bitmapOf(activity.stickerImage).getPixel(5, 5));
        activity.sliderBar.setProgress(0);
        activity.findViewById(R.id.ivchangetemperature).performClick();
        activity.sliderBar.setProgress(6);
        // Exposure back at 0 and temperature back at 6 are expected to give a bitmap equal to the
        // source, pixel for pixel.
        assertTrue(SourceBitmapHolder.bitmap.sameAs(bitmapOf(activity.stickerImage)));
    }

    @Test
    public void touchDragsAndPinchZoomsPhoto() {
        ImageView photo = activity.stickerImage;
        // Events are dispatched to the frame so they reach the photo view the way real touches
        // would.
        activity.frameLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        activity.frameLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 120));
        // A drag of 30, 20 at scale 1 moves the photo by exactly those amounts.
        assertEquals(30f, photo.getTranslationX(), 0.01f);
        assertEquals(20f, photo.getTranslationY(), 0.01f);
        // The second finger lands 40 px to the right, so the pinch starts with spacing 40 at scale
        // 1.
        activity.frameLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_2_DOWN, 130, 120, 170, 120));
        activity.frameLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 110, 120, 190, 120));
        // Spacing grows from 40 to 80, so scale = 1 × 80 × 1 / 40 = 2.
        assertEquals(2f, photo.getScaleX(), 0.01f);

        // A new listener has zoom off until setZoomEnabled(true), so the pinch below leaves the
        // scale at 1.
        TouchZoomListener noZoom = new TouchZoomListener();
        View view = new View(activity);
        noZoom.onTouch(view, touch(MotionEvent.ACTION_DOWN, 10, 10));
        noZoom.onTouch(view, touch(MotionEvent.ACTION_POINTER_2_DOWN, 10, 10, 50, 10));
        noZoom.onTouch(view, touch(MotionEvent.ACTION_MOVE, 0, 10, 90, 10));
        assertEquals(1f, view.getScaleX(), 0f);
    }

    @Test
    public void doneShowsAdThenNextScreenWithCompositeAndLaterOpensAtOnce() {
        activity.findViewById(R.id.iv_done).performClick();
        // The first Done shows the ad dialog and does not yet start the next screen.
        assertTrue(activity.adDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After three seconds of main-looper time the dialog has closed and the next screen has
        // been started.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.adDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The composite is read from the static field that the sticker screen also reads.
        Bitmap composite = Well_AddBackgroundActivity.resultBitmap;
        // The composite is as wide as the frame, with the background at its corner and the photo
        // at its centre.
        assertEquals(activity.frameLayout.getWidth(), composite.getWidth());
        assertEquals(BG1, composite.getPixel(0, 0));
        assertEquals(PHOTO, composite.getPixel(composite.getWidth() / 2, composite.getHeight() / 2));
        // Built from the intent that was started, to check that the sticker screen shows that same
        // bitmap object.
        Well_StickerTextActivity sticker = Robolectric.buildActivity(Well_StickerTextActivity.class, next).setup().get();
        assertSame(composite, bitmapOf((ImageView) content(sticker).getChildAt(0)));

        pick(0);
        activity.findViewById(R.id.iv_done).performClick();
        // A second Done opens the next screen at once, with no ad delay.
        assertEquals(Well_StickerTextActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        composite = Well_AddBackgroundActivity.resultBitmap;
        // With no background the composite comes out square and the photo reaches its corner.
        assertEquals(composite.getWidth(), composite.getHeight());
        assertEquals(PHOTO, composite.getPixel(1, 1));
    }

    private void pick(int position) {
        // The backgrounds button shows the list, and idling lets the list lay out before the item
        // click.
        activity.findViewById(R.id.backgrounds).performClick();
        shadowOf(getMainLooper()).idle();
        // A null view is fine here, because the item click listener never reads it; the position
        // doubles as the id.
        activity.backgroundList.performItemClick(null, position, position);
    }

    /** Runs the crop screen that the last result started, takes its Done, and returns the new background's centre. */
    private int cropCentre() {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Request code 9 is how the add-background screen asks for a crop.
        assertEquals(9, request.requestCode);
        // The crop screen receives the working file's path.
        assertEquals(activity.file.getPath(), request.intent.getStringExtra("image-path"));
        Well_CropActivity1 crop = Robolectric.buildActivity(Well_CropActivity1.class, request.intent).setup().get();
        shadowOf(getMainLooper()).idle();
        ((ViewGroup) content(crop).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's result is passed back by hand, after which the screen shows the cropped
        // picture as its background.
        shadowOf(activity).receiveResult(request.intent, RESULT_OK, null);
        Bitmap background = bitmapOf(activity.backgroundView);
        return background.getPixel(background.getWidth() / 2, background.getHeight() / 2);
    }

    private static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Returns null when the view shows no image; otherwise the drawable must be a
        // BitmapDrawable, or the cast fails.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static File png(int color) throws Exception {
        // A real file on disk lets a file Uri be opened by the content resolver.
        File file = File.createTempFile("photo", ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            solid(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void write(Uri uri, int color) throws Exception {
        // Writing through the resolver uses the same Uri path a camera app would use.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            solid(color).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Coordinates come in x, y pairs, one pair per pointer; the ids array holds only 0 and 1, so
     * at most two pointers can be built.
     */
    private static MotionEvent touch(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, count, new int[]{0, 1}, coords, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
