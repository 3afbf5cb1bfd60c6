/*
 * Pops the publish scene for every pop-publish bus event, ignoring its payload, while the flow
 * keeps emitting.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集弹出发布页面事件并转发到局部处理函数。
 */
internal suspend fun CommunityPublishScene.collectPopPublishEvents() {
    BUS.match<Any?>("event_pop_publish_scene").collectLatest {
        onPopPublishScene()
    }
}
