/*
 * Maps one row of the Room table facility: address, coordinates, hours, service flags, geofence
 * settings and closure data. Every property is nullable, so a NULL in any column reads back as
 * null.
 */
package org.kp.m.locationsprovider.locationdb.repository.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room takes each column name from the property name, except id, which maps to _id, so renaming a
 * property changes the schema Room checks the table against.
 */
@Entity(tableName = "facility")
data class FacilityEntity constructor(
    @PrimaryKey @ColumnInfo(name = "_id") val id: Int?,
    val name: String?,
    val facilityDescription: String? = null,
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val spotlightKey: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val hospitalInd: Boolean? = null,
    val afterHoursInd: Boolean? = null,
    val cpmFacilityId: String? = null,
    val formattedHours: String? = null,
    val affiliateInd: Boolean? = null,
    val ncalInd: Boolean? = null,
    val region: String? = null,
    val isHospital: Boolean? = null,
    val isPreferedFacility: Boolean? = null,
    val hasAfterHoursCare: Boolean? = null,
    val hasByAppointment: Boolean? = null,
    val hasUrgentCare: Boolean? = null,
    val hasWalkInCare: Boolean? = null,
    val hasEmergencyServices: Boolean? = null,
    val timezone: String? = null,
    val geofenceRadius: Int? = null,
    val geofenceEnabled: Boolean? = null,
    val geofenceLatitude: Double? = null,
    val geofenceLongitude: Double? = null,
    val facilityType: String? = null,
    val showPin: Int? = null,
    val temporarilyClosed: Int? = null,
    val tempClosedStartDate: String? = null,
    val tempClosedEndDate: String? = null,
    val generalHoursDescription: String? = null) {

    /**
     * Replaces the generated data-class text so the output begins with Facility instead of
     * FacilityEntity; it still lists every property in declaration order.
     */
    override fun toString(): String =
        "Facility(id=$id, name=$name, facilityDescription=$facilityDescription, street=$street, city=$city" +
            ", state=$state, zip=$zip, spotlightKey=$spotlightKey, latitude=$latitude, longitude=$longitude" +
            ", hospitalInd=$hospitalInd, afterHoursInd=$afterHoursInd, cpmFacilityId=$cpmFacilityId, formattedHours=$formattedHours" +
            ", affiliateInd=$affiliateInd, ncalInd=$ncalInd, region=$region, isHospital=$isHospital" +
            ", isPreferedFacility=$isPreferedFacility, hasAfterHoursCare=$hasAfterHoursCare, hasByAppointment=$hasByAppointment" +
            ", hasUrgentCare=$hasUrgentCare, hasWalkInCare=$hasWalkInCare, hasEmergencyServices=$hasEmergencyServices, timezone=$timezone" +
            ", geofenceRadius=$geofenceRadius, geofenceEnabled=$geofenceEnabled, geofenceLatitude=$geofenceLatitude" +
            ", geofenceLongitude=$geofenceLongitude, facilityType=$facilityType, showPin=$showPin, temporarilyClosed=" +
            "$temporarilyClosed, tempClosedStartDate=$tempClosedStartDate, tempClosedEndDate=$tempClosedEndDate, generalHoursDescription=" +
            "$generalHoursDescription)"

    /**
     * The empty companion lets extension functions be declared on FacilityEntity.Companion and
     * called as FacilityEntity.name().
     */
    companion object
}
