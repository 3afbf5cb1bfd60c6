package cn.dorretix.android.module.product.model

import cn.dorretix.android.bu.product.model.ProductRetailSku

import java.io.Serializable

/**
 * 当前对象仅保存一个package下的其中一个 SubPackage 的信息
 */
data class SubPackageSkuVisible(
    val subPackageId: Long = 0,
    val subPackageSkuList: List<ProductRetailSku> = listOf(),
) : Serializable
