// Stand-in for the Scene navigation framework: a handle on a GroupScene.
package com.bytedance.scene;

import com.bytedance.scene.group.GroupScene;

public interface GroupSceneDelegate {
    GroupScene getGroupScene();

    void abandon();
}
