/*
 * Gson adapter converting LocalDate to and from a JSON string. Both directions delegate to
 * DateUtils, so its formatter and parser define the text format. A null date is written as JSON
 * null.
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
import java.time.LocalDate

class LocalDateConverter : JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    override fun serialize(
        date: LocalDate?,
        type: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        return if (date == null) {
            JsonNull.INSTANCE
        } else {
            JsonPrimitive(date.format(DateUtils.YMD_DATE_FORMATTER))
        }
    }

    override fun deserialize(
        element: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): LocalDate? {
        // A missing element yields null rather than throwing.
        return if (element == null) {
            null
        } else {
            val dateString = element.asString
            if (dateString == null) {
                null
            } else {
                // Parsing, and any error from text that does not fit the expected format, is left
                // to DateUtils.ymd2LocalDate.
                DateUtils.ymd2LocalDate(dateString)
            }
        }
    }
}
