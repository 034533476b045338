/*
 * Wraps the "contractOption" JSON array; the list is null when that key is absent.
 */
package org.kp.m.dmc.memberidcard.repository.remote.responsemodels

import com.google.gson.annotations.SerializedName

data class ContractOptionList(
    @SerializedName("contractOption")
    val contractOption: List<ContractOption>?
)
