/*
 * Maps each dashboard card state in which a feature is switched off or not entitled to the title,
 * subtitle and optional footer string resources for that state. Entries for the same feature share
 * a title and footer, and every kill-switch entry except GMW_HUB_KILL_SWITCH uses the same core
 * kill-switch message.
 */
package org.kp.m.dashboard.view

import androidx.annotation.StringRes
import org.kp.app.R
import org.kp.mobile.core.R as CoreR
import org.kp.m.login.R as LoginR

/**
 * footerRes defaults to null, so the last five entries have no footer and code that reads it must
 * handle null.
 */
enum class KillSwitchOrDeniedEntitlement(
    @StringRes val titleRes: Int,
    @StringRes val subTitleRes: Int,
    @StringRes val footerRes: Int? = null
) {
    APPOINTMENT_KILL_SWITCH(
        R.string.appointments_header,
        CoreR.string.killswitch_message,
        R.string.view_more_appointments_footer
    ),
    APPOINTMENT_DENIED_ENTITLEMENT(
        R.string.appointments_header,
        CoreR.string.access_denied_message_inlined,
        R.string.view_more_appointments_footer
    ),
    PHARMACY_KILL_SWITCH(
        R.string.pharmacy_header,
        CoreR.string.killswitch_message,
        R.string.view_more_pharmacy_footer
    ),
    PHARMACY_DENIED_ENTITLEMENT(
        R.string.pharmacy_header,
        CoreR.string.access_denied_message_inlined,
        R.string.view_more_pharmacy_footer
    ),
    /**
     * Unlike the other bill pay entries, the subtitle is a non-guarantor message rather than a
     * kill-switch or access-denied one.
     */
    BILL_PAY_NON_GUARANTOR(
        R.string.bills_header,
        R.string.non_guarantor_title,
        R.string.view_more_bills_footer
    ),
    BILL_PAY_KILL_SWITCH(
        R.string.bills_header,
        CoreR.string.killswitch_message,
        R.string.view_more_bills_footer
    ),
    BILL_PAY_DENIED_ENTITLEMENT(
        R.string.bills_header,
        CoreR.string.access_denied_message_inlined,
        R.string.view_more_bills_footer
    ),
    CARE_TEAM_DENIED_ENTITLEMENT(
        R.string.care_team_header,
        R.string.denied_entitlement_for_care_team,
        R.string.view_more_find_doc_footer
    ),
    CARE_TEAM_KILL_SWITCH(
        R.string.care_team_header,
        CoreR.string.killswitch_message,
        R.string.view_more_find_doc_footer
    ),
    /**
     * The enterprise-booking-enabled care team entries use the find doctor title but keep the care
     * team subtitle and footer.
     */
    ENTERPRISE_BOOKING_ENABLED_CARE_TEAM_DENIED_ENTITLEMENT(
        R.string.find_doctor_header,
        R.string.denied_entitlement_for_care_team,
        R.string.view_more_find_doc_footer
    ),
    ENTERPRISE_BOOKING_ENABLED_CARE_TEAM_KILL_SWITCH(
        R.string.find_doctor_header,
        CoreR.string.killswitch_message,
        R.string.view_more_find_doc_footer
    ),
    /**
     * Uses the care team title, not the find doctor title, and has no footer.
     */
    ENTERPRISE_BOOKING_KILL_SWITCH(
        R.string.care_team_header,
        CoreR.string.killswitch_message,
    ),
    GET_CARE_KILL_SWITCH(
        R.string.get_care_header,
        CoreR.string.killswitch_message,
    ),
    GET_CARE_DENIED_ENTITLEMENT(
        R.string.get_care_header,
        R.string.get_care_entitlement_title,
    ),
    GMW_KILL_SWITCH(
        LoginR.string.gmw_profile_setup,
        CoreR.string.killswitch_message,
    ),
    GMW_HUB_KILL_SWITCH(
        CoreR.string.gmw_welcome_step,
        CoreR.string.gmw_hub_killswitch_message,
    )
}
