/*
 * Forms a tree of refund reasons: each node keeps its parent id and a nullable list of children.
 */
package cn.dorretix.order.model

import java.io.Serializable

class RefundReason(val id: Long, val option: String?, val parent: Long, val children: List<RefundReason>?) : Serializable
