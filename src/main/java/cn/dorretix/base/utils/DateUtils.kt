/*
 * Parses and formats the server's date strings with the shared formatters, and adds String and
 * LocalDateTime extensions that route through them.
 */
package cn.dorretix.base.utils

import cn.dorretix.android.base.utils.HM_FORMATTER
import cn.dorretix.android.base.utils.YMD_FORMATTER
import cn.dorretix.android.base.utils.YMD_HMS_FORMATTER
import cn.dorretix.android.base.utils.getWeekdayName as weekdayName
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Date patterns and parsing of the server's date texts; the patterns are the program's
 * (cn.dorretix.android.base.utils Date.kt). Parsing throws on text that does not match.
 */
object DateUtils {
    /**
     * These fields alias the shared formatters, so both sets always match.
     */
    val YMD_DATE_FORMATTER: DateTimeFormatter = YMD_FORMATTER
    val YMD_HM_FORMATTER: DateTimeFormatter = cn.dorretix.android.base.utils.YMD_HM_FORMATTER
    val DATE_TIME_FORMATTER: DateTimeFormatter = YMD_HMS_FORMATTER

    fun hm2LocalTime(hm: String): LocalTime = LocalTime.parse(hm, HM_FORMATTER)

    fun ymd2LocalDate(ymd: String): LocalDate = LocalDate.parse(ymd, YMD_DATE_FORMATTER)

    fun ymdhm2LocalDateTime(ymdhm: String): LocalDateTime = LocalDateTime.parse(ymdhm, YMD_HM_FORMATTER)

    /**
     * A null text also throws, even though the parameter is nullable.
     */
    fun toLocalDateTime(text: String?): LocalDateTime = LocalDateTime.parse(text, DATE_TIME_FORMATTER)

    fun formatted(time: LocalDateTime): String = time.format(DATE_TIME_FORMATTER)

    /**
     * Delegates to the shared getWeekdayName, imported as weekdayName because this method has the
     * same name.
     */
    fun getWeekdayName(date: LocalDate): String = date.weekdayName()
}

/**
 * Both extensions delegate to DateUtils, so parsing and formatting both use DATE_TIME_FORMATTER.
 */
fun String.toLocalDateTime() = DateUtils.toLocalDateTime(this)

fun LocalDateTime.formatted() = DateUtils.formatted(this)
