/*
 * Picks an action type by checking which URL fragments a link contains, with DEFAULT as fallback.
 */
package org.kp.m.dashboard.preventivecare.model

/**
 * Enum for Actions need to be taken for preventive care items, matched by url
 */
enum class PreventiveCareActionUrl(vararg val urls: String) {
    APPOINTMENT("/secure/appointments/schedule", "/Scheduling?workflow=Procedure"),
    QUESTIONNAIRE("/secure/medical-record/questionnaires", "kp.org/questionnaires"),
    PERSONAL_ACTION_PLAN("/secure/medical-record/personal-action-plan"),
    DEFAULT();

    companion object {
        /**
         * Returns the first constant, in declaration order, with any fragment contained in name;
         * DEFAULT has no fragments, so only the fallback returns it.
         */
        fun getPreventiveCareType(name: String): PreventiveCareActionUrl {
            values().forEach {
                it.urls.forEach { url ->
                    if (name.contains(url)) {
                        return it
                    }
                }

            }
            return DEFAULT
        }
    }

}
