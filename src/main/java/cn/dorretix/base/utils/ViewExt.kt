/*
 * Extension functions on View and TextView that show or hide the soft keyboard along with focus,
 * drop clicks that come too soon after the last accepted one, swap one compound drawable while
 * keeping the rest, read a view id's resource entry name, and set start padding. The functions do
 * not depend on each other. The only state is the last click time, which is kept inside each
 * debounced listener.
 */
package cn.dorretix.base.utils

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * View的相关扩展函数.
 */

/**
 * 获得焦点显示键盘
 */
fun View.showIME(){
    this.requestFocus()
    // getSystemService can return null, and the safe call then skips showing the keyboard.
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.showSoftInput(this, 0)
}

/**
 * 清除焦点隐藏键盘
 */
fun View.hideIME(){
    this.clearFocus()
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
       * 防抖点击, 针对所有点击事件有效
       */
fun View.clickWithDebounce(debounceTime: Long = 500L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        // Each listener object has its own timestamp, so each view debounces on its own.
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            // With the 500 ms default, an accepted click at 1000 followed by a click at 1300 gives
            // 300 < 500, so the second click is dropped. A dropped click returns before the
            // timestamp is updated, so the window is always measured from the last accepted click.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) {
                //防抖, 点击间隔不宜太快, 默认500ms
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            } else {
                action.invoke()
            }
            // The time is read after the action runs, so a slow action pushes the window later.
            lastClickTime = SystemClock.elapsedRealtime()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}

fun TextView.drawStart(drawable: Drawable?) {
    // Index 1 (top) and index 3 (bottom) are passed through unchanged, so only the first slot is
    // replaced.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

fun TextView.drawEnd(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], drawable, compoundDrawables[3])
}

fun TextView.drawTop(drawable: Drawable?) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], drawable, compoundDrawables[2], compoundDrawables[3])
}

//view的id 转 id name
fun View.getIdName(): String {
    // A view with no id and an id with no resource entry both give the literal string "null".
    if (id == View.NO_ID) {
        return "null"
    }
    return try {
        resources.getResourceEntryName(id)
    } catch (e: Resources.NotFoundException) {
        "null"
    }
}

/**
 *  从开始起点处向右边增加padding
 * */
fun View.paddingStartPx(start:Int){
    // The relative setter keeps the current top, end and bottom padding.
    this.setPaddingRelative(start,this.paddingTop,this.paddingEnd,this.paddingBottom)
}
