/*
 * Holds an optional internal deep link and answers the WebView's H2G launch questions from the
 * link's feature identifier. init discards non-internal links and stores the URL in args under
 * DEEPLINK_URL_KEY, and setArgs rebuilds the link from that bundle entry. Identifiers in
 * nonH2GActivities refuse an H2G launch, and those in localH2GActivities launch locally. An absent
 * link or an unknown identifier falls back to the defaults.
 */
package epic.mychart.android.library.general

import android.os.Bundle
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler

/**
 * A WebFragmentManager implementation for deep links that decides whether launching into the native H2G context
 * from within a WebView is supported.
 */
internal class DeepLinkWebFragmentManager(private var deepLink: DeepLink?): MyChartWebFragmentDefaultHandler() {

    constructor(deepLinkUrl: String?): this(DeepLink(deepLinkUrl))

    // deepLink might be invalid, or not present at all
    constructor(): this ("")

    private val nonH2GActivities: List<MyChartActivityIdentifiers> = listOf(
            MyChartActivityIdentifiers.ACCOUNT_DEACTIVATION,
            MyChartActivityIdentifiers.COMMUNICATION_PREFERENCES,
            MyChartActivityIdentifiers.CLAIMS,
            MyChartActivityIdentifiers.DOCUMENT_HUB,
            MyChartActivityIdentifiers.INSURANCE_COVERAGE_DETAILS,
            MyChartActivityIdentifiers.SHARING_HUB,
            MyChartActivityIdentifiers.VIDEO_VISIT_PARTICIPANTS)

    private val localH2GActivities: List<MyChartActivityIdentifiers> = listOf(
            MyChartActivityIdentifiers.IMPLANTS)

    init {
        // A non-internal link is dropped, so a null URL is put into args.
        if (deepLink != null && !deepLink!!.isInternalLink()) {
            deepLink = null
        }
        args.putString(DEEPLINK_URL_KEY, deepLink?.url)
    }

    /**
     * Example: IMPLANTS gives true and CLAIMS gives false; with no link or an unrecognized
     * identifier, the superclass decides.
     */
    override fun launchesH2GContextLocally(): Boolean {
        deepLink?.let {
            val identifier = MyChartActivityIdentifiers.fromIdentifier(it.featureString)
            identifier?.let {
                return localH2GActivities.contains(identifier)
            }
        }
        return super.launchesH2GContextLocally()
    }

    override fun setArgs(bundle: Bundle?) {
        super.setArgs(bundle)
        // A stored URL replaces the current link; when the key is absent, the current link is
        // kept.
        bundle?.getString(DEEPLINK_URL_KEY)?.also {
            deepLink = DeepLink(it)
        }
    }

    /**
     * Example: CLAIMS gives false and IMPLANTS gives true; with no link or an unrecognized
     * identifier, the answer is true.
     */
    override fun supportsH2GLaunchContext(): Boolean {
        deepLink?.let {
            val identifier = MyChartActivityIdentifiers.fromIdentifier(it.featureString)
            identifier?.let {
                return !nonH2GActivities.contains(identifier)
            }
        }
        return true
    }

    companion object {
        private val DEEPLINK_URL_KEY = "KEY_DEEPLINK_URL"
    }
}
