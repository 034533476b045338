/*
 * Fetches terms-and-conditions content on an IO coroutine through a repository taken from the
 * dependency component, then parses the JSON on the main thread and exposes the text, errors and a
 * loading flag as LiveData. environmentConfig and clientInfo are lateinit and are read when the
 * request is built, so both must be set before getTermsAndConditions is called. The parsed version
 * is kept so getTNCVersion can return it, with a default when none has been stored.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.TermsAndConditionsResponse
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AEMRepository
import org.kp.mdk.kpconsumerauth.request.TermsAndConditionsRequest
import org.kp.mdk.kpconsumerauth.util.Event

class TNCViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {
    lateinit var environmentConfig: EnvironmentConfig
    lateinit var clientInfo: ClientInfo

    internal var termsAndConditionsVersion: String? = null

    private val termsAndConditionsLiveData: MutableLiveData<String> = MutableLiveData()
    private val errorMessageLiveData: MutableLiveData<Event<AuthError>> = MutableLiveData()
    private val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val termsAndConditions: LiveData<String>
        get() = termsAndConditionsLiveData
    val errorMessage: LiveData<Event<AuthError>>
        get() = errorMessageLiveData
    val isLoading: LiveData<Boolean>
        get() = isLoadingLiveData

    /**
     * Resolved through the component on each access rather than held in a field.
     */
    private val repository: AEMRepository
        get() = DaggerWrapper.getComponent(mApplication).getAEMRepository()

    fun getTermsAndConditions() {
        // Set synchronously before the coroutine starts; the success and failure branches below
        // each set it back to false.
        isLoadingLiveData.value = true
        CoroutineScope(Dispatchers.IO).launch {
            /* Dynatrace sw monitoring start */
            val dynatraceInfo = DaggerWrapper.getComponent(mApplication.applicationContext)
                .getLibUtil().getTagAndTiming(mApplication.applicationContext)

            // The first element of the timing pair goes into the request, and the second is passed
            // to getContent beside it.
            val result =
                repository.getContent(
                    TermsAndConditionsRequest().get(
                        environmentConfig,
                        clientInfo,
                        dynatraceInfo.first
                    ), dynatraceInfo.second
                )
            /* Dynatrace sw monitoring end */

            CoroutineScope(Dispatchers.Main).launch {
                result?.map {
                    try {
                        // A malformed body throws JsonSyntaxException, which is caught below and
                        // reported as a generic system error.
                        val response = Gson().fromJson(it, TermsAndConditionsResponse::class.java)

                        termsAndConditionsLiveData.postValue(response.mobileTnC)
                        // Stored so that later getTNCVersion calls return the version from the
                        // latest parsed response.
                        termsAndConditionsVersion = response.mobileTermsVersion
                    } catch (e: JsonSyntaxException) {
                        errorMessageLiveData.postValue(Event(getSystemError()))
                    }
                    isLoadingLiveData.value = false
                }?.mapFailure {
                    isLoadingLiveData.value = false
                    // The AuthError carried by the failed result is passed to observers unchanged,
                    // wrapped in an Event.
                    errorMessageLiveData.postValue(Event(it))
                }
            }
        }
    }

    private fun getSystemError(): AuthError {
        return DaggerWrapper.getComponent(mApplication.applicationContext)
            .getNativeAuthErrorBuilder()
            .generateGenericSystemError()
    }

    internal fun getTNCVersion(): String {
        // Null and empty both fall back to DEFAULT_VERSION, so a response without a version yields
        // "1.76"; the !! is reached only after the check has confirmed a non-empty value.
        return if (termsAndConditionsVersion.isNullOrEmpty()) DEFAULT_VERSION else termsAndConditionsVersion!!
    }
}

private const val DEFAULT_VERSION = "1.76"
