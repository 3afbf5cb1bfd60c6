/*
 * Request body for getAllAgreements, naming the protocol keys to fetch.
 */
package cn.dorretix.android.bu.agreement.model

import java.io.Serializable

data class AgreementBody(
    val userProtocolKeys: List<String>,
) : Serializable
