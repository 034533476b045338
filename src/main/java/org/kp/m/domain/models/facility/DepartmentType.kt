/*
 * Enumerates facility department kinds, with Pharmacies as the single constant.
 */
package org.kp.m.domain.models.facility

enum class DepartmentType {
    Pharmacies
}
