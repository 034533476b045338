package org.kp.m.coverageandcosts.viewmodel

import org.kp.m.appflow.AppFlow
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DisposableViewModel
import org.kp.mobile.core.exhaustive
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CommonlyUsedServiceLink
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostFeature
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostOpenableLinks
import org.kp.m.coverageandcosts.repository.remote.responsemodels.CoverageAndCostSection
import org.kp.m.coverageandcosts.usecase.CoverageAndCostsUseCase
import org.kp.m.coverageandcosts.usecase.models.CoverageModel
import org.kp.m.coverageandcosts.usecase.models.DeductibleTrackerData
import org.kp.m.coverageandcosts.usecase.models.PremiumBillingData
import org.kp.m.coverageandcosts.view.CornerRadiusType
import org.kp.m.coverageandcosts.view.ViewType
import org.kp.m.coverageandcosts.view.YourPlanInformationViewType
import org.kp.m.sharedfeatures.dualchoice.DualChoiceListener
import org.kp.mdk.log.KaiserDeviceLog

class CoverageAndCostsViewModel : DisposableViewModel(), DualChoiceListener {
	lateinit var userSession: SessionManager
	lateinit var logger: KaiserDeviceLog
	lateinit var appFlow: AppFlow

	var isPremiumBillEligible = false
	private lateinit var coverageUseCase: CoverageAndCostsUseCase
	var viewType: CoverageAndCostsEvent? = null

