/*
 * Chooses which title or subtitle the empty refill reminder screen shows, with one function for
 * each text and its Ada variant. All four apply the same precedence: proxy control first, then
 * teen, then the default empty text.
 */
package org.kp.m.pharmacy.refillreminder.viewmodel.itemstate

import org.kp.mobile.core.getExhaustive
import org.kp.m.pharmacy.refillreminder.repository.local.model.AutoRefillState

/**
 * A ControlledByProxy status outranks isTeen, so isTeen = true with that status still yields
 * proxyScreenSubtitle; a null isTeen falls through like false.
 */
fun RefillReminderItemState.getEmptyStateSubTitle(
    isTeen: Boolean?, proxyRefillReminderStatus: AutoRefillState,
) = getExhaustive(
    if (proxyRefillReminderStatus is AutoRefillState.ControlledByProxy) proxyScreenSubtitle
    else if (isTeen == true) teenScreenSubtitle
    else emptyScreenSubTitle
)

/**
 * Mirrors getEmptyStateSubTitle branch for branch, returning the Ada fields instead.
 */
fun RefillReminderItemState.getEmptyStateSubTitleAda(
    isTeen: Boolean?, proxyRefillReminderStatus: AutoRefillState,
) = getExhaustive(
    if (proxyRefillReminderStatus is AutoRefillState.ControlledByProxy) proxyScreenSubtitleAda
    else if (isTeen == true) teenScreenSubtitleAda
    else emptyScreenSubTitleAda
)

/**
 * Same precedence for the title: for example, isTeen = null with a status other than
 * ControlledByProxy gives emptyScreenTitle.
 */
fun RefillReminderItemState.getEmptyStateTitle(
    isTeen: Boolean?, proxyRefillReminderStatus: AutoRefillState,
) = getExhaustive(
    if (proxyRefillReminderStatus is AutoRefillState.ControlledByProxy) proxyScreenTitle
    else if (isTeen == true) teenScreenTitle
    else emptyScreenTitle
)

/**
 * Ada form of getEmptyStateTitle; its branches must stay in step with the other three functions.
 */
fun RefillReminderItemState.getEmptyStateTitleAda(
    isTeen: Boolean?, proxyRefillReminderStatus: AutoRefillState,
) = getExhaustive(
    if (proxyRefillReminderStatus is AutoRefillState.ControlledByProxy) proxyScreenTitleAda
    else if (isTeen == true) teenScreenTitleAda
    else emptyScreenTitleAda
)
