/*
 * Holds one order's seven integer scores and a free-text note; isShare is an Int rather than a
 * Boolean, so callers pass a number.
 */
package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

class NPSBody(
    val orderNum: String,
    val npsAll:Int,
    val npsReceptionist:Int,
    val npsCameraman :Int,
    val npsDresser:Int,
    val npsRetoucher :Int,
    val retoucherCommunication:Int ,
    val retoucherResponse:Int,
    val npsNote :String,
    val isShare:Int //  0表示不分享 1表示分享
) : Serializable
