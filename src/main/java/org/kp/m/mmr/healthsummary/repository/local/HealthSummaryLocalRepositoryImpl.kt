/*
 * Caches the sections of a health summary response in content-provider tables and reads them back
 * for one relationship id and the current user. On the write side, insertHealthSummaryToDb turns
 * each non-null section into ContentValues rows tagged with the user GUID and relId. Allergies and
 * conditions first delete the rows already stored for that relId; immunizations and advisories
 * only insert. On the read side, each table is queried by relId and sessionManager.userGUID, and
 * the cursor rows are rebuilt into model objects. They are returned as a Single that fails when no
 * rows match.
 */
package org.kp.m.mmr.healthsummary.repository.local

import android.content.ContentProviderOperation
import android.content.ContentValues
import android.content.Context
import android.provider.BaseColumns
import io.reactivex.Single
import org.kp.m.commons.provider.BaseContentProvider
import org.kp.m.commons.util.HtmlDecoder
import org.kp.mobile.core.DataResult
import org.kp.m.core.extensions.queryThenCloseAndReturnResult
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.mmr.data.provider.MMRProviderContract
import org.kp.m.mmr.data.provider.MMRProviderContract.AllergyContract
import org.kp.m.mmr.data.provider.MMRProviderContract.ConditionContract
import org.kp.m.mmr.data.provider.MMRProviderContract.ImmunizationContract
import org.kp.m.mmr.data.provider.MMRProviderContract.ReminderContract
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Allergies
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.BFFHealthSummaryResponse
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthAdvisories
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthConditions
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Immunizations
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The user GUID is read from sessionManager on every call, so the rows written and the rows read
 * belong to whichever user is current at that moment.
 */
