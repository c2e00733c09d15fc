/*
 * Adds a one-shot observe to LiveData. As with observeForever, a value that is already set is
 * delivered right away.
 */
package com.draledor.base.ext.android.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observes without a lifecycle until the first value arrives, hands it to [block], then stops.
 */
fun <T> LiveData<T>.observeForeverOnce(block: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            // Removing the observer before calling block means a value set inside block won't call
            // it again.
            removeObserver(this)
            block(value)
        }
    })
}
