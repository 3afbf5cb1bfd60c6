/*
 * Formats phones, prices and discounts for display and rounds floats, going through decimal
 * strings so binary float noise doesn't show.
 */
package cn.dorretix.android.base.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Masks the middle four digits of an 11-digit phone number: 138****5678.
 */
fun String.hiddenPhone(): String = if (length == 11) replaceRange(3, 7, "****") else this

/**
 * Both forms compile to the same static signature, so the Java name differs.
 */
@JvmName("hiddenPhoneOf")
fun hiddenPhone(phone: String): String = phone.hiddenPhone()

/**
 * A price with at most two decimals and no trailing zeros: 12.50 -> "12.5", 12.00 -> "12".
 */
fun Double.priceShow(): String =
    BigDecimal(toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

@JvmName("priceShowOf")
fun priceShow(price: Double): String = price.priceShow()

/**
 * A discount (rate or amount) without trailing zeros: 8.50 -> "8.5".
 */
fun discountShow(discount: Float): String = BigDecimal(discount.toString()).stripTrailingZeros().toPlainString()

/**
 * Locale.ROOT keeps the dot separator that toFloat needs; 3.14159f with fix 2 gives 3.14f.
 */
fun Float.toFix(fix: Int): Float = String.format(Locale.ROOT, "%.${fix}f", this).toFloat()

/**
 * HALF_UP on the decimal string: 2.345f gives 2.35f.
 */
fun Float.round(scale: Int): Float = BigDecimal(toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()
