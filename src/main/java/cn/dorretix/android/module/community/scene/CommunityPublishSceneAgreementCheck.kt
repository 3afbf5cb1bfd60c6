/*
 * Decides whether publishing must first show the community agreement dialog. checkAgreement
 * fetches agreements through the scene's agreement store and, when the call fails, toasts the
 * server message or fallback text. When the response carries data, it looks for the community
 * agreement entry. If that entry's updateVersion flag is set, the scene records the tip and pushes
 * the agreement dialog with the entry's URL. Otherwise the scene's local photos are uploaded
 * straight away.
 */
package cn.dorretix.android.module.community.scene

import androidx.core.os.bundleOf
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.agreement.model.AgreementResp
import cn.dorretix.android.bu.agreement.state.AgreementStore
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.dialog.CommunityAgreementDialog
import com.bytedance.scene.animation.animatorexecutor.DialogSceneAnimatorExecutor
import com.bytedance.scene.interfaces.PushOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CommunityPublishSceneAgreementCheck(private val scene: CommunityPublishScene) {
    suspend fun CoroutineScope.checkAgreement() {
        // The async block is awaited at once, so the fetch finishes before any branch below runs.
        val response = async {
            with(AgreementStore) { scene.agreementStore.action.getCommunityAgreements() }
        }.await()
        if (!response.success()) {
            val content = response.error().message ?: "小海马迷路了～"
            Toaster.toast(content)
        } else if (response.notEmpty()) {
            val agreementList = response.data()!!
            if (agreementList.isNotEmpty()) {
                val list =
                    agreementList.filter { it.userProtocolKey == AgreementResp.AgreementType.COMMUNITY_AGREEMENT }
                // Only the first matching entry counts: with two community entries where only the
                // second has updateVersion set, the photos are uploaded and no dialog is shown.
                if (list.isNotEmpty() && (list[0].updateVersion)) {
                    val agreement = scene.getString(R.string.community_agreement)
                    scene.tracePopTip(agreement)
                    scene.push(
                        CommunityAgreementDialog::class.java,
                        bundleOf("url" to list[0].userProtocolUrl),
                        PushOptions.Builder().setTranslucent(true)
                            .setAnimation(DialogSceneAnimatorExecutor())
                            .build()
                    )
                } else scene.uploadLocalPhotos()
            } else scene.uploadLocalPhotos()
        } else {
            Logger.d("resp of ${List::class.java} is empty!")
        }
    }
}
