package cn.dorretix.android.third.moshi

/**
 * Moshi's reflective factory for Kotlin classes (constructor parameters, defaults, nullability).
 */
typealias KotlinJsonAdapterFactory = com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
