/*
 * Builds the medical-information request items a relationship may see from locally stored feature
 * lists, in a regular and a MyChart variant. Each stored feature is matched to a RomiItemInfoModel
 * by id and kept only if the relationship has that model's entitlement and its kill-switch key is
 * enabled. Kept features become RomiItemInfoWrapper items, and groups left empty are removed from
 * the keyed map. Both public getters wrap the result with FeatureAccessLevel.GRANTED. The
 * remaining methods read a proxy name from the session and check an item's kill switch together
 * with the "HCO" feature.
 */
package org.kp.m.mmr.romilist.usecase

import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.m.core.access.FeatureAccessLevel
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.mmr.recordlist.repository.local.RecordListLocalDataSource
import org.kp.m.mmr.recordlist.repository.local.model.MedicalInfoRequestLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MyChartMedicalInfoRequestLocalModel
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MyChartFeature
import org.kp.m.mmr.romilist.usecase.model.RomiItemInfoModel
import org.kp.m.mmr.romilist.usecase.model.RomiItemInfoWrapper
import org.kp.m.mmr.romilist.usecase.model.RomiItemsModel

class RomiListUseCaseImpl(
    private val entitlementManager: EntitlementRepository,
    private val kpSessionManager: SessionManager,
    private val killSwitch: KillSwitch,
    private val medicalRecordLocalRepository: RecordListLocalDataSource
) : RomiListUseCase {

    private fun fetchMedicalInfoFeatureList(): Single<Map<String, List<MedicalInfoRequestLocalModel>>> {
        return medicalRecordLocalRepository.fetchMedicalInfoRequestFeatureList()
    }

    /**
     * The entitlement and kill-switch checks run inside map, so they use the values current when
     * the local source emits, not when this Single is created.
     */
    private fun fetchMedicalInfoItems(relationshipId: String): Single<Map<String, List<RomiItemInfoWrapper>>> {
        return fetchMedicalInfoFeatureList().map { features ->
            buildItemsMap(relationshipId, features)
        }
    }

    /**
     * Access level is always GRANTED here; filtering happens per item, so a relationship with no
     * accessible items gets an empty map rather than a different level.
     */
    override fun getMedicalInfoRequestItems(relationshipId: String): Single<RomiItemsModel> {
        return fetchMedicalInfoItems(relationshipId).map { items ->
            RomiItemsModel(
                FeatureAccessLevel.GRANTED,
                items
            )
        }
    }

    private fun fetchMyChartMedicalInfoFeatureList(): Single<Map<String, List<MyChartMedicalInfoRequestLocalModel>>> {
        return medicalRecordLocalRepository.fetchMyChartMedicalInfoRequestFeatureList()
    }

    private fun fetchMyChartItems(relationshipId: String): Single<Map<String, List<RomiItemInfoWrapper>>> {
        return fetchMyChartMedicalInfoFeatureList().map { features ->
            buildRecordItemsMap(relationshipId, features)
        }
    }

    override fun getMyChartMedicalInfoRequestItems(relationshipId: String): Single<RomiItemsModel> {
        return fetchMyChartItems(relationshipId).map { items ->
            RomiItemsModel(
                FeatureAccessLevel.GRANTED,
                items
            )
        }
    }

    override fun getProxyName(relationshipId: String): String {
        return kpSessionManager.userSession.getProxyByRelId(relationshipId).name
    }

    /**
     * Gives true only when both "HCO" and the item's own key are enabled; an unknown id or a model
     * with no killSwitchKey gives false, e.g. "HCO" on and the item key off gives false.
     */
    override fun isKillSwitchEnabled(medicalRecordItemID: String): Boolean {
        val killSwitchEnabled =
            RomiItemInfoModel.values().find { it.id == medicalRecordItemID }?.let {
                it.killSwitchKey?.let { key ->
                    isFeatureEnabled(key)
                }
            } ?: false
        return isFeatureEnabled("HCO") && killSwitchEnabled
    }

    /**
     * the RomiItem is accessible if its kill switch feature is enabled and if
     * the relationship has the entitlement specified for [RomiItemInfoModel]
     */
    private fun hasAccessToItem(relationshipId: String, model: RomiItemInfoModel): Boolean {
        val hasEntitlement = entitlementManager.hasEntitlement(
            relationshipId,
            model.entitlement
        )
        val featureEnabled = killSwitch.getFeatureEnabled(model.killSwitchKey)
        return hasEntitlement && featureEnabled
    }

    private fun isFeatureEnabled(key: String): Boolean {
        return killSwitch.getFeatureEnabled(key)
    }

    private fun buildItemsForRelationship(
        relationshipId: String,
        list: List<MedicalInfoRequestLocalModel>
    ): List<RomiItemInfoWrapper> {
        // Input order is kept; features whose id matches no RomiItemInfoModel, or that fail
        // hasAccessToItem, are dropped by mapNotNull.
        return list.mapNotNull { currentFeature ->
            RomiItemInfoModel.values().find { it.id == currentFeature.id }
                ?.takeIf { model ->
                    this@RomiListUseCaseImpl.hasAccessToItem(
                        relationshipId,
                        model
                    )
                }?.let { model ->
                    val containsValidKey = currentFeature.id.isEmpty() || currentFeature.title.isNotEmpty()
                    // isDataFromRemote is false only when the id is non-empty and the title is
                    // empty, e.g. id "x" with title "" gives false; a null endPoint becomes an
                    // empty string.
                    val endpoint = currentFeature.endPoint ?: ""
                    RomiItemInfoWrapper(
                        title = currentFeature.title,
                        description = currentFeature.titleDescription,
                        isDataFromRemote = containsValidKey,
                        itemModel = model,
                        linkInfo = currentFeature.linkInfo,
                        endPoint = endpoint
                    )
                }
        }
    }

    private fun buildItemsMap(
        relationshipId: String,
        map: Map<String, List<MedicalInfoRequestLocalModel>>
    ): Map<String, List<RomiItemInfoWrapper>> {
        // Each group key keeps its own list, and groups with no remaining items are removed, so
        // nothing accessible yields an empty map.
        return map.mapValues { entry: Map.Entry<String, List<MedicalInfoRequestLocalModel>> ->
            buildItemsForRelationship(relationshipId, entry.value)
        }.filterValues { it.isNotEmpty() }
    }

    private fun buildRecordItems(
        relationshipId: String,
        list: List<MyChartMedicalInfoRequestLocalModel>
    ): List<RomiItemInfoWrapper> {
        // Same id matching and access check as buildItemsForRelationship, applied to MyChart
        // features.
        return list.mapNotNull { currentFeature ->
            RomiItemInfoModel.values().find { it.id == currentFeature.id }
                ?.takeIf { model -> this@RomiListUseCaseImpl.hasAccessToItem(relationshipId, model) }
                ?.let { model ->
                    val containsValidKey =
                        currentFeature.id.isEmpty() || currentFeature.title?.isEmpty() != true
                    // Features with a null linkInfo produce no item. Here isDataFromRemote is
                    // false only for a non-empty id with a title that is exactly empty; a null
                    // title counts as valid.
                    currentFeature.linkInfo?.let {
                        // endPoint is always empty for MyChart items, group fields are copied from
                        // the feature's group fields, and featureRowDataModelList holds a single
                        // MyChartFeature built from the same feature.
                        RomiItemInfoWrapper(
                            id = currentFeature.id,
                            title = currentFeature.title,
                            description = currentFeature.titleDescription,
                            isDataFromRemote = containsValidKey,
                            itemModel = model,
                            linkInfo = it,
                            endPoint = "",
                            imageADA = currentFeature.groupImageAda,
                            imageURL = currentFeature.imageUrl,
                            infotitle = currentFeature.groupLinkInfo,
                            groupTitle = currentFeature.groupTitle,
                            groupDescription = currentFeature.groupDescription,
                            featureImageUrl = currentFeature.groupImageUrl,
                            featureRowDataModelList = listOf(
                                MyChartFeature(
                                    currentFeature.id,
                                    currentFeature.title,
                                    currentFeature.titleDescription,
                                    currentFeature.linkInfo,
                                    currentFeature.imageADA,
                                    currentFeature.imageUrl
                                )
                            )
                        )
                    }
                }
        }
    }

    /**
     * Applies the same per-group building and empty-group removal as buildItemsMap, but to MyChart
     * features.
     */
    private fun buildRecordItemsMap(
        relationshipId: String,
        map: Map<String, List<MyChartMedicalInfoRequestLocalModel>>,
    ): Map<String, List<RomiItemInfoWrapper>> {
        return map
            .mapValues { entry -> buildRecordItems(relationshipId, entry.value) }
            .filterValues { it.isNotEmpty() }
    }
}
