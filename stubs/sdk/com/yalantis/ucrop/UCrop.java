// Stand-in for the image-crop library's entry point (com.yalantis.ucrop.UCrop): builds the intent that starts
// UCropActivity with the input and output URIs, the aspect ratio, the largest result size and the options, and reads
// the output URI back from the activity's result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final int RESULT_ERROR = 96;

    private static final String PREFIX = "com.yalantis.ucrop.";
    public static final String EXTRA_INPUT_URI = PREFIX + "InputUri";
    public static final String EXTRA_OUTPUT_URI = PREFIX + "OutputUri";
    public static final String EXTRA_ERROR = PREFIX + "Error";
    public static final String EXTRA_ASPECT_RATIO_X = PREFIX + "AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = PREFIX + "AspectRatioY";
    public static final String EXTRA_MAX_SIZE_X = PREFIX + "MaxSizeX";
    public static final String EXTRA_MAX_SIZE_Y = PREFIX + "MaxSizeY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO_X, x);
        extras.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_SIZE_X, width);
        extras.putInt(EXTRA_MAX_SIZE_Y, height);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.getOptionBundle());
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class).putExtras(extras);
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    public void start(Context context, Fragment fragment) {
        fragment.startActivityForResult(getIntent(context), REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The crop screen's settings. The stand-in has no gestures or bottom controls, so it keeps but ignores those two. */
    public static class Options {
        static final String COMPRESSION_FORMAT = PREFIX + "CompressionFormat";
        static final String TOOLBAR_TITLE = PREFIX + "ToolbarTitle";
        static final String STATUS_BAR_COLOR = PREFIX + "StatusBarColor";
        static final String TOOLBAR_WIDGET_COLOR = PREFIX + "ToolbarWidgetColor";
        static final String ACTIVE_WIDGET_COLOR = PREFIX + "ActiveWidgetColor";

        private final Bundle optionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return optionBundle;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            optionBundle.putString(COMPRESSION_FORMAT, format.name());
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(PREFIX + "HideBottomControls", hide);
        }

        public void setMaxScaleMultiplier(float multiplier) {
            optionBundle.putFloat(PREFIX + "MaxScaleMultiplier", multiplier);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(STATUS_BAR_COLOR, color);
        }

        public void setActiveWidgetColor(int color) {
            optionBundle.putInt(ACTIVE_WIDGET_COLOR, color);
        }

        /**
         * This stub writes the same key as setActiveWidgetColor, so whichever is called last wins,
         * while uCrop keeps the controls colour under a key of its own.
         */
        public void setActiveControlsWidgetColor(int color) {
            setActiveWidgetColor(color);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(TOOLBAR_WIDGET_COLOR, color);
        }

        public void setToolbarTitle(String title) {
            optionBundle.putString(TOOLBAR_TITLE, title);
        }
    }
}
