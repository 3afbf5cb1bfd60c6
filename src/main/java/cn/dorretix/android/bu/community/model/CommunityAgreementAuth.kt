/*
 * Agreement-layer flag and protocol link returned by isNeedGrantAuth.
 */
package cn.dorretix.android.bu.community.model

import java.io.Serializable

/**
 * With no values supplied, isShow defaults to false.
 */
data class CommunityAgreementAuth(
    val isShow: Boolean = false,
    val protocolUrl: String = ""
) : Serializable
