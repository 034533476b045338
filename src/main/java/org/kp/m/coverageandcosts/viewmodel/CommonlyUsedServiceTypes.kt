/*
 * Lists the four kinds of commonly used care service: virtual, preventive, emergency and urgent.
 */
package org.kp.m.coverageandcosts.viewmodel

enum class CommonlyUsedServiceTypes {
    VIRTUAL_CARE, PREVENTIVE_CARE, EMERGENCY_CARE, URGENT_CARE
}
