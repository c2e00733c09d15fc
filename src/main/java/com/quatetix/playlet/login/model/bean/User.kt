/*
 * Identifies a user by numeric id and nickname, as held in ConfigBean.
 */
package com.quatetix.playlet.login.model.bean

data class User(val userId: Int, val nickname: String)
