/*
 * Serializable wrapper holding a single integer count.
 */
package cn.dorretix.order.model

import java.io.Serializable

class EventSubmittedCount(val count: Int): Serializable
