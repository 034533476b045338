/*
 * Describes one JSON content payload for the pharmacy screens, which Gson turns into a single
 * object whose properties are each bound to a top-level key by @SerializedName. Each property
 * holds the nested model for one screen, banner or snack bar, or a plain string, so callers read
 * the part they need from the decoded object instead of parsing the payload again. Properties
 * marked private can be read only by code inside this class, and the rest are read directly by
 * callers. Every property is a val, so the object is filled once during deserialization and not
 * changed afterward.
 */
package org.kp.m.pharmacy.data.model.aem

import com.google.gson.annotations.SerializedName
import org.kp.m.pharmacy.addupdateaddress.repository.remote.responsemodel.AddUpdateAddressScreenAemContent
import org.kp.m.pharmacy.copay.repository.remote.responsemodel.CopayInformation
import org.kp.m.pharmacy.data.aem.LearnMoreAutoRefillScreen
import org.kp.m.pharmacy.data.aem.OrderConfirmationAemContent
import org.kp.m.pharmacy.hormonalcontraception.repository.remote.responsemodel.HormonalContraceptionContent
import org.kp.m.pharmacy.newmobilenumber.repository.remote.responsemodel.NewMobileScreenAemContent
import org.kp.m.pharmacy.prescriptions.repository.remote.responsemodel.RefillReminderBadge
import org.kp.m.pharmacy.presentation.model.PharmacyAddUpdateContactInfoAemContent
import org.kp.m.pharmacy.repository.remote.responsemodel.SnackBarContent

data class PharmacyContentResponse(
    @SerializedName("shoppingCartScreen")
    private val shoppingCartScreenResponse: ShoppingCartScreenResponse,
    @SerializedName("mailDeliveryInfo")
    private val mailDeliveryResponse: FulfilmentResponse,
    @SerializedName("standardPickUpInfo")
    private val standardPickUpResponse: FulfilmentResponse,
    @SerializedName("expressPickUpInfo")
    private val expressPickUpResponse: FulfilmentResponse,
    @SerializedName("accessibilityOptions")
    val accessibilityOptions: AccessibilityOptionsResponse,
    @SerializedName("orderConfirmationScreen")
    val orderConfirmationContent: OrderConfirmationAemContent,
    @SerializedName("deliveryMethodScreen")
    private val deliveryMethodScreen: DeliveryMethodScreen,
    @SerializedName("deliveryWindowScreen")
    val deliveryWindowScreen: DeliveryWindowScreen,
    @SerializedName("deliveryAddressScreen")
    val deliveryAddressScreen: DeliveryAddressScreen,
    @SerializedName("nextDayDeliveryInfo")
    private val nextDayDeliveryResponse: FulfilmentResponse,
    @SerializedName("sameDayDeliveryInfo")
    private val sameDayDeliveryResponse: FulfilmentResponse,
    @SerializedName("refillReminderBadge")
    private val refillReminderBadgeResponse: RefillReminderBadge,
    @SerializedName("availableToFill")
    private val availableToFillHeaderTitle: String,
    @SerializedName("availableToFillADA")
    private val availableToFillHeaderTitleADA: String,
    @SerializedName("rarPrescriptionMessage")
    val refillAuthorizationMessage: String,
    @SerializedName("prescriptionDetailScreen")
    val prescriptionDetailsScreenResponse: PrescriptionDetailsScreenResponse,
    @SerializedName("rxAppearance")
    val rxAppearanceScreenResponse: PharmacyRxAppearanceScreenResponse,
    @SerializedName("medicationList")
    private val medicationListSection: MedicationListSection,
    @SerializedName("reminderMethod")
    val reminderMethodScreenResponse: PharmacyReminderMethodScreenResponse,
    @SerializedName("setReminderScreen")
    val setReminderScreen: SetReminderScreenResponse,
    @SerializedName("medicationListContent")
    val medicationListContent: MedicationListContent,
    @SerializedName("addMobileNumberScreen")
    val newMobileScreenAemContent: NewMobileScreenAemContent,
    @SerializedName("chatWithPharmacy")
    private val chatWithPharmacy: ChatWithPharmacy,
    @SerializedName("orderStatusContent")
    val orderStatusAemContent: OrderStatusContent,
    @SerializedName("proxyListContent")
    val proxyListContent: ProxyListContent,
    @SerializedName("updateReminderScreen")
    val updateReminderScreen: UpdateReminderScreen,
    @SerializedName("managePaymentTypes")
    private val managePaymentTypes: ManagePaymentTypes,
    @SerializedName("sortScreen")
    val sortScreen: SortScreen,
    @SerializedName("medicationFilterContent")
    val filterMedListScreen: FilterMedListScreenData,
    @SerializedName("medicationPrescribedByContent")
    val medPrescibedByScreen: MedPrescribedByScreenData,
    @SerializedName("editReminderFrequencyScreen")
    val editReminderFrequencyScreen: EditReminderFrequencyScreen,
    @SerializedName("pharmacyLandingScreen")
    val pharmacyLandingScreen: PharmacyLandingScreen,
    @SerializedName("dayFrequencyScreen")
    val dayFrequencyScreen: DayFrequencyReminderScreen,
    @SerializedName("currentDayRemindersToTakeHistory")
    val remindersToTakeHistoryScreen: RemindersToTakeHistoryScreen,
    @SerializedName("findByRxScreen")
    private val findByRxScreen: FindByRxScreen,
    @SerializedName("copayInformation")
    val copayInformation: CopayInformation,
    @SerializedName("turnOnNotificationsBanner")
    val pharmacyNotificationsBanner: PharmacyNotificationsBanner,
    @SerializedName("snackBar")
    val snackBar: SnackBarContent,
    @SerializedName("hormonalContraceptionContent")
    val hormonalContraceptionContent: HormonalContraceptionContent,
    @SerializedName("checkoutScreen")
    val checkoutScreenResponse: CheckoutScreenResponse,
    @SerializedName("autoRefillSnackBar")
    val autoRefillSnackBar: AutoRefillSnackBar,
    @SerializedName("addUpdateDeliveryAddressScreen")
    val addEditAddressScreenResponse: AddUpdateAddressScreenAemContent,
    @SerializedName("updateContactInformationScreen")
    val updateContactInformationScreen: PharmacyAddUpdateContactInfoAemContent,
    @SerializedName("orderByRxListContent")
    val orderByRxScreenContent: OrderByRxScreenResponse,
    @SerializedName("checkoutRapidDeliveryContent")
    val checkoutRapidDelivery: CheckoutRapidDeliveryContent,
    @SerializedName("afcRxStatusMessages")
    val afcRxStatusMessages: RxStatusMessages,
    @SerializedName("unableToEstimateCostInformation")
    val unableToEstimateCostAEM: UnableToEstimateCostAEM,
    @SerializedName("learnMoreAboutAutoRefill")
    val learnMoreAutoRefillScreen: LearnMoreAutoRefillScreen,
    @SerializedName("editDaysOfSupplyScreen")
    val editDaysOfSupplyScreen: EditDaysOfSupplyScreenAEMContent,
    @SerializedName("setupAutoRefillScreen")
    val setupAutoRefillAEMContent: SetupAutoRefillScreenResponse,
)
