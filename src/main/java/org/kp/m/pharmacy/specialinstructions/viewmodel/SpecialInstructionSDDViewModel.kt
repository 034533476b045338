/*
 * Drives a same-day-delivery screen where the user picks a delivery window and writes special
 * instructions. Every change replaces the view state with a copy of the current one. The list
 * shows a header followed by one row per window from the use case, and it is rebuilt with the
 * chosen option checked whenever a window is picked. Saving passes the chosen window and the
 * stored instructions to the use case and emits an update event. Closing emits a discard event.
 * Both save and close record an analytics tap.
 */
package org.kp.m.pharmacy.specialinstructions.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.pharmacy.business.bff.FulfilmentType
import org.kp.m.pharmacy.data.model.aem.DeliveryWindowScreen
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow
import org.kp.m.pharmacy.samedaydelivery.usecase.SameDayDeliveryUseCase
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.m.core.viewmodel.BaseViewModel2

class SpecialInstructionSDDViewModel(
    private val sameDayDeliveryUseCase: SameDayDeliveryUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<SpecialInstructionSDDViewState, DeliveryTimingAction>() {

    /**
     * The state is read before anything has been assigned to it, so the option falls back to 0
     * when there is no state or window. A row starts checked only if some window has shipping
     * option 0.
     */
    init {
        val recommendedDeliveryWindow = mutableViewState.value?.deliveryWindow?.deliveryShippingOption ?: 0
        val list = buildItems(recommendedDeliveryWindow)
        mutableViewState.value = SpecialInstructionSDDViewState(
            textCountValue = "0/$INSTRUCTION_LIMIT",
            headerList = list,
            deliveryWindow = null
        )
    }

    /**
     * Checks only the rows whose shipping option equals the chosen one. Submit is enabled only if
     * no validation error is set. Nothing happens while the state is null.
     */
    fun onDeliveryWindowSelected(deliveryWindow: DeliveryWindow) {
        mutableViewState.value = mutableViewState.value?.let { state ->
            state.copy(
                headerList = buildItems(deliveryWindow.deliveryShippingOption),
                deliveryWindow = deliveryWindow,
                submitButtonEnabled = isDeliveryWindowValid(deliveryWindow)
            )
        }
    }

    fun fetchSDDContent() {
        mutableViewState.value = mutableViewState.value?.let { state ->
            state.copy(
                contentResponse = ContentValuesUtil.getCheckoutRapidDeliveryContent()
            )
        }
    }

    /**
     * The flag is written in its own step before the counter update because isDeliveryWindowValid
     * reads isValidationError from the current state. The text itself is not stored here.
     */
    fun handleSpecialInstructionValidation(s: CharSequence) {
        mutableViewState.value?.let { state ->
            mutableViewState.value = if (s.toString().length > INSTRUCTION_LIMIT) {
                state.copy(
                    isValidationError = true
                )
            } else {
                state.copy(
                    isValidationError = false
                )
            }
        }

        // The counter is capped at the limit. For example, 300 characters show "255/255" and 40
        // characters show "40/255".
        mutableViewState.value = mutableViewState.value?.let { state ->
            state.copy(
                textCountValue = if (s.toString().length > INSTRUCTION_LIMIT)
                    "$INSTRUCTION_LIMIT/$INSTRUCTION_LIMIT"
                else "${s.toString().length}/$INSTRUCTION_LIMIT",
                submitButtonEnabled = isDeliveryWindowValid(state.deliveryWindow)
            )
        }
    }

    /**
     * Emits a one-shot discard event, then records the close tap.
     */
    fun onDiscardInstructionChanges() {
        mutableViewEvents.value = SingleEvent(DeliveryTimingAction.DiscardChanges)
        trackModalClose()
    }

    /**
     * Both tracking methods use the link name as the event name and as linkInfo_name, with a tap
     * count of "1".
     */
    fun trackModalClose() {
        val eventProps = hashMapOf(
            "linkInfo_name" to LINK_NAME_MODAL_CLOSE, "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(LINK_NAME_MODAL_CLOSE, eventProps)
    }

    fun trackModalSave() {
        val eventProps = hashMapOf(
            "linkInfo_name" to LINK_NAME_MODAL_SAVE, "linkInfo_tap" to "1"
        )
        analyticsManager.recordEvent(LINK_NAME_MODAL_SAVE, eventProps)
    }

    /**
     * Without a chosen window, no use-case call or event happens, but the save tap below is still
     * recorded.
     */
    fun onSaveInstruction() {
        mutableViewState.value?.deliveryWindow?.let { deliveryWindow ->
            sameDayDeliveryUseCase.setSelectedDeliveryWindow(deliveryWindow, viewState.value?.specialInstructions)
            mutableViewEvents.value =
                SingleEvent(
                    DeliveryTimingAction.UpdateSpecialInstructionWindow(
                        mutableViewState.value?.specialInstructions,
                        deliveryWindow
                    )
                )
        }

        trackModalSave()
    }

    /**
     * The content is fetched once and shared by the header and every window row.
     */
    private fun buildItems(recommendedOption: Int): List<ViewTypeItem> {
        val contentResponse = sameDayDeliveryUseCase.getSameDeliveryWindowContent()
        return ArrayList<ViewTypeItem>().apply {
            val headerItem = createHeaderItem(contentResponse.selectDeliveryHeader)
            add(headerItem)
            addAll(createDeliveryWindowItems(recommendedOption, contentResponse))
        }
    }

    private fun createHeaderItem(title: String?): DeliveryHeaderItemState {
        return DeliveryHeaderItemState(title.orEmpty())
    }

    /**
     * Returns an empty list when the use case has no same-day info or no windows. The first
     * window's option counts as recommended. With windows 3 and 5, row 3 gets the sub text and row
     * 5 gets "".
     */
    private fun createDeliveryWindowItems(
        recommendedOption: Int,
        contentResponse: DeliveryWindowScreen
    ): List<DeliveryTimingItemState> {
        val deliveryWindowList =
            sameDayDeliveryUseCase.getDeliveryInfo(FulfilmentType.SAME_DAY_DELIVERY)?.deliveryWindow
        val recommendedShippingOption = deliveryWindowList?.firstOrNull()?.deliveryShippingOption
        return deliveryWindowList?.map { deliveryWindow ->
            with(deliveryWindow) {
                val isSelected = recommendedOption == deliveryShippingOption
                DeliveryTimingItemState(
                    deliveryWindow,
                    isChecked = isSelected,
                    deliveryTimeSelectedText = sameDayDeliveryUseCase.getDeliveryFormattedDate(this),
                    deliveryTimeSubText = subTextFor(contentResponse, deliveryShippingOption, recommendedShippingOption).orEmpty(),
                    deliveryTimeSelectedAda = contentResponse.deliveryTimeSelectedAda,
                    deliveryTimeNotSelectedAda = contentResponse.deliveryTimeNotSelectedAda
                )
            }
        } ?: emptyList()
    }

    // Only the first (recommended) delivery window shows the sub text.
    private fun subTextFor(
        contentResponse: DeliveryWindowScreen, deliveryWindowOption: Int, recommendedShippingOption: Int?
    ): String? {
        return if (recommendedShippingOption == null || deliveryWindowOption != recommendedShippingOption) ""
        else contentResponse.deliveryTimeSubText
    }

    /**
     * A null state counts as invalid, because null == false is false.
     */
    private fun isDeliveryWindowValid(deliveryWindow: DeliveryWindow?) =
        mutableViewState.value?.isValidationError == false && deliveryWindow != null

    /**
     * isEnabled comes from the validation flag before any updates and is written last, so it
     * replaces the flag set by onDeliveryWindowSelected. A null instruction becomes "" with the
     * counter at "0/255".
     */
    fun setDataForEdit(instruction: String?, deliveryWindow: DeliveryWindow?) {
        val isEnabled = isDeliveryWindowValid(deliveryWindow)
        deliveryWindow?.let { onDeliveryWindowSelected(deliveryWindow) }
        mutableViewState.value = mutableViewState.value?.let { state ->
            state.copy(
                specialInstructions = instruction ?: "",
                textCountValue = "${(instruction ?: "").length}/$INSTRUCTION_LIMIT",
                submitButtonEnabled = isEnabled
            )
        }
    }

    /**
     * The 255 limit drives both the validation flag and the counter text.
     */
    private companion object {
        const val INSTRUCTION_LIMIT = 255
        const val LINK_NAME_MODAL_CLOSE = "pharmacy:checkout:same day delivery modal-close"
        const val LINK_NAME_MODAL_SAVE = "pharmacy:checkout:same day delivery modal-save"
    }
}
