/*
 * Exposes the health encyclopedia flag as a static call by asking the MmrModule instance obtained
 * with the given log.
 */
package org.kp.m.medicalrecords

import org.kp.mdk.log.KaiserDeviceLog

object MmrFeatureFlags {

    @JvmStatic
    fun isMMRHealthEncyclopediaEnabled(kaiserDeviceLog: KaiserDeviceLog): Boolean {
        return MmrModule.getInstance(kaiserDeviceLog).isMMRHealthEncyclopediaEnabled()
    }
}
