/*
 * Gson-mapped model of one appointment request. Each field is filled from the JSON key named in
 * its @SerializedName, and the private setters leave callers read-only access. The ordered date is
 * kept as the raw ISO string and only turned into a Date when getOrderedDate is called. equals,
 * hashCode and toString all cover the same six fields.
 */
package epic.mychart.android.library.appointments.Models

import com.brivitra.patientengagement.core.utilities.DateUtil
import com.google.gson.annotations.SerializedName
import java.util.Date

class AppointmentRequest {
    @SerializedName("AppointmentRequestName")
    var requestName: String? = null
        private set

    @SerializedName("OrderedDateISO")
    private var orderedDateISO: String? = null

    @SerializedName("AppointmentRequestStatus")
    var status: String? = null
        private set

    @SerializedName("RequestResponsiblePhone")
    var responsiblePhone: String? = null
        private set

    @SerializedName("AdditionalActions")
    var additionalActions: String? = null
        private set

    @SerializedName("OrderID")
    var orderId: String? = null
        private set

    /**
     * The stored string is parsed again on every call; the Date is not cached.
     */
    fun getOrderedDate(): Date? {
        return DateUtil.getDateFromServerDateFormat(orderedDateISO)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppointmentRequest) return false

        if (requestName != other.requestName) return false
        // The raw ISO strings are compared, so two requests whose dates are the same instant but
        // written in different formats are unequal.
        if (orderedDateISO != other.orderedDateISO) return false
        if (status != other.status) return false
        if (responsiblePhone != other.responsiblePhone) return false
        if (additionalActions != other.additionalActions) return false
        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, which keeps hashCode consistent with equals, since equals
        // treats two nulls as equal.
        var result = requestName?.hashCode() ?: 0
        result = 31 * result + (orderedDateISO?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (responsiblePhone?.hashCode() ?: 0)
        result = 31 * result + (additionalActions?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppointmentRequest(name=$requestName, orderedDateISO=$orderedDateISO, status=$status, " +
                "responsiblePhone=$responsiblePhone, fdiID=$additionalActions, orderID=$orderId)"
    }
}
