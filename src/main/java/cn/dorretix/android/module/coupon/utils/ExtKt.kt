/*
 * Turns a Coupon's template type or status into display text and label icons by looking up Android
 * resources. Each function is a when over one field and returns null for any value it does not
 * list, so callers must handle a missing label. The text functions pass the discount through
 * discountShow into format strings, while the drawable functions only pick an icon.
 */
package cn.dorretix.android.module.coupon.utils

import android.content.Context
import android.graphics.drawable.Drawable

import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.utils.discountShow
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.module.coupon.R

fun Coupon.typeName(context: Context): String? {
    // The template is nullable, and a null template falls to the else branch, so the result is
    // null rather than an exception.
    return when (template?.type) {
        Coupon.CouponType.DISCOUNT_COUPON -> resString(
            context,
            R.string.coupon_format_type_discount,
            discountShow(discount)
        )
        Coupon.CouponType.DECREASE_COUPON -> resString(
            context,
            R.string.coupon_format_type_decrease,
            discountShow(discount)
        )
        // Repair and print coupons show the discount only when it is positive. A discount of 0 or
        // less picks the plain name string, which takes no format argument.
        Coupon.CouponType.DS_REPAIR ->
            if (discount > 0)
                resString(context, R.string.coupon_type_ds_repair_discount,
                    discountShow(discount)
                )
            else
                resString(context, R.string.coupon_type_ds_repair)
        Coupon.CouponType.DS_PRINT ->
            if (discount > 0)
                resString(context, R.string.coupon_type_ds_print_discount,
                    discountShow(discount)
                )
            else
                resString(context, R.string.coupon_type_ds_print)
        // Product coupons never include a discount in their label.
        Coupon.CouponType.PRODUCT_COUPON -> resString(context, R.string.coupon_type_product)
        else -> null
    }
}

fun Coupon.typeLabelDrawable(context: Context): Drawable? {
    return when (template?.type) {
        // The three generic coupon types share one label icon. Only repair and print have icons of
        // their own.
        Coupon.CouponType.DISCOUNT_COUPON,
        Coupon.CouponType.DECREASE_COUPON,
        Coupon.CouponType.PRODUCT_COUPON ->
            resDrawable(context, R.drawable.coupon_ic_label_coupon)
        Coupon.CouponType.DS_REPAIR ->
            resDrawable(context, R.drawable.coupon_ic_label_repair)
        Coupon.CouponType.DS_PRINT ->
            resDrawable(context, R.drawable.coupon_ic_label_print)
        else -> null
    }
}

fun Coupon.statusName(context: Context): String? {
    // Unlike typeName, this switches on status directly. Each listed status maps to its own
    // string, and any other value returns null.
    return when (status) {
        Coupon.CouponStatus.ACTIVATED ->
            resString(context, R.string.coupon_state_activated)
        Coupon.CouponStatus.INACTIVATED ->
            resString(context, R.string.coupon_state_inactivated)
        Coupon.CouponStatus.UNUSED ->
            resString(context, R.string.coupon_state_unused)
        Coupon.CouponStatus.USED ->
            resString(context, R.string.coupon_state_used)
        Coupon.CouponStatus.ABOLISHED ->
            resString(context, R.string.coupon_state_abolished)
        Coupon.CouponStatus.EXPIRED ->
            resString(context, R.string.coupon_state_expired)
        else -> null
    }
}

/**
 * Only used, abolished and expired get a status icon. Activated, inactivated and unused coupons
 * return null here.
 */
fun Coupon.invalidStatusDrawable(context: Context): Drawable? {
    return when (status) {
        Coupon.CouponStatus.USED ->
            resDrawable(context, R.drawable.coupon_ic_coupon_status_used)
        Coupon.CouponStatus.ABOLISHED ->
            resDrawable(context, R.drawable.coupon_ic_coupon_status_abolished)
        Coupon.CouponStatus.EXPIRED ->
            resDrawable(context, R.drawable.coupon_ic_coupon_status_expired)
        else -> null
    }
}
