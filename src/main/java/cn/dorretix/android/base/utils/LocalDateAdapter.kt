/*
 * Moshi adapter that maps LocalDate to and from JSON strings through the parseYmd and toYmd
 * helpers; only string and null tokens are accepted when reading.
 */
package cn.dorretix.android.base.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalDate

internal class LocalDateAdapter : JsonAdapter<LocalDate>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalDate? {
        // A string falls through to parsing; a null token is consumed so the reader advances, then
        // null is returned; any other token throws.
        when (reader.peek()) {
            JsonReader.Token.STRING -> {
            }

            JsonReader.Token.NULL -> return reader.let {
                it.readJsonValue()
                null
            }

            else -> throw IllegalStateException("expect date time string but ${reader.peek()} in ${reader.path}")
        }

        // A blank string yields null; parseYmd failures propagate to the caller.
        return reader.nextString()
            ?.takeIf {
                it.isNotBlank()
            }
            ?.let {
                it.parseYmd()
            }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalDate?) {
        // A null value is written as JSON null.
        writer.value(
            value?.toYmd()
        );
    }

    override fun toString(): String {
        return "Adopt JsonAdapter(LocalDateAdapter)"
    }
}
