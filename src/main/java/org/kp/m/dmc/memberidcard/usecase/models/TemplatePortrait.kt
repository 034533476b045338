/*
 * Enum whose constructor parameters are the front-card flags of each template, plus the label type
 * used for the Medicaid id. By default a template shows the group number, DOB, MED and sleeve,
 * hides every other field and uses the NONE label. Only PORTRAIT_1032 and UNDEFINED pass
 * arguments, so every other entry takes all the defaults.
 */
package org.kp.m.dmc.memberidcard.usecase.models

/**
 * Front-of-card (portrait) layout of each card template: which fields the front shows. Each entry
 * inherits these defaults unless it overrides them; TemplateDescription pairs it with the
 * same-numbered landscape and back-card entries.
 */
enum class TemplatePortrait(
    val showGroupNumber: Boolean = true,
    val showDOB: Boolean = true,
    val showGender: Boolean = false,
    val showPlanNumber: Boolean = false,
    val showGroupEffectiveDate: Boolean = false,
    val showMED: Boolean = true,
    val showSleeve: Boolean = true,
    val showToolTip: Boolean = false,
    val showFormattedMrnNumber: Boolean = false,
    val showIssuerId: Boolean = false,
    val showIssuerIdAsPlan: Boolean = false,
    val showMiscText1: Boolean = false,
    val showContractOption: Boolean = false,
    val showMedicaidInfo: Boolean = false,
    val showCenter: Boolean = false,
    val showCmsPbpAndLabel: Boolean = false,
    val showCmsAndPbp: Boolean = false,
    val showCms: Boolean = false,
    val medicaidIdLabelTextRes: MedicaidProgramLabelType = MedicaidProgramLabelType.NONE
) {
    /**
     * An entry with no arguments, such as PORTRAIT_1001, shows only the group number, DOB, MED and
     * sleeve.
     */
    PORTRAIT_1001,
    PORTRAIT_1002,
    PORTRAIT_1003,
    PORTRAIT_1004,
    PORTRAIT_1005,
    PORTRAIT_1006,
    PORTRAIT_1007,
    PORTRAIT_1008,
    PORTRAIT_1009,
    PORTRAIT_1010,
    PORTRAIT_1011,
    PORTRAIT_1012,
    PORTRAIT_1013,
    PORTRAIT_1014,
    PORTRAIT_1015,
    PORTRAIT_1016,
    PORTRAIT_1017,
    PORTRAIT_1018,
    PORTRAIT_1019,
    PORTRAIT_1020,
    PORTRAIT_1021,
    PORTRAIT_1024,
    PORTRAIT_1025,
    PORTRAIT_1026,
    PORTRAIT_1027,
    PORTRAIT_1028,
    PORTRAIT_1029,
    PORTRAIT_1030,
    PORTRAIT_1031,
    /**
     * Named arguments change only these three values, so this template also keeps the four default
     * fields and adds the Medicaid info and center with the FAMIS_ID label.
     */
    PORTRAIT_1032(showMedicaidInfo = true, showCenter = true, medicaidIdLabelTextRes = MedicaidProgramLabelType.FAMIS_ID),
    PORTRAIT_1033,
    PORTRAIT_1034,
    PORTRAIT_1035,
    /**
     * Turns off the four flags that default to true, so every flag of UNDEFINED is false and its
     * label stays NONE.
     */
    UNDEFINED(showGroupNumber = false, showDOB = false, showMED = false, showSleeve = false)
}
