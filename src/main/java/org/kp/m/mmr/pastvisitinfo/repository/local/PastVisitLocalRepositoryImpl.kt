/*
 * Stores past-visit entries in the local database through PastVisitInfoDao. It turns remote models
 * into local rows and tracks whether each one has been seen.
 */
package org.kp.m.mmr.pastvisitinfo.repository.local

import io.reactivex.Completable
import org.kp.m.mmr.pastvisitinfo.repository.local.model.PastVisitLocalModel
import org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel.PastVisitRemoteModel

class PastVisitLocalRepositoryImpl(private val pastVisitDao: PastVisitInfoDao) : PastVisitInfoLocalSource {

    override fun getPastVisitInfoList() = pastVisitDao.getPastVisitList()

    /**
     * Replaces the whole table, because andThen runs the insert only after the delete completes.
     * Every new row starts with isSeen false, and the remote url is dropped. An empty list simply
     * leaves the table cleared.
     */
    override fun insertPastVisitInfoList(pastVisitRemoteModelList: List<PastVisitRemoteModel>) =
        pastVisitRemoteModelList.map { pastVisitRemoteModel ->
            PastVisitLocalModel(pastVisitRemoteModel.csn, pastVisitRemoteModel.name,
                    pastVisitRemoteModel.providerName,
                    pastVisitRemoteModel.relId, false)
        }.let { pastVisitModelList -> pastVisitDao.deletePastVisitList().andThen(pastVisitDao.insertPastVisitList(pastVisitModelList)) }

    override fun updateIsSeenForAllPVI(): Completable = pastVisitDao.updateIsSeenForAllPVI(true)
}
