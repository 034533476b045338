/*
 * Declares one Observable that emits lists of UnLinkedAccountResponse, the same element type that
 * AccountLinkingUseCase publishes for unlinked data.
 */
package org.kp.m.linkaccount.usecase;

import io.reactivex.Observable;
import java.util.List;
import org.kp.m.linkaccount.repository.remote.responsemodel.UnLinkedAccountResponse;
public interface LinkedAreaOfCareUseCase {
    Observable<List<UnLinkedAccountResponse>> getLinkedAreaOfCareDataChangeObservable();
}
