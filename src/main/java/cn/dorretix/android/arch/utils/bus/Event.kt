/*
 * Carries a message string plus an optional payload, null by default.
 */
package cn.dorretix.android.arch.utils.bus

class Event<T>(
    val message: String,
    val data: T? = null
)
