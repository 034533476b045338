/*
 * Turns the remote Get Care result into the dashboard's Get Care section: a section tag plus an
 * ordered list of UI models. transform picks a path by DataResult kind. A Success goes through
 * mapResponse, which filters sections and their subsections, builds one GetCareModel per kept
 * section and moves the after-hours entry to the end. Every other kind falls back to a header plus
 * an error row. Partial icon paths are completed into full URLs through the injected build
 * configuration.
 */
package org.kp.m.dashboard.getcare.usecase

import org.kp.m.commons.Transformer2
import org.kp.m.configuration.BuildConfiguration
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.DataResult.AccessDenied
import org.kp.mobile.core.DataResult.Error
import org.kp.mobile.core.DataResult.Partial
import org.kp.mobile.core.DataResult.Success
import org.kp.mobile.core.exhaustive
import org.kp.m.dashboard.getcare.repository.remote.responsemodel.GetCareResponse
import org.kp.m.dashboard.home.model.GetCareModel
import org.kp.m.dashboard.home.model.GetCareType
import org.kp.m.dashboard.view.Section
import org.kp.m.dashboard.view.viewholder.ErrorType
import org.kp.m.dashboard.view.viewholder.HeaderType
import org.kp.m.dashboard.view.viewholder.ViewType
import org.kp.m.dashboard.viewmodel.DashboardUiModel
import org.kp.m.domain.isNotKpBlank
import org.kp.m.findurgentcare.GetCareSections
import org.kp.m.findurgentcare.GetCareTargets

/**
 * The configuration is read only to complete icon URLs.
 */
class GetCareTransformer(private val configuration: BuildConfiguration) : Transformer2<DataResult<GetCareResponse>,
        DataResult<Pair<Section, List<DashboardUiModel>>>> {
    override fun transform(from: DataResult<GetCareResponse>): DataResult<Pair<Section, List<DashboardUiModel>>> {
        return when (from) {
            is Success -> {
                // Success Case -> Remote Call Success
                mapResponse(response = from.data)
            }
            is Partial<*>,
            is AccessDenied,
            is Error -> {
                // Every other case shows the error state
                buildFallbackState()
            }
        }.exhaustive
    }

    /**
     * A null path stays null without touching the configuration. Any other value, blank included,
     * is passed to the environment configuration to build the full web URL.
     */
    private fun String?.toCompleteUrl(): String? {
        return this?.let {
            configuration.environmentConfiguration.getCompleteWebUrlFromPartUrl(it)
        }
    }

    /**
     * Wraps the header and error row in Partial, so callers still receive section data after a
     * failed call.
     */
    private fun buildFallbackState(): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val uiModels = arrayListOf<DashboardUiModel>()
        uiModels.add(
            DashboardUiModel.HeaderUiModel(
                headerType = HeaderType.GET_CARE
            )
        )
        uiModels.add(
            DashboardUiModel.ErrorUiModel(
                errorType = ErrorType.GET_CARE
            )
        )
        return Partial(
            data = Pair(Section.GET_CARE, uiModels)
        )
    }

    /**
     * Output order is the header, then each kept section other than after-hours care in response
     * order, then at most one after-hours entry. For sections A, AFTER_HOURS, B the result is
     * header, A, B, then an AfterHourCareUiModel built from AFTER_HOURS.
     */
    private fun mapResponse(response: GetCareResponse): DataResult<Pair<Section, List<DashboardUiModel>>> {
        val uiModels = arrayListOf<DashboardUiModel>()
        val tempUiModels = arrayListOf<DashboardUiModel.GetCareUiModel>()

        // Sections whose id fails isNotKpBlank are dropped before indexing, so they neither render
        // nor count toward isLast.
        val sections = response.sections.filter { it.sectionId.isNotKpBlank() }
        sections.forEachIndexed { index, it ->
            val iconType = GetCareType.getFromIconName(it.iconName)
            // Compared against the filtered section count
            val disableSeparator = index == sections.size - 1
            val getCareModel = GetCareModel(
                title = it.sectionHeader,
                subText = it.sectionSubText.orEmpty(),
                sectionId = it.sectionId.orEmpty(),
                subSection = it.subSection.filter { subSection ->
                    GetCareTargets.values()
                        .any { getCareTarget -> subSection.target == getCareTarget.id }
                },
                icon = iconType?.icon,
                linkInfo = it.linkInfo,
                target = it.target,
                verticalBias = iconType?.verticalBias ?: 0f,
                subSectionExtra = it.additionalText,
                postText = it.postText,
                postOtherOptions = it.postOtherOptions,
                actionButtonTitle = it.actionButtonTitle.orEmpty(),
                actionButtonLink = it.actionButtonLink.orEmpty(),
                isCovidResourceNativeUI = it.isCovidResourceNativeUI == true,
                nativeProxyPickerEnabled = it.nativeProxyPickerEnabled == true,
                endpoint = it.endpoint.orEmpty(),
                iconEndPoint = it.iconEndPoint.toCompleteUrl()
            )
            // With three kept sections, indices 0 and 1 get isLast false and index 2 gets true;
            // this is set before the after-hours entry is moved.
            tempUiModels.add(
                DashboardUiModel.GetCareUiModel(
                    getCareModel = getCareModel,
                    isLast = disableSeparator,
                    accessibilityContentDescription = it.accessLabel
                )
            )
        }
        uiModels.add(
            DashboardUiModel.HeaderUiModel(
                headerType = HeaderType.GET_CARE
            )
        )
        val afterHoursCareModel =
            tempUiModels.firstOrNull { it.getCareModel.sectionId == GetCareSections.AFTER_HOURS_CARE.id }
        // Every entry with the after-hours id is removed here, so if several exist only the first
        // one found above is shown.
        uiModels.addAll(tempUiModels.filter { it.getCareModel.sectionId != GetCareSections.AFTER_HOURS_CARE.id })
        afterHoursCareModel?.let {
            uiModels.add(
                DashboardUiModel.AfterHourCareUiModel(
                    getCareModel = it.getCareModel,
                    afterCareText = ViewType.AFTER_HOUR_CARE
                )
            )
        }
        return Success(
            data = Pair(Section.GET_CARE, uiModels)
        )
    }

}
