/*
 * Deletes cancelled appointments from the local appointments content provider, picking rows by
 * both contact id and entitlement relation id. Instances are built only through the factory, which
 * returns the store interface.
 */
package org.kp.m.appts.data.local

import android.content.Context
import org.kp.m.appts.data.provider.appointments.AppointmentsContract
import org.kp.m.appts.data.provider.appointments.EpicAppointmentsProvider

class ContextAppointmentDeleter private constructor(private val context: Context) : CancelledAppointmentStore {

    override fun deleteCancelledAppointment(contactId: String, relationId: String) {
        // This sets shared state on the provider class, so it has to happen before the delete call
        // that the provider will handle.
        EpicAppointmentsProvider.setWhereInclusionArgs(booleanArrayOf(true, true))
        // Rows are removed only when both values match. The two placeholders are filled in order
        // from the argument array.
        val deleteWhere = "contact_id=? AND entitlement_rel_id=?"
        context.contentResolver.delete(
            AppointmentsContract.AppointmentsColumns.epicAppointmentsUri, deleteWhere, arrayOf(contactId, relationId)
        )
    }

    companion object {
        fun create(context: Context): CancelledAppointmentStore = ContextAppointmentDeleter(context)
    }
}
