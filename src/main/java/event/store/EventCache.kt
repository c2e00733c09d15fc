/*
 * Wraps an EventDatabase bound to one table name, and the init block builds it and makes sure the
 * table exists. add stamps each record with the current time before inserting it. getBatch returns
 * rows oldest-first by id. Passing lastId of that batch to deleteUpTo removes exactly those rows
 * and any older ones.
 */
package event.store

import android.content.Context
import org.json.JSONObject

class EventCache(private val instanceName: String, var context: Context) {
    /**
     * Public and mutable, and every method dereferences it with !!, so setting it to null after
     * init makes them throw.
     */
    var database: EventDatabase? = null
    private fun ensureDatabase() {
        if (database == null) {
            val eventDatabase = EventDatabase(instanceName, context)
            database = eventDatabase
            eventDatabase.ensureTable()
        }
    }

    fun add(data: JSONObject): Long {
        val info = EventRecord().apply {
            timestamp = System.currentTimeMillis()
            this.data = data.toString()
        }
        // Returns the new row id, or -1 if SQLite rejects the insert.
        return database!!.insertRecord(info)
    }

    // No-op.
    fun track(data: JSONObject) {

    }

    fun clear() {
        database!!.clearTable()
    }

    fun deleteUpTo(id: Long): Int {
        return database!!.deleteUpTo(id)
    }

    // Id of the last record in the list, or -1 when the list is empty.
    fun lastId(info: List<EventRecord>): Long {
        if (info.isNotEmpty()) {
            return info[info.size - 1].id
        }
        return -1
    }

    val all: List<EventRecord>
        get() {
            return database!!.queryAll()
        }

    fun getBatch(limit: Int): List<EventRecord> {
        return database!!.queryLimit(limit)
    }

    /**
     * Runs after the database property is initialised to null, so the helper is always in place
     * before any method is called.
     */
    init {
        ensureDatabase()
    }
}
