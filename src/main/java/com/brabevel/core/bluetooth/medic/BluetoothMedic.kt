package com.brabevel.core.bluetooth.medic

import com.brabevel.core.management.ConfigurationManager

/**
 * Watches over the Bluetooth stack for the positioning; one shared instance is kept in
 * [medicInstance].
 */
class BluetoothMedic(private val configurationManager: ConfigurationManager) {
    companion object {
        @JvmStatic
        var medicInstance: BluetoothMedic? = null
    }
}
