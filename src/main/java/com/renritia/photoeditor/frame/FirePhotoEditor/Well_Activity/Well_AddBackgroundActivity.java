/*
 * Composes an image over a chosen background, lets the user tune it with a stack of image filters,
 * and hands the flattened result to the next screen. onCreate sets up the ads, picks a temporary
 * photo file and wires the views. The toolbar in onClick switches between a background picker and
 * an adjustment panel whose buttons and slider edit integer levels. applyFilters turns those
 * levels into one filter group run on the shared source bitmap. Camera, picked-content and crop
 * results return through onActivityResult, and the done button snapshots the frame into
 * resultBitmap before opening the sticker/text screen, sometimes after an interstitial ad.
 */
package com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.renritia.photoeditor.frame.FirePhotoEditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import lal.adhish.gifprogressbar.GifView;

import unnamed.SliderChangeListener;
import unnamed.InterstitialAdListener;
import unnamed.HorizontalBackgroundList;
import unnamed.BannerAdListener;
import unnamed.ExposureClickListener;
import unnamed.ImageFilterProcessor;
import unnamed.ContrastClickListener;
import unnamed.BrightnessFilter;
import unnamed.SharpenClickListener;
import unnamed.HighlightClickListener;
import unnamed.ShadowClickListener;
import unnamed.TemperatureClickListener;
import unnamed.VignetteClickListener;
import unnamed.FilterGroup;
import unnamed.BackgroundItemClickListener;
import unnamed.SharpnessFilter;
import unnamed.ShowAdRunnable;
import unnamed.HighlightShadowFilter;
import unnamed.SaturationFilter;
import unnamed.VignetteFilter;
import unnamed.TemperatureFilter;
import unnamed.FallbackUris;
import unnamed.PassthroughFilter;
import unnamed.BackgroundThumbAdapter;
import unnamed.SourceBitmapHolder;
import unnamed.TouchZoomListener;
import unnamed.BackgroundSelectionListener;
import unnamed.DensityUtil;

/**
 * Receives colour picks through BackgroundSelectionListener and handles toolbar taps itself; the
 * adjustment buttons and slider get their own listener objects built with this activity.
 */
public class Well_AddBackgroundActivity extends Activity implements View.OnClickListener, BackgroundSelectionListener {

    /**
     * Static, so the flattened composite set by the done button outlives this activity and can be
     * read without being passed through an Intent.
     */
    public static Bitmap resultBitmap;
    public ImageView backgroundsButton;
    public LinearLayout backgroundPanel;
    public HorizontalBackgroundList backgroundList;
    public BackgroundThumbAdapter backgroundAdapter;
    public ImageView backgroundView;
    public ImageView stickerImage;
    /**
     * Position in the background lists, written through setSelectedIndex.
     */
    public int selectedIndex;
    /**
     * Parallel to thumbnailResIds: both hold 14 entries, and the first four (none, gallery,
     * camera, colour) are shared. From index 4 on, bgN pairs with thumN, so one position picks a
     * thumbnail and its full background.
     */
    public int[] backgroundResIds;
    public int[] thumbnailResIds;
    public Bitmap defaultBitmap;
    public File file;
    public Uri mUri;
    public LinearLayout sliderLayout;
    public ImageView fxButton;
    public FrameLayout frameLayout;
    public ArrayList<String> assetPaths;
    public ImageView doneButton;
    public LinearLayout changeLayout;
    public ImageView exposureButton;
    public ImageView contrastButton;
    public ImageView sharpenButton;
    public ImageView temperatureButton;
    public ImageView highlightButton;
    public ImageView shadowButton;
    public ImageView vignetteButton;
    /**
     * Adjustment levels are absolute, not cumulative, because applyFilters always starts again
     * from the unfiltered source bitmap.
     */
    public int exposureLevel;
    public int contrastLevel;
    public ImageView sliderIcon;
    public SeekBar sliderBar;
    public int sharpenLevel;
    public float temperatureValue;
    public int temperatureLevel;
    public int highlightLevel;
    public int shadowLevel;
    public int vignetteLevel;
    /**
     * Slider geometry computed in setupSlider from screenWidth and a 30dp icon size.
     */
    public int itemSpacing;
    public int halfWidth;
    public int iconSizePx;
    public int screenWidth;
    public AdView bannerAd;
    public InterstitialAd interstitialAd;
    public AlertDialog adDialog;
    public LinearLayout bannerBottomLayout;

