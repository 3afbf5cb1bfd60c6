/*
 * Holds both values for the whole process: they can be read anywhere but set only through the two
 * setters, which store the given string as is.
 */
package cn.dorretix.android.base.utils

/**
 * Holds the user identifiers that crash reports and analytics are tagged with; "" when logged out.
 */
object AppCrashReportManager {
    var analyticsUserIdentifier = ""
        private set
    var crashReportIdentifier = ""
        private set

    fun setAppAnalyticsUserIdentifier(id: String) {
        analyticsUserIdentifier = id
    }

    fun setAppCrashReportIdentifier(id: String) {
        crashReportIdentifier = id
    }
}
