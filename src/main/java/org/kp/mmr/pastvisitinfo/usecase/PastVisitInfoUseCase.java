package org.kp.mmr.pastvisitinfo.usecase;

import io.reactivex.z;

import org.kp.mobile.core.aem.PVIProxyContentModel;

/**
 * Operations the past visit info screens call; PastVisitInfoUseCaseFactory builds the
 * implementation.
 */
public interface PastVisitInfoUseCase {
    z hasNewPVI();
    z getProxyList();
    PVIProxyContentModel getProxyAEMContent();
    io.reactivex.a updateIsSeenForPVI();
}
