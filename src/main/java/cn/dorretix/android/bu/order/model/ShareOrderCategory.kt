/*
 * One share-order category, holding nested photo and product lists.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also gives this class a no-argument constructor on the
 * JVM.
 */
data class ShareOrderCategory(val categoryId: Long = 0L,
                              val categoryName: String = "",
                              val categoryHost: String = "",
                              val categoryImgUrl: String = "",
                              val photos: List<ShareOrderPhoto> = emptyList(),
                              val products: List<ShareOrderProductInfo> = emptyList()) : Serializable