    /**
     * Sets the neutral levels: 0 for exposure, contrast, highlight, shadow and vignette, and 6 for
     * sharpen and temperature. These must match the values applyFilters treats as "no change", or
     * an untouched image would get filtered.
     */
    public Well_AddBackgroundActivity() {
        this.exposureLevel = 0;
        this.contrastLevel = 0;
        this.highlightLevel = 0;
        this.shadowLevel = 0;
        this.temperatureLevel = 6;
        this.vignetteLevel = 0;
        this.sharpenLevel = 6;
        this.selectedIndex = 0;
        this.backgroundResIds = new int[]{
                R.drawable.well_none,
                R.drawable.well_iv_gallery,
                R.drawable.well_iv_camera,
                R.drawable.well_iv_color,
                R.drawable.bg1,
                R.drawable.bg2,
                R.drawable.bg3,
                R.drawable.bg4,
                R.drawable.bg5,
                R.drawable.bg6,
                R.drawable.bg7,
                R.drawable.bg8,
                R.drawable.bg9,
                R.drawable.bg10};
        this.thumbnailResIds = new int[]{
                R.drawable.well_none,
                R.drawable.well_iv_gallery,
                R.drawable.well_iv_camera,
                R.drawable.well_iv_color,
                R.drawable.thum1,
                R.drawable.thum2,
                R.drawable.thum3,
                R.drawable.thum4,
                R.drawable.thum5,
                R.drawable.thum6,
                R.drawable.thum7,
                R.drawable.thum8,
                R.drawable.thum9,
                R.drawable.thum10};
    }

    /**
     * Static pass-throughs that take the activity as an explicit argument instead of being called
     * on it.
     */
    public static LinearLayout getSliderLayout(Well_AddBackgroundActivity activity) {
        return activity.sliderLayout;
    }

    public static int getSelectedIndex(Well_AddBackgroundActivity activity) {
        return activity.selectedIndex;
    }

    public static ImageView getBackgroundView(Well_AddBackgroundActivity activity) {
        return activity.backgroundView;
    }

    public static void startCamera(Well_AddBackgroundActivity activity) {
        activity.openCamera();
    }

    public static InterstitialAd getInterstitialAd(Well_AddBackgroundActivity activity) {
        return activity.interstitialAd;
    }

    public static void refreshFilters(Well_AddBackgroundActivity activity) {
        activity.applyFilters();
    }

    public static int getSharpenLevel(Well_AddBackgroundActivity activity) {
        return activity.sharpenLevel;
    }

    public static int getExposureLevel(Well_AddBackgroundActivity activity) {
        return activity.exposureLevel;
    }

    public static int getContrastLevel(Well_AddBackgroundActivity activity) {
        return activity.contrastLevel;
    }

    public static int getHighlightLevel(Well_AddBackgroundActivity activity) {
        return activity.highlightLevel;
    }

    public static int getShadowLevel(Well_AddBackgroundActivity activity) {
        return activity.shadowLevel;
    }

    public static int getTemperatureLevel(Well_AddBackgroundActivity activity) {
        return activity.temperatureLevel;
    }

    public static int getVignetteLevel(Well_AddBackgroundActivity activity) {
        return activity.vignetteLevel;
    }

    /**
     * Each setter returns the value it stored, so a call can be used inside an expression.
     */
    public static int setSelectedIndex(Well_AddBackgroundActivity activity, int i) {
        activity.selectedIndex = i;
        return i;
    }

    public static int setSharpenLevel(Well_AddBackgroundActivity activity, int i) {
        activity.sharpenLevel = i;
        return i;
    }

    public static void updateSliderProgress(Well_AddBackgroundActivity activity, int i) {
        activity.setSliderProgress(i);
    }

    public static int setExposureLevel(Well_AddBackgroundActivity activity, int i) {
        activity.exposureLevel = i;
        return i;
    }

    public static int setContrastLevel(Well_AddBackgroundActivity activity, int i) {
        activity.contrastLevel = i;
        return i;
    }

