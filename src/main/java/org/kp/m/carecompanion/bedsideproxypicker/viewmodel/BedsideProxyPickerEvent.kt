/*
 * A one-shot navigation event, sent when a proxy is picked, that carries the proxy's name.
 */
package org.kp.m.carecompanion.bedsideproxypicker.viewmodel

import org.kp.m.core.viewmodel.ViewModelMarker

sealed class BedsideProxyPickerEvent : ViewModelMarker {
    data class LaunchHospitalStay(val subscriberProxyName: String) : BedsideProxyPickerEvent()
}
