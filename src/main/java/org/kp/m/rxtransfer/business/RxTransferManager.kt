/*
 * Turns the prescription-transfer data held in the shared RxTransferSession singleton into the
 * objects the rest of the flow needs: the request model for submission, the ordered rows for the
 * transfer and allergies screens, and analytics maps. Every builder reads the session when it is
 * called, so the session must already hold the user's prescriptions, contact details, pharmacy and
 * allergies. The simplify-form entitlement decides whether the pharmacy department rows appear on
 * the transfer screen. Submission builds the request model, wraps it with the environment
 * configuration and the session user, and passes it to a new RxTransferSubmitHandler, which
 * reports back through the given listener.
 */
package org.kp.m.rxtransfer.business

import android.content.Context
import org.kp.m.commons.KpSessionManager
import org.kp.m.commons.util.StringUtil2
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.facility.FacilityDetails
import org.kp.m.domain.models.facility.FacilityAddressFormatter
import org.kp.m.pharmacy.business.GetUserAddressDelegate
import org.kp.m.pharmacy.business.GetUserAddressDelegateImpl
import org.kp.m.rxtransfer.RxTransferSubmitListener
import org.kp.m.rxtransfer.data.RxTransferSession
import org.kp.m.rxtransfer.data.http.request.RxTransferSubmitRequest
import org.kp.m.rxtransfer.data.model.RxAllergiesModel
import org.kp.m.rxtransfer.data.model.RxContactInfo
import org.kp.m.rxtransfer.data.model.RxMedicationsModel
import org.kp.m.rxtransfer.data.model.RxNoAllergiesModel
import org.kp.m.rxtransfer.data.model.RxPharmacyInfoTransferFrom
import org.kp.m.rxtransfer.data.model.RxPharmacyInfoTransferTo
import org.kp.m.rxtransfer.data.model.RxPharmacyModel
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionModel
import org.kp.m.rxtransfer.data.model.RxTransferPrescriptionRequestModel
import org.kp.m.rxtransfer.data.model.RxTransferRequestSubmitModel
import org.kp.m.rxtransfer.data.model.aem.RxAllergiesContent
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Rx transfer manager responsible for handling the flow when creating request for order
 */
