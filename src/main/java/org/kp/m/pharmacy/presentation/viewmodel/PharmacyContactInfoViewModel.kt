/*
 * Loads the member's saved contact details, lets the screen edit them through the view state, and
 * keeps Done enabled only while the input is valid. prepopulateData must run first, because the
 * other methods work on the state it creates. On Done, the current fields are copied into a
 * PharmacyOrderItem and formatted. The result is then emitted as a single navigation event for the
 * previous screen. Analytics are recorded when the screen opens and when Done or Cancel is tapped.
 */
package org.kp.m.pharmacy.presentation.viewmodel

import org.kp.m.analytics.AnalyticsManager2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.m.core.viewmodel.BaseViewModel2
import org.kp.m.pharmacy.checkoutflow.usecase.CheckoutSectionUtils
import org.kp.m.pharmacy.data.model.PharmacyOrderItem
import org.kp.m.pharmacy.presentation.usecase.ContactInfoUseCase
import org.kp.m.pharmacy.utils.PharmacyValidationUtils
import org.kp.m.pharmacy.utils.isValidPhoneNo

class PharmacyContactInfoViewModel(
    private val pharmacyAddUpdateContactInfoUseCase: ContactInfoUseCase,
    private val analyticsManager: AnalyticsManager2
) : BaseViewModel2<PharmacyContactInfoViewState, PharmacyContactInfoViewEvent>() {

    // At least one valid phone number and a valid email address are required
    private fun isDataValid():Boolean {
        // Each field is trimmed before it is checked. A null field is turned into the text "null"
        // by toString, not into an empty string. Done is enabled only when any one of the three
        // phones passes and the email also passes.
        return (viewState.value?.primaryPhoneNo.toString().trim().isValidPhoneNo()
                || viewState.value?.eveningPhoneNo.toString().trim().isValidPhoneNo()
                || viewState.value?.mobilePhoneNo.toString().trim().isValidPhoneNo())
                && PharmacyValidationUtils.EMAIL_PATTERN.matcher(viewState.value?.email.toString().trim()).matches()
    }

    fun setDoneButtonEnableDisableState() {
        // If no state exists yet, copy on null gives null, so nothing changes until
        // prepopulateData has set a state.
        mutableViewState.value = mutableViewState.value?.copy(isDoneButtonEnable = isDataValid())
    }


    fun prepopulateData() {
        // The screen view is recorded on every call, before the contact data arrives.
        recordScreenView()
        // The subscription is kept in disposables so it can be disposed with the view model's
        // other subscriptions. Any result other than Success leaves the state as it was.
        disposables.add(
            pharmacyAddUpdateContactInfoUseCase.getContactInfoData().subscribe { it ->
                when (it) {
                    is DataResult.Success -> {
                        val contactInfo = it.data.contactInfo
                        // This replaces the whole state, so any earlier edits are lost. Done
                        // starts disabled and is recomputed from the loaded values just below.
                        mutableViewState.value = PharmacyContactInfoViewState(
                            aemContent = it.data.aemContent,
                            primaryPhoneNo = contactInfo.dayPhoneNumber,
                            eveningPhoneNo = contactInfo.eveningPhoneNumber,
                            mobilePhoneNo = contactInfo.mobilePhoneNumber,
                            email = contactInfo.emailAddress,
                            isDoneButtonEnable = false
                        )
                        setDoneButtonEnableDisableState()
                    }
                    else -> {}
                }
            }
        )
    }

    fun onDoneButtonClick() {
        recordDoneButtonClick()
        val contactInfo = viewState.value
        // Null fields become empty strings here, so the order item never holds null contact
        // values.
        val pharmacyOrderItem = with(PharmacyOrderItem()) {
            this.dayPhoneNumber = contactInfo?.primaryPhoneNo.orEmpty()
            this.eveningPhoneNumber = contactInfo?.eveningPhoneNo.orEmpty()
            this.mobilePhoneNumber = contactInfo?.mobilePhoneNo.orEmpty()
            this.emailAddress = contactInfo?.email.orEmpty()
            this
        }
        // The data is formatted by CheckoutSectionUtils before it is sent, so the receiver gets
        // the formatted values, not the raw input.
        mutableViewEvents.value = SingleEvent(
            PharmacyContactInfoViewEvent.NavigateToPreviousScreen(
                pharmacyOrderItem = CheckoutSectionUtils.getFormattedData(pharmacyOrderItem)
            )
        )
    }

    fun recordScreenView() {
        analyticsManager.recordScreenView(
            "Contact Information", hashMapOf(
                "page_category_primaryCategory" to "pharmacy",
                "funnel_name" to "pharmacy express checkout",
                "funnel_step" to "rx contact info"
            )
        )
    }

    fun recordDoneButtonClick() {
        analyticsManager.recordEvent(
            "pharmacy:Contact Information:Done", hashMapOf(
                "linkInfo_name" to "pharmacy:Contact Information:Done",
                "linkInfo_tap" to "1"
            )
        )
    }

    /**
     * The cancel tap is only recorded here. Nothing in this class changes state or emits a
     * navigation event for it.
     */
    fun recordCancelButtonClick() {
        analyticsManager.recordEvent(
            "pharmacy:Contact Information:Cancel", hashMapOf(
                "linkInfo_name" to "pharmacy:Contact Information:Cancel",
                "linkInfo_tap" to "1"
            )
        )
    }
}
