/*
 * Schedules popPublishScene on Dispatchers.Main inside asyncScope, so a caller on any thread can
 * close the scene.
 */
package cn.dorretix.android.module.community.scene

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 处理弹出发布页面过程。
 */
internal fun CommunityPublishScene.onPopPublishScene() {
    asyncScope.launch(Dispatchers.Main) {
        popPublishScene()
    }
}
