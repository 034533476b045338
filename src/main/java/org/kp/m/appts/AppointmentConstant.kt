/*
 * Holds the appointment constants: four type codes, flow kinds and search kinds.
 */
package org.kp.m.appts

object AppointmentConstant {
    @JvmField val typeCodes = arrayOf("S", "G", "I", "M")

    enum class FlowType {
        CHANGE,
        BOOKING
    }

    enum class SearchType {
        NEW,
        NEXT
    }
}
