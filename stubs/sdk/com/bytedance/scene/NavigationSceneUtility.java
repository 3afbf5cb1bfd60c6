// Stand-in for the Scene navigation framework: puts a NavigationScene with
// its root scene into an activity's content view and drives it from the activity's lifecycle.
package com.bytedance.scene;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import com.bytedance.scene.interfaces.PushOptions;
import com.bytedance.scene.navigation.NavigationScene;

public final class NavigationSceneUtility {
    private static final String SAVED_STATE_KEY = "scenes";

    private NavigationSceneUtility() {
    }

    /** The activity must be a ComponentActivity (lifecycle, saved state, activity results). */
    public static Builder setupWithActivity(Activity activity, Class<? extends Scene> rootScene) {
        return new Builder(activity, rootScene);
    }

    public static final class Builder {
        private final Activity mActivity;
        private final Class<? extends Scene> mRootScene;
        private Bundle mRootArguments;

        private Builder(Activity activity, Class<? extends Scene> rootScene) {
            mActivity = activity;
            mRootScene = rootScene;
        }

        public Builder rootSceneArguments(Bundle arguments) {
            mRootArguments = arguments;
            return this;
        }

        /** Accepted; the stack is not rebuilt from saved state. */
        public Builder supportRestore(boolean supportRestore) {
            return this;
        }

        public SceneDelegate build() {
            NavigationScene navigationScene = new NavigationScene();
            Scene asScene = navigationScene; // typed as Scene to reach its package fields
            asScene.mActivity = mActivity;
            navigationScene.push(mRootScene, mRootArguments, new PushOptions.Builder().build());
            navigationScene.dispatchState(Scene.VIEW_CREATED);
            ViewGroup content = new ActivityViewFinder(mActivity).requireViewById(android.R.id.content);
            content.addView(navigationScene.getView(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            Lifecycle lifecycle = ((LifecycleOwner) mActivity).getLifecycle();
            LifecycleEventObserver observer = (source, event) -> {
                Lifecycle.State state = lifecycle.getCurrentState();
                navigationScene.dispatchState(state == Lifecycle.State.RESUMED ? Scene.RESUMED
                        : state == Lifecycle.State.STARTED ? Scene.STARTED
                        : state == Lifecycle.State.DESTROYED ? Scene.NONE : Scene.VIEW_CREATED);
            };
            lifecycle.addObserver(observer);
            SavedStateRegistry registry = ((SavedStateRegistryOwner) mActivity).getSavedStateRegistry();
            registry.registerSavedStateProvider(SAVED_STATE_KEY, () -> {
                Bundle outState = new Bundle();
                asScene.dispatchSaveInstanceState(outState);
                return outState;
            });

            return new SceneDelegate() {
                private boolean mAbandoned;

                @Override
                public boolean onBackPressed() {
                    return !mAbandoned && navigationScene.onBackPressed();
                }

                @Override
                public NavigationScene getNavigationScene() {
                    return navigationScene;
                }

                @Override
                public void setNavigationSceneAvailableCallback(NavigationSceneAvailableCallback callback) {
                    callback.onNavigationSceneAvailable(navigationScene);
                }

                @Override
                public void abandon() {
                    if (mAbandoned) return;
                    mAbandoned = true;
                    lifecycle.removeObserver(observer);
                    registry.unregisterSavedStateProvider(SAVED_STATE_KEY);
                    navigationScene.dispatchState(Scene.NONE);
                }
            };
        }
    }
}
