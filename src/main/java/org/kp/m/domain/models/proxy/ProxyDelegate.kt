package org.kp.m.domain.models.proxy

/**
 * One active delegate of a proxy (someone the proxy's messages may also go to), as the sign-in
 * use case builds it from the member's delegate list.
 */
data class ProxyDelegate(
    val proxyId: String,
    val idType: String,
    val relationshipId: String,
    val name: String,
    val relation: String,
    val fromDate: String,
    val toDate: String,
    val status: String
)
