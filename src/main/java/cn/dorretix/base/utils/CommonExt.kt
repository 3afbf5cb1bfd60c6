package cn.dorretix.base.utils

import cn.dorretix.base.BaseApp
import java.util.Locale

/**
 * Rounds through a formatted string, for example 3.14159f.toFix(2) gives 3.14. The format uses
 * Locale.ROOT so the decimal separator is always a dot.
 */
fun Float.toFix(fix: Int) = String.format(Locale.ROOT, "%.${fix}f", this).toFloat()

fun Double.toFix(fix: Int) = String.format(Locale.ROOT, "%.${fix}f", this).toFloat()

/**
 * Needs BaseApp.sAppContext to be set before first use.
 */
val Int.dp get() = BaseApp.sAppContext.dp2px(this.toFloat())

val Float.dp: Int get() = BaseApp.sAppContext.dp2px(this)

val Int.sp get() = BaseApp.sAppContext.sp2px(this.toFloat())

val Float.sp: Int get() = BaseApp.sAppContext.sp2px(this)
