// Stand-in for the Scene navigation framework: the activity's handle on its
// NavigationScene.
package com.bytedance.scene;

import com.bytedance.scene.navigation.NavigationScene;

public interface SceneDelegate {
    /** Returns whether the scenes handled the press. */
    boolean onBackPressed();

    NavigationScene getNavigationScene();

    void setNavigationSceneAvailableCallback(NavigationSceneAvailableCallback callback);

    /** Destroys the scenes and takes them off the activity. */
    void abandon();
}
