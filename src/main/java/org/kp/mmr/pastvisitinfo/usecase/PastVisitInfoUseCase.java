package org.kp.mmr.pastvisitinfo.usecase;

import io.reactivex.Single;
import org.kp.mobile.core.aem.PVIProxyContentModel;

/**
 * Operations the past visit info screens call; PastVisitInfoUseCaseFactory builds the
 * implementation.
 */
public interface PastVisitInfoUseCase {
    Single hasNewPVI();
    Single getProxyList();
    PVIProxyContentModel getProxyAEMContent();
    io.reactivex.Completable updateIsSeenForPVI();
}
