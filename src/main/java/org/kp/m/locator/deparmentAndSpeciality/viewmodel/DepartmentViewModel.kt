/*
 * Sends one analytics event each time a department is tapped.
 */
package org.kp.m.locator.deparmentAndSpeciality.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.core.viewmodel.BaseViewModel2

class DepartmentViewModel(
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<Any, Any>() {

    fun recordDepartmentClickEvent(name: String) {
        // A name of "Cardiology" yields "fdl:facility locator:details:services:Cardiology", used
        // both as event and linkInfo_name.
        val event = "fdl:facility locator:details:services:$name"

        val linkInfoTap = HashMap<String, String>()

        linkInfoTap["linkInfo_name"] = event
        linkInfoTap["linkInfo_tap"] = "1"

        analyticsManager.recordEvent(event, linkInfoTap)
    }
}
