/*
 * Pairs a department name with an integer category identifier as one immutable value.
 */
package org.kp.m.locator.data.model

data class DepartmentCategory(
    val depName: String,
    val categoryId: Int
)
