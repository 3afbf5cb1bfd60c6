/*
 * Does money comparisons and arithmetic on BigDecimal, taking either BigDecimal values or numeric
 * strings. Null BigDecimal arguments become zero through null2Zero before any operation. Every
 * arithmetic result is rounded to a scale, by default 2 places with HALF_UP. formatMoney applies
 * the same rounding and returns the text.
 */
package cn.dorretix.android.base.utils

import java.math.BigDecimal

/**
 * 金额计算工具类
 *
 */
object MoneyCalculateUtils {
    //大于比较 （比较a是否比b大）
    fun isBigger(a: String, b: String): Boolean {
        if (a.isNullOrBlank() || b.isNullOrBlank()) return false
        val sizeOf =
            null2Zero(a.toBigDecimal()).compareTo(null2Zero(b.toBigDecimal()))
        // compareTo ignores scale, so isBigger("2.50", "2.5") gets 0 and returns false; blank
        // input returns false before any parsing.
        return when (sizeOf) {
            -1 -> false
            0 -> false
            1 -> true
            else -> false
        }
    }

    //大于比较 （比较a是否比b大）
    fun isBigger(a: BigDecimal?, b: BigDecimal?): Boolean {
        val sizeOf =
            null2Zero(a).compareTo(null2Zero(b))
        return when (sizeOf) {
            -1 -> false
            0 -> false
            1 -> true
            else -> false
        }
    }

    //大于等于比较 （比较a是否大于等于b）
    fun isBiggerOrEqual(a: String, b: String): Boolean {
        // There is no blank check here, so an empty string reaches toBigDecimal, which throws
        // NumberFormatException.
        val sizeOf =
            null2Zero(a.toBigDecimal()).compareTo(null2Zero(b.toBigDecimal()))
        return when (sizeOf) {
            -1 -> false
            0 -> true
            1 -> true
            else -> false
        }
    }

    //大于等于比较 （比较a是否大于等于b）
    fun isBiggerOrEqual(a: BigDecimal, b: BigDecimal): Boolean {
        val sizeOf =
            null2Zero(a).compareTo(null2Zero(b))
        return when (sizeOf) {
            -1 -> false
            0 -> true
            1 -> true
            else -> false
        }
    }

    fun multiply(
        a: String,
        key: String,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): BigDecimal {
        // The exact product is rounded afterwards, e.g. "1.005" times "1" is 1.005 and becomes
        // 1.01 with the defaults.
        return null2Zero(a.toBigDecimal()).multiply(
            null2Zero(
                key.toBigDecimal()
            )
        ).setScale(scale, roundingMode)
    }

    fun multiply(
        a: BigDecimal?,
        key: BigDecimal?,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): BigDecimal {
        return null2Zero(a).multiply(null2Zero(key)).setScale(scale, roundingMode)
    }

    fun divide(
        a: String?,
        key: String?,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): BigDecimal {
        // Rounding happens during the division, so "10" divided by "3" gives 3.33; a zero divisor
        // makes BigDecimal.divide throw ArithmeticException.
        return null2Zero(BigDecimal(a)).divide(
            null2Zero(
                BigDecimal(key)
            ), scale, roundingMode
        )
    }

    fun divide(
        a: BigDecimal?,
        key: BigDecimal?,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): BigDecimal {
        // A null key becomes zero here, so the call throws ArithmeticException rather than
        // returning a value.
        return null2Zero(a).divide(null2Zero(key), scale, roundingMode)
    }

    fun BigDecimal.formatMoney(
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): String {
        // For example 2.345 formats as "2.35" and 5 as "5.00".
        return this.setScale(scale, roundingMode).toString()
    }

    fun add(
        a: BigDecimal?,
        b: BigDecimal?,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): BigDecimal {
        return null2Zero(a).add(null2Zero(b)).setScale(scale, roundingMode)
    }

    fun sub(
        a: BigDecimal?,
        b: BigDecimal?,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): BigDecimal {
        // With the defaults, sub(3.456, null) gives 3.456 rounded to 3.46.
        return null2Zero(a).subtract(null2Zero(b)).setScale(scale, roundingMode)
    }

    fun sub(
        a: String?,
        b: String?,
        scale: Int = 2,
        roundingMode: Int = BigDecimal.ROUND_HALF_UP,
    ): BigDecimal {
        return null2Zero(BigDecimal(a)).subtract(null2Zero(BigDecimal(b)))
            .setScale(scale, roundingMode)
    }

    fun null2Zero(p: BigDecimal?): BigDecimal {
        // Every nullable BigDecimal path in this object goes through here, so a missing amount
        // counts as zero.
        return p ?: BigDecimal.ZERO
    }
}
