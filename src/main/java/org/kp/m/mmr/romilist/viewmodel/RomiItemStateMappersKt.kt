/*
 * Turns the use case's grouped request items into the flat row list the request screen shows. Each
 * map entry becomes an optional section header followed by its item rows, and each item row gets a
 * separator and a rounded background based on its position within its section.
 * toRomiItemsViewState is the entry point, and it wraps the rows with the proxy name and
 * relationship id.
 */
package org.kp.m.mmr.romilist.viewmodel

import org.kp.m.domain.isNotKpBlank
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.romilist.usecase.model.RomiItemInfoWrapper
import org.kp.m.mmr.romilist.usecase.model.RomiItemsModel
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2
import org.kp.m.mmr.romilist.viewmodel.itemstates.RomiSectionTitleItemState
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.core.view.itemstate.ViewTypeItem

/**
 * Null titles and descriptions become empty strings. An empty input gives an empty list, and
 * positions are counted within this one section only.
 */
fun getEntitledMedicalInfoRequestItemStateList(romiItemInfoWrapperList: List<RomiItemInfoWrapper>): List<ViewTypeItem> {
    return romiItemInfoWrapperList.mapIndexed { index, romiItemInfoWrapper ->
        RomiItemState2(
            id = romiItemInfoWrapper.itemModel.id,
            remoteTitle = romiItemInfoWrapper.title ?: "",
            remoteDescription = romiItemInfoWrapper.description ?: "",
            contentDescription = romiItemInfoWrapper.itemModel.contentDescription,
            isSeparatorVisible = index != romiItemInfoWrapperList.lastIndex,
            background = when {
                // For example, three items get top-rounded, plain and bottom-rounded backgrounds,
                // with separators true, true and false. A single item gets all corners rounded and
                // no separator.
                romiItemInfoWrapperList.size == 1 -> R.drawable.background_white_rounded_corner
                index == 0 -> R.drawable.background_white_top_rounded_corner
                index == romiItemInfoWrapperList.lastIndex -> R.drawable.background_white_bottom_rounded_corner
                else -> R.drawable.background_white
            },
            linkInfo = romiItemInfoWrapper.linkInfo,
            endPoint = romiItemInfoWrapper.endPoint
        )
    }
}

fun Map<String, List<RomiItemInfoWrapper>>.getMedicalInfoRequestItemStateList(): List<ViewTypeItem> {
    return this.map { (sectionTitle, list) ->
        val sectionList = getEntitledMedicalInfoRequestItemStateList(list)
        // Sections whose title isNotKpBlank rejects get no header item. Sections appear in the
        // map's iteration order.
        if (sectionTitle.isNotKpBlank().not())
            sectionList
        else
            // The "fallback" section keeps its header item but hides the title
            listOf(
                RomiSectionTitleItemState(
                    sectionName = sectionTitle, isVisible = sectionTitle != "fallback"
                )
            ) + sectionList
    }.flatten()
}

fun RomiItemsModel.toRomiItemsViewState(proxyName: String, relationshipId: String): RomiItemsViewState {
    // Only GRANTED access yields a state; any other level throws, which the view model's load
    // stream receives as an error.
    return when (featureAccessLevel) {
        FeatureAccessLevel.GRANTED -> {
            RomiItemsViewState(this.entitledRomiRecordsMap.getMedicalInfoRequestItemStateList(), proxyName, relationshipId)
        }
        else -> throw IllegalArgumentException("Invalid Feature Access Level " + featureAccessLevel)
    }
}
