/*
 * Supplies Moshi with lenient adapters for primitive numbers, booleans, strings, Void and enums,
 * so loosely typed JSON still decodes. create picks an adapter from the requested type, wrapping
 * boxed and enum types in nullSafe, while primitive adapters turn a JSON null into zero or false.
 * The Int, Long, Float and Double adapters accept numbers, numeric strings, booleans and null,
 * mapping booleans to 1 or 0 and empty strings to 0; any other token throws. An enum name that is
 * not recognized decodes to null instead of failing.
 */
package cn.dorretix.android.third.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.Types
import java.lang.reflect.Type

class AdaptJsonFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Qualified requests are declined, because returning null makes Moshi keep searching its
        // remaining factories.
        if (annotations.isNotEmpty())
            return null

        return when (type) {
            // The boxed types are nullable, so a JSON null stays null there instead of reading as 0.
            java.lang.Boolean.TYPE -> BooleanAdapter()
            Boolean::class.javaObjectType -> BooleanAdapter().nullSafe()

            Integer.TYPE -> IntAdapter()
            Int::class.javaObjectType -> IntAdapter().nullSafe()

            java.lang.Long.TYPE -> LongAdapter()
            Long::class.javaObjectType -> LongAdapter().nullSafe()

            java.lang.Float.TYPE -> FloatAdapter()
            Float::class.javaObjectType -> FloatAdapter().nullSafe()

            java.lang.Double.TYPE -> DoubleAdapter()
            Double::class.javaObjectType -> DoubleAdapter().nullSafe()

            // String gets no nullSafe wrapper, so StringAdapter sees a JSON null itself.
            String::class.java -> StringAdapter()

            Void::class.java -> VoidAdapter()
            else -> {
                // getRawType strips generic parameters before the enum check, and any non-enum
                // type falls through to Moshi's other factories.
                val rawType = Types.getRawType(type)
                if (rawType.isEnum)
                    // With nullSafe, a JSON null becomes null without ever reaching
                    // EnumAdapter.fromJson.
                    EnumAdapter(rawType as Class<out Enum<*>>).nullSafe()
                else
                    null
            }
        }
    }


    private class BooleanAdapter : JsonAdapter<Boolean>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Boolean {
            return when (reader.peek()) {
                // The number is truncated toward zero before the test, so 1.7 is true but 0.9 and
                // -3 are false.
                JsonReader.Token.NUMBER -> reader.nextDouble().toInt() > 0
                // Any non-empty string counts as true, except "false" and "0".
                JsonReader.Token.STRING -> reader.nextString().let { it.isNotEmpty() && it != "false" && it != "0" }
                JsonReader.Token.BOOLEAN -> reader.nextBoolean()
                else -> {
                    // Null, arrays and objects are consumed whole so the reader stays aligned with
                    // the next value, then read as false.
                    reader.readJsonValue()
                    false
                }
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Boolean?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(Boolean)"
        }
    }

    class StringAdapter : JsonAdapter<String>() {
        @FromJson
        override fun fromJson(reader: JsonReader): String? {
            // readJsonValue returns a generic value, so a non-string token is turned into text.
            // JSON numbers are read as their literal text, so 12 stays "12", and a JSON null becomes
            // "null".
            return if (reader.peek() == JsonReader.Token.NUMBER) reader.nextString() else reader.readJsonValue().toString()
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: String?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(String)"
        }
    }

    private class IntAdapter : JsonAdapter<Int>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Int {
            // Arrays and objects reach the else branch and throw with the reader's path to locate
            // the field.
            return when (val nextType = reader.peek()) {
                // A fraction is truncated, so 3.9 becomes 3, and Double.toInt clamps out-of-range
                // values, so 1e12 becomes Int.MAX_VALUE.
                JsonReader.Token.NUMBER -> reader.nextDouble().toInt()
                JsonReader.Token.STRING -> {
                    val nextString = reader.nextString()
                    if (!nextString.isNullOrEmpty())
                        // Only the empty string maps to 0; text such as "3.5" or "abc" makes toInt
                        // throw NumberFormatException.
                        nextString.toInt()
                    else
                        0
                }
                JsonReader.Token.BOOLEAN -> reader.nextBoolean().let { if (it) 1 else 0 }
                JsonReader.Token.NULL -> {
                    // The null is consumed before returning 0 so the reader advances past it.
                    reader.readJsonValue()
                    0
                }
                else -> throw IllegalStateException("expect Int but $nextType in ${reader.path}")
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Int?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(Int)"
        }
    }

    private class LongAdapter : JsonAdapter<Long>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Long {
            return when (val nextType = reader.peek()) {
                JsonReader.Token.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble().toLong() }
                JsonReader.Token.STRING -> {
                    val nextString = reader.nextString()
                    if (!nextString.isNullOrEmpty())
                        // Unlike the NUMBER branch, a string like "2.5" is not truncated here;
                        // toLong throws NumberFormatException.
                        nextString.toLong()
                    else
                        0L
                }
                JsonReader.Token.BOOLEAN -> reader.nextBoolean().let { if (it) 1L else 0L }
                JsonReader.Token.NULL -> {
                    reader.readJsonValue()
                    0L
                }
                else -> throw IllegalStateException("expect Long but $nextType in ${reader.path}")
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Long?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(Long)"
        }
    }

    private class FloatAdapter : JsonAdapter<Float>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Float {
            return when (val nextType = reader.peek()) {
                // The number is read as a double and then narrowed, so digits beyond float
                // precision are lost.
                JsonReader.Token.NUMBER -> reader.nextDouble().toFloat()
                JsonReader.Token.STRING -> {
                    val nextString = reader.nextString()
                    if (!nextString.isNullOrEmpty())
                        nextString.toFloat()
                    else
                        0f
                }
                JsonReader.Token.BOOLEAN -> reader.nextBoolean().let { if (it) 1f else 0f }
                JsonReader.Token.NULL -> {
                    reader.readJsonValue()
                    0f
                }
                else -> throw IllegalStateException("expect Float but $nextType in ${reader.path}")
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Float?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(Float)"
        }
    }

    private class DoubleAdapter : JsonAdapter<Double>() {
        @FromJson
        override fun fromJson(reader: JsonReader): Double {
            return when (val nextType = reader.peek()) {
                JsonReader.Token.NUMBER -> reader.nextDouble()
                JsonReader.Token.STRING -> {
                    val nextString = reader.nextString()
                    if (!nextString.isNullOrEmpty())
                        nextString.toDouble()
                    else
                        0.0
                }
                JsonReader.Token.BOOLEAN -> reader.nextBoolean().let { if (it) 1.0 else 0.0 }
                JsonReader.Token.NULL -> {
                    reader.readJsonValue()
                    0.0
                }
                else -> throw IllegalStateException("expect Double but $nextType in ${reader.path}")
            }
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Double?) {
            writer.value(value)
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(Double)"
        }
    }

    private class VoidAdapter : JsonAdapter<Void>() {
        @FromJson
        override fun fromJson(reader: JsonReader) = run {
            // The whole value, even an object or array, is consumed so parsing resumes at the next
            // field.
            reader.readJsonValue()
            null
        }

        @ToJson
        override fun toJson(writer: JsonWriter, value: Void?) {
            writer.value(value.toString())
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(Void)"
        }
    }

    /**
     * 解决 Enum 类型反序列化时 如果字段新增一个无法识别的 type 无法实例化不能为 null 就会抛出异常
     */
    private class EnumAdapter<T : Enum<*>>(
            private val enumType: Class<T>
    ) : JsonAdapter<T>() {
        /**
         * enumConstants lists constants in ordinal order, so index i in constants, nameStrings and
         * options all refers to the same constant.
         */
        private val constants: Array<T> = enumType.enumConstants!!
        private val nameStrings: Array<String>
        private var options: JsonReader.Options

        init {
            try {
                nameStrings = Array(constants.size) { i ->
                    val constant = constants[i]
                    // A @Json annotation on the constant's field overrides its serialized name,
                    // and a field that cannot be found ends in the AssertionError below.
                    val annotation = enumType.getField(constant.name).getAnnotation(Json::class.java)
                    if (annotation != null) annotation.name else constant.name
                }
                // Options pre-encodes the names so selectString can match them directly against
                // the input.
                options = JsonReader.Options.of(*nameStrings)
            } catch (e: NoSuchFieldException) {
                throw AssertionError("Missing field in " + enumType.name, e)
            }

        }

        override fun fromJson(reader: JsonReader): T? {

            // selectString returns the matching index, or -1 without consuming the token when no
            // name matches.
            val index = reader.selectString(options)
            if (index != -1) return constants[index]

            // The unknown name is skipped so decoding continues and the field becomes null rather
            // than an error.
            reader.nextString()
            return null
        }

        override fun toJson(writer: JsonWriter, value: T?) {
            // The ordinal indexes nameStrings because both follow declaration order, so a @Json
            // name is written back unchanged, and null values are handled by the nullSafe wrapper
            // from create.
            writer.value(nameStrings[value!!.ordinal])
        }

        override fun toString(): String {
            return "Adopt JsonAdapter(" + enumType.name + ")"
        }
    }

}
