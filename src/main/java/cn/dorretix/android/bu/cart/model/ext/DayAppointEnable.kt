/*
 * Reports enabled only when state is true and isStoreClose is false.
 */
package cn.dorretix.android.bu.cart.model.ext

import cn.dorretix.android.bu.cart.model.DayAppointEnable

val DayAppointEnable.enabled: Boolean get() = state && isStoreClose.not()
