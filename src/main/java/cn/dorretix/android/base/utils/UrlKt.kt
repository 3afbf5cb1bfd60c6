/*
 * URL helpers: UTF-8 form encoding and decoding, and appending the user's xStreamId query
 * parameter.
 */
package cn.dorretix.android.base.utils

import cn.dorretix.android.base.cask.UserCertCask
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Form encoding turns a space into "+", so "a b&c" gives "a+b%26c".
 */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

@JvmName("urlEncodeOf")
fun urlEncode(url: String): String = url.urlEncode()

fun String.urlDecode(): String = URLDecoder.decode(this, "UTF-8")

/**
 * Appends the user's xStreamId only when the URL has none yet and the user has a token.
 */
fun String.getUrlAppendXStreamId(): String = if (!contains("xStreamId=") && UserCertCask.xStreamId.isNotEmpty()) {
    // Uses "&" once a query exists: "/p?x=1" becomes "/p?x=1&xStreamId=" followed by the id.
    this + (if (contains("?")) "&" else "?") + "xStreamId=${UserCertCask.xStreamId}"
} else {
    this
}

val String.urlAppendXStreamId: String
    @JvmName("urlAppendXStreamIdOf") get() = getUrlAppendXStreamId()
