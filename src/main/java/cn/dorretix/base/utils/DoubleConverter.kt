/*
 * Gson deserializer that reads Double values loosely. Null, JSON null and empty strings become
 * 0.0. JSON numbers and numeric strings are both parsed, so "2.5" and 2.5 each give 2.5.
 */
package cn.dorretix.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class DoubleConverter : JsonDeserializer<Double?> {
    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): Double? {
        if (json == null || json.isJsonNull || json.asString.isNullOrEmpty()) {
            return 0.0
        }
        if (json.isJsonPrimitive) {
            return when {
                json.asJsonPrimitive.isNumber -> json.asDouble
                // A non-numeric string such as "abc" fails inside asDouble.
                json.asJsonPrimitive.isString -> json.asDouble
                else -> throw JsonParseException("need a double but not in $json")
            }
        }
        throw JsonParseException("need a double but not in $json")
    }

}
