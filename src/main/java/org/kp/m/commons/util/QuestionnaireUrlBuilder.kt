package org.kp.m.commons.util

import android.net.Uri
import androidx.annotation.VisibleForTesting
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.domain.isKpBlank
import java.net.URL
import java.net.URLDecoder

class QuestionnaireUrlBuilder(private val sessionManager: SessionManager,
                              private val buildConfiguration: BuildConfiguration) {


    companion object {
        const val DETAIL_PATH = "/secure/medical-record/questionnaires/detail.mobile.html"
        const val CALLBACK = "callback"
        const val CALLBACK_VALUE: String = "/exittomobilenative"
    }

    private val defaultQueryParams = listOf(Pair("link", "1"), Pair("mobile", "1"), Pair(CALLBACK, CALLBACK_VALUE))

    /**
     * Builds the url for a questionnaire detail page.
     * The given query is appended to the base url as is; a callback parameter in it is set to [CALLBACK_VALUE].
     * Example final url: https://given-domain/secure/medical-record/questionnaires/detail.mobile.html?OtherQueryOptions
     */
    fun buildUrl(query: String): String {
        val baseUrl = getBaseUrl()
        // The query is joined as raw text, so it must begin with "?" to be read as a query rather
        // than extending the path.
        val uriBuilder = Uri.parse("$baseUrl$query").buildUpon()
        // Case-insensitive substring match, so "callback" inside another name or value also
        // triggers the rebuild of the whole query.
        return if (query.contains(CALLBACK, true)) {
            toDecodedUrl(rewriteCallbackParam(baseUrl, uriBuilder))
        } else toDecodedUrl(uriBuilder)
    }

    /**
     * Builds the url for a questionnaire detail page.
     * @param queryParams Query parameter and value for desired action. Exit and Links query options are provided automatically
     * @param relId rel id from which to pull kphcid or null
     * @return String url
     * Example final url: https://given-domain/secure/medical-record/questionnaires/detail.mobile.html?link=1&mobile=1&callback=/exittomobilenative&token=value&results=done&kphcid=123
     */
    fun buildUrl(queryParams: List<Pair<String, String>>, relId: String?): String {
        val uriBuilder =  Uri.parse(getBaseUrl()).buildUpon()

        appendQueryParams(queryParams, relId, uriBuilder)

        return toDecodedUrl(uriBuilder)
    }

    @VisibleForTesting
    fun appendQueryParams(queryParams: List<Pair<String, String>>, relId: String?, uriBuilder: Uri.Builder) {
        val params = mutableListOf<Pair<String, String>>()
        // Defaults come first and the caller's pairs follow. appendQueryParameter adds rather than
        // replaces, so a caller's "callback" appears twice.
        params.addAll(defaultQueryParams)
        params.addAll(queryParams)

        val kphcid = resolveKphcid(relId)
        // kphcid is always the last parameter.
        params.add(Pair("kphcid", kphcid))
        params.forEach { uriBuilder.appendQueryParameter(it.first, Uri.encode(it.second, "/:")) }
    }

    @VisibleForTesting
    fun getBaseUrl(): String {
        return buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + DETAIL_PATH
    }

    @VisibleForTesting
    fun toDecodedUrl(builder: Uri.Builder): String {
        val uri = builder.build().toString()
        // Uri.Builder percent-encodes values (the "/" in CALLBACK_VALUE becomes %2F), and decoding
        // restores them. URL() throws MalformedURLException if the decoded text is not a valid
        // URL.
        return URL(URLDecoder.decode(uri, "UTF-8")).toString()
    }

    private fun resolveKphcid(relId: String?): String {
        var proxy = if (relId != null) sessionManager.userSession.getProxyByRelId(relId) else
        sessionManager.userSession.selfProxy

        // A blank descriptor on the chosen proxy falls back to the self proxy's descriptor.
        return if (proxy.deploymentDescriptor.isKpBlank())
            sessionManager.userSession.selfProxy.deploymentDescriptor
        else
            proxy.deploymentDescriptor
    }

    @VisibleForTesting
    fun rewriteCallbackParam(baseUrl: String, uriBuilder: Uri.Builder): Uri.Builder {
        val uri: Uri = uriBuilder.build()
        // Rebuilt from the bare base url, so only the parsed query parameters carry over.
        val builder = Uri.parse(baseUrl).buildUpon()
        // Each name is kept once, with only its first value. Any name equal to "callback" in any
        // case gets CALLBACK_VALUE.
        uri.queryParameterNames.forEach {
            if (CALLBACK.equals(it, true))
                builder.appendQueryParameter(it, CALLBACK_VALUE)
            else
                builder.appendQueryParameter(it, Uri.encode(uri.getQueryParameter(it), "/:"))
        }
        return builder
    }
}
