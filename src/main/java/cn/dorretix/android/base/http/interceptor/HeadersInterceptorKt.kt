/*
 * Decodes Base64 text with Android's DEFAULT flags into a UTF-8 string.
 */
@file:JvmName("HeadersInterceptorKt")

package cn.dorretix.android.base.http.interceptor

import android.util.Base64

import java.nio.charset.Charset

fun String.decode(): String = Base64.decode(this, Base64.DEFAULT).toString(Charset.forName("UTF-8"))
