/*
 * SQLiteOpenHelper over one shared database file, where each instance reads and writes the table
 * named at construction. onCreate runs only once per file and creates only the first opener's
 * table, so ensureTable checks sqlite_master and creates tables for other names. Rows hold an
 * AUTOINCREMENT _id, a text payload and a timestamp. Both queries sort by _id ascending, and
 * readRecords turns cursor rows into EventRecord objects.
 */
package event.store

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class EventDatabase(private var tableName: String, context: Context?) :
    SQLiteOpenHelper(
        context, EventDbConstants.DATABASE_NAME, null, EventDbConstants.DATABASE_VERSION
    ) {
    /**
     * Rebuilt from tableName on each access; AUTOINCREMENT keeps ids from being reused after
     * deletes, so ids only grow.
     */
    private val createSql: String
        private get() = "CREATE TABLE " + tableName + " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                EventDbConstants.COLUMN_DATA + " TEXT NOT NULL, " +
                EventDbConstants.COLUMN_TIMESTAMP + " INTEGER NOT NULL);"

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(this.createSql)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    /**
     * The name is bound as an argument; any matching row counts as present.
     */
    private fun tableExists(db: SQLiteDatabase, name: String): Boolean {
        val cursor = db.rawQuery(
            "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
            arrayOf(name)
        )
        val exists = cursor != null && cursor.count > 0
        cursor?.close()
        return exists
    }

    /**
     * getColumnIndex may return -1, which lint flags; the code relies on all three columns being
     * in the result.
     */
    @SuppressLint("Range")
    private fun readRecords(cursor: Cursor?): List<EventRecord> {
        val list = mutableListOf<EventRecord>()
        // use closes the cursor even if reading throws, and a null cursor yields an empty list.
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(it.getColumnIndex("_id"))
                val data = it.getString(it.getColumnIndex(EventDbConstants.COLUMN_DATA))
                val timestamp =
                    it.getLong(it.getColumnIndex(EventDbConstants.COLUMN_TIMESTAMP))
                list.add(EventRecord().also {
                    it.id = id
                    it.data = data
                    it.timestamp = timestamp
                })
            }
        }
        return list
    }

    fun ensureTable() {
        // Opening the database calls onCreate on first use, so for that first table the existence
        // check then finds it.
        val db = writableDatabase
        if (!tableExists(db, tableName)) {
            db.execSQL(createSql)
        }
    }

    fun clearTable() {
        writableDatabase.delete(tableName, null, null)
    }

    fun deleteUpTo(id: Long): Int {
        // The database stays open: the worker deletes while callers may be inserting.
        return writableDatabase.delete(tableName, "_id <= ?", arrayOf(id.toString()))
    }

    fun insertRecord(info: EventRecord): Long {
        val db = writableDatabase
        val values = ContentValues().apply {
            put(EventDbConstants.COLUMN_DATA, info.data)
            put(EventDbConstants.COLUMN_TIMESTAMP, info.timestamp)
        }
        return db.insert(tableName, null, values)
    }

    fun insertAll(data: List<EventRecord>) {
        val db = writableDatabase
        // All inserts commit together. A thrown exception skips setTransactionSuccessful, so
        // endTransaction rolls back. insert itself returns -1 instead of throwing, so a rejected
        // row is skipped while the others still commit.
        db.beginTransaction()
        try {
            for (info in data) {
                val values = ContentValues().apply {
                    put(EventDbConstants.COLUMN_DATA, info.data)
                    put(EventDbConstants.COLUMN_TIMESTAMP, info.timestamp)
                }
                db.insert(tableName, null, values)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun queryAll(): List<EventRecord> {
        val db = readableDatabase
        val cursor = db.query(
            tableName,
            null, null, null, null, null, "_id ASC",
        )
        return readRecords(cursor)
    }

    fun queryLimit(limit: Int): List<EventRecord> {
        val db = readableDatabase
        // getBatch(50) returns at most the 50 lowest ids, oldest first.
        val cursor = db.query(
            tableName, null, null, null, null,
            null, "_id ASC", limit.toString()
        )
        return readRecords(cursor)
    }

}
