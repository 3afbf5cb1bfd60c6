/*
 * Gson adapter that writes LocalDateTime values as strings made by formatted(), and writes null as
 * JSON null. Reading takes the element's string and parses it with toLocalDateTime.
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
import java.time.LocalDateTime

class DateTimeConverter : JsonSerializer<LocalDateTime?>, JsonDeserializer<LocalDateTime> {

    override fun serialize(
        time: LocalDateTime?, type: Type?, context: JsonSerializationContext?
    ): JsonElement = time?.let { JsonPrimitive(time.formatted()) } ?: JsonNull.INSTANCE

    override fun deserialize(
        element: JsonElement?, type: Type?, context: JsonDeserializationContext?
    ): LocalDateTime? {
        // A null element, or a null string from it, gives null instead of a parse.
        return element?.asString?.toLocalDateTime()
    }
}
