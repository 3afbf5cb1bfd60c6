// Stand-in for the image-crop library's crop screen (com.yalantis.ucrop.UCropActivity). It shows the input picture and
// a confirm control (android.R.id.button1). Confirming crops the picture centred to the requested aspect ratio, scales
// it down to fit the largest result size, writes it in the requested format (JPEG by default) to the output URI and
// finishes with RESULT_OK and the output URI. A failure finishes with UCrop.RESULT_ERROR and the error.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    private Bundle extras;
    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        // uCrop falls back to its own edit-photo label when no title is set; this stub puts
        // nothing in its place.
        setTitle(extras.getString(UCrop.Options.TOOLBAR_TITLE, ""));
        if (extras.containsKey(UCrop.Options.STATUS_BAR_COLOR)) {
            getWindow().setStatusBarColor(extras.getInt(UCrop.Options.STATUS_BAR_COLOR));
        }
        try (InputStream in = getContentResolver().openInputStream(extras.getParcelable(UCrop.EXTRA_INPUT_URI))) {
            picture = BitmapFactory.decodeStream(in);
            if (picture == null) throw new IOException("not a picture: " + extras.getParcelable(UCrop.EXTRA_INPUT_URI));
        } catch (Exception e) {
            fail(e);
            return;
        }
        ImageView image = new ImageView(this);
        image.setImageBitmap(picture);
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText(android.R.string.ok);
        if (extras.containsKey(UCrop.Options.TOOLBAR_WIDGET_COLOR)) {
            // The toolbar widget colour here tints the confirm button's text, while uCrop uses it
            // for the toolbar's title and icons.
            confirm.setTextColor(extras.getInt(UCrop.Options.TOOLBAR_WIDGET_COLOR));
        }
        if (extras.containsKey(UCrop.Options.ACTIVE_WIDGET_COLOR)) {
            confirm.setBackgroundColor(extras.getInt(UCrop.Options.ACTIVE_WIDGET_COLOR));
        }
        confirm.setOnClickListener(v -> crop());
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
    }

    private void crop() {
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        try {
            int width = picture.getWidth(), height = picture.getHeight();
            float ratioX = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_X), ratioY = extras.getFloat(UCrop.EXTRA_ASPECT_RATIO_Y);
            int cropWidth = width, cropHeight = height;
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) cropWidth = Math.max(1, Math.round(height * ratioX / ratioY));
                else cropHeight = Math.max(1, Math.round(width * ratioY / ratioX));
            }
            Bitmap result = Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            int maxX = extras.getInt(UCrop.EXTRA_MAX_SIZE_X), maxY = extras.getInt(UCrop.EXTRA_MAX_SIZE_Y);
            float scale = 1f;
            if (maxX > 0) scale = Math.min(scale, (float) maxX / cropWidth);
            if (maxY > 0) scale = Math.min(scale, (float) maxY / cropHeight);
            if (scale < 1f) {
                result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(cropWidth * scale)),
                        Math.max(1, Math.round(cropHeight * scale)), true);
            }
            Bitmap.CompressFormat format = Bitmap.CompressFormat.valueOf(
                    extras.getString(UCrop.Options.COMPRESSION_FORMAT, Bitmap.CompressFormat.JPEG.name()));
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !result.compress(format, 90, out)) throw new IOException("cannot write " + output);
            }
            // The result carries only the output URI, while uCrop also returns the crop's aspect
            // ratio, size and offsets.
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Throwable error) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, error));
        finish();
    }
}
