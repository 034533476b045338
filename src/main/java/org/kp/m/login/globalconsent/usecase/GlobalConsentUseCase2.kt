/*
 * Walks a member through an ordered list of consent prompts, one step per call.
 * processNavigationData must run first: it stores the prompt pairs, mismatched phone numbers and
 * navigation data, and derives the notifications destination through the inherited
 * processNotificationsData. Each navigateToNextPromptOrDashBoard call then advances a shared index
 * and turns the next pair into a full web URL, prompt type and title. Once the list is exhausted
 * it ends with a phone mismatch interrupt, the notifications destination or an empty result.
 */
package org.kp.m.login.globalconsent.usecase

import org.kp.m.commons.SessionManager
import org.kp.m.commons.config.UserFeatureConfig
import org.kp.m.configuration.BuildConfiguration
import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.exhaustive
import org.kp.m.core.textresource.TextResource
import org.kp.m.domain.isNotKpBlank
import org.kp.m.login.R
import org.kp.app.navigation.NavigationDestination
import org.kp.m.session.usecase.BaseLoginUseCaseImpl
import org.kp.m.session.usecase.NotificationsData
import org.kp.m.session.usecase.PromptType
import org.kp.mdk.log.KaiserDeviceLog

class GlobalConsentUseCase2(
    private val buildConfiguration: BuildConfiguration,
    sessionManager: SessionManager,
    commonsConfig: UserFeatureConfig,
    featureAccessManager: AccessLevelProvider,
    logger: KaiserDeviceLog
) : BaseLoginUseCaseImpl(
    sessionManager = sessionManager,
    commonsConfig = commonsConfig,
    featureAccessManager = featureAccessManager,
    logger = logger
),
    GlobalConsentUseCase {

    /**
     * Each pair is (prompt type key, path): the first goes to PromptType.getType, the second to
     * buildPromptUrl; being lateinit, any navigation call before processNavigationData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promptsUrls: List<Pair<String, String?>>

    // Index of the prompt shown last; -1 before the first prompt
    private var currentPromptIndex = -1

    // Destination after the last prompt when no contact mismatch is pending
    private var notificationsNavigation: NavigationDestination? = null
    /**
     * Phone numbers from the contact mismatch; a non-empty list makes the flow end with the
     * mismatch interrupt instead of the notifications destination.
     */
    private lateinit var contactList: List<String>

    // Navigation data passed in with the prompts
    private var navigationData: NotificationsData? = null

    /**
     * Plain substring match after the non-blank check, so a URL with extra query text or a prefix
     * still counts as a keep-alive or image load.
     */
    override fun handleKeepAliveUrlCallback(url: String): Boolean {
        if (url.isNotKpBlank() &&
            (
                url.contains(
                    buildConfiguration.environmentConfiguration.sessionKeepAliveUrl
                ) ||
                    url.contains(IMAGE_URL_CONTAINS)
                )
        ) {
            return true
        }
        return false
    }

    /**
     * For example "consent/tnc" becomes the locale web base URL followed by "/consent/tnc", while
     * "/consent/tnc" is appended unchanged, so one slash joins base and path.
     */
    private fun buildPromptUrl(url: String?): String {
        // prompt urls may come without a leading "/"
        val promptUrl = if (url?.startsWith("/") == false) {
            "/$url"
        } else {
            url
        }
        return buildConfiguration.environmentConfiguration.webBaseUrlForCurrentLocale + promptUrl
    }

    override fun processNavigationData(
        navigationData: NotificationsData?,
        promptsList: List<Pair<String, String?>>,
        contactList: List<String>
    ) {
        this.navigationData = navigationData
        this.promptsUrls = promptsList
        this.contactList = contactList
        notificationsNavigation = processNotificationsData(navigationData)
    }

    /**
     * Only the three consent prompt types get a title string; any other type, or null, yields
     * empty text.
     */
    private fun titleForPromptType(promptType: PromptType?): TextResource {
        return when (promptType) {
            PromptType.GLOBAL_CONSENT_TNC_PROMPT ->
                TextResource.fromStringId(R.string.gc_terms_condition_prompt_title)
            PromptType.GLOBAL_CONSENT_PAPERLESS_PROMPT ->
                TextResource.fromStringId(R.string.gc_paperless_prompt_title)
            PromptType.GLOBAL_CONSENT_HIPAA_PROMPT ->
                TextResource.fromStringId(R.string.gc_hipaa_prompt_title)
            else -> TextResource.fromString("")
        }.exhaustive
    }

    /**
     * Increments before reading, so the first call after setup reads index 0; the caller keeps the
     * index in range by comparing against the last index first.
     */
    private fun navigateToNextPrompt(): GlobalConsentResult {
        currentPromptIndex++
        val loadNextPromptUrl = buildPromptUrl(promptsUrls[currentPromptIndex].second)
        val promptType = PromptType.getType(promptsUrls[currentPromptIndex].first)
        val title = titleForPromptType(promptType)
        return GlobalConsentResult.LoadNextGcPrompt(
            promptUrl = loadNextPromptUrl,
            title = title,
            promptType = promptType
        )
    }

    /*
        * Ends the consent flow once all cg prompts are finished: the phone number mismatch
        * interrupt comes first, else the notifications navigation, else nothing
    */
    private fun shouldNavigateToDashBoard(): GlobalConsentResult {
        return if (contactList.isNotEmpty()) {
            GlobalConsentResult.GlobalConsentFinished(
                navigateToKey = NavigationDestination.ScreenAction.LaunchPhoneNumberMismatchInterrupt(
                    "",
                    emptyList(),
                    navigationData,
                    contactList
                )
            )
        } else {
            notificationsNavigation?.let { GlobalConsentResult.GlobalConsentFinished(it) }
                ?: GlobalConsentResult.GlobalConsentEmpty
        }
    }

    /**
     * With three prompts the last index is 2: calls at index -1, 0 and 1 load prompts 0, 1 and 2,
     * and the fourth call ends the flow. An empty list gives a last index of -1, equal to the
     * start value, so the first call ends at once.
     */
    override fun navigateToNextPromptOrDashBoard(): GlobalConsentResult {
        return if (promptsUrls.size - 1 == currentPromptIndex) {
            shouldNavigateToDashBoard()
        } else {
            navigateToNextPrompt()
        }
    }

    companion object {
        private const val IMAGE_URL_CONTAINS = "images/selected_portlet.gif"
    }
}
