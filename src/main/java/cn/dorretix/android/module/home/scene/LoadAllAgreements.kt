package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.agreement.state.AgreementStore

/**
 * Agreements are loaded through this scene's agreement store action.
 */
internal suspend fun HomeScene.loadAllAgreements() {
    AgreementStore.getAllAgreements(agreementStore.action)
}
