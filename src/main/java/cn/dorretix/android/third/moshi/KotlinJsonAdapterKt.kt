/*
 * Exposes the Kotlin Metadata class and one shared ABSENT_VALUE object as static fields.
 */
package cn.dorretix.android.third.moshi

import kotlin.Metadata

@JvmField
internal val KOTLIN_METADATA: Class<Metadata> = Metadata::class.java

@JvmField
internal val ABSENT_VALUE = Any()
