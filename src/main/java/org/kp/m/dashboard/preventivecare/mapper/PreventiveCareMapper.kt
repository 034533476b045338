/*
 * Turns PreventiveCareData into the dashboard's preventive care section, which is a Section tag
 * paired with an ordered list of UI models and is always wrapped in DataResult.Success. transform
 * picks the feature links and filters the care gaps, then hands both to buildSection, which
 * assembles the rows. Each gate is a PreventiveCareFeatures check keyed on the session guId.
 * transform overwrites from.nativePreventiveCareGaps before building, and the native headers and
 * link titles read that filtered list.
 */
package org.kp.m.dashboard.preventivecare.mapper

import org.kp.app.R
import org.kp.m.commons.SessionManager
import org.kp.m.commons.Transformer2
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.aem.PreventiveCareGap as PreventiveCareGap2
import org.kp.m.dashboard.preventivecare.model.CareGaps
import org.kp.m.dashboard.preventivecare.model.PreventiveCareData
import org.kp.m.dashboard.preventivecare.model.PreventiveCareFeature
import org.kp.m.dashboard.preventivecare.usecase.PreventiveCareFeatures
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.SubHeaderType
import org.kp.m.dashboard.view.viewholder.ViewMoreType
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ErrorUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.HeaderUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.PreventiveCareGapsUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.PreventiveCareUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.SubHeaderUiModel
import org.kp.m.dashboard.viewmodel.DashboardUiModel.ViewMoreUiModel
import org.kp.m.domain.isKpBlank
import org.kp.m.domain.models.user.isCanUserAccessPEM
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.Feature as Feature2
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel

/**
 * Both constructor values are read on every build: the session supplies the guId passed to each
 * PreventiveCareFeatures check and the user for the PEM test.
 */
