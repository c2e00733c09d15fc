/*
 * Error callback that accepts any Throwable and discards it without action.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

internal object IgnoreError4 : (Throwable) -> Unit {

    override fun invoke(t: Throwable) = Unit
}
