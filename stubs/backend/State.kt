// Stand-in for the studio backend: the in-memory state, seeded from seed.json, that the handlers read and change.
package backend

import java.io.File

/**
 * [data] is seed.json as mutable maps and lists (numbers are Long or Double); any top-level key is a collection
 * ([list]) or an object ([obj]), so a domain adds its data to seed.json without touching this class.
 */
class State(val data: MutableMap<String, Any?>) {
    /** Issued access token -> userId. */
    val tokens = mutableMapOf<String, Any?>()

    /** Last SMS code sent per phone, kept until a login uses it. */
    val smsCodes = mutableMapOf<String, String>()

    private var lastId = 900000L

    /** Ids for new records, above every id in the seed. */
    fun nextId() = ++lastId

    @Suppress("UNCHECKED_CAST")
    fun list(key: String) = data.getOrPut(key) { mutableListOf<Any?>() } as MutableList<MutableMap<String, Any?>>

    @Suppress("UNCHECKED_CAST")
    fun obj(key: String) = data.getOrPut(key) { mutableMapOf<String, Any?>() } as MutableMap<String, Any?>

    /** First record of [key] whose [field] equals [value], compared as text (so "12" finds 12). */
    fun find(key: String, field: String, value: Any?) = list(key).firstOrNull { it[field]?.toString() == value?.toString() }

    companion object {
        fun load() = State(Json.map(File(System.getProperty("backend.seed", "stubs/backend/seed.json")).readText()))
    }
}
