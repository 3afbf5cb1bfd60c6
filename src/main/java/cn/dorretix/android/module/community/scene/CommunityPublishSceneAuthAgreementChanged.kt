/*
 * Starts a protocol report only when the agreement is accepted.
 */
package cn.dorretix.android.module.community.scene

import kotlinx.coroutines.launch

/**
 * 鉴权协议状态变更过程。
 */
internal fun CommunityPublishScene.onAuthAgreementChanged(agree: Boolean) {
    // A declined agreement reports nothing.
    if (!agree) return
    // Launched in asyncScope, so this returns before reporting ends.
    asyncScope.launch {
        CommunityPublishSceneProtocolReporter(this@onAuthAgreementChanged).report()
    }
}
