/*
 * Lists business error codes and turns strings into them: getEnum matches names ignoring case,
 * maps oob and pw to ACCOUNT_LOCKED, and otherwise falls back to UNKNOWN.
 */
package org.kp.mdk.kpconsumerauth.model.error

enum class BusinessErrorCode {

    ACCOUNT_LOCKED,
    INVALID_MEMBERSHIP_STATUS,
    UNM,
    INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED,
    POTENTIAL_FRAUD,
    EPICMISMATCH,
    MRN_SWAP,
    INVALID_ACTIVATION_STATUS,
    DECEASED,
    MEMBERSHIP_TERMINATED,
    PASSWORD_EXPIRED,
    ACCESS_DENIED,

    // getEnum activation status Errors
    PENDADDR,
    PENDADDRCHG,
    PENDMAILOOB,
    MAILPROB,
    PENDMETHOD,
    PENDKBA,
    MYCHARTACCTEXISTS,
    PENDOTP,

    // getEnum disabled reason codes
    KPL,
    UR,
    DATAPROB,
    INACTMRN,
    SQ,

    // Other error types
    UNKNOWN,
    WA,
    BOTH,
    WAMSG,
    CAFH,
    PEM;

    companion object {
        /**
         * Case-sensitive, unlike the String overload: the result is true when any entry equals a
         * name exactly, so ["pw", "KPL"] gives true but ["kpl"] gives false; null gives false.
         */
        fun enumContains(list: List<String>?): Boolean {
            return list?.let { values().map { code -> code.name }.intersect(it.asIterable()).isNotEmpty() } ?: false
        }

        fun enumContains(name: String?): Boolean {
            return values().any { it.name.equals(name, true) }
        }

        /**
         * An exact name match is checked before oob/pw; for example, "Pw" gives ACCOUNT_LOCKED and
         * "xyz" gives UNKNOWN.
         */
        fun getEnum(disabledReasonCode: String): BusinessErrorCode {
            return when {
                enumContains(disabledReasonCode) -> values().first { it.name.equals(disabledReasonCode, true) }
                disabledReasonCode.equals("oob", true) || disabledReasonCode.equals("pw", true) -> ACCOUNT_LOCKED
                else -> UNKNOWN
            }
        }
    }
}
