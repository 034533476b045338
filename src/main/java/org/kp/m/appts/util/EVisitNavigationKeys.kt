/*
 * Builds a proxy-picker launch destination for starting an e-visit appointment, passing three
 * resource strings in order, plus the APPT_EVISIT picker type.
 */
package org.kp.m.appts.util

import android.content.Context
import org.kp.m.appts.R
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.ProxyPickerType

fun Context.buildNavigationKeyForMyChartEVisitAppointment(): NavigationDestination = NavigationDestination.ProxyPickerCommand.LaunchProxyPicker(
        this.getString(R.string.appts_new_appointment_evisit),
        this.getString(R.string.appts_evisit_for),
        this.getString(R.string.appts_new_appointment_continue),
        ProxyPickerType.APPT_EVISIT
)
