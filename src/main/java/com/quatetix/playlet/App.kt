/*
 * Application entry point that listens to both per-activity and process-wide lifecycle events. At
 * startup it prepares the player and, except on the first launch, the SDKs. On each return to the
 * foreground, the process observer either opens HotSplashActivity or starts loading an open ad.
 * The activity callbacks count started activities to detect foreground and background switches and
 * time the intervals between events. Each interval is added to a stored usage total, and a
 * rating-dialog request is posted once that total reaches ten minutes.
 */
package com.quatetix.playlet

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.draledor.base.base.activity.BaseBindVMActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.AppInitializer
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.common.util.LimitConfigPrefs
import com.quatetix.playlet.common.util.StartupTimer
import com.quatetix.playlet.main.ui.HotSplashActivity
import dagger.hilt.android.HiltAndroidApp
import config.AppFlags

@HiltAndroidApp
class App : Hilt_App(), Application.ActivityLifecycleCallbacks {

    private var pausedTime: Long = 0
    private var activityHash = 0
    private var activityName: String? = null
    private var inForeground = false
    private var ignoreNextStop = false
    /**
     * Activities started minus those stopped, not counting stops caused by configuration changes;
     * zero means nothing is visible.
     */
    private var startedActivityCount: Int = 0

    private var backgroundTime = 0L
    private var wasBackground = false
    private var sessionTime: Long = 0
    private var lastCheckTime: Long = 0
    /**
     * Start of the interval being measured. Each recorded session runs from here to now, and every
     * start or recording resets it.
     */
    private var lastEventTime = System.currentTimeMillis()
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(this)

