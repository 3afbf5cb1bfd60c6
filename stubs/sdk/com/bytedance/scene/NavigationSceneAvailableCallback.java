// Stand-in for the Scene navigation framework: told the NavigationScene of a
// SceneDelegate once it exists.
package com.bytedance.scene;

import com.bytedance.scene.navigation.NavigationScene;

public interface NavigationSceneAvailableCallback {
    void onNavigationSceneAvailable(NavigationScene navigationScene);
}
