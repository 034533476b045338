/*
 * Gson response holding the LastDispensedRxInfo entries, which it reads from the JSON key
 * "lastDispensedRxs" as a list.
 */
package org.kp.m.pharmacy.medicationlist.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.data.bff.model.LastDispensedRxInfo

data class DrugInfoResponse(
    @SerializedName(value = "lastDispensedRxs")
    var lastDispensedRxs: List<LastDispensedRxInfo>
)
