/*
 * Gson deserializer mapping a JSON value to Int, accepting numbers and numeric strings and
 * returning 0 for missing or empty values.
 */
package cn.dorretix.base.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type

class IntConverter : JsonDeserializer<Int> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Int {

        // JSON null is checked before asString, so it returns 0 here; "" also gives 0, while 42
        // and "42" both give 42 below.
        if ((json == null) || (json.isJsonNull) || (json.asString.isNullOrEmpty())) {
            return 0
        } else if (json.isJsonPrimitive && json.asJsonPrimitive.isNumber) {
            return json.asInt
        } else if (json.isJsonPrimitive && json.asJsonPrimitive.isString) {
            return json.asInt
        }

        // A boolean primitive such as true ends here.
        throw JsonParseException("need a int but not in $json")
    }
}
