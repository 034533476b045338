/*
 * Holds the display strings for the refill reminder screen as one immutable value, with most texts
 * paired with an Ada counterpart of the same base name. The extension functions alongside it
 * choose among its empty, proxy and teen texts.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel.itemstate

/**
 * Every property is a non-null String with no default, so each construction must supply all of
 * them; switchOn and switchOff are the only texts without an Ada pair.
 */
data class RefillReminderItemState(
    val screenTitle: String,
    val screenTitleAda: String,
    val title: String,
    val titleAda: String,
    val subTitle: String,
    val subTitleAda: String,
    val subTitleWithAutoRefill: String,
    val subTitleWithAutoRefillAda: String,
    val note: String,
    val noteAda: String,
    val disclaimerText: String,
    val disclaimerTextAda: String,
    val manageButton: String,
    val manageButtonAda: String,
    val bannerMessage: String,
    val bannerMessageAda: String,
    val bannerGoToButton: String,
    val bannerGoToButtonAda: String,
    val switchOn: String,
    val switchOff: String,

    val emailTitle: String,
    val emailTitleADA: String,
    val textTitle: String,
    val textTitleADA: String,
    val pushTitle: String,
    val pushTitleADA: String,
    val textAtTitle: String,
    val textAtTitleADA: String,

    val emptyScreenTitle: String,
    val emptyScreenTitleAda: String,
    val emptyScreenSubTitle: String,
    val emptyScreenSubTitleAda: String,

    val proxyScreenTitle: String,
    val proxyScreenTitleAda: String,
    val proxyScreenSubtitle: String,
    val proxyScreenSubtitleAda: String,

    val teenScreenTitle: String,
    val teenScreenTitleAda: String,
    val teenScreenSubtitle: String,
    val teenScreenSubtitleAda: String
)
