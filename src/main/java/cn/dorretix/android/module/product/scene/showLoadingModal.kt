package cn.dorretix.android.module.product.scene

private inline fun ProductDetailScene.showLoadingModal() {
    // Shows the shared modal's loading state; pair it with a dismiss call.
    modal.loading()
}