	fun addSectionFeatureItems(
		shouldShowSubsection: Boolean,
		shouldShowFeatures: Boolean,
		currentIndex: Int,
		billAmount: String,
		shouldShowDueNowDate: Boolean,
		infoItems: MutableList<PositionAware>,
		section: CoverageAndCostSection,
		type: String?,
		userName: String?,
		coverageAndCostOpenableLinks: List<CoverageAndCostOpenableLinks>?,
		commonlyUsedServiceList: List<CommonlyUsedServiceLink>?,
		sedOfferedDualChoice: Boolean?,
		verifiedSboId: String?,
		isBillPayLoading: Boolean?,
		isSboEnabled: Boolean?,
		showDualChoiceMessage: Boolean,
		productKey: String?,
		requiredProductDiscriminator: String?,
		planCategory: String?,
		planNameFromValidations: String?,
		billingRegion: String?,
		premiumBillingData: PremiumBillingData?,
		deductibleData: DeductibleTrackerData?,
		coverageModel: CoverageModel?,
		regionFromValidations: String?,
		baseHpaFeatureId: String?,
		baseElectionResponsibility: String?,
		isCacheServer: Boolean
	): Int {
		// `index` is the running position shared across sections. The caller passes in where this
		// section starts and gets back where the next one starts.
		var index = currentIndex

		// Premium-bill features are removed before medical payment history is filtered. From here
		// on, `position` is an index into `filteredSection.features`, not into `section`.
		val filteredSection = filterMedicalPaymentHistory(removePremiumBillFeatures(section, premiumBillingData))
		// Starts as an empty header. A later SubSection replaces it, and only features after that
		// SubSection receive the titled header.
		var sectionHeader = CoverageAndCostsSubHeader()
		// Counts every feature handled so far, including ones that add no item (SubSection,
		// guest-pay skips). `addFeatureItem` receives the count as it stands when that feature is
		// reached, so feature order in the section changes the value it sees.
		var featureCount = 0
		// Only Title, TrackerInfo, the two deductible tracker types, a shown section header and
		// the fallback branch advance `index`. The other branches add an item at the current
		// `index` without advancing it.
		filteredSection.features.forEachIndexed { position, feature ->
			when (feature.layoutType) {
				ViewType.Title -> {
					if (isSubsectionShown(feature, shouldShowSubsection)) {
						featureCount++
						infoItems.add(
							InfoBannerItemState(
								title = feature.featureName,
								position = index,
								layoutType = feature.layoutType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetLabel = feature.targetLabel,
								gaScreenName = feature.analyticsTag,
								entitlementCode = feature.entitlementCodes,
								buttonText = feature.buttonText,
								killSwitchCode = feature.killSwitchCode,
							)
						)
						index += 1
					}
				}
				ViewType.TrackerInfo -> {
					// Shown when either flag is set. Each flag alone is enough.
					if (shouldShowSubsection || shouldShowFeatures) {
						featureCount++
						infoItems.add(
							CoverageAndCostsBillPayItemState(
								title = feature.featureName,
								position = index,
								layoutType = feature.layoutType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetLabel = feature.targetLabel,
								gaScreenName = feature.analyticsTag,
								entitlementCode = feature.entitlementCodes,
								killSwitchCode = feature.killSwitchCode,
								paymentDueInfo = billAmount,
								shouldShowFeatures = shouldShowFeatures,
								shouldShowDueNowDate = shouldShowDueNowDate,
								verifiedSboId = verifiedSboId,
								isBillPayLoading = isBillPayLoading,
								healthPaymentAccountInfo = buildSubsectionModel(
									sedOfferedDualChoice,
									feature,
									findHpaToolTip(coverageAndCostOpenableLinks),
									verifiedSboId
								),
								isSboEnabled = isSboEnabled == true,
								showDualChoiceMessage = showDualChoiceMessage,
								hasSingleBillingOffice = hasSingleBillingOfficeEntitlement(),
								guarantorGuestPayInfo = getGuarantorGuestPayInfo(feature),
								isPaymentHistoryEnhancementEnabled = isCacheServer,
							)
						)
						index += 1
					}
				}
				ViewType.ClaimReimbursementDeductibleTracker,
				ViewType.ClaimReimbursementDeductibleDualTracker -> {
					if (feature.showSubsection) {
						featureCount++
						val subSectionType = getPremiumBillingViewType(premiumBillingData)
						infoItems.add(
							CoverageAndCostsPremiumBillItemState(
								title = feature.featureName,
								position = index,
								layoutType = subSectionType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetLabel = feature.targetLabel,
								gaScreenName = feature.analyticsTag,
								entitlementCode = feature.entitlementCodes,
								killSwitchCode = feature.killSwitchCode,
								bannerMessage = feature.featureSubDescription,
								buttonText = feature.buttonText,
								premiumBillDueDate = premiumBillingData?.premiumBillDueDate,
								premiumBillBalance = premiumBillingData?.premiumBillBalance,
								hasError = premiumBillingData?.errorLoadingData,
								showLoadingIndicator = premiumBillingData?.showLoadingIndicator
							)
						)
						index += 1
					}
				}
				ViewType.TitleDescription -> {
					if (isDualChoiceMessageNeeded()) {
						featureCount++
						infoItems.add(
							CoverageAndCostsFeatureItemState(
								title = feature.featureName,
								position = index,
								layoutType = feature.layoutType,
								iconId = feature.iconId,
								description = feature.featureDescription,
								targetType = feature.targetType,
								target = feature.target,
								targetForMedicare = feature.targetForMedicare,
								targetLabel = feature.targetLabel,
								gaScreenName = feature.analyticsTag,
								entitlementCode = feature.entitlementCodes,
								killSwitchCode = feature.killSwitchCode,
								shouldDisplayInAShapeItem = CornerRadiusType.CR_ALL,
								markBorderBottom = false,
								featureSubtitle = type,
								buttonText = feature.buttonText
							)
						)
					}
				}
				ViewType.YourPlanInformation -> {
					featureCount++
					val yourPlanInformationDualState = if (requiredProductDiscriminator.isNullOrEmpty() || productKey.isNullOrEmpty()) {
						YourPlanInformationViewType.FAMILY_DATE_RANGE
					} else {
						YourPlanInformationViewType.INDIVIDUAL_DATE_RANGE
					}.exhaustive
					infoItems.add(
						CoverageAndCostYourPlanInformationItemState(
							title = feature.featureName,
							position = index,
							layoutType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							gaScreenName = feature.analyticsTag,
							entitlementCode = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
							yourPlanInformationViewType = yourPlanInformationDualState,
							proxyName = productKey,
							memberID = requiredProductDiscriminator,
							groupID = planCategory,
							groupName = planNameFromValidations,
							planName = baseHpaFeatureId,
							region = getRegionNameResId(userSession.user?.region ?: regionFromValidations),
							billingRegion = billingRegion,
							electionResponsibility = baseElectionResponsibility,
							memberIdCard = createCoverageItem("memberIdCard", feature)
						)
					)
				}
				ViewType.TitleDescriptionInfo -> {
					if (feature.showSubsection) {
						featureCount++
						val subSection = mapToViewItem(feature, index, type)
						if (subSection != null) {
							infoItems.add(subSection)
						}
					}
				}
				ViewType.CostSharing -> {
					featureCount++
					val costShareLayout = deductibleData?.let { getDeductibleHeadingType(it) }
					infoItems.add(
						CoverageAndCostDeductibleTrackerItemState(
							title = feature.featureName,
							position = index,
							layoutType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							gaScreenName = feature.analyticsTag,
							entitlementCode = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
							productKey = deductibleData?.productCode,
							phase = deductibleData?.phase,
							costSharingViewType = costShareLayout,
							accumulatedAmount = formatAmount(deductibleData?.accumulatedAmount),
							thresholdAmount = formatAmount(deductibleData?.thresholdAmount),
							remainingAmount = formatAmount(deductibleData?.remainingAmount),
							deductibleLimit = formatAmount(deductibleData?.deductibleLimit),
							deductibleRemaining = formatAmount(deductibleData?.deductibleRemaining),
							deductibleAccumulated = formatAmount(deductibleData?.deductibleAccumulated),
							isDeductibleLimitMet = deductibleData?.isDeductibleLimitMet,
							isOOPLimitMet = deductibleData?.isOopLimitMet,
							thresholdAmountValue = deductibleData?.thresholdAmount?.toFloat()?.toInt(),
							accumulatedAmountValue = deductibleData?.accumulatedAmount?.toFloat()?.toInt(),
							deductibleAccumulatedAmountValue = deductibleData?.deductibleAccumulated?.toFloat()?.toInt(),
							isDualChoiceProduct = getPlanTypes().contains(deductibleData?.productCode),
                            showWhatApplied = getSelectedProxyRelId().isNullOrEmpty() &&
                                deductibleData?.isTieredPlan == false,
							memberIdCard = createCoverageItem("howYourPlanWorks", feature),
							isFamilyPlan = deductibleData?.isFamilyPlan
						)
					)
				}
				ViewType.SubSection -> {
					// Adds no list item of its own. It only sets the header passed to later
					// `addFeatureItem` calls.
					featureCount++
					sectionHeader = CoverageAndCostsSubHeader(true, title = feature.featureName)
				}
				ViewType.PopularServices -> {
					featureCount++
					infoItems.add(
						CoverageAndCostsPopularSearchesItemState(
							title = feature.featureName,
							position = index,
							layoutType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							gaScreenName = feature.analyticsTag,
							entitlementCode = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
						)
					)
				}
				ViewType.BenefitsAndSummary -> {
					featureCount++
					val commonlyUsedServiceFeature = findSubFeature("commonlyUsedService", feature)
					val virtualCare = findCommonlyUsedServiceLink(
						"virtualCare",
						commonlyUsedServiceList
					)
					val preventiveCare = findCommonlyUsedServiceLink(
						"preventiveCare",
						commonlyUsedServiceList
					)
					val emergencyCare = findCommonlyUsedServiceLink(
						"emergencyCare",
						commonlyUsedServiceList
					)
					val urgentCare =
						findCommonlyUsedServiceLink("urgentCare", commonlyUsedServiceList)
					infoItems.add(
						BenefitsAndSummaryWithCUSItemState(
							title = feature.featureName,
							position = index,
							layoutType = feature.layoutType,
							iconId = feature.iconId,
							description = feature.featureDescription,
							targetType = feature.targetType,
							target = feature.target,
							targetLabel = feature.targetLabel,
							gaScreenName = feature.analyticsTag,
							entitlementCode = feature.entitlementCodes,
							killSwitchCode = feature.killSwitchCode,
							title2 = commonlyUsedServiceFeature?.featureName,
							description2 = commonlyUsedServiceFeature?.featureDescription,
							killSwitchCodeSubFeature2 = commonlyUsedServiceFeature?.killSwitchCode,
							virtualCare = virtualCare,
							preventiveCare = preventiveCare,
							emergencyCare = emergencyCare,
							urgentCare = urgentCare,
							isSelfFunded = userSession.getUserAccount().isSelfFunded
						)
					)
				}
				ViewType.CoverageAndCostSectionHeader -> {
					// The section header is added only for premium-bill eligible users or after a
					// retry event.
					if (shouldShowSectionHeader()) {
						addFeatureItem(
							infoItems, feature, section,
							position, featureCount, index, type, userName, sectionHeader
						)
						index += 1
					}
				}
				else -> {
					// A visible guest-pay feature is counted but produces no item here and does
					// not advance `index`.
					if (isGuestPayVisible(feature.layoutType, shouldShowSubsection, shouldShowFeatures)) {
						featureCount += 1
					} else {
						addFeatureItem(
							infoItems, feature, section,
							position, featureCount, index, type, userName, sectionHeader
						)
						index += 1
					}
				}
			}
		}
		return index
	}

	private fun shouldShowSectionHeader(): Boolean {
		// Depends on `viewType` as last set from outside, so a retry keeps the header until
		// `viewType` changes.
		return isPremiumBillEligible || viewType == CoverageAndCostsEvent.RetryEvent
	}

	private fun findSubFeature(
		featureId: String,
		feature: CoverageAndCostFeature,
	): CoverageAndCostFeature? {
		logger.i("Coverage & Costs:CoverageAndCostsViewModel", "getSubFeature(): fetch $featureId Sub feature values")
		// The id comparison ignores case, and the first matching sub-feature wins.
		return feature.subFeature?.find { it.featureId.equals(featureId, true) }
	}

}
