/*
 * Declares the local past-visit store: read all stored entries, insert a list of remote models,
 * and mark isSeen on every entry.
 */
package org.kp.m.mmr.pastvisitinfo.repository.local;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.kp.m.mmr.pastvisitinfo.repository.remote.responsemodel.PastVisitRemoteModel;

import java.util.List;

public interface PastVisitInfoLocalSource {
    Single<List<org.kp.m.mmr.pastvisitinfo.repository.local.model.PastVisitLocalModel>> getPastVisitInfoList();

    /**
     * Takes PastVisitRemoteModel items, while the read returns PastVisitLocalModel items.
     */
    Single<kotlin.Unit> insertPastVisitInfoList(List<PastVisitRemoteModel> pastVisitRemoteModelList);

    /**
     * Unlike the DAO method of the same name, it takes no boolean.
     */
    Completable updateIsSeenForAllPVI();
}
