/*
 * Builds its whole layout in code: an ImageView decoded from the extra's file sits in a
 * FrameLayout above a Done button, and a TouchZoomListener lets the user drag and pinch-zoom it.
 * On Done the frame is drawn into a new ARGB bitmap of the frame's own size, so only the part of
 * the moved, scaled image inside the frame's bounds is kept. The result travels through a static
 * field, not the result intent, so the caller must read croppedBitmap after RESULT_OK arrives.
 */
package com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renritia.photoeditor.frame.FirePhotoEditor.R;

import unnamed.TouchZoomListener;

/**
 * Shows the picture at the "image-path" extra; the user moves and zooms it in the frame, and
 * Done hands what the frame shows back through croppedBitmap.
 */
public class Well_CropActivity1 extends Activity implements View.OnClickListener {
    /**
     * Written by onClick and replaced on each Done; it stays null until the first Done.
     */
    public static Bitmap croppedBitmap;
    private FrameLayout frame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // CENTER_CROP fills the frame before any touch, so a Done with no touch returns the
        // picture's centre.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("image-path")));
        TouchZoomListener zoomListener = new TouchZoomListener();
        zoomListener.setZoomEnabled(true);
        imageView.setOnTouchListener(zoomListener);
        this.frame = new FrameLayout(this);
        this.frame.addView(imageView);
        Button doneButton = new Button(this);
        doneButton.setText(R.string.done);
        doneButton.setOnClickListener(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Height 0 with weight 1 gives the frame all the height the button leaves, which keeps the
        // button on screen.
        root.addView(this.frame, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(doneButton);
        setContentView(root);
    }

    @Override
    public void onClick(View view) {
        // The frame must already be laid out: a width or height of 0 makes createBitmap throw.
        croppedBitmap = Bitmap.createBitmap(this.frame.getWidth(), this.frame.getHeight(), Bitmap.Config.ARGB_8888);
        // draw paints the children with their translation and scale applied, so the bitmap holds
        // exactly what the user framed.
        this.frame.draw(new Canvas(croppedBitmap));
        setResult(RESULT_OK);
        finish();
    }
}
