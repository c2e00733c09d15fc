/*
 * Holds the database file name, the schema version, a table name and the column names that
 * EventDatabase uses.
 */
package event.store

class EventDbConstants {
    companion object {
        const val DATABASE_NAME = "huashengdata"
        const val DATABASE_VERSION = 1
        const val EVENT_TABLE = "event"
        const val COLUMN_DATA = "data"
        const val COLUMN_TIMESTAMP = "timeStamp"
    }
}
