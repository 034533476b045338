/*
 * Holds a single shared DepartmentCache that callers can read or replace.
 */
package org.kp.m.locator.utils

import org.kp.m.commons.model.DepartmentCache

object ColoradoFilterHolder {

    var coloradoFilterHelper: DepartmentCache = DepartmentCache()
}
