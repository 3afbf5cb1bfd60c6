/*
 * Suspends while every agreement is requested through the agreement store's action.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.bu.agreement.state.AgreementStore.Companion.getAllAgreements

private suspend fun HomeScene.initEvent322(){
    agreementStore.action.getAllAgreements()
}
