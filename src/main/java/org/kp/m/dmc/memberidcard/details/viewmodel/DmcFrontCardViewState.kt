/*
 * Turns a membership card response, a card template and an error state into values ready to bind
 * on the front of a digital member ID card. Most card fields come in pairs: a value read through a
 * null-safe chain from membershipCardData, and a has… flag. The flag needs that value to pass
 * isNotKpBlank and, for many fields, needs the template's portrait settings to switch the field
 * on. All values are computed once when the class is constructed, so a new instance must be built
 * whenever the card data, template or error state changes.
 */
package org.kp.m.dmc.memberidcard.details.viewmodel

import android.graphics.Bitmap
import org.kp.m.core.textresource.TextResource
import org.kp.m.dmc.R
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.CoBrandLogoItemState
import org.kp.m.dmc.memberidcard.details.viewmodel.itemstate.FrontCardItemState
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.MembershipCardData
import org.kp.m.dmc.memberidcard.repository.remote.responsemodels.dateFormat
import org.kp.m.dmc.memberidcard.usecase.MemberIDCardErrorState
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources
import org.kp.m.dmc.memberidcard.usecase.models.TemplateDescription
import org.kp.m.domain.isNotKpBlank

data class DmcFrontCardViewState(
    val templateDescription: TemplateDescription = TemplateDescription.UNDEFINED,
    val errorState: MemberIdCardResources,
    val membershipCardData: MembershipCardData?,
    val footerItemStates: List<FrontCardItemState>,
    val isLandscapeExitButtonVisible: Boolean,
    val kpLogoUrl: String? = null,
    val coBrandLogos: List<CoBrandLogoItemState>,
    val memberPhoto: Bitmap? = null

) {
    /**
     * Any error state other than NONE counts as an error.
     */
    val hasError = errorState != MemberIDCardErrorState.NONE
    /**
     * A resource id of 0 is never a valid Android resource, so it stands for "no action text".
     */
    val hasActionTextRes = errorState.actionTextRes != 0

    // Health Plan Descriptors
    val kaiserEntityName = membershipCardData?.healthPlanDescriptors?.kaiserEntityName
    val kaiserEntityName2 = membershipCardData?.healthPlanDescriptors?.kaiserEntityName2
    val medicalPlanName = membershipCardData?.healthPlanDescriptors?.medicalPlanName
    val medicalPlanName2 = membershipCardData?.healthPlanDescriptors?.medicalPlanName2
    val pharmacyPlanName = membershipCardData?.healthPlanDescriptors?.pharmacyPlanName

    // MRN
    val hasMRN = membershipCardData?.membershipAccountDetails?.medicalRecordNumber.isNotKpBlank()
    val formattedMedicalRecordNumber = membershipCardData?.membershipAccountDetails?.formattedMedicalRecordNumber
    private val hasFormattedMedicalRecordNumber = membershipCardData?.membershipAccountDetails?.formattedMedicalRecordNumber.isNotKpBlank()

    // Medicaid Info
    private val hasMedicaidInfo = membershipCardData?.membershipPlanInfo?.governmentProgramInfo?.medicaidProgram?.famisId.isNotKpBlank() &&
        templateDescription.portrait.showMedicaidInfo
    private val famisId = membershipCardData?.membershipPlanInfo?.governmentProgramInfo?.medicaidProgram?.famisId
    /**
     * Null unless the template's portrait showCenter is on. Template 1032 always shows a fixed
     * default string, whatever the response holds. Other templates show the response's center code
     * as literal text, or null when that code is blank.
     */
    val medicaidCenterCode = when {
        templateDescription.portrait.showCenter ->
            if (templateDescription.id == TemplateDescription.MID_CARD_1032.id) {
                TextResource.fromStringId(R.string.dmc_template_1032_center_default)
            } else {
                val code = membershipCardData
                    ?.membershipPlanInfo
                    ?.governmentProgramInfo
                    ?.medicaidProgram
                    ?.medicaidCenterCode

                if (code.isNotKpBlank()) TextResource.fromString(code!!) else null
            }

        else -> null
    }

    // Medicare Eligibility Code
    val hasMedicareEligibilityCode = membershipCardData?.membershipPlanInfo?.governmentProgramInfo?.medicareProgram?.medicareEligibilityCode.isNotKpBlank() &&
        templateDescription.portrait.showMED
    val medicareEligibilityCode =
        membershipCardData?.membershipPlanInfo?.governmentProgramInfo?.medicareProgram?.medicareEligibilityCode

    // Group Effective Date
    val hasCoverageStartDate = membershipCardData?.membershipPlanInfo?.coverageStartDate.isNotKpBlank() &&
        templateDescription.portrait.showGroupEffectiveDate
    /**
     * Formatted whether or not the template shows it, so views should check hasCoverageStartDate
     * before showing this date.
     */
    val groupEffectiveDate = membershipCardData?.membershipPlanInfo?.coverageStartDate?.dateFormat()

    // Plan Number
    val hasBenefitId = membershipCardData?.membershipPlanInfo?.baseBenefitId.isNotKpBlank() &&
        templateDescription.portrait.showPlanNumber
    val baseBenefitId = membershipCardData?.membershipPlanInfo?.baseBenefitId

    // Identifier: Medicaid ID, or FAMIS ID when the Medicaid ID is blank
    val medicaidValue = if (membershipCardData
            ?.membershipPlanInfo
            ?.governmentProgramInfo
            ?.medicaidProgram
            ?.medicaidId
            .isNotKpBlank()
    ) {
        membershipCardData?.membershipPlanInfo?.governmentProgramInfo?.medicaidProgram?.medicaidId
    } else {
        membershipCardData?.membershipPlanInfo?.governmentProgramInfo?.medicaidProgram?.famisId
    }

    // Full Name
    val formattedFullName: String = run {
        val firstNamePart: String = if (membershipCardData?.memberDemographics?.memberName?.firstName.isNotKpBlank()) {
            membershipCardData?.memberDemographics?.memberName?.firstName.toString()
        } else {
            ""
        }
        val middleNamePart: String = if (membershipCardData?.memberDemographics?.memberName?.middleName.isNotKpBlank()) {
            " ${membershipCardData?.memberDemographics?.memberName?.middleName}"
        } else {
            ""
        }
        val lastNamePart: String = if (membershipCardData?.memberDemographics?.memberName?.lastName.isNotKpBlank()) {
            " ${membershipCardData?.memberDemographics?.memberName?.lastName}"
        } else {
            ""
        }
        firstNamePart + middleNamePart + lastNamePart
    }

    // Gender
    val hasGender = membershipCardData?.memberDemographics?.gender.isNotKpBlank() &&
        templateDescription.portrait.showGender
    val gender = membershipCardData?.memberDemographics?.gender

    // DOB
    val hasBirthDate = membershipCardData?.memberDemographics?.birthDate.isNotKpBlank() &&
        templateDescription.portrait.showDOB
    val formattedBirthDate = membershipCardData?.memberDemographics?.birthDate?.dateFormat()

    // RegionName
    val hasRegionName = membershipCardData?.memberDemographics?.regionName.isNotKpBlank()
    val regionName = membershipCardData?.memberDemographics?.regionName

    // Group Info
    val groupInfo: String? = membershipCardData?.membershipPlanInfo?.let {
        if (it.groupId.isNotKpBlank() && it.subGroupId.isNotKpBlank()) "${it.groupId}-${it.subGroupId}" else null
    }
    /**
     * The elvis operator turns a null groupInfo into false, so the flag needs both the template's
     * showGroupNumber and a built group string.
     */
    val hasGroupInfo: Boolean = templateDescription.portrait.showGroupNumber && (groupInfo?.isNotKpBlank() ?: false)

    /**
     * Null when there is no card data, so callers must handle three states.
     */
    val isPhotoSupported: Boolean? = membershipCardData?.photoSupported

    // CO sleeve indicators
    private val hasCoDependentSleeve: Boolean = membershipCardData?.miscCardAttributes?.coDependentSleeveInd.isNotKpBlank() && templateDescription.portrait.showSleeve
    private val hasCoBerthoundSleeve: Boolean = membershipCardData?.miscCardAttributes?.coBerthoundSleeveInd.isNotKpBlank() && templateDescription.portrait.showSleeve

    /**
     * The dependent sleeve is checked first, so when both indicators are "Y" the dependent-access
     * text wins. The comparison is an exact, case-sensitive match on "Y", and any other value
     * gives no sleeve text.
     */
    val setSleeve = when {
        hasCoDependentSleeve && membershipCardData?.miscCardAttributes?.coDependentSleeveInd.contentEquals("Y") -> {
            TextResource.fromStringId(R.string.dmc_co_sleeve_dependent_access)
        }

        hasCoBerthoundSleeve && membershipCardData?.miscCardAttributes?.coBerthoundSleeveInd.contentEquals("Y") -> {
            TextResource.fromStringId(R.string.dmc_co_sleeve_berthoud_access)
        }

        else -> {
            null
        }
    }
}
