/*
 * Declares publishDataChange for raw DataResult values and an Observable of raw Optional2 values
 * for subscribers.
 */
package org.kp.m.memberserviceschat.chat;

import io.reactivex.Observable;
import org.kp.mobile.core.DataResult;
import org.kp.mobile.core.Optional2;

public interface ChatDataChangeSource {
    void publishDataChange(DataResult dataResult);

    Observable<Optional2> getChatDataChangeObservable();
}
