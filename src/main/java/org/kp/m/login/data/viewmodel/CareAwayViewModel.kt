/*
 * Loads the care-away-from-home sign-in content as soon as the view model is built and exposes it
 * through cafhContent. A Single wraps one content fetch, and its CareAwayCallback parses the
 * ContentResult back through parseCafhContent. The observer then posts either CareAwayFromHomeData
 * or false, or an empty string if the Single errors. The subscription is kept in the inherited
 * disposables.
 */
package org.kp.m.login.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.kp.m.commons.SessionManager
import org.kp.m.commons.content.AEMContentType
import org.kp.m.commons.content.ContentResult
import org.kp.m.commons.presenter.AEMContentDelegate
import org.kp.m.login.data.model.CareAwayFromHomeAemResponse
import org.kp.m.login.data.model.CareAwayFromHomeData
import org.kp.m.login.data.model.isValidResponse
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.DisposableViewModel

class CareAwayViewModel(
    private val aemContentDelegate: AEMContentDelegate,
    private val sessionManager: SessionManager,
    val logger: KaiserDeviceLog
) : DisposableViewModel() {

    private val cafhLiveData = MutableLiveData<Any>()
    val cafhContent: LiveData<Any>
        get() = cafhLiveData

    init {
        // Because the fetch starts here, cafhContent may already hold a value, or still be unset,
        // when a view first observes it.
        subscribeToCafhContent()
    }

    /**
     * Single.create runs the lambda on each subscription, so every subscriber triggers its own
     * fetch on the io scheduler.
     */
    fun createCafhObservable(): Single<Any> =
        Single.create(SingleOnSubscribe { emitter: SingleEmitter<Any> ->
            fetchCareAwayContent(emitter)
        }).subscribeOn(Schedulers.io())

    private fun fetchCareAwayContent(emitter: SingleEmitter<Any>) {
        aemContentDelegate.fetchAemContent(
            CareAwayCallback(this, emitter),
            AEMContentType.CARE_AWAY_FROM_HOME_SIGN_IN,
            sessionManager.getLoggedInUserRegion(),
            false,
            true
        )
    }

    fun subscribeToCafhContent() {
        // observeOn moves onSuccess and onError to the main thread, which setting LiveData.value
        // requires.
        createCafhObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<Any> {
                override fun onSuccess(t: Any) {
                    cafhLiveData.value = t
                }

                override fun onError(e: Throwable) {
                    // An empty string marks a failed content load
                    cafhLiveData.value = ""
                }

                override fun onSubscribe(d: Disposable) {
                    // Stored with the view model's other disposables so this subscription can be
                    // disposed along with them.
                    disposables.add(d)
                }
            })
    }

    /**
     * Returns null when there is no JSON, when the response fails CareAwayFromHomeValidation, or
     * when Gson throws JsonSyntaxException, which is logged.
     */
    fun parseCafhContent(results: ContentResult): CareAwayFromHomeData? {
        val jsonObject = results.jsonContent ?: return null
        return try {
            // The JSON is turned back into a string for Gson, and a response that fails
            // isValidResponse yields null rather than partial data.
            Gson().fromJson(
                jsonObject.toString(),
                CareAwayFromHomeAemResponse::class.java
            )?.takeIf { it.isValidResponse() }?.cafhData
        } catch (e: JsonSyntaxException) {
            logger.e(TAG, "Exception: ${e.message}")
            null
        }
    }

    companion object {
        private const val TAG = "Login:CareAwayViewModel"
    }
}
