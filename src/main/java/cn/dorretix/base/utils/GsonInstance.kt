/*
 * Holds one process-wide Gson built from a shared GsonBuilder. Callers may add their own adapters
 * with registerTypeAdapter, then init adds the boolean, number and date converters and creates the
 * instance that instance() returns. Order matters: adapters added after init are only seen by a
 * later init call, and instance() before any init throws because gson is lateinit.
 */
package cn.dorretix.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.LocalDateTime

object GsonInstance {
    private val builder = GsonBuilder()
    private lateinit var gson: Gson

    /**
     * Returns this so registrations can be chained before init.
     */
    fun registerTypeAdapter(type: Type, converter: Any): GsonInstance {
        builder.registerTypeAdapter(type, converter)
        return this
    }

    /**
     * Each call builds a new Gson from the same builder, which by then also carries every earlier
     * registration.
     */
    fun init() {
        val booleanConverter = BooleanConverter()
        val intConverter = IntConverter()
        val longConverter = LongConverter()
        val floatConverter = FloatConverter()
        val doubleConverter = DoubleConverter()
        // Each number converter is registered for both the boxed and primitive class, because Gson
        // looks them up separately; the boolean one only for the primitive class.
        gson = builder
            .registerTypeAdapter(Boolean::class.java, booleanConverter)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanConverter)
            .registerTypeAdapter(Int::class.javaObjectType, intConverter)
            .registerTypeAdapter(Int::class.javaPrimitiveType, intConverter)
            .registerTypeAdapter(Long::class.javaObjectType, longConverter)
            .registerTypeAdapter(Long::class.javaPrimitiveType, longConverter)
            .registerTypeAdapter(Float::class.javaObjectType, floatConverter)
            .registerTypeAdapter(Float::class.javaPrimitiveType, floatConverter)
            .registerTypeAdapter(Double::class.javaObjectType, doubleConverter)
            .registerTypeAdapter(Double::class.javaPrimitiveType, doubleConverter)
            .registerTypeAdapter(LocalDateTime::class.java, DateTimeConverter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
            .create()
    }

    @JvmStatic
    fun instance(): Gson = gson
}
