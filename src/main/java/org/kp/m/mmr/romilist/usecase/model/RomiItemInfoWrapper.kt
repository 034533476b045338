/*
 * Holds one record item's display text, a flag for whether its data came from a remote source, its
 * item model, link and endpoint, plus image, group and feature details.
 */
package org.kp.m.mmr.romilist.usecase.model

import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MyChartFeature

/**
 * Only the six fields without defaults must be passed; every defaulted field is a var, so it can
 * be filled in after construction.
 */
data class RomiItemInfoWrapper(
    var id: String = "",
    val title: String?,
    val description: String?,
    val isDataFromRemote: Boolean,
    val itemModel: RomiItemInfoModel,
    val linkInfo: String,
    val endPoint: String,
    var imageADA: String? = "",
    var imageURL: String? = "",
    var infotitle: String? = "",
    var groupTitle: String? = "",
    var groupDescription: String? = "",
    var featureImageUrl: String? = "",
    var featureRowDataModelList: List<MyChartFeature> = listOf()
)
