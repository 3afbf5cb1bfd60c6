package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.SearchStore

internal suspend fun AllProdsPagerScene.requestDefaultWord() {
    // The result reaches the scene through searchStore's flow, not a return value.
    SearchStore.getDefaultWord(searchStore.action)
}
