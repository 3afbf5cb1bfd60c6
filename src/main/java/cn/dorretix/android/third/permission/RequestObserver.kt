/*
 * Callback that receives whether the requested permission was granted.
 */
package cn.dorretix.android.third.permission

interface RequestObserver {
    fun onResult(isGranted: Boolean)
}
