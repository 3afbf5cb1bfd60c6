/*
 * Builds an MD5 request signature from a parameter map. Keys are sorted, each non-empty key is
 * joined to its non-empty value, and the joined text is hashed by encryptMD5 and written as
 * uppercase hex by byte2hex. sortJsonKeys is separate: it reparses a JSON string and rebuilds it
 * with object keys in ascending order at every depth. sortJsonObject and sortJsonArray call each
 * other to do this, and array element order is kept.
 */
package cn.dorretix.android.base.http.utils

import cn.dorretix.android.arch.utils.Logger
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.util.Locale
import java.util.TreeMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object SignUtil {

    @Throws(IOException::class)
    fun signRequest(params: MutableMap<String, String>): String? {
        val array = params.keys.toTypedArray()
        // Keys sort in natural String order, so uppercase comes before lowercase. For example,
        // {b=2, a=1} joins as "a1b2".
        array.sort()
        val stringBuilder = StringBuilder()
        for (key in array) {
            var value = params[key]
            if (!key.isNullOrEmpty()) {
                // A null or empty value drops the whole pair, so that key adds nothing to the
                // signed text.
                if (value?.isNotEmpty() == true) {
                    stringBuilder.append(key).append(value)
                }
            }
        }
        Logger.e("签名排序结果：$stringBuilder")
        val bytes = encryptMD5(stringBuilder.toString())
        return if (bytes != null) byte2hex(bytes) else null
    }

    @Throws(IOException::class)
    fun encryptMD5(data: String): ByteArray? {
        return try {
            val md = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes as UTF-8 by default, so non-ASCII values hash as their
            // UTF-8 bytes.
            md.digest(data.toByteArray())
        } catch (e: GeneralSecurityException) {
            throw IOException(e.toString())
        }
    }

    fun byte2hex(bytes: ByteArray): String {
        val sign = StringBuilder()
        for (aByte in bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
            // "ffffffff".
            var hex = Integer.toHexString(aByte.toInt() and 0xFF)
            // A lone digit such as "a" for 0x0A is padded to "0a". Each byte then gives two
            // characters, 32 in all for an MD5 digest.
            if (hex.length == 1) {
                sign.append("0")
            }
            sign.append(hex)
        }
        return sign.toString().uppercase(Locale.ROOT)
    }

    fun sortJsonKeys(jsonString: String): String {
        try {
            // A top-level scalar, such as a number or a quoted string, falls to else and is
            // returned unchanged.
            when (val jsonObject = JSONTokener(jsonString).nextValue()) {
                is JSONObject -> {
                    return sortJsonObject(jsonObject).toString()
                }

                is JSONArray -> {
                    return sortJsonArray(jsonObject).toString()
                }

                else -> return jsonString
            }
        } catch (e: JSONException) {
            // Malformed JSON is logged here, and the original string is returned below.
            e.printStackTrace()
        }
        return jsonString
    }

    private fun sortJsonObject(jsonObject: JSONObject): JSONObject {
        val sortedJsonObject = JSONObject()
        // The TreeMap holds keys in ascending order, and the second loop inserts them in that
        // order.
        val sortedKeys = TreeMap<String, Any>()
        for (key in jsonObject.keys()) {
            val value = jsonObject.opt(key)
            if (value is JSONObject) {
                sortedKeys[key] = sortJsonObject(value)
            } else if (value is JSONArray) {
                sortedKeys[key] = sortJsonArray(value)
            } else {
                sortedKeys[key] = value
            }
        }

        for (key in sortedKeys.keys) {
            try {
                sortedJsonObject.put(key, sortedKeys[key])
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return sortedJsonObject
    }

    private fun sortJsonArray(jsonArray: JSONArray): JSONArray {
        val sortedJsonArray = JSONArray()
        // Elements keep their positions; only nested objects get their keys sorted.
        for (i in 0 until jsonArray.length()) {
            val value = jsonArray.opt(i)
            if (value is JSONObject) {
                sortedJsonArray.put(sortJsonObject(value))
            } else if (value is JSONArray) {
                sortedJsonArray.put(sortJsonArray(value))
            } else {
                sortedJsonArray.put(value)
            }
        }

        return sortedJsonArray
    }

}
