/*
 * Turns stored cross-region records into two lists. Patient roles (MBR and CAFH) are renumbered by
 * position, and all other roles are sorted by area name.
 */
package org.kp.m.settings.areaofcare.usecase

import org.kp.m.domain.models.user.Region
import org.kp.m.domain.models.user.RoleType
import org.kp.m.settings.areaofcare.usecase.model.AreaOfCareRoles
import org.kp.m.core.repository.local.model.CrossRegionData

fun List<CrossRegionData>.convertToAreaOfCareRoles()
: Pair<List<AreaOfCareRoles>, List<AreaOfCareRoles>> {
    val items =
        this.map {
            // RoleType.valueOf throws for a role string with no matching constant. An unknown area
            // code gives 0 as the area name.
            AreaOfCareRoles(
                it.guid,
                it.areaOfCare,
                RoleType.valueOf(it.role), Region.lookupByKpRegionCode(it.areaOfCare)?.regionName ?: 0,
                it.isCurrentRegion,
                it.orderOfPrecedence
            )
        }

    // The second sortedBy is stable, so entries end grouped by role in enum order and sorted by
    // name within each role. The current region gets 0 and the others get index+1, so three
    // entries with the middle one current get 1, 0, 3.
    val patientsList =
        items.asSequence()
            .filter { it.role == RoleType.MBR || it.role == RoleType.CAFH }
            .sortedBy { it.areaOfCareName }
            .sortedBy { it.role }
            .mapIndexed { index: Int, areaOfCareRoles: AreaOfCareRoles ->
                areaOfCareRoles.copy(orderOfPrecedence = if (areaOfCareRoles.isCurrentRegion) 0 else index+1)
            }
            .toList()

    // Providers keep the orderOfPrecedence stored in their record.
    val providersList =
        items.filterNot { it.role == RoleType.MBR || it.role == RoleType.CAFH}
            .sortedBy { it.areaOfCareName }

    return Pair(patientsList, providersList)
}
