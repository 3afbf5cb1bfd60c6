/*
 * Contract for a push implementation that registers with a Context.
 */
package cn.dorretix.android.third.push

import android.content.Context

interface PushInterface {

    fun register(context: Context)

}
