/*
 * Bundles one request item model with its title, description, remote-data flag, link and endpoint.
 */
package org.kp.m.mmr.recordlist.usecase.model

data class MedicalRequestItemInfoWrapper(
    val title: String,
    val description: String,
    val isDataFromRemote: Boolean,
    val itemModel: MedicalRequestItemInfoModel,
    val linkInfo:String,
    val endPoint : String
)
