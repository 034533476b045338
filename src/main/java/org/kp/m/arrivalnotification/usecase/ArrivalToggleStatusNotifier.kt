/*
 * Singleton that turns changes of one SharedPreferences boolean into a stream of Boolean values.
 * build stores the preferences, start registers the change listener, and stop unregisters it.
 * start must come after build, or checkNotNull throws. The listener reads the value with a default
 * of false and pushes it through publish into the subject that observe exposes.
 */
package org.kp.m.arrivalnotification.usecase

import android.content.SharedPreferences

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ArrivalToggleStatusNotifier : ArrivalDetectionStream {

    /**
     * A PublishSubject replays nothing, so subscribers see only values published after they
     * subscribe.
     */
    private val statusSubject = PublishSubject.create<Boolean>()
    var sharedPreferences: SharedPreferences? = null

    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        when (key) {
            "org.kp.m.arrivalnotifications.toggle.status" -> publish(preferences.getBoolean("org.kp.m.arrivalnotifications.toggle.status", false))
        }
    }

    fun build(sharedPreferences: SharedPreferences): ArrivalDetectionStream {
        this.sharedPreferences = sharedPreferences
        return this
    }

    override fun observe(): Observable<Boolean> = statusSubject

    override fun publish(enabled: Boolean) {
        statusSubject.onNext(enabled)
    }

    override fun start() {
        checkNotNull(sharedPreferences) { "you should call OnPremEventObserverNotifier.build() before calling start()" }
        sharedPreferences?.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun stop() {
        sharedPreferences?.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }
}
