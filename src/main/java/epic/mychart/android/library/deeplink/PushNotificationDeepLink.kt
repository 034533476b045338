/*
 * Builds a deep link from an incoming push message and later fills it in from the push
 * notification details service. buildFromPushMessage parses the payload and puts a
 * PushNotificationDeepLink with no listener into the link's params as its data loader, along with
 * the option to retrieve extra data from the server. When getData runs, it fetches the details (or
 * a local debug answer), stores the PushNotification, and then either hands a modified link to the
 * listener or reports true or false through the callback. modify reads that stored response, so it
 * yields the details URL only after a successful fetch and an empty URL otherwise.
 */
package epic.mychart.android.library.deeplink

import android.os.Handler
import android.os.Looper
import com.brivitra.patientengagement.core.deeplink.DeepLink
import com.brivitra.patientengagement.core.deeplink.DeepLinkContext
import com.brivitra.patientengagement.core.deeplink.DeepLinkDataProvider
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import com.brivitra.patientengagement.core.webservice.WebServiceException
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType
import com.google.firebase.messaging.RemoteMessage
import epic.mychart.android.library.api.classes.WPAPIUserManager
import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus
import epic.mychart.android.library.general.AuthenticateResponse
import epic.mychart.android.library.general.DeepLink as MyChartDeepLink
import epic.mychart.android.library.pushnotifications.CustomFcmListenerService
import epic.mychart.android.library.pushnotifications.NotificationActivity
import epic.mychart.android.library.pushnotifications.PushNotification
import epic.mychart.android.library.pushnotifications.PushNotificationRequests
import epic.mychart.android.library.pushnotifications.PushNotificationResponse
import epic.mychart.android.library.utilities.NotificationUtil
import epic.mychart.android.library.utilities.SessionUtil
import epic.mychart.android.library.utilities.TextHelper
import java.io.Serializable
import org.json.JSONObject

/*
The purpose of this class is to 1) retrieve/parse push notification details from an API call, and
2) on completion of the push notification details API call, to respond with a complete DeepLink object
to its listener.
 */

