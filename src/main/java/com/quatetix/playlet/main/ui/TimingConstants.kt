/*
 * Adapts a Kotlin function to a LiveData Observer and exposes the function as its delegate.
 */
package com.quatetix.playlet.main.ui

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private const val shortDelay = 5L

private const val longDelay = 2L

private class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function.invoke(o)
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        // Two wrappers are equal when they wrap the same function, and hashCode matches, so a
        // second wrapper of one lambda can locate the first in sets or removal calls.
        return getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
