/*
 * Pairs an order keyword and a refund keyword, either of which may be null.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * Java serialization of an instance also needs each non-null keyword to be Serializable.
 */
data class ConfigKeyword(
        val orderKeyword: OrderKeyword?,
        val refundKeyword: RefundKeyword?
) : Serializable
