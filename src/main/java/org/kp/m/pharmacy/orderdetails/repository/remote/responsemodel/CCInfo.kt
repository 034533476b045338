/*
 * Card summary read from a response. Because ntwrktyp is private, Gson can fill it but other code
 * sees it only through the data class's equals, hashCode and toString.
 */
package org.kp.m.pharmacy.orderdetails.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class CCInfo(
    @SerializedName("lastfour")
    var lastfour: String?= null,
    @SerializedName("ntwrktyp")
    private var ntwrktyp: String?  = null
)
