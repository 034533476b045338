package org.kp.m.dashboard.pharmacy.usecase

import org.kp.app.messages.R
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.dashboard.pharmacy.view.Prescription
import org.kp.m.dashboard.view.KillSwitchOrDeniedEntitlement
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.NoDataType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.pharmacy.data.model.PrescriptionDetails
import org.kp.mobile.core.DataResult

/**
 * The home's pharmacy section from [PharmacyUseCase.getPrescriptionRefillCount]'s answer: the header, then the card
 * counting the member's prescriptions ready to refill (none: the no-data row; an error: the error row), then the
 * footer that opens the pharmacy; a killed or unentitled pharmacy gives its card alone, as an access-denied result.
 */
object PrescriptionSectionMapper {

    /**
     * AccessDenied yields only the access-denied row, with no header or footer. NOT_ENTITLED picks
     * the denied-entitlement row; any other level, or a null featureAccess, picks the kill-switch
     * row, with its message or an empty string.
     */
    fun transform(result: DataResult<*>): DataResult<Pair<Section, List<DashboardUiModel>>> = when (result) {
        is DataResult.Success -> {
            // Items that are not PrescriptionDetails are dropped, and null or non-list data gives
            // an empty list.
            val prescriptions = (result.data as? List<*>).orEmpty().filterIsInstance<PrescriptionDetails>()
            // Example: for [a, b, c] where only b can be ordered, refillable is [b] and the card
            // shows a count of 1.
            val refillable = prescriptions.filter { it.canOrderRx() }
            val card = if (refillable.isEmpty()) {
                // The no-data row still receives every prescription, refillable or not.
                DashboardUiModel.NoDataUiModel(NoDataType.PHARMACY, totalPrescriptions = prescriptions)
            } else {
                // first() cannot throw in this branch because the list is non-empty. A null
                // rxNumber becomes an empty string.
                DashboardUiModel.PharmacyUiModel(
                    Prescription(refillable.size, emptyList(), R.drawable.ic_icon_pharmacy, refillable, refillable.first().rxNumber.orEmpty())
                )
            }
            // The order is header, card, then the footer that opens the pharmacy.
            section(listOf(header(), card, DashboardUiModel.ViewDetailUiModel(ViewMoreType.PHARMACY)))
        }
        is DataResult.AccessDenied -> DataResult.AccessDenied(
            Pair(
                Section.PRESCRIPTION, listOf(
                    DashboardUiModel.KillSwitchDeniedEntitlementUiModel(
                        if (result.featureAccess?.featureAccessLevel == FeatureAccessLevel.NOT_ENTITLED) KillSwitchOrDeniedEntitlement.PHARMACY_DENIED_ENTITLEMENT
                        else KillSwitchOrDeniedEntitlement.PHARMACY_KILL_SWITCH,
                        ViewMoreType.PHARMACY,
                        killSwitchMessage = result.featureAccess?.featureAccessCopy?.killSwitchMessage.orEmpty()
                    )
                )
            )
        )
        else -> section(listOf(header(), DashboardUiModel.ErrorUiModel(ErrorType.PHARMACY), DashboardUiModel.ViewDetailUiModel(ViewMoreType.PHARMACY)))
    }

    private fun header() = DashboardUiModel.HeaderUiModel(HeaderType.PHARMACY)

    /**
     * The error branch is also wrapped as Success, so callers see the failure only through its
     * ErrorUiModel row.
     */
    private fun section(items: List<DashboardUiModel>): DataResult<Pair<Section, List<DashboardUiModel>>> =
        DataResult.Success(Pair(Section.PRESCRIPTION, items))
}
