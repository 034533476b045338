/*
 * Holds the texts and flag for the procedure-time screen, all mutable and defaulting to empty so
 * dataSet can fill them in place.
 */
package org.kp.m.appts.surgicalprocedure.viewmodel

/**
 * contentDesc gets the full month-name date form, while surgeryDate gets the short form.
 */
data class ProcedureTimeViewState(
    var bottomSheetTitle: String? = "",
    var title: String? = "",
    var subTitle: String? = "",
    var adaInformation: String? = "",
    var surgeryDateLabel: String? = "",
    var surgeryDate: String? = "",
    var arrivalTimeLabel: String? = "",
    var arrivalTime: String? = "",
    var surgeryTimeTitle: String? = "",
    var surgeryTimeLabel: String? = "",
    var surgeryTime: String? = "",
    var arrivalTimeMessage: String? = "",
    var isAppointmentIn48Hours: Boolean = false,
    var contentDesc: String? = ""
)
