/*
 * Lists the sections of a get-care screen, each with a string id and a display title. Lookups go
 * from either string back to a constant.
 */
package org.kp.m.findurgentcare

enum class GetCareSections(val id: String, val title: String) {
    AFTER_HOURS_CARE("AFTER_HOURS_CARE","AFTER-HOURS CARE"),
    APPOINTMENT_AND_ADVICE("APPOINTMENTS_AND_ADVICE","APPOINTMENTS AND ADVICE"),
    CALL_FOR_CARE("CALL_FOR_CARE","CALL FOR CARE"),
    CV_VAX("COVID19","COVID-19 Vaccinations and Testing"),
    FACILITIES("FACILITIES","FACILITIES"),
    IN_PERSON_CARE("IN_PERSON_CARE","IN-PERSON CARE"),
    ONLINE_CARE("ONLINE_CARE","ONLINE CARE"),
    SMART_ASSESSMENT("SMART_CARE_ASSESSMENT","Smart Care Assessment"),
    URGENT_CARE("URGENT_CARE_OPTIONS","URGENT CARE OPTIONS"),
    VIEW_ALL_CARE_OPTIONS("VIEW_ALL_CARE_OPTIONS","View all Care Options"),
    APPOINTMENT("SCHEDULE_APPOINTMENTS", "Schedule appointments"),
    GET_CARE_NOW("GET_CARE_NOW", "Get Care Now"),
    GUIDE_ME_TO_CARE("GUIDE_ME_TO_CARE", "Guide Me To Care");

    companion object
    {
        // The match is on id, not on the constant name, and returns null when nothing matches. For
        // example, "APPOINTMENT_AND_ADVICE" returns null because that constant's id is
        // "APPOINTMENTS_AND_ADVICE".
        fun getFromId(id: String) = values().find { it.id == id }
        // Titles match exactly and case-sensitively, so "Get Care Now" finds GET_CARE_NOW but "GET
        // CARE NOW" finds nothing.
        fun getFromTitle(title: String) = values().find { it.title == title }
    }
}
