/*
 * Carries serializable coupon-selection state: the selected coupon id, a no-coupon flag, lists of
 * usable and used coupon ids, and an optional nested trial-calculation result.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

/**
 * The calcRes field defaults to null, so callers may leave out the trial result.
 */
data class SelectedCouponInfo(
        val combinationId: Int,
        val selectedCouponId: Long,
        val notUseCoupon: Boolean,
        val canUsedCouponIds: MutableList<Long>,
        val usedCouponIds: MutableList<Long>,
        val calcRes: CalcRes? = null
) : Serializable {

    /**
     * 试算结果
     *
     * @property shopId 门店编号
     * @property prodUids 商品编号
     */
    data class CalcRes(
            val dateStr: String?,
            val shopId: Long,
            val prodUids: MutableList<String>,
            val pkgRules: String
    ) : Serializable

}
