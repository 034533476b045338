/*
 * Decides which medical record items and record-request items a user or proxy may see. It combines
 * entitlements, kill switches, feature access levels and locally stored feature lists into Rx
 * Single results. Record items come from the local feature store; if that read fails, a remote
 * config fetch saves to the store and rereads it. The items are then filtered one by one by
 * entitlement, kept in their stored groups, and immunization keys are read last. Requests take
 * either the MyChart path or the locally stored request path, chosen by entitlement checks. The
 * remaining members are synchronous gates over the same sources, including the MyChart deep-link
 * lookup and the three-tier choice message flag.
 */
package org.kp.m.mmr.recordlist.usecase

import androidx.annotation.VisibleForTesting
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import io.reactivex.Single
import org.kp.m.commons.AppSettingsStore
import org.kp.m.commons.SessionManager
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.domain.models.entitlements.Entitlement
import org.kp.m.domain.models.user.isCanUserAccessPEM
import org.kp.m.epicmychart.init.MyChartInitializer
import org.kp.mobile.core.DataResult
import org.kp.m.core.access.AccessLevelProvider
import org.kp.m.core.access.Feature
import org.kp.m.core.access.FeatureAccess
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.mobile.core.aem.FeatureAccessCopy
import org.kp.mobile.core.aem.FeatureContentKey
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.ThreeTierChoiceMessageModel
import org.kp.m.mmr.recordlist.repository.local.RecordListLocalDataSource
import org.kp.m.mmr.recordlist.repository.local.model.FeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MedicalRequestFeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MyChartFeatureLocalModel
import org.kp.m.mmr.recordlist.repository.remote.RecordListRemoteConfigService
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordConfig
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoModel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemInfoWrapper
import org.kp.m.mmr.recordlist.usecase.model.MedicalRecordItemsModel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemInfoModel
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemInfoWrapper
import org.kp.m.mmr.recordlist.usecase.model.MedicalRequestItemsModel

