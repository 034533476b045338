/*
 * Handles messaging web screens by rewriting each deep link before passing it to the default
 * handler, and by keeping the messaging mode in the argument bundle. onEpicHttpRequest calls
 * toH2gDeepLink, which renames the remoteOrgId query key to h2g_org_id through
 * replaceQueryParameter and rebuilds the link with the deep link component.
 */
package com.brivitra.patientengagement.messaging

import android.net.Uri
import android.os.Bundle

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.DeepLinkComponent
import com.brivitra.patientengagement.core.deeplink.DeepLink
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebFragmentDefaultHandler
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment

import java.util.Locale

open class OutpatientConversationWebViewFragmentManager(var mode: MessagingMode? = null): MyChartWebFragmentDefaultHandler() {

    companion object {
        @JvmStatic protected val MODE_KEY: String = "KEY_MESSAGING_MODE"
    }

    internal fun replaceQueryParameter(url: Uri, keyToReplace: String, newKey: String): Uri {
        val builder = url.buildUpon()
        builder.clearQuery()
        for (name in url.queryParameterNames) {
            // Names are compared case-insensitively, so remoteOrgId=12&x=1 and REMOTEORGID=12&x=1
            // both become h2g_org_id=12&x=1, keeping each parameter's position.
            var key = if (name.lowercase(Locale.ROOT) == keyToReplace.lowercase(Locale.ROOT)) {
                newKey
            } else {
                name
            }
            // Each name appears once in queryParameterNames and getQueryParameter returns its
            // first value, so a repeated key is written once.
            builder.appendQueryParameter(key, url.getQueryParameter(name))
        }
        return builder.build()
    }

    internal fun toH2gDeepLink(deepLink: DeepLink): DeepLink {
        // Without a deep link component the link is passed on unchanged.
        val componentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponent::class.java) ?: return deepLink
        val url = Uri.parse(deepLink.url)
        url ?: return deepLink


        return componentAPI.constructDeepLinkFromUri(replaceQueryParameter(url, "remoteOrgId", "h2g_org_id"))
    }

    override fun launchesH2GContextLocally(): Boolean {
        return true
    }

    override fun supportsH2GLaunchContext(): Boolean {
        return true
    }

    override fun onEpicHttpRequest(
        fragment: MyChartWebViewFragment,
        deepLink: DeepLink,
        orgInfo: PEOrganizationInfo?
    ) {
        val h2gDeepLink = toH2gDeepLink(deepLink)
        super.onEpicHttpRequest(fragment, h2gDeepLink, orgInfo)
    }

    init {
        getArgs().putParcelable(MODE_KEY, mode)
    }

    override fun setArgs(args: Bundle?) {
        // The parent restores its own arguments first; a bundle without a mode keeps the current
        // one.
        super.setArgs(args)
        mode = args?.getParcelable(MODE_KEY) ?: mode
    }
}
