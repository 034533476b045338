/*
 * Names the message tile categories, each paired with its display string held in value.
 */
package org.kp.app.messages

enum class MessageTileType(val value: String) {
    NONE("None"),
    DOCTOR_OFFICE("Doctor Office"),
    ADVICE_NURSE("Advice Nurse"),
    MEMBER_SERVICE("Member Service"),
    MANAGING_MY_CARE("Medical Records"),
    HEALTHY_LIVING_CLASS("Healthy Living Class Request"),
    MEDICAL_RECORDS("Medical Record Requests")
}