class MedicalRecordListUseCaseImpl(
    private val entitlementManager: EntitlementRepository,
    private val kpSessionManager: SessionManager,
    private val killSwitch: KillSwitch,
    private val medicalRecordRemoteRepository: RecordListRemoteConfigService,
    private val medicalRecordLocalRepository: RecordListLocalDataSource,
    private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val featureAccessManager: AccessLevelProvider,
    private val settingsManager: AppSettingsStore
) : RecordListUseCase {

    /**
     * Provides the medical records item list and feature access level
     */
    override fun getMedicalRecordItems(relationshipId: String): Single<MedicalRecordItemsModel> = when {
        // There are three outcomes in this order: deprecated copy, NOT_ENTITLED, or GRANTED with
        // the entitled groups followed by the immunization keys. Deprecation is checked first, so
        // a deprecated feature returns its copy even for a user with no entitlements.
        isMMRFeatureDeprecated() -> getDeprecatedMedicalRecordItems()
        // On Booleans, `or` does not short-circuit, so both checks always run, and either one
        // failing gives NOT_ENTITLED with no items.
        isFeaturesEntitledForProxy(relationshipId).not() or hasAnyEntitledItem(relationshipId).not() -> {
            Single.just(MedicalRecordItemsModel(FeatureAccess(FeatureAccessLevel.NOT_ENTITLED)))
        }
        else -> fetchEntitledMedicalRecordItems(relationshipId).flatMap { entitledMedicalRecordMap ->
            fetchImmunizationKeys().map(ImmunizationKeysMapper(entitledMedicalRecordMap))
        }
    }

    override fun getMedicalRequestItems(relationshipId: String): Single<MedicalRequestItemsModel> {
        // The MyChart path needs both the MEDICAL_INFO_REQUEST entitlement and
        // isMyChartRomiAvailable. Otherwise the stored request features are filtered item by item,
        // and the result is NOT_ENABLED if no group survives.
        return if (isRequestEntitled(relationshipId, MedicalRequestItemInfoModel.MEDICAL_INFO_REQUEST) && isMyChartRomiAvailable(relationshipId)) {
            fetchMyChartEntitledMedicalRequests()
                .map(MedicalRequestGrantedMapper())
        } else {
            fetchEntitledMedicalRequestItems(relationshipId)
                .map(MedicalRequestAccessMapper())
        }
    }

    private fun fetchMyChartEntitledMedicalRequests(): Single<Map<String, List<MedicalRequestItemInfoWrapper>>> =
        fetchMyChartRomiFeatures()
            .map {
                mapMyChartRequestsMap(it)
            }

    /**
     * Groups left empty are dropped, although the MyChart mapping never removes entries, so only a
     * group stored empty disappears here.
     */
    private fun mapMyChartRequestsMap(requestMap: Map<String, List<MyChartFeatureLocalModel>>): Map<String, List<MedicalRequestItemInfoWrapper>> {
        return requestMap.mapValues { entry ->
            mapMyChartRequestsToModels(entry.value)
        }.filterValues { it.isNotEmpty() }
    }

    private fun mapMyChartRequestsToModels(localMyChartRequestList: List<MyChartFeatureLocalModel>): List<MedicalRequestItemInfoWrapper> =
        localMyChartRequestList.map {
            // Every stored MyChart entry gets the same MYCHART_MEDICAL_INFO_REQUEST model and is
            // not checked item by item. The Boolean is true when the id is empty or the title is
            // set, so id "a" with title "" gives false.
            val requestItemModel = MedicalRequestItemInfoModel.MYCHART_MEDICAL_INFO_REQUEST
            MedicalRequestItemInfoWrapper(it.title, it.description, it.id.isEmpty() || it.title.isNotEmpty(), requestItemModel, it.linkInfo, it.endPoint.orEmpty())
        }

    /**
     * A failed DB read triggers a remote fetch that saves and rereads. Any later error, including
     * one during mapping, falls back to a single ""-keyed group built from enum entries alone.
     */
    private fun fetchEntitledMedicalRecordItems(relationshipId: String) =
        fetchFeaturesListFromDB().onErrorResumeNext { fetchMedicalRecordConfigAndSave() }
            .map {
                getEntitledMedicalRecordItemsMap(relationshipId, it)
            }.onErrorReturn { getEntitledMedicalRecordMap(relationshipId) }

    private fun fetchEntitledMedicalRequestItems(relationshipId: String): Single<Map<String, List<MedicalRequestItemInfoWrapper>>> =
        fetchLocalMedicalRequestFeatures().map {
            mapRequestsMap(relationshipId, it)
        }

    private fun getDeprecatedMedicalRecordItems() =
        localAemContentPreferenceRepo.getDeprecatedAemContent(FeatureContentKey.MY_MEDICAL_RECORDS)
            .onErrorReturn {
                FeatureAccessCopy()
            }
            .map(DeprecatedAccessMapper())

    fun fetchFeaturesListFromDB(): Single<Map<String, List<FeatureLocalModel>>> =
        medicalRecordLocalRepository.fetchFeaturesList()

    fun fetchLocalMedicalRequestFeatures(): Single<Map<String, List<MedicalRequestFeatureLocalModel>>> =
        medicalRecordLocalRepository.fetchMedicalRequestFeaturesList()

    /**
     * This is read after the entitled groups, as the last step of getMedicalRecordItems.
     */
    fun fetchImmunizationKeys(): Single<List<String>> =
        medicalRecordLocalRepository.fetchImmunizationKeysList()

    private fun getEntitledMedicalRecordMap(relationshipId: String): Map<String, List<MedicalRecordItemInfoWrapper>> {
        // Every enum entry that passes isFeatureEnabledAndEntitled becomes a wrapper with a null
        // title and empty link data, sorted by ItemModelIdComparator.
        val entitledModelList = MedicalRecordItemInfoModel.values().mapNotNull { model ->
            if (isFeatureEnabledAndEntitled(relationshipId, model)) MedicalRecordItemInfoWrapper(
                null,
                false,
                model,
                "",
                ""
            ) else null
        }.sortedWith(ItemModelIdComparator())

        // All items sit in one group under the empty key, because no stored grouping is available
        // on this error path.
        return mapOf(Pair("", entitledModelList))
    }

    private fun getEntitledMedicalRecordItemsMap(relationshipId: String, featureLocalModels: Map<String, List<FeatureLocalModel>>): Map<String, List<MedicalRecordItemInfoWrapper>> {
        // Entitled items missing from storage arrive under the "fallback" key, and putAll replaces
        // any stored group that already uses that key.
        val models = getRemainingEntitledMedicalRecordItem(relationshipId, featureLocalModels)

        val newMap = featureLocalModels.toMutableMap()
        if (!models.isNullOrEmpty())
            newMap.putAll(models)
        // Each group is filtered item by item, and groups left with no entitled items are dropped
        // from the result.
        return newMap.mapValues { entry ->
            mapLocalItemsToModels(relationshipId, entry.value)
        }.filterValues { it.isNotEmpty() }
    }

  private fun mapLocalItemsToModels(relationshipId: String, localItemsList: List<FeatureLocalModel>): List<MedicalRecordItemInfoWrapper> {
        // Stored entries are dropped if their id matches no MedicalRecordItemInfoModel or if their
        // model fails isFeatureEnabledAndEntitled; the survivors keep the stored order. The
        // Boolean is true when the id is empty or the title is set.
        val entitledModelList = localItemsList.mapNotNull { localFeature ->
                MedicalRecordItemInfoModel.values()
                    .find { it.id == localFeature.id }?.let { model ->
                        if (isFeatureEnabledAndEntitled(
                                relationshipId,
                                model
                            )
                        ) MedicalRecordItemInfoWrapper(
                            localFeature.title,
                            (localFeature.id.isEmpty() || localFeature.title.isNotEmpty()),
                            model,
                            localFeature.linkInfo,
                            localFeature.endPoint.orEmpty()
                        )
                        else null
                    }
            }
            return entitledModelList
    }

    /**
     * Returns entitled items missing from the stored feature list under the "fallback" key,
     * or null when only COVID card, end of life planning or health report items are missing.
     */
    @VisibleForTesting
    internal fun getRemainingEntitledMedicalRecordItem(relationshipId: String, input: Map<String, List<FeatureLocalModel>>): Map<String, List<FeatureLocalModel>>? {
        // Collects the models whose ids appear in any stored group, and stored ids with no
        // matching enum entry are ignored.
        val existingEntitledModels = input.flatMap { localFeatures ->
            localFeatures.value.mapNotNull { localFeature ->
                MedicalRecordItemInfoModel.values()
                    .find { it.id == localFeature.id }?.let { model -> model }
            }
        }

        // Enabled and entitled models not yet stored become local models carrying only their id,
        // with every other field null or empty.
        val allEntitledModels = getFeatureEnabledModels(relationshipId).filter { model ->
            !existingEntitledModels.contains(model)
        }.map {
            FeatureLocalModel(it.id, null, "", "", "")
        }

        var remainEntitlementItemModels = listOf<FeatureLocalModel>()

        // The three excluded ids only decide whether a fallback group is returned at all; they are
        // not removed from what is returned.
        if (allEntitledModels.isNotEmpty()) {
            remainEntitlementItemModels = allEntitledModels.filter { item ->
                item.id != "reviewCovidVaccinationRecord" &&
                    item.id != "endOfLifePlanning" &&
                    item.id != "healthReports"
            }
        }

        // For example, if only "healthReports" is missing the result is null. If "healthReports"
        // and one other entitled id are missing, the "fallback" list holds both, because
        // allEntitledModels is returned rather than the filtered list.
        return if (remainEntitlementItemModels.isEmpty()) null else mapOf(Pair("fallback", allEntitledModels))
    }

    /**
     * Keeps enum order, unlike getEntitledMedicalRecordMap, which sorts by id.
     */
    private fun getFeatureEnabledModels(relationshipId: String): List<MedicalRecordItemInfoModel> {
        return MedicalRecordItemInfoModel.values().asList().mapNotNull { model ->
            if (isFeatureEnabledAndEntitled(relationshipId, model)) model else null
        }
    }

    private fun isRequestEntitled(
        relationshipId: String,
        medicalRequestItemInfoModel: MedicalRequestItemInfoModel
    ): Boolean {
        val hasRequestEntitlement =
            entitlementManager.hasEntitlement(relationshipId, medicalRequestItemInfoModel.entitlement)
        // All four must hold: the model's entitlement, REQUEST_OF_MEDICAL_RECORDS granted, the
        // model's own kill switch, and at least one of the four ROMI kill switches.
        return hasRequestEntitlement &&
                isRequestOfRecordsGranted() && isKillSwitchFeatureEnabled(medicalRequestItemInfoModel.killSwitchKey) &&
                isAnyRequestFeatureEnabled()
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isFeatureEnabledAndEntitled(
        relationshipId: String,
        medicalRecordItemInfoModel: MedicalRecordItemInfoModel
    ): Boolean {
        // Either the regular or the MyChart entitlement is enough for an item.
        val hasEntitlement =
            entitlementManager.hasEntitlement(relationshipId, medicalRecordItemInfoModel.entitlement) ||
                entitlementManager.hasEntitlement(
                    relationshipId,
                    medicalRecordItemInfoModel.myChartEntitlement
                )
        val myChartEnable = when (medicalRecordItemInfoModel) {
            // Share-my-record also needs the regional share-everywhere entitlement, and it depends
            // on the user's PEM access and returning-new-member flag.
            MedicalRecordItemInfoModel.SHARE_MY_RECORD -> {
                val hasSHEEntitlement =
                    entitlementManager.hasEntitlement(
                        relationshipId,
                        Entitlement.KP_SHARE_EVERYWHERE_REGIONAL_ENTITLEMENT
                    )
                val hasPemEntitlement = kpSessionManager.user.isCanUserAccessPEM() && kpSessionManager.userAccount.isReturningNewMember
                // The cases are: PEM-capable and a returning new member needs entitlement and SHE;
                // not PEM-capable needs the same; PEM-capable but not a returning new member gives
                // false whatever the entitlements.
                when {
                    hasPemEntitlement -> {
                        hasEntitlement && hasSHEEntitlement
                    }
                    !kpSessionManager.user.isCanUserAccessPEM() -> {
                        hasEntitlement && hasSHEEntitlement
                    }
                    else -> {
                        false
                    }
                }
            }
            else -> hasEntitlement
        }
        // The when has only an else branch, so the result is always myChartEnable.
        return when {
            else -> myChartEnable
        }
    }

    /**
     * Both the global "HCO" switch and the item's own switch must be on, and an id that matches no
     * enum entry gives false.
     */
    override fun isKillSwitchEnabled(medicalRecordItemID: String, relationShipId: String): Boolean {
        val kpEnabled = isKillSwitchFeatureEnabled("HCO")
        return kpEnabled && isItemKillSwitchEnabled(MedicalRecordItemInfoModel.values().find { it.id == medicalRecordItemID }, relationShipId)
    }

    override fun isImmunizationNewScreenFeatureEnable(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.NEW_IMMUNIZATION_SCREEN) == FeatureAccessLevel.GRANTED
    }

    override fun isMMRItemNewScreenFeatureEnable(): Boolean {
        return featureAccessManager.getAccessLevel(Feature.NEW_MMR_ITEM_SCREEN) == FeatureAccessLevel.GRANTED
    }

    private fun isKillSwitchFeatureEnabled(killSwitchKey: String): Boolean =
        killSwitch.getFeatureEnabled(killSwitchKey)

    fun isMyChartRequestOfRecordsGranted() =
        featureAccessManager.getAccessLevel(Feature.MY_CHART_REQUEST_OF_MEDICAL_RECORDS) == FeatureAccessLevel.GRANTED

    fun isRequestOfRecordsGranted() =
        featureAccessManager.getAccessLevel(Feature.REQUEST_OF_MEDICAL_RECORDS) == FeatureAccessLevel.GRANTED

    /**
     * True when at least one of the four ROMI kill switches is on, and evaluation stops at the
     * first true.
     */
    private fun isAnyRequestFeatureEnabled() =
        isDetailedRequestsEnabled() || isMyRequestsEnabled() || isSdiEnabled() || isFmlaEnabled()

    fun isDetailedRequestsEnabled() =
        killSwitch.getFeatureEnabled("ROMI_DetailedRequests")

    fun isMyRequestsEnabled() =
        killSwitch.getFeatureEnabled("ROMI_MyRequests")

    fun isSdiEnabled() =
        killSwitch.getFeatureEnabled("ROMI_SDI")

    fun isFmlaEnabled() =
        killSwitch.getFeatureEnabled("ROMI_FMLA")

    private fun isItemKillSwitchEnabled(
        medicalRecordItemInfoModel: MedicalRecordItemInfoModel?,
        relationShipId: String
    ): Boolean {
        // The MyChart switch is read only when the model has one, MyChart is initialized and the
        // relationship holds the model's MyChart entitlement. Otherwise the regular key is read,
        // and a null model or key gives false.
        return if (medicalRecordItemInfoModel?.myChartKillSwitchKey != null && (MyChartInitializer.isEnabled && entitlementManager.hasEntitlement(
                relationShipId, medicalRecordItemInfoModel.myChartEntitlement
            ))
        ) {
            medicalRecordItemInfoModel.myChartKillSwitchKey?.let { isKillSwitchFeatureEnabled(it) } == true
        } else {
            medicalRecordItemInfoModel?.killSwitchKey?.let { isKillSwitchFeatureEnabled(it) } == true
        }
    }

    private fun saveFeaturesList(medicalRecordConfig: MedicalRecordConfig) =
        medicalRecordLocalRepository.insertFeaturesList(medicalRecordConfig)

    private fun mapRequestsMap(
        relationshipId: String,
        requestFeaturesMap: Map<String, List<MedicalRequestFeatureLocalModel>>
    ): Map<String, List<MedicalRequestItemInfoWrapper>> =
        requestFeaturesMap.mapValues { entry ->
            mapLocalRequestsToModels(
                relationshipId,
                entry.value
            )
        }.filterValues { it.isNotEmpty() }

    /**
     * Ids with no MedicalRequestItemInfoModel, or that fail isRequestEntitled, are dropped. The
     * Boolean follows the same empty-id-or-titled rule as record items.
     */
    private fun mapLocalRequestsToModels(
        relationshipId: String,
        requestFeatureList: List<MedicalRequestFeatureLocalModel>
    ): List<MedicalRequestItemInfoWrapper> =
        requestFeatureList.mapNotNull { requestFeature ->
            MedicalRequestItemInfoModel.values()
                .find { it.id == requestFeature.id }?.let { requestItemModel ->
                    if (isRequestEntitled(relationshipId, requestItemModel)) {
                        MedicalRequestItemInfoWrapper(
                            requestFeature.title,
                            requestFeature.description,
                            (requestFeature.id.isEmpty() || requestFeature.title.isNotEmpty()),
                            requestItemModel,
                            requestFeature.linkInfo,
                            requestFeature.endPoint.orEmpty()
                        )
                    } else null
                }
        }

    /**
     * For the signed-in user's own guid, HCO_FEATURES is required; any other relationship id
     * passes this check.
     */
    private fun isFeaturesEntitledForProxy(relationshipId: String): Boolean =
        if (kpSessionManager.user.guid == relationshipId) {
            entitlementManager.hasEntitlement(relationshipId, Entitlement.HCO_FEATURES)
        } else {
            true
        }

    private fun fetchMedicalRecordConfigAndSave(): Single<Map<String, List<FeatureLocalModel>>> {
        // On Success the config is saved, and any other result writes only the default sort order.
        // Either way the store is reread, and a failure there reaches the caller's onErrorReturn.
        return medicalRecordRemoteRepository.getMedicalRecordConfig()
            .flatMap {
                when (it) {
                    is DataResult.Success -> {
                        saveFeaturesList(it.data)
                    }
                    else -> {
                        buildDefaultFeaturesList()
                    }
                }
            }.flatMap {
                fetchFeaturesListFromDB()
            }
    }

    /**
     * Checks only each item's regular entitlement, not myChartEntitlement, and is true as soon as
     * one matches.
     */
    private fun hasAnyEntitledItem(relationshipId: String) = MedicalRecordItemInfoModel.values().any {
        entitlementManager.hasEntitlement(relationshipId, it.entitlement)
    }

    override fun isMMRFeatureDeprecated(): Boolean {
        // Deprecation is looked up by the "MMR" key and the signed-in user's region.
        return killSwitch.isFeatureDeprecated("MMR", this.kpSessionManager.user.region)
    }

    fun buildDefaultFeaturesList(): Single<Unit> {
        // Record ids come first, sorted lexicographically, followed by request ids sorted the same
        // way, and this combined order is what the store receives.
        val listOfDefaultSortedIds: MutableList<String> = mutableListOf()

        listOfDefaultSortedIds.addAll(MedicalRecordItemInfoModel.values().map {
            it.id
        }.sortedWith(RecordIdComparator()))

        listOfDefaultSortedIds.addAll(MedicalRequestItemInfoModel.values().map {
            it.id
        }.sortedWith(RequestIdComparator()))

        return medicalRecordLocalRepository.insertDefaultSortOrder(listOfDefaultSortedIds)
    }

    /**
     * Checks the signed-in user rather than a relationship id.
     */
    fun hasHcoFeatureEntitlement() = entitlementManager.hasEntitlementForSelf(Entitlement.HCO_FEATURES)

    /**
     * All three must hold: THREE_TIER_CHOICE granted, the "3TIER_CHOICE" kill switch on, and the
     * user's own HCO_FEATURES entitlement.
     */
    override fun isThreeTierChoiceEnabled(): Boolean =
        featureAccessManager.getAccessLevel(Feature.THREE_TIER_CHOICE) == FeatureAccessLevel.GRANTED &&
            isThreeTierChoiceKillSwitchEnabled() && hasHcoFeatureEntitlement()

    fun isThreeTierChoiceKillSwitchEnabled(): Boolean = killSwitch.getFeatureEnabled("3TIER_CHOICE")

    override fun isThreeTierMessageShown(): Boolean =
            settingsManager.isMMRThreeTierChoiceMsgShown()

    override fun setThreeTierMessageShown() {
        // Writes only while the flag is unset, so repeated calls leave the stored value unchanged.
        if (!isThreeTierMessageShown()) {
            settingsManager.setMMRThreeTierChoiceMsgShown(true)
        }
    }

    override fun getProxyName(relationshipId: String): String =
        kpSessionManager.userSession.getProxyByRelId(relationshipId).name

    /**
     * Null when the stored content has no three-tier plan section.
     */
    override fun fetchAemContentForThreeTier(): ThreeTierChoiceMessageModel? =
        localAemContentPreferenceRepo.getContentFromSharedPreferences().threeTierPlanContent?.medicalRecord

    /**
     * Gate for every MyChart deep link in getDeepLinkForMyChart: the KP_MY_CHART_LOGIN access
     * level and the MYCHART_LOGIN_GLOBAL entitlement.
     */
    fun isMyChartFeatureEnable(relationshipId: String): Boolean =
        featureAccessManager.getAccessLevel(Feature.KP_MY_CHART_LOGIN) == FeatureAccessLevel.GRANTED && entitlementManager.hasEntitlement(relationshipId, Entitlement.MYCHART_LOGIN_GLOBAL)

    /**
     * Each MyChart availability check pairs an entitlement with either a kill switch or a feature
     * access level.
     */
    fun isMyChartAllergiesAvailable(relationshipId: String): Boolean {
        return entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_MC_MMR_ALLERGIES) &&
            killSwitch.getFeatureEnabled("ALLERGY_MYCHART")
    }

    fun isMyChartCovidStatusAvailable(relationshipId: String): Boolean {
        return (featureAccessManager.getAccessLevel(Feature.MYCHART_COVID_STATUS) == FeatureAccessLevel.GRANTED) &&
            (entitlementManager.hasEntitlement(relationshipId, Entitlement.MYCHART_COVID_VACCINE_APPOINTMENT))
    }

    fun isMyChartTestResultsAvailable(relationshipId: String): Boolean {
        return entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_MC_MMR_TEST_RESULTS) &&
            killSwitch.getFeatureEnabled("TESTRESULTS_MYCHART")
    }

    fun isMyChartQuestionnairesAvailable(relationshipId: String): Boolean {
        return (featureAccessManager.getAccessLevel(Feature.MYCHART_QUESTIONNAIRES) == FeatureAccessLevel.GRANTED) &&
            (entitlementManager.hasEntitlement(relationshipId, Entitlement.MYCHART_QUESTIONNAIRES))
    }

    fun isMyChartImmunizationAvailable(relationshipId: String): Boolean {
        return entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_MC_MMR_IMMUNIZATION) &&
            killSwitch.getFeatureEnabled("IMMUNE_MYCHART")
    }

    fun isMyChartEOLPAvailable(relationshipId: String): Boolean {
        return (featureAccessManager.getAccessLevel(Feature.MYCHART_END_OF_LIFE_PLANNING) == FeatureAccessLevel.GRANTED) &&
            (entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_END_OF_LIFE_PLANNING))
    }

    fun isMyChartHealthReportsAvailable(relationshipId: String): Boolean {
        return (featureAccessManager.getAccessLevel(Feature.MYCHART_HEALTH_REPORT) == FeatureAccessLevel.GRANTED)
    }

    fun isMyChartHCRAvailable(relationshipId: String): Boolean {
        return (featureAccessManager.getAccessLevel(Feature.MYCHART_HEALTH_CARE_REMINDER) == FeatureAccessLevel.GRANTED) &&
            (entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_MC_MMR_HCR))
    }

    fun isMyChartOngoingingHCAvailable(relationshipId: String): Boolean {
        return (featureAccessManager.getAccessLevel(Feature.MYCHART_ONGOING_HEALTH_CONDITION) == FeatureAccessLevel.GRANTED) &&
            (entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_MC_MMR_ONGOING_HEALTH_CONDITION))
    }

    fun isMyChartUpcommingTestAvailable(relationshipId: String): Boolean {
        return (featureAccessManager.getAccessLevel(Feature.MYCHART_UPCOMING_TEST) == FeatureAccessLevel.GRANTED) &&
            (entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_MC_MMR_UPCOMING_TEST))
    }

    override fun getDeepLinkForMyChart(featureId: String, relationshipId: String): String? {
        var deepLinkSuffix: String? = null
        // Nothing resolves unless the MyChart login gate passes. After that, the first branch
        // whose id matches and whose own availability check passes gives the link, and if none
        // pass the result is null.
        if (isMyChartFeatureEnable(relationshipId)) {
            deepLinkSuffix = if (featureId == MedicalRecordItemInfoModel.HEALTH_CARE_REMINDER.id && isMyChartHCRAvailable(relationshipId))
                WPAPIActivityIdentifier.PreventiveCare().deepLinkUrl()
            else if (featureId == MedicalRecordItemInfoModel.ONGOING_HEALTH_CONDITIONS.id && isMyChartOngoingingHCAvailable(relationshipId))
                WPAPIActivityIdentifier.HealthIssues().deepLinkUrl()
            else if (featureId == MedicalRecordItemInfoModel.UPCOMING_TEST.id && isMyChartUpcommingTestAvailable(relationshipId))
                WPAPIActivityIdentifier.UpcomingOrders().deepLinkUrl()
            else if (featureId == MedicalRecordItemInfoModel.ALLERGIES.id && isMyChartAllergiesAvailable(relationshipId))
                WPAPIActivityIdentifier.Allergies().deepLinkUrl()
            else if (featureId == MedicalRecordItemInfoModel.COVID_19_CARD.id && isMyChartCovidStatusAvailable(relationshipId))
                WPAPIActivityIdentifier.CovidStatus().deepLinkUrl()
            else if (featureId == MedicalRecordItemInfoModel.TEST_RESULTS.id && isMyChartTestResultsAvailable(relationshipId))
                WPAPIActivityIdentifier.TestResults().deepLinkUrl()
            else if (featureId == MedicalRecordItemInfoModel.IMMUNIZATIONS.id && isMyChartImmunizationAvailable(relationshipId))
                WPAPIActivityIdentifier.Immunizations().deepLinkUrl()
            else if (featureId == MedicalRecordItemInfoModel.HEALTH_REPORTS.id && isMyChartHealthReportsAvailable(relationshipId))
                "epichttps://HealthReports"
            else if (featureId == MedicalRecordItemInfoModel.END_OF_LIFE_PLANNING.id && isMyChartEOLPAvailable(relationshipId))
                "epichttps://AdvancedCarePlanning/CareDecision/Index"
            else if (featureId == MedicalRecordItemInfoModel.QUESTIONNAIRES.id && isMyChartQuestionnairesAvailable(relationshipId))
                WPAPIActivityIdentifier.Questionnaires().deepLinkUrl()
            else
                null
        }
        return deepLinkSuffix
    }

    fun fetchMyChartRomiFeatures(): Single<Map<String, List<MyChartFeatureLocalModel>>> =
        medicalRecordLocalRepository.fetchMyChartRomiFeaturesList()

    override fun isMyChartRomiAvailable(relationshipId: String): Boolean {
        // Requires MyChart initialized and the MyChart request entitlement, which through
        // isRequestEntitled also needs REQUEST_OF_MEDICAL_RECORDS and a ROMI switch. It also
        // requires MYCHART_LOGIN_GLOBAL, MY_CHART_REQUEST_OF_MEDICAL_RECORDS granted and the
        // "MyChart_ROMI" switch.
        return MyChartInitializer.isEnabled && isMyChartMedicalInfoRequestEntitled(relationshipId) &&
            isMyChartRequestOfRecordsGranted() && isKillSwitchFeatureEnabled("MyChart_ROMI")
    }

    private fun isMyChartMedicalInfoRequestEntitled(relationshipId: String): Boolean {
        return isRequestEntitled(relationshipId, MedicalRequestItemInfoModel.MYCHART_MEDICAL_INFO_REQUEST) &&
            entitlementManager.hasEntitlement(relationshipId, Entitlement.MYCHART_LOGIN_GLOBAL)
    }

    override fun isPAPEntitled(relationshipId: String) =
        entitlementManager.hasEntitlement(relationshipId, Entitlement.KP_PERSONAL_ACTION_PLAN)
}
