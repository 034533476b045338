/*
 * Pairs each feature with the short key string that identifies its content.
 */
package org.kp.mobile.core.aem

enum class FeatureContentKey(val key: String) {
    MY_CHART_BILL_PAY("MC_MBP"),
    APPOINTMENT("APPCTR"),
    MY_CARE_TEAM("CARE_TEAM"),
    PHARMACY("RX"),
    GET_CARE("FIC"),
    MY_MEDICAL_RECORDS("MMR");
}
