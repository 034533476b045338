/*
 * Holds one process-wide PublishSubject that relays chat data changes. publishDataChange wraps
 * each DataResult as an Optional2 and emits it, and subscribers receive only the changes published
 * after they subscribe.
 */
package org.kp.m.memberserviceschat.chat

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.Optional2
import org.kp.mobile.core.toOptional

object ChatDataChangeSourceImpl : ChatDataChangeSource {
    private val memberServiceDataPublishSubject by lazy{ PublishSubject.create<Optional2>()}
    override fun getChatDataChangeObservable(): Observable<Optional2> = memberServiceDataPublishSubject

    override fun publishDataChange(data: DataResult<*>) {
        memberServiceDataPublishSubject.onNext(data.toOptional())
    }
}
