/*
 * StringUtils holds shared date formatters and distance text helpers. Each formatter is built
 * once, on first use of the object, from a pattern string resource read through
 * BaseApp.sAppContext, so that context must be set before any member is touched. The distance
 * helpers take meters and show whole meters below 1000, otherwise kilometers with one decimal.
 */
package cn.dorretix.booking.utils

import cn.dorretix.base.BaseApp
import cn.dorretix.base.utils.refString
import cn.dorretix.booking.R
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import java.time.format.DateTimeFormatter

object StringUtils {

    /**
     * Reading the pattern from resources lets its text vary by locale.
     */
    val YEAR_SHOW_FORMATTER = DateTimeFormatter.ofPattern(refString(BaseApp.sAppContext, R.string.booking_format_year))

    val MONTH_SHOW_FORMATTER = DateTimeFormatter.ofPattern(refString(BaseApp.sAppContext, R.string.booking_format_month))

    val YM_SHOW_FORMATTER = DateTimeFormatter.ofPattern(refString(BaseApp.sAppContext, R.string.booking_format_year_month1))

    val MD_SHOW_FORMATTER = DateTimeFormatter.ofPattern(refString(BaseApp.sAppContext, R.string.booking_format_month_day))

    /** 月日 时分 */
    val MD_HM_SHOW_FORMATTER = DateTimeFormatter.ofPattern(refString(BaseApp.sAppContext, R.string.booking_format_day_time))

    val YMD_SHOW_FORMATTER = DateTimeFormatter.ofPattern(refString(BaseApp.sAppContext, R.string.booking_format_date))

    /**
     * 计算两点间距离
     */
    fun formatDistance(latA: Double, lonA: Double, latB: Double, lonB: Double): String {
        // AMap returns the straight-line distance in meters, which the Float overload then
        // formats.
        val v = AMapUtils.calculateLineDistance(LatLng(latA, lonA), LatLng(latB, lonB))
        return formatDistance(v)
    }

    fun formatDistance(v: Float): String {
        // For example 850.4 gives "850 M" and 1530 gives "1.5 KM"; 999.6 rounds to "1000 M"
        // because the check runs before rounding.
        return if (v < 1000) {
            String.format("%.0f M", v)
        } else {
            String.format("%.1f KM", v / 1000.0f)
        }

    }

    /**
     * Same thresholds and rounding as formatDistance, with a fixed prefix before the number.
     */
    fun formatCurDistance(v: Float): String {
        return if (v < 1000) {
            String.format("距离%.0f M", v)
        } else {
            String.format("距离%.1f KM", v / 1000.0f)
        }
    }
}
