/*
 * Serializable holder for a single nullable url string.
 */
package cn.dorretix.order.model

import java.io.Serializable

class UpYunResult(
        val url: String?)
    : Serializable
