/*
 * Caches the medical record configuration in a local DAO and reads it back grouped by group title.
 * On write, insertFeaturesList flattens the nested groups of a remote MedicalRecordConfig into
 * flat rows of six local model types, one private builder per type, and submits the six DAO
 * inserts together. On read, each fetch maps a table's rows into a map keyed by group title, with
 * null titles filed under the empty string. Only the feature read treats an empty table as an
 * error, and only the immunization read replaces errors with an empty list.
 */
package org.kp.m.mmr.recordlist.repository.local

import androidx.room.EmptyResultSetException
import io.reactivex.Single
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.mmr.recordlist.repository.local.model.FeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.ImmunizationKeysModel
import org.kp.m.mmr.recordlist.repository.local.model.MedicalInfoRequestLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MedicalRequestFeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MyChartFeatureLocalModel
import org.kp.m.mmr.recordlist.repository.local.model.MyChartMedicalInfoRequestLocalModel
import org.kp.m.mmr.recordlist.repository.remote.responsemodel.MedicalRecordConfig

/**
 * buildConfiguration is read only in buildMyChartMedicalInfoList, to supply the web base URL for
 * image placeholders.
 */
internal class MedicalRecordListRepositoryImpl(
    private val medicalRecordConfigDao: RecordListDao,
    private val buildConfiguration: BuildConfiguration
) : RecordListLocalDataSource {
    override fun fetchFeaturesList(): Single<Map<String, List<FeatureLocalModel>>> {
        // Throwing inside doOnSuccess turns a successful but empty query into an error signal, so
        // subscribers get EmptyResultSetException instead of an empty map. groupBy keeps
        // first-seen key order and row order, e.g. titles A, null, A give {"A": [row1, row3], "":
        // [row2]}.
        return medicalRecordConfigDao.getFeatureList().doOnSuccess {
            if (it.isEmpty())
                throw EmptyResultSetException("No rows in Feature table")
        }.map { it.groupBy { model -> model.groupTitle.orEmpty() } }
    }

    override fun fetchImmunizationKeysList(): Single<List<String>> {
        // Each row is reduced to its immunizationKeys value, and onErrorReturn turns any DAO error
        // into an empty list, so callers cannot tell a failed read from a table with no keys.
        return medicalRecordConfigDao.getImmunizationKeysList().map { it.map { model -> model.immunizationKeys } }
            .onErrorReturn { listOf() }
    }

    /**
     * Unlike fetchFeaturesList, an empty table here yields an empty map, and DAO errors pass
     * through unchanged; the three fetches below behave the same way.
     */
    override fun fetchMedicalInfoRequestFeatureList(): Single<Map<String, List<MedicalInfoRequestLocalModel>>> {
        return medicalRecordConfigDao.getMedicalInformationRequestList()
            .map { it.groupBy { model -> model.groupTitle.orEmpty() } }
    }

    override fun fetchMedicalRequestFeaturesList(): Single<Map<String, List<MedicalRequestFeatureLocalModel>>> {
        return medicalRecordConfigDao.getMedicalRequestFeatureList()
            .map { it.groupBy { model -> model.groupTitle.orEmpty() } }
    }

    override fun fetchMyChartMedicalInfoRequestFeatureList(): Single<Map<String, List<MyChartMedicalInfoRequestLocalModel>>> {
        return medicalRecordConfigDao.getMyChartMedicalInformationRequestList()
            .map { it.groupBy { model -> model.groupTitle.orEmpty() } }
    }

    override fun fetchMyChartRomiFeaturesList(): Single<Map<String, List<MyChartFeatureLocalModel>>> {
        return medicalRecordConfigDao.getMyChartRomiRequestFeatureList()
            .map { it.groupBy { model -> model.groupTitle.orEmpty() } }
    }

    override fun insertDefaultSortOrder(medicalRecordItemIdList: List<String>): Single<Unit> {
        // Positional arguments follow buildFeatureList's order (id, groupTitle, title, linkInfo,
        // endPoint), so each id becomes a row with a null group and empty strings elsewhere;
        // fetchFeaturesList later files these rows under the "" key. The trailing map discards the
        // DAO result to return Unit.
        return medicalRecordConfigDao.insertFeatureList(medicalRecordItemIdList.map {
            FeatureLocalModel(it, null, "", "", "")
        }
        ).map { }
    }

    /**
     * All six builders run eagerly before any insert is subscribed. If any insert Single fails,
     * the zipped Single fails with that error, and nothing here undoes inserts that already
     * finished.
     */
    override fun insertFeaturesList(medicalRecordConfig: MedicalRecordConfig): Single<Unit> {
        val featureList = buildFeatureList(medicalRecordConfig)
        val medicalRequestFeatureList = buildMedicalRequestFeatureList(medicalRecordConfig)
        val immunizationKeyList = buildImmunizationKeyList(medicalRecordConfig)
        val medicalInformationRequestList = buildMedicalInfoRequestList(medicalRecordConfig)
        val myChartRomiFeatureList = buildMyChartRomiList(medicalRecordConfig)
        val myChartMedicalInformationRequestList = buildMyChartMedicalInfoList(medicalRecordConfig)
        val summer = medicalRecordConfigDao.insertFeatureList(featureList)
        val medicalRequestIns = medicalRecordConfigDao.insertMedicalRequestFeatureList(medicalRequestFeatureList)
        val ins = medicalRecordConfigDao.insertImmunizationKeysList(immunizationKeyList)
        val immunizationIns = medicalRecordConfigDao.insertMedicalInformationRequest(medicalInformationRequestList)
        val romiIns = medicalRecordConfigDao.insertMyChartRomiFeatureList(myChartRomiFeatureList)
        val mcmiins =
            medicalRecordConfigDao.insertMyChartMedicalInformationRequest(myChartMedicalInformationRequestList)

        // Completes once all six inserts have finished
        return Single.zip(summer, ins, medicalRequestIns, immunizationIns, romiIns, mcmiins) { _, _, _, _, _, _ -> }
    }

    /**
     * Emits one row per feature, in group then feature order, with the parent group's title
     * attached. For example, G1 [f1, f2] and G2 [f3] give three rows titled G1, G1, G2. A group
     * with no features adds nothing.
     */
    private fun buildFeatureList(medicalRecordConfig: MedicalRecordConfig): MutableList<FeatureLocalModel> {
        val featureList = mutableListOf<FeatureLocalModel>()
        medicalRecordConfig.medicalRecordGroupList.forEach { groupList ->
            groupList.featureList.forEach {
                val featureLocalModel = FeatureLocalModel(
                    it.id, groupList.title, it.title, it.linkInfo, it.endPoint
                )
                featureList.add(featureLocalModel)
            }
        }
        return featureList
    }

    private fun buildImmunizationKeyList(medicalRecordConfig: MedicalRecordConfig): List<ImmunizationKeysModel> {
        val featureList = mutableListOf<ImmunizationKeysModel>()
        medicalRecordConfig.medicalRecordGroupList.forEach { groupList ->
            groupList.featureList.forEach {
                // Features with null immunizationKeys are skipped. Each key becomes its own row
                // carrying the feature id, so keys [k1, k2] give two rows.
                it.immunizationKeys?.forEach { keys ->
                    val immunizationKeysList = ImmunizationKeysModel(
                        it.id, keys
                    )
                    featureList.add(immunizationKeysList)
                }
            }
        }
        // Only the keys of the COVID vaccination record feature are stored
        return featureList.filter { it.id == "reviewCovidVaccinationRecord" }
    }

    /**
     * orEmpty makes a null group list produce no rows. Each feature's description is stored as
     * titleDescription and the group's title as groupTitle.
     */
    private fun buildMedicalInfoRequestList(medicalRecordConfig: MedicalRecordConfig): MutableList<MedicalInfoRequestLocalModel> {
        val medicalInfoList = mutableListOf<MedicalInfoRequestLocalModel>()
        medicalRecordConfig.medicalInformationRequestGroup.orEmpty().forEach { medicalInfoRequestGroup ->
            medicalInfoRequestGroup.featureList.forEach {
                val medicalInfoRequestLocalModel = MedicalInfoRequestLocalModel(
                    id = it.id,
                    title = it.title,
                    groupTitle = medicalInfoRequestGroup.title,
                    endPoint = it.endPoint,
                    titleDescription = it.description,
                    linkInfo = it.linkInfo
                )
                medicalInfoList.add(medicalInfoRequestLocalModel)
            }
        }
        return medicalInfoList
    }

    private fun buildMedicalRequestFeatureList(medicalRecordConfig: MedicalRecordConfig): MutableList<MedicalRequestFeatureLocalModel> {
        val requestFeatureList = mutableListOf<MedicalRequestFeatureLocalModel>()

        medicalRecordConfig.requestOfMedicalInformationList.orEmpty().forEach { groupList ->
            groupList.featureList.forEach {
                // A null description is stored as "", unlike MedicalInfoRequestLocalModel, which
                // keeps the value as it is.
                val requestFeatureLocalModel = MedicalRequestFeatureLocalModel(
                    it.id, groupList.title, it.title, it.linkInfo, it.endPoint, it.description.orEmpty()
                )
                requestFeatureList.add(requestFeatureLocalModel)
            }
        }
        return requestFeatureList
    }

    private fun buildMyChartRomiList(medicalRecordConfig: MedicalRecordConfig): MutableList<MyChartFeatureLocalModel> {
        val romiFeatureList = mutableListOf<MyChartFeatureLocalModel>()
        // These groups expose their features as features rather than featureList. A null
        // myChartRomi list yields no rows.
        medicalRecordConfig.myChartRomi.orEmpty().forEach { romi ->
            romi.features.forEach {
                val romiFeatureLocalModel = MyChartFeatureLocalModel(
                    id = it.id,
                    groupTitle = romi.title,
                    title = it.title,
                    endPoint = it.endPoint,
                    description = it.description,
                    linkInfo = it.linkInfo
                )
                romiFeatureList.add(romiFeatureLocalModel)
            }
        }
        return romiFeatureList
    }

    private fun buildMyChartMedicalInfoList(medicalRecordConfig: MedicalRecordConfig): List<MyChartMedicalInfoRequestLocalModel> {
        val medicalInfoList = mutableListOf<MyChartMedicalInfoRequestLocalModel>()
        medicalRecordConfig.myChartMedicalInformationRequestGroups.orEmpty().forEach { medicalInfoRequestGroup ->
            // "%@" in image URLs is a placeholder for the English web base URL
            val groupImageUrl = medicalInfoRequestGroup.imageURL?.replace(
                oldValue = "%@",
                newValue = buildConfiguration.environmentConfiguration.webBaseEnglishUrl
            )
            medicalInfoRequestGroup.features.forEach {
                val imageUrlAccessibility = it.imageURL?.replace(
                    oldValue = "%@",
                    newValue = buildConfiguration.environmentConfiguration.webBaseEnglishUrl
                )
                // Group fields are copied onto every feature row, with infotitle stored as
                // groupLinkInfo. A group with no features therefore stores none of its own data.
                val medicalInfoRequestLocalModel = MyChartMedicalInfoRequestLocalModel(
                    id = it.id,
                    title = it.title,
                    titleDescription = it.description,
                    linkInfo = it.linkInfo,
                    imageADA = it.imageADA,
                    imageUrl = imageUrlAccessibility,
                    groupTitle = medicalInfoRequestGroup.title,
                    groupDescription = medicalInfoRequestGroup.description,
                    groupLinkInfo = medicalInfoRequestGroup.infotitle,
                    groupImageAda = medicalInfoRequestGroup.imageADA,
                    groupImageUrl = groupImageUrl
                )
                medicalInfoList.add(medicalInfoRequestLocalModel)
            }
        }
        return medicalInfoList
    }
}
