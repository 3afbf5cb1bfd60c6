// Stand-in for the Scene navigation framework: starts a scene for a result
// from an activity, by pushing it on that activity's NavigationScene.
package com.bytedance.scene.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.scene.Scene;
import com.bytedance.scene.interfaces.PushOptions;
import com.bytedance.scene.interfaces.PushResultCallback;
import com.bytedance.scene.navigation.NavigationScene;

public final class SceneNavigator {
    private final Activity mActivity;

    /** The theme is accepted; the scene runs in the activity's own stack and theme. */
    public SceneNavigator(Activity activity, int themeResId) {
        mActivity = activity;
    }

    public void startSceneForResult(Class<? extends Scene> clazz, Bundle arguments, PushResultCallback callback) {
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i).getTag() instanceof NavigationScene) {
                ((NavigationScene) content.getChildAt(i).getTag()).push(clazz, arguments,
                        new PushOptions.Builder().setPushResultCallback(callback).build());
                return;
            }
        }
        throw new IllegalStateException("No NavigationScene in " + mActivity);
    }
}
