/*
 * Wraps Timber behind short static-style calls. init plants one tree chosen by environment. After
 * that, each v/d/i/w/e overload forwards its message, format args and throwable unchanged to the
 * same Timber level. In the product environment the planted tree drops every entry. Otherwise
 * logcat receives each entry under the tag "<appName> -->". Calls made before init reach no tree
 * planted here. Calling init again plants another tree, so entries are written once per planted
 * tree.
 */
package cn.dorretix.android.arch.utils

import timber.log.Timber

object Logger {

    /**
     * Initialize [Timber].
     * @param appName name used as the log tag prefix.
     * @param isProductEnv is a product environment boolean param.
     */
    fun init(appName: String, isProductEnv: Boolean) {
        this.appName = appName
        Timber.plant(
            if (isProductEnv) ReportTree("$appName -->")
            else DebugTagTree("$appName -->")
        )
    }

    private lateinit var appName: String

    private class ReportTree(private val appTag: String) : Timber.Tree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Logs are discarded in the product environment.
        }
    }

    private class DebugTagTree(private val appTag: String) : Timber.DebugTree() {

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // Passing appTag instead of tag replaces Timber's class-derived tag, so every line
            // from the app shares one tag.
            super.log(priority, appTag, message, t)
        }

    }

    fun v(msg: String, vararg args: Any?) = Timber.v(msg, *args)
    fun v(t: Throwable) = Timber.v(t)
    fun v(t: Throwable, msg: String, vararg args: Any?) = Timber.v(t, msg, *args)

    fun d(msg: String, vararg args: Any?) = Timber.d(msg, *args)
    fun d(t: Throwable) = Timber.d(t)
    fun d(t: Throwable, msg: String, vararg args: Any?) = Timber.d(t, msg, *args)

    fun i(msg: String, vararg args: Any?) = Timber.i(msg, *args)
    fun i(t: Throwable) = Timber.i(t)
    fun i(t: Throwable, msg: String, vararg args: Any?) = Timber.i(t, msg, *args)

    fun w(msg: String, vararg args: Any?) = Timber.w(msg, *args)
    fun w(t: Throwable) = Timber.w(t)
    fun w(t: Throwable, msg: String, vararg args: Any?) = Timber.w(t, msg, *args)

    fun e(msg: String, vararg args: Any?) = Timber.e(msg, *args)
    fun e(t: Throwable) = Timber.e(t)
    fun e(t: Throwable, msg: String, vararg args: Any?) = Timber.e(t, msg, *args)

}
