/*
 * Moshi adapter that maps LocalDateTime to and from JSON strings. Values are written with
 * toYmdHms. When reading, a string is first parsed with parseYmdHms, and if that fails it is read
 * as an ISO-8601 UTC instant converted to the device's default zone.
 */
package cn.dorretix.android.base.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

internal class LocalDateTimeAdapter : JsonAdapter<LocalDateTime>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDateTime? {
        // Null tokens are consumed and give null; anything other than a string or null throws.
        when (reader.peek()) {
            JsonReader.Token.STRING -> {
            }

            JsonReader.Token.NULL -> return reader.let {
                it.readJsonValue()
                null
            }

            else -> throw IllegalStateException("expect date time string but ${reader.peek()} in ${reader.path}")
        }

        return reader.nextString()
            ?.takeIf {
                it.isNotBlank()
            }
            ?.let {
                // Only DateTimeParseException triggers the fallback; if the instant parse also
                // fails, null is returned instead of an exception.
                try {
                    it.parseYmdHms()
                } catch (e: DateTimeParseException) {
                    try {
                        //UTC时间
                        LocalDateTime.ofInstant(DateTimeFormatter.ISO_INSTANT.parse(it, Instant::from), ZoneId.systemDefault())
                    } catch (e: DateTimeParseException) {
                        null
                    }
                }
            }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDateTime?) {
        // A null value is written as JSON null.
        writer.value(
            value
                ?.toYmdHms()
        );
    }

    override fun toString(): String {
        return "Adopt JsonAdapter(LocalDateTimeAdapter)"
    }
}
