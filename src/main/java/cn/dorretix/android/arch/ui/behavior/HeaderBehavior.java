/*
 * Stores each move as an offset from the top the parent gave the view, and applies that offset
 * again after every layout. A drag starts in onInterceptTouchEvent, which records the down y in
 * lastY (-1 means no drag is possible) and takes the gesture once the finger passes the touch
 * slop. onTouchEvent then moves the header by each change in y, between one full height above its
 * laid-out top and that top itself.
 */
package cn.dorretix.android.arch.ui.behavior;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

/**
 * Behavior of a header in a CoordinatorLayout that is moved up and down by an offset from where
 * the parent lays it out. Subclasses move it from nested scrolls; where canDragView allows, a drag
 * on the header moves it too. setHeaderTopBottomOffset clamps every move.
 */
public abstract class HeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private int offset;
    /**
     * The child's top straight after the parent's layout, before any offset is applied.
     */
    private int layoutTop;
    private V child;
    private boolean dragging;
    private int lastY = -1;
    /**
     * Read on the first intercepted event, from the parent's context.
     */
    private int touchSlop = -1;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        this.child = child;
        layoutTop = child.getTop();
        // The parent's layout resets the position, so the stored offset is applied again here.
        ViewCompat.offsetTopAndBottom(child, offset);
        return true;
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (this.offset == offset) return false;
        this.offset = offset;
        // Moves the view by the gap between the wanted and the current offset: with layoutTop 0,
        // top 10 and a new offset of -20, it shifts by -30. Before the first layout only the value
        // is kept.
        if (child != null) ViewCompat.offsetTopAndBottom(child, offset - (child.getTop() - layoutTop));
        return true;
    }

    public int getTopAndBottomOffset() {
        return offset;
    }

    /** Moves the header to newOffset kept within [minOffset, maxOffset]; returns the distance moved up. */
    public int setHeaderTopBottomOffset(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset) {
        int current = getTopAndBottomOffset();
        newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);
        if (current == newOffset) return 0;
        setTopAndBottomOffset(newOffset);
        // Example: with range [-200, 0], current -150 and -260 asked, it stores -200 and returns
        // 50.
        return current - newOffset;
    }

    public boolean canDragView(V view) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                // A drag can start only within the child's bounds, and only when canDragView
                // allows it.
                lastY = canDragView(child) && parent.isPointInChildBounds(child, (int) ev.getX(), y) ? y : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY != -1 && Math.abs(y - lastY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                lastY = -1;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        int y = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture only when the intercept step recorded a drag start.
                return lastY != -1;
            case MotionEvent.ACTION_MOVE:
                if (lastY == -1) return false;
                setHeaderTopBottomOffset(parent, child, getTopAndBottomOffset() + y - lastY, -child.getHeight(), 0);
                lastY = y;
                return true;
            default:
                dragging = false;
                lastY = -1;
                return false;
        }
    }
}
