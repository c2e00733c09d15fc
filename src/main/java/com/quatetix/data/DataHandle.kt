/*
 * Queues tracked JSON events in a per-instance EventCache and uploads them in batches from one
 * background HandlerThread. track stores an event and arms a delayed send, scheduleFlush starts a
 * self-renewing periodic flush, and triggerSend asks for an immediate one; all three reach
 * flushEvents through messages that MessageHandler handles on the worker thread. flushEvents reads
 * up to 50 records, posts them as one JSON body and deletes them only after success or a response
 * not worth retrying. report skips the cache and posts a raw string once.
 */
package com.quatetix.data

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.quatetix.data.network.exceptions.ConnectErrorException
import com.quatetix.data.network.exceptions.ResponseErrorException
import com.quatetix.data.util.LogUtil
import com.quatetix.data.util.NetworkUtils
import config.ReportConfig
import network.request.JsonHttpRequest
import org.json.JSONArray
import org.json.JSONObject
import event.store.EventCache
import event.store.EventRecord

class DataHandle {
    private var reportConfig: ReportConfig
    private var context: Context
    private var sender: JsonHttpRequest?

    private var instanceName: String
    /**
     * track and flushEvents synchronize on this object when adding an event or reading a batch.
     */
    private var store: EventCache?
    private var worker: Worker? = null

    constructor(mInstanceName: String, mContext: Context, mReportConfig: ReportConfig) {
        this.instanceName = mInstanceName
        this.context = mContext
        this.reportConfig = mReportConfig
        this.sender = JsonHttpRequest(mReportConfig)
        this.store = EventCache(instanceName, context)
        this.worker = Worker()
    }

    /**
     * Clears the cache on the caller's thread, without taking the store lock and without stopping
     * the worker thread.
     */
    fun close() {

        store!!.clear()
    }

    fun track(jsonObject: JSONObject) {
        LogUtil.info(TAG, "mInstanceName: $instanceName")

        try {
            synchronized(store!!) {
                val count = store!!.add(jsonObject)
                // A negative count only logs a warning; the send below is scheduled anyway.
                if (count < 0) {
                    LogUtil.warn(TAG, "Failed to enqueue the event: $jsonObject")
                }

                val m = Message.obtain()
                m.what = MSG_SEND_DATA
                // sendDelayed skips this when a send message is already queued, so events tracked
                // within one interval share a flush: three calls 100 ms apart with a 1000 ms
                // interval give one flush about 1000 ms after the first.
                worker!!.sendDelayed(m, reportConfig.flushInterval.toLong())
            }
        } catch (e: Exception) {
            LogUtil.printStackTrace(e)
        }

    }

    fun triggerSend() {
        try {
            val m = Message.obtain()
            m.what = MSG_SEND_DATA
            // sendMessage has no duplicate check, so each call queues its own flush even while a
            // delayed one is pending.
            worker!!.sendMessage(m)
        } catch (e: Exception) {
            LogUtil.printStackTrace(e)
        }

    }

    fun scheduleFlush() {
        try {
            val m = Message.obtain()
            m.what = MSG_FLUSH
            // Because sendDelayed drops duplicates, repeated calls keep at most one pending
            // periodic flush.
            worker!!.sendDelayed(m, reportConfig.flushInterval.toLong())
        } catch (e: Exception) {
            LogUtil.printStackTrace(e)
        }

    }

    /** Drops the queued periodic flush, so it is not scheduled again. */
    fun cancelFlush() {
        worker!!.getHandler().removeMessages(MSG_FLUSH)
    }

    /**
     * Runs the same URL and network checks as flushEvents on the caller's thread, then posts once
     * on the worker thread; a failed post is only logged and the data is not kept.
     */
    fun report(data: String) {

        if (TextUtils.isEmpty(reportConfig.getServerUrl())) {

            LogUtil.info(TAG, "Server url is null or empty.")
            return
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }

        val networkType = NetworkUtils.getNetworkType(context)
        val isNetworkRequestEnable = NetworkUtils.isNetworkTypeAllowed(networkType, reportConfig.getNetworkType())
        if (!isNetworkRequestEnable) {
            return
        }

        try {
            worker!!.getHandler().post(Runnable {
                try {
                    sender!!.post(reportConfig.getServerUrl(), data)
                } catch (e: Exception) {
                    LogUtil.printStackTrace(e)
                }
            })
        } catch (e: Exception) {
            LogUtil.printStackTrace(e)
        }

    }

