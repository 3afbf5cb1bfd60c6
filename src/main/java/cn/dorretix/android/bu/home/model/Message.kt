/*
 * Holds one user message as a Serializable data class; createdAt and updatedAt have no defaults,
 * so callers must pass them, even as null.
 */
package cn.dorretix.android.bu.home.model

import java.io.Serializable
import java.time.LocalDateTime

data class Message(
    val createdAt: LocalDateTime?,
    val extend: Extend = Extend(),
    val isRead: Boolean = false,
    val message: String = "",
    val messageId: Long = 0,
    val title: String = "",
    val updatedAt: LocalDateTime?,
    val userId: Long = 0
) : Serializable
