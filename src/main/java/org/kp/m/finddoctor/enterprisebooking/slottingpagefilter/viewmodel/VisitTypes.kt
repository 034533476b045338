/*
 * Names the three visit kinds that a VisitTypeClick event can carry.
 */
package org.kp.m.finddoctor.enterprisebooking.slottingpagefilter.viewmodel

enum class VisitTypes {
    PHONE_VISIT,
    VIDEO_VISIT,
    OFFICE_VISIT
}
