/*
 * Provider row data, exposed as an AppointmentDetailItem whose getViewType always returns
 * PROVIDER_DETAILS, with the name, icon and visibility.
 */
package org.kp.m.appts.appointmentdetail.ncal.ui.model

import androidx.annotation.DrawableRes

import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailItem
import org.kp.m.appts.appointmentdetail.ncal.model.AppointmentDetailViewType

data class ProviderDetailModel(
    val providerName: String,
    @DrawableRes val icon: Int,
    val isVisible: Boolean
) : AppointmentDetailItem {
    override fun getViewType() = AppointmentDetailViewType.PROVIDER_DETAILS
}
