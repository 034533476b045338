/*
 * Implements the appointment store by passing each call straight to the local appointments
 * repository, with no caching or transformation of its own.
 */
package org.kp.m.appts.data.local

import org.kp.m.appts.base.epic.EpicAppointmentsRepository
import org.kp.m.appts.epicappointmentlist.AppointmentEpic
import org.kp.mobile.core.DataResult

class EpicLocalAppointmentsStore(private val localDbCoordinator: EpicAppointmentsRepository) : EpicAppointmentStore {

    override fun clearApptsAndWriteApptsIntoDb(appointments: List<AppointmentEpic>) =
        localDbCoordinator.clearApptsAndWriteApptsIntoDb(appointments)

    /**
     * Returns the repository's result, including any failure it reports, without changing it.
     */
    override fun getUpcomingAppointments(): DataResult<List<AppointmentEpic>> = localDbCoordinator.retrieveUpcomingAppointments()
}
