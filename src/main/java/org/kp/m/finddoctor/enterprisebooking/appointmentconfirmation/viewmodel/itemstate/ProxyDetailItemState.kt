/*
 * Holds the proxy entry of the confirmation list, of type APPOINTMENT_PROXY_DETAIL, naming the
 * selected proxy.
 */
package org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.view.viewholder.ConfirmationAppointmentViewType
import org.kp.mobile.core.aem.AemConfirmationPage
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Both the proxy name and the page content are non-null and must be given at construction.
 */
data class ProxyDetailItemState (
    override val viewType:ConfirmationAppointmentViewType =ConfirmationAppointmentViewType.APPOINTMENT_PROXY_DETAIL,
    val selectedProxyName :String,
    val aemConfirmationPage: AemConfirmationPage
): ViewTypeItem
