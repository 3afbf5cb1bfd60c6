// Stand-in for the swipe-back library's layout (me.imid.swipebacklayout.lib.SwipeBackLayout): holds the activity's
// content; a drag that starts within the edge size of the left edge moves the content right, and letting go past a
// third of the width (or scrollToFinishActivity) slides it out and finishes the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    public static final int EDGE_LEFT = 1;

    private final int touchSlop;
    private Activity activity;
    private View content;
    private int edges = EDGE_LEFT, edgeSize;
    private boolean enabled = true, tracking, dragging;
    private float downX;

    public SwipeBackLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
    }

    public void setEdgeTrackingEnabled(int edges) {
        this.edges = edges;
    }

    public void setEdgeSize(int size) {
        edgeSize = size;
    }

    public void setEnableGesture(boolean enable) {
        enabled = enable;
    }

    public void attachToActivity(Activity activity, Drawable background) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        content = decor.getChildAt(0);
        decor.removeView(content);
        if (content.getBackground() == null) content.setBackground(background);
        addView(content);
        decor.addView(this);
    }

    public void scrollToFinishActivity() {
        slide(true);
    }

    private void slide(boolean finish) {
        if (content == null) {
            if (finish) activity.finish();
            return;
        }
        content.animate().translationX(finish ? getWidth() : 0).setDuration(200).withEndAction(() -> {
            if (finish && !activity.isFinishing()) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }).start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) return track(ev) || tracking;
        if (!track(ev)) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            content.setTranslationX(Math.max(0, ev.getX() - downX));
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = tracking = false;
            // Only the distance dragged decides here, at a third of the width, while the library's
            // layout also finishes on a rightward fling and uses 0.3 as its default threshold.
            slide(content.getTranslationX() > getWidth() / 3f);
        }
        return true;
    }

    /** Whether this drag belongs to the swipe back gesture. */
    private boolean track(MotionEvent ev) {
        // Only the left edge is ever tracked here; the library's layout also handles the right and
        // bottom edges when they are enabled.
        if (content == null || !enabled || (edges & EDGE_LEFT) == 0) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            tracking = downX <= edgeSize;
            dragging = false;
        } else if (tracking && !dragging && ev.getX() - downX > touchSlop) {
            dragging = true;
        }
        return dragging;
    }
}
