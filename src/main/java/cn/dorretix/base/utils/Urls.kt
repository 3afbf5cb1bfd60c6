/*
 * Holds two base address constants as compile-time strings, and each of them ends with a slash.
 */
package cn.dorretix.base.utils

/**
 * Base URLs of the older app's services: the API gateway the program also calls
 * (cn.dorretix.android.base.http.RETROFIT) and the CDN of its images and app config.
 */
object Urls {
    const val BASE_APP_URL = "https://api-gateway.studio.example/"
    const val BASE_CDN_URL = "https://cdn.studio.example/"
}
