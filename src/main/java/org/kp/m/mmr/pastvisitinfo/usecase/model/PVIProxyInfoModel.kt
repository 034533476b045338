/*
 * Immutable pairing of a proxy's display name with its relID.
 */
package org.kp.m.mmr.pastvisitinfo.usecase.model

data class PVIProxyInfoModel(val proxyName: String, val relID: String)
