package com.brabevel.core.management

import com.brabevel.core.configuration.Configuration
import com.brabevel.core.configuration.MutableConfiguration
import com.brabevel.core.management.interfaces.Advertiser

/**
 * Gives the SDK configuration: the global one, the one of a configuration type, and runtime
 * changes to it.
 */
interface ConfigurationManager : Advertiser<ConfigurationManager.Listener> {
    fun getConfiguration(configurationType: Int): Configuration

    val globalConfiguration: Configuration

    fun updateRuntimeConfiguration(configuration: MutableConfiguration)

    interface Listener : PTRListener {
        /** Called whenever the configuration in use changes. */
        fun onConfigurationUpdate()
    }
}
