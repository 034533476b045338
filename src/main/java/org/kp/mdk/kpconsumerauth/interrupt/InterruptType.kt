/*
 * Names the interrupts a login can raise and parses server names into them.
 */
package org.kp.mdk.kpconsumerauth.interrupt

import java.io.Serializable

enum class InterruptType : Serializable {
    BREACH_NOTICE,
    SECRET_QUESTIONS,
    TNC_NOT_ACCEPTED,
    TNC_MUST_ACCEPT_NEW_VERSION,
    TNC_365,
    EMAIL_MISMATCH,
    STAY_IN_TOUCH,
    UNKNOWN,
    EMPTY,
    FIRST_TIME_SIGNON,
    CLEARED;

    var isInterruptMandatory = false

    companion object {
        fun checkIfStringInEnum(value: String): InterruptType? = values().firstOrNull { it.name == value }
        /**
         * Spaces become underscores and matching is case-sensitive: "STAY IN TOUCH" gives
         * STAY_IN_TOUCH, "" gives EMPTY, and any other unmatched name gives UNKNOWN.
         */
        fun parseString(value: String): InterruptType =
            ((checkIfStringInEnum(value.replace(" ", "_"))) ?: if (value == "") EMPTY else UNKNOWN)
    }
    }
