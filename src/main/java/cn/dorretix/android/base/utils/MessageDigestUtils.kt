/*
 * Computes lowercase or uppercase hex MD5 digests of strings.
 */
package cn.dorretix.android.base.utils

import java.security.MessageDigest

object MessageDigestUtils {
    /**
     * Hex MD5 of the UTF-8 bytes of text.
     */
    fun md5(text: String, upperCase: Boolean = false): String {
        // Each byte formats as two hex digits, so the result is always 32 characters; byte -1
        // gives "ff".
        val hex = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return if (upperCase) hex.uppercase() else hex
    }
}

fun String.md5(): String = MessageDigestUtils.md5(this)
