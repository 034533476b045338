/*
 * Turns a get-care model, an optional immunization age and optional advice content into an ordered
 * list of dashboard rows wrapped in DataResult.Success. Sub-sections are split into actionable
 * cards and "other" options. Actionable cards come first, with advice phone rows and separators
 * placed between them. The other options follow, framed by separators under their own header.
 * Age-dependent template text is chosen and formatted only for the "GetCare" target.
 */
package org.kp.m.dashboard.getcareoption.usecase

import java.util.regex.Pattern
import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.getcare.view.SubSection
import org.kp.m.dashboard.getcareoption.view.GetCareAction
import org.kp.m.dashboard.getcareoption.view.getCareType
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel.DashboardCardUiModel
import org.kp.m.dashboard.getcareoption.view.DashboardUiModel.DashboardHeaderUiModel
import org.kp.m.dashboard.getcareoption.usecase.model.PhoneNumberItemModel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.isNotKpBlank
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.findurgentcare.GetCareTargets
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.getadvice.data.model.GetAdviceContentResponse

class GetCareOptionMapper private constructor(private val entitlementsManager: EntitlementRepository) :
    Transformer2<Triple<GetCareModel, Int?, GetAdviceContentResponse?>, DataResult<*>> {
    /**
     * Callers get the mapper only as the Transformer2 interface; the constructor is private.
     */
    companion object Factory {
        fun create(entitlementsManager: EntitlementRepository): Transformer2<Triple<GetCareModel, Int?, GetAdviceContentResponse?>, DataResult<*>> =
            GetCareOptionMapper(entitlementsManager)
    }

    override fun transform(from: Triple<GetCareModel, Int?, GetAdviceContentResponse?>): DataResult<*> {
        val dashBoardUiList: MutableList<DashboardUiModel> = mutableListOf()
        // A null isOther counts as actionable; only an explicit true sends a sub-section to the
        // other options.
        val getAdvice = from.first.subSection.filter { it.isOther != true }.map {
            getActionableUiModel(it, from)
        }

        val otherOptions = from.first.subSection.filter { it.isOther == true }.map {
            getOtherUiModel(it)
        }

        dashBoardUiList.add(DashboardHeaderUiModel(title = from.first.title, subTitle = from.first.postText ?: ""))
        getAdvice.forEachIndexed { index, item ->
            if(item.getCareAction.target == "FCU"){
                if(entitlementsManager.hasEntitlementForSelf(Entitlement.KP_FIND_CARE_NOW))
                    dashBoardUiList.add(item)
            }else{
                dashBoardUiList.add(item)
            }


            if (item.target == GetCareTargets.GET_ADVICE.id) {
                // Phone rows follow the advice card and reuse its title; a null number or text
                // becomes an empty string.
                val advicePhoneNumbers = getAdvicePhoneNumberList(from.third).map {
                    DashboardCardUiModel.PhoneActionUiModel(
                        item.title, it.phoneNumber ?: "",
                        it.itemText ?: ""
                    )
                }
                dashBoardUiList.addAll(advicePhoneNumbers)
            }


            // Separators go between cards, not after the last: with three actionable cards, one
            // follows the first and one follows the second.
            if (index != getAdvice.lastIndex)
                dashBoardUiList.add(DashboardCardUiModel.SeparatorUiModel)
        }

        if (otherOptions.isNotEmpty()) {
            // The other options block is emitted only when at least one option exists, in the
            // order separator, header, options, separator.
            dashBoardUiList.add(DashboardCardUiModel.OtherActionSeparatorUiModel)
            dashBoardUiList.add(
                DashboardCardUiModel.OtherActionTitleUiModel(
                    header = from.first.postOtherOptions ?: ""
                )
            )
            dashBoardUiList.addAll(otherOptions)
            dashBoardUiList.add(DashboardCardUiModel.OtherActionSeparatorUiModel)
        }

        return DataResult.Success(dashBoardUiList)
    }


    private fun getActionableUiModel(
        it: SubSection,
        from: Triple<GetCareModel, Int?, GetAdviceContentResponse?>
    ): DashboardCardUiModel.ActionCardUiModel {
        return DashboardCardUiModel.ActionCardUiModel(
            getCareAction = GetCareAction(
                it.subSectionHeader,
                getSubSectionText(it, from.first.subSectionExtra, from.second),
                it.target,
                it.postText.orEmpty(),
                it.getCareType().icon, it.linkInfo ?: "",
                it.linkTitle ?: "",
                it.immunizationKeys,
                it.endPoint ?: ""
            )
        )
    }

    private fun getOtherUiModel(it: SubSection): DashboardCardUiModel.OtherActionUiModel {
        return DashboardCardUiModel.OtherActionUiModel(
            getCareAction = GetCareAction(
                it.subSectionHeader,
                it.subSectionSubText ?: "",
                it.target,
                it.postText.orEmpty(),
                it.getCareType().icon,
                it.linkInfo ?: "",
                it.linkTitle ?: "",
                it.immunizationKeys, it.endPoint
            )
        )
    }

    // True when the text contains something shaped like a phone number
    fun hasPhoneNumber(text: String): Boolean {
        // For example "(800) 555-1234" matches as "(800)", a space, "55", "5", "-", "1234"; find()
        // accepts a match anywhere in the text.
        return Pattern.compile("\\(?\\d+\\)?[-.\\s]?\\d+[-.\\s]?\\d+[-.\\s]?[\\d+]{4}").matcher(text)
            .find()
    }

    private fun getAdvicePhoneNumberList(getAdviceModel: GetAdviceContentResponse?): List<PhoneNumberItemModel> {
        val contacts = ArrayList<PhoneNumberItemModel>()
        // map is used only for its side effect of filling contacts; entries with a blank contact
        // number are skipped.
        getAdviceModel?.adviceContent?.map { content ->
            content.adviceContentDetails?.map {
                if (it.contactNumber.isNotKpBlank())
                    contacts.add(PhoneNumberItemModel(it.contactNumber, it.name))
            }
        }
        val postText = getAdviceModel?.postText
        // The whole post text becomes one extra entry, with no phone number field, when it
        // contains a phone-number-shaped run.
        if(postText != null){
            if(hasPhoneNumber(postText)) {
                contacts.add(PhoneNumberItemModel(itemText = postText ))
            }
        }
        return contacts
    }

    private fun getSubSectionText(it: SubSection, templateTextList: List<String>?, immunizationAge: Int?): String {
        // For "GetCare" with age 10 and template 0 "due at %d", a sub text "Vaccines" becomes
        // "Vaccines due at 10". With no age the result ends in a trailing space, and a null sub
        // text yields "" even when a template exists.
        if (it.target == "GetCare") {
            val templateText = immunizationAge?.let { age ->
                formatTemplateText(templateTextList, age)
            } ?: ""
            return it.subSectionSubText?.let { text ->
                "${text.plus(" ")}$templateText"
            } ?: ""
        } else return it.subSectionSubText ?: ""
    }

    // Picks the age-dependent template (index 3: negative age, 0: under 15, 1: under 120, 2: otherwise)
    private fun formatTemplateText(templateTextList: List<String>?, age: Int) : String {
        var text = ""
        // The branches cover every Int, so exactly one runs; a null list or a missing index leaves
        // text empty, and the negative-age template is used unformatted.
        when {
            age < 0 -> text =
                templateTextList?.getOrNull(3) ?: ""
            age < 15 -> text = templateTextList?.getOrNull(0)?.let {
                String.format(it, age)
            } ?: ""
            age < 120 -> text = templateTextList?.getOrNull(1)?.let {
                String.format(it, age)
            } ?: ""
            age >= 120 -> text = templateTextList?.getOrNull(2)?.let {
                String.format(it, age)
            } ?: ""
        }
        return text.exhaustive
    }

}
