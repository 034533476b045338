/*
 * Orders CrossRegionData by areaOfCare in ascending natural order, with compareValues placing any
 * null value first.
 */
package org.kp.m.session.usecase

import org.kp.m.core.repository.local.model.CrossRegionData

class CrossRegionAreaOfCareComparator : Comparator<CrossRegionData> {
    override fun compare(o1: CrossRegionData, o2: CrossRegionData) = compareValues(o1.areaOfCare, o2.areaOfCare)
}
