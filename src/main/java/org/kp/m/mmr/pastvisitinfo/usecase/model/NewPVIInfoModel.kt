/*
 * Immutable holder for new past visit info: presence flag, provider, relID, count.
 */
package org.kp.m.mmr.pastvisitinfo.usecase.model

data class NewPVIInfoModel(
    val hasNewPVI: Boolean,
    val providerName: String?,
    val relID: String?,
    val count: Int,
)
