/*
 * Forwards each auth-agreement bus event to onAuthAgreementChanged, suspending for as long as the
 * bus flow keeps emitting.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集鉴权协议事件并转发到局部处理函数。
 */
internal suspend fun CommunityPublishScene.collectAuthAgreementEvents() {
    BUS.match<Boolean>("event_auth_community_agreement").collectLatest {
        onAuthAgreementChanged(it)
    }
}
