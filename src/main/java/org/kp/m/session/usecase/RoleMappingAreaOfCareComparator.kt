/*
 * Orders RoleMapping entries by areaOfCare in ascending order, with compareValues placing any null
 * first.
 */
package org.kp.m.session.usecase

import org.kp.m.session.repository.remote.responsemodel.RoleMapping

class RoleMappingAreaOfCareComparator : Comparator<RoleMapping> {
    override fun compare(o1: RoleMapping, o2: RoleMapping) = compareValues(o1.areaOfCare, o2.areaOfCare)
}
