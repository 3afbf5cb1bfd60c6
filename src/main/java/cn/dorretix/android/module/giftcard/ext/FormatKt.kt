/*
 * Turns card amounts into display text through priceShow.
 */
package cn.dorretix.android.module.giftcard.ext

import cn.dorretix.android.base.utils.priceShow

/**
 * A card amount with at most two decimals and no trailing zeros: 500.00 -> "500", 99.5 -> "99.5".
 */
fun Float.formatPrice(): String = toDouble().priceShow()

/**
 * Both functions would otherwise compile to the same static formatPrice(float), so this one takes
 * another JVM name.
 */
@JvmName("formatPriceOf")
fun formatPrice(price: Float): String = price.formatPrice()
