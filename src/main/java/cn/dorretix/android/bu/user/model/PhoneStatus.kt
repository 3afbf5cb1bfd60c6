/*
 * Serializable snapshot of phone-change timing and order and preference flags; every field has a
 * default, so an empty instance reads as zero, empty and false.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class PhoneStatus(
    val changePhoneTimeSpan : Int = 0,      // 距离下次换手机时间间隔
    val nextChangePhoneTime: String = "",   // 预计下次换手机时间
    val hasUncompletedOrder: Boolean = false,       // 存在未完成订单
    val hasCompletedOrder: Boolean = false,         // 存在已完成的订单
    val hasUserPreferential: Boolean = false,       // 是否有用户优惠
    val canNextAction: Boolean = false,             // 是否能点下一步
    val hasChangePhoneInTimeLimit: Boolean = false  // 存在限定时间内换过机添加的数据
) : Serializable {}
