/*
 * State holding the fetched agreement records, an empty list by default; as a data class it
 * changes by copying.
 */
package cn.dorretix.android.bu.agreement.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.agreement.model.AgreementResp

data class AgreementState(
    val allAgreements: List<AgreementResp> = listOf()
) : State
