/*
 * Maps a health insurance exchange record from JSON through Gson.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * The billing entity, id and name fields are typed Any, so they take whatever JSON value arrives.
 * The subsidy and tobacco indicators are plain booleans.
 */
data class HealthInsuranceExchangeInfo(
    @SerializedName("groupExchangeBillingEntity") val groupExchangeBillingEntity: Any,
    @SerializedName("groupExchangeId") val groupExchangeId: Any,
    @SerializedName("groupExchangeName") val groupExchangeName: Any,
    @SerializedName("memberExchangeId") val memberExchangeId: Any,
    @SerializedName("subscriberExchangeId") val subscriberExchangeId: Any,
    @SerializedName("subsidizedInd") val subsidizedInd: Boolean,
    @SerializedName("tobaccoUseInd") val tobaccoUseInd: Boolean
)
