/*
 * Extensions on Shop that parse its comma-separated location, format its appointment hours and
 * compare its business start date with a given day.
 */
package cn.dorretix.android.bu.store.model.ext

import cn.dorretix.android.arch.utils.REGEX_SEPARATOR_COMMA
import cn.dorretix.android.bu.store.model.Shop
import java.time.LocalDate

fun Shop.latLang(): Pair<Double, Double> {
    if (storeLocation.isEmpty()) {
        return 0.0 to 0.0
    }

    val (latStr, langStr) = storeLocation.split(REGEX_SEPARATOR_COMMA, limit = 2)
    // The part after the comma goes first in the pair; a missing comma or a non-numeric part
    // throws.
    return langStr.toDouble() to latStr.toDouble()
}

fun Shop.openTime(): String = buildString {
    // Both times need at least five characters, or the result stays blank; "09:00:00" and
    // "18:30:00" give "09:00-18:30".
    if (startAppointmentTime.length < 5 || stopAppointmentTime.length < 5) {
        return@buildString
    }

    append(startAppointmentTime.substring(0, 5))
        .append('-')
        .append(stopAppointmentTime.substring(0, 5))
}

val Shop.tobeOpened: Boolean
    get() = !isDateOpened(LocalDate.now())

fun Shop.isDateOpened(localDate: LocalDate): Boolean {
    // A null start date counts as opened; otherwise the shop is opened when its start date is on
    // or before localDate.
    return startBusiness?.toLocalDate()?.isAfter(localDate)
        ?.not() ?: true
}
