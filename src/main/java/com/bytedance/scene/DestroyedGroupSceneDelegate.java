/*
 * Delegate for a destroyed group scene that still returns the GroupScene it was built with.
 */
package com.bytedance.scene;

import com.bytedance.scene.group.GroupScene;

public final class DestroyedGroupSceneDelegate implements GroupSceneDelegate {

    private final GroupScene mGroupScene;

    DestroyedGroupSceneDelegate(GroupScene groupScene) {
        mGroupScene = groupScene;
    }

    @Override
    public GroupScene getGroupScene() {
        return mGroupScene;
    }

    /**
     * Does nothing; abandoning this delegate has no effect.
     */
    @Override
    public void abandon() {

    }
}
