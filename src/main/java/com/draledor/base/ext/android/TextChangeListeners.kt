/*
 * Holds up to three optional text-change callbacks that the TextWatcher built by addTextWatcher
 * reads back through the Invoke getters each time an event fires. Each setter replaces any earlier
 * block for its event, and the Nullable setters can also clear it to null. While a callback is
 * null, the watcher does nothing for that event.
 */
package com.draledor.base.ext.android

import android.text.Editable

class TextChangeListeners {

    private var afterTextChanged: ((Editable?) -> Unit)? = null
    private var beforeTextChanged: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? =
        null

    private var onTextChanged: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? =
        null

    fun setAfterTextChanged(block: (Editable?) -> Unit) {
        this.afterTextChanged = block
    }

    /**
     * Read by the watcher's beforeTextChanged; null means that event is skipped.
     */
    val beforeTextChangedInvoke: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)?
        get() = this.beforeTextChanged

    fun setBeforeTextChanged(block: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        this.beforeTextChanged = block
    }

    val afterTextChangedInvoke: ((Editable?) -> Unit)?
        get() = this.afterTextChanged

    val onTextChangedInvoke: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)?
        get() = this.onTextChanged


    fun setOnTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        this.onTextChanged = block
    }

    /**
     * Passing null removes the after-text callback, unlike setAfterTextChanged, which needs a
     * block.
     */
    fun setAfterTextChangedNullable(block: ((Editable?) -> Unit)?) {
        this.afterTextChanged = block
    }

    fun setBeforeTextChangedNullable(block: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)?) {
        this.beforeTextChanged = block
    }

    fun setOnTextChangedNullable(block: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)?) {
        this.onTextChanged = block
    }

}
