/*
 * Bundles a GongGeService list with two counts that default to zero.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class JxjyService(
	val gongGeService: List<GongGeService> = emptyList(),
	val jxjyNum: Int = 0,
	val jxjyPeopleNum: Int = 0,
) : Serializable