    public static int setHighlightLevel(Well_AddBackgroundActivity activity, int i) {
        activity.highlightLevel = i;
        return i;
    }

    public static int setShadowLevel(Well_AddBackgroundActivity activity, int i) {
        activity.shadowLevel = i;
        return i;
    }

    public static int setTemperatureLevel(Well_AddBackgroundActivity activity, int i) {
        activity.temperatureLevel = i;
        return i;
    }

    public static int setVignetteLevel(Well_AddBackgroundActivity activity, int i) {
        activity.vignetteLevel = i;
        return i;
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap, then crops away
     * fully transparent borders. A view with zero width or height cannot produce a bitmap, and a
     * fully transparent view yields null.
     */
    public final Bitmap captureView(View view) {
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(createBitmap));
        return trimTransparentEdges(createBitmap);
    }

    /**
     * Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller owns
     * both.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int numBytesRead;
        while ((numBytesRead = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, numBytesRead);
        }
    }

    @SuppressLint({"WrongViewCast"})
    public final void initViews() {
        this.fxButton = findViewById(R.id.iv_fx);
        this.fxButton.setOnClickListener(this);
        this.doneButton = findViewById(R.id.iv_done);
        this.doneButton.setOnClickListener(this);
        this.backgroundPanel = findViewById(R.id.llbg);
        this.frameLayout = findViewById(R.id.frame_main);
        this.backgroundView = findViewById(R.id.imgbg);
        this.stickerImage = findViewById(R.id.imagestic);
        this.backgroundList = findViewById(R.id.HLbgs);
        this.backgroundsButton = findViewById(R.id.backgrounds);
        this.backgroundsButton.setOnClickListener(this);
        // Decoded and kept in defaultBitmap, while the background view is shown the same drawable
        // by resource id.
        this.defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg1);
        // Shows the shared source bitmap as the movable layer; applyFilters later replaces it with
        // filtered copies of that same source.
        this.stickerImage.setImageBitmap(SourceBitmapHolder.bitmap);
        this.backgroundView.setImageResource(R.drawable.bg1);

        // Zoom is switched on so the layer can be scaled as well as dragged by touch.
        TouchZoomListener dragAndZoomHandler = new TouchZoomListener();
        dragAndZoomHandler.setZoomEnabled(true);
        this.stickerImage.setOnTouchListener(dragAndZoomHandler);

        this.sliderBar = findViewById(R.id.sbslider);
        this.sliderIcon = findViewById(R.id.imgslider);
        this.sliderLayout = findViewById(R.id.rlslider);
        this.changeLayout = findViewById(R.id.llchange);
        this.exposureButton = findViewById(R.id.ivchangeexposure);
        this.contrastButton = findViewById(R.id.ivchangecontrast);
        this.sharpenButton = findViewById(R.id.ivchangesharpen);
        this.temperatureButton = findViewById(R.id.ivchangetemperature);
        this.highlightButton = findViewById(R.id.ivchangehighlight);
        this.shadowButton = findViewById(R.id.ivchangeshadow);
        this.vignetteButton = findViewById(R.id.ivchangevignette);
        // Must come after sliderBar is looked up, because setupSlider attaches the slider's change
        // listener.
        setupSlider();
        this.exposureButton.setOnClickListener(new ExposureClickListener(this));
        this.contrastButton.setOnClickListener(new ContrastClickListener(this));
        this.sharpenButton.setOnClickListener(new SharpenClickListener(this));
        this.highlightButton.setOnClickListener(new HighlightClickListener(this));
        this.shadowButton.setOnClickListener(new ShadowClickListener(this));
        this.temperatureButton.setOnClickListener(new TemperatureClickListener(this));
        this.vignetteButton.setOnClickListener(new VignetteClickListener(this));
    }

    /**
     * Asks any camera app to write its photo to the temporary file and reports the result under
     * request code 3. If no app handles the intent, only a toast is shown.
     */
    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        try {
            Uri photoUri;
            // With external storage mounted, the file is exposed through FileProvider under the
            // package name plus a fixed suffix. Otherwise the FallbackUris default is used, and
            // mUri keeps its previous value.
            if ("mounted".equals(Environment.getExternalStorageState())) {
                this.mUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".my.package.name.provider", this.file);
                photoUri = this.mUri;
            } else {
                photoUri = FallbackUris.defaultUri;
            }
            intent.putExtra("output", photoUri);
            intent.putExtra("return-data", true);
            startActivityForResult(intent, 3);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds one filter to a FilterGroup for each level that differs from its neutral value, then
     * runs the group on the shared source bitmap and shows the output. With nothing changed, a
     * passthrough filter still produces a fresh bitmap, so resetting every level restores the
     * original image. Any exception is reported only as a toast.
     */
    public final void applyFilters() {
        try {
            boolean changed = false;
            FilterGroup group = new FilterGroup();
            if (this.sharpenLevel != 6) {
                changed = true;
                // Works out to 7 minus the level: the neutral level 6 is skipped, level 8 gives
                // -1.0 and level 3 gives 4.0.
                float sharpnessAmount = 2.0f - ((this.sharpenLevel - 6) + 1.0f);
                // Copies temperatureLevel into temperatureValue only when sharpen is non-neutral.
                this.temperatureValue = this.temperatureLevel;
                SharpnessFilter sharpnessFilter = new SharpnessFilter();
                sharpnessFilter.setSharpness(sharpnessAmount);
                group.addFilter(sharpnessFilter);
            }
            if (this.exposureLevel != 0) {
                changed = true;
                // Exposure maps to brightness as level plus 1, so level 2 gives 3.0.
                float brightness = this.exposureLevel + 1.0f;
                BrightnessFilter brightnessFilter = new BrightnessFilter();
                brightnessFilter.setBrightness(brightness);
                group.addFilter(brightnessFilter);
            }
            if (this.contrastLevel != 0) {
                changed = true;
                SaturationFilter saturationFilter = new SaturationFilter();
                // The contrast level is passed unchanged as the saturation value.
                saturationFilter.setSaturation(this.contrastLevel);
                group.addFilter(saturationFilter);
            }
            // One shared filter carries both values, so it is added if either level is non-zero.
            if (this.highlightLevel != 0 || this.shadowLevel != 0) {
                changed = true;
                // Each step moves the value by 0.08: highlight level 5 gives 0.6 and shadow level
                // 5 gives 0.4.
                float highlightValue = 1.0f - (this.highlightLevel * 0.08f);
                float shadowValue = this.shadowLevel * 0.08f;
                HighlightShadowFilter highlightFilter = new HighlightShadowFilter();
                highlightFilter.setHighlights(highlightValue);
                highlightFilter.setShadows(shadowValue);
                group.addFilter(highlightFilter);
            }
            if (this.temperatureLevel != 6) {
                changed = true;
                // The centre is 5000 (level 6). Steps below it are 200 each and steps above are
                // 400 each, so level 3 gives 4400 and level 9 gives 6200.
                int temperatureRange = this.temperatureLevel < 6 ? 200 : 400;
                float temperature = ((this.temperatureLevel - 6) * temperatureRange) + 5000.0f;
                TemperatureFilter temperatureFilter = new TemperatureFilter();
                temperatureFilter.setTemperature(temperature);
                group.addFilter(temperatureFilter);
            }
            if (this.vignetteLevel != 0) {
                changed = true;
                PointF vignettePoint = new PointF();
                vignettePoint.x = 0.5f;
                vignettePoint.y = 0.5f;
                // Centred black vignette starting at 0.3. The end point shrinks by 0.01 per level,
                // so level 20 gives 0.8.
                group.addFilter(new VignetteFilter(vignettePoint, new float[]{0.0f, 0.0f, 0.0f}, 0.3f, 1.0f - (this.vignetteLevel * 0.01f)));
            }
            // The output bitmap replaces the layer's image; the source bitmap itself is never
            // overwritten.
            if (changed) {
                ImageFilterProcessor processor = new ImageFilterProcessor(getApplicationContext());
                processor.setImage(SourceBitmapHolder.bitmap);
                processor.setFilter(group);
                this.stickerImage.setImageBitmap(processor.getFilteredBitmap());
                return;
            }
            // No adjustment active: show the source image unfiltered
            ImageFilterProcessor processor = new ImageFilterProcessor(getApplicationContext());
            processor.setImage(SourceBitmapHolder.bitmap);
            processor.setFilter(new PassthroughFilter());
            this.stickerImage.setImageBitmap(processor.getFilteredBitmap());
        } catch (Exception e) {
            Toast.makeText(this, "Adjustment failed", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isNetworkAvailable() {
        // With no active network, getActiveNetworkInfo gives null, which counts as offline.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Rebuilds assetPaths from scratch as "folder/name" entries for the given assets folder. If
     * listing fails, the error is only logged and the list stays empty.
     */
    public final void loadAssetPaths(String str) {
        this.assetPaths = new ArrayList<>();
        this.assetPaths.clear();
        try {
            String[] list = getResources().getAssets().list(str);
            if (list != null) {
                int length = list.length;
                for (int i = 0; i < length; i++) {
                    this.assetPaths.add(str + "/" + list[i]);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Crops the bitmap to the bounds of its non-transparent pixels; null if it has none
    public Bitmap trimTransparentEdges(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Minimums start past the far edge and maximums at -1, so any opaque pixel tightens both
        // bounds.
        int minX = width;
        int minY = height;
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Reads the alpha byte of the ARGB pixel; any alpha above 0 counts as content.
                if (((bitmap.getPixel(x, y) >> 24) & 255) > 0) {
                    if (x < minX) {
                        minX = x;
                    }
                    if (x > maxX) {
                        maxX = x;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }
        // Bounds still inverted means no pixel had alpha.
        if (maxX < minX || maxY < minY) {
            return null;
        }
        // Bounds are inclusive: content spanning x from 10 to 19 gives a width of 10.
        return Bitmap.createBitmap(bitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Opens the sticker/text screen at once unless a loaded, still-valid interstitial is ready. In
     * that case a waiting dialog is shown and ShowAdRunnable runs after 3 seconds.
     */
    public final void openStickerText() {
        Log.e("hello", "pass intent");
        // The null check must come first, because the ad is only created in onCreate via
        // setupInterstitialAd.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            startActivity(new Intent(this, Well_StickerTextActivity.class));
        } else if (interstitialAd.isAdInvalidated()) {
            startActivity(new Intent(this, Well_StickerTextActivity.class));
        } else {
            showAdDialog();
            new Handler().postDelayed(new ShowAdRunnable(this), 3000L);
        }
    }

    /**
     * Any exception from setting the progress is silently ignored.
     */
    public final void setSliderProgress(int progress) {
        try {
            this.sliderBar.setProgress(progress);
        } catch (Exception e) {
        }
    }

    /**
     * A non-cancellable dialog showing an animated image over a transparent window background; it
     * is kept in adDialog so it can be dismissed later.
     */
    public void showAdDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        builder.setView(inflate);
        builder.setCancelable(false);
        ((GifView) inflate.findViewById(R.id.gifView)).setImageResource(R.mipmap.ad);
        this.adDialog = builder.create();
        this.adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.adDialog.setCancelable(false);
        this.adDialog.show();
    }

    /**
     * Computes slider tick geometry and attaches the slider listener; any exception is swallowed.
     * tickSize is a third of the icon size, and ticks sit just below the icon.
     */
    public final void setupSlider() {
        try {
            this.iconSizePx = DensityUtil.dpToPx(this, 30.0f);
            int tickSize = this.iconSizePx / 3;
            int top = this.iconSizePx + tickSize;
            this.halfWidth = this.screenWidth / 2;
            // Splits the width between two icon margins into 12 gaps, giving 13 positions. For
            // example, a width of 1080 with 90px icons gives 75px per gap.
            this.itemSpacing = (this.screenWidth - (this.iconSizePx * 2)) / 12;
            // Starts half a tick left of the icon edge so each tick is centred on its position.
            int x = this.iconSizePx - (tickSize / 2);
            for (int i = 0; i < 13; i++) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(tickSize, tickSize);
                params.setMargins(x, top, 0, 0);
                new ImageView(this).setLayoutParams(params);
                x += this.itemSpacing;
            }
            this.sliderBar.bringToFront();
            // Brought to front so the slider stays above the tick positions and receives touches.
            this.sliderBar.setOnSeekBarChangeListener(new SliderChangeListener(this));
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            Intent intent2;
            switch (requestCode) {
                // The camera wrote straight into the temporary file, so its path goes to the crop
                // screen, whose result returns under code 9.
                case 3:
                    intent2 = new Intent(this, Well_CropActivity1.class);
                    intent2.putExtra("image-path", this.file.getPath());
                    Log.e("hello", this.file.getPath());
                    startActivityForResult(intent2, 9);
                    return;
                case 5:
                    // Copies the returned content Uri into the temporary file so the crop screen
                    // can work from a plain file path.
                    try (InputStream openInputStream = getContentResolver().openInputStream(intent.getData());
                         FileOutputStream fileOutputStream = new FileOutputStream(this.file)) {
                        copyStream(openInputStream, fileOutputStream);
                        fileOutputStream.close();
                        openInputStream.close();
                        intent2 = new Intent(this, Well_CropActivity1.class);
                        intent2.putExtra("image-path", this.file.getAbsolutePath());
                        startActivityForResult(intent2, 9);
                        return;
                    } catch (Exception e) {
                        // On a failed copy the crop step is skipped. Both streams are closed either way.
                        return;
                    }
                // Reads the crop output from a static field on the crop activity, not from the
                // result intent.
                case 9:
                    this.backgroundView.setImageBitmap(Well_CropActivity1.croppedBitmap);
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backgrounds:
                // Each toolbar button shows its own panel and hides the others.
                this.changeLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.backgroundPanel.setVisibility(View.VISIBLE);
                // Re-reads the "bgs" asset folder on every tap, although the adapter below is
                // built from the drawable thumbnail ids.
                loadAssetPaths("bgs");
                // A new adapter is created on every tap, with this activity as its selection
                // listener.
                this.backgroundAdapter = new BackgroundThumbAdapter(this.thumbnailResIds, this);
                this.backgroundList.setAdapter(this.backgroundAdapter);
                this.backgroundList.setVisibility(View.VISIBLE);
                this.backgroundList.setOnItemClickListener(new BackgroundItemClickListener(this));
                this.backgroundPanel.setVisibility(View.VISIBLE);
                return;
            case R.id.iv_done:
                this.changeLayout.setVisibility(View.GONE);
                this.sliderLayout.setVisibility(View.GONE);
                this.backgroundPanel.setVisibility(View.GONE);
                // Panels are hidden first so they are not part of the snapshot. If the frame is
                // fully transparent, resultBitmap becomes null.
                resultBitmap = captureView(this.frameLayout);
                openStickerText();
                return;
            case R.id.iv_fx:
                this.backgroundPanel.setVisibility(View.GONE);
                this.changeLayout.setVisibility(View.VISIBLE);
                this.sliderLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.well_addbacakground_activity);
        this.bannerBottomLayout = findViewById(R.id.baannnerbottom);
        // The banner is only requested, and its container only shown, when a network is available.
        // The interstitial is always created.
        if (isNetworkAvailable()) {
            setupBannerAd();
            this.bannerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            this.bannerBottomLayout.setVisibility(View.GONE);
        }
        setupInterstitialAd();
        // Uses external storage when mounted, otherwise app-private storage. Either way the name
        // is fixed, so each capture overwrites the last.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            this.file = new File(Environment.getExternalStorageDirectory(), "temp_photo.jpg");
        } else {
            this.file = new File(getFilesDir(), "temp_photo.jpg");
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        // Ads are released before super.onDestroy. The null checks cover the banner, which is
        // skipped when offline.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onColorChanged(int id, int color) {
        // The bitmap is cleared so the chosen colour, set as the view background, is not hidden
        // behind a previous image.
        backgroundView.setImageBitmap(null);
        backgroundView.setBackgroundColor(color);
    }

    @Override
    public void onAlphaChanged(int i) {
    }

    /**
     * Builds a 50dp-high banner from the banner_fb string, adds it to its container and starts
     * loading.
     */
    public final void setupBannerAd() {
        bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
        bannerAd.setAdListener(new BannerAdListener(this));
        bannerAd.loadAd();
    }

    /**
     * Starts loading early so the ad may be ready by the time the done button is tapped;
     * InterstitialAdListener receives its callbacks.
     */
    public final void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(getApplicationContext(), getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdListener(this));
        interstitialAd.loadAd();
    }
}
