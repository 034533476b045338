/*
 * Works out whether the user has new past visit information and builds the list of proxies whose
 * visits are stored. hasNewPVI fetches the remote visits, drops the list when every one is already
 * stored locally as seen, stores what remains and reports how many there were. Any failure along
 * that chain becomes a status of false with no name, no relId and a count of zero. getProxyList
 * reads the stored visits and names each one by its relId through the user session.
 */
package org.kp.mmr.pastvisitinfo.usecase

import io.reactivex.Completable
import io.reactivex.Single
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.mobile.core.aem.PVIProxyContentModel
import org.kp.m.core.usersession.usecase.UserSessionManager
import org.kp.m.mmr.pastvisitinfo.repository.local.PastVisitInfoLocalSource
import org.kp.m.mmr.pastvisitinfo.repository.remote.PastVisitInfoRemoteSource
import org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel.PastVisitRemoteModel
import org.kp.m.mmr.pastvisitinfo.usecase.model.NewPVIInfoModel
import org.kp.m.mmr.pastvisitinfo.usecase.model.PVIProxyInfoModel

class PastVisitInfoUseCaseImpl(
    private val remoteRepository: PastVisitInfoRemoteSource,
    private val localRepository: PastVisitInfoLocalSource,
    private val aemContentPreferenceRepo: LocalAemContentPreferenceRepo,
    private val sessionManager: UserSessionManager
) : PastVisitInfoUseCase {

    override fun getProxyAEMContent(): PVIProxyContentModel? =
        aemContentPreferenceRepo.contentFromSharedPreferences.pviContent?.pviContentForProxyListScreen

    override fun getProxyList(): Single<List<PVIProxyInfoModel>> =
        localRepository.pastVisitInfoList.map {
            it.map {
                PVIProxyInfoModel(
                    getProxyName(it.relId),
                    it.relId
                )
            }
        }

    override fun updateIsSeenForPVI(): Completable {
        return localRepository.updateIsSeenForAllPVI()
    }

    override fun hasNewPVI(): Single<NewPVIInfoModel> {
        return remoteRepository.pastVisitInfo.map { it.list }
            .flatMap { mergeWithLocalList(it) }
            .flatMap { insertRemoteList(it) }
            .onErrorReturn { defaultPviStatus() }
    }

    private fun defaultPviStatus(): NewPVIInfoModel = NewPVIInfoModel(false, null, null, 0)

    private fun insertRemoteList(remoteList: List<PastVisitRemoteModel>): Single<NewPVIInfoModel> =
        if (remoteList.isNotEmpty()) {
            localRepository.insertPastVisitInfoList(remoteList)
                .map {
                    // Provider name and relId are filled in only when there is exactly one new
                    // visit; with three visits the model holds true, null, null and 3.
                    val remoteModel: PastVisitRemoteModel? = if (remoteList.size == 1)
                        remoteList.first()
                    else null

                    NewPVIInfoModel(
                        true,
                        remoteModel?.providerName,
                        remoteModel?.relId,
                        remoteList.size
                    )
                }
                .onErrorReturn { defaultPviStatus() }
        } else {
            Single.just(defaultPviStatus())
        }

    // Yields an empty list when every remote visit is already stored locally and marked as seen
    private fun mergeWithLocalList(remoteList: List<PastVisitRemoteModel>):
            Single<List<PastVisitRemoteModel>> {
        return localRepository.pastVisitInfoList
            .map {
                // One remote visit without a seen local match keeps the whole list, not just that
                // visit: remote A and B with only A seen returns both.
                val isSeen = remoteList.isNotEmpty() && remoteList.all { remote ->
                    it.any {
                        it.csn == remote.csn && it.isSeen
                    }
                }
                if (isSeen) emptyList() else remoteList
            }
            .onErrorReturn { emptyList() }
    }

    private fun getProxyName(relId: String): String {
        // An empty relId stands for the user's own record, so the name comes from the session's
        // self proxy.
        return if (relId.isEmpty()) {
            sessionManager.userSession.selfProxy.name
        } else {
            sessionManager.userSession.getProxyByRelId(relId).name
        }
    }
}
