/*
 * Builds the radio-button list of possible senders from the use case's proxies and marks the entry
 * at the current index. buildSenderList subscribes to the proxies, maps each emitted list through
 * transformProxiesToSenderState, and writes the result to the view state. Failures are only
 * logged. Selection works by list position, so the index sent in click events refers to the order
 * of the emitted proxies.
 */
package org.kp.m.messages.composeepicmessage.viewmodel

import org.kp.mobile.core.R.color
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.domain.models.proxy.Proxy
import org.kp.app.messages.R
import org.kp.m.messages.composeepicmessage.usecase.ComposeEpicQueryUseCase
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderEvent
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderMessageSelectionItemState
import org.kp.m.messages.composeepicmessage.viewmodel.itemstates.EpicSenderMessageViewState
import org.kp.mdk.log.KaiserDeviceLog

class ComposeEpicSenderViewModel(
    private val kaiserDeviceLog: KaiserDeviceLog,
    private val composeEpicMessageUseCase: ComposeEpicQueryUseCase
) :
    BaseViewModel2<EpicSenderMessageViewState, EpicSenderEvent>() {

    fun buildSenderList(currentSelectedIndex: Int) {
        // The subscription is added to disposables at the end of this chain so it can be disposed
        // with the view model's other subscriptions.
        composeEpicMessageUseCase.proxies
            .iOSubscribeMainThreadObserve()
            .map {
                transformProxiesToSenderState(
                    currentSelectedIndex,
                    it
                )
            }
            .subscribe(
                {
                    mutableViewState.value = it
                },
                {
                    // The view state is left as it was; only the log records the failure.
                    kaiserDeviceLog.e(TAG_COMPOSE_EPIC_MESSAGE, "Failed to get proxies data: ${it.message}")
                }

            ).run { disposables.add(this) }
    }

    fun transformProxiesToSenderState(
        selectedIndex: Int,
        proxies: List<Proxy>
    ): EpicSenderMessageViewState {
        // Positions decide the selection. For proxies [A, B] with selectedIndex 0, A gets the
        // selected icon, blue colour and selected description, and B gets the unselected ones. An
        // index outside 0..1 selects no row.
        return EpicSenderMessageViewState(
            proxies.mapIndexed { index, item ->
                index to item
            }.map {
                with(it) {
                    val isSelected = it.first == selectedIndex
                    EpicSenderMessageSelectionItemState(
                        index = it.first,
                        from = it.second.name,
                        stateIcon = if (isSelected) R.drawable.ic_radio_round_selected else R.drawable.ic_radio_round_unselected,
                        contentDescription = if (isSelected) R.string.ada_tab_selected else R.string.ada_tab_not_selected,
                        textColor = if (isSelected) color.blue_mild_kp else color.black,
                        isSelected = isSelected,
                        relationShipId = it.second.relationshipId
                    )
                }
            }
        )
    }

    /**
     * The index, display name and relationship ID travel together, so the receiver can identify
     * the chosen proxy without the list.
     */
    fun onItemClick(model: EpicSenderMessageSelectionItemState) {
        mutableViewEvents.value =
            SingleEvent(
                EpicSenderEvent.OnItemSelectedEvent(
                    model.index,
                    model.from,
                    model.relationShipId
                )
            )
    }

    fun onCloseClick() {
        // The Empty event signals a close with no sender chosen.
        mutableViewEvents.value = SingleEvent(EpicSenderEvent.Empty)
    }

    companion object {
        private const val TAG_COMPOSE_EPIC_MESSAGE = "Messages:EpicFromMessageViewModel"
    }
}
