// Stand-in for the zoomable photo view with long-tap position (com.github.chrisbanes.photoview.LongTapPhotoView):
// an ImageView that fits its image centred, zooms by pinch between the minimum and maximum scale, pans by drag
// (kept inside the view), reports taps, reports long taps inside the image as fractions (0..1) of the displayed
// image, and reports every change of the displayed image's rectangle.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom comes only from pinching, clamped between the minimum and maximum scale; unlike PhotoView,
 * there is no medium scale, no double-tap zoom and no fling after a drag.
 */
public class LongTapPhotoView extends ImageView {
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnLongTapListener {
        void onLongTap(View view, float x, float y);
    }

    public interface OnMatrixChangedListener {
        void onMatrixChanged(RectF rect);
    }

    private final Matrix base = new Matrix(), zoom = new Matrix(), shown = new Matrix();
    private final float[] values = new float[9];
    private GestureDetector gestures;
    private ScaleGestureDetector scaler;
    private float minimumScale = 1f, maximumScale = 3f;
    private OnViewTapListener viewTapListener;
    private OnLongTapListener longTapListener;
    private OnMatrixChangedListener matrixListener;

    public LongTapPhotoView(Context context) {
        this(context, null);
    }

    public LongTapPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) viewTapListener.onViewTap(LongTapPhotoView.this, e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RectF r = getDisplayRect();
                if (longTapListener != null && r.contains(e.getX(), e.getY())) {
                    longTapListener.onLongTap(LongTapPhotoView.this, (e.getX() - r.left) / r.width(), (e.getY() - r.top) / r.height());
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                zoom.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom.getValues(values);
                float scale = values[Matrix.MSCALE_X];
                float f = Math.max(minimumScale, Math.min(maximumScale, scale * d.getScaleFactor())) / scale;
                zoom.postScale(f, f, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    /**
     * PhotoView throws IllegalArgumentException unless minimum < medium < maximum, but this stub
     * takes any value; a minimum above the maximum makes every pinch land on the minimum, since
     * the clamp applies max(minimum, ...) last.
     */
    public void setMinimumScale(float scale) {
        minimumScale = scale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float scale) {
        maximumScale = scale;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    public void setOnLongTapListener(OnLongTapListener listener) {
        longTapListener = listener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixListener = listener;
    }

    /** The displayed image's rectangle in view coordinates; empty when there is no image. */
    public RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return new RectF();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        shown.mapRect(r);
        return r;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (gestures != null) fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) gestures.onTouchEvent(event);
        return true;
    }

    private void fit() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0) return;
        base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        zoom.reset();
        apply();
    }

    private void apply() {
        shown.set(base);
        shown.postConcat(zoom);
        RectF r = getDisplayRect();
        float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left
                : Math.min(0, -r.left) + Math.max(0, getWidth() - r.right);
        float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top
                : Math.min(0, -r.top) + Math.max(0, getHeight() - r.bottom);
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        setImageMatrix(shown);
        if (matrixListener != null) matrixListener.onMatrixChanged(getDisplayRect());
    }
}
