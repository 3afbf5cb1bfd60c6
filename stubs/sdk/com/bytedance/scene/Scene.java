// Stand-in for the Scene navigation framework, written from this app's calls:
// a screen with its own view and lifecycle, hosted by a NavigationScene (a stack) or a GroupScene.
package com.bytedance.scene;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;

public abstract class Scene implements LifecycleOwner, ViewModelStoreOwner {
    // The states in order; a scene moves one step at a time and its children follow it.
    static final int NONE = 0, CREATED = 1, VIEW_CREATED = 2, STARTED = 3, RESUMED = 4;

    int mState = NONE;
    /** The highest state the host allows: hidden or covered scenes stay lower. */
    int mMaxState = RESUMED;
    /** Id of the container view inside the parent's view; 0 is the parent's view itself. */
    int mContainerId;
    Scene mParentScene;
    final List<Scene> mChildren = new ArrayList<>();
    Activity mActivity;
    private Context mSceneContext;
    private View mView;
    private Bundle mArguments;
    private int mTheme;
    private LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private ViewModelStore mViewModelStore = new ViewModelStore();

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle arguments) {
        mArguments = arguments;
    }

    public Context getSceneContext() {
        return mSceneContext;
    }

    public Context requireSceneContext() {
        if (mSceneContext == null) throw new IllegalStateException("Scene " + this + " is not attached");
        return mSceneContext;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Activity requireActivity() {
        if (mActivity == null) throw new IllegalStateException("Scene " + this + " is not attached");
        return mActivity;
    }

    public Context getApplicationContext() {
        return mActivity == null ? null : mActivity.getApplicationContext();
    }

    public Resources getResources() {
        return requireSceneContext().getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(requireSceneContext());
    }

    /** Theme of the scene context, applied when the scene is next created; 0 uses the activity's. */
    public int getTheme() {
        return mTheme;
    }

    public void setTheme(int resId) {
        mTheme = resId;
    }

    public View getView() {
        return mView;
    }

    public <T extends View> T findViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }

    public Scene getParentScene() {
        return mParentScene;
    }

    /** Started: on screen, though maybe paused under a translucent scene. */
    public boolean isVisible() {
        return mState >= STARTED;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return mViewModelStore;
    }

    void moveTo(int target) {
        while (mState < target) {
            up();
            syncChildren(mState);
        }
        while (mState > target) {
            syncChildren(mState - 1);
            down();
        }
    }

    private void syncChildren(int state) {
        for (Scene child : new ArrayList<>(mChildren)) {
            if (mChildren.contains(child)) child.moveTo(Math.min(state, child.mMaxState));
        }
    }

    void applyVisibility() {
        if (mView != null) mView.setVisibility(mMaxState >= STARTED ? View.VISIBLE : View.GONE);
    }

    // Going up the state is set before the callback, going down too (as isVisible reads it).
    private void up() {
        mState++;
        if (mState == CREATED) {
            if (mLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                // Pushed again after being destroyed.
                mLifecycle = new LifecycleRegistry(this);
                mViewModelStore = new ViewModelStore();
            }
            if (mParentScene != null) mActivity = mParentScene.mActivity;
            mSceneContext = mTheme != 0 ? new ContextThemeWrapper(mActivity, mTheme) : mActivity;
            // Here onCreate, onCreateView, onViewCreated and onActivityCreated always get a null
            // bundle, unlike the library, which passes the saved state when it restores a scene.
            onCreate(null);
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        } else if (mState == VIEW_CREATED) {
            ViewGroup container = mParentScene == null ? null : mParentScene.findContainer(mContainerId);
            mView = onCreateView(getLayoutInflater(), container, null);
            applyVisibility();
            if (container != null) {
                if (mView.getLayoutParams() == null) {
                    container.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                } else {
                    container.addView(mView);
                }
            }
            onViewCreated(mView, null);
            onActivityCreated(null);
        } else if (mState == STARTED) {
            onStart();
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        } else {
            onResume();
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    private void down() {
        int from = mState--;
        if (from == RESUMED) {
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            onPause();
        } else if (from == STARTED) {
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            onStop();
        } else if (from == VIEW_CREATED) {
            onDestroyView();
            if (mView.getParent() instanceof ViewGroup) ((ViewGroup) mView.getParent()).removeView(mView);
            mView = null;
        } else {
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
            mViewModelStore.clear();
            mSceneContext = null;
            mActivity = null;
        }
    }

    private ViewGroup findContainer(int id) {
        View container = id == 0 ? mView : mView.findViewById(id);
        if (!(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No container view " + id + " in " + this);
        }
        return (ViewGroup) container;
    }

    /** Each created scene writes its state into a bundle of its own; nothing reads them back. */
    void dispatchSaveInstanceState(Bundle outState) {
        if (mState < CREATED) return;
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        outState.putBundle(String.valueOf(outState.size()), bundle);
        for (Scene child : mChildren) child.dispatchSaveInstanceState(outState);
    }
}
