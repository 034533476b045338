/*
 * Holds the values of one arrival audit event, with Gson names set by SerializedName for its JSON
 * form. Equality, hashing and the text form all cover the same five constructor fields.
 */
package epic.mychart.android.library.location.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/** Available data values for audit events */
class ArrivalEvent(@SerializedName("ArrivalEventType")
                   val eventType: Int,
                   @SerializedName("ArrivalEventTime")
                   private val eventTime: Date,
                   @SerializedName("CSN")
                   val csn: String,
                   @SerializedName("PatientIndex")
                   private val patientIndex: Int,
                   @SerializedName("SelfArrivalMechanism")
                   private val selfArrivalMechanism: Int) {
    /**
     * Two events are equal only when all five fields match, so events with the same type and CSN
     * but times a millisecond apart are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArrivalEvent) return false

        if (eventType != other.eventType) return false
        if (eventTime != other.eventTime) return false
        if (csn != other.csn) return false
        if (patientIndex != other.patientIndex) return false
        if (selfArrivalMechanism != other.selfArrivalMechanism) return false

        return true
    }

    /**
     * Mixes the same five fields that equals compares, using the multiplier 31, so equal events
     * always share a hash.
     */
    override fun hashCode(): Int {
        var result = eventType.hashCode()
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + csn.hashCode()
        result = 31 * result + patientIndex.hashCode()
        result = 31 * result + selfArrivalMechanism.hashCode()
        return result
    }

    override fun toString(): String {
        return "ArrivalEvent(eventType=$eventType, eventTime=$eventTime, csn=$csn, patientIndex=$patientIndex, SelfArrivalMechanism=$selfArrivalMechanism)"
    }
}
