/*
 * Supplies RxJava schedulers for main-thread and I/O work through one injectable interface.
 */
package org.kp.mdk.kpmario.library.core.rxutils;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler mainUiThread();

    Scheduler io();

}
