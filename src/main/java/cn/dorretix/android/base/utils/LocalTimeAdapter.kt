/*
 * Moshi adapter that maps LocalTime to and from JSON strings. It reads with parseHms but writes
 * with toHm, so input and output use different helpers.
 */
package cn.dorretix.android.base.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.time.LocalTime

internal class LocalTimeAdapter : JsonAdapter<LocalTime>() {

    @FromJson
    override fun fromJson(reader: JsonReader): LocalTime? {
        // Null tokens are consumed and give null; non-string tokens throw with the reader path in
        // the message.
        when (reader.peek()) {
            JsonReader.Token.STRING -> {
            }

            JsonReader.Token.NULL -> return reader.let {
                it.readJsonValue()
                null
            }

            else -> throw IllegalStateException("expect date time string but ${reader.peek()} in ${reader.path}")
        }

        // Blank strings give null; parseHms failures are not caught here.
        return reader.nextString()
            ?.takeIf {
                it.isNotBlank()
            }
            ?.let {
                it.parseHms()
            }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: LocalTime?) {
        // Output goes through toHm, not the parseHms counterpart used when reading.
        writer.value(
            value
                ?.toHm()
                );
    }

    override fun toString(): String {
        return "Adopt JsonAdapter(LocalTimeAdapter)"
    }
}
