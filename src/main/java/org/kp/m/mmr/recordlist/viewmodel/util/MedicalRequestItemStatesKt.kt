/*
 * Builds the list of row states for the medical request screen from a request items model. When
 * the feature is granted, each group of items becomes a run of rows in which every row except the
 * last shows a separator, and the rounded corners fall only on the group's outer edges. The map's
 * groups are then flattened in the order of its values. A deprecated feature yields the rows from
 * getDeprecateFeatureModel, and any other access level throws.
 */
package org.kp.m.mmr.recordlist.viewmodel.util

import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemInfoWrapper
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemsModel
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsViewState
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRequestInfoItemState
import org.kp.m.mmr.viewmodel.VaccinationRecordActions

/**
 * Example: three wrappers give top-rounded, plain and bottom-rounded backgrounds, with separators
 * on the first two rows. One wrapper gives a fully rounded row with no separator, because index 0
 * equals lastIndex. An empty list gives an empty result.
 */
fun getEntitledMedicalRequestItemStateList(medicalRequestItemWrapperList: List<MedicalRequestItemInfoWrapper>): List<ViewTypeItem> {
    val lastIndex = medicalRequestItemWrapperList.lastIndex
    return medicalRequestItemWrapperList.mapIndexed { index, itemWrapper ->
        val showSeparator = index != lastIndex
        // Only the outer edges of the group get rounded corners
        val background = when {
            // This size check must come before the index tests, because a lone item is both first
            // and last and would otherwise only get top corners.
            medicalRequestItemWrapperList.size == 1 -> R.drawable.background_white_rounded_corner
            index == 0 -> R.drawable.background_white_top_rounded_corner
            index == lastIndex -> R.drawable.background_white_bottom_rounded_corner
            else -> R.drawable.background_white
        }

        MedicalRequestInfoItemState(
            itemWrapper.itemModel.id,
            itemWrapper.title,
            itemWrapper.description,
            itemWrapper.itemModel.contentDescription,
            showSeparator,
            background,
            itemWrapper.linkInfo,
            itemWrapper.endPoint
        )
    }
}

/**
 * Each map value is styled as its own group, so corners and the final-row separator start over for
 * every group.
 */
fun Map<String, List<MedicalRequestItemInfoWrapper>>.getMedicalRequestItemStateList(): List<ViewTypeItem> =
        values.flatMap { it ->
            getEntitledMedicalRequestItemStateList(it)
        }

/**
 * Only GRANTED and DEPRECATED produce rows. Any other level throws IllegalArgumentException
 * instead of returning a view state.
 */
internal fun MedicalRequestItemsModel.toMedicalRequestItemsViewState(proxyName: String, relationshipId: String, isFromProxyScreen: Boolean,
                                   medicalRecordActionListener: VaccinationRecordActions): MedicalRecordItemsViewState =
        MedicalRecordItemsViewState(
                when (featureAccess.featureAccessLevel) {
                    FeatureAccessLevel.GRANTED -> entitledMedicalRequestsMap.getMedicalRequestItemStateList()
                    FeatureAccessLevel.DEPRECATED -> getDeprecateFeatureModel(featureAccess.featureAccessCopy, medicalRecordActionListener)
                    else -> throw IllegalArgumentException("Invalid Feature Access Level ${featureAccess.featureAccessLevel}")
                },
                proxyName, relationshipId, isFromProxyScreen)
