/*
 * Serializable message record whose id, text and userId may be null.
 */
package cn.dorretix.order.model

import java.io.Serializable

class IMMessage(
        val id: String?,
        val text: String?,
        val timestamp: Long,
        val userId: String?
): Serializable
