/*
 * Keeps one process-wide Dagger MainComponent and builds it from the SDK configuration. initialize
 * stores explicit values and builds at once, while getComponent builds lazily on first use. When
 * no values were stored, initComponent copies them from SessionController if its requirements
 * check passes. A still-missing lateinit value becomes an MDKDeveloperRequest, and each build
 * replaces the previous component.
 */
package org.kp.mdk.kpconsumerauth.di

import android.annotation.SuppressLint
import android.content.Context

import androidx.fragment.app.FragmentActivity

import org.kp.mdk.kpconsumerauth.controller.ChangePassword
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.UpdateUserIdController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.util.DynatraceEvents
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest

/**
 * The object holds a Context and an activity in static fields.
 */
@SuppressLint("StaticFieldLeak")
object DaggerWrapper {

    private lateinit var context: Context
    internal lateinit var component: MainComponent
    private lateinit var envConfig: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    private lateinit var oauthClientInfo: OAuthClientInfo
    private var eventHandler: EventHandler? = null
    private var optionalBusinessError: Array<OptionalBusinessError>? = null
    private var activity: FragmentActivity? = null

    var changePassword: ChangePassword? = null
    var updateUserIdController: UpdateUserIdController? = null

    /**
     * Builds only if no component was ever assigned, so a later call with a different context
     * still gets the cached component.
     */
    fun getComponent(context: Context): MainComponent {
        if (!::component.isInitialized) {
            DaggerWrapper.initComponent(context)
        }
        return component
    }

    /**
     * Calling this again overwrites every stored value and rebuilds the component.
     */
    fun initialize(
        ctx: Context, eConfig: EnvironmentConfig, cInfo: ClientInfo,
        oAuthClientInfo: OAuthClientInfo, evHandler: EventHandler? = null,
        optBizErrors: Array<OptionalBusinessError>?
    ) {
        context = ctx
        envConfig = eConfig
        clientInfo = cInfo
        oauthClientInfo = oAuthClientInfo
        eventHandler = evHandler
        optionalBusinessError = optBizErrors
        initComponent(ctx)
    }

    internal fun isInitialized(): Boolean
    {
        // Checks only envConfig and clientInfo; oauthClientInfo and the context field are not
        // checked.
        return ::envConfig.isInitialized && ::clientInfo.isInitialized
    }

    private fun initComponent(context: Context) {
        try {
            // eventHandler and optionalBusinessError are copied only while still null, so values
            // passed to initialize take precedence.
            if (!isInitialized() && SessionController.daggerInitRequirementsValid()) {
                envConfig = SessionController.mEnvironmentConfig
                clientInfo = SessionController.mClientInfo
                oauthClientInfo = SessionController.mOAuthClientInfo
                if (eventHandler == null) {
                    eventHandler = SessionController.mEventHandler
                }
                if (optionalBusinessError == null) {
                    optionalBusinessError = SessionController.optionalBizErrors
                }
            }
            // The module gets the context argument, not the stored field, so the getComponent path
            // works even before initialize.
            component = DaggerMainComponent.builder().coreModule(
                CoreModule(
                    context, envConfig, clientInfo, oauthClientInfo, eventHandler,
                    optionalBusinessError
                )
            ).build()
            // Providing DynaTraceUtil here starts Dynatrace on the first build, before the
            // finished event is reported.
            component.getDynaTraceUtil().reportEvent(DynatraceEvents.daggerWrapperInitializationFinished)
        } catch (y: UninitializedPropertyAccessException) {
            throw MDKDeveloperRequest()
        }
    }
}
