package cn.dorretix.android.module.product.scene

/**
 * Closes whatever modal is showing, including the one from showLoadingModal.
 */
internal suspend fun SubmitOrderScene.dismissModal() {
    modal.dismiss()
}
