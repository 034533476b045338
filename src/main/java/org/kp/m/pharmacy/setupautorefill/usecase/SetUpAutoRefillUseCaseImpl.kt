/*
 * Builds the data for the auto-refill setup screen from in-memory pharmacy state: the selected
 * proxy's name, the payment card to preselect, the screen content with an entitlement flag, and
 * whether a mail-order address is missing. Card choice reads the order session first and falls
 * back to the profile's card list. Every Single here is created with Single.just, so its value is
 * computed when the method is called, not when it is subscribed. Cache cleanup and address
 * fetching are passed on to the module and the pharmacy use cases.
 */
package org.kp.m.pharmacy.setupautorefill.usecase

import android.content.Context
import io.reactivex.Single
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutSectionUtils
import org.kp.m.pharmacy.data.model.CreditCardDetails
import org.kp.m.pharmacy.data.model.PharmacyCartState
import org.kp.m.pharmacy.data.model.PharmacyOrderSession
import org.kp.m.pharmacy.data.model.PharmacySelectionState
import org.kp.m.pharmacy.data.model.aem.SetupAutoRefillScreenResponse
import org.kp.m.pharmacy.PharmacyModule
import org.kp.m.pharmacy.repository.local.PharmacyCache
import org.kp.m.pharmacy.usecase.PharmacyUseCases
import org.kp.m.pharmacy.utils.ContentValuesUtil
import org.kp.mobile.core.DataResult

class SetUpAutoRefillUseCaseImpl(
    private val pharmacyUseCase: PharmacyUseCases,
    private val pharmacyLocalRepository: PharmacyCache,
    private val profileDetails: PharmacySelectionState,
    private val pharmacyOrder: PharmacyOrderSession,
    private val userAddress: PharmacyCartState,
    private val pharmacyModule: PharmacyModule
) : SetUpAutoRefillUseCase {

    /**
     * Returns an empty string when no proxy is selected or the proxy has no name.
     */
    override fun getSelectedMemberName(): String = pharmacyLocalRepository.selectedProxy?.name ?: ""

    /**
     * Without replacement the card is always null, so hasNoCardSelected is true only for two or
     * more cards. With replacement, for example two cards and neither default-and-selected, the
     * card is null and hasNoCardSelected is true; if a card is found it is false.
     */
    override fun getCardDetails(isReplacementCardIdRequired: Boolean): Single<DataResult<PaymentCardDetails>> {
        return if (isReplacementCardIdRequired == false) {
            Single.just(
                DataResult.Success(
                    PaymentCardDetails(
                        selectedCreditCardDetails = null,
                        hasCardOnFile = hasCreditCards(),
                        hasNoCardSelected = hasMultipleCreditCards(null)
                    )
                )
            )
        } else {
            val getDefaultCreditCard = getDefaultCreditCard()
            Single.just(
                DataResult.Success(
                    PaymentCardDetails(
                        selectedCreditCardDetails = getDefaultCreditCard, hasCardOnFile = hasCreditCards(),
                        hasNoCardSelected = hasMultipleCreditCards(getDefaultCreditCard)
                    )
                )
            )
        }
    }

    fun hasMultipleCreditCards(replacementCreditCardDetails: CreditCardDetails?): Boolean {
        // Short-circuits: when a card is passed, the list is never read and the result is false.
        // With no card, a missing card list counts as no cards.
        return replacementCreditCardDetails == null && (profileDetails.profileDetailsItem?.creditCardList?.size ?: 0) > 1
    }

    //This method determines which card to show when screen loads. The logic is
    // 1. Check if selected card by user is present
    // 2. If only 1 card is present, it should be the default card
    // 3. Check if the default card user set in profile is present
    fun getDefaultCreditCard(): CreditCardDetails? {
        // A card already set on the order session wins, and the profile list is not read.
        var replacementCreditCardDetails = pharmacyOrder.creditCardDetails
        if (replacementCreditCardDetails == null) {
            if (hasCreditCards()) {
                replacementCreditCardDetails = when {
                    // With exactly one card, that card is used whatever its default or selected
                    // flags are.
                    profileDetails.profileDetailsItem?.creditCardList?.size == 1 -> {
                        profileDetails.profileDetailsItem?.creditCardList?.get(0)
                    }

                    else -> {
                        // With two or more cards, a card must be both default and selected; if
                        // none is, the result is null.
                        profileDetails.profileDetailsItem?.creditCardList?.find { it.isDefaultCard && it.isSelected }
                    }
                }

            }
        }
        return replacementCreditCardDetails
    }

    override fun getSetUpAutoRefillScreenData(): Single<DataResult<SetUpAutoRefillScreenData>> {
        // Falls back to a default-constructed response when no content is stored, so the screen
        // still gets a non-null object.
        val autoRefillAEMResponse = ContentValuesUtil.getSetupAutoRefillAEMContent() ?: SetupAutoRefillScreenResponse()
        return Single.just(
            DataResult.Success(
                SetUpAutoRefillScreenData(
                  autoRefillAEMResponse,
                    pharmacyUseCase.isEntitledForTempusWebview()
                )
            )
        )
    }

    override fun cleanUpCartRelatedCache(context: Context) {
        pharmacyModule.cleanUpCartRelatedCache(context)
    }

    override fun makePaymentCall() = pharmacyUseCase.fetchAddressDetails()

    /**
     * True when the cart state has no default mail-order address.
     */
    override fun shouldShowAddressErrorBanner(): Boolean =
        CheckoutSectionUtils.getDefaultAddressForMailOrder(userAddress) == null

    /**
     * False for a missing or empty list, true for one or more cards; the non-null assertions rely
     * on the null check just before them.
     */
    fun hasCreditCards(): Boolean {
        return (profileDetails.profileDetailsItem?.creditCardList != null &&
                !profileDetails.profileDetailsItem!!.creditCardList!!.isEmpty())
    }
}
