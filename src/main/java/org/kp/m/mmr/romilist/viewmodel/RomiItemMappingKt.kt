/*
 * Turns grouped request items from the use case into one flat list of item states for the records
 * screen. Each group becomes a run of info items, and group-level text rides only on the group's
 * first item. A divider precedes a group whose key is not blank. toMyChartItemViewState wraps the
 * flattened list with the proxy name and relationship id, and it accepts only the GRANTED access
 * level.
 */
package org.kp.m.mmr.romilist.viewmodel

import kotlin.random.Random
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.domain.isNotKpBlank
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.romilist.usecase.model.RomiItemInfoWrapper
import org.kp.m.mmr.romilist.usecase.model.RomiItemsModel
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiDividerItemState
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 as RomiInfoItemState

fun getEntitledMedicalInfoRequestItemStateLists(romiItemInfoWrapperList: List<RomiItemInfoWrapper>): List<ViewTypeItem> {
    // For an empty list lastIndex is -1, but mapIndexed then yields an empty result, so no item
    // compares against it.
    val currentRomiLastIndex = romiItemInfoWrapperList.lastIndex
    return romiItemInfoWrapperList.mapIndexed { index: Int, romiItemInfoWrapper: RomiItemInfoWrapper ->
        RomiInfoItemState(
                romiItemInfoWrapper.id,
                romiItemInfoWrapper.title ?: "",
                romiItemInfoWrapper.description ?: "",
                Random.nextInt(),
                index != currentRomiLastIndex,
                when {
                    // The background is picked by position. A single item gets all corners
                    // rounded. In a list of three, index 0 gets the top-rounded shape, index 2 the
                    // bottom-rounded one and index 1 the plain background.
                    romiItemInfoWrapperList.size == 1 -> R.drawable.background_white_rounded_corner
                    index == 0 -> R.drawable.background_white_top_rounded_corner
                    index == currentRomiLastIndex -> R.drawable.background_white_bottom_rounded_corner
                    else -> R.drawable.background_white
                },
                romiItemInfoWrapper.linkInfo,
                romiItemInfoWrapper.endPoint,
                if (index == 0) romiItemInfoWrapper.groupTitle ?: "" else "",
                if (index == 0) romiItemInfoWrapper.groupDescription
                        ?: "" else "",
                romiItemInfoWrapper.imageURL ?: "",
                if (index == 0) romiItemInfoWrapper.infotitle
                        ?: "" else "",
                // The feature image is only shown alongside a non-empty info title
                with(if (index == 0) romiItemInfoWrapper.infotitle ?: "" else "") {
                    // From index 1 onward this string is empty, so only the first item of a group
                    // can carry a feature image URL.
                    when (length > 0) {
                        true -> romiItemInfoWrapper.featureImageUrl
                        else -> null
                    }
                },
                true
        )
    }
}

/**
 * Entries are visited in the map's own order. If isNotKpBlank holds for a key, a divider comes
 * before that group, flagged false only when the key is exactly "fallback"; otherwise the group's
 * items appear alone. For example, {"A": two items, blank key: one item} gives a divider, then
 * three info items.
 */
fun Map<String, List<RomiItemInfoWrapper>>.getMyChartMedicalInfoRequestItemStateList(): List<ViewTypeItem> {
    return map { (type: String, romiItemInfoWrapperList: List<RomiItemInfoWrapper>) ->
        getEntitledMedicalInfoRequestItemStateLists(romiItemInfoWrapperList).let {
            when (type.isNotKpBlank()) {
                true -> listOf(RomiDividerItemState(type != "fallback")) + it
                else -> it
            }
        }
    }.flatten()
}

/**
 * Any access level other than GRANTED throws IllegalArgumentException, so access has to be checked
 * before this mapping is called.
 */
internal fun RomiItemsModel.toMyChartItemViewState(proxyName: String, relationshipId: String) =
        when (featureAccessLevel) {
            FeatureAccessLevel.GRANTED -> RomiItemsViewState(
                    romiItemStateList = entitledRomiRecordsMap.getMyChartMedicalInfoRequestItemStateList(),
                    proxyName = proxyName,
                    relationshipId = relationshipId
            )
            else -> throw IllegalArgumentException("Invalid Feature Access Level $featureAccessLevel")
        }
