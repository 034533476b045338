/*
 * Builds the contact care team screen state. Stored surgical appointment content is used when the
 * whole chain down to contactCareTeamScreen is present; otherwise bundled string resources are
 * used. A separate call emits the event that opens message composition and leaves the state
 * unchanged.
 */
package org.kp.m.appts.surgicalprocedure.viewmodel

import org.kp.m.appts.R
import org.kp.m.appts.data.local.AppointmentLocalStore
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.viewmodel.BaseViewModel2

public class ContactCareTeamViewModel(
    private val appointmentsAEMLocalRepository: AppointmentLocalStore
) : BaseViewModel2<Any, ViewModelBase>() {

    public fun fetchAppointmentAEMContent() {
        val data = appointmentsAEMLocalRepository.surgicalAppointmentAEMContent
        // Only the first tile is read, and its texts are wrapped as plain strings.
        data?.surgicalAppointmentContent?.contactCareTeamScreen?.let { contactCareTeamScreen ->
            mutableViewState.value = ContactCareTeamViewState(
                title = TextResource.fromString(contactCareTeamScreen.title),
                id = TextResource.fromString(contactCareTeamScreen.tiles[0].id),
                cellTitle = TextResource.fromString(contactCareTeamScreen.tiles[0].cellTitle),
                cellDescription = TextResource.fromString(contactCareTeamScreen.tiles[0].cellDescription),
                cellButtonLabel = TextResource.fromString(contactCareTeamScreen.tiles[0].cellButtonLabel)
            )
        } ?: apply {
            mutableViewState.value = ContactCareTeamViewState(
                title = TextResource.fromStringId(R.string.title_contact_care_team),
                id = TextResource.fromStringId(R.string.id_message),
                cellTitle = TextResource.fromStringId(R.string.send_message),
                cellDescription = TextResource.fromStringId(R.string.message_desc),
                cellButtonLabel = TextResource.fromStringId(R.string.btn_compose_message)
            )
        }
    }

    public fun navigateToCreateMessage() {
        // Sends CreateMessageDestination as a view event; the view state is not touched.
        mutableViewEvents.value = SingleEvent(ViewModelBase.CreateMessageDestination)
    }
}
