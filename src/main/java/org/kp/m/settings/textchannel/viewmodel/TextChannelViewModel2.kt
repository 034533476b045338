/*
 * Runs the text-message notification settings screen. On each resume it loads text preferences
 * from the use case's cache, keeps only eligible categories and flattens them into one list of row
 * states: a header note, the profile phone row, a section header, category headers, switches and
 * separators. That list goes out through viewState, while navigation and error outcomes go out as
 * SingleEvent values on navigationLiveData. Switch changes are only recorded in the use case until
 * updateTextPreferences sends them. That call then either goes back or rebuilds the list. The use
 * case's profilePhone and CCP feature flag decide which rows and labels appear.
 */
package org.kp.m.settings.textchannel.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.appflow.AppFlow
import org.kp.m.commons.content.AemContentHelper.getValidAemContent
import org.kp.mobile.core.DataResult
import org.kp.mobile.core.SingleEvent
import org.kp.mobile.core.exhaustive
import org.kp.m.core.extensions.iOSubscribeMainThreadObserve
import org.kp.m.network.RemoteApiError
import org.kp.m.network.RemoteApiException
import org.kp.m.notificationsettingsprovider.NotificationChannelType
import org.kp.m.notificationsettingsprovider.repository.remote.responsemodel.PreferenceCategories
import org.kp.m.settings.phoneNumberInUsFormat
import org.kp.m.settings.textchannel.viewmodel.itemstate.TextMessageItemState
import org.kp.m.settings.usecase.SettingsUseCase
import org.kp.m.settings.view.HasPreferencesSectionType
import org.kp.m.settings.viewmodel.PreferencesViewModel
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencePretextItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSectionHeaderItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceSeparatorItemState
import org.kp.m.settings.viewmodel.itemstate.PreferenceStatusItemState
import org.kp.m.settings.viewmodel.itemstate.PreferencesUpdateProfileItemState

