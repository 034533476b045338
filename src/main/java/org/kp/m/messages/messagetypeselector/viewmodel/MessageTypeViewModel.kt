/*
 * Builds the list of recipient choices for composing a message and turns a tap on one into a
 * navigation event. setMessageTypeListItems stores the request-code flag and publishes the list as
 * view state. onMessageTypeClicked later reads that flag, so the list call is expected to come
 * first; otherwise the flag stays false. Which tiles appear and which event is sent depend on the
 * user's entitlements and on feature toggles, checked anew on every call. Screen analytics are
 * recorded when the view model is created.
 */
package org.kp.m.messages.messagetypeselector.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.app.messages.MessageTileType
import org.kp.app.messages.R
import org.kp.m.messages.messagetypeselector.viewmodel.itemstate.MessageTypeHeaderItemState
import org.kp.m.messages.messagetypeselector.viewmodel.itemstate.MessageTypeItemState
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.access.FeatureOverrides
import org.kp.m.core.access.FeatureToggle
import org.kp.m.core.textresource.TextResource
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class MessageTypeViewModel(
    private val entitlementsManager: EntitlementRepository,
    private val featureToggleManager: FeatureOverrides,
    private val analyticsManager: AnalyticsManager2,
    private val sessionManager: UserSessionManager
) : BaseViewModel2<MessageTypeViewState, MessageTypeEvent>(){
    /**
     * Written only by setMessageTypeListItems; picks the request code carried by click events.
     */
    private var useAlternateRequestCode: Boolean = false

    /**
     * Runs once per instance, so the screen view is recorded once per view model, not on each list
     * refresh.
     */
    init {
        recordScreenAnalytics()
    }
    /**
     * The event class depends only on the KP_EPIC_MESSAGE entitlement and the EPIC_COMPOSE_MESSAGE
     * toggle, never on messageType; e.g. with the flag set and both checks passing, the event is
     * OnDoctorsOfficeOrOnMemberServicesClicked(messageType, 999).
     */
    fun onMessageTypeClicked(messageType: String) {
        val requestCode = if (useAlternateRequestCode) 999 else 101
        if (entitlementsManager.hasEntitlementForSelf(Entitlement.KP_EPIC_MESSAGE) &&
            featureToggleManager.isFeatureEnabled(FeatureToggle.EPIC_COMPOSE_MESSAGE)
        ) {
            mutableViewEvents.setValue(
                SingleEvent(
                    MessageTypeEvent.OnDoctorsOfficeOrOnMemberServicesClicked(
                        messageType,
                        requestCode
                    )
                )
            )
        } else {
            // Taken when either the entitlement or the toggle is missing; it carries the same
            // message type and code in a different event class.
            mutableViewEvents.setValue(
                SingleEvent(
                    MessageTypeEvent.OnAdviceNurseOrOnMangeMyCareClicked(
                        messageType,
                        requestCode
                    )
                )
            )
        }
    }

    /**
     * Public, so callers can record the screen view again beyond the call made in init.
     */
    fun recordScreenAnalytics() {
        analyticsManager.recordScreenView("message center", "choose recipient")
    }

    /**
     * Rebuilds the list from scratch on each call and replaces the view state with it. The header,
     * doctor's office and member services always come first, giving three items; either tile
     * branch adds two more, for five.
     */
    fun setMessageTypeListItems(useAlternateRequestCode: Boolean) {
        this.useAlternateRequestCode = useAlternateRequestCode
        val listMessageTypes = mutableListOf<ViewTypeItem>()
        listMessageTypes.add(
            MessageTypeHeaderItemState(
                TextResource.fromStringId(R.string.who_are_you_sending_your_message_to)
            )
        )
        listMessageTypes.add(
            MessageTypeItemState(
                R.drawable.ic_icon_doctor_office,
                TextResource.fromStringId(R.string.doctor_s_office),
                TextResource.fromStringId(R.string.doctor_s_office_description),
                R.drawable.ic_chevron_right_blue,
                TextResource.fromStringId(R.string.ada_access_label_doctor_office),
                MessageTileType.DOCTOR_OFFICE.value
            )
        )
        listMessageTypes.add(
            MessageTypeItemState(
                R.drawable.ic_icon_member_services,
                TextResource.fromStringId(R.string.member_services),
                TextResource.fromStringId(R.string.member_services_description),
                R.drawable.ic_chevron_right_blue,
                TextResource.fromStringId(R.string.ada_access_label_member_services),
                MessageTileType.MEMBER_SERVICE.value
            )
        )

        // The KP_MESSAGE_TILES pair is checked first, and the ZA-region pair only when it fails,
        // so a user who qualifies for both gets only this branch.
        if (entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_TILES) &&
            featureToggleManager.isFeatureEnabled(FeatureToggle.SHOW_NEW_TILES)
        ) {
            listMessageTypes.add(
                MessageTypeItemState(
                    R.drawable.ic_icon_advice_nurse,
                    TextResource.fromStringId(R.string.advice_nurse),
                    TextResource.fromStringId(R.string.advice_nurse_description),
                    R.drawable.ic_chevron_right_blue,
                    TextResource.fromStringId(R.string.ada_access_label_advice_nurse),
                    MessageTileType.ADVICE_NURSE.value
                )
            )

            // Exact string comparison against MID; both outcomes carry the MANAGING_MY_CARE value,
            // so only the icon and texts differ.
            if (sessionManager.user.region == MID_REGION) {
                listMessageTypes.add(
                    MessageTypeItemState(
                        R.drawable.icon_medical_information,
                        TextResource.fromStringId(R.string.medical_information),
                        TextResource.fromStringId(R.string.medical_information_description),
                        R.drawable.ic_chevron_right_blue,
                        TextResource.fromStringId(R.string.ada_access_label_medical_information),
                        MessageTileType.MANAGING_MY_CARE.value
                    )
                )
            } else {
                listMessageTypes.add(
                    MessageTypeItemState(
                        R.drawable.card_icon,
                        TextResource.fromStringId(R.string.managing_my_care),
                        TextResource.fromStringId(R.string.managing_my_care_description),
                        R.drawable.ic_chevron_right_blue,
                        TextResource.fromStringId(R.string.ada_access_label_managing_my_care),
                        MessageTileType.MANAGING_MY_CARE.value
                    )
                )
            }

        } else if (entitlementsManager.hasEntitlementForSelf(Entitlement.KP_MESSAGE_TILES_ZA_REGION) &&
            featureToggleManager.isFeatureEnabled(FeatureToggle.SHOW_NEW_TILES_ZA_REGION)
        ) {
            // Healthy living class comes before medical records, so the ZA list is header,
            // doctor's office, member services, healthy living class, medical records.
            listMessageTypes.add(
                MessageTypeItemState(
                    R.drawable.ic_icon_healthy_living_class,
                    TextResource.fromStringId(R.string.healthy_living_class),
                    TextResource.fromStringId(R.string.healthy_living_class_description),
                    R.drawable.ic_chevron_right_blue,
                    TextResource.fromStringId(R.string.ada_access_label_healthy_living_class),
                    MessageTileType.HEALTHY_LIVING_CLASS.value
                )
            )
            listMessageTypes.add(
                MessageTypeItemState(
                    R.drawable.ic_icon_medical_records_tiles,
                    TextResource.fromStringId(R.string.medical_records),
                    TextResource.fromStringId(R.string.medical_records_description),
                    R.drawable.ic_chevron_right_blue,
                    TextResource.fromStringId(R.string.ada_access_label_medical_records),
                    MessageTileType.MEDICAL_RECORDS.value
                )
            )
        }
        // Published only after the list is complete, so observers never receive a partly built
        // list.
        mutableViewState.setValue(MessageTypeViewState(listMessageTypes))
    }

    companion object {
        /**
         * Compared with the user's region to show the medical information tile instead of managing
         * my care.
         */
        private const val MID_REGION = "MID"
    }
}
