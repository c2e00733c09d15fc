/*
 * Groups a language string with its index and nickname.
 */
package com.quatetix.playlet.profile.model.bean

data class LanguageBean(val language:String,val index:Int,val nickName:String)
