/*
 * Builds the refill reminder screen's item state from the content response held by
 * ContentValuesUtil. Most strings are copied straight across, while the empty, proxy and teen
 * screen titles are formatted with the proxy name.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel.itemstate

import org.kp.m.commons.content.AemContentHelper
import org.kp.m.pharmacy.utils.ContentValuesUtil

/**
 * Every argument is passed by position, so their order must match the RefillReminderItemState
 * constructor exactly, and swapping two same-typed values would still compile but show the wrong
 * text.
 */
fun getRefillReminderItemState(proxyName: String?): RefillReminderItemState? {
    val response = ContentValuesUtil.getRefillReminderScreenResponse()
    // A null response skips the block and the function returns null; otherwise the response's
    // properties are read as plain names, and the inner return exits this function with the built
    // state.
    return response?.run {
        // Only the six title fields go through getAemFormatData, each with a one-item list holding
        // proxyName, which may be null; their subtitles pass through unformatted.
        return RefillReminderItemState(
            screenTitle ,
            screenTitleAda ,
            title ,
            titleAda ,
            subTitle ,
            subTitleAda ,
            subTitleWithAutoRefill ,
            subTitleWithAutoRefillAda ,
            note ,
            noteAda ,
            disclaimerText ,
            disclaimerTextAda ,
            manageButton ,
            manageButtonAda ,
            bannerMessage ,
            bannerMessageAda ,
            bannerGoToButton ,
            bannerGoToButtonAda ,
            switchOn ,
            switchOff ,
            emailTitle ,
            emailTitleADA ,
            textTitle ,
            textTitleADA ,
            pushTitle ,
            pushTitleADA ,
            textAtTitle ,
            textAtTitleADA ,
            AemContentHelper.getAemFormatData(
                emptyScreenTitle ,
                mutableListOf(proxyName)
            ) ,
            AemContentHelper.getAemFormatData(
                emptyScreenTitleAda ,
                mutableListOf(proxyName)
            ) ,
            emptyScreenSubTitle ,
            emptyScreenSubTitleAda ,
            AemContentHelper.getAemFormatData(
                proxyScreenTitle ,
                mutableListOf(proxyName)
            ) ,
            AemContentHelper.getAemFormatData(
                proxyScreenTitleAda ,
                mutableListOf(proxyName)
            ) ,
            proxyScreenSubtitle ,
            proxyScreenSubtitleAda ,
            AemContentHelper.getAemFormatData(
                teenScreenTitle ,
                mutableListOf(proxyName)
            ) ,
            AemContentHelper.getAemFormatData(
                teenScreenTitleAda ,
                mutableListOf(proxyName)
            ) ,
            teenScreenSubtitle ,
            teenScreenSubtitleAda
        )
    }
}
