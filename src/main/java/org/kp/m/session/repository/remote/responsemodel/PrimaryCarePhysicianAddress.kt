/*
 * Holds a physician address read from JSON. All fields are private, so outside code sees them only
 * through equals, hashCode and toString.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

/**
 * postalCode and both street lines are typed Any, so Gson fills them with whatever JSON type
 * arrives.
 */
data class PrimaryCarePhysicianAddress(
    @SerializedName("city")
    private val city: String,
    @SerializedName("postalCode")
    private val postalCode: Any,
    @SerializedName("state")
    private val state: String,
    @SerializedName("street1")
    private val street1: Any,
    @SerializedName("street2")
    private val street2: Any
)
