/*
 * Collects analytics payloads and hands them to a DataHandle sender, either through one
 * process-wide instance set up by init or through instances built directly with a name. Each
 * constructor stores the application and config and then builds the sender. If either is null, no
 * sender is built, and reportData, reportJson, trackEvent and track only log a warning and return.
 * JSON payloads first receive a per-instance set of default properties that never override keys
 * the payload already has.
 */
package com.quatetix.data

import android.app.Application
import android.text.TextUtils
import com.quatetix.data.util.LogUtil
import config.ReportConfig
import event.EventBuilder
import org.json.JSONObject

open class ReportManager() {

    companion object {
        const val TAG = "ReportManager"
        private var globalApplication: Application? = null
        private var globalConfig: ReportConfig? = null
        /**
         * Shared instance returned by getInstance once init has run; it is created at most once,
         * under the class lock.
         */
        private var dataApi: ReportManager? = null

        fun init(application: Application, config: ReportConfig) {
            globalApplication = application
            globalConfig = config
            initDataApi(config)
        }

        private fun initDataApi(config: ReportConfig) {
            if (globalApplication == null) {
                throw Exception("application is null ,please pass in the correct Application")
            }

            // Re-checking null inside the lock means callers racing through init or getInstance
            // build only one instance and one sender.
            synchronized(ReportManager::class.java) {
                if (dataApi == null) {
                    dataApi = globalApplication?.let {
                        ReportManager(it, config)
                    }
                }
            }
        }

        /**
         * 获取DataApi实例，若尚未创建则先创建.
         */
        fun getInstance(): ReportManager {
            // Before init, callers get a fresh instance with no application or config, so its
            // reporting methods log and return instead of sending.
            if (globalApplication == null || globalConfig == null) {
                LogUtil.logWarn(TAG, "if no init it first please ")
                return ReportManager(null, null)
            }

            if (dataApi == null) {
                globalConfig?.let { initDataApi(it) }
            }
            return dataApi!!
        }
    }

    private var application: Application? = null
    private var config: ReportConfig? = null
    private var reportSender: DataHandle? = null

    private var eventBuilder: EventBuilder? = null
    /**
     * Name passed to DataHandle; instances from the two-argument constructor keep this default.
     */
    private var instanceName = "event"


    constructor(application: Application?, config: ReportConfig?) : this() {
        this.application = application
        this.config = config
        initSender()
    }

    constructor(instanceName: String, application: Application, config: ReportConfig) : this() {
        this.instanceName = instanceName
        this.application = application
        this.config = config

        initSender()
    }

    /**
     * 预置属性，合并到上报数据中
     */
    private val defaultJson: JSONObject by lazy { JSONObject() }

    /**
     * Mutates and returns the given object, copying only keys it lacks, so the caller's values
     * win: defaults {a:1,b:2} merged into {a:5} give {a:5,b:2}. A null object or empty defaults
     * leave it unchanged.
     */
    private fun mergeDefaults(json: JSONObject?): JSONObject? {
        // 只往json中添加 defaultJson 中还没有的key
        defaultJson.apply {
            if (length() > 0 && json != null) {
                keys().forEach {
                    if (!json.has(it)) {
                        json.put(it, get(it))
                    }
                }
            }
        }
        return json
    }

    /**
     * Used for caller-supplied objects: skips empty ones and logs any failure during the copy
     * instead of throwing.
     */
    private fun mergeDefaultsSafely(json: JSONObject?) {
        if (defaultJson != null && defaultJson.length() > 0 && json != null && json.length() > 0) {
            try {
                mergeDefaults(json)
            } catch (e: Exception) {
                LogUtil.logException(e)
            }
        }
    }

    private fun initSender() {
        if (application == null || config == null) {
            LogUtil.logWarn(TAG, "init API is no init")
            return
        }
        LogUtil.logDebug(TAG, "mInstanceName::: $instanceName")
        reportSender = DataHandle(instanceName, application!!, config!!)
    }

    private fun isNotInitialized() = application == null || config == null

    open fun start() {
        reportSender!!.scheduleFlush()
    }

    /**
     * Sender errors are logged rather than thrown, here and in stop.
     */
    open fun flush() {
        try {
            reportSender!!.triggerSend()
        } catch (e: Exception) {
            LogUtil.logException(e)
        }
    }

    open fun stop() {
        try {
            reportSender!!.cancelFlush()
        } catch (e: Exception) {
            LogUtil.logException(e)
        }
    }

    fun getConfig(): ReportConfig = config!!

    fun reportData(data: String) {
        if (TextUtils.isEmpty(data)) {
            LogUtil.logWarn(TAG, "data is null")
            return
        }

        if (isNotInitialized()) {
            LogUtil.logWarn(TAG, "if no init it first please ")
            return
        }

        LogUtil.logDebug(TAG, "report data is $data")
        reportSender!!.report(data)
    }

    fun reportJson(jsonObject: JSONObject) {
        // Empty objects are dropped before the init check. The caller's object itself gains any
        // missing default keys and is sent in its string form.
        if (jsonObject.length() <= 0) {
            LogUtil.logWarn(TAG, "jsonObject is null")
            return
        }

        if (isNotInitialized()) {
            LogUtil.logWarn(TAG, "if no init it first please ")
            return
        }

        mergeDefaultsSafely(jsonObject)

        LogUtil.logDebug(TAG, "report data is $jsonObject")
        reportSender!!.report(jsonObject.toString())
    }

    /**
     * Unlike the merge, this overwrites: a key already in the defaults takes the new value, which
     * then applies to every later reportJson, trackEvent and track on this instance.
     */
    open fun addDefaultParams(jsonObject: JSONObject) {
        if (jsonObject.length() <= 0) return

        try {
            jsonObject.keys().forEach {
                defaultJson.put(it, jsonObject.get(it))
            }
        } catch (e: Exception) {
            LogUtil.logException(e)
        }
    }

    fun setDebug(debug: Boolean) {
        if (isNotInitialized()) {
            LogUtil.logWarn(TAG, "if no init it first please ")
            return
        }

        LogUtil.debugEnabled = debug
    }

    fun trackEvent(event: String, json: JSONObject?) {
        if (TextUtils.isEmpty(event)) {
            LogUtil.logWarn(TAG, "event is null || jsonObject is null")
            return
        }

        if (isNotInitialized()) {
            LogUtil.logWarn(TAG, "if no init it first please ")
            return
        }

        // The builder is created on first use and then reused. Its result gets the defaults merged
        // directly, without the try-catch that track and reportJson use.
        if (eventBuilder == null) {
            eventBuilder = EventBuilder()
        }
        val finalJsonObject = eventBuilder?.build(event, json)!!
        mergeDefaults(finalJsonObject)

        LogUtil.logDebug(TAG, "trackEvent data is $finalJsonObject")
        reportSender!!.track(finalJsonObject)
    }

    /**
     * Same checks and merge as reportJson, but the object itself, not its string, goes to the
     * sender's track path.
     */
    fun track(jsonObject: JSONObject) {
        if (jsonObject.length() <= 0) {
            LogUtil.logWarn(TAG, "jsonObject is null")
            return
        }

        if (isNotInitialized()) {
            LogUtil.logWarn(TAG, "if no init it first please ")
            return
        }

        mergeDefaultsSafely(jsonObject)

        LogUtil.logDebug(TAG, "track data is $jsonObject")
        reportSender!!.track(jsonObject)
    }
}
