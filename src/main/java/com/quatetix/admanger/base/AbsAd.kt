/*
 * Keeps a destroyed flag that subclasses can read. Only destroy sets it, and nothing here ever
 * clears it.
 */
package com.quatetix.admanger.base

import android.content.Context

/**
 * Base of the ad wrappers: remembers the context they were made with and whether they were
 * destroyed, so late SDK callbacks can be ignored.
 */
abstract class AbsAd(protected val context: Context?) : BaseAd {
    var isDestroyed = false
        private set

    override fun destroy() {
        isDestroyed = true
    }
}
