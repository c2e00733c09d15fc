/*
 * Keeps a registry of report managers keyed by name, each built with the named ReportManager
 * constructor so its sender carries that name. register must run for a name before getInstance for
 * it.
 */
package com.quatetix.data

import android.app.Application
import config.ReportConfig

open class NamedReportManager(
    application: Application,
    reportConfig: ReportConfig,
    private val instanceName: String
) : ReportManager(instanceName, application, reportConfig) {

    companion object {
        private val instances = LinkedHashMap<String, ReportManager>()

        fun register(instanceName: String, application: Application, reportConfig: ReportConfig) {
            // Registering an existing name again replaces the earlier manager.
            instances[instanceName] = NamedReportManager(application, reportConfig, instanceName)
        }

        fun getInstance(instanceName: String): ReportManager {
            return instances[instanceName] ?: throw IllegalStateException("Instance not initialized: $instanceName")
        }
    }
}
