// Stand-in for the share SDK's image media (com.umeng.socialize.media.UMImage): an image given by URL or as a
// Bitmap. With CompressStyle.SCALE a Bitmap is scaled down to at most MAX_SIDE pixels a side before it is handed on.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public enum CompressStyle { SCALE }

    private static final int MAX_SIDE = 1080;
    private final Bitmap bitmap;
    private CompressStyle compressStyle;

    public UMImage(Context context, String url) {
        super(url);
        // An image given by URL is never fetched in this stub: asBitmap gives null and only the
        // URL reaches the text, while the SDK loads and shares the picture.
        bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        super(null);
        this.bitmap = bitmap;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    /** The bitmap to hand on, or null for an image given by URL. */
    public Bitmap asBitmap() {
        if (bitmap == null || compressStyle != CompressStyle.SCALE) return bitmap;
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale == 1f) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }
}
