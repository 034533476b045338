package org.kp.m.dmc.emailcard.viewmodel

import android.net.Uri
import androidx.annotation.StringRes
import org.kp.m.core.viewmodel.ViewModelMarker
import org.kp.m.dmc.emailcard.repository.remote.requestmodels.EmailCardDetail

/**
 * Sealed, so a when over these events can be checked as exhaustive. Relationship ids on the
 * capture events may be null. HandleSendClickError shows its text and finishes the activity only
 * when asked; WriteBitmapsToLocalFile carries DmcCard bitmaps, SendDmcCardsOverEmail carries file
 * URIs plus subject and body.
 */
sealed class EmailCardEvent : ViewModelMarker {
    /**
     * Event to perform front card capture on the bitmap.
     *
     * @param relationshipId: Clearly identify which capture process is to be performed
     */
    data class AddDmcFrontCardFragment(val relationshipId: String?) : EmailCardEvent()

    /**
     * Event to perform back card capture on the bitmap.
     *
     * @param relationshipId: Clearly identify which capture process is to be performed
     */
    data class AddDmcBackCardFragment(val relationshipId: String?) : EmailCardEvent()

    /**
     * Error message display
     */
    data class HandleSendClickError(@StringRes val textId: Int, val shouldFinishActivity: Boolean = false) : EmailCardEvent()

    /**
     * Change the visibility of progress dialog.
     * @param showProgressDialog: Flag to show or hide the progress dialog.
     */
    data class ShowProgress(val showProgressDialog: Boolean) : EmailCardEvent()

    /**
     * Write captured and cached bitmaps to file.
     * @param cards: List of bitmaps to be written to file(s).
     */
    data class WriteBitmapsToLocalFile(val cards: List<DmcCard>) : EmailCardEvent()

    /**
     * Send card over email
     * @param files the cards in form of files
     */
    data class SendDmcCardsOverEmail(val files: List<Uri>, val emailCardDetail: EmailCardDetail) : EmailCardEvent()
}
