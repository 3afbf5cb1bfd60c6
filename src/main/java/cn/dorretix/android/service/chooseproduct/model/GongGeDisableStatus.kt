package cn.dorretix.android.service.chooseproduct.model

import java.io.Serializable

/**
 * @param isDisable true 禁用
 */
data class GongGeDisableStatus(
    val productId: Long = 0,
    val isDisable: Boolean = false
) : Serializable
