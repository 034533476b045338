/*
 * Holds optional cancel-reason data and two flags; every field has a default, so an empty instance
 * is allowed.
 */
package org.kp.m.appts.appointmentdetail.epic.usecase.model

import org.kp.m.appts.epicappointmentcancel.repository.remote.responsemodel.CancelReasonIdDataModel

data class CancelReasonsInfoModel(
  val cancelReasonIdDataModel: CancelReasonIdDataModel? = null,
  val hasCancelReasons: Boolean = false,
  val isRemovedFromDB: Boolean = false
)
