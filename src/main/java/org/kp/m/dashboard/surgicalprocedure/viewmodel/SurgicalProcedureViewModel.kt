/*
 * Carries only a device log on top of its base view model; the companion is empty.
 */
package org.kp.m.dashboard.surgicalprocedure.viewmodel

import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.mdk.log.KaiserDeviceLog

class SurgicalProcedureViewModel(val kaiserDeviceLog: KaiserDeviceLog) : BaseViewModel2<Any, Any>() {

    companion object
}
