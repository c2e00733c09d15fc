/*
 * Carries only the task id of one push event.
 */
package com.quatetix.playlet.common.model

data class PushEventBean(val taskId: String)
