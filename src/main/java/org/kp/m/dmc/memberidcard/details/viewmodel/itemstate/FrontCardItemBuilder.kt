/*
 * Extension functions on a mutable list of front card items that append label and value entries
 * from Medicare, pharmacy, misc card and membership account data, driven by template flags. Each
 * public helper builds a label from a FooterInfoType resource and passes it through
 * addItemIfValid. That function drops value items whose value fails isNotKpBlank and label items
 * whose label is null. Items are appended in call order, so the order of the caller's calls sets
 * the order on the card.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel.itemstate

import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.dmc.memberidcard.details.viewmodel.FrontCardItemType
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MedicareProgram
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipAccountDetails
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MiscCardAttributes
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.PharmacyInfo
import org.kp.m.dmc.memberidcard.usecase.models.TemplatePortrait
import org.kp.m.domain.isNotKpBlank

fun MutableList<FrontCardItemState>.addCmsValue(
    template: TemplatePortrait,
    medicareProgram: MedicareProgram,
) {
    // Only the first matching branch runs, so showCmsPbpAndLabel wins over showCmsAndPbp, which
    // wins over showCms. If no flag matches or the numbers are blank, nothing is added.
    when {
        template.showCmsPbpAndLabel && medicareProgram.cmsContractNumber.isNotKpBlank() && medicareProgram.planBenefitPackage.isNotKpBlank() -> {
            // Contract number and benefit package joined without any whitespace
            val contractNumber = "${medicareProgram.cmsContractNumber}-${medicareProgram.planBenefitPackage}".replace(Regex("\\s"), "")
            addItemIfValid(
                valueOnly = contractNumber,
                type = FrontCardItemType.VALUE,
                labelRes = TextResource.fromStringId(FooterInfoType.CMS_CONTRACT_NUMBER_TITLE.value),
            )
        }
        template.showCmsAndPbp && medicareProgram.cmsContractNumber.isNotKpBlank() && medicareProgram.planBenefitPackage.isNotKpBlank() -> {
            // Here the contract number goes into the formatted label and the benefit package
            // becomes the value.
            addItemIfValid(
                valueOnly = medicareProgram.planBenefitPackage,
                type = FrontCardItemType.VALUE,
                labelRes = TextResource.fromFormattedStringId(
                    FooterInfoType.CONTRACT_NUMBER_TITLE.value,
                    arrayOf(medicareProgram.cmsContractNumber!!),
                ),
            )
        }
        template.showCms && medicareProgram.cmsContractNumber.isNotKpBlank() -> {
            // This is a label-only item with no value; its label resource is always non-null here,
            // so it is always added.
            addItemIfValid(
                valueOnly = null,
                type = FrontCardItemType.LABEL,
                labelRes = TextResource.fromFormattedStringId(
                    FooterInfoType.CONTRACT_NUMBER_TITLE.value,
                    arrayOf(medicareProgram.cmsContractNumber!!),
                ),
            )
        }
        else -> Unit
    }.exhaustive
}

fun MutableList<FrontCardItemState>.addMiscText1(
    miscCardAttributes: MiscCardAttributes,
) {
    // Added with no label, and skipped when miscText1 fails the blank check.
    addItemIfValid(
        valueOnly = miscCardAttributes.miscText1,
        type = FrontCardItemType.VALUE,
    )
}

private fun MutableList<FrontCardItemState>.addPharmacyRxFields(
    pharmacyInfo: PharmacyInfo,
) {
    // Each of the three fields is checked on its own, so a blank BIN does not stop the PCN or
    // group ID from being added.
    addItemIfValid(
        valueOnly = pharmacyInfo.rxBIN,
        type = FrontCardItemType.VALUE,
        labelRes = TextResource.fromStringId(FooterInfoType.PHARMACY_INFO_RXBIN.value),
    )
    addItemIfValid(
        valueOnly = pharmacyInfo.rxPCN,
        type = FrontCardItemType.VALUE,
        labelRes = TextResource.fromStringId(FooterInfoType.PHARMACY_INFO_RXPCN.value),
    )
    addItemIfValid(
        valueOnly = pharmacyInfo.rxGroupId,
        type = FrontCardItemType.VALUE,
        labelRes = TextResource.fromStringId(FooterInfoType.PHARMACY_INFO_RXGROUPID.value),
    )
}

fun MutableList<FrontCardItemState>.addIssuerInfo(
    template: TemplatePortrait,
    miscCardAttributes: MiscCardAttributes,
) {
    (
        if (template.showIssuerId) {
            TextResource.fromStringId(FooterInfoType.MISC_CARD_ISSUER.value)
        } else if (template.showIssuerIdAsPlan) {
            TextResource.fromStringId(FooterInfoType.MISC_PLAN.value)
        } else {
            null
        }
        )?.let { textResource ->
        addItemIfValid(
            valueOnly = miscCardAttributes.issuerId,
            type = FrontCardItemType.VALUE,
            labelRes = textResource,
        )
    }
}

fun MutableList<FrontCardItemState>.addPharmacyInfo(
    pharmacyInfo: PharmacyInfo,
) {
    // The three Rx fields are considered only when isPharmacyInfoAvailable returns true.
    when (pharmacyInfo.isPharmacyInfoAvailable()) {
        true -> {
            addPharmacyRxFields(pharmacyInfo)
        }
        else -> {}
    }.exhaustive
}

fun MutableList<FrontCardItemState>.addRxMRN(
    membershipAccountDetails: MembershipAccountDetails,
) {
    addItemIfValid(
        valueOnly = membershipAccountDetails.formattedMedicalRecordNumber,
        type = FrontCardItemType.VALUE,
        labelRes = TextResource.fromStringId(FooterInfoType.MEMBERSHIP_ACCOUNT_RX_MRN.value),
    )
}

/**
 * Every item it adds is visible and has an empty analytics tag and header. VALUE items keep
 * valueOnly, LABEL items always store a null value, and items of any other type are never added.
 */
private fun MutableList<FrontCardItemState>.addItemIfValid(
    valueOnly: String?,
    type: FrontCardItemType,
    labelRes: TextResource? = null,
) {
    fun stateLabel() {
        add(
            FrontCardItemState(
                analyticsTag = "",
                visibility = true,
                header = "",
                value = valueOnly,
                labelRes = labelRes,
                viewType = type,
            ),
        )
    }

    fun state() {
        add(
            FrontCardItemState(
                analyticsTag = "",
                visibility = true,
                header = "",
                value = null,
                labelRes = labelRes,
                viewType = type,
            ),
        )
    }
    when (type) {
        FrontCardItemType.VALUE -> {
            when {
                // For VALUE items only the value is checked, so a value with a null label is still
                // added.
                valueOnly.isNotKpBlank() -> stateLabel()
                else -> {}
            }
        }
        FrontCardItemType.LABEL -> {
            when {
                labelRes != null -> state()
                else -> {}
            }
        }
        else -> {}
    }.exhaustive
}
