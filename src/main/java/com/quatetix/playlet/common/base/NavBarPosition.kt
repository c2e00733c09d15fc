/*
 * A process-wide mutable setting that defaults to "bottom".
 */
package com.quatetix.playlet.common.base

var position: String = "bottom"
