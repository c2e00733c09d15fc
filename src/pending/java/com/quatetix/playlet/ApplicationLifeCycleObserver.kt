/*
 * Logs lifecycle events and sends the user to HotSplashActivity when the app returns to the
 * foreground after at least one minute away. onStop stores the time on the elapsedRealtime clock
 * and onStart compares against it, so no redirect can happen before the first onStop.
 * AppStateChecker can veto the check. A splash or AppLovin fullscreen activity on top of the stack
 * also suppresses it.
 */
package com.quatetix.playlet

import android.content.Intent
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appstate.AppStateChecker
import com.draledor.base.util.ActivityUtil
import com.quatetix.playlet.common.base.BaseApplication
import com.quatetix.playlet.common.util.AppLogger
import com.quatetix.playlet.main.ui.HotSplashActivity

//观察APP切换前后台
class ApplicationLifeCycleObserver : DefaultLifecycleObserver {
    //记录APP在后台最后一次结束的时间
    private var lastStopTime: Long = 0

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        AppLogger.d("Application->onCreate")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        AppLogger.d("Application->onDestroy")
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        AppLogger.d("Application->onPause")
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        AppLogger.d("Application->onResume")
    }

    /**
     * 对于广告的全屏activity进行排除
     * 对于广告点击的activity需要显示启动页也是处于后台，不符合进入APP首页的逻辑
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        AppLogger.d("Application->onStart")

        // A skip leaves lastStopTime unchanged until the next onStop.
        if (AppStateChecker.shouldSkip()) {
            return
        }

        //当前时间
        val currentTime: Long = SystemClock.elapsedRealtime()
        //记录上次离开app页面的操作
        val lastBackTime = lastStopTime
        //APP首次启动没有上次退出的记录，不做处理
        if (lastBackTime != 0L) {
            //在后台停留超过1分钟以上则进入启动页面
            if (currentTime - lastBackTime >= 1 * 60 * 1000) {
                //开屏广告点击只在当前栈中有则表示广告还没有结束回到app
                //需要识别透明的广告activity
                val currentActivity = ActivityUtil.getStackManager().topActivity()
                // Example: stopped at 100000 ms and started at 170000 ms gives 70000, which is at
                // least 60000, so the check goes on. A null top activity gives an empty name,
                // which matches nothing and lets the redirect proceed.
                val currentActivityName = currentActivity?.javaClass?.simpleName ?: ""
                //如果是active广告点击的页面则不做跳转
                if (currentActivityName in listOf("SplashActivity", "HotSplashActivity", "AppLovinFullscreenActivity")
                        && ActivityUtil.getStackManager().containsActivity(currentActivity)) {
                    // Returning here keeps an ad or splash in front instead of stacking another
                    // splash over it.
                    return
                }

                //开启启动页面
                val intent = Intent(BaseApplication.context(),
                    HotSplashActivity::class.java)
                // Required because the launch comes from the application context, not from an
                // activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                BaseApplication.context().startActivity(intent)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // elapsedRealtime keeps counting during deep sleep, so sleep time counts toward the
        // one-minute threshold.
        AppLogger.d("Application->onStop")
        //记录应用退出到后台的时间
        lastStopTime = SystemClock.elapsedRealtime()
    }

}
