/*
 * Holds an urgent-alert payload read by Gson: one P1Alert and two P2AlertMessage slots, filled
 * from the JSON names p1Alert, p2AlertMsg1 and p2AlertMsg2. The setters are private, so outside
 * code cannot assign these fields, and Gson fills them by reflection. equals, hashCode and
 * toString cover all three fields and treat null as an ordinary value.
 */
package org.kp.m.commons.model.urgentalert

import com.google.gson.annotations.SerializedName

class MobileUrgentAlerts {
    @SerializedName("p1Alert")
    var p1Alert: P1Alert? = null
        private set

    @SerializedName("p2AlertMsg1")
    var p2AlertFirstMessage: P2AlertMessage? = null
        private set

    @SerializedName("p2AlertMsg2")
    var p2AlertSecondMessage: P2AlertMessage? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileUrgentAlerts) return false

        if (p1Alert != other.p1Alert) return false
        if (p2AlertFirstMessage != other.p2AlertFirstMessage) return false
        if (p2AlertSecondMessage != other.p2AlertSecondMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // A missing alert hashes as 0, so an instance with all three fields null hashes to 0.
        var result = p1Alert?.hashCode() ?: 0
        result = 31 * result + (p2AlertFirstMessage?.hashCode() ?: 0)
        result = 31 * result + (p2AlertSecondMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MobileUrgentAlerts(p1Alert=$p1Alert, p2AlertFirstMessage=$p2AlertFirstMessage, p2AlertSecondMessage=$p2AlertSecondMessage)"
    }


}
