// Stand-in for the Scene navigation framework: a GroupScene that is visible
// only while started and its user-visible hint (set by a pager) is on; onVisibleChanged tells when
// that changes.
package com.bytedance.scene.group;

public abstract class UserVisibleHintGroupScene extends GroupScene {
    private boolean mUserVisibleHint = true;
    private boolean mVisible;

    public boolean getUserVisibleHint() {
        return mUserVisibleHint;
    }

    public void setUserVisibleHint(boolean userVisibleHint) {
        mUserVisibleHint = userVisibleHint;
        dispatchVisibleChanged();
    }

    @Override
    public boolean isVisible() {
        return super.isVisible() && mUserVisibleHint;
    }

    public void onVisibleChanged(boolean visible) {
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchVisibleChanged();
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatchVisibleChanged();
    }

    private void dispatchVisibleChanged() {
        boolean visible = isVisible();
        if (visible != mVisible) {
            mVisible = visible;
            onVisibleChanged(visible);
        }
    }
}
