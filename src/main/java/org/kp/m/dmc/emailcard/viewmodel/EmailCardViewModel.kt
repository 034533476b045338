/*
 * Drives the flow for emailing member cards, from choosing proxies and entering an address to
 * handing the finished card image files to the view. Proxies come from the use case at
 * construction. A valid send calls putEmailConsent, and on success a queue of front and back card
 * entries is written into the view state. The queue is then drained one card per round trip: each
 * add-card event must be answered by onCaptureScreenshot, which caches the bitmap and requests the
 * next card. When the queue is empty, the cached bitmaps go out in WriteBitmapsToLocalFile, and
 * the view must pass them back to writeToFile to get the final send event.
 */
package org.kp.m.dmc.emailcard.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.util.Patterns
import io.reactivex.Observable
import org.kp.m.appflow.AppFlow
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.mobile.core.getUriFromBitmap
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.dmc.R
import org.kp.m.dmc.emailcard.usecase.EmailCardUseCase
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType.DMC_BACK_CARD
import org.kp.m.dmc.emailcard.viewmodel.DmcCardType.DMC_FRONT_CARD
import org.kp.m.dmc.emailcard.viewmodel.EmailCardEvent.AddDmcBackCardFragment as AddBackCardEvent
import org.kp.m.dmc.emailcard.viewmodel.EmailCardEvent.AddDmcFrontCardFragment as AddFrontCardEvent
import org.kp.m.dmc.emailcard.viewmodel.EmailCardEvent.SendDmcCardsOverEmail as SendCardsOverEmailEvent
import org.kp.m.dmc.emailcard.viewmodel.EmailCardEvent.HandleSendClickError as SendClickErrorEvent
import org.kp.m.dmc.emailcard.viewmodel.EmailCardEvent.ShowProgress as ShowProgressEvent
import org.kp.m.dmc.emailcard.viewmodel.itemstates.EmailCardItemState
import org.kp.m.dmc.provider.DmcFileProvider
import org.kp.m.domain.models.proxy.Proxy
import org.kp.mdk.log.KaiserDeviceLog

