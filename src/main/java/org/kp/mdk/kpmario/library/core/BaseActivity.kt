/*
 * Ties Rx subscriptions to the visible lifetime of an activity: subclasses add them through
 * addDisposable on each resume, and each pause clears them.
 */
package org.kp.mdk.kpmario.library.core

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    override fun onPause() {
        super.onPause()
        // clear, unlike dispose, keeps the composite usable for the next resume.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        initialiseDisposables()
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    // Called on every resume; disposables added here are cleared again in onPause
    abstract fun initialiseDisposables()
}
