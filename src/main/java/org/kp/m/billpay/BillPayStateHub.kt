/*
 * Singleton holding one lazily created PublishSubject; late subscribers miss earlier items.
 */
package org.kp.m.billpay

import io.reactivex.subjects.PublishSubject

object BillPayStateHub : BillPayCallbacks {

    val subject by lazy {
        PublishSubject.create<Any>()
    }

}
