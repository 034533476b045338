package com.brivitra.patientengagement.core.session

import android.content.Context
import android.net.Uri
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.mychartweb.MyChartLoginResponse
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.utilities.ConditionGuard
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.webservice.CompleteListener

/**
 * Manages the pending deep link URI and remote org-to-org switching.
 *
 */
abstract class DeepLinkManager {

    companion object {
        /**
         * Single process-wide slot: a later setJumpUri overwrites any URI not yet consumed, and
         * the value outlives any one screen or session.
         */
        private var pendingJumpUri: String? = null

        /**
         * Returns the pending launch Uri, if there is one, and clears it.
         *
         * @return Uri to jump to
         */
        @JvmStatic
        fun getAndClearLaunchUri(): Uri? {
            // Null, empty or whitespace-only values count as no URI; a whitespace-only value is
            // not cleared here, so hasLaunchUri keeps returning false for it.
            val jumpUri = if (!StringUtils2.isNullOrWhiteSpace(pendingJumpUri)) {
                val uri = Uri.parse(pendingJumpUri)
                pendingJumpUri = null
                uri
            } else {
                null
            }
            return jumpUri
        }

        /**
         * Used to determine if there is a pending launch URI
         *
         * @return Boolean value for if there is a URI to process
         */
        @JvmStatic
        fun hasLaunchUri(): Boolean {
            return !StringUtils2.isNullOrWhiteSpace(pendingJumpUri)
        }

        /**
         * Gets the token from the redirect URL.
         *
         * @param url The redirect URL to retrieve the token from.
         *
         * @return the token.
         */
        fun getTokenFromUrl(url: String): String? {
            // Returns null when the URL has no token query parameter.
            return Uri.parse(url).getQueryParameter("token")
        }

        /**
         * Sets the URI to link to
         *
         * @param deepLinkUrl deep linking url
         */
        @JvmStatic
        fun setJumpUri(deepLinkUrl: String) {
            val parsedUri = Uri.parse(deepLinkUrl)

            // The guard result is not used; the URI is stored either way.
            ConditionGuard.guard(parsedUri.host.equals("tokenlogin", ignoreCase = true))

            // Kept as the raw string; it is parsed again when getAndClearLaunchUri consumes it.
            pendingJumpUri = deepLinkUrl
        }

        /**
         * Triggers the remote org-to-org experience if the criteria for doing so is met.
         *
         * If the criteria is not met, the callback is told so and nothing else is done.
         *
         * @param context The context that the experience should be kicked off with.
         * @param mcResponse The MyChartLoginResponse instance holding the redirect URL and location ids.
         * @param myChartWebArgs The MyChartWebArgs instance with the mode and parameters.
         * @param callback Receives whether the switch was started.
         */
        @JvmStatic
        fun tryToJumpToRemoteOrg(context: Context, mcResponse: MyChartLoginResponse?,
                                 myChartWebArgs: MyChartWebArgs?,
                                 callback: OrgSwitchCallback) {
            // First check that we have the MyChartLoginResponse.
            if (mcResponse == null) {
                // The callback runs synchronously on this early exit, before any component lookup.
                callback.orgToOrgResult(false)
                return
            }

            // Next, let's pull in the components that we need.
            val myChartRefComponentAPI = ComponentRegistry.getComponentAPIProvider()
                    .get<IMyChartRefComponentAPI>(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
            // Fetched here only to check for presence and branding; the completion listener
            // fetches it again before logging out.
            val appComponent = ComponentRegistry.getComponentAPIProvider()
                    .get<ApplicationComponent>(ComponentAPIKey.Application, ApplicationComponent::class.java)

            // If the redirect URL has a token, grab it here.
            val token = getTokenFromUrl(mcResponse.redirectURL)

            // Define the necessary conditions for processing this workflow.
            val conditions: BooleanArray = booleanArrayOf(
                // MyChartWebArgs are needed.
                myChartWebArgs != null,

                // We must have the id/org reference component; it loads the phonebook entries.
                myChartRefComponentAPI != null,

                // We must have the application component; we need this for logging out the
                // original org session.
                appComponent != null,

                // Cannot be a branded app.
                appComponent?.isBrandedApp() != true,

                // The server has to support mobile token jump as well.
                mcResponse.doesSupportMobileTokenJump(),

                // The mode of the myChartWebArgs must be handleepichttp.
                myChartWebArgs?.mode == "handleepichttp",

                // There must be an epichttp parameter pointing home.
                myChartWebArgs?.parameters?.firstOrNull {
                    it.name == "epichttp" &&
                            it.value.startsWith("epichttp://home")
                } != null,

                // There must be a token.
                !StringUtils2.isNullOrWhiteSpace(token)
            )

            // If any of the conditions are false, don't continue.
            if (ConditionGuard.guard(*conditions) != null) {
                // Every condition is evaluated up front, so the nullable components are only
                // reached through safe calls; the workflow goes on only if all are true.
                callback.orgToOrgResult(false)
                return
            }

            // The checks above make this call always run. The result arrives asynchronously, so
            // the callback fires later, not before this method returns.
            myChartRefComponentAPI?.loadAllPhonebookEntries(context, object :
                CompleteListener<List<IAuthenticationComponentAPI.PhonebookEntry>?> {
                override fun onWebServiceComplete(result: List<IAuthenticationComponentAPI.PhonebookEntry>?) {
                    // Now that we have the phonebook entries loaded, find the one relating to the primary DXO id.
                    // If we can't, try the fallback.
                    val startingOrg =
                        result?.firstOrNull { it.dxoId == mcResponse.ceLocationId }
                            ?: result?.firstOrNull {
                                // The fallback id is only used when no entry matches ceLocationId;
                                // a null result list leaves startingOrg null.
                                it.dxoId == mcResponse.fallbackCELocationId
                            }

                    // Now we just have to get the app component and try to log out.
                    val appComponent = ComponentRegistry.getComponentAPIProvider().get<ApplicationComponent>(
                        ComponentAPIKey.Application, ApplicationComponent::class.java
                    )

                    // We still need the app component and the starting org.
                    if (ConditionGuard.guard(startingOrg != null, appComponent != null) != null) {
                        // Neither id matching a phonebook entry ends the switch here, before the
                        // current session is logged out.
                        callback.orgToOrgResult(false)
                        return
                    }

                    // We have the starting org to log out with; log out the current session
                    // using a silent log out.
                    appComponent?.logout(context, null, false)

                    // Queue a token login for the starting org.
                    setJumpUri("epichttp://tokenlogin?oauthtoken=$token&orgid=${startingOrg?.orgId}")
                    callback.orgToOrgResult(true)
                }
            })
        }
    }
}
