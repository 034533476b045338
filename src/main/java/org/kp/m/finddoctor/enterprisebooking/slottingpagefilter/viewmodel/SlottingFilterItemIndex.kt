/*
 * Orders nineteen filter item keys: ordinals run from EDIT_FILTERS at 0 to CLEAR_FILTERS at 18, so
 * inserting or reordering entries shifts them.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel

enum class SlottingFilterItemIndex {
    EDIT_FILTERS,
    START_TIME,
    END_TIME,
    SUN,
    MON,
    TUE,
    WED,
    THU,
    FRI,
    SAT,
    MEDICAL_FACILITY_CENTER,
    MEDICAL_FACILITY_FACILITY_ID,
    PHONE,
    VIDEO,
    OFFICE,
    CLINICIAN_NAME,
    GENDER,
    LANGUAGE,
    CLEAR_FILTERS,
}
