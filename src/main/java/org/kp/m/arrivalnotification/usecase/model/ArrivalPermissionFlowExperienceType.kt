/*
 * Maps an experience string to one of two geolocation opt-in flow variants, and falls back to V2
 * when the string is null or matches neither.
 */
package org.kp.m.arrivalnotification.usecase.model

enum class ArrivalPermissionFlowExperienceType(val experience: String) {
    GEOLOCATION_OPT_IN_FLOW_V1("geolocationOptinFlowV1"),
    GEOLOCATION_OPT_IN_FLOW_V2("geolocationOptinFlowV2");

    companion object {
        fun toType(experience: String?): ArrivalPermissionFlowExperienceType {
            // The experience strings differ, so at most one constant matches;
            // "geolocationOptinFlowV1" gives V1.
            return values().lastOrNull { it.experience == experience }
                ?: GEOLOCATION_OPT_IN_FLOW_V2 //this is default
        }
    }
}
