/*
 * One-off signals that the care companion view model posts to its screen, covering launches,
 * dialogs, load failures and denied feature access.
 */
package org.kp.m.carecompanion.viewmodel

sealed class CareCompanionViewEvent {

    object BlobCallback : CareCompanionViewEvent()
    object AttachmentCallback : CareCompanionViewEvent()
    object LaunchAlreadyReceivedFluShotDialog : CareCompanionViewEvent()
    object LaunchBoosterEvisitWebview : CareCompanionViewEvent()
    object ContentLoadFailed : CareCompanionViewEvent()
    object ErrorShown : CareCompanionViewEvent()
}
