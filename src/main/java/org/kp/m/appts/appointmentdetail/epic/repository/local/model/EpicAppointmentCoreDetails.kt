/*
 * Aggregate that groups an appointment's basic details, check-in data, proxy data, questionnaires
 * and facility support flags with nullable facility and content objects into one immutable value.
 * Nested data classes give structural equality throughout.
 */
package org.kp.m.appts.appointmentdetail.epic.repository.local.model

import org.kp.m.appts.appointmentdetail.ncal.model.ProxyInfo
import org.kp.m.appts.data.model.appointments.epic.EpicGuestInvite
import org.kp.m.appts.data.remote.responsemodel.SmartSurveyAEMContent
import org.kp.m.appts.surgicalprocedure.repository.remote.responsemodel.SurgicalProcedureResponse
import org.kp.mobile.core.aem.WayfindingDetailContent

/**
 * inviteGuestList is the only parameter with a default, an empty list. Required parameters follow
 * it, so a caller that omits it must pass smartSurveyAEMContent and every later argument by name.
 */
data class EpicAppointmentCoreDetails(val basicDetails: EpicAppointmentBasicDetails,
                                      val checkInInfo: CheckInInfo,
                                      val facilityInfo: EpicFacilityInfo?,
                                      val proxyInfo: ProxyInfo,
                                      val questionnaires: List<EpicQuestionnaireItem>,
                                      val inviteGuestList: List<EpicGuestInvite> = emptyList(),
                                      val smartSurveyAEMContent: SmartSurveyAEMContent?,
                                      val wayfindingAppointmentDetailContent: WayfindingDetailContent?,
                                      val appointmentFacilityInfo: AppointmentFacilityInfo,
                                      val surgicalAppointmentAEMContent : SurgicalProcedureResponse?)
