/*
 * Serializable holder for nullable bucket, policy and signature strings, with value equality.
 */
package cn.dorretix.order.model

import java.io.Serializable

data class UpYunToken(
    val bucket: String?,
    val policy: String?,
    val signature: String?) : Serializable
