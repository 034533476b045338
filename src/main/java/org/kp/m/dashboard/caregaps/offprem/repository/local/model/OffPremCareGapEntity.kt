package org.kp.m.dashboard.caregaps.offprem.repository.local.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The off-premises care-gap row of the dashboard database (table CareGapsData, the columns its
 * open helper creates and checks).
 */
@Entity(tableName = "CareGapsData")
data class OffPremCareGapEntity(
    @PrimaryKey val id: Int,
    val activeOrdersNow: Int
)
