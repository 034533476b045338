/*
 * Use case for past visit information: new visit check, proxy list, proxy content from local
 * storage, and marking visits as seen.
 */
package org.kp.mmr.pastvisitinfo.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.aem.PVIProxyContentModel;

public interface PastVisitInfoUseCase {
    Single<org.kp.m.mmr.pastvisitinfo.usecase.model.NewPVIInfoModel> hasNewPVI();
    Single<java.util.List<org.kp.m.mmr.pastvisitinfo.usecase.model.PVIProxyInfoModel>> getProxyList();
    PVIProxyContentModel getProxyAEMContent();
    io.reactivex.Completable updateIsSeenForPVI();
}