    /**
     * Handles messages one at a time on the worker thread; RuntimeExceptions are logged so they do
     * not escape handleMessage.
     */
    private inner class MessageHandler (looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            try {
                if (msg.what == MSG_SEND_DATA) {
                    LogUtil.info(TAG, "AnalyticsMessageHandler sendData: 执行了")
                    flushEvents()
                } else if (msg.what == MSG_CLOSE) {
                    try {

                        store!!.clear()
                    } catch (e: Exception) {
                        LogUtil.printStackTrace(e)
                    }

                } else if (msg.what == MSG_FLUSH) {
                    // Re-arming before flushing keeps the periodic cycle alive even when
                    // flushEvents throws.
                    scheduleFlush()
                    flushEvents()
                } else {
                    LogUtil.info(TAG, "Unexpected message received by SensorsData worker: $msg")
                }
            } catch (e: RuntimeException) {
                LogUtil.info(TAG, "Worker threw an unhandled exception$e")
            }

        }
    }

    /**
     * Starts a minimum-priority HandlerThread in init whose looper drives MessageHandler, so all
     * queued work runs on that one thread.
     */
    private inner class Worker {
        private val lock: Any
        private val handler: Handler?

        init {
            lock = Any()
            val thread = HandlerThread(
                    "report.Worker", Thread.MIN_PRIORITY)
            thread.start()
            handler = MessageHandler(thread.looper)
        }

        //获取异步消息处理器
        fun getHandler(): Handler {
            return handler!!
        }

        fun sendMessage(msg: Message) {
            synchronized(lock) {
                if (handler != null) {
                    handler!!.sendMessage(msg)
                } else {
                    LogUtil.info(TAG, "Dead worker dropping a message: " + msg.what)
                }
            }
        }

        fun sendDelayed(msg: Message, time: Long) {
            synchronized(lock) {
                if (handler == null) {
                    LogUtil.info(TAG, "Dead worker dropping a message: " + msg.what)
                } else {
                    //判断是否存在相同消息
                    if (!handler.hasMessages(msg.what)) {
                        // Duplicates are matched by what alone, so the first delay wins: a later
                        // call can neither postpone nor hasten a message already queued.
                        handler.sendMessageDelayed(msg, time)
                    }
                }
            }
        }
    }

    /**
     * When any of the URL, connectivity or network-type checks fails, this returns quietly and the
     * events stay cached for a later flush.
     */
    fun flushEvents() {

        LogUtil.info(TAG, "Server url is :: " + reportConfig.getServerUrl())

        if (TextUtils.isEmpty(reportConfig.getServerUrl())) {
            LogUtil.info(TAG, "Server url is null or empty.")
            return
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            return
        }

        val networkType = NetworkUtils.getNetworkType(context)
        val isNetworkRequestEnable = NetworkUtils.isNetworkTypeAllowed(networkType, reportConfig.getNetworkType())
        if (!isNetworkRequestEnable) {
            return
        }

        // At most 50 records are read under the store lock; the upload below runs outside the
        // lock, so track is not blocked during the network call.
        var eventRecords: List<EventRecord>? = if (null != store) synchronized(store!!) { store!!.getBatch(50) } else null
        LogUtil.info(TAG, "当前数据: " + eventRecords!!.size)
        if (eventRecords.isEmpty()) {
            return
        }

        // Taken before the upload, this id is the bound that deleteUpTo later receives.
        val maxPendingId = store!!.lastId(eventRecords)
        var eventsSend = true

        try {
            val eventsArray = JSONArray()
            if (!eventRecords.isEmpty()) {
                for (eventRecord in eventRecords) {
                    val jsonObject = JSONObject(eventRecord.data)
                    eventsArray.put(jsonObject)
                }
                // The body has the form {"dataList": [...]}, with each record's stored data parsed
                // back into an object.
                val sendBody = JSONObject().put("dataList", eventsArray).toString()

                sender!!.post(reportConfig.getServerUrl(), sendBody)
            }

            LogUtil.info(TAG, eventsArray.toString())
            LogUtil.info(TAG, "")

        } catch (e: ConnectErrorException) {
            LogUtil.info(TAG, "Connection error: " + e.message)
            eventsSend = false

        } catch (e: ResponseErrorException) {
            // An HTTP error drops the batch unless shouldRetry accepts the code, in which case the
            // records stay for the next flush.
            eventsSend = !sender!!.shouldRetry(e.httpCode)
            LogUtil.info(TAG, "ResponseErrorException: " + e.message)

        } catch (e: Exception) {
            LogUtil.info(TAG, "Exception: " + e.message)
            eventsSend = false
        } finally {
            LogUtil.info(TAG, "deleteEvents: $eventsSend")
            // Deletion sits in finally, so it follows success or a non-retryable response; every
            // other outcome leaves the records to be sent again.
            if (eventsSend) {
                LogUtil.info(TAG, "删除数据: " + store!!.deleteUpTo(maxPendingId))
                //测试,查询删除完成后剩余的数据
                val all = store!!.all
                LogUtil.info(TAG, "剩余数据: " + all.size)
            }
        }
    }

    companion object {
        const val TAG = "DataHandle"

        /**
         * These what values are also the keys sendDelayed uses to detect an already queued
         * message.
         */
        const val MSG_SEND_DATA = 1 // Send any pending data
        const val MSG_CLOSE = 2 // Clear the event store.
        const val MSG_FLUSH = 3 // Schedule a flush.
    }


}