class PreventiveCareMapper(
    val userUseCase: PreventiveCareFeatures,
    val kpSessionManager: SessionManager
) : Transformer2<PreventiveCareData, DataResult<Pair<Section, List<Any>>>> {
    /**
     * A web screen gets record links. A native screen gets only the single gap-count link, and
     * only when there is no error, so a native error leaves featureItems empty. The care gap list
     * is built whenever preventiveCareGaps is non-null, whatever the screen type.
     */
    override fun transform(from: PreventiveCareData): DataResult<Pair<Section, List<Any>>> {
        val featureItems = ArrayList<PreventiveCareFeature>()
        var careGaps: ArrayList<PreventiveCareGap2> = ArrayList()
        if (!from.isNativeScreen) {
            featureItems.addAll(getFeatureItems(from))
        }
        if (from.isNativeScreen && !from.isError) {
            // Replaces the input's native gaps with the filtered list, and a null list is filtered
            // as empty. createNativeGapLink and toCareGapViewModel read this field later, so the
            // filter must run first.
            from.nativePreventiveCareGaps = userUseCase.filterNativePreventiveCareGaps(from.nativePreventiveCareGaps
                    ?: listOf(), kpSessionManager.guId, from.bundlingTypeForCareGap)
            featureItems.add(createNativeGapLink(from))
        }
        if (from.preventiveCareGaps != null) {
            careGaps = buildCareGapList(from.preventiveCareGaps ?: listOf())
        }
        return buildSection(featureItems, careGaps, from)
    }

    /**
     * Appends in input order; map is used only for its side effect and its result is discarded.
     */
    fun addRecordItems(allViewModels: MutableList<Any>, records: List<PreventiveCareUiModel>) {
        records.map { allViewModels.add(it) }
    }

    fun addCareGapItems(allViewModels: MutableList<Any>, guidelineItems: List<PreventiveCareGapsUiModel>) {
        guidelineItems.map { allViewModels.add(it) }
    }

    // When true, the section is emitted without any items.
    fun shouldShowEmptyState(featureItems: ArrayList<PreventiveCareFeature>, careGaps: ArrayList<PreventiveCareGap2>, from: PreventiveCareData) =
            (kpSessionManager.user.isCanUserAccessPEM() || (featureItems.isEmpty() && careGaps.isEmpty()) && !from.isError && !from.isNativeScreen)

    /**
     * The single row used on the native screen, where its header text comes from the native header
     * rather than from gap data; only the icon is set.
     */
    fun createPlaceholderCareGap(): PreventiveCareGap2 {
        return PreventiveCareGap2(careGapNo = "", header = "", subText = "", anchorText = "", postText = null, endPoint = null, linkTitle = null, linkInfo = null, icon = R.drawable.ic_preventive_care_gap_circled)
    }

    /**
     * Feature with a string resource header and no link data, used for the default record links.
     */
    fun createFeatureItem(id: String, headerTitle: Int) = PreventiveCareFeature(id = id, header = headerTitle, immunizationKeys = emptyList(), endPoint = "", description = "")

    /**
     * Header-less feature whose only visible text is the button label, used for the native gap
     * link.
     */
    fun createLinkItem(id: String, countText: String) = PreventiveCareFeature(id = id, header = null, immunizationKeys = emptyList(), endPoint = "", description = "", destinationButtonText = countText)

    /**
     * A null filtered list is treated like an empty one, and both give the no-care-gaps title;
     * only a non-empty list gives the gaps-due title.
     */
    fun createNativeGapLink(from: PreventiveCareData): PreventiveCareFeature {
        from.nativePreventiveCareGaps?.let {
            return if (it.isEmpty()) {
                createLinkItem("native_feature", from.preventionDestination.noCaregapsLinkTitle)
            } else {
                createLinkItem("native_feature", from.preventionDestination.caregapsdueLinkTitle)
            }
        }
        return createLinkItem("native_feature", from.preventionDestination.noCaregapsLinkTitle)
    }

    /**
     * Buttons from the content are used when present and non-empty; otherwise, including when
     * null, the flag-gated default links are used.
     */
    fun getFeatureItems(from: PreventiveCareData): ArrayList<PreventiveCareFeature> {
        from.featureButtons?.let {
            if (it.isNotEmpty()) {
                return featureItemsFromButtons(from)
            }
        }
        return defaultFeatureItems()
    }

    /**
     * Copies the server feature's id, title, link, immunization keys, endpoint and description,
     * with the header taken from the given resource.
     */
    fun toFeatureItem(feature: Feature2, headerTitle: Int) = PreventiveCareFeature(id = feature.id, title = feature.title, header = headerTitle, linkInfo = feature.linkInfo, immunizationKeys = feature.immunizationKeys, endPoint = feature.endPoint, description = feature.description)

    // Assigns each category's icon, then keeps only the categories enabled for the user.
    fun buildCareGapList(careGapsList: List<PreventiveCareGap2>): ArrayList<PreventiveCareGap2> {
        // Matching is by careGapNo membership in each category's list. Icons are set on the
        // original gap objects, so every matching gap gets its category icon even when that
        // category is later left out.
        val filterMammograms = careGapsList.filter { CareGaps.MAMMOGRAM.careGaps.contains(it.careGapNo) } as ArrayList<PreventiveCareGap2>
        filterMammograms.map { it.icon = CareGaps.MAMMOGRAM.preventiveCareGapDrawable }
        val filterPapTests = careGapsList.filter { CareGaps.PAP_COLORECTAL.careGaps.contains(it.careGapNo) } as ArrayList<PreventiveCareGap2>
        filterPapTests.map { it.icon = CareGaps.PAP_COLORECTAL.preventiveCareGapDrawable }
        val filterBp = careGapsList.filter { CareGaps.BLOOD_PRESSURE.careGaps.contains(it.careGapNo) } as ArrayList<PreventiveCareGap2>
        filterBp.map { it.icon = CareGaps.BLOOD_PRESSURE.preventiveCareGapDrawable }
        val filterHcr = careGapsList.filter { CareGaps.HCR_COLORECTAL.careGaps.contains(it.careGapNo) } as ArrayList<PreventiveCareGap2>
        filterHcr.map { it.icon = CareGaps.HCR_COLORECTAL.preventiveCareGapDrawable }
        val filterCervical = careGapsList.filter { CareGaps.CERVICAL_CARE_GAP.careGaps.contains(it.careGapNo) } as ArrayList<PreventiveCareGap2>
        filterCervical.map { it.icon = CareGaps.CERVICAL_CARE_GAP.preventiveCareGapDrawable }
        val filterCoMammograms = careGapsList.filter { CareGaps.CO_MAMMOGRAM.careGaps.contains(it.careGapNo) } as ArrayList<PreventiveCareGap2>
        filterCoMammograms.map { it.icon = CareGaps.CO_MAMMOGRAM.preventiveCareGapDrawable }
        val filterCoPapTests = careGapsList.filter { CareGaps.CO_PAP_TEST.careGaps.contains(it.careGapNo) } as ArrayList<PreventiveCareGap2>
        filterCoPapTests.map { it.icon = CareGaps.CO_PAP_TEST.preventiveCareGapDrawable }
        // Output order follows these checks, not the input order: PAP, HCR, CO mammograms, CO pap
        // tests, mammograms, then cervical. A gap in no category is dropped, and a gap in several
        // categories can appear once per enabled category.
        val allGaps = ArrayList<PreventiveCareGap2>()
        if (userUseCase.isPAPEnabled(kpSessionManager.guId)) {
            allGaps.addAll(filterPapTests)
        }
        if (userUseCase.isHCREnabled(kpSessionManager.guId)) {
            allGaps.addAll(filterHcr)
        }
        // CO gaps need both the appointment flag for this user and the global CO switch; plain
        // mammograms need only the appointment flag.
        if (userUseCase.isEnableForAppointment(kpSessionManager.guId) && userUseCase.isCOCareGapEnable()) {
            allGaps.addAll(filterCoMammograms)
            allGaps.addAll(filterCoPapTests)
        }
        if (userUseCase.isEnableForAppointment(kpSessionManager.guId)) {
            allGaps.addAll(filterMammograms)
        }

        // Cervical gaps are decided one by one, because the check also takes whether that gap's
        // anchorText is blank.
        filterCervical.forEach {
            if (userUseCase.isCervicalEnable(it.anchorText.isKpBlank(), kpSessionManager.guId)) {
                allGaps.add(it)
            }
        }
        return allGaps
    }

    /**
     * Rows go header, sub header (web only), then either one error row or the care gap rows, then
     * one record row per feature item, then the footer. On error the feature items are still
     * listed below the error row.
     */
    fun buildSection(featureItems: ArrayList<PreventiveCareFeature>, careGaps: ArrayList<PreventiveCareGap2>, from: PreventiveCareData): DataResult<Pair<Section, List<Any>>> {
        if (shouldShowEmptyState(featureItems, careGaps, from))
            return DataResult.Success(Pair(Section.PREVENTIVE_CARE, emptyList()))
        val allViewModels = ArrayList<Any>()
        allViewModels.add(HeaderUiModel(HeaderType.PREVENTIVE_CARE, headerText = from.sectionHeader))
        if (!from.isNativeScreen) {
            allViewModels.add(buildSubHeader(careGaps))
        }
        if (from.isError) {
            allViewModels.add(buildErrorItem(featureItems))
        } else {
            addCareGapItems(allViewModels, buildCareGapItems(featureItems, careGaps, from))
        }
        val records: List<PreventiveCareUiModel> = featureItems.map { it.toRecordViewModel(from.isNativeScreen) }
        addRecordItems(allViewModels, records)
        allViewModels.add(ViewMoreUiModel(ViewMoreType.VIEW_FOOTER))
        return DataResult.Success(Pair(Section.PREVENTIVE_CARE, allViewModels))
    }

    fun PreventiveCareFeature.toRecordViewModel(nativeScreen: Boolean): PreventiveCareUiModel =
            PreventiveCareUiModel(id, this, header, true, header, nativeScreen, destinationButtonText)

    /**
     * The native header is computed only on the native screen and stays null elsewhere. When gaps
     * are due, the summed bundle counts fill the '#' in the template: gaps with bundleItemCount 2
     * and 3 turn '#' into 5.
     */
    fun PreventiveCareGap2.toCareGapViewModel(hasNext: Boolean, from: PreventiveCareData): PreventiveCareGapsUiModel {
        var nativeHeader: String? = null
        if (from.isNativeScreen) {
            nativeHeader = if (from.nativePreventiveCareGaps.isNullOrEmpty()) {
                from.preventionDestination.noCaregapsHeader
            } else {
                val dueItemCount = from.nativePreventiveCareGaps?.sumBy { detail -> detail.bundleItemCount } ?: 0
                from.preventionDestination.caregapsdueHeader.replace("#", dueItemCount.toString())
            }
        }
        return PreventiveCareGapsUiModel(careGapNo, this, nativeHeader, header, subText, hasNext, icon)
    }

    fun buildErrorItem(features: List<PreventiveCareFeature>): ErrorUiModel {
        return if (features.isEmpty()) {
            ErrorUiModel(ErrorType.PREVENTIVE_CARE)
        } else {
            ErrorUiModel(ErrorType.PREVENTIVE_CARE)
        }
    }

    /**
     * On the native screen the real gaps are ignored and only the placeholder row is shown.
     */
    fun buildCareGapItems(features: List<PreventiveCareFeature>, careGaps: List<PreventiveCareGap2>, from: PreventiveCareData): List<PreventiveCareGapsUiModel> {
        val allCareGaps = ArrayList<PreventiveCareGap2>()
        if (from.isNativeScreen) {
            allCareGaps.add(createPlaceholderCareGap())
        } else {
            allCareGaps.addAll(careGaps)
        }
        return allCareGaps.mapIndexed { index, gap ->
            val hasNext = features.isNotEmpty() || index != careGaps.size - 1
            gap.toCareGapViewModel(hasNext, from)
        }
    }

    /**
     * The sub header depends only on whether any gaps survived filtering, not on the feature
     * items.
     */
    fun buildSubHeader(careGaps: List<PreventiveCareGap2>): SubHeaderUiModel {
        return if (careGaps.isNotEmpty()) {
            SubHeaderUiModel(SubHeaderType.PREVENTIVE_CARE_DATA)
        } else {
            SubHeaderUiModel(SubHeaderType.PREVENTIVE_CARE_DATA_EMPTY)
        }
    }

    /**
     * Order is PAP then HCR. With both flags off the list is empty, and on a web screen with no
     * gaps and no error that leads to an empty section.
     */
    fun defaultFeatureItems(): ArrayList<PreventiveCareFeature> {
        val featureItems = ArrayList<PreventiveCareFeature>()

        if (userUseCase.isPAPEnabled(kpSessionManager.guId)) {
            featureItems.add(createFeatureItem(MedicalRecordItemInfoModel.PERSONAL_ACTION_PLAN.id, R.string.view_presonal_action_plan))
        }
        if (userUseCase.isHCREnabled(kpSessionManager.guId)) {
            featureItems.add(createFeatureItem(MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id, R.string.view_health_care_reminder))
        }

        return featureItems
    }

    /**
     * Each button adds at most one HCR and one PAP entry, the first match by id in its
     * featureList, HCR before PAP. Several buttons can add the same feature more than once.
     */
    fun featureItemsFromButtons(from: PreventiveCareData): ArrayList<PreventiveCareFeature> {
        val featureItems = ArrayList<PreventiveCareFeature>()
        from.featureButtons?.forEach { button ->
            if (userUseCase.isHCREnabled(kpSessionManager.guId)) {
                button.featureList.firstOrNull { it.id == MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id }?.let {
                    featureItems.add(toFeatureItem(it, R.string.view_health_care_reminder))
                }
            }
            if (userUseCase.isPAPEnabled(kpSessionManager.guId)) {
                button.featureList.firstOrNull { it.id == MedicalRecordItemInfoModel.PERSONAL_ACTION_PLAN.id }?.let {
                    featureItems.add(toFeatureItem(it, R.string.view_presonal_action_plan))
                }
            }
        }
        return featureItems
    }
}
