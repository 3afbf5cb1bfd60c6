/*
 * Reports that the content protocol was accepted, then uploads the scene's local photos only if
 * the call succeeds and the body's msg is true; a null body or msg skips the upload.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.agreement.state.AgreementStore

internal class CommunityPublishSceneProtocolReporter(private val scene: CommunityPublishScene) {
    suspend fun report() {
        val resp = with(scene.agreementStore.action) {
            AgreementStore.reportUserAgreement(listOf("content_protocol"))
        }
        if (resp.success()) {
            if (resp.body()?.msg == true) {
                scene.uploadLocalPhotos()
            }
        }
    }
}
