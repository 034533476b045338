/*
 * Supplies RxJava schedulers: the shared IO pool for blocking work and the Android main thread for
 * UI updates. Because the constructor is private, instances come only from the create factory.
 */
package org.kp.mdk.kpmario.library.core.rxutils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProviderImpl private constructor() : SchedulerProvider {

    companion object SchedulerProviderFactory {
        fun create(): SchedulerProvider {
            return SchedulerProviderImpl()
        }
    }

    override fun io(): Scheduler = Schedulers.io()

    override fun mainUiThread(): Scheduler = AndroidSchedulers.mainThread()

}
