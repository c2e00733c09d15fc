/*
 * Mutable holder of a method name, a deep link and optional install data.
 */
package com.quatetix.playlet.common.model

data class DeepLinkData(var method:String,var deepLink:String,var installData:String = "")
