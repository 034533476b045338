/*
 * Adapts the Room past-appointment timestamp DAO to the AppointmentsTimestampDao interface,
 * forwarding each call unchanged under the interface's names. Nothing is cached or transformed
 * here.
 */
package org.kp.m.dashboard.repository.local

import org.kp.m.dashboard.repository.local.model.PastAppointmentTimestampModel

class PastAppointmentTimestampDataSourceImpl(private val dashboardPastAppointmentTimestampModelDao: PastAppointmentsTimestampDao) :
    AppointmentsTimestampDao {
    /**
     * Rows are looked up by the guid exactly as passed, so callers must supply the same guid that
     * was stored on insert.
     */
    override fun getAllAppointmentsTimestamp(guid: String) =
        dashboardPastAppointmentTimestampModelDao.getAllPastAppointmentsTimestamp(guid)

    override fun insertAppointmentsTimestamp(dashboardPastAppointmentTimestampModel: PastAppointmentTimestampModel) =
        dashboardPastAppointmentTimestampModelDao.insertPastAppointmentsTimestamp(
            dashboardPastAppointmentTimestampModel
        )
}
