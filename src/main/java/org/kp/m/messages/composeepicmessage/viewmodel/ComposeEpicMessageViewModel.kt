/*
 * Builds the radio-button list of message recipients for one recipient ID and marks the entry at
 * the selected position. buildRecipientList first looks for recipients cached in the message store
 * under that ID and, when found, converts and shows them at once. Otherwise getAllRecipients
 * requests them through the use case, sets a state when the subscription starts, and maps the
 * result into view state. Both paths end in transformEpicToMessageViewState, which derives each
 * row's icon, description, colour and out-of-office text from whether its position equals the
 * selected index. Item and close clicks are sent as one-shot events.
 */
package org.kp.m.messages.composeepicmessage.viewmodel

import java.util.Date
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.R.color
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.time.zoneddatetime.ZonedDateTimeUtil
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.app.messages.MessageStore
import org.kp.app.messages.R
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipient
import org.kp.m.messages.composeepicmessage.repository.remote.responsemodel.MessageRecipientsResponse
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicQueryUseCase
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverEvent
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverMessageSelectionItemState
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicReceiverMessageViewState
import org.kp.m.messages.data.model.RecipientDetails
import org.kp.m.messages.utils.MessageDateUtils
import org.kp.mdk.log.KaiserDeviceLog

class ComposeEpicMessageViewModel(
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val composeEpicMessageUseCase: ComposeEpicQueryUseCase,
    private val messagesSingleton: MessageStore
) : BaseViewModel2<EpicReceiverMessageViewState, EpicReceiverEvent>() {

    fun buildRecipientList(
        selectedIndex: Int,
        recipientID: String,
        outOfOfficeDisclaimerText: String
    ) {
        // A null entry means nothing is cached for this recipient ID, so the else branch asks the
        // use case instead.
        val bffRecipientsResponse = messagesSingleton.epicBFFRecipients[recipientID]
        if (bffRecipientsResponse != null) {
            bffRecipientsResponse.recipientsResult.recipients.run {
                // The cached RecipientDetails are first turned into MessageRecipient so that
                // cached and fetched lists go through the same row transform.
                mutableViewState.value = transformEpicToMessageViewState(
                    selectedIndex,
                    transformToMessageRecipient(this),
                    outOfOfficeDisclaimerText
                )
            }
        } else {
            getAllRecipients(selectedIndex, recipientID, outOfOfficeDisclaimerText)
        }
    }

    fun getAllRecipients(
        currentSelectedIndex: Int,
        recipientID: String,
        outOfOfficeDisclaimerText: String
    ) {
        val disposable = composeEpicMessageUseCase.getComposeEpicAllRecipients(recipientID)
            .iOSubscribeMainThreadObserve()
            .doOnSubscribe {
                // Set at subscription time, before the request emits any result.
                mutableViewState.value = EpicReceiverMessageViewState(null, true, false)
            }
            .map {
                mapResultToViewState(
                    currentSelectedIndex,
                    it,
                    outOfOfficeDisclaimerText
                )
            }.subscribe({
                mutableViewState.value = it
            }, {
                // Failures are only logged; this path writes no new view state, so the state set
                // at subscription time stays in place.
                kaiserDeviceLog.e(TAG_COMPOSE_EPIC_MESSAGE, it.message)
            })
        // Kept in the view model's disposables so this request can be disposed together with its
        // other subscriptions.
        disposables.add(disposable)
    }

    /**
     * On Success the state is built from the response's recipient list, or from null when the
     * response has no list. Any other result returns the default-constructed state.
     */
    fun mapResultToViewState(
        selectedIndex: Int,
        result: DataResult<MessageRecipientsResponse>,
        outOfOfficeDisclaimerText: String
    ): EpicReceiverMessageViewState {
        var message = EpicReceiverMessageViewState()
        when (result) {
            is DataResult.Success -> {
                message = transformEpicToMessageViewState(
                    selectedIndex,
                    result.data.messageRecipientsList?.toMutableList(),
                    outOfOfficeDisclaimerText
                )
            }
            else -> {
                // Stop loading while keeping the recipients already shown
                mutableViewState.value = viewState.value?.copy(
                    isLoading = false,
                    isError = false
                )
            }
        }.exhaustive
        return message
    }

    /**
     * Keeps the input order, which matters because rows are later matched to the selected index by
     * position; each recipient's end date becomes a formatted string or stays null.
     */
    fun transformToMessageRecipient(
        fromList: List<RecipientDetails>
    ): List<MessageRecipient> {
        return fromList.map {
            MessageRecipient(
                it.isPCP,
                it.name,
                formatOutOfContactDate(it.outOfContactEndDate),
                it.recipientID
            )
        }
    }

    /**
     * A null date stays null, which later leaves the row unmarked as out of office and passes an
     * empty end date on.
     */
    fun formatOutOfContactDate(date: Date?): String? =
        date?.let {
            MessageDateUtils.getFormattedDateString(ZonedDateTimeUtil.new(it))
        }

    fun transformEpicToMessageViewState(
        selectedIndex: Int,
        messageRecipientsList: List<MessageRecipient>?,
        outOfOfficeDisclaimerText: String
    ): EpicReceiverMessageViewState {
        // Each recipient is paired with its position so selection is decided by index. With three
        // recipients and selectedIndex 1, only the second row gets the selected icon, the blue
        // colour and the selected description. An index outside 0..2 selects no row, and a null
        // list gives a state with no rows.
        return EpicReceiverMessageViewState(
            messageRecipientsList?.mapIndexed { index, item ->
                index to item
            }?.map {
                with(it) {
                    val isSelected = it.first == selectedIndex
                    // isOoo is true exactly when an end date exists; the displayed recipient text
                    // and outOfContactEndDate both fall back to an empty string when it is absent.
                    EpicReceiverMessageSelectionItemState(
                        index = it.first,
                        recipient = MessageDateUtils.getFormattedOooDateString(
                            it.second.name,
                            it.second.outOfContactEndDate ?: "",
                            outOfOfficeDisclaimerText
                        ),
                        recipientName = it.second.name,
                        stateIcon = if (isSelected) R.drawable.ic_radio_round_selected else R.drawable.ic_radio_round_unselected,
                        contentDescription = if (isSelected) R.string.ada_tab_selected else R.string.ada_tab_not_selected,
                        textColor = if (isSelected) color.blue_mild_kp else color.black,
                        isSelected = isSelected,
                        isOoo = it.second.outOfContactEndDate != null,
                        outOfContactEndDate = it.second.outOfContactEndDate ?: ""
                    )
                }
            }
        )
    }

    /**
     * Carries the index, name, out-of-office flag and end date in the event, so the receiver can
     * apply the choice without reading the list again.
     */
    fun onItemClick(model: EpicReceiverMessageSelectionItemState) {
        mutableViewEvents.value = SingleEvent(
            EpicReceiverEvent.OnItemSelectedEvent(
                model.index,
                model.recipientName,
                model.isOoo,
                model.outOfContactEndDate
            )
        )
    }

    fun onCloseClick() {
        // The Empty event signals a close with no recipient chosen.
        mutableViewEvents.value = SingleEvent(EpicReceiverEvent.Empty)
    }

    companion object {
        private const val TAG_COMPOSE_EPIC_MESSAGE = "EpicToMessageViewModel"
    }
}
