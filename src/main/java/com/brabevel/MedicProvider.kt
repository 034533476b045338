/*
 * Lazily creates the BluetoothMedic held in its static medicInstance field and then returns that
 * field. The configurationManager is used only when no instance exists yet.
 */
package com.brabevel

import com.brabevel.core.bluetooth.medic.BluetoothMedic
import com.brabevel.core.management.ConfigurationManager

object MedicProvider {
    fun getInstance(configurationManager: ConfigurationManager): BluetoothMedic? {
        if (BluetoothMedic.medicInstance == null) {
            //initialize medic
            BluetoothMedic.medicInstance = BluetoothMedic(
                configurationManager)
        }

        return BluetoothMedic.medicInstance
    }
}
