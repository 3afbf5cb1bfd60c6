/*
 * Gson deserializer mapping a JSON value to Long, the Long counterpart of IntConverter: numbers
 * and numeric strings are read, and missing or empty values become 0.
 */
package cn.dorretix.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class LongConverter : JsonDeserializer<Long> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long {

        // For example, null or "" give 0, while 9 and "9" both give 9.
        if ((json == null) || (json.isJsonNull) || (json.asString.isNullOrEmpty())) {
            return 0
        } else if (json.isJsonPrimitive && json.asJsonPrimitive.isNumber) {
            return json.asLong
        } else if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            return json.asLong
        }

        // Primitives that are neither number nor string, such as false, end here.
        throw JsonParseException("need a long but not in $json")
    }
}
