/*
 * Extension helpers for View and TextView: showing and hiding the soft keyboard, a click listener
 * that ignores fast repeats, swapping one compound drawable while keeping the others, reading an
 * id's resource name, setting one side of relative padding, and visibility checks and toggles.
 * Most helpers read the view's current state and write back all of it with one value changed.
 * visibleOnScreen writes into one Rect shared at file level, so every call overwrites the same
 * object.
 */
package cn.dorretix.android.arch.ui.ext

import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 显示输入法
 */
fun View.showIME() {
    // Focus comes first so the keyboard targets this view; if there is no InputMethodManager,
    // nothing happens.
    requestFocus()
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.apply {
        showSoftInput(this@showIME, 0)
    }
}

/**
 * 隐藏输入法
 */
fun View.hideIME() {
    clearFocus()
    ContextCompat.getSystemService(context, InputMethodManager::class.java)?.apply {
        hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * This replaces any click listener already set on the view.
 */
fun View.debounceClick(debounceTime: Long = 500L, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // Ignored taps do not reset the time here, so the gap is measured from the last run:
            // with 500 ms, a run at 1000, a tap at 1300 is dropped and a tap at 1600 runs.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return
            } else {
                action()
            }
            lastClickTime = SystemClock.elapsedRealtime()
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    })
}

/**
 * 将图片绘制在文字之前
 */
fun TextView.drawStart(drawable: Drawable?) {
    // The current drawables are read back so only one side changes; passing null clears that side,
    // and each drawable is sized to its intrinsic bounds.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,
        compoundDrawables[1],
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * 将图片绘制在文字之后
 */
fun TextView.drawEnd(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawables[0],
        compoundDrawables[1],
        drawable,
        compoundDrawables[3]
    )
}

/**
 * 将图片绘制在文字之上
 */
fun TextView.drawTop(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawables[0],
        drawable,
        compoundDrawables[2],
        compoundDrawables[3]
    )
}

/**
 * 将图片绘制在文字之下
 */
fun TextView.drawBottom(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        compoundDrawables[0],
        compoundDrawables[1],
        compoundDrawables[2],
        drawable
    )
}

/**
 * For example, R.id.button_ok gives "button_ok"; the string "null" is returned for NO_ID or an id
 * with no resource entry, such as one from generateViewId.
 */
fun View.getIdName(): String {
    if (id == View.NO_ID) {
        return "null"
    } else {
        return try {
            resources.getResourceEntryName(this.id)
        } catch (e: Resources.NotFoundException) {
            "null"
        }
    }
}

/**
 * The other three sides keep their values, and start and end follow the layout direction.
 */
fun View.paddingStart(start: Int) {
    setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)
}

fun View.paddingEnd(end: Int) {
    setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)
}

fun View.paddingTop(top: Int) {
    setPaddingRelative(paddingStart, top, paddingEnd, paddingBottom)
}

fun View.paddingBottom(bottom: Int) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, bottom)
}

private val visibleRect = Rect()

/**
 * 获取本地是否可见
 * 注意：此方法只返回是否在 ViewParent 中可见。如果需要 确定是否可以真正在屏幕上看到它，
 * 可以使用此值，也可以使用[getGlobalVisibleRect]
 */
val View.visibleOnScreen: Boolean
    get() = getLocalVisibleRect(visibleRect) && (visibility == View.VISIBLE)

/**
 * 获取全局可见区域
 */
val View.globalVisibleRect: Rect
    get() = Rect().also {
        // Unlike visibleOnScreen, every read allocates a fresh Rect.
        getGlobalVisibleRect(it)
    }

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.goneIf(gone: Boolean) {
    // false always gives VISIBLE, never INVISIBLE.
    visibility = if (gone) View.GONE else View.VISIBLE
}
