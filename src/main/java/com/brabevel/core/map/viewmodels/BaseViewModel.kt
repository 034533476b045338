/*
 * Holds a loading flag as LiveData; setLoading hands each update to the UI thread through an
 * executor built from the runtime class's string.
 */
package com.brabevel.core.map.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brabevel.core.util.PointrExecutor

open class BaseViewModel : ViewModel() {

    internal val executor = PointrExecutor(javaClass.toString())

    private val loading = MutableLiveData<Boolean>()

    val isLoading: MutableLiveData<Boolean>
        get() = loading

    open fun setLoading(loading: Boolean) {
        executor.runOnUiThread({
            // Comparing first keeps observers from being notified again when the value has not
            // changed.
            if (this.loading.getValue() != loading) {
                this.loading.setValue(loading)
            }
        })

    }
}
