/*
 * Suspends while the scene's agreement store action runs getAllAgreements, and returns nothing.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.agreement.state.AgreementStore.Companion.getAllAgreements

internal suspend fun HomeScene.loadAllAgreements() {
    agreementStore.action.getAllAgreements()
}
