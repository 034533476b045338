/*
 * Pairs each member kind with its string type value.
 */
package org.kp.m.pharmacy

enum class MemberType(val type: String) {
    SUBSCRIBER("guid"), PROXY("relId"), SOME_ONE_ELSE("mrn")
}