        // 只在App进程创建时执行一次
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifeCycleObserver())
        StartupTimer.INSTANCE.startTimeMillis
        // Set up before any screen, as a link or notification may open one past the splash.
        AppInitializer.initPlayer()
        if (!AppFlags.isFirstLaunch()) AppInitializer.initSdks()
    }


    inner class ApplicationLifeCycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
            AppLogger.log("Application->onCreate")
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            AppLogger.log("Application->onStart")
            //框架层退入前台的时候会触发
            if (AppFlags.isFlagSet()) {
                return
            }
            // lastStopTime is set only in onStop, so the first start of the process returns here.
            // A pending adShowing flag also skips the splash and is cleared.
            if (adShowing || lastStopTime == 0L) {
                adShowing = false
                return
            }
            if (skipHotSplash || splashShown || openAdManager?.showing == true) {
                skipHotSplash = false
                return
            }
            // Without a loaded open ad no splash opens; instead, an ad load starts for the
            // activity last stored in onActivityStarted, if there is one.
            if (openAdManager?.loaded == false){
                AppLogger.log("No Hot Splash Activity")
                if (openAdManager?.loaded == false){
                    currentActivity?.let {
                        openAdManager?.loadAd(it)
                    }
                }
                return
            }
            //切换到前台的时候加载热启动
            BaseApplication.instance.startActivity(Intent(BaseApplication.instance, HotSplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            AppLogger.log("Application->onResume")
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            AppLogger.log("Application->onPause")
            deeplinkHandled = false
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            AppLogger.log("Application->onStop")
            deeplinkEnabled = false
            lastStopTime = SystemClock.elapsedRealtime()
        }

        /**
         * Milliseconds since boot from elapsedRealtime; stays zero until the first onStop.
         */
        private var lastStopTime = 0L

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            AppLogger.log("Application->onDestroy")
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        AppLogger.log("Activity->onActivityCreated ${getActivityName(activity)}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppLogger.log("Activity->onActivityDestroyed ${getActivityName(activity)}--runTimeThisDay:$sessionTime--lastCheckTime$lastCheckTime")
        // Destroying an activity also closes the current interval: the time since lastEventTime is
        // added to the stored total and a new interval begins.
        sessionTime = System.currentTimeMillis() - lastEventTime
        recordUsageTime(activity, sessionTime)
        lastCheckTime = System.currentTimeMillis()
        lastEventTime = lastCheckTime
    }

    /**
     * 记录用户切入后台
     */
    override fun onActivityPaused(activity: Activity) {
        AppLogger.log("Activity->onActivityPaused ${getActivityName(activity)}")
        activityName = getActivityName(activity)
        activityHash = activity.hashCode()
        // accumulateUsage matches these markers by both name and hashCode, so only a later resume
        // or stop of this same activity instance counts the gap.
        pausedTime = System.currentTimeMillis()
    }

    /**
     * 记录用户切回前台，累计应用在后台的时长
     */
    override fun onActivityResumed(activity: Activity) {
        AppLogger.log("Activity->onActivityResumed ${getActivityName(activity)}")
        val activityName = activity.javaClass.simpleName
        if (activityName == "ProxyBillingActivity"){
            (activity as? BaseBindVMActivity<*, *>)?.hideLoadingLayout()
        }
        lastCheckTime = System.currentTimeMillis()
        accumulateUsage(activity)
        // Foreground is marked only when the screen is interactive. A resume behind a
        // non-interactive screen leaves wasBackground set until a later resume.
        if (wasBackground) {
            if (isScreenOn(activity)) {
                inForeground = true
                Log.d("ActivityLifeCycle", "switch to foreground")
            }
        }
        if (inForeground) wasBackground = false
    }

    /**
     * 计算应用在后台的停留时长并累计
     */
    private fun accumulateUsage(activity: Activity) {
        // Adds the gap since this same activity instance was paused, when it exceeds one second.
        // Paused at 5000 ms and resumed at 7500 adds 2500; an 800 ms gap adds nothing. The markers
        // are then cleared, so one pause is never counted twice.
        if (getActivityName(activity) == activityName &&
                activity.hashCode() == activityHash) {
            val now = System.currentTimeMillis()
            if ((now - (pausedTime)) > 1000) {
                backgroundTime += (now - pausedTime)
            }
        }
        activityHash = -1
        activityName = null
        pausedTime = 0
    }

    private fun isScreenOn(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        return pm.isInteractive
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppLogger.log("Activity->onActivitySaveInstanceState ${getActivityName(activity)}")
    }


    override fun onActivityStarted(activity: Activity) {
        AppLogger.log("Activity->onActivityStarted ${activity.javaClass.simpleName} $startedActivityCount")
        // currentActivity is updated only when the open ad manager exists and reports that it is
        // not showing.
        if (openAdManager?.showing == false) {
            currentActivity = activity
        }
        // A start with no started activities, or outside the foreground, only marks wasBackground
        // for onActivityResumed. Otherwise the interval since the last event is recorded as usage.
        // In both cases a new interval starts now.
        if (startedActivityCount == 0 || !inForeground) {
            wasBackground = true
        } else {
            sessionTime = System.currentTimeMillis() - lastEventTime
            lastCheckTime = System.currentTimeMillis()
            recordUsageTime(activity, sessionTime)
        }
        lastEventTime = System.currentTimeMillis()
        // A stop during a configuration change skipped its decrement, so the recreated activity's
        // start skips its increment and the count stays balanced.
        if (ignoreNextStop) {
            ignoreNextStop = false
            return
        }
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity) {
        AppLogger.log("Activity->onActivityStopped ${getActivityName(activity)}")
        accumulateUsage(activity)
        if (activity.isChangingConfigurations) {
            ignoreNextStop = true
            return
        }
        --startedActivityCount
        // A count of zero means the app went to the background: the last interval is recorded and
        // a new one begins.
        if (startedActivityCount == 0) {
            inForeground = false
            Log.d("ActivityLifeCycle", "switch to background (reduce time[$backgroundTime])")
            sessionTime = System.currentTimeMillis() - lastEventTime
            recordUsageTime(activity, sessionTime)
            lastCheckTime = System.currentTimeMillis()
            lastEventTime = lastCheckTime
            Log.d("ActivityLifeCycle", "run time  :$sessionTime")
        }
    }

    private fun getActivityName(activity: Activity): String? {
        return activity.javaClass.canonicalName
    }

    // 累计总使用时长，达到10、20、30、60分钟区间时请求弹出评分弹窗
    private fun recordUsageTime(context: Context, sessionTime: Long) {
        val totalTime = LimitConfigPrefs.getLong(context, "APP_USE_TIME", 0) + sessionTime
        Log.d("ActivityLifeCycle", "使用时长Log:$totalTime")
        LimitConfigPrefs.putLong(context, "APP_USE_TIME", totalTime)
        // All four bands post the same event and differ only in the log line, so any total of ten
        // minutes or more requests the dialog on every call. For example, 9 minutes stored plus a
        // 2-minute session gives 660000 ms, which falls in the first band.
        when {
            totalTime in (10 * 60 * 1000L)..<(20 * 60 * 1000L) -> {
                LiveEventBus.get("request_show_rating_star_dialog", Unit::class.java)
                    .post(Unit)
                Log.d("ActivityLifeCycle", "使用时长大于10分钟，小于20分钟")
            }

            totalTime in (20 * 60 * 1000L)..<(30 * 60 * 1000L) -> {
                LiveEventBus.get("request_show_rating_star_dialog", Unit::class.java)
                    .post(Unit)
                Log.d("ActivityLifeCycle", "使用时长大于20分钟，小于30分钟")
            }

            totalTime in (30 * 60 * 1000L)..<(60 * 60 * 1000L) -> {
                LiveEventBus.get("request_show_rating_star_dialog", Unit::class.java)
                    .post(Unit)
                Log.d("ActivityLifeCycle", "使用时长大于30分钟，小于60分钟")
            }

            totalTime >= 60 * 60 * 1000L -> {
                LiveEventBus.get("request_show_rating_star_dialog", Unit::class.java)
                    .post(Unit)
                Log.d("ActivityLifeCycle", "大于60分钟")
            }
        }
    }
}