@Suppress("LongParameterList")
class EmailCardViewModel(private val emailCardUseCase: EmailCardUseCase,
                         private val dmcCardCache: BitmapCache,
                         private val logger: KaiserDeviceLog,
                         private val appFlow: AppFlow) : BaseViewModel2<EmailCardViewState, EmailCardEvent>() {

    companion object {
        private const val DMC = "dmc"
        private const val TAG = "EmailCardViewModel"
        /**
         * Cap on selected proxies per send; selecting 11 gives the limit-exceeded error.
         */
        private const val MAX_PROXY_CARDS_SUPPORTED = 10
    }

    init {
        // Every proxy starts unchecked, and enabled comes from isProxyValid, so the list the user
        // sees is fixed at construction.
        val proxies = emailCardUseCase.initProxyList()
        logger.i("$DMC:$TAG", "ViewModel initiated with Email Card View State.")
        mutableViewState.value = EmailCardViewState(
            proxies.map { proxy ->
                EmailCardItemState(
                    proxyName = proxy.name,
                    relationshipId = proxy.relationshipId,
                    checked = false,
                    enabled = emailCardUseCase.isProxyValid(proxy),
                )
            },
        )
    }

    /**
     * The detail stored on success is later passed to putEmailConsent and to the final send event.
     * Both a non-Success result and a stream error end in the generic error.
     */
    fun fetchEmailCardDetail() {
        appFlow.recordFlow("EmailCard", "EmailCard",
            "Api: getEmailCardDetails-> Started")
        disposables.add(emailCardUseCase.getEmailContent()
            .iOSubscribeMainThreadObserve()
            .subscribe({ result ->
                if (result is DataResult.Success) {
                    appFlow.recordFlow("EmailCard", "EmailCard",
                        "Api: getEmailCardDetails-> Success")
                    // Copies the current state, so if no state has been set yet it stays null.
                    mutableViewState.value = viewState.value?.copy(
                        emailCardDetail = result.data
                    )
                } else {
                    showGenericError()
                }
            }, { showGenericError() })
        )
    }

    /**
     * Queues two entries per selected proxy, front then back. For proxies A and B the list is [A
     * front, A back, B front, B back]. Since processNextScreenshot takes from the end, B's back
     * card is requested first.
     */
    private fun populateScreenshotCards(viewState: EmailCardViewState) {
        val screenshotCards = mutableListOf<ScreenshotCard>()
        viewState.selectedProxies.forEach { proxy ->
            screenshotCards.add(ScreenshotCard(proxy.proxyName, proxy.relationshipId, DMC_FRONT_CARD))
            screenshotCards.add(ScreenshotCard(proxy.proxyName, proxy.relationshipId, DMC_BACK_CARD))
        }
        mutableViewState.value = viewState.copy(
            screenshotCards = screenshotCards
        )
    }

    fun cacheBitmap(bitmap: Bitmap, cardType: DmcCardType, relationshipId: String) {
        dmcCardCache.cacheBitmap(bitmap, cardType, relationshipId)
    }

    /**
     * Only relationshipId is set on each Proxy sent with the consent request.
     */
    private fun buildProxyList(viewState: EmailCardViewState): List<Proxy> =
        viewState.selectedProxies.map { proxyItem ->
            Proxy().apply {
                relationshipId = proxyItem.relationshipId
            }
        }

    /**
     * Called once per captured card. It reads the queue from state again, because
     * processNextScreenshot stored the shortened list there after the previous request.
     */
    fun onCaptureScreenshot(bitmap: Bitmap, cardType: DmcCardType, relationshipId: String) {
        cacheBitmap(bitmap, cardType, relationshipId)
        processNextScreenshot(mutableViewState.value?.screenshotCards?.toMutableList())
    }

    /**
     * Text is only stored here; it is validated on send.
     */
    fun onEmailConfirmationTextChanged(viewState: EmailCardViewState, text: String) {
        mutableViewState.value = viewState.copy(emailConfirmationText = text)
    }

    fun onEmailTextChanged(viewState: EmailCardViewState, text: String) {
        mutableViewState.value = viewState.copy(emailText = text)
    }

    /**
     * The item to toggle is found by proxyName, and the stored copy gets the flipped checked
     * value.
     */
    fun onProxyClicked(itemState: EmailCardItemState) {
        mutableViewState.value?.let { viewState ->
            val updatedItem = itemState.copy(checked = !itemState.checked)
            val updatedList = viewState.proxies.map { proxy ->
                if (proxy.proxyName == updatedItem.proxyName) updatedItem else proxy
            }
            logger.i("$DMC:$TAG", "Proxy Item Checked State Changed.")
            mutableViewState.value = viewState.copy(proxies = updatedList)
        }
    }

    fun onSendButtonClicked(viewState: EmailCardViewState) {
        with(logger) {
            i("$DMC:$TAG", "Send Button Clicked Event Triggered.")
        }
        // An empty selection returns without any event, so the user gets no message.
        if (viewState.selectedProxies.isEmpty()) {
            return
        }
        when {
            viewState.selectedProxies.size > MAX_PROXY_CARDS_SUPPORTED -> {
                mutableViewEvents.value = SingleEvent(SendClickErrorEvent(
                        R.string.dmc_alert_cards_limit_exceeded_error_message))
            }
            // Uses Android's built-in email address pattern on the whole text.
            !Patterns.EMAIL_ADDRESS.matcher(viewState.emailText).matches() -> {
                mutableViewEvents.value = SingleEvent(SendClickErrorEvent(
                        R.string.dmc_alert_emailid_error_message))
            }
            // Exact string comparison, so a case or whitespace difference fails.
            viewState.emailText != viewState.emailConfirmationText -> {
                mutableViewEvents.value = SingleEvent(SendClickErrorEvent(
                        R.string.dmc_alert_confirm_emailid_error_message))
            }
            else -> {
                val proxies = buildProxyList(viewState)
                disposables.add(
                    emailCardUseCase.putEmailConsent(
                        viewState.emailText, viewState.emailCardDetail, proxies
                    )
                        .iOSubscribeMainThreadObserve()
                        .doOnSubscribe {
                            // Progress is shown on subscribe and is hidden either in
                            // handleConsentResult or in showGenericError.
                            mutableViewEvents.value = SingleEvent(ShowProgressEvent(true))
                        }
                        .subscribe({
                            // The state captured at click time is used, not whatever state exists
                            // when the result arrives.
                            handleConsentResult(viewState, it)
                        }, {
                            showGenericError()
                        })
                )
            }
        }
    }

    private fun showGenericError() {
        // Progress is hidden before the error event so the spinner does not stay over the alert.
        logger.e("$DMC:$TAG", "Email Card Generic Error Triggered.")
        mutableViewEvents.value = SingleEvent(ShowProgressEvent(false))
        mutableViewEvents.value = SingleEvent(SendClickErrorEvent(
                R.string.dmc_alert_technical_failure_general_error_message, true))
    }

    private fun handleConsentResult(viewState: EmailCardViewState, result: DataResult<*>) = when (result) {
        is DataResult.Success -> {
            mutableViewEvents.value = SingleEvent(ShowProgressEvent(false))
            // This step writes the queue into state, and the next line reads it back out, so the
            // order matters.
            populateScreenshotCards(viewState)
            processNextScreenshot(mutableViewState.value?.screenshotCards?.toMutableList())
        }
        else -> showGenericError()
    }.exhaustive

    // Requests a screenshot of the next pending card, or emits the captured cards once none are left.
    private fun processNextScreenshot(screenshotCards: MutableList<ScreenshotCard>?) {
        // With no state, the queue is null and nothing happens.
        screenshotCards?.run {
            when {
                this.isEmpty() -> emitCardsForSending()
                else -> {
                    // The entry is removed from a copy of the queue, and the copy is stored back
                    // into state below. Each call therefore shrinks the stored queue by exactly
                    // one.
                    val card = screenshotCards.removeLast()
                    mutableViewEvents.value = when (card.cardType) {
                        DMC_FRONT_CARD -> SingleEvent(AddFrontCardEvent(card.relationshipId))
                        else -> SingleEvent(AddBackCardEvent(card.relationshipId))
                    }
                    mutableViewState.value = mutableViewState.value?.copy(
                        screenshotCards = screenshotCards
                    )
                }
            }
        }
    }

    /**
     * Builds the cards from the current selection. Any proxy whose relationshipId finds no bitmap
     * in the cache is dropped by mapNotNull.
     */
    private fun emitCardsForSending() {
        viewState.value?.let { viewState ->
            val cards = viewState.selectedProxies.mapNotNull { proxy ->
                val bitmap = dmcCardCache.getBitmap(proxy.relationshipId)
                when (bitmap) {
                    null -> null
                    else -> DmcCard(proxy.proxyName, proxy.relationshipId, bitmap)
                }
            }
            mutableViewEvents.value = SingleEvent(EmailCardEvent.WriteBitmapsToLocalFile(cards))
        }
    }

    /**
     * Each card's bitmap becomes a content Uri under the DmcFileProvider authority, saved as JPEG
     * at quality 50. The Uris are collected into one list before the result is handled. If any
     * conversion throws, the whole batch ends in the generic error.
     */
    fun writeToFile(context: Context, cards: List<DmcCard>) {
        disposables.add(
            Observable.fromIterable(cards)
                .map {
                    it.bitmap.getUriFromBitmap(
                        context = context,
                        fileName = "DMC_${it.proxyName}.jpg",
                        folderName = "images/dmc/",
                        authorityName = DmcFileProvider.authority,
                        quality = 50
                    )
                }
                .iOSubscribeMainThreadObserve()
                .toList()
                .subscribe({
                    when {
                        // An empty list, such as when no cached bitmaps were found, is treated as
                        // a failure.
                        it.isEmpty() -> showGenericError()
                        else -> {
                            mutableViewEvents.value = SingleEvent(ShowProgressEvent(false))
                            viewState.value?.run {
                                // The Uris go out together with the email detail held in the
                                // current state.
                                mutableViewEvents.value = SingleEvent(
                                    SendCardsOverEmailEvent(it, this.emailCardDetail)
                                )
                            }
                        }
                    }
                }, {
                    showGenericError()
                }
                )
        )
    }
}