class PushNotificationDeepLink(private val pushNotificationId: String, private val debugInfo: DebugInfo?, @Transient var listener: ResponseCallback?) :
    Serializable, DeepLinkDataProvider {

    interface ResponseCallback : Serializable {
        fun onResponse(response: PushNotification?, deepLink: DeepLink)
    }

    /**
     * Null until a successful fetch in getData sets it; modify reads it.
     */
    private var response: PushNotification? = null
    /**
     * Being lazy, the feature check first runs on the first getData call.
     */
    private val isPushEnabled by lazy {
        SessionUtil.hasFeature2019(AuthenticateResponse.Available2019Features.PushNotificationDeepLink)
    }

    override fun getData(deepLink: DeepLink, callBack: (Any?) -> Any?) {
        // When the id is empty or the feature is off, no request is made and the failure path runs
        // at once.
        if (!TextHelper.isEmpty(pushNotificationId) && isPushEnabled) {
            fetchPushDetails(pushNotificationId, debugInfo,
                onSuccess = { pushNotificationResponse ->
                    response = pushNotificationResponse?.pushNotification
                    listener?.let {
                        // With a listener, the listener gets the modified link and callBack is
                        // skipped, since the let block yields a non-null Unit; with no listener,
                        // callBack(true) is called instead.
                        it.onResponse(response, MyChartDeepLink.fromContext(modify(deepLink)))
                        listener = null
                    } ?: callBack(true)
                },
                onFailure = {
                    listener?.let {
                        // On failure the listener gets the unmodified link, and callBack(false)
                        // runs whether or not a listener existed.
                        it.onResponse(null, deepLink)
                        listener = null
                    }
                    callBack(false)
                }
            )
        } else {
            listener?.let {
                it.onResponse(null, deepLink)
                listener = null
            }
            callBack(false)
        }
    }

    override fun modify(deepLink: DeepLink): DeepLink {
        // Example: a response with deepLinkUrl "x" gives a copy with URL "x"; no response, or an
        // empty URL, gives a copy with URL "".
        val modifiedDeepLink = if (response != null && !TextHelper.isEmpty(response!!.deepLinkUrl)) {
            deepLink.copyWithNewUrl(response!!.deepLinkUrl)
        }
        else {
            deepLink.copyWithNewUrl("")
        }

        if (response != null && !TextHelper.isEmpty(response!!._focusWpr)) {
            // The focus WPR is written into the params of the link passed in.
            deepLink.params[DeepLinkParam.WprId] = response!!._focusWpr
        }

        // Dropping this option and the loader keeps the returned link from asking for server data
        // again.
        modifiedDeepLink.launchOptions.remove(DeepLinkOption.RetrieveExtraDataFromServer)
        modifiedDeepLink.params.remove(DeepLinkParam.DataLoader)

        return modifiedDeepLink
    }

    companion object {
        /**
         * Any exception returns null, for example a missing payload, since JSONObject("") throws,
         * or a payload without the required keys.
         */
        internal fun buildFromPushMessage(remoteMessage: RemoteMessage): MyChartDeepLink? {
            try {
                val payload = remoteMessage.data?.get("payload")

                // Get and check keys once at the beginning of the process
                val payloadJson = JSONObject(payload ?: "")
                // getString throws when a key is absent, so a missing customerID or notificationID
                // ends in the catch.
                val customerId = payloadJson.getString("customerID") ?: throw Exception()
                val notifId = payloadJson.getString("notificationID") ?: throw Exception()

                val orgId = NotificationActivity.resolveOrgId(CustomFcmListenerService.getOrgId(customerId))

                val debugInfo = NotificationUtil.parseDebugDeepLink(payloadJson)

                // The loader has no listener here, so its getData answers through the callback
                // instead.
                val params = mutableMapOf<DeepLinkParam, Any>(
                    DeepLinkParam.Context to DeepLinkContext.PushNotification.withId(notifId),
                    DeepLinkParam.DataLoader to PushNotificationDeepLink(notifId, debugInfo, null),
                    DeepLinkParam.AlertProvider to WrongOrgAlert(orgId),
                    DeepLinkParam.OrgId to orgId)
                val launchOptions = mutableSetOf(
                    DeepLinkOption.PreventSwitchOrgsOnLoginPage,
                    DeepLinkOption.RetrieveExtraDataFromServer,
                    DeepLinkOption.ShowAlertForMismatchedOrg,
                    DeepLinkOption.ExternalDeepLink)

                // SwitchPersonContext is added for every status except NOT_AUTHENTICATED.
                if (WPAPIUserManager.getAuthenticationStatus() != WPAPIAuthenticationStatus.NOT_AUTHENTICATED) {
                    launchOptions.add(DeepLinkOption.SwitchPersonContext)
                }

                // The URL starts empty; modify later supplies the one from the details response.
                return MyChartDeepLink("", params, launchOptions)
            } catch (e: Exception) {
                return null
            }
        }

        /**
         * Either posts a local debug result to the main looper after 100 ms, or runs the factory's
         * details request with the two callbacks as its listeners.
         */
        fun fetchPushDetails(pushNotificationId: String?, debugInfo: DebugInfo?, onSuccess: (PushNotificationResponse?) -> Unit, onFailure: (WebServiceException) -> Unit) {
            debugInfo?.let {
                // A debugInfo with an empty deepLinkUrl still falls through to the real request.
                if (!TextHelper.isEmpty(debugInfo.deepLinkUrl)) {
                    // Debug payloads answer locally instead of calling the details service
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (debugInfo.shouldFailDetailsService) {
                            onFailure(WebServiceException(WebServiceExceptionType.WebUnknownError, this::class.simpleName))
                        } else {
                            val response = PushNotification()
                            response.pushNotificationId = pushNotificationId
                            response._deepLinkUrl = debugInfo.deepLinkUrl
                            // Falls back to the current account id when the debug focusWPR is
                            // empty.
                            response._focusWpr = if (!TextHelper.isEmpty(debugInfo.focusWPR)) debugInfo.focusWPR else SessionUtil.getAccountId()

                            onSuccess(PushNotificationResponse(response))
                        }
                    }, 100)
                    // Returning here skips the real details request.
                    return
                }
            }
            val details = PushNotificationRequests.getFactory().createDetailsRequest(SessionUtil.getUserContext(), pushNotificationId)
            // The completion result is cast to PushNotificationResponse? before onSuccess receives
            // it.
            details.setCompleteListener { onSuccess(it as PushNotificationResponse?) }
                .setErrorListener { error -> onFailure(error) }.run()
        }
    }

    /**
     * Serializable so that it can travel inside the serializable loader that holds it.
     */
    class DebugInfo (internal var deepLinkUrl: String, internal var focusWPR: String, internal var shouldFailDetailsService: Boolean) : Serializable
}
