/*
 * Reads and writes nullable Boolean values for Gson. Writing turns true and false into the strings
 * "true" and "false". Reading accepts booleans, numbers, arrays and strings and always returns a
 * non-null result.
 */
package cn.dorretix.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type

class BooleanConverter : JsonSerializer<Boolean?>, JsonDeserializer<Boolean?> {

    override fun serialize(
        src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?
    ): JsonElement = when {
        src == null -> JsonNull.INSTANCE
        // True is written as the JSON string "true", not a JSON boolean, and false is written as
        // "false".
        src -> JsonPrimitive("true")
        else -> JsonPrimitive("false")
    }

    override fun deserialize(
        json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?
    ): Boolean? {
        // A missing element or a JSON null reads as false, not null.
        if (json == null || json.isJsonNull) {
            return false
        }
        if (json.isJsonPrimitive && json.asJsonPrimitive.isBoolean) {
            return json.asBoolean
        }
        if (json.isJsonPrimitive && json.asJsonPrimitive.isNumber) {
            // Any nonzero number is true: 0 gives false, while 0.5 or -1 give true.
            return json.asDouble != 0.0
        }
        if (json.isJsonArray) {
            // An array is true when it has at least one element, whatever those elements hold.
            return json.asJsonArray.size() > 0
        }
        if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            // Any non-empty string other than "false" and "0" is true.
            return json.asString.isNotEmpty() && json.asString != "false" && json.asString != "0"
        }
        // JSON objects reach this line and read as false.
        return false
    }
}
