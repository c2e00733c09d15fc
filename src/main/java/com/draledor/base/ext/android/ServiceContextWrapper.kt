/*
 * Wraps a Context so that window-manager and layout-inflater lookups return replacements. The
 * window manager swallows BadTokenException from addView, and the inflater is cloned onto this
 * wrapper. The application context is wrapped the same way, so code that climbs up to it still
 * gets these services. Both replacements are built lazily on first request and reused for the life
 * of each wrapper instance.
 */
package com.draledor.base.ext.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import kotlin.LazyThreadSafetyMode

private class ServiceContextWrapper(ctx: Context) : ContextWrapper(ctx) {
    override fun getApplicationContext(): Context {
        val fullApplicationContext = baseContext.applicationContext
        // Every call builds a new wrapper, so repeated calls return distinct objects, each with
        // its own lazily built services.
        return ServiceContextWrapper(fullApplicationContext)
    }

    override fun getSystemService(name: String): Any? {
        return when (name) {
            WINDOW_SERVICE -> windowManager
            LAYOUT_INFLATER_SERVICE -> layoutInflater
            else -> super.getSystemService(name)
        }
    }

    /**
     * LazyThreadSafetyMode.NONE does no locking, so the first access must come from a single
     * thread.
     */
    private val windowManager: SafeWindowManager by lazy(LazyThreadSafetyMode.NONE) {
        SafeWindowManager(
            baseContext.getSystemService(WINDOW_SERVICE) as WindowManager
        )
    }

    private val layoutInflater: LayoutInflater by lazy(LazyThreadSafetyMode.NONE) {
        (baseContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).cloneInContext(
            this
        )
    }

    /**
     * Class delegation forwards every WindowManager member not overridden here straight to base.
     */
    private class SafeWindowManager(private val base: WindowManager) : WindowManager by base {
        @SuppressLint("LogNotTimber")
        override fun addView(
            view: View?,
            params: ViewGroup.LayoutParams?
        ) {
            try {
                base.addView(
                    view,
                    params
                )
            } catch (e: WindowManager.BadTokenException) {
                // The window token is no longer valid; the view is dropped.
            }
        }

        override fun updateViewLayout(
            view: View?,
            params: ViewGroup.LayoutParams?
        ) {
            base.updateViewLayout(
                view,
                params
            )
        }

        override fun removeView(view: View?) {
            base.removeView(view)
        }

        override fun removeViewImmediate(view: View?) {
            base.removeViewImmediate(view)
        }

        @Deprecated("Deprecated in Java")
        override fun getDefaultDisplay(): Display {
            return base.getDefaultDisplay()
        }
    }
}
