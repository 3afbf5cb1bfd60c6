/*
 * Holds shared DateTimeFormatter patterns with String and java.time extensions that parse and
 * format through them, plus a weekday lookup that maps a LocalDate to a string resource via the
 * application context. Each parser uses the same formatter as its matching formatter.
 */
package cn.dorretix.android.base.utils

import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 *   <p>
 *       日期相关常量以及扩展方法.
 *       日期解析       <br/>日期格式化       <br/>获取日期
 *   </p>
 *
 */
val YMD_HMS_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
/**
 * These immutable formatters are shared by every caller; each field is fixed-width and HH is the
 * 0–23 hour, so "09:05" parses with HM_FORMATTER but "9:05" does not.
 */
val YMD_HM_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
val YMD_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
val YMD_DOT_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
val HM_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")
val HMS_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss")
val YMD_HM_FORMATTER_CN: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH:mm")
val YMD_FORMATTER_CN: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日")

/**
 * 日期解析
 */
fun String.parseYmdHms(): LocalDateTime = LocalDateTime.parse(this, YMD_HMS_FORMATTER)
/**
 * A mismatched string throws DateTimeParseException instead of returning null, so callers parsing
 * free-form text must catch it.
 */
fun String.parseYmdHm(): LocalDateTime = LocalDateTime.parse(this, YMD_HM_FORMATTER)
fun String.parseYmd(): LocalDate = LocalDate.parse(this, YMD_FORMATTER)
fun String.parseHm(): LocalTime = LocalTime.parse(this, HM_FORMATTER)
fun String.parseHms(): LocalTime = LocalTime.parse(this, HMS_FORMATTER)

/**
 * 日期格式化
 */
fun LocalDateTime.toYmdHms(): String = format(YMD_HMS_FORMATTER)
/**
 * A shorter pattern drops fields, so toHm turns 14:30:59 into "14:30" and parsing that back loses
 * the seconds.
 */
fun LocalDateTime.toYmfHm(): String = format(YMD_HM_FORMATTER)
fun LocalDate.toYmd(): String = format(YMD_FORMATTER)
fun LocalTime.toHm(): String = format(HM_FORMATTER)
fun LocalTime.toHms(): String = format(HMS_FORMATTER)

/**
 * 根据日期获取当前星期
 */

fun LocalDate.getWeekdayName(): String = BaseApp.APP_CONTEXT.getString(
    when (this.dayOfWeek) {
        // The when covers all seven DayOfWeek values, so it needs no else branch; the text comes
        // from BaseApp.APP_CONTEXT resources, so it follows that context's locale.
        DayOfWeek.MONDAY -> R.string.base_monday
        DayOfWeek.TUESDAY -> R.string.base_tuesday
        DayOfWeek.WEDNESDAY -> R.string.base_wednesday
        DayOfWeek.THURSDAY -> R.string.base_thursday
        DayOfWeek.FRIDAY -> R.string.base_friday
        DayOfWeek.SATURDAY -> R.string.base_saturday
        DayOfWeek.SUNDAY -> R.string.base_sunday
    }
)
