/*
 * Serializable add-on service entry nested in ProductGroup's services list.
 */
package cn.dorretix.android.bu.product.api.body

import java.io.Serializable

class ProductGroupService(

    // 服务id
    val serviceId: Long,

    // 服务人数
    val peopleNum: Int,

    // 服务个数
    val num: Int

) : Serializable
