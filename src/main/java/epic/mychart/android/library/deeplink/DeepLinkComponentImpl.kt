package epic.mychart.android.library.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.brivitra.patientengagement.core.component.DeepLinkComponent
import com.brivitra.patientengagement.core.deeplink.DeepLink
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam
import epic.mychart.android.library.R
import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult
import epic.mychart.android.library.dialogs.DialogHelper
import epic.mychart.android.library.general.DeepLinkHandler
import epic.mychart.android.library.pushnotifications.PendingNotificationOrg
import epic.mychart.android.library.utilities.TextHelper
import java.util.EnumMap
import java.util.HashSet

/**
 * Adapts the generic DeepLinkComponent interface and delegates to DeepLinkHandler.
 */
class DeepLinkComponentImpl : DeepLinkComponent {

    /**
     * Passes encodeParams as true to buildUrlWithEncoding; use the three-argument overload to turn
     * encoding off.
     */
    override fun constructEpicHttpDeepLink(feature: DeepLinkFeatureIdentifier, queryParams: HashMap<String, String>?): DeepLink {
        return constructEpicHttpDeepLink(feature, queryParams, true)
    }

    /**
     * Returns the library's own DeepLink class wrapping the built string; a null queryParams is
     * handed through unchanged.
     */
    override fun constructEpicHttpDeepLink(feature: DeepLinkFeatureIdentifier, queryParams: HashMap<String, String>?, encodeParams: Boolean): DeepLink {
        val deepLinkString = DeepLinkHandler.buildUrlWithEncoding("epichttp://", feature, queryParams, encodeParams)
        return epic.mychart.android.library.general.DeepLink(deepLinkString)
    }

    override fun execute(context: Context, deepLink: String?): Boolean {
        val emptyParams = EnumMap<DeepLinkParam, Any>(DeepLinkParam::class.java)
        val emptyOptions = HashSet<DeepLinkOption>()
        return executeDeepLink(context, deepLink, emptyParams, emptyOptions, null, null)
    }

    /**
     * Not an override: a convenience for callers that have launch options but no params.
     */
    fun execute(context: Context, deepLink: String?, options: Set<DeepLinkOption>): Boolean {
        val emptyParams = EnumMap<DeepLinkParam, Any>(DeepLinkParam::class.java)
        return executeDeepLink(context, deepLink, emptyParams, options, null, null)
    }

    override fun execute(context: Context, deepLink: String?, params: Map<DeepLinkParam, Any>): Boolean {
        val emptyOptions = HashSet<DeepLinkOption>()
        return executeDeepLink(context, deepLink, params, emptyOptions, null, null)
    }

    override fun execute(context: Context, deepLink: String?, params: Map<DeepLinkParam, Any>, options: Set<DeepLinkOption>): Boolean {
        return executeDeepLink(context, deepLink, params, options, null, null)
    }

    /**
     * Only this overload forwards a request code and fragment. A null deepLink still reaches the
     * handler, with a null url and empty params and options.
     */
    override fun execute(context: Context, deepLink: DeepLink?, requestCode: Int, fragment: Fragment?): Boolean {
        val link = deepLink?.url
        val params = deepLink?.params ?: EnumMap<DeepLinkParam, Any>(DeepLinkParam::class.java)
        val options = deepLink?.launchOptions ?: HashSet<DeepLinkOption>()
        return executeDeepLink(context, link, params, options, requestCode, fragment)
    }

    override fun execute(context: Context, deepLink: DeepLink?): Boolean {
        val link = deepLink?.url
        val params = deepLink?.params ?: EnumMap<DeepLinkParam, Any>(DeepLinkParam::class.java)
        val options = deepLink?.launchOptions ?: HashSet<DeepLinkOption>()
        return executeDeepLink(context, link, params, options, null, null)
    }

    override fun makeIntentForActivity(deepLink: String, context: Context): Intent? {
        return DeepLinkHandler.createIntentForUrl(deepLink, context)
    }

    /**
     * Executes the deep link and shows an alert with the error message if it does not succeed.
     */
    private fun executeDeepLink(context: Context, deepLink: String?, params: Map<DeepLinkParam, Any>, options: Set<DeepLinkOption>, requestCode: Int?, fragment: Fragment?): Boolean {
        val result = DeepLinkHandler.executeUrlForResult(context, deepLink, params, options, requestCode, fragment)
        // Any result other than ExecuteSuccess counts as failure. An alert appears only when that
        // result yields a non-empty message, so a failure without a message returns false without
        // any alert.
        if (result != WPAPIDeepLinkExecuteResult.ExecuteSuccess) {
            val errorMessage = result.getErrorMessage(context)
            if (!TextHelper.isEmpty(errorMessage)) {
                DialogHelper.showAlert(context, context.getString(R.string.wp_generic_failure_title), errorMessage)
            }
        }
        return (result == WPAPIDeepLinkExecuteResult.ExecuteSuccess)
    }

    /**
     * Wraps the Uri's full string form; no parsing happens here.
     */
    override fun constructDeepLinkFromUri(uri: Uri): DeepLink {
        return epic.mychart.android.library.general.DeepLink(uri.toString())
    }

    /**
     * Reads without clearing, so the same link is returned until clearDeepLinkPendedForLogin or
     * getAndClearDeepLinkPendedForLogin resets it.
     */
    override fun getDeepLinkPendedForLogin(): DeepLink? {
        return DeepLinkHandler.pendingDeepLink
    }

    override fun clearDeepLinkPendedForLogin() {
        DeepLinkHandler.pendingDeepLink = null
    }

    /**
     * Reads the PendingNotificationOrg singleton, the same store the mismatched-org alerts set
     * before logging out.
     */
    override fun getOrgIdCachePreLogin(): String {
        return PendingNotificationOrg.getInstance().orgId
    }

    override fun clearOrgIdCachePreLogin() {
        PendingNotificationOrg.getInstance().clearOrgId()
    }

    /**
     * For internal use. Gets and clears the deep link pended for login.
     */
    fun getAndClearDeepLinkPendedForLogin(): DeepLink? {
        // Reading and then nulling the shared field consumes the link once; a second call returns
        // null until a new link is pended.
        val pending = DeepLinkHandler.pendingDeepLink
        DeepLinkHandler.pendingDeepLink = null
        return pending
    }
}
