/*
 * Shows a single full-screen button that opens the system content picker for images. The chosen
 * image is decoded into SourceBitmapHolder.bitmap before Well_AddBackgroundActivity is started,
 * because that screen reads its photo from the holder.
 */
package com.renritia.photoeditor.frame.FirePhotoEditor.Well_Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.renritia.photoeditor.frame.FirePhotoEditor.R;

import java.io.IOException;
import java.io.InputStream;

import unnamed.SourceBitmapHolder;

/** The launcher: the user picks a photo, which the add-background screen then edits. */
public class Well_StartActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button pickButton = new Button(this);
        pickButton.setText(R.string.pick_photo);
        pickButton.setOnClickListener(this);
        setContentView(pickButton);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // onActivityResult does not check this request code, so any result that reaches this
        // screen is treated as a picked image.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the holder as it was and stays on this screen.
        if (resultCode != RESULT_OK) {
            return;
        }
        // try-with-resources closes the stream whether or not decoding succeeds; on an IOException
        // the trace is printed and the next screen is not opened.
        try (InputStream inputStream = getContentResolver().openInputStream(data.getData())) {
            SourceBitmapHolder.bitmap = BitmapFactory.decodeStream(inputStream);
            startActivity(new Intent(this, Well_AddBackgroundActivity.class));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
