package cn.dorretix.android.module.product.scene

private inline fun ProductDetailScene.dismissModal() {
    // Closes whatever the shared modal is showing, loading or otherwise.
    modal.dismiss()
}
