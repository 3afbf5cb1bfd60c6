/*
 * Callback that reports the user's agreement through the scene when invoked.
 */
package cn.dorretix.android.module.home.scene

class UpdateReportAgreement(
    private val scene: HomeScene
): () -> Unit {
    override fun invoke() = scene.reportUserAuthAgreement()
}
