/*
 * Request body for reportUserAgreement, carrying the protocol keys being reported.
 */
package cn.dorretix.android.bu.agreement.model

import java.io.Serializable

data class AgreementReport(
    val userProtocolKeys: List<String>
) : Serializable
