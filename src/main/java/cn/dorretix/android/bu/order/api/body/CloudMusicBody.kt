package cn.dorretix.android.bu.order.api.body

import java.io.Serializable

//获取彩蛋音乐
class CloudMusicBody(
    val orderNum :  String,
    val productId: Long,  //商品id
    val saleSkuId: Long
) : Serializable