class TextChannelViewModel2(
    private val notificationSettingsUseCase: SettingsUseCase,
    private val analyticsManager: AnalyticsManager2,
    private val appFlow: AppFlow
) : PreferencesViewModel() {

    /**
     * Written by onCategorySelected, the error handlers, the update-success path and
     * navigateToContactInformationScreen. Each value is a TextChannelEvent wrapped in SingleEvent.
     */
    private val navigationMutableLiveData = MutableLiveData<SingleEvent<TextChannelEvent>>()
    val navigationLiveData: LiveData<SingleEvent<TextChannelEvent>> = navigationMutableLiveData

    /**
     * Only showLoading creates a new TextMessageViewState. Every other writer copies the current
     * value with a safe call, so the state stays null until a fetch has started.
     */
    private val viewStateMutableLiveData = MutableLiveData<TextMessageViewState>()
    val viewState: LiveData<TextMessageViewState> = viewStateMutableLiveData

    companion object {
        fun create(
            notificationSettingsUseCase: SettingsUseCase,
            analyticsManager: AnalyticsManager2,
            appFlow: AppFlow
        ): TextChannelViewModel2 {
            return TextChannelViewModel2(notificationSettingsUseCase, analyticsManager, appFlow)
        }
    }

    /**
     * Builds the profile phone row from the AEM item. By default accessibleProfilePhone is the
     * same text as the shown phone. The button text and its ADA label use the confirm variants
     * when profilePhone is blank and the update variants otherwise.
     */
    private fun buildItemState(
        item: TextMessageItemState?,
        phoneNumberInUsFormat: String,
        accessibleProfilePhone: String = phoneNumberInUsFormat,
        isWithoutPhoneNumber: Boolean
    ): PreferencesUpdateProfileItemState {
        // Reads profilePhone again instead of using isWithoutPhoneNumber. The only caller passes
        // true exactly when this is blank, so the two agree.
        val isMobileNumberMissing = notificationSettingsUseCase.profilePhone.isBlank()
        return PreferencesUpdateProfileItemState(
            getValidAemContent(item?.receiveTextMessageTitle),
            getValidAemContent(item?.receiveTextMessageTitleAda),
            getValidAemContent(item?.mobileNumberTitle),
            getValidAemContent(item?.mobileNumberTitleAda),
            phoneNumberInUsFormat,
            accessibleProfilePhone,
            isWithoutPhoneNumber,
            getValidAemContent(item?.noMobileNumberErrorMessage),
            getValidAemContent(item?.noMobileNumberErrorMessageAda),
            if (isMobileNumberMissing) getValidAemContent(item?.confirmMobileNumberButtonText)
            else getValidAemContent(item?.updateMobileNumberButtonText),
            if (isMobileNumberMissing) getValidAemContent(item?.confirmMobileNumberButtonTextAda)
            else getValidAemContent(item?.updateMobileNumberButtonTextAda)
        )
    }

    /**
     * profilePhone is read again by buildItemState, getPreferencesItemState and
     * recordMobileNumberClickEvent, so the new value shows up the next time rows are built or a
     * click is recorded.
     */
    internal fun updatePrimaryNumberInProfileLocalRepository(phoneNumber: String) {
        notificationSettingsUseCase.profilePhone = phoneNumber
    }

    /**
     * An empty input returns an empty list with no header or profile rows at all. Otherwise the
     * order is: header note (CCP off only), profile row, section header, then each category. With
     * CCP on, categories add only their header row. With CCP off, each category header is followed
     * by its switches and a separator. For example, with CCP off, category A with 2 preferences
     * and B with 1 give note, profile, section header, A, 2 switches, separator(true), B, 1
     * switch, separator(false), which is 10 rows.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPreferencesItemState(preferences: List<PreferenceCategories>): List<HasPreferencesSectionType> {
        val onlyTextEnabled = !notificationSettingsUseCase.isCCPFeatureEnabled()
        return if (preferences.isNullOrEmpty()) {
            listOf()
        } else {
            val preferenceItemStates = mutableListOf<HasPreferencesSectionType>()
            preferences.forEach { category ->
                val categoryItems = mutableListOf<HasPreferencesSectionType>()
                categoryItems.add(buildCategoryItemState(category))
                if (onlyTextEnabled) {
                    categoryItems.addAll(buildPreferenceItemStates(category))
                    // The flag is false only for a category that equals the last one in the list,
                    // so the final category's separator differs from the rest.
                    categoryItems.add(PreferenceSeparatorItemState(category != preferences.last()))
                }
                preferenceItemStates.addAll(categoryItems)
            }

            val updateProfileItemState = getTextChannelItemState()
            // With no phone on the profile, the shown phone text is the no-mobile-number title,
            // its ADA variant becomes the accessible label, and the row is flagged as having no
            // number.
            val updateProfileItem = if (notificationSettingsUseCase.profilePhone.isBlank()) {
                buildItemState(
                    updateProfileItemState,
                    getValidAemContent(updateProfileItemState?.noMobileNumberTitle),
                    getValidAemContent(updateProfileItemState?.noMobileNumberTitleAda),
                    true
                )
            } else {
                // With a phone present, the US-formatted number is used both for display and,
                // through the default argument, for accessibility.
                buildItemState(
                    updateProfileItemState,
                    notificationSettingsUseCase.profilePhone.phoneNumberInUsFormat(),
                    isWithoutPhoneNumber = false
                )
            }.exhaustive

            val headerItemStates = mutableListOf<HasPreferencesSectionType>()
            if (onlyTextEnabled) {
                headerItemStates.add(buildHeaderNoteItemState())
            }
            headerItemStates.add(updateProfileItem)
            headerItemStates.add(buildSectionHeaderItemState())
            headerItemStates.addAll(preferenceItemStates)
            headerItemStates
        }
    }

    /**
     * The category header gets its name and a description looked up for the text-message channel
     * type. It also gets whether a mobile number is present and whether CCP is enabled.
     */
    private fun buildCategoryItemState(category: PreferenceCategories) = PreferenceCategoryHeaderItemState(
        category.catName,
        notificationSettingsUseCase.getCategoryContentDiscription(
            category.catName,
            NotificationChannelType.TEXT_MESSAGE.type
        ),
                notificationSettingsUseCase.mobileNumberIsNotBlank(), notificationSettingsUseCase.isCCPFeatureEnabled()
    )

    /**
     * The click is recorded in analytics on every tap. Navigation to the category happens only
     * when a mobile number is present.
     */
    override fun onCategorySelected(category: String) {
        recordAnalyticsClickEvent(category)
        if (notificationSettingsUseCase.mobileNumberIsNotBlank())
            navigationMutableLiveData.value =
                SingleEvent(TextChannelEvent.TextCategorySelected(category))
    }

    /**
     * Makes one switch row per preference. The switch is on when the preference is not
     * unsubscribed. The third flag is false only for a preference equal to the category's last
     * one. The AEM content is read once per category and shared by all its rows.
     */
    private fun buildPreferenceItemStates(category: PreferenceCategories): List<PreferenceStatusItemState> {
        val item = getTextChannelItemState()
        return category.preferences.map {
            PreferenceStatusItemState(
                it.displayName,
                !it.unsubscribe,
                it != category.preferences.last(),
                item?.switchText, item?.switchTextOn, item?.switchTextOff,
                notificationSettingsUseCase.mobileNumberIsNotBlank(),
                it.communicationCode,
                notificationSettingsUseCase.isCCPFeatureEnabled()
            )
        }
    }

    /**
     * Maps the cached AEM response field by field. The result is null when no text content is
     * cached, which is why every caller reads it with safe calls.
     */
    fun getTextChannelItemState() = notificationSettingsUseCase.textNotificationAemContent
        ?.let { aemResponse ->
            TextMessageItemState(
                aemResponse.headerNoteTitle,
                aemResponse.headerNoteTitleAda,
                aemResponse.receiveAboutTitle,
                aemResponse.receiveAboutTitleAda,
                aemResponse.screenTitle,
                aemResponse.screenTitleAda,
                aemResponse.receiveTextMessageTitle,
                aemResponse.receiveTextMessageTitleAda,
                aemResponse.mobileNumberTitle,
                aemResponse.mobileNumberTitleAda,
                aemResponse.noMobileNumberTitle,
                aemResponse.noMobileNumberTitleAda,
                aemResponse.noMobileNumberErrorMessage,
                aemResponse.noMobileNumberErrorMessageAda,
                aemResponse.confirmMobileNumberButtonText,
                aemResponse.confirmMobileNumberButtonTextAda,
                aemResponse.updateMobileNumberButtonText,
                aemResponse.updateMobileNumberButtonTextAda,
                aemResponse.switchTextOn,
                aemResponse.switchTextOff,
                aemResponse.switchText
            )
        }

    /**
     * Only changes the use case's local preference list for the text-message channel. displayName
     * is ignored and nothing reaches the remote side until updateTextPreferences runs.
     */
    override fun updatePreference(communicationCode: String, displayName: String, unsubscribe: Boolean) {
        notificationSettingsUseCase.updatePreferenceList(
            communicationCode,
            unsubscribe,
            NotificationChannelType.TEXT_MESSAGE.type
        )
    }

    /**
     * A category is kept only if it has at least one preference and its categoryId is not "PYAB".
     * Fetch and update both apply this rule.
     */
    private fun isCategoryEligible(it: PreferenceCategories) =
        it.preferences.isNotEmpty() && it.categoryId != "PYAB"

    /**
     * The category name is appended to a fixed label, so each category produces its own click
     * event string.
     */
    fun recordAnalyticsClickEvent(catName: String) {
        analyticsManager.recordClickEvent("Profile & Settings:sms text notifications:$catName")
    }

    /**
     * Returns early when the session has timed out, so no loading state or flow record is
     * produced. On subscribe, the view state is replaced by a loading state and the start is
     * logged. The emitted value is cast unchecked. An error in the stream ends in the generic
     * ShowError event.
     */
    private fun fetchTextPreferences() {
        if (notificationSettingsUseCase.isSessionTimedOut()) return
        disposables.add(
            notificationSettingsUseCase.getTextNotificationPreferencesFromCache()
                .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                showLoading()
                appFlow.recordFlow("TextMessage", "TextMessage", "Api: notification Preferences BFF Call -> Started")
            }
            .subscribe(
                { result: DataResult<*> ->
                    handleFetchResult(result as DataResult<List<PreferenceCategories>>)
                },
                { processPreferencesOnError() }
            ))
    }

    /**
     * Success goes on to handleFetchSuccess, and Error is logged and mapped by exception. Any
     * other DataResult variant is treated as a generic error.
     */
    fun handleFetchResult(preferencesResult: DataResult<List<PreferenceCategories>>) {
        when (preferencesResult) {
            is DataResult.Success -> handleFetchSuccess(preferencesResult)

            is DataResult.Error -> {
                appFlow.recordFlow("TextMessage", "TextMessage", "Api: notification Preferences BFF Call -> Error")
                handleError(preferencesResult.exception)
            }

            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * Clears loading first, then chooses the event. A RemoteApiException whose error is
     * NO_INTERNET becomes NoInternetError, and every other throwable, including null, becomes
     * ShowError.
     */
    private fun handleError(throwable: Throwable?) {
        viewStateMutableLiveData.value = viewState.value?.copy(isLoading = false)
        navigationMutableLiveData.value =
            if (throwable is RemoteApiException && throwable.remoteApiError == RemoteApiError.NO_INTERNET) {
                SingleEvent(TextChannelEvent.NoInternetError)
            } else {
                SingleEvent(TextChannelEvent.ShowError)
            }
    }

    /**
     * Used for stream failures and unexpected result variants. It clears loading and always emits
     * the generic ShowError, whatever the cause.
     */
    fun processPreferencesOnError() {
        viewStateMutableLiveData.value = viewState.value?.copy(isLoading = false)
        navigationMutableLiveData.value = SingleEvent(TextChannelEvent.ShowError)
    }

    /**
     * initialiseTextPreferenceList is called on every successful fetch, before the rows are built
     * from the filtered categories. The new rows and content are copied into the loading state
     * that showLoading created.
     */
    private fun handleFetchSuccess(dataResult: DataResult<List<PreferenceCategories>>) {
        when (dataResult) {
            is DataResult.Success -> {
                appFlow.recordFlow("TextMessage", "TextMessage", "Api: notification Preferences BFF Call -> Success")
                val preferences = dataResult.data.filter { isCategoryEligible(it) }
                notificationSettingsUseCase.initialiseTextPreferenceList()
                viewStateMutableLiveData.value = viewState.value?.copy(
                    isLoading = false,
                    preferences = getPreferencesItemState(preferences),
                    contentItemState = getTextChannelItemState()
                )
            }

            is DataResult.Error -> handleError(dataResult.exception)

            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * getTextChannelItemState is called once per field here, so the cached response is mapped
     * twice. The header also carries whether a mobile number is present.
     */
    fun buildSectionHeaderItemState() = PreferenceSectionHeaderItemState(
        getValidAemContent(getTextChannelItemState()?.sectionHeaderTitle),
        getValidAemContent(getTextChannelItemState()?.sectionHeaderTitleAccessibilityLabel),
        notificationSettingsUseCase.mobileNumberIsNotBlank()
    )

    /**
     * Appears only when CCP is disabled, because getPreferencesItemState adds it only in that
     * case.
     */
    private fun buildHeaderNoteItemState() = PreferencePretextItemState(
        getValidAemContent(getTextChannelItemState()?.headerNoteTitle),
        getValidAemContent(getTextChannelItemState()?.headerNoteTitleAccessibilityLabel)
    )

    /**
     * Replaces the whole state, so any earlier preferences and content are dropped until the fetch
     * result arrives.
     */
    fun showLoading() {
        viewStateMutableLiveData.value = TextMessageViewState(
            isLoading = true
        )
    }

    /**
     * Records the screen view on every call. When no phone number is available, it emits Dismiss
     * through navigateToContactInformationScreen.
     */
    fun checkIsPhoneNumberAvailable() {
        recordScreenAnalytics()
        if (!notificationSettingsUseCase.isPhoneNumberAvailable()) {
            navigateToContactInformationScreen()
        }
    }

    fun recordScreenAnalytics() {
        analyticsManager.recordScreenView(
            "profile & settings",
            "sms text notifications"
        )
    }

    /**
     * Despite its name, this only emits the Dismiss event. What happens next is up to the
     * observer.
     */
    fun navigateToContactInformationScreen() {
        navigationMutableLiveData.value = SingleEvent(TextChannelEvent.Dismiss)
    }

    /**
     * Each resume starts a new fetch, which shows loading again and rebuilds the list from cache.
     */
    fun onScreenResumed() {
        fetchTextPreferences()
    }

    /**
     * Unlike fetch, this sets loading on a copy of the current state, so existing rows stay
     * visible while the request runs. The success flow record is written for any delivered
     * DataResult, including Error variants. Those are then handled by
     * processPreferencesUpdateSuccess.
     */
    fun updateTextPreferences(hasUserViewedPreferences: Boolean) {
        disposables.add(
            notificationSettingsUseCase.updatedTextRemotePreference()
                .iOSubscribeMainThreadObserve()
                    .doOnSubscribe {
                    viewStateMutableLiveData.value =
                        viewState.value?.copy(isLoading = true)
                    appFlow.recordFlow(
                        "TextMessage",
                        "TextMessage",
                        "Api: Update notification Preferences BFF Call -> Started"
                    )
                }
                .subscribe(
                    { preferencesResult: DataResult<*> ->
                        appFlow.recordFlow(
                            "TextMessage",
                            "TextMessage",
                            "Api: Update notification Preferences BFF Call -> Success"
                        )
                        processPreferencesUpdateSuccess(
                            hasUserViewedPreferences,
                            preferencesResult as DataResult<List<PreferenceCategories>>
                        )
                    },
                    {
                        appFlow.recordFlow(
                            "TextMessage",
                            "TextMessage",
                            "Api: Update notification Preferences BFF Call-> Error"
                        )
                        processPreferencesOnError()
                    }
                ))
    }

    /**
     * On success after a back press, it sets the use case's back-pressed flag and emits GoBack
     * without rebuilding rows. Otherwise the subscription is updated and the list is rebuilt from
     * the returned data. Errors are handled the same way as on fetch.
     */
    fun processPreferencesUpdateSuccess(
        isFromBackPress: Boolean,
        preferencesResult: DataResult<List<PreferenceCategories>>
    ) {
        when (preferencesResult) {
            is DataResult.Success -> {
                viewStateMutableLiveData.value = viewState.value?.copy(isLoading = false)
                if (isFromBackPress) {
                    notificationSettingsUseCase.setBackPressed(true)
                    navigationMutableLiveData.value = SingleEvent(TextChannelEvent.GoBack)
                } else {
                    // The subscription is updated before the rows are rebuilt from the returned
                    // data, filtered by the same eligibility rule applied on fetch.
                    notificationSettingsUseCase.updateTextNotificationSubscription()
                    viewStateMutableLiveData.value =
                        viewState.value?.copy(
                            isLoading = false,
                            preferences = getPreferencesItemState(
                                preferencesResult.data.filter { isCategoryEligible(it) }
                            ),
                            contentItemState = getTextChannelItemState()
                        )
                }
            }

            is DataResult.Error -> handleError(preferencesResult.exception)
            else -> processPreferencesOnError()
        }.exhaustive
    }

    /**
     * The label depends on profilePhone. A blank number records the confirm event under "text
     * notifications", and any other value records the update event under "sms text notifications".
     */
    fun recordMobileNumberClickEvent() {
        val screenPreFix = "profile & settings:"

        if (notificationSettingsUseCase.profilePhone.isBlank())
            analyticsManager.recordClickEvent(
                "${screenPreFix}text notifications:confirm mobile phone number")
        else
            analyticsManager.recordClickEvent(
                "${screenPreFix}sms text notifications:update mobile phone number")
    }

    /**
     * Records the click before emitting Dismiss, so the analytics label reflects the phone state
     * at the time of the tap.
     */
    override fun onUpdateButtonClick() {
        recordMobileNumberClickEvent()
        navigateToContactInformationScreen()
    }

}
