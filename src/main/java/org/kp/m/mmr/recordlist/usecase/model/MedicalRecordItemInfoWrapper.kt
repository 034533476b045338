/*
 * Bundles one medical record item model with an optional title, a flag for whether it came from
 * remote data, a link and an endpoint string.
 */
package org.kp.m.mmr.recordlist.usecase.model

data class MedicalRecordItemInfoWrapper (val title: String?,
                                        val isDataFromRemote: Boolean,
                                        val itemModel: MedicalRecordItemInfoModel,
                                        val linkInfo:String,
                                        val endPoint : String
)
