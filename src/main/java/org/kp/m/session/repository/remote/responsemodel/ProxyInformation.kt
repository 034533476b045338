/*
 * Gson model of proxy data: a non-null deploymentId plus nullable delegate and proxy lists.
 */
package org.kp.m.session.repository.remote.responsemodel

import com.google.gson.annotations.SerializedName

data class ProxyInformation(
    @field:SerializedName("delegates")
    val delegates: List<MemberDelegate>?,
    @field:SerializedName("deploymentID")
    val deploymentId: String,
    @field:SerializedName("proxies")
    val proxies: List<Proxy2>?
)
