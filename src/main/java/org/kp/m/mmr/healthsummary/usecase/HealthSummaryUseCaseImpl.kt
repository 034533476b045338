/*
 * Serves four health summary lists (allergies, immunizations, health advisories and health
 * conditions) for one relationship id. Each list comes from the local source first, and if that
 * source errors, from a download of the full summary through the API. A download stores the whole
 * response before it takes out the one list it needs. On the download path, allergies and
 * conditions are sorted by name, while advisories and immunizations keep their response order.
 * Download failures are logged and reach callers as DataResult.Error values rather than as Single
 * errors.
 */
package org.kp.m.mmr.healthsummary.usecase

import android.content.Context
import io.reactivex.Single
import org.kp.m.commons.SessionManager
import org.kp.mobile.core.DataResult
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.m.mmr.healthsummary.repository.local.HealthSummaryLocalSource
import org.kp.m.mmr.healthsummary.repository.remote.HealthSummaryApi
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Allergies
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.BFFHealthSummaryResponse
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthAdvisories
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.HealthConditions
import org.kp.m.mmr.healthsummary.repository.remote.responsemodel.Immunizations
import org.kp.mdk.log.KaiserDeviceLog

class HealthSummaryUseCaseImpl(
    private val healthSummaryRepository: HealthSummaryApi,
    private val healthSummaryLocalRepository: HealthSummaryLocalSource,
    private val logger: KaiserDeviceLog,
    private val kpSessionManager: SessionManager,
    private val killSwitch: KillSwitch
) : HealthSummaryUseCase {

    /**
     * Looks up the "MMR_ENCYCLOPAEDIA" flag on every call, so a change in the kill switch shows up
     * on the next call with no caching here.
     */
    override fun isMMRHealthEncyclopediaEnabled() = killSwitch.getFeatureEnabled("MMR_ENCYCLOPAEDIA")

    /**
     * Reads the current user session at call time, so the name comes from whichever proxies that
     * session holds right then.
     */
    override fun getProxyName(relationshipId: String): String =
        kpSessionManager.userSession.getProxyByRelId(relationshipId).name

    // Each fetch reads the local copy first and falls back to downloading when that fails.
    override fun fetchAllergy(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<Allergies>>> {
        // Only an error signal from the local Single starts the download. A local success is
        // passed on unchanged, even if it carries an empty list or a DataResult.Error.
        return healthSummaryLocalRepository.getSortedAllergiesList(context, relId)
            .onErrorResumeNext { downloadAllergies(relId, healthSummaryType, context) }
    }

    override fun fetchImmunization(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<Immunizations>>> {
        return healthSummaryLocalRepository.getImmunizedList(context, relId)
            .onErrorResumeNext { downloadImmunizations(relId, healthSummaryType, context) }
    }

    override fun fetchHealthReminders(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<HealthAdvisories>>> {
        return healthSummaryLocalRepository.getSortedHealthAdvisoriesiList(context, relId)
            .onErrorResumeNext { downloadHealthAdvisories(relId, healthSummaryType, context) }
    }

    override fun fetchHealthConditions(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<HealthConditions>>> {
        return healthSummaryLocalRepository.getSortedHealthConditionList(context, relId)
            .onErrorResumeNext { downloadHealthConditions(relId, healthSummaryType, context) }
    }

    private fun downloadAllergies(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<Allergies>>> {
        // Fetches the entire summary even though only allergies are returned. Each of the other
        // three download methods repeats this same request.
        return healthSummaryRepository.downloadHealthSummary(relId, healthSummaryType)
            .map { result: DataResult<BFFHealthSummaryResponse> ->
                when (result) {
                    is DataResult.Success -> {
                        // Stores the full response for relId before the list is taken out. If this
                        // call throws, the Success below is skipped and onErrorReturn turns the
                        // exception into DataResult.Error.
                        healthSummaryLocalRepository.insertHealthSummaryToDb(result.data, context, relId)
                        // A null healthSummary or null allergies gives an empty Success, not an
                        // error. For example, allergies named "Pollen" and "Dust" come back as
                        // Dust, then Pollen.
                        return@map DataResult.Success(
                            result.data.healthSummary?.allergies
                                ?.sortedWith(AllergyNameComparator()) ?: emptyList<Allergies>()
                        )
                    }
                    is DataResult.Error -> return@map DataResult.Error(result.exception)
                    else -> {
                        // Any DataResult that is neither Success nor Error is logged and reported
                        // as an error whose message includes the result's string form.
                        logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $result")
                        return@map DataResult.Error(Throwable("Health Summary API Call Error: $result"))
                    }
                }
            }.onErrorReturn {
                // Catches network errors from upstream and anything thrown inside map, so the
                // Single emits an Error value instead of failing.
                logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $it")
                DataResult.Error(it)
            }
    }

    private fun downloadHealthAdvisories(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<HealthAdvisories>>> {
        return healthSummaryRepository.downloadHealthSummary(relId, healthSummaryType)
            .map<DataResult<List<HealthAdvisories>>> { result: DataResult<BFFHealthSummaryResponse> ->
            when (result) {
                is DataResult.Success -> {
                    healthSummaryLocalRepository.insertHealthSummaryToDb(result.data, context, relId)
                    // Advisories are not sorted, so they keep the order the response lists them
                    // in. A missing summary or list gives an empty Success.
                    return@map DataResult.Success(
                        result.data.healthSummary?.healthAdvisories ?: emptyList()
                    )
                }
                is DataResult.Error -> return@map DataResult.Error(result.exception)
                else -> {
                    logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $result")
                    return@map DataResult.Error(Throwable("Health Summary API Call Error: $result"))
                }
            }
        }
            .onErrorReturn {
                logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $it")
                DataResult.Error(it)
            }
    }

    private fun downloadHealthConditions(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<HealthConditions>>> {
        return healthSummaryRepository.downloadHealthSummary(relId, healthSummaryType)
            .map<DataResult<List<HealthConditions>>> { result: DataResult<BFFHealthSummaryResponse> ->
                when (result) {
                    is DataResult.Success -> {
                        healthSummaryLocalRepository.insertHealthSummaryToDb(result.data, context, relId)
                        // Conditions are sorted by name the same way allergies are, and a null
                        // summary or list gives an empty Success.
                        return@map DataResult.Success(
                            result.data.healthSummary?.healthConditions
                                ?.sortedWith(ConditionNameComparator()) ?: emptyList()
                        )
                    }
                    is DataResult.Error -> return@map DataResult.Error(result.exception)
                    else -> {
                        logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $result")
                        return@map DataResult.Error(Throwable("Health Summary API Call Error: $result"))
                    }
                }
            }
            .onErrorReturn {
                logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $it")
                DataResult.Error(it)
            }
    }

    private fun downloadImmunizations(
        relId: String,
        healthSummaryType: String,
        context: Context
    ): Single<DataResult<List<Immunizations>>> {
        return healthSummaryRepository.downloadHealthSummary(relId, healthSummaryType)
            .map<DataResult<List<Immunizations>>> { result: DataResult<BFFHealthSummaryResponse> ->
                when (result) {
                    is DataResult.Success -> {
                        healthSummaryLocalRepository.insertHealthSummaryToDb(result.data, context, relId)
                        // Immunizations keep response order; unlike allergies and conditions, no
                        // comparator is applied.
                        return@map DataResult.Success(
                            result.data.healthSummary?.immunizations ?: emptyList()
                        )
                    }
                    is DataResult.Error -> return@map DataResult.Error(result.exception)
                    else -> {
                        logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $result")
                        return@map DataResult.Error(Throwable("Health Summary API Call Error: $result"))
                    }
                }
            }
            .onErrorReturn {
                logger.e("MMR:HealthSummaryUseCaseImpl", "Health Summary API Call Error: $it")
                DataResult.Error(it)
            }
    }

    private class AllergyNameComparator : Comparator<Allergies> {
        override fun compare(o1: Allergies, o2: Allergies): Int {
            // compareValues puts a null name before any non-null one. For String names the order
            // is case-sensitive, so "Zinc" sorts before "apple".
            return compareValues(o1.name, o2.name)
        }
    }

    private class ConditionNameComparator : Comparator<HealthConditions> {
        override fun compare(o1: HealthConditions, o2: HealthConditions): Int {
           // Uses the same rule as the allergy comparator, so null names come first and uppercase
           // letters sort before lowercase.
           return compareValues(o1.name, o2.name)
        }
    }
}
