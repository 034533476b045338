/*
 * Builds option rows from sub-intents. One builder drops sub-intents whose allowed plan types
 * exclude the signed-in user's product type, and the other maps every sub-intent. Both copy the
 * same fields and hide dividers on the list's final entry.
 */
package org.kp.m.memberserviceschat.connect.viewmodel.itemstate

import org.kp.m.commons.SessionManager
import org.kp.m.memberserviceschat.viewmodel.SubIntents

fun allowedPlanTypeOptionsForOnlineCare(it: SubIntents, sessionManager: SessionManager, subCategoryList: List<SubIntents>) =
    if (it.allowedPlanTypes.contains(sessionManager.userAccount.productType)) {
        // Divider flags compare with subCategoryList.last(), so for [A, B, C] only C hides them,
        // and an empty list throws NoSuchElementException.
        OptionItemState(
            option = it.title,
            subTitle = it.subTitle,
            intentType = it.intentType,
            isSelected = false,
            accessLabelSelected = it.accessLableSelected,
            accessLabelNotSelected = it.accessLableNotSelected,
            isOnlineCareDividerViewVisible = subCategoryList.last() != it,
            isContactUsDividerViewVisible = subCategoryList.last() != it,
            isFromOnlineCare = false,
            lineOfBusiness = it.lineOfBusiness,
            isTimeVisible = it.subTitle.isNotEmpty(),
            isChatServiceOpened = it.isChatServiceOpened,
            isDynamicOperationHoursEnabled = it.isDynamicOperationHoursEnabled
        )
    } else {
        null
    }

/**
 * Same mapping without the plan-type check, so it never returns null; the time line shows only
 * when the subtitle is non-empty.
 */
fun optionItemStateForOnlineCare(it: SubIntents, subCategoryList: List<SubIntents>) = OptionItemState(
    option = it.title,
    subTitle = it.subTitle,
    intentType = it.intentType,
    isSelected = false,
    accessLabelSelected = it.accessLableSelected,
    accessLabelNotSelected = it.accessLableNotSelected,
    isOnlineCareDividerViewVisible = subCategoryList.last() != it,
    isContactUsDividerViewVisible = subCategoryList.last() != it,
    isFromOnlineCare = false,
    lineOfBusiness = it.lineOfBusiness,
    isTimeVisible = it.subTitle.isNotEmpty(),
    isChatServiceOpened = it.isChatServiceOpened,
    isDynamicOperationHoursEnabled = it.isDynamicOperationHoursEnabled
)
