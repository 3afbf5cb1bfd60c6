/*
 * Delegate for a destroyed scene: it keeps returning its NavigationScene but ignores callbacks and
 * back presses.
 */
package com.bytedance.scene;

import com.bytedance.scene.navigation.NavigationScene;

public final class DestroyedSceneDelegate implements SceneDelegate {

    private final NavigationScene mNavigationScene;

    public DestroyedSceneDelegate(NavigationScene navigationScene) {
        mNavigationScene = navigationScene;
    }

    /**
     * Drops the callback; it is never stored or invoked.
     */
    @Override
    public void setNavigationSceneAvailableCallback(NavigationSceneAvailableCallback callback) {

    }

    @Override
    public NavigationScene getNavigationScene() {
        return mNavigationScene;
    }

    /**
     * Returns false, reporting that the back press was not handled here.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void abandon() {

    }
}
