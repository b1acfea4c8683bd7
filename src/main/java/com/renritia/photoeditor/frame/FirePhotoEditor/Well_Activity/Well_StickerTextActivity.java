package com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/** The next screen: shows the composite that the add-background screen published. */
public class Well_StickerTextActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView imageView = new ImageView(this);
        // The field is read once, at creation, so the add-background screen must publish it before
        // it starts this one.
        imageView.setImageBitmap(Well_AddBackgroundActivity.resultBitmap);
        setContentView(imageView);
    }
}
