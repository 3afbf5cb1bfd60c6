/*
 * Gson deserializer that reads Float values loosely. Null, JSON null and empty strings become 0f.
 * JSON numbers and numeric strings are both parsed, so "1.25" and 1.25 each give 1.25f.
 */
package cn.dorretix.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class FloatConverter : JsonDeserializer<Float?> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): Float? {
        if (json == null || json.isJsonNull || json.asString.isNullOrEmpty()) {
            return 0f
        }
        if (json.isJsonPrimitive) {
            return when {
                // Doubles are narrowed to Float, so 0.1 comes back as the nearest float value.
                json.asJsonPrimitive.isNumber -> json.asFloat
                json.asJsonPrimitive.isString -> json.asFloat
                else -> throw JsonParseException("need a float but not in $json")
            }
        }
        throw JsonParseException("need a float but not in $json")
    }

}
