package cn.dorretix.android.module.product.utils

import java.time.LocalDate

/**
 * The day a user last saw the pop-up image of a product detail (kept as JSON in
 * ProductDetailImgDialogCask).
 */
data class UserShowProductImgState(
    val userId: Long,
    val productCategoryId: Long,
    val showDate: LocalDate
)

/**
 * The day a user last saw the pop-up image of a package detail.
 */
data class UserShowPackageImgState(
    val userId: Long,
    val packageId: Long,
    val showDate: LocalDate
)