class RxTransferManager(
    private val context: Context,
    private val buildConfiguration: BuildConfiguration,
    private val entitlementsManager: EntitlementRepository,
    private val kaiserDeviceLog: KaiserDeviceLog
) {
    /**
     * Each session prescription becomes one request entry, in session order. An empty prescription
     * list gives an empty request list, not an error.
     */
    fun buildReviewOrderData(): RxTransferRequestSubmitModel {
        val rxTransferPrescriptionList: ArrayList<RxTransferPrescriptionRequestModel> = ArrayList()
        val rxTransferPrescriptions: List<RxTransferPrescriptionModel> = RxTransferSession.getInstance().rxTransferPrescriptionList
        for (selectedRxOrder in rxTransferPrescriptions) {
            // The duration sent is the first element of rxTransferDuration with " to " turned into
            // "-", so "30 to 90" becomes "30-90". Hyphens are stripped from the outside pharmacy
            // phone, so "123-456-7890" becomes "1234567890".
            rxTransferPrescriptionList.add(RxTransferPrescriptionRequestModel(
                    selectedRxOrder.rxName,
                    selectedRxOrder.rxNumber,
                    selectedRxOrder.rxStrength,
                    selectedRxOrder.rxDirection,
                    selectedRxOrder.rxTransferDuration.first.replace(" to ", "-"),
                    selectedRxOrder.refillsRemainingState,
                    RxPharmacyInfoTransferFrom(selectedRxOrder.outsidePharmacyName,
                            selectedRxOrder.outsidePharmacyPhone.replace("-", ""),
                            selectedRxOrder.extension)))
        }
        val transferToPharmacyInfo: RxPharmacyInfoTransferTo?
        val contactDetails = RxTransferSession.getInstance().contactDetails
        // Each phone number has its hyphens removed, and a null number stays null. The email
        // address is passed unchanged.
        val contactInfo = RxContactInfo(contactDetails.emailAddress,
                contactDetails.eveningPhoneNumber?.replace("-", ""),
                contactDetails.mobilePhoneNumber?.replace("-", ""),
                contactDetails.dayPhoneNumber?.replace("-", ""))
        val facility: FacilityDetails? = RxTransferSession.getInstance().pharmacyDepartment
        // The transfer-to pharmacy is filled in only when the session has a pharmacy department.
        // Otherwise the request carries null for it.
        if (facility != null) {
            transferToPharmacyInfo = RxPharmacyInfoTransferTo(
                    facility.pharmacyId,
                    facility.facilityName,
                    FacilityAddressFormatter.formatAddressTextWithSpace(facility),
                    facility.phoneNumber)
        } else {
            transferToPharmacyInfo = null
        }
        val allergiestList = ArrayList<String>()
        // Only the values of englishAllergyList are sent; its keys are dropped, and the order
        // follows the map's iteration order.
        allergiestList.addAll(RxTransferSession.getInstance().englishAllergyList.values)
        // create request model here
        return RxTransferRequestSubmitModel(
                allergiestList,
                rxTransferPrescriptionList,
                transferToPharmacyInfo,
                contactInfo)
    }

    /**
     * Returns true if simplify rx transfer feature is enabled
     */
    fun isSimplifyFormEnabled(): Boolean {
        return entitlementsManager.hasEntitlementForSelf(Entitlement.RX_TRANSFER_SIMPLIFY_FORM)
    }

    /**
     * Creates a list of data used for rx transfer screen
     *
     * @return  a list of view models
     */
    fun getDataRxTransferData(): ArrayList<Any?> {
        // The row order is: a pharmacy model, every prescription, an RxAllergiesModel, the joined
        // allergies text, and another RxAllergiesModel. Next come the optional department rows,
        // and the list ends with the contact details.
        val list = ArrayList<Any?>()
        list.add(RxPharmacyModel())
        list.addAll(RxTransferSession.getInstance().rxTransferPrescriptionList)
        list.add(RxAllergiesModel())
        // The display text comes from rxAllergies, not englishAllergyList. Its values are joined
        // by newlines, so values A and B become "A\nB".
        list.add(StringUtil2.join(RxTransferSession.getInstance().rxAllergies.values, "\n"))
        list.add(RxAllergiesModel())
        // Without the simplify-form entitlement, the pharmacy department is added (it may be null,
        // which the Any? list allows), followed by one more RxAllergiesModel. With the
        // entitlement, both rows are left out.
        if (!isSimplifyFormEnabled()) {
            list.add(RxTransferSession.getInstance().pharmacyDepartment)
            list.add(RxAllergiesModel())
        }
        list.add(RxTransferSession.getInstance().contactDetails)
        return list
    }


    /**
     * This is created with the instance, from the constructor's buildConfiguration, and is used
     * only by getRxTransferToThisPharmacyEvent.
     */
    private val pharmacyHelper: GetUserAddressDelegate = GetUserAddressDelegateImpl(buildConfiguration)

    /**
     * Get rx allergies view models.
     *
     * @param isSimplifyFormEnabled whether the simplify rx transfer feature is enabled
     * @param rxAllergiesData rx allergies text from AEM
     * @return a list of view models for the allergies section
     */
    fun getAllergiesData(isSimplifyFormEnabled: Boolean, rxAllergiesData: RxAllergiesContent?): List<Any> {
        // The rows are: a no-allergies model carrying the flag, an RxAllergiesModel, any allergy
        // entries from the content, and a medications model. When the content or its allergies is
        // null, only the middle entries are skipped.
        val list = ArrayList<Any>()
        list.add(RxNoAllergiesModel(isSimplifyFormEnabled))
        list.add(RxAllergiesModel())
        val allergies = rxAllergiesData?.allergies
        if (allergies != null) {
            list.addAll(allergies)
        }
        list.add(RxMedicationsModel())
        return list
    }

    /**
     * Get the rx transfer action event used for analytics
     *
     * @return a map containing analytics data
     */
    fun getRxSubmitActionEvent(actionEvent: String): Map<String, String> {
        val actionEvents: MutableMap<String, String> = HashMap()
        // The prescription count is formatted into the value, so three session prescriptions give
        // "rxtransfer|3".
        val scriptSentData = String.format("rxtransfer|%1s", RxTransferSession.getInstance().rxTransferPrescriptionList.size)
        actionEvents["rxtransfer_scriptstransferred"] = scriptSentData
        actionEvents["rxtransfer_submit"] = "1"
        actionEvents["linkInfo_name"] = actionEvent
        actionEvents["linkInfo_tap"] = "1"
        return actionEvents
    }

    /**
     * Returns actions/tracking info for analytics.
     *
     * @param context  a [Context] object
     * @param actionEvent  action name tracking data.
     * @return actions/tracking info for analytics.
     */
    fun getRxTransferToThisPharmacyEvent(context: Context, actionEvent: String): Map<String, String> {
        val isDefaultPharmacySelected = pharmacyHelper.checkIfSelectedPharmacyIsDefault(context, kaiserDeviceLog)
        val actionEvents: MutableMap<String, String> = HashMap()
        // The rxtransfer_default key is present only when the selected pharmacy is the default.
        // Otherwise the key is missing rather than set to "0".
        if (isDefaultPharmacySelected) {
            actionEvents["rxtransfer_default"] = "1"
        }
        actionEvents["linkInfo_name"] = actionEvent
        actionEvents["linkInfo_tap"] = "1"
        return actionEvents
    }

    /**
     * Build review order data model and submit to the server
     *
     * @param callback submit callback to indicate error or success
     */
    fun submitReviewOrderRequest(callback: RxTransferSubmitListener) {
        // A new handler is made for each submission. It keeps the callback and runs the request
        // task on a thread pool, so the listener is called asynchronously with the response, a
        // KpError or an HttpError.
        val submitHandler = RxTransferSubmitHandler(context,
                kaiserDeviceLog)
        // The model is built from the session at the moment of submission, so later session
        // changes do not reach this request.
        val rxTransferRequestSubmitModel = buildReviewOrderData()
        submitHandler.makeSubmitRequestCall(RxTransferSubmitRequest(rxTransferRequestSubmitModel,
                buildConfiguration.environmentConfiguration, KpSessionManager.getInstance().user,
                kaiserDeviceLog),
                callback)
    }
}
