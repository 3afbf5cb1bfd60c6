/*
 * Outcome of a selection: the chosen items through onResult, or onCancel.
 */
package cn.dorretix.android.service.album.interfaces

interface OnResultCallbackListener<T> {
    fun onResult(result: ArrayList<T?>?)

    fun onCancel()
}
