package org.kp.m.configuration.environment

/**
 * This enum class represents the different versions of services, used as URL path segments.
 */
enum class ApiVersion constructor(val urlPath: String)
{
    ONE("v1"),
    ONE_ZERO("v1.0"),
    ONE_ONE("v1.1"),
    ONE_TWO("v1.2"),
    ONE_R("v1r"),
    ONE_RH("v1rh"),
    TWO("v2"),
    TWO_ZERO("v2.0"),
    /**
     * Composite entries read earlier constants, which must stay declared above them; editing
     * ONE_ZERO also changes these paths.
     */
    PHARMACY_ONE_ZERO("pharmacy/${ONE_ZERO.urlPath}"),
    PHARMACY_ONE_ONE("pharmacy/${ONE_ONE.urlPath}"),
    DMC_ONE_ZERO("dmc/${ONE_ZERO.urlPath}"),
    DMC_TWO_ZERO("dmc/${TWO_ZERO.urlPath}"),
    APPOINTMENTS_ONE_ZERO("appointments/${ONE_ZERO.urlPath}")
}
