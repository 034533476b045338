package org.kp.mobile.core

import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base view model from which other view models should inherit to automatically clean resources
 */
abstract class DisposableViewModel : ViewModel() {

    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * The job runs at once, and its Disposable is tracked until onCleared.
     */
    fun launchJob(job: () -> Disposable) {
        disposables.add(job())
    }

    fun launchJobs(vararg jobs: Disposable) {
        disposables.addAll(*jobs)
    }

    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        // clear() disposes every tracked job but leaves the container usable for later additions.
        disposables.clear()
    }
}
