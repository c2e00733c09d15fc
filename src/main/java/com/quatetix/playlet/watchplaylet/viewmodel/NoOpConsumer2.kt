/*
 * Result callback that takes any value, including null, and ignores it.
 */
package com.quatetix.playlet.watchplaylet.viewmodel

internal object NoOpConsumer2 : (Any?) -> Unit {

    override fun invoke(t: Any?) = Unit
}
