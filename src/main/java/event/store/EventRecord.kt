/*
 * A mutable row holder: id and timestamp start at 0 and data at null until filled in.
 */
package event.store

/**
 * One queued event: its row id, the event JSON as text and when it was queued (ms).
 */
class EventRecord {
    var id: Long = 0
    var data: String? = null
    var timestamp: Long = 0
}
