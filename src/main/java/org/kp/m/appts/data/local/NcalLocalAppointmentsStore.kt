/*
 * Implements the NCAL appointment store by passing each write and read unchanged to the local NCAL
 * appointments repository.
 */
package org.kp.m.appts.data.local

import org.kp.m.appts.base.ncal.NCalAppointmentsRepository
import org.kp.m.appts.model.appointments.ncal.NCalAppointmentItems

class NcalLocalAppointmentsStore(private val localDbCoordinator: NCalAppointmentsRepository) : NCALAppointmentStore {

    override fun clearApptsAndWriteApptsIntoDb(data: NCalAppointmentItems) =
        localDbCoordinator.clearApptsAndWriteApptsIntoDb(data)

    override fun getUpcomingAppointments() = localDbCoordinator.retrieveUpcomingAppointments()
}
