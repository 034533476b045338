package org.kp.m.commons.model

/**
 * The hours line and open status of one department, as the locator screens show them. The status
 * can be replaced in place (for example "Open Now" shown as "Open").
 */
class DepartmentHours(
    var departmentName: String?,
    var hours: String?,
    var openStatus: String?
)