class HealthSummaryLocalRepositoryImpl(
    private val logger: KaiserDeviceLog,
    private val sessionManager: UserSessionManager
) : HealthSummaryLocalSource {
    companion object {
        private const val TAG = "MMR:HealthSummaryLocalRepositoryImpl"
    }

    /**
     * Builds one ContentValues per allergy, in input order, and returns an empty list for empty
     * input. kp_sort_field is derived from the noted text treated as a date. entitlement_rel_id is
     * put only when relId is non-null, so a null relId leaves that column out of the row.
     */
    private fun allergiesToContentValues(
        allergies: List<Allergies>,
        relId: String?,
        userGuid: String?
    ): List<ContentValues> {
        val allergiesContentValues = mutableListOf<ContentValues>()
        for (allergy: Allergies in allergies) {
            val values = ContentValues()
            with(values) {
                put("name", allergy.name)
                put("noted", allergy.noted)
                put("learnMoreLink", allergy.learnMoreLink)
                put("reactions", allergy.reactions)
                put(
                    "kp_sort_field",
                    BaseContentProvider.buildSortColumn(allergy.noted, BaseContentProvider.ColumnType.COLUMN_DATE, logger)
                )
                // A null userGuid is still put, so the row's entitlement_user_id holds null rather
                // than being left out.
                put("entitlement_user_id", userGuid)
                relId?.let { put("entitlement_rel_id", it) }
            }
            allergiesContentValues.add(values)
        }
        return allergiesContentValues
    }

    /**
     * Immunization rows get no kp_sort_field; they are read back ordered by _ID instead.
     */
    private fun immunizationsToContentValues(
        immunizations: List<Immunizations>,
        relId: String?,
        userGuid: String?
    ): List<ContentValues> {
        val immunizationsContentValues = mutableListOf<ContentValues>()
        for (immunization: Immunizations in immunizations) {
            val values = ContentValues()
            with(values) {
                put("name", immunization.name)
                put("dates", immunization.dates)
                put("learnMoreLink", immunization.learnMoreLink)
                put("entitlement_user_id", userGuid)
                relId?.let { put("entitlement_rel_id", it) }
            }
            immunizationsContentValues.add(values)
        }
        return immunizationsContentValues
    }

    /**
     * The column keys lastdone, statustext and statuscolor differ in case from the model
     * properties. fetchHealthAdvisoriesFromDb reads the same keys, so both places must change
     * together.
     */
    private fun healthAdvisoriesToContentValues(
        healthAdvisories: List<HealthAdvisories>,
        relId: String?,
        userGuid: String?
    ): List<ContentValues> {
        val healthAdvisoriesContentValues = mutableListOf<ContentValues>()
        for (healthAdvisory: HealthAdvisories in healthAdvisories) {
            val values = ContentValues()
            with(values) {
                put("name", healthAdvisory.name)
                put("lastdone", healthAdvisory.lastDone)
                put("statustext", healthAdvisory.statusText)
                put("statuscolor", healthAdvisory.statusColor)
                put("learnMoreLink", healthAdvisory.learnMoreLink)
                put("entitlement_user_id", userGuid)
                relId?.let { put("entitlement_rel_id", it) }
            }
            healthAdvisoriesContentValues.add(values)
        }
        return healthAdvisoriesContentValues
    }

    /**
     * Returns an array because replaceHealthConditionsInDb hands it straight to bulkInsert.
     */
    private fun healthConditionsToContentValues(
        healthConditions: List<HealthConditions>,
        relId: String?,
        userGuid: String?
    ): Array<ContentValues> {
        val healthConditionsContentValues = mutableListOf<ContentValues>()
        for (condition: HealthConditions in healthConditions) {
            val values = ContentValues()
            with(values) {
                // Name and noted are stored HTML-decoded, but kp_sort_field below is built from
                // the raw, undecoded name.
                put("name", HtmlDecoder.decodeHtmlCharacters(condition.name))
                put("noted", HtmlDecoder.decodeHtmlCharacters(condition.noted))
                put("learnMoreLink", condition.learnMoreLink)
                put(
                    "kp_sort_field",
                    BaseContentProvider.buildSortColumn(condition.name, BaseContentProvider.ColumnType.COLUMN_STRING, logger)
                )
                put("entitlement_user_id", userGuid)
                relId?.let { put("entitlement_rel_id", it) }
            }
            healthConditionsContentValues.add(values)
        }
        return healthConditionsContentValues.toTypedArray()
    }

    /**
     * Deletes and then inserts, so the allergies for the relId are replaced by exactly the given
     * list.
     */
    private fun replaceAllergiesInDb(
        allergies: List<Allergies>,
        mRelId: String,
        userGuid: String?,
        context: Context
    ) {
        val allergiesContentValues = allergiesToContentValues(allergies, mRelId, userGuid)
        val operations = ArrayList<ContentProviderOperation>()
        val args = arrayOf(mRelId)
        // Delete all existing allergies for this relId and replace with the batch insert below
        context.contentResolver.delete(AllergyContract.CONTENT_URI, "entitlement_rel_id=?", args)
        if (allergiesContentValues.isNotEmpty()) {
            for (contentValue in allergiesContentValues) {
                // All inserts go into one applyBatch call, so the provider receives them together.
                operations.add(ContentProviderOperation.newInsert(AllergyContract.CONTENT_URI).withValues(contentValue).build())
            }
            context.contentResolver.applyBatch(MMRProviderContract.AUTHORITY, operations)
            operations.clear()
        }
    }

    /**
     * Deletes nothing, so rows already stored for this relId stay alongside the new ones.
     */
    private fun insertImmunizationsInDb(
        immunization: List<Immunizations>,
        mRelId: String,
        userGuid: String?,
        context: Context
    ) {
        val immunizationContentValues =
            immunizationsToContentValues(immunization, mRelId, userGuid)
        // Each row is applied in its own one-item batch. If a later insert throws, the earlier
        // rows are already written.
        for (contentValue in immunizationContentValues) {
            val operations = ArrayList<ContentProviderOperation>()
            operations.add(
                ContentProviderOperation.newInsert(ImmunizationContract.CONTENT_URI)
                    .withValues(contentValue).build()
            )
            context.contentResolver.applyBatch(MMRProviderContract.AUTHORITY, operations)
            operations.clear()
        }
    }

    /**
     * Replaces the conditions for the relId: the delete filters on relId only, and bulkInsert then
     * adds the new rows. An empty list therefore just clears them.
     */
    private fun replaceHealthConditionsInDb(
        condition: List<HealthConditions>,
        mRelId: String,
        userGuid: String?,
        context: Context
    ) {
        val healthConditionsContentValues =
            healthConditionsToContentValues(condition, mRelId, userGuid)
        val args = arrayOf(mRelId)
        // Delete all existing health conditions for this relId and replace with the bulk insert below
        context.contentResolver.delete(
            ConditionContract.CONTENT_URI,
            "entitlement_rel_id=?",
            args
        )
        context.contentResolver.bulkInsert(
            ConditionContract.CONTENT_URI,
            healthConditionsContentValues
        )
    }

    /**
     * Insert-only, like immunizations, but all rows are sent as a single batch. applyBatch is
     * still called when the list is empty.
     */
    private fun insertHealthAdvisoriesInDb(
        healthAdvisories: List<HealthAdvisories>,
        relId: String,
        userGuid: String?,
        context: Context
    ) {
        val healthAdvisoriesContentValues =
            healthAdvisoriesToContentValues(healthAdvisories, relId, userGuid)
        val operations = ArrayList<ContentProviderOperation>()
        for (contentValue in healthAdvisoriesContentValues) {
            operations.add(
                ContentProviderOperation.newInsert(ReminderContract.CONTENT_URI)
                    .withValues(contentValue).build()
            )
        }
        context.contentResolver.applyBatch(MMRProviderContract.AUTHORITY, operations)
        operations.clear()
    }

    /**
     * Public and not part of the overridden interface. Returns rows matching both the relId and
     * the current user's GUID, or an empty list when nothing matches.
     */
    fun fetchAllergiesListFromDb(context: Context, relId: String): ArrayList<Allergies> {
        val allergiesList: ArrayList<Allergies> = ArrayList()
        val selectionArgs = arrayOf(relId, sessionManager.userGUID)
        context.contentResolver.queryThenCloseAndReturnResult(
            AllergyContract.CONTENT_URI,
            AllergyContract.PROJECTION,
            "entitlement_rel_id=? AND entitlement_user_id=?",
            selectionArgs,
            "name ASC"
        ) { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    // getColumnIndex returns -1 for a column missing from the projection, and
                    // getString(-1) would then throw. The index is looked up again on every row
                    // here.
                    val name = cursor.getString(cursor.getColumnIndex("name"))
                    val noted = cursor.getString(cursor.getColumnIndex("noted"))
                    val reactions =
                        cursor.getString(cursor.getColumnIndex("reactions"))
                    val learnMoreLink =
                        cursor.getString(cursor.getColumnIndex("learnMoreLink"))
                    // The constructor arguments are positional, so their order must match the
                    // Allergies parameter order: name, noted, reactions, learnMoreLink.
                    val allergies = Allergies(
                        name,
                        noted,
                        reactions,
                        learnMoreLink
                    )
                    allergiesList.add(allergies)
                } while (cursor.moveToNext())
                // Sort the allergies alphabetically when the number of allergies is greater than 1
                if (allergiesList.size > 1) {
                    // Re-sorts in memory by name with Kotlin string comparison, which is
                    // case-sensitive and puts null names first. For example, ["banana", "Apple"]
                    // becomes ["Apple", "banana"] because uppercase letters sort before lowercase.
                    allergiesList.sortBy { it.name }
                }
            }
        }
        return allergiesList
    }

    /**
     * The list is named for advisories but holds immunizations. Rows come back ordered by _ID and
     * are not re-sorted.
     */
    private fun fetchImmunizationsFromDb(context: Context, relId: String): ArrayList<Immunizations> {
        val healthAdvisoriesList: ArrayList<Immunizations> = ArrayList()
        val selectionArgs = arrayOf(relId, sessionManager.userGUID)
        context.contentResolver.queryThenCloseAndReturnResult(
            ImmunizationContract.CONTENT_URI,
            ImmunizationContract.PROJECTION,
            "entitlement_rel_id=? AND entitlement_user_id=?",
            selectionArgs,
            BaseColumns._ID + " ASC"
        ) { cursor ->
            if (cursor.moveToNext()) {
                do {
                    val dates =
                        cursor.getString(cursor.getColumnIndex("dates"))
                    val name =
                        cursor.getString(cursor.getColumnIndex("name"))
                    val learnMoreLink =
                        cursor.getString(cursor.getColumnIndex("learnMoreLink"))
                    // The arguments are positional: dates comes before name here, matching the
                    // Immunizations constructor order.
                    val healthAdvisories = Immunizations(
                        dates,
                        name,
                        learnMoreLink
                    )
                    healthAdvisoriesList.add(healthAdvisories)
                } while (cursor.moveToNext())
            }
        }
        return healthAdvisoriesList
    }

    /**
     * The query orders rows by kp_sort_field, but the in-memory sortBy below then sets the final
     * order whenever there are two or more rows.
     */
    private fun fetchHealthConditionsFromDb(context: Context, relId: String): ArrayList<HealthConditions> {
        val healthConditionsList: ArrayList<HealthConditions> = ArrayList()
        val selectionArgs = arrayOf(relId, sessionManager.userGUID)
        context.contentResolver.queryThenCloseAndReturnResult(
            ConditionContract.CONTENT_URI,
            ConditionContract.PROJECTION,
            "entitlement_rel_id=? AND entitlement_user_id=?",
            selectionArgs,
            "kp_sort_field ASC"
        ) { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    val name =
                        cursor.getString(cursor.getColumnIndex("name"))
                    val noted =
                        cursor.getString(cursor.getColumnIndex("noted"))
                    val learnMoreLink =
                        cursor.getString(cursor.getColumnIndex("learnMoreLink"))
                    val conditions = HealthConditions(
                        name,
                        noted,
                        learnMoreLink
                    )
                    healthConditionsList.add(conditions)
                } while (cursor.moveToNext())
                if (healthConditionsList.size > 1) {
                    // The sort uses the stored name, which is HTML-decoded, whereas kp_sort_field
                    // came from the raw name. The two orders can therefore differ.
                    healthConditionsList.sortBy { it.name }
                }
            }
        }
        return healthConditionsList
    }

    /**
     * Ordered by _ID with no in-memory sort, so advisories keep the order the query returns them
     * in.
     */
    private fun fetchHealthAdvisoriesFromDb(context: Context, relId: String): ArrayList<HealthAdvisories> {
        val healthAdvisoriesList: ArrayList<HealthAdvisories> = ArrayList()
        val selectionArgs = arrayOf(relId, sessionManager.userGUID)
        context.contentResolver.queryThenCloseAndReturnResult(
            ReminderContract.CONTENT_URI,
            ReminderContract.PROJECTION,
            "entitlement_rel_id=? AND entitlement_user_id=?",
            selectionArgs,
            BaseColumns._ID + " ASC"
        ) { cursor ->
            val nameColumn = cursor.getColumnIndex("name")
            val statusTextColumn = cursor.getColumnIndex("statustext")
            val lastDoneColumn = cursor.getColumnIndex("lastdone")
            val statusColorColumn = cursor.getColumnIndex("statuscolor")
            val learnMoreLinkColumn =
                cursor.getColumnIndex("learnMoreLink")
            if (cursor.moveToFirst()) {
                do {
                    val name = cursor.getString(nameColumn)
                    val statusText = cursor.getString(statusTextColumn)
                    val lastDone = cursor.getString(lastDoneColumn)
                    val statusColor = cursor.getString(statusColorColumn)
                    val learnMoreLink = cursor.getString(learnMoreLinkColumn)
                    // Named arguments are used here, so the HealthAdvisories parameter order does
                    // not matter.
                    val healthAdvisories = HealthAdvisories(
                        name = name,
                        lastDone = lastDone,
                        statusText = statusText,
                        statusColor = statusColor,
                        learnMoreLink = learnMoreLink
                    )
                    healthAdvisoriesList.add(healthAdvisories)
                } while (cursor.moveToNext())
            }
        }
        return healthAdvisoriesList
    }

    /**
     * The query runs at once on the calling thread, not on subscription, because Single.just wraps
     * a list that is already built.
     */
    override fun getSortedAllergiesList(
        context: Context,
        relId: String
    ): Single<DataResult<List<Allergies>>> {
        val allergiesList = fetchAllergiesListFromDb(context, relId)
        // An empty result becomes Single.error rather than Success(emptyList()), so callers see
        // "no allergies" as an error.
        return if (allergiesList.isNotEmpty()) {
            Single.just(DataResult.Success(allergiesList))
        } else Single.error(Throwable("Allergy List is empty"))
    }

    /**
     * Same pattern as the allergy getter: the query runs immediately, and an empty list is
     * reported as an error.
     */
    override fun getImmunizedList(
        context: Context,
        relId: String
    ): Single<DataResult<List<Immunizations>>> {
        val immunizatioList = fetchImmunizationsFromDb(context, relId)
        return if (immunizatioList.isNotEmpty()) {
            Single.just(DataResult.Success(immunizatioList))
        } else Single.error(Throwable("Immunization List is empty"))
    }

    /**
     * Conditions arrive sorted by decoded name. An empty result is reported as an error.
     */
    override fun getSortedHealthConditionList(
        context: Context,
        relId: String
    ): Single<DataResult<List<HealthConditions>>> {
        val healthConditionList = fetchHealthConditionsFromDb(context, relId)
        return if (healthConditionList.isNotEmpty()) {
            Single.just(DataResult.Success(healthConditionList))
        } else Single.error(Throwable("Health Condition List is empty"))
    }

    /**
     * Advisories arrive in _ID order. An empty result is reported as an error.
     */
    override fun getSortedHealthAdvisoriesiList(
        context: Context,
        relId: String
    ): Single<DataResult<List<HealthAdvisories>>> {
        val healthAdvisoriesList = fetchHealthAdvisoriesFromDb(context, relId)
        return if (healthAdvisoriesList.isNotEmpty()) {
            Single.just(DataResult.Success(healthAdvisoriesList))
        } else Single.error(Throwable("Health Advisories List is empty"))
    }


    /**
     * Writes the four sections in a fixed order: allergies, immunizations, conditions, advisories.
     * A null healthSummary or a null section is skipped, and the rows already stored for it are
     * left untouched.
     */
    override fun insertHealthSummaryToDb(
        bffHealthSummaryResponse: BFFHealthSummaryResponse,
        context: Context,
        mRelId: String
    ): Single<DataResult<Int>> {
        // Any exception stops the later sections, while the sections already written stay in the
        // provider. The failure is returned as DataResult.Error inside a successful Single, unlike
        // the getters, which use Single.error.
        return try {
            bffHealthSummaryResponse.healthSummary?.allergies?.let {
                replaceAllergiesInDb(it, mRelId, sessionManager.userGUID, context)
            }
            bffHealthSummaryResponse.healthSummary?.immunizations?.let {
                insertImmunizationsInDb(it, mRelId, sessionManager.userGUID, context)
            }
            bffHealthSummaryResponse.healthSummary?.healthConditions?.let {
                replaceHealthConditionsInDb(it, mRelId, sessionManager.userGUID, context)
            }
            bffHealthSummaryResponse.healthSummary?.healthAdvisories?.let {
                insertHealthAdvisoriesInDb(it, mRelId, sessionManager.userGUID, context)
            }
            // The success value is a constant 0, not a count of inserted rows.
            Single.just(DataResult.Success(0))
        } catch (e: Exception) {
            // Only the exception's string form is logged, under TAG; no stack trace is passed to
            // the logger.
            logger.e(TAG, "Health Summary local db insert data Error: $e")
            Single.just(DataResult.Error(e))
        }
    }
}
