/*
 * Keeps a map from error code to message in memory and persists it as JSON under one KV key. The
 * getter loads and normalizes it lazily, and the setter replaces it and stores it.
 * ErrorToastInterceptor reads it to override server messages.
 */
package cn.dorretix.android.base.http.error

import cn.dorretix.android.arch.utils.store.KV
import cn.dorretix.android.base.utils.MoshiUtils

import com.squareup.moshi.Types

object ErrorMsgCask {

    private const val KEY_ERROR_MESSAGES = "key_error_messages"

    @Volatile
    var errorMsgList: Map<String, String> = emptyMap()
        get() {
            // An empty map counts as not loaded, so every read parses KV again until a non-empty
            // map is cached.
            if (field.isNotEmpty()){
                return field
            }
            val errorMsgStr = KV.get(KEY_ERROR_MESSAGES, "")
            if (errorMsgStr.isEmpty()) {
                return emptyMap()
            }
            MoshiUtils.SINGLETON.adapter<Map<String, String>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    String::class.java
                )
            )
                .fromJson(errorMsgStr)
                ?.let {
                    field = it.entries.associate { entry ->
                        var key = entry.key.trim()
                        // error codes given in hex (0x...) are converted to decimal keys
                        val errorCodeRegex = "^0[xX][0-9a-fA-F]+$".toRegex()
                        if (errorCodeRegex.matches(key)) {
                            // Example: "0x1A" loses its prefix, parses as 26 and becomes key "26",
                            // so it matches the decimal codes in responses.
                            key = key.substring(2).toLong(16).toString()
                        }
                        key to entry.value
                    }
                    return field
                }

            return emptyMap()
        }
        set(value) {
            // Keys are kept as given here; trimming and hex conversion apply only when the getter
            // loads from KV.
            field = value

            val data = MoshiUtils.SINGLETON.adapter<Map<String, String>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    String::class.java
                )
            )
                .toJson(field)
            KV.edit { putString(KEY_ERROR_MESSAGES, data) }
        }
}
