/*
 * Drives a COVID-19 status view shown before full login: it logs in with a restricted access
 * token, checks that the resulting patient context may see prelogin status, and then observes the
 * status from the view model. Every step reports through setLoadingStatus, which stores the state
 * and notifies the change listener, so the listener is called during construction as well. A load
 * starts from init, from reset, or from setChangeListener after a failure, and a revoked token
 * blocks the retry from setChangeListener. onChanged feeds each value emitted by the observed
 * LiveData into setCovidStatus.
 */
package com.brivitra.patientengagement.infectioncontrol.models

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentAccessResult
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.CovidStatusComponent
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.model.LiveModel
import com.brivitra.patientengagement.core.session.IPETheme
import com.brivitra.patientengagement.core.session.PatientContext
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.infectioncontrol.R

import java.lang.ref.WeakReference

internal class PreloginCovidStatusModel(context: Context,
    private var lifecycleOwner: LifecycleOwner,
    private var covidStatusViewModel: CovidStatusViewModel,
    private var phonebookEntry: IAuthenticationComponentAPI.PhonebookEntry,
    private var theme: IPETheme,
    private var changeListener: ChangeListener) : LiveModel(), Observer<CovidStatus?> {

    /**
     * Held weakly so the model does not keep the Context alive; once it is collected, the
     * lost-access message becomes null and the login call receives a null context.
     */
    private val contextRef = WeakReference(context)

    var patientContext: PatientContext? = null
        private set
    var covidStatus: CovidStatus? = null
        private set
    var errorMessage: String? = null
        private set
    private var loadingStatus: LoadingStatus = LoadingStatus.UNSPECIFIED
    /**
     * Kept so loadCovidStatus registers this observer only once, and later loads ask the view
     * model to refresh instead.
     */
    private var statusLiveData: LiveData<CovidStatus>? = null
    /**
     * Set when the login worked but the context lacked prelogin access and the token was removed;
     * reset does not clear it.
     */
    private var accessRevoked = false

    init {
        requestCovidStatusAccess()
    }

    override fun getLoadingStatus(): LoadingStatus {
        return loadingStatus
    }

    internal fun setLoadingStatus(loadingStatus: LoadingStatus) {
        this.loadingStatus = loadingStatus
        changeListener.onStatusChanged()
    }

    /**
     * A null value reports FAILURE but leaves any previously loaded status in place.
     */
    internal fun setCovidStatus(covidStatus: CovidStatus?) {
        var status = LoadingStatus.FAILURE
        if (covidStatus != null) {
            this.covidStatus = covidStatus
            status = LoadingStatus.SUCCESS
        }

        setLoadingStatus(status)
    }

    fun setChangeListener(changeListener: ChangeListener) {
        this.changeListener = changeListener

        // Retries only after a failure, so a new listener attached during LOADING or SUCCESS gets
        // no immediate callback.
        if (loadingStatus == LoadingStatus.FAILURE){
            // don't re-create a patient context if we've lost the ability to get one.
            if (!accessRevoked) {
                requestCovidStatusAccess()
            }
        }
    }

    /**
     * Whether a status has been loaded and the user of the patient context has timed out.
     */
    fun isUserTimedOut(): Boolean {
        if (covidStatus == null){
            return false
        }

        val user = patientContext?.user
        return user != null && user.isTimeout
    }

    /**
     * Get a restricted access token from the auth component. If that token gives us COVID-19 status access,
     * then that covid status will be loaded.
     */
    private fun requestCovidStatusAccess() {
        // The LOADING notification goes out before the component lookup, so even an immediate
        // failure is seen as LOADING then FAILURE.
        setLoadingStatus(LoadingStatus.LOADING)

        val authComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
        val covidComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.InfectionControl, CovidStatusComponent::class.java)
        if (authComponent == null || covidComponent == null){
            setLoadingStatus(LoadingStatus.FAILURE)
            return
        }

        val callback: IAuthenticationComponentAPI.LoginCallback = object : IAuthenticationComponentAPI.LoginCallback {
            override fun onError(errorMessage: String?) {
                this@PreloginCovidStatusModel.errorMessage = errorMessage
                setLoadingStatus(LoadingStatus.FAILURE)
            }

            override fun onLogin(patientContext: PatientContext) {
                this@PreloginCovidStatusModel.patientContext = patientContext

                val basicAccess = covidComponent.hasAccessForPreloginCovidStatus(patientContext)

                if (basicAccess == ComponentAccessResult.ACCESS_ALLOWED){
                    loadCovidStatus()
                } else {
                    authComponent.removeRestrictedAccessTokenFromDeviceAndServer(IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, this@PreloginCovidStatusModel.patientContext)
                    errorMessage = contextRef.get()?.getString(R.string.wp_infection_control_prelogin_covid_lost_access)
                    // Set before the FAILURE notification so a listener that calls
                    // setChangeListener from onStatusChanged does not start another login.
                    accessRevoked = true
                    setLoadingStatus(LoadingStatus.FAILURE)
                }
            }
        }
        authComponent.loginWithRestrictedAccessToken(contextRef.get(), IAuthenticationComponentAPI.RestrictedAccessTokenType.PreloginCovidStatus, phonebookEntry, theme, callback)
    }

    fun reset(){
        // Clearing the cached status forces loadCovidStatus to fetch again instead of reporting
        // the old status as SUCCESS; errorMessage and accessRevoked are left as they were.
        covidStatus = null
        patientContext = null
        requestCovidStatusAccess()
    }

    private fun loadCovidStatus(){
        // A non-null guard result is treated as a missing patient context.
        val guardResultPatientContext = ConditionGuard.guard(patientContext != null)
        if (guardResultPatientContext != null) {
            setLoadingStatus(LoadingStatus.FAILURE)
            return
        }

        val patient = patientContext!!
        val covidStatus = this.covidStatus

        if (covidStatus == null){
            if (statusLiveData != null) {
                covidStatusViewModel.refreshCovidStatus(patient)
            } else {
                this.statusLiveData = covidStatusViewModel.getCovidStatus(patient)
                this.statusLiveData!!.observe(lifecycleOwner, this)
            }
        } else {
            // A status already held is reported again without a new fetch.
            setLoadingStatus(LoadingStatus.SUCCESS)
        }
    }

    override fun onChanged(covidStatus: CovidStatus?) {
        setCovidStatus(covidStatus)
    }

    interface ChangeListener {
        fun onStatusChanged()
    }
}
