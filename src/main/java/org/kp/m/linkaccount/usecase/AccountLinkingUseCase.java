/*
 * Declares paired publish and observe methods: unlinked-account lists and a boolean linking status
 * each have a publisher and an Observable, while linked data, typed as List<Object>, has only a
 * publisher.
 */
package org.kp.m.linkaccount.usecase;

import io.reactivex.Observable;
import java.util.List;

import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse;

public interface AccountLinkingUseCase {
    Observable<List<UnLinkedAccountResponse>> getUnlinkedAOCDataChangeObservable();

    Observable<Boolean> getAccountLinkingStatus();

    void publishAccountLinkingStatus(boolean status);

    void publishDataChangeForUnlinkedAccount(List<UnLinkedAccountResponse> data);

    void publishDataChangeForLinkedAccount(List<Object> data);

    void clearBehaviorDataSubject();

}
